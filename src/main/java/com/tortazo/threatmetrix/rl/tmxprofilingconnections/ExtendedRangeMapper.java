/*
 * Maps integers onto the range 2048 to 65535: hasFlag accepts that range, computeMask folds any
 * int into it, and getOffset turns a value into a zero-based index. The private positiveModulo
 * helper does the folding. Every method also tests the shared static fields stateCounter and
 * checkValue and reassigns them when a test fails, without changing its own return value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class ExtendedRangeMapper extends ModeSelector {
    private static final int rangeEnd = 65536;
    private static final int rangeStart = 2048;
    private static final int mask = 63488;
    public static int checkValue;
    public static int divisorCheck = 2;
    public static int stateCounter = 43;
    public static int stepCheck = 1;

    public static int getBaseValue2() {
        return 18;
    }

    /**
     * Returns i mod i2 in the range 0..i2-1 for a positive i2. It corrects Java's sign-keeping %
     * by adding i2 to a negative remainder.
     */
    private static int positiveModulo(int i, int i2) {
        int i3 = i % i2;
        int counter = stateCounter;
        // With stepCheck 1 and divisorCheck 2, the product n*(n+1) is even. For the initial
        // stateCounter 43, 44*43 = 1892 leaves remainder 0, which matches the initial checkValue
        // 0, so no reassignment happens.
        if ((stepCheck + counter) * counter % divisorCheck != checkValue) {
            stateCounter = getBaseValue2();
            checkValue = getBaseValue2();
        }
        if (i3 < 0) {
            i3 += i2;
            int current = stateCounter;
            if ((stepCheck + current) * current % divisorCheck != checkValue) {
                stateCounter = getBaseValue2();
                checkValue = getBaseValue2();
            }
        }
        return i3;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getVersion() {
        int counter = stateCounter;
        if ((counter + stepCheck) * counter % divisorCheck != checkValue) {
            if ((stepCheck + counter) * counter % divisorCheck != checkValue) {
                stateCounter = 14;
                checkValue = getBaseValue2();
            }
            stateCounter = 20;
            checkValue = getBaseValue2();
        }
        // Returns 63488, the count of values from 2048 up to 65535.
        return mask;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public boolean hasFlag(int i) {
        int counter = stateCounter;
        if (counter * (stepCheck + counter) % divisorCheck != 0) {
            stateCounter = getBaseValue2();
            checkValue = 23;
        }
        // Accepts only 2048 through 65535; the lower bound equals rangeStart.
        if (i < 2048) {
            return false;
        }
        if (i < rangeEnd) {
            int i2 = stateCounter;
            if ((stepCheck + i2) * i2 % divisorCheck != checkValue) {
                stateCounter = getBaseValue2();
                checkValue = 83;
            }
            return true;
        }
        return false;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int computeMask(int i) {
        // Folds i into 0..63487. For example, i = -1 gives 63487 and i = 63488 gives 0.
        int mapped = positiveModulo(i, mask);
        int counter = stateCounter;
        if (counter * (stepCheck + counter) % divisorCheck != 0) {
            stateCounter = getBaseValue2();
            checkValue = 57;
        }
        // Shifts the result into 2048..65535, so the examples above become 65535 and 2048.
        mapped += rangeStart;
        int i2 = stateCounter;
        if ((stepCheck + i2) * i2 % divisorCheck != checkValue) {
            stateCounter = getBaseValue2();
            checkValue = getBaseValue2();
        }
        return mapped;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getOffset(int i) {
        // Reverses computeMask's shift, so 2048 maps to index 0 and 65535 to 63487.
        int i2 = i - 2048;
        int baseValue2 = getBaseValue2() + stepCheck;
        int counter = stateCounter;
        if (counter * (stepCheck + counter) % divisorCheck != 0) {
            stateCounter = 25;
            checkValue = 74;
        }
        // With the initial values this is (18+1)*18 = 342, whose remainder by 2 is 0, matching the
        // initial checkValue.
        if ((baseValue2 * getBaseValue2()) % divisorCheck != checkValue) {
            stateCounter = getBaseValue2();
            checkValue = getBaseValue2();
        }
        return i2;
    }
}
