package com.tortazo.threatmetrix.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.landalio.rl.android.SdkLifecycleManager;
import com.sun.net.httpserver.HttpServer;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Setting keys and class names are encoded literals that decode to "" in this tree: the runs below show
// what the biometrics module does in that state.
@RunWith(RobolectricTestRunner.class)
public class BiometricTrackerTest {

    @Test
    public void trackerLeavesTheLandalioSessionStoppedWithoutAUsableConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkLifecycleManager.stop();
        BiometricTracker tracker = new BiometricTracker();
        List<String> output = new ArrayList<>();
        // start first runs a no-argument static method found by its (blank) class name
        assertThrows(ClassNotFoundException.class, () -> tracker.start(app, new HashMap<>(), output));
        assertTrue(output.isEmpty());

        Map<String, Object> settings = new HashMap<>();
        settings.put("collection", Boolean.TRUE);
        Map<String, String> result = new HashMap<>();
        assertNull(tracker.submit(settings, result));
        assertFalse(SdkLifecycleManager.started);
        assertTrue(ShadowLog.getLogsForTag(BiometricTracker.getLogTag()).stream().anyMatch(item -> item.type == android.util.Log.ERROR));

        tracker.pause();
        tracker.release();
        assertFalse(SdkLifecycleManager.started);
    }

    @Test
    public void dataUploaderSendsNothingWithoutTheEncodingKey() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ProfilingConfig config = new ProfilingConfig();
            config.sessionId = "http://127.0.0.1:" + server.getAddress().getPort() + "/bb";
            config.extraParams = new HashMap<>();
            config.attributes = new HashMap<>();
            config.connectionsListener = new TMXProfilingConnections(null, null, 2000, 0);
            ShadowLog.clear();

            new DataUploader(config).sendData(Map.of("touch", "12"));
            new DataUploader(config).sendData(new HashMap<>());

            assertEquals(1, ShadowLog.getLogsForTag(DataUploader.getLogTag()).stream().filter(item -> item.type == android.util.Log.ERROR).count());
            assertTrue(config.attributes.isEmpty());
            assertEquals(0, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dataUploaderDebugLogKeepsTheKeyAndTheQueryOut() {
        ProfilingConfig config = new ProfilingConfig();
        // the key's setting name decodes to "" in this tree
        config.extraParams = new HashMap<>(Map.of("", "secretkey"));
        ShadowLog.clear();
        ShadowLog.setLoggable(DataUploader.getLogTag(), android.util.Log.DEBUG);

        // the hex alphabet of the encoding is an encoded literal too, so encoding fails after the debug line
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new DataUploader(config).sendData(Map.of("touch", "12")));

        assertTrue(ShadowLog.getLogsForTag(DataUploader.getLogTag()).stream().anyMatch(item -> item.type == android.util.Log.DEBUG));
        assertFalse(ShadowLog.getLogsForTag(DataUploader.getLogTag()).stream().anyMatch(item -> item.msg.contains("secretkey") || item.msg.contains("touch12")));
    }
}
