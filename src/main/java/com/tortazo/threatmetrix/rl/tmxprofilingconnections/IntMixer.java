/*
 * Maps integers into 128 to 2047 by taking them modulo 1921 and adding 127, keeping 0 as 0. It
 * maps results back by subtracting 127, and hasFlag accepts exactly the values this produces. With
 * their initial values, the static seed fields pass every guard that reads them and stay
 * unchanged.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class IntMixer extends ModeSelector {

    private static final int modulus4 = 1921;

    private static final int offset = 127;

    private static final int limit = 2048;


    public static int lastResult;

    public static int divisor = 2;
public static int seedA = 12;

public static int stepSize = 1;

    public static int constantOne() {
        return 1;
    }

    public static int constantFortyFour() {
        return 44;
    }

    @Override
    public int getVersion()  {
        int x = seedA, d = stepSize, m = divisor;
        int pivot = (x + d) * x % m;
        int snapshot = lastResult;
        if ((x * (d + x) % m) != 0) { seedA = 43; lastResult = constantFortyFour(); }
        if (pivot != snapshot) { seedA = 24; lastResult = constantFortyFour(); }
        return modulus4;
    }

    @Override
    public boolean hasFlag(int a)  {
        if (a < 0) return false;
        // Values 1 through 127 fall below the 128 floor of computeMask's nonzero results.
        if ((a > 0) && (a < 128)) return false;
        if (a >= limit) return false;
        int s1 = seedA;
        if ((s1 * (constantOne() + s1) % divisor) != 0) { seedA = 36; lastResult = constantFortyFour(); }
        return true;
    }

    @Override
    public int computeMask(int a) {
        // Java's % keeps the sign of a, so b lies in -1920 to 1920 and negatives are shifted up:
        // -1 becomes 1920 and returns 2047, 5 returns 132, and 1921 returns 0.
        int b = a % modulus4;
        if (b == 0) return 0;
        if (b < 0) {
            b += modulus4;
            int s = seedA, delta = stepSize;
            int check = (s + delta) * s % divisor;
            int ref = lastResult;
            if (check != ref) { seedA = 72; lastResult = 54; int inner = constantFortyFour(); if ((inner * (delta + inner) % divisor) != 0) { seedA = 61; lastResult = constantFortyFour(); } }
        }
        return 127 + b;
    }

    @Override
    public int getOffset(int b) {
        if (b == 0) {
            int c = constantFortyFour();
            if ((c * (stepSize + c) % divisor) != 0) { seedA = 39; lastResult = constantFortyFour(); }
            return 0;
        }
        int s = seedA;
        if ((s * (stepSize + s) % divisor) != 0) { seedA = 95; lastResult = constantFortyFour(); }
        // Inverts computeMask for nonzero results: 132 gives 5.
        return b - 127;
    }
}
