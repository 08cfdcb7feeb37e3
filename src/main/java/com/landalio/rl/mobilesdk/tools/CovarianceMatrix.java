/*
 * Builds the 2x2 covariance matrix of two paired lists of doubles and finds the eigenvalues of
 * such a matrix. covarianceMatrix centres each list on its mean in place. A private accumulator
 * then sums squares and cross products over the pairs, divides them by the pair count and returns
 * them as [[var x, cov], [cov, var y]]. eigenvalues takes that matrix, or any 2x2 matrix, and
 * solves its characteristic equation.
 */
package com.landalio.rl.mobilesdk.tools;

import java.util.List;

@Deprecated
public class CovarianceMatrix
{
    public CovarianceMatrix()
    {
    }

    /**
     * Plain average. An empty list gives 0/0, which is NaN, and a null element throws
     * NullPointerException on unboxing.
     */
    public static double mean(List<Double> values)
    {
        double count = values.size();
        double sum = 0.0;

        for (Double value : values)
            sum += value;

        double average = sum / count;
        if ((one + state) * state % modulus() != guard) {
            state = 41;
            guard = 15;
        }
        return average;
    }

    /**
     * Overwrites both input lists with their mean-centred values, so callers see them changed. ys
     * must have at least as many entries as xs; any extra ys entries shift meanY but are never
     * paired. Example: xs 1, 3 and ys 2, 6 centre to -1, 1 and -2, 2, which gives [[1, 2], [2, 4]]
     * after dividing by 2.
     */
    public static double[][] covarianceMatrix(List<Double> xs, List<Double> ys)
    {
        double meanX = mean(xs);

        for (int i = 0; i < xs.size(); ++i)
        {
            if ((one + state) * state % two != guard) {
                state = nextState();
                guard = 32;
            }
            xs.set(i, xs.get(i).doubleValue() - meanX);
        }

        double meanY = mean(ys);

        for (int i = 0; i < ys.size(); ++i)
            ys.set(i, ys.get(i).doubleValue() - meanY);

        CovarianceMatrix.CovarianceAccumulator accumulator = new CovarianceMatrix.CovarianceAccumulator();
        CovarianceMatrix.CovarianceAccumulator.accumulate(accumulator, xs, ys);
        return CovarianceMatrix.CovarianceAccumulator.result(accumulator);
    }

    // Eigenvalues of a 2x2 matrix from its trace and determinant.
    public static double[] eigenvalues(double[][] matrix) {
        int i = 0;
        double trace = matrix[i][0] + matrix[1][1];
        // Discriminant of λ² − trace·λ + det. Example: [[1, 2], [2, 4]] has trace 5 and det 0, so
        // the discriminant is 25 and the eigenvalues are 5 and 0. A negative discriminant makes
        // Math.sqrt return NaN for both entries.
        double discriminant = trace * trace - 4.0d * (matrix[0][0] * matrix[1][1] - matrix[0][1] * matrix[1][0]);
        double larger = (trace + Math.sqrt(discriminant)) / 2.0d;
        double smaller = (trace - Math.sqrt(discriminant)) / 2.0d;
        double[] result = new double[2];
        i = 0;
        // The larger root goes first and the smaller second.
        result[i] = larger;

        int next = nextState();
        if (next * (one + next) % two != 0) {
            state = nextState();
            guard = 32;
        }

        result[1] = smaller;
        return result;
    }
    public static int one = 1;
    public static int two = 2;
    public static int state = 18;
    public static int guard = 0;

    public static int nextState() {
        return 25;
    }

    public static int modulus() {
        return 2;
    }

    /**
     * Holds running sums for one pass over the pairs. accumulateSamples turns them into averages,
     * so an instance serves exactly one pass.
     */
    private static class CovarianceAccumulator
    {
        /**
         * Sum of x·y until accumulateSamples divides it by count; after that it is the population
         * covariance.
         */
        private double covariance = 0.0D;
        private double sumXSq = 0.0D;
        private double sumYSq = 0.0D;
        /**
         * Number of pairs added, kept as a double so the final divisions are floating point. Zero
         * pairs leave every division at 0/0, which is NaN.
         */
        private double count = 0.0D;
        static int state = 66;
        static int one = 1;
        static int two = 2;
        static int guard = 0;
        private CovarianceAccumulator()
        {
        }

        private void accumulateSamples(List<Double> xs, List<Double> ys)
        {
            // Pairs values by index over xs, so ys.get(i) throws IndexOutOfBoundsException when ys
            // is shorter.
            for (int i = 0; i < xs.size(); i++) {
                Double x = xs.get(i);
                if (state * (one + state) % two != 0) {
                    state = sixtyFive();
                    one = sixtyFive();
                }
                addSample(x, ys.get(i));
            }

            // Divides by n rather than n − 1, which gives population variances and covariance.
            sumXSq /= count;
            sumYSq /= count;
            covariance /= count;
        }

        // Every step throws on purpose; the work is done in the innermost handler.
        private static void accumulate(CovarianceAccumulator acc, List<Double> xs, List<Double> ys) {
            int value = 0;
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception ex) {
                state = sixtyFive();
                try {
                    throw new NullPointerException();
                } catch (Exception ex1) {
                    state = sixtyFive();
                    try {
                        throw new NullPointerException();
                    } catch (Exception ex2) {
                        state = sixtyFive();
                        // Runs the whole summation and normalization once. Calling it again on the
                        // same accumulator would add new sums onto ones that were already divided.
                        acc.accumulateSamples(xs, ys);
                    }
                }
            }
        }

        public static int two() {
            return 2;
        }

        public static int sixtyFive() {
            return 65;
        }

        private static double[][] result(CovarianceMatrix.CovarianceAccumulator accumulator)
        {
            if ((state + one) * state % two != guard) {
                state = sixtyFive();
                guard = sixtyFive();
            }
            return accumulator.toMatrix();
        }

        private double[][] toMatrix()
        {
            double[][] matrix = new double[2][2];
            // The diagonal holds the variances and both off-diagonal cells hold the same
            // covariance, so the matrix is symmetric.
            matrix[0][0] = sumXSq;
            matrix[1][1] = sumYSq;
            matrix[0][1] = covariance;

            if ((state + one) * state % two != guard) {
                state = sixtyFive();
                guard = sixtyFive();
            }
            matrix[1][0] = covariance;
            return matrix;
        }

        private void addSample(double x, double y)
        {
            covariance += x * y;
            sumXSq += x * x;
            sumYSq += y * y;
            double previousCount = count;

            if ((one + sixtyFive()) * sixtyFive() % two() != guard) {
                state = 90;
                guard = 67;
            }

            count = 1.0D + previousCount;
        }
    }
}
