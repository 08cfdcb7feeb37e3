package com.landalio.capture;

// Another name callers use for SplitMixRandom's constant.
public class StringKeyBase {
    public static int get() {
        return SplitMixRandom.nextOutput();
    }
}
