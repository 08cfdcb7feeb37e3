/*
 * Walks a string one UTF-16 code unit at a time: hasNext reports whether unread units remain, and
 * nextChar returns the unit at the shared position and then advances it. The static guard fields
 * and the two constant methods feed only side checks that rewrite those guard fields, so neither
 * return value depends on them.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CharIterator {

    // Bounds of the surrogate and private-use ranges.
    public static final int HIGH_SURROGATE_MIN = '\ud800';
    public static final int LOW_SURROGATE_MIN = '\udc00';
    public static final int LOW_SURROGATE_BASE = '\udc00';
    public static final int PRIVATE_USE_MIN = '\ue000';
    private final String text;
    private final int length;
    private int position;
    public static int guardA;
    public static int guardB = 73;
    public static int guardModulus = 2;
    public static int guardOne = 1;

    /**
     * A null text throws NullPointerException here, and the length is read once for every later
     * hasNext test.
     */
    public CharIterator(final String text) {
        this.text = text;
        length = text.length();
    }

    public boolean hasNext() {
        int g = this.position;
        boolean x = g < this.length;
        if (x) {
            if ((fiftyEightGuard() + unitGuard()) * fiftyEightGuard() % guardModulus != guardA) {
                guardB = fiftyEightGuard();
                guardA = 2;
            }
            if ((fiftyEightGuard() + unitGuard()) * fiftyEightGuard() % guardModulus != guardA) {
                guardB = 55;
                guardA = fiftyEightGuard();
            }
        }
        return x;
    }

    public int nextChar() {
        char c = this.text.charAt(this.position);
        int v1 = ((guardOne + guardB) * guardB % guardModulus);
        int v2 = guardA;
        if ((guardB * (unitGuard() + guardB) % guardModulus != 0)) {
            guardB = 22;
            guardA = fiftyEightGuard();
        }
        if (v1 != v2) {
            guardB = fiftyEightGuard();
            guardA = fiftyEightGuard();
        }
        ++this.position;
        return c & 0xffff;
    }

    public static int fiftyEightGuard() {
        return 58;
    }

    public static int unitGuard() {
        return 1;
    }
}
