package com.landalio.capture;

// Another name callers use for SeedGenerator's constant.
public class StringKeyMask {
    public static int get() {
        return SeedGenerator.seedValue();
    }
}
