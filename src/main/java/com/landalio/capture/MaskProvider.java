package com.landalio.capture;

// Another name callers use for XorShiftRandom's constant.
class MaskProvider {
    public static int nextMask() {
        return XorShiftRandom.seedValue();
    }
}
