/*
 * Accumulates numeric samples, either doubles through addValue or longs through addLongValue, and
 * keeps a running count, mean, min, max and the sums of the second, third and fourth powers of
 * deviations from the mean. These sums are updated one value at a time, so variance, standard
 * deviation, skewness and excess kurtosis are read back without another pass over the data. The
 * raw values are also kept, so the median, the 20th and 80th percentiles and a fixed-width
 * histogram can be taken from the sorted list. toJson and toJsonArray gather these figures into
 * JSON, rounded and with NaN or infinite results replaced by 0, and reset clears everything for
 * reuse. Static guard fields are rewritten by small checks in many methods but feed into no
 * returned value.
 */
package com.landalio.rl.mobilesdk.tools;

import com.landalio.capture.KeyDecoder;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is in public fields that callers can write directly, which bypasses the link that
 * addValue and addLongValue keep between count, mean and the moment sums.
 */
@Deprecated
public class DistributionStats {

    /**
     * These three sums are the fourth, third and second powers of deviations from the current
     * mean. For the samples 2 and 4 they are 2, 0 and 2.
     */
    public double sumFourths;
    public double sumCubes;
    public double sumSquares;
    /**
     * Double.MIN_VALUE is the smallest positive double and marks "no bound" here. buildHistogram
     * uses lowerBound in place of the observed min only when it differs from this marker, and it
     * treats upperBound with Double.MAX_VALUE the same way.
     */
    public double lowerBound = Double.MIN_VALUE;
    public double mean;
    public double min;
    public double max;
    public double upperBound = Double.MAX_VALUE;
    /**
     * getMedian and a percentile call with sortFirst set sort this list in place, so insertion
     * order is not kept.
     */
    public ArrayList<Double> values;
    public int binCount = 20;
    /**
     * Assigned once, in the static initializer, from a KeyDecoder call.
     */
    public static final String encodedPrefix;
    public long count;
    /**
     * Only addLongValue fills longValues and longCounts; longCounts maps each distinct value to
     * how many times it was added.
     */
    public ArrayList<Long> longValues;
    public HashMap<Long, Long> longCounts;
    /**
     * These four static ints are shared by every instance. The checks at the start of many methods
     * read and rewrite them, but the checks change nothing else.
     */
    public static int guardValue;
    public static int guardExpected;
    public static int seedA;
    public static int seedB;

    /**
     * binCount and the bounds are set before reset() because reset clears only the sample state
     * and leaves these three fields alone.
     */
    public DistributionStats(int binCount, double lowerBound, double upperBound) {
        this.binCount = binCount;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        reset();
    }

    /**
     * Computed as n*M4/M2^2 - 3. For the samples 2 and 4: 2*2/4 - 3 = -2. With a single sample M2
     * is 0, so the result is NaN, which roundOrFallback turns into 0.
     */
    public double getExcessKurtosis() {
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = nextGuard();
            guardExpected = nextGuard();
        }
        return count * sumFourths / (sumSquares * sumSquares) - 3;
    }

    /**
     * Uses a strict comparison, so on a tie the entry met first in HashMap iteration wins, and
     * that order is unspecified. An empty map returns 0.
     */
    public final long getLongMode(HashMap<Long, Long> hm) {
        long mode = 0;
        long maxCount = 0;
        for (Map.Entry<Long, Long> entry : hm.entrySet()) {
            if (guardValue * (guardOne() + guardValue) % seedB != 0) {
                guardValue = 46;
                guardExpected = 41;
            }
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                mode = entry.getKey();
            }

        }
        return mode;
    }

    public final HashMap<Double, Long> buildHistogram() {
        double currentBinRangeEnd;
        HashMap<Double, Long> bins = new HashMap<Double, Long>();
        int currentArrayIndex;
        double min = this.min;
        double max = this.max;
        // An explicit bound replaces the observed extreme, which fixes the bin layout across data
        // sets. Values outside the bounds are clamped into the end bins below.
        if (upperBound != Double.MAX_VALUE)
            max = upperBound;
        double range;
        if (guardValue * (seedA + guardValue) % seedB != 0) {
            guardValue = 71;
            guardExpected = nextGuard();
        }
        if (lowerBound != Double.MIN_VALUE)
            min = lowerBound;
        range = max - min;
        double distance = range / binCount;

        for (Double d : values) {
            // The cast truncates toward zero. When every value is equal, distance is 0, so
            // (d-min)/distance is NaN or infinite, and the cast and clamp put every value into bin
            // 0.
            currentArrayIndex = (int) ((d - min) / distance);
            // A value exactly at max gives index binCount, and the clamp moves it into the last
            // bin. Values below min end up in bin 0.
            if (currentArrayIndex < 0)
                currentArrayIndex = 0;
            else if (currentArrayIndex >= binCount)
                currentArrayIndex = binCount - 1;
            // The key is the bin's right edge measured from zero, not from min. For example, with
            // min 10, max 20 and 5 bins, distance is 2, so the value 13 gets index 1 and key 4.0.
            currentBinRangeEnd = (currentArrayIndex + 1) * distance;
            Long currentBinCount = bins.get(currentBinRangeEnd);
            if (currentBinCount == null)
                currentBinCount = 1L;
            else
                currentBinCount = currentBinCount + 1;
            bins.put(currentBinRangeEnd, currentBinCount);
        }
        return bins;
    }

    /**
     * Returns the right-edge key of the fullest bin. Ties and the empty case behave as in
     * getLongMode, so an empty map yields 0.
     */
    public final double getBinMode(HashMap<Double, Long> hm) {
        double mode = 0;
        long maxCount = 0;
        for (Map.Entry<Double, Long> entry : hm.entrySet()) {
            if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
                guardValue = 67;
                guardExpected = nextGuard();
            }
            if (entry.getValue() > maxCount) {
                maxCount = entry.getValue();
                mode = entry.getKey();
            }

        }
        return mode;
    }

    public JSONArray toJsonArray(int decimalPoints) {
        // logContext is passed to the logger only if a JSONException is caught.
        String logContext = KeyDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a7d), (char) (SeedGenerator.seedValue() ^ 0x9f773485), (char) (SeedGenerator.seedValue() ^ 0x9f773438)) + decimalPoints + KeyDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e221a), (char) (SeedGenerator.seedValue() ^ 0x9f773433));
        JSONArray jsonArray;
        // Fewer than two samples gives an empty array, because the sample variance divides by
        // count - 1.
        if (getCount() < 2) {
            jsonArray = new JSONArray();
        } else {
            jsonArray = new JSONArray();
            try {
                // The array has no keys, so meaning comes from position: mean, standard deviation,
                // min, max, skewness, excess kurtosis, median, 20th and 80th percentile.
                jsonArray.put(roundOrFallback(getMean(), 0, decimalPoints));
                jsonArray.put(roundOrFallback(getStandardDeviation(), 0, decimalPoints));
                jsonArray.put(roundOrFallback(min, 0, decimalPoints));
                jsonArray.put(roundOrFallback(max, 0, decimalPoints));
                jsonArray.put(roundOrFallback(getSkewness(), 0, decimalPoints));
                jsonArray.put(roundOrFallback(getExcessKurtosis(), 0, decimalPoints));
                // getMedian must run before the percentile calls: it sorts values in place, and
                // the percentiles are called with sortFirst false. When the percentiles have at
                // least five values, getMedian has more than two and has sorted them.
                jsonArray.put(roundOrFallback(getMedian(), 0, decimalPoints));
                jsonArray.put(roundOrFallback(getPercentile20(false), 0, decimalPoints));
                jsonArray.put(roundOrFallback(getPercentile80(false), 0, decimalPoints));

            } catch (JSONException e) {
                String message = KeyDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2243), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7));
                if (guardValue * (seedA + guardValue) % seedB != 0) {
                    guardValue = nextGuard();
                    guardExpected = 66;
                }
                Logger.logErrorWithCause(message, logContext, e);
                // On failure the partly filled array is discarded and an empty one is returned.
                jsonArray = new JSONArray();
            }

        }

        return jsonArray;
    }

    /**
     * getMean: this function will return the mean of the data set
     *
     * @return the mean
     */
    public double getMean() {
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = nextGuard();
            guardExpected = 93;
        }
        return mean;
    }

    /**
     * Get variance of the sampled values
     *
     * @return sample variance of the added values
     */
    public double getVariance() {
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = 6;
            guardExpected = 40;
        }
        // Sample variance, M2/(n-1). For the samples 2 and 4: 2/1 = 2. With one sample the result
        // is 0/0, which is NaN.
        return sumSquares/ (count - 1.0);
    }

    public double getSkewness() {

        // Computed as sqrt(n)*M3/M2^1.5. For 1, 2 and 6 the mean is 3, M2 is 14 and M3 is 18,
        // giving about 0.595.
        return Math.sqrt(count) * sumCubes / Math.pow(sumSquares, 1.5);
    }

    /**
     * getStandardDeviation: this function will return the standard deviation of
     * the data set
     *
     * @return standard deviation
     */
    public double getStandardDeviation() {
        if ((nextGuard() + seedA) * nextGuard() % guardTwo() != guardExpected) {
            guardValue = 24;
            guardExpected = nextGuard();
        }
        // Takes the square root of the sample variance, so it also becomes NaN when count is 1.
        return Math.sqrt(getVariance());
    }

    public double getMedian() {
        // The double list takes priority and is sorted in place. With 4 values, index 2 is
        // returned, which is the upper of the two middle values.
        if (values.size() > 2) {
            Collections.sort(values);
            return values.get(values.size() / 2);
        }
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = 14;
            guardExpected = nextGuard();
        }
        // Long values are used only when there are at most two double values.
        if (longValues.size() > 2) {
            Collections.sort(longValues);
            return longValues.get(longValues.size() / 2);
        }
        // Returns 0 when neither list holds more than two values.
        return 0;
    }

    /**
     * Needs at least five values. With sortFirst false the list must already be sorted. The index
     * is size*4/5, so 10 values give index 8.
     */
    public double getPercentile80(boolean sortFirst) {
        if (values.size() > 4) {
            if (sortFirst) {
                if (guardValue * (seedA + guardValue) % guardTwo() != 0) {
                    guardValue = 43;
                    guardExpected = nextGuard();
                }
                Collections.sort(values);
            }
            return values.get(values.size() * 4 / 5);
        }

        return 0;
    }

    /**
     * Same rules as getPercentile80, with index size/5. For example, 10 values give index 2.
     */
    public double getPercentile20(boolean sortFirst) {
        if (values.size() > 4) {
            if (sortFirst) {
                Collections.sort(values);
            }
            if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
                guardValue = nextGuard();
                guardExpected = nextGuard();
            }
            return values.get(values.size() / 5);
        }

        return 0;
    }

    public void addLongValue(long value) {
        longValues.add(value);

        // Each distinct long is counted here, and these counts drive getLongMode and the long
        // histogram in toJson.
        Long longEntry = longCounts.get(value);
        if (longEntry == null) {
            longCounts.put(value, 1L);
        } else {
            if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
                guardValue = nextGuard();
                guardExpected = nextGuard();
            }
            longCounts.put(value, longEntry + 1);
        }

        double longValue = value;
        // min, max, count and mean are shared with addValue, so mixing both kinds of input mixes
        // their statistics.
        if (longValue < min) {
            min = longValue;
        }
        if (longValue > max) {
            max = longValue;
        }
        // incremental update of the mean and the central moment sums
        long oldCount = count++;
        // oldCount is n-1 and count is now n. deltaByn is the shift of the mean, and termOne
        // equals delta^2*(n-1)/n.
        double delta = longValue - mean;
        double deltaByn = delta / count;
        double deltaByn2 = deltaByn * deltaByn;
        double termOne = delta * deltaByn * oldCount;
        mean += deltaByn;
        // The fourth sum is updated first, then the third, then the second, because each update
        // needs the old values of the lower sums. Reordering these lines would give wrong moments.
        sumFourths += termOne * deltaByn2 * (count * count - 3 * count + 3) + 6 * deltaByn2 * sumSquares - 4 * deltaByn * sumCubes;
        sumCubes += termOne * deltaByn * (count - 2) - 3 * deltaByn * sumSquares;
        sumSquares += termOne;
    }

    /**
     * NaN and infinities, for example the variance of a single sample, are replaced by the
     * fallback, which is itself rounded.
     */
    public double roundOrFallback(double val, double fallback, int places) {
        if (Double.isNaN(val) || Double.isInfinite(val)) {
            return roundTo(fallback, places);

        }
        double roundedVal = roundTo(val, places);
        if (guardValue * (seedA + guardValue) % seedB != 0) {
            guardValue = 87;
            guardExpected = nextGuard();
        }
        return roundedVal;
    }

    public double roundTo(double val, int places) {
        // Scales, rounds to a long and scales back. For example, 3.14159 with 2 places gives
        // 314.159, then 314, then 3.14. Math.round rounds halves upward, so -0.25 with 1 place
        // gives -0.2.
        double rounded = Math.round(val * Math.pow(10, places)) / Math.pow(10, places);
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = 86;
            guardExpected = nextGuard();
        }
        return rounded;
    }

    public void addValue(double value) {
        values.add(value);
        if (value < min) {
            min = value;
        }
        if (value > max) {
            max = value;
        }

        // incremental update of the mean and the central moment sums
        long oldCount = count++;
        // Tracing the samples 2 and 4: the first call gives mean 2 and leaves the sums at 0. The
        // second has delta 2, deltaByn 1 and termOne 2, giving mean 3, fourth sum 2*1*(4-6+3) = 2,
        // third sum 0 and second sum 2.
        double delta = value - mean;
        double deltaByn = delta / count;
        double deltaByn2 = deltaByn * deltaByn;
        double termOne = delta * deltaByn * oldCount;
        mean += deltaByn;
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = 79;
            guardExpected = nextGuard();
        }
        // As in addLongValue, the higher sums must be updated before sumSquares.
        sumFourths += termOne * deltaByn2 * (count * count - 3 * count + 3) + 6 * deltaByn2 * sumSquares - 4 * deltaByn * sumCubes;
        sumCubes += termOne * deltaByn * (count - 2) - 3 * deltaByn * sumSquares;
        sumSquares += termOne;
    }

    public long getCount() {
        return count;
    }

    public JSONObject toJson(int decimalPoints) {
        String logContext = KeyDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e6), (char) (XorShiftRandom.seedValue() ^ 0xccf02a93), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)) + decimalPoints + KeyDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d6), (char) (RandomState.getSeed() ^ 0x75437969), (char) (SeedGenerator.seedValue() ^ 0x9f77343d));
        JSONObject returnVal = new JSONObject();
        if (guardValue * (seedA + guardValue) % seedB != 0) {
            guardValue = 33;
            guardExpected = nextGuard();
        }
        // A single sample is enough here, unlike toJsonArray. Its NaN standard deviation, skewness
        // and kurtosis come out as 0.
        if (getCount() > 0) {
            try {
                returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a86), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), roundOrFallback(getMean(), 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543799f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)), roundOrFallback(getStandardDeviation(), 0, decimalPoints));
                // The count passes through the double rounding, so it is written as a double.
                returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a21), (char) (RandomState.getSeed() ^ 0x75437912)), roundOrFallback(getCount(), 0, decimalPoints));
                if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
                    guardValue = nextGuard();
                    guardExpected = 52;
                }
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a37), (char) (RandomState.getSeed() ^ 0x754379fa), (char) (SeedGenerator.seedValue() ^ 0x9f773439)), roundOrFallback(getSkewness(), 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2246), (char) (XorShiftRandom.seedValue() ^ 0xccf02af4), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), roundOrFallback(getExcessKurtosis(), 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379da), (char) (RandomState.getSeed() ^ 0x7543798d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), roundOrFallback(min, 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437964), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d9), (char) (RandomState.getSeed() ^ 0x75437911)), roundOrFallback(max, 0, decimalPoints));
                // The median is written before the percentiles so that values is sorted when those
                // two read it with sortFirst false.
                returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a42), (char) (RandomState.getSeed() ^ 0x75437910)), roundOrFallback(getMedian(), 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437932), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b4), (char) (RandomState.getSeed() ^ 0x75437917)), roundOrFallback(getPercentile20(false), 0, decimalPoints));
                returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02abc), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)), roundOrFallback(getPercentile80(false), 0, decimalPoints));
                // If both double and long values were added, only the double histogram and bin
                // mode are written.
                if (values.size() > 0) {
                    HashMap<Double, Long> bins = buildHistogram();
                    returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379c7), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), roundOrFallback(getBinMode(bins), 0, decimalPoints));
                    JSONArray binJson = new JSONArray();
                    for (Map.Entry<Double, Long> entry : bins.entrySet()) {
                        JSONArray binEntry = new JSONArray();
                        // The bin edge is rounded, while the bin count is written as an exact
                        // long.
                        binEntry.put(roundOrFallback(entry.getKey(), 0, decimalPoints));
                        binEntry.put(entry.getValue());
                        binJson.put(binEntry);
                    }
                    returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543794c), (char) (RandomState.getSeed() ^ 0x75437915)), binJson);
                } else if (longValues.size() > 0) {
                    returnVal.put(KeyDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a91), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), roundOrFallback(getLongMode(longCounts), 0, decimalPoints));
                    JSONArray binJson = new JSONArray();
                    for (Map.Entry<Long, Long> entry : longCounts.entrySet()) {
                        JSONArray binEntry = new JSONArray();
                        binEntry.put(entry.getKey());
                        binEntry.put(entry.getValue());
                        binJson.put(binEntry);
                    }
                    returnVal.put(KeyDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa9), (char) (SeedGenerator.seedValue() ^ 0x9f773495), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)), binJson);
                }
            } catch (JSONException e) {
                // On failure the error is logged and the partly filled object is still returned.
                Logger.logErrorWithCause(KeyDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a99), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e228d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), logContext, e);
            }
        }
        return returnVal;
    }

    /**
     * reset: this function will reset all internal variables
     */
    public void reset() {
        // New collections are created rather than cleared, so a list taken earlier from these
        // fields keeps its old contents.
        values = new ArrayList<Double>();
        longValues = new ArrayList<Long>();
        longCounts = new HashMap<Long, Long>();
        count = 0;
        sumFourths = 0;
        sumCubes = 0;
        sumSquares = 0;
        if (guardValue * (seedA + guardValue) % seedB != 0) {
            guardValue = nextGuard();
            seedA = 31;
        }
        mean = 0.0d;
        // The extreme sentinels make the first added value replace both min and max.
        min = Double.MAX_VALUE;
        max = -Double.MAX_VALUE;
    }

    // constants used by the guard checks
    public static int guardOne() {
        return 1;
    }

    public static int nextGuard() {
        return 79;
    }

    public static int guardTwo() {
        return 2;
    }

    static {
        // seedB is set only here, to 2, and guardTwo() returns 2, so the modulo in every guard
        // check never divides by zero.
        guardValue = 67;
        seedA = 1;
        seedB = 2;
        String decoded = KeyDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543794d), (char) (SeedGenerator.seedValue() ^ 0x9f773439));
        if ((seedA + guardValue) * guardValue % seedB != guardExpected) {
            guardValue = nextGuard();
            guardExpected = nextGuard();
        }
        encodedPrefix = decoded;
    }
}
