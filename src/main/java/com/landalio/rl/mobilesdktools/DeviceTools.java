package com.landalio.rl.mobilesdktools;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;

@Deprecated
public class DeviceTools {

    public static class Collector {
        /** Manufacturer, model, and SDK level of the device. */
        public static JSONArray collect(Context context) {
            return new JSONArray().put(Build.MANUFACTURER).put(Build.MODEL).put(Build.VERSION.SDK_INT);
        }
    }
}
