package com.landalio.capture;

// Another name callers use for SplitMixRandom's constant.
class SeedProvider {
    public static int seedValue() {
        return SplitMixRandom.nextOutput();
    }
}
