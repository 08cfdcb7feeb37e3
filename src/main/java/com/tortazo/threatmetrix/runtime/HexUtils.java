package com.tortazo.threatmetrix.runtime;

/** StrongAuthHelper's name for the TextUtils hex and digest helpers. */
public final class HexUtils {

    private HexUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return TextUtils.isNullOrEmpty(s);
    }

    public static String digestToHex(byte[] data) {
        return TextUtils.digestToHex(data);
    }

    public static String toHex(byte[] bytes) {
        return TextUtils.toHex(bytes);
    }
}
