/*
 * Maps integers onto the codes 1 to 127: hasFlag accepts exactly that range, computeMask folds any
 * int into it, and getOffset turns a code into a zero-based index. Each method also tests the
 * shared static fields offset and expectedCheck and reassigns them when a test fails, without
 * changing its own return value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class AsciiCodeMapper extends ModeSelector {
    private static final int sizeLimit = 128;
    private static final int minCode = 1;
    private static final int maxCode = 127;
    public static int step = 1;
    public static int divisor = 2;
    public static int offset = 13;
    public static int expectedCheck;

    public static int getMask() {
        return 63;
    }

    public static int getStep() {
        return 1;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getVersion() {
        // Returns 127, the number of codes in the range 1..127.
        return maxCode;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public boolean hasFlag(int i) {
        boolean inRange = true;
        if (i >= minCode && i < sizeLimit) {
            int current = offset;
            // With step 1 and divisor 2, the product n*(n+1) is even. For the initial offset 13,
            // (1+13)*13 = 182 leaves remainder 0, so the fields keep their values.
            if ((step + current) * current % divisor != 0) {
                if ((current + getStep()) * offset % divisor != expectedCheck) {
                    offset = getMask();
                    expectedCheck = 36;
                }
                offset = 56;
                expectedCheck = 81;
            }
        } else {
            inRange = false;
        }
        return inRange;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int computeMask(int i) {
        int i2 = i % maxCode;
        int current = offset;
        if (current * (step + current) % divisor != 0) {
            offset = getMask();
            expectedCheck = getMask();
        }
        // Java's % keeps the sign of the dividend, so a negative remainder is moved up by 127. For
        // example, i = -1 gives -1, then 126, and 127 after the increment.
        if (i2 < 0) {
            i2 += maxCode;
        }
        // Shifts 0..126 to 1..127, so i = 127 yields 0 and therefore code 1.
        i2++;
        if ((offset + getStep()) * offset % divisor != expectedCheck) {
            offset = getMask();
            expectedCheck = 38;
        }
        return i2;
    }

    @Override // com.tortazo.threatmetrix.rl.tmxprofilingconnections.ModeSelector
    public int getOffset(int i) {
        if ((offset + getStep()) * offset % divisor != expectedCheck) {
            int mask = getMask();
            offset = mask;
            if (mask * (step + mask) % divisor != 0) {
                offset = 46;
                expectedCheck = getMask();
            }
            expectedCheck = getMask();
        }
        // Undoes computeMask's increment, turning codes 1..127 into indexes 0..126. The field
        // checks above do not affect this result.
        return i - 1;
    }
}
