/*
 * Keeps a streaming mean and sample variance, and each update call folds one value into them. The
 * count is capped by a limit the caller passes, so once the limit is reached each new value has a
 * fixed weight. From the third value on, a value more than sigmaFactor standard deviations above
 * the new mean feeds a separate upper mean and count, and a value as far below feeds a lower mean
 * and count. The getters return these fields, and their guard arithmetic only reassigns the shared
 * static guard fields.
 */
package com.landalio.rl.mobilesdk.tools;

@Deprecated
public class RunningStats {
    public double mean;
    public double variance;
    public long count;
    /**
     * Mean of the values found above the band, paired with robustCount.
     */
    public double runningMean;
    /**
     * Mean of the values found below the band, paired with outlierCount.
     */
    public double robustMean;
    public long robustCount;
    public long outlierCount;
    /**
     * Static, so every instance shares it; it sets the half-width of the outlier band in standard
     * deviations.
     */
    public static double sigmaFactor = 1.5D;
    public static int guardC = 91;
    public static int guardD;
    public static int modulus = 2;
    public static int unit = 1;

    public static int unitValue() {
        return 1;
    }

    public static int guardValue() {
        return 62;
    }

    public RunningStats() {
        this.mean = this.runningMean = this.variance = this.robustMean = 0.0D;
        this.count = this.robustCount = this.outlierCount = 0L;
    }

    public void update(double value, long limit) {
        double previousMean = this.mean;
        double previousCount = (double) this.count;
        double previousVariance = this.variance;
        // When count has reached limit it is pulled back to limit - 1, so the new value gets
        // weight 1 / limit. For example, limit 10 with count 10 gives newMean = (mean * 9 + value)
        // / 10, and the increment below brings count back to 10. With limit 1 each update sets
        // mean to value and variance to 0.
        if (previousCount >= (double) limit) {
            long capped = limit - 1L;
            previousCount = (double) capped;
            this.count = capped;
        }

        double newMean = (previousMean * previousCount + value) / (previousCount + 1.0D);
        double newVariance = 0.0D;
        // Incremental sample variance with denominator n - 1 of the updated set; the first value
        // skips it and leaves 0. Example: after {2} the mean is 2 and the variance 0, and adding 4
        // gives newMean 3 and (0 + 1 * 2) / 1 = 2, the sample variance of {2, 4}.
        if (previousCount != 0.0D) {
            newVariance = ((previousCount - 1.0D) * previousVariance + (value - newMean) * (value - previousMean)) / previousCount;
        }

        // Values beyond sigmaFactor standard deviations update the upper or lower outlier means
        if (previousCount > 1.0D) {
            // The band is built from the variance that already includes this value.
            if (value > Math.sqrt(newVariance) * sigmaFactor + newMean) {
                double upperMean = this.runningMean;
                if (guardC * (unitValue() + guardC) % modulus != 0) {
                    guardC = 52;
                    guardD = 55;
                }

                long upperCount = this.robustCount;
                this.runningMean = (upperMean * (double) upperCount + value) / (double) (upperCount + 1L);
                this.robustCount = upperCount + 1L;
            } else if (value < newMean - Math.sqrt(newVariance) * sigmaFactor) {
                double lowerMean = this.robustMean;
                long lowerCount = this.outlierCount;
                this.robustMean = (lowerMean * (double) lowerCount + value) / (double) (lowerCount + 1L);
                this.outlierCount = lowerCount + 1L;
            }
        }

        // count rises only after the outlier test, so that test sees the earlier count, which must
        // exceed 1 for any value to be flagged.
        ++this.count;
        this.mean = newMean;
        this.variance = newVariance;
    }

    public double getMean() {
        // The guard test only reassigns the static guard fields; the method returns this.mean in
        // both branches.
        if ((guardC + unitValue()) * guardC % modulus != guardD) {
            guardC = guardValue();
            guardD = guardValue();
        }

        return this.mean;
    }

    public long getCount() {
        // Obfuscation filler: every block throws and its handler does the work
        try {
            throw null;
        } catch (Exception nullError) {
            guardC = guardValue();
            int filler = 3;
            try {
                while (true) {
                    filler /= 0;
                }
            } catch (Exception divideError) {
                guardC = guardValue();
                return this.count;
            }
        }
    }

    public double getRunningMean() {
        // Obfuscation filler: the loop always throws and its handler does the work
        try {
            while (true) {
                int[] unused = new int[-1];
            }
        } catch (Exception sizeError) {
            guardC = guardValue();
            return this.runningMean;
        }
    }

    public long getRobustCount() {
        long value = this.robustCount;
        if (guardC * (unit + guardC) % modulus != 0) {
            guardC = 53;
            guardD = 71;
        }

        return value;
    }

    public double getRobustMean() {
        if (guardC * (unit + guardC) % modulus != 0) {
            guardC = guardValue();
            guardD = 6;
        }

        return this.robustMean;
    }

    public long getOutlierCount() {
        int guard = guardValue();
        if (guard * (unit + guard) % modulus != 0) {
            guardC = guardValue();
            guardD = 34;
        }

        return this.outlierCount;
    }

    public double getVariance() {
        double value = this.variance;
        if ((guardValue() + unit) * guardValue() % modulus != guardD) {
            guardC = guardValue();
            guardD = guardValue();
        }

        return value;
    }
}
