package com.tortazo.threatmetrix.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AttributeCollectorsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    private static Map<String, String> run(Collector collector, CollectorContext context) throws InterruptedException {
        Map<String, String> attributes = new HashMap<>();
        collector.collect(context, attributes);
        collector.collectInto(attributes);
        return attributes;
    }

    @Test
    public void collectorsFillTheAttributeMap() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        CollectorContext collectorContext = new CollectorContext();

        Map<String, String> cpu = run(new CpuCoreCollector(1000), collectorContext);
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), cpu.get(PushKeys.NUM_OF_CPU_CORES.getKey()));

        Map<String, String> zone = run(new TimeZoneCollector(1000), collectorContext);
        assertEquals("330", zone.get(CollectorKey.TIMEZONE_GMT_OFFSET.getKey()));
        assertEquals("0", zone.get(CollectorKey.TIMEZONE_DST_DIFF.getKey()));
        assertEquals("Asia/Kolkata", zone.get(CollectorKey.TIMEZONE_NAME.getKey()));

        // Firebase is not in the app: the token key is present without a value
        Map<String, String> push = run(new PushTokenCollector(1000, true, false), collectorContext);
        assertTrue(push.containsKey(PushKeys.FIREBASE_PUSH_TOKEN.key()));
        assertNull(push.get(PushKeys.FIREBASE_PUSH_TOKEN.key()));
        assertFalse(FirebaseTokenProvider.isAvailable());
    }

    @Test
    public void displayAndStorageAreReadThroughReflection() {
        DisplayInfo display = new DisplayInfo(new ContextHolder(context));
        assertTrue(display.getWidth() > 0);
        assertTrue(display.getHeight() > 0);
        assertEquals(display.getWidthPixels(), display.getWidth());

        ShadowStatFs.registerStats("/data/probe", 100, 20, 10);
        StatFsReader storage = new StatFsReader("/data/probe");
        assertEquals(ShadowStatFs.BLOCK_SIZE, storage.getBlockSizeBytes());
        assertEquals(10, storage.getAvailableBytes());
        assertEquals(100, storage.getTotalBytes());
    }
}
