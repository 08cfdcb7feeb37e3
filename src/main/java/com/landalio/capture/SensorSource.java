/*
 * Builds a SensorRecorder on the given SensorManager with a fixed decoded name and the value 4.
 */
package com.landalio.capture;

import android.hardware.SensorManager;

public class SensorSource extends SensorRecorder
{

  public SensorSource(SensorManager mgr)
  {
    super(mgr, StringDecoder.decodeSimpleInterned("XkechYfh^", (char) (RandomState.getSeed() ^ 0x75437984), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), 4);
  }
}
