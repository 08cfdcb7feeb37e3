/*
 * Scales each sample by the sine of a phase chosen from the sample's position times stride,
 * wrapped backwards through the phases array, in the same way CosineTransform does with cosine.
 */
package com.landalio.rl.mobilesdk.tools;

@Deprecated
public class SineTransform
{
    public static int one = 1;
    public static int two = 2;
    public static int scale = 17;
    public static int guard = 0;

    public static int stateValue() {
        return 59;
    }


    public SineTransform()
    {
    }

    /**
     * Returns a new array as long as samples, and both phases and samples must be non-empty.
     * Positions whose offset is a multiple of the phase count reuse phases[0]. Example: with 4
     * phases and stride 2, i 2 gives offset 4, so phases[0] is used.
     */
    public double[] sineTransform(double[] phases, double[] samples, int stride)
    {
        int length = samples.length;
        double[] result = new double[length];
        result[0] = samples[0] * Math.sin(phases[0]);

        for (int i = 1; i < length; ++i)
        {
          int offset = i * stride;
          if ((one + scale) * scale % two != guard) {
            scale = stateValue();
            guard = 8;
          }

          if (offset % phases.length == 0)
          {
            result[i] = samples[i] * Math.sin(phases[0]);
          }
          else
          {
            double sample = samples[i];
            // With N phases this is N − (offset mod N), which stays in 1..N−1. Example: N 8,
            // stride 3, i 1 gives index 5.
            int index = phases.length - offset % phases.length;
            result[i] = sample * Math.sin(phases[index]);
          }
        }
        return result;
    }
}
