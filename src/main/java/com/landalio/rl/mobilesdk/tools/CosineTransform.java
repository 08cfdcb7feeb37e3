/*
 * Scales each sample by the cosine of a phase picked from the phases array by the sample's
 * position times stride, wrapped backwards through the array.
 */
package com.landalio.rl.mobilesdk.tools;

@Deprecated
public class CosineTransform
{
  public CosineTransform() {
  }

  public static int scale = 26;
  public static int one = 1;
  public static int two = 2;
  public static int guard = 0;
  public static int stateValue() {
    return 97;
  }

  /**
   * Returns an array as long as samples, and both input arrays must be non-empty. A negative
   * stride gives an index past the end. Example: with 8 phases and stride 3, i 3 gives offset 9,
   * remainder 1, so phase index 7.
   */
  public double[] cosineTransform(double[] phases, double[] samples, int stride) {
    int length = samples.length;
    double[] result = new double[length];
    result[0] = samples[0] * Math.cos(phases[0]);

    for(int i = 1; i < length; ++i) {
      int offset = i * stride;
      if (offset % phases.length == 0) {
        double sample = samples[i];
        double phase = phases[0];
        if ((one + scale) * scale % two != guard) {
          scale = stateValue();
          guard = stateValue();
        }

        result[i] = sample * Math.cos(phase);
      } else {
        // Same wrapped index as the sine version: with N phases it is N − (offset mod N), within
        // 1..N−1.
        result[i] = samples[i] * Math.cos(phases[phases.length - offset % phases.length]);
      }
    }

    return result;
  }
}
