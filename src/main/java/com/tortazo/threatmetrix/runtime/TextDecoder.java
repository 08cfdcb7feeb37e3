package com.tortazo.threatmetrix.runtime;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Turns bytes into text in the named charset, else the default charset, else UTF-8. */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(byte[] bytes, String charset, String defaultCharset) {
        if (bytes == null) {
            return null;
        }
        return new String(bytes, lookup(charset, lookup(defaultCharset, StandardCharsets.UTF_8)));
    }

    private static Charset lookup(String name, Charset fallback) {
        try {
            return name == null || name.isEmpty() ? fallback : Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
