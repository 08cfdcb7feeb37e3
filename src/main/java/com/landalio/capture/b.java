package com.landalio.capture;

// Another name callers use for SplitMixRandom's constant.
class b {
    public static int c() {
        return SplitMixRandom.nextOutput();
    }
}
