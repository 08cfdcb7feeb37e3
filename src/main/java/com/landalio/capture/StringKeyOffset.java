package com.landalio.capture;

// Another name callers use for RandomState's constant.
public class StringKeyOffset {
    public static int get() {
        return RandomState.getSeed();
    }
}
