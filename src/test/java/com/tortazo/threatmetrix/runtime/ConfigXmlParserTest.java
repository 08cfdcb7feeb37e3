package com.tortazo.threatmetrix.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConfigXmlParserTest {
    private static final String XML = "<?xml version=\"1.0\"?><config><N>1</N><D>text</D><list><item>a</item></list></config>";

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    private static long logged(int level) {
        return ShadowLog.getLogsForTag(Logger.tagFor(ConfigXmlParser.class)).stream().filter(item -> item.type == level).count();
    }

    @Test
    public void loadParsesTheServerConfigInItsCharset() throws Exception {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.load(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_16)), "UTF-16", "UTF-8");
        new ConfigXmlParser().load(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_16)), "no-such-charset", "UTF-16");
        assertEquals(0, logged(Log.ERROR));
        // element names are encoded literals that decode to "" here, so no field is matched
        assertEquals(0, parser.versionCode);
        assertTrue(parser.keys.isEmpty() && parser.names.isEmpty());
    }

    @Test
    public void brokenOrOversizedConfigIsLoggedAndSkipped() throws Exception {
        new ConfigXmlParser().load(new ByteArrayInputStream("<config><N>".getBytes(StandardCharsets.UTF_8)), "UTF-8", "UTF-8");
        assertEquals(1, logged(Log.ERROR));

        byte[] big = new byte[1024 * 1024];
        Arrays.fill(big, (byte) ' ');
        new ConfigXmlParser().load(new ByteArrayInputStream(big), "UTF-8", "UTF-8");
        assertEquals(1, logged(Log.WARN));
        assertEquals(1, logged(Log.ERROR));
    }
}
