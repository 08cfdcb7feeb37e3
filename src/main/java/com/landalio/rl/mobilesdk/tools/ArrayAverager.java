/*
 * Sums an array and divides the total by a divisor the caller supplies, not by the array length,
 * so the result is the mean only when the two agree.
 */
package com.landalio.rl.mobilesdk.tools;

@Deprecated
public class ArrayAverager {
    public ArrayAverager() {
    }

    public double average(double[] values, double divisor) {
        double total = 0.0D;
        int filler = 4;

        // Obfuscation filler: every block throws and the last handler computes the average
        while (true) {
            int index = 0;
            try {
                filler /= 0;
            } catch (Exception divideError) {
                try {
                    while (true) {
                        int[] unused = new int[-1];
                    }
                } catch (Exception sizeError) {
                    try {
                        throw null;
                    } catch (Exception nullError) {
                        for (; index < values.length; ++index) {
                            total += values[index];
                        }

                        // Example: values {2, 4, 6} with divisor 3 give 12 / 3 = 4.0; a zero
                        // divisor gives infinity or NaN by IEEE division.
                        return total / divisor;
                    }
                }
            }
        }
    }
}
