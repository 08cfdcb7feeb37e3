package com.landalio.capture;

// Another name callers use for RandomState's constant.
class e {
    public static int d() {
        return RandomState.getSeed();
    }
}
