package com.landalio.capture;

// Another name callers use for SeedGenerator's constant.
class p_2 {
    public static int c() {
        return SeedGenerator.seedValue();
    }
}
