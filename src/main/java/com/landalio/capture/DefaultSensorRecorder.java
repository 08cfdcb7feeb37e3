/*
 * Builds a SensorRecorder over the given manager, passing a name built by StringDecoder and sensor
 * type 10.
 */
package com.landalio.capture;

import android.hardware.SensorManager;

public class DefaultSensorRecorder extends SensorRecorder {
    public DefaultSensorRecorder(SensorManager manager) {
        super(manager, StringDecoder.decodeSimpleInterned("", (char)(SeedGenerator.seedValue() ^ 0x9f7734b7), (char)(SeedGenerator.seedValue() ^ 0x9f773439)), 10);
    }
}
