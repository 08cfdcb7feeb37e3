package com.tortazo.threatmetrix.runtime;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/** Encodings used for the client certificate fields. */
public final class EncodingUtil {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private EncodingUtil() {
    }

    /** A package name that is missing cannot be signed for. */
    public static boolean isExcluded(String packageName) {
        return TextUtils.isNullOrEmpty(packageName);
    }

    public static String randomString(int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = ALPHABET[RANDOM.nextInt(ALPHABET.length)];
        }
        return new String(chars);
    }

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeText(String text) {
        return text == null ? null : encode(text.getBytes(StandardCharsets.UTF_8));
    }
}
