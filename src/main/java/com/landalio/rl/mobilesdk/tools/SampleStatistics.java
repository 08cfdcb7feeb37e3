/*
 * Buffers raw doubles and, in toJson, turns them into a 101-slot spectrum whose descriptive
 * statistics become a JSON object. computeSpectrum projects the samples onto harmonics over one
 * evenly spaced turn. It weights each amplitude with a steep low-pass curve and scales the result
 * so its peak is 1, storing it in sortedData. toJson then sets sampleCount to that array's length,
 * so mean, spreadRoot, skewness, kurtosis, entropy, meanSquare, median and the quintiles all
 * describe the spectrum, not the raw samples. median sorts sortedData in place, and the quintile
 * calls with false depend on that earlier sort.
 */
package com.landalio.rl.mobilesdk.tools;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SampleStatistics {
    public static final String TAG;
    public ArrayList<Double> samples = new ArrayList<>();
    /**
     * Filled by toArray from samples; computeSpectrum reads it as the signal.
     */
    public double[] valueArray;
    public int valueCount;
    /**
     * Normalised spectrum from computeSpectrum; the statistic methods read its first sampleCount
     * entries, and median and the quintiles may reorder it.
     */
    public double[] sortedData;
    /**
     * Only toJson assigns this, setting it to the spectrum length of 101.
     */
    public int sampleCount;

    /**
     * guardA and guardB are static and shared by all instances; the guard tests in this class only
     * reassign them and never change a returned value.
     */
    public static int guardA = 86;
    public static int guardB;
    public static int unitStep = 1;
    public static int modulus = 2;

    static {
        if (guardA * (unitStep + guardA) % modulus != 0) {
            guardA = 77;
            guardB = 40;
        }
        // Built once at class load by StringDecoder, with keys derived from the key() methods of
        // the capture generator classes.
        TAG = StringDecoder.decodeTwoKey("", (char) (SeedGenerator.key() ^ 0xccf02a81),
                (char) (RandomState.key() ^ 0x1b9e22bb));
    }

    public SampleStatistics() {
        this.reset();
    }

    public double[] toArray() {
        // valueCount is refreshed from the list only when the list is non-empty; computeSpectrum
        // calls this only after checking for at least one sample.
        if (this.samples.size() > 0) {
            this.valueCount = this.samples.size();
        }

        this.valueArray = new double[this.valueCount];

        for (int index = 0; index < this.valueCount; ++index) {
            this.valueArray[index] = (Double) this.samples.get(index);
        }

        return this.valueArray;
    }

    public static int zeroConstant() {
        return 0;
    }

    public static int decoyValue() {
        return 93;
    }

    public void addValue(double value) {
        if ((unitStep + guardA) * guardA % modulus != zeroConstant()) {
            guardA = 37;
            guardB = 13;
        }

        this.samples.add(value);
    }

    public double[] computeSpectrum() {
        // With no samples it returns null and leaves sortedData untouched.
        if (this.samples.size() < 1) {
            return null;
        }

        // toArray runs twice; both calls give the sample count N, and the second leaves valueArray
        // holding the samples that the transforms read.
        int length = this.toArray().length;
        int averageLength = this.toArray().length;
        CosineTransform cosine = new CosineTransform();
        SineTransform sine = new SineTransform();
        ArrayAverager averager = new ArrayAverager();
        double[] amplitudes = new double[101];
        double[] phases = new double[101];
        double[] degrees = new double[length];
        double[] sineAverages = new double[101];
        double[] radians = new double[length];
        double[] cosineAverages = new double[101];
        double[][] sineTerms = new double[101][averageLength];
        double[][] cosineTerms = new double[101][averageLength];
        double[] harmonics = new double[101];

        for (int index = 0; index < 101; ++index) {
            harmonics[index] = (double) index;
            if (guardA * (unitStep + guardA) % modulus != 0) {
                guardA = decoyValue();
                guardB = decoyValue();
            }
        }

        // Evenly spaced sample angles over a full turn, converted to radians
        for (int index = 0; index < length; ++index) {
            // For N = 4 the angles are 0, 90, 180 and 270 degrees, which become 0, pi/2, pi and
            // 3pi/2 after scaling by pi/180.
            degrees[index] = 360.0D / (double) length * (double) index;
            double degree = degrees[index];
            if (guardA * (guardA + unitStep) % modulus != 0) {
                guardA = decoyValue();
                guardB = decoyValue();
            }
            radians[index] = degree * 0.017453292519943295D;
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            // Row k holds the per-sample cosine terms for harmonic k + 1, so slot 0 corresponds to
            // the first harmonic.
            cosineTerms[harmonic] = cosine.cosineTransform(radians, this.valueArray, harmonic + 1);
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            // Each row is averaged over N, the sample count.
            cosineAverages[harmonic] = averager.average(cosineTerms[harmonic], averageLength);
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            sineTerms[harmonic] = sine.sineTransform(radians, this.valueArray, harmonic + 1);
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            sineAverages[harmonic] = averager.average(sineTerms[harmonic], averageLength);
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            // Amplitude is twice the magnitude of the averaged pair; for example, cosine 0.3 and
            // sine 0.4 give 2 * 0.5 = 1.0.
            amplitudes[harmonic] = Math.sqrt(Math.pow(cosineAverages[harmonic], 2.0D) + Math.pow(sineAverages[harmonic], 2.0D)) * 2.0D;
        }

        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            // atan(sqrt(s^2 / c^2)) equals atan(|s / c|), so each phase lies in [0, pi/2]; a zero
            // cosine average gives pi/2, and both zero give NaN.
            phases[harmonic] = Math.atan(Math.sqrt(Math.pow(sineAverages[harmonic], 2.0D) / Math.pow(cosineAverages[harmonic], 2.0D)));
        }

        // Weight each harmonic's amplitude with a low-pass response, then normalise by the peak
        double[] filtered = new double[101];
        for (int harmonic = 1; harmonic < 101; ++harmonic) {
            // Slot 0 is never assigned and stays 0.0. The weight is 1 / sqrt((10 pi h)^6 + 1),
            // about 1 / (10 pi h)^3: roughly 3.2e-5 for h = 1, falling by a factor of about 8 each
            // time h doubles.
            filtered[harmonic] = amplitudes[harmonic] * Math.sqrt(1.0D / (Math.pow(31.41592653589793D * (double) harmonic, 6) + 1.0D));
        }

        // peak starts from slot 0, which is 0.0, so it ends as the largest weighted amplitude or
        // as 0.
        double peak = filtered[0];
        for (int harmonic = 1; harmonic < 101; ++harmonic) {
            if (filtered[harmonic] > peak) {
                peak = filtered[harmonic];
            }
        }

        this.sortedData = new double[101];
        for (int harmonic = 0; harmonic < 101; ++harmonic) {
            // Dividing by the peak makes the largest entry 1.0; for example, 0, 2e-5 and 4e-5
            // become 0, 0.5 and 1.0. If every entry is 0, 0 / 0 makes them all NaN, which
            // roundFinite later maps to its fallback.
            this.sortedData[harmonic] = filtered[harmonic] / peak;
        }

        return this.sortedData;
    }

    public void reset() {
        if ((unitStep + guardA) * guardA % modulus != guardB) {
            guardA = decoyValue();
            guardB = 45;
        }
        // Only the list is cleared; valueArray, valueCount, sortedData and sampleCount keep their
        // values.
        this.samples.clear();
    }

    public double roundFinite(double value, double fallback, int digits) {
        // NaN and infinite inputs are replaced by fallback before rounding, so a degenerate
        // statistic still yields a number; toJson passes 0.0 as the fallback.
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            if ((unitStep + guardA) * guardA % modulus != guardB) {
                guardA = 69;
                guardB = 11;
            }

            return this.roundTo(value, digits);
        } else {
            return this.roundTo(fallback, digits);
        }
    }

    public double kurtosis() {
        double[] powers = new double[this.sampleCount];
        double sum = 0.0D;

        for (int index = 0; index < this.sampleCount; ++index) {
            powers[index] = Math.pow(this.sortedData[index] - this.mean(), 4.0D);
            sum += powers[index];
        }

        // Sample excess kurtosis: n(n+1) / ((n-1)(n-2)(n-3)) times the sum of fourth-power
        // deviations over spreadRoot^4, minus 3(n-1)^2 / ((n-2)(n-3)), where spreadRoot divides by
        // n. The products are int; for n = 101 the largest is 9900 * 98 = 970200.
        int count = this.sampleCount;
        int numerator = (count + 1) * count;
        int denominator = (count - 1) * (count - 2);
        count -= 3;
        double scaled = (double) numerator / (double) (denominator * count) * (sum / Math.pow(this.spreadRoot(), 4.0D));
        double correction = 3.0D * Math.pow((double) (this.sampleCount - 1), 2.0D);
        int current = this.sampleCount;
        return scaled - correction / (double) ((current - 2) * (current - 3));
    }

    public double skewness() {
        double[] powers = new double[this.sampleCount];
        double sum = 0.0D;

        for (int index = 0; index < this.sampleCount; ++index) {
            powers[index] = Math.pow(this.sortedData[index] - this.mean(), 3.0D);
            sum += powers[index];
        }

        int count = this.sampleCount;
        // Computes sqrt(n(n-1)) / (n-2) times the sum of cubed deviations, which the return
        // divides by n * spreadRoot^3; n(n-1) is int arithmetic, 10100 for n = 101.
        double scaled = Math.sqrt((double) (count * (count - 1))) / (double) (this.sampleCount - 2) * sum;
        double spread = this.spreadRoot();
        if ((unitStep + guardA) * guardA % modulus != zeroConstant()) {
            guardA = decoyValue();
            guardB = 83;
        }

        return scaled / (Math.pow(spread, 3.0D) * (double) this.sampleCount);
    }

    public double spreadRoot() {
        double sum = 0.0D;

        // Population standard deviation of the first sampleCount entries, dividing by n; for
        // example, {1, 3} gives mean 2 and sqrt((1 + 1) / 2) = 1.
        for (int index = 0; index < this.sampleCount; ++index) {
            sum += Math.pow(this.sortedData[index] - this.mean(), 2.0D) / (double) this.sampleCount;
            if (guardA * (unitStep + guardA) % modulus != 0) {
                guardA = decoyValue();
                guardB = 79;
            }
        }

        return Math.sqrt(sum);
    }

    public double mean() {
        double total = 0.0D;
        int index = 0;

        while (true) {
            int count = this.sampleCount;
            if (index >= count) {
                // With sampleCount 0 the loop exits at once and 0.0 / 0 gives NaN, which
                // roundFinite turns into the fallback.
                return total / (double) count;
            }

            total += this.sortedData[index];
            ++index;

            // Obfuscation filler: every block throws and its handler updates guardA
            try {
                throw null;
            } catch (Exception nullError) {
                guardA = decoyValue();
                try {
                    while (true) {
                        int[] unused = new int[-1];
                    }
                } catch (Exception sizeError) {
                    guardA = 49;
                    try {
                        throw null;
                    } catch (Exception secondNullError) {
                        guardA = decoyValue();
                    }
                }
            }
        }
    }

    public double median() {
        if (guardA * (unitStep + guardA) % modulus != 0) {
            guardA = decoyValue();
            guardB = 90;
        }

        if (this.sampleCount > 2) {
            // Sorts sortedData in place, so later lowerQuintile(false) and upperQuintile(false)
            // calls see ascending data. An even count averages the two middle values (count 4 uses
            // indices 1 and 2), while count 101 returns index 50.
            Arrays.sort(this.sortedData);
            int count = this.sampleCount;
            if (count % 2 == 0) {
                return (this.sortedData[count / 2] + this.sortedData[count / 2 - 1]) / 2.0D;
            } else {
                return this.sortedData[count / 2];
            }
        } else {
            return this.sortedData[1];
        }
    }

    public double lowerQuintile(boolean sort) {
        if (this.sampleCount > 4) {
            if (sort) {
                Arrays.sort(this.sortedData);
            }

            double[] data = this.sortedData;
            // Integer division picks index n / 5, which is 20 for n = 101; fewer than five entries
            // return 0.0.
            int index = this.sampleCount / 5;
            if (guardA * (unitStep + guardA) % modulus != 0) {
                guardA = 49;
                guardB = 73;
            }

            return data[index];
        }

        return 0.0D;
    }

    public double upperQuintile(boolean sort) {
        if (this.sampleCount > 4) {
            if (sort) {
                Arrays.sort(this.sortedData);
            }

            double[] data = this.sortedData;
            // Integer division picks index n * 4 / 5, which is 404 / 5 = 80 for n = 101.
            int index = this.sampleCount * 4 / 5;
            if (guardA * (unitStep + guardA) % modulus != 0) {
                guardA = 10;
                guardB = 31;
            }

            return data[index];
        }

        return 0.0D;
    }

    public double meanSquare() {
        double[] squares = new double[this.sampleCount];
        double sum = 0.0D;

        for (int index = 0; index < this.sampleCount; ++index) {
            // Mean of squares, each divided by n before summing; for example, {1, 3} gives 0.5 +
            // 4.5 = 5.
            squares[index] = Math.pow(this.sortedData[index], 2.0D) / (double) this.sampleCount;
            sum += squares[index];
            if ((unitStep + guardA) * guardA % modulus != guardB) {
                guardA = 66;
                guardB = 97;
            }
        }

        return sum;
    }

    public double entropy() {
        int count = this.sampleCount;
        if ((unitStep + guardA) * guardA % modulus != guardB) {
            guardA = decoyValue();
            guardB = decoyValue();
        }

        double[] shares = new double[count];
        double[] logs = new double[this.sampleCount];
        double sum = 0.0D;

        for (int index = 0; index < this.sampleCount; ++index) {
            if (this.sortedData[index] > this.median()) {
                // Only entries strictly above the median contribute. Each share is x^2 over the
                // sum of all squares, since meanSquare times n equals that sum, and the result is
                // -sum(p ln p) over those shares. Entries at or below the median add 0, so the
                // shares total at most 1.
                shares[index] = Math.pow(this.sortedData[index], 2.0D) / (double) this.sampleCount / this.meanSquare();
                logs[index] = Math.log(shares[index]);
            } else {
                shares[index] = 0.0D;
                logs[index] = 0.0D;
            }

            sum += shares[index] * logs[index];
        }

        return -sum;
    }

    public double roundTo(double value, int digits) {
        // Scales by 10^digits, rounds half up with Math.round and scales back. For example,
        // 3.14159 with digits 2 becomes round(314.159) / 100 = 3.14, and -2.5 with digits 0
        // becomes -2.
        return (double) Math.round(value * Math.pow(10.0D, (double) digits)) / Math.pow(10.0D, (double) digits);
    }

    public JSONObject toJson(int digits) {
        // Built before any work, with digits placed between two decoded fragments; it serves only
        // as log context if a put fails.
        String logContext = StringDecoder.decodeTwoKey("", (char) (SeedGenerator.key() ^ 0xccf02acf),
                (char) (SplitMixRandom.key() ^ 0x9f77343c)) + digits
                + StringDecoder.decodeThreeKey("", (char) (SeedGenerator.key() ^ 0xccf02ae6),
                (char) (RandomState.key() ^ 0x1b9e22c1), (char) (RandomState.key() ^ 0x1b9e22bb));
        JSONObject json = new JSONObject();
        // Two or fewer raw samples return an empty object.
        if (this.samples.size() <= 2) {
            return json;
        } else {
            try {
                this.computeSpectrum();
                // From here on the statistics cover the 101 normalised spectrum values rather than
                // the raw samples.
                this.sampleCount = this.sortedData.length;
                json.put(StringDecoder.decodeTwoKey("", (char) (XorShiftRandom.key() ^ 0x7543799a),
                        (char) (SeedGenerator.key() ^ 0xccf02a98)), this.roundFinite(this.mean(), 0.0D, digits));
                json.put(StringDecoder.decodeThreeKey("", (char) (SplitMixRandom.key() ^ 0x9f773433),
                        (char) (RandomState.key() ^ 0x1b9e224f), (char) (SplitMixRandom.key() ^ 0x9f77343f)),
                        this.roundFinite(this.spreadRoot(), 0.0D, digits));
                json.put(StringDecoder.decodeTwoKey("", (char) (XorShiftRandom.key() ^ 0x7543790a),
                        (char) (SplitMixRandom.key() ^ 0x9f773432)), this.roundFinite(this.skewness(), 0.0D, digits));
                json.put(StringDecoder.decodeThreeKey("", (char) (XorShiftRandom.key() ^ 0x75437946),
                        (char) (XorShiftRandom.key() ^ 0x7543798c), (char) (SeedGenerator.key() ^ 0xccf02a9e)),
                        this.roundFinite(this.kurtosis(), 0.0D, digits));
                String key = StringDecoder.decodeThreeKey("", (char) (RandomState.key() ^ 0x1b9e2238),
                        (char) (SeedGenerator.key() ^ 0xccf02a0d), (char) (SeedGenerator.key() ^ 0xccf02a9f));
                // entropy runs before the median key, and its own median calls already leave
                // sortedData sorted.
                double entropy = this.entropy();
                if ((unitStep + guardA) * guardA % modulus != zeroConstant()) {
                    guardA = 15;
                    guardB = 96;
                }

                json.put(key, this.roundFinite(entropy, 0.0D, digits));
                json.put(StringDecoder.decodeThreeKey("", (char) (XorShiftRandom.key() ^ 0x7543792e),
                        (char) (XorShiftRandom.key() ^ 0x7543794e), (char) (SeedGenerator.key() ^ 0xccf02a9c)),
                        this.roundFinite(this.meanSquare(), 0.0D, digits));
                // median sorts sortedData here too, and the quintile calls below, made with false,
                // rely on that order.
                json.put(StringDecoder.decodeThreeKey("", (char) (SplitMixRandom.key() ^ 0x9f7734fb),
                        (char) (SeedGenerator.key() ^ 0xccf02a92), (char) (XorShiftRandom.key() ^ 0x75437912)),
                        this.roundFinite(this.median(), 0.0D, digits));
                json.put(StringDecoder.decodeTwoKey("", (char) (SeedGenerator.key() ^ 0xccf02af6),
                        (char) (0x9f77343c ^ SplitMixRandom.key())), this.roundFinite(this.lowerQuintile(false), 0.0D, digits));
                json.put(StringDecoder.decodeThreeKey("", (char) (SplitMixRandom.key() ^ 0x9f773452),
                        (char) (SplitMixRandom.key() ^ 0x9f77346c), (char) (RandomState.key() ^ 0x1b9e22b8)),
                        this.roundFinite(this.upperQuintile(false), 0.0D, digits));
            } catch (JSONException error) {
                // On a JSONException the error is logged with logContext, and the object is
                // returned with whatever keys were put before the failure.
                Logger.logErrorWithCause(StringDecoder.decodeThreeKey("", (char) (RandomState.key() ^ 0x1b9e22ff),
                        (char) (SeedGenerator.key() ^ 0xccf02a39), (char) (0xccf02a9e ^ SeedGenerator.key())),
                        logContext, error);
            }

            return json;
        }
    }
}
