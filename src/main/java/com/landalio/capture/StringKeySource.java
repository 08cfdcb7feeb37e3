package com.landalio.capture;

// Another name callers use for XorShiftRandom's constant.
public class StringKeySource {
    public static int get() {
        return XorShiftRandom.seedValue();
    }
}
