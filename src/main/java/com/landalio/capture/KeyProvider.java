package com.landalio.capture;

// Another name callers use for SplitMixRandom's constant.
class KeyProvider {
    public static int nextKey() {
        return SplitMixRandom.nextOutput();
    }
}
