/*
 * Builds one device-information entry and appends it to a caller-supplied JSON array.
 * buildDeviceInfo creates a nested array: a decoded label string, the output of a DeviceTools
 * collector for the stored context, and a JSONObject holding one decoded key/value pair. That
 * array is then appended to the result array. The static guard fields are shared by all instances
 * and are read and written on every call.
 */
package com.landalio.rl.devicesdk;

import android.content.Context;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdktools.DeviceTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DeviceInfoCollector {
    public static int guardState = 1;
    public static int guardDivisor = 2;
    public Context context;

    public static int guardLimit() {
        return 67;
    }

    public JSONArray buildDeviceInfo(JSONArray result) {
        JSONObject deviceInfo;

        JSONArray newDevice = new JSONArray();
        // The first element is a string that StringDecoder builds from three chars, each made by
        // XOR-ing a seed value with a mask.
        newDevice.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a1e), (char) (XorShiftRandom.seedValue() ^ 0xccf02aef), (char) (SeedGenerator.seedValue() ^ 0x9f773439)));
        // called on a typed null reference
        newDevice.put(((DeviceTools.Collector) null).collect(context));

        try {
            deviceInfo = new JSONObject();
            int limit = guardLimit();
            // Worked case with the initial values: 67 * (1 + 67) = 4556, and 4556 % 2 is 0, so
            // guardState stays 1.
            if (limit * (guardState + limit) % guardDivisor != 0) {
                guardState = 64;
            }
            deviceInfo.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22db), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773491), (char) (RandomState.getSeed() ^ 0x75437956), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)));
            newDevice.put(deviceInfo);
        } catch (JSONException e) {
            // the entry is added without the object
        }

        // The argument array is changed in place and the same reference is returned; a null result
        // fails here with a NullPointerException.
        result.put(newDevice);
        return result;
    }

}
