package com.landalio.capture;

// Another name callers use for XorShiftRandom's constant.
class l_2 {
    public static int b() {
        return XorShiftRandom.seedValue();
    }
}
