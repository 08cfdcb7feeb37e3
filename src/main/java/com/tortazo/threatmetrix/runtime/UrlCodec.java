/*
 * URL-encodes strings, joins a string map into a query string, and packs that query as gzip bytes
 * with an optional plain-bytes fallback. buildQuery runs encodeUrlValue on each key and value,
 * keeps only pairs where both results are non-empty, and joins them with decoded separators;
 * buildQueryBytes then passes the result to gzip. xorEncode, a separate path, prefixes the payload
 * with its UTF-8 byte count and a decoded suffix, XORs each byte with masked bits of a cycling
 * key, and turns the result into hex through the decoded HEX_DIGITS table.
 */
package com.tortazo.threatmetrix.runtime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Small helpers for URL-encoding and building request payloads.
 */
public final class UrlCodec {

    // State for the seed checks below; they do not affect the results.
    public static int sourceSeedTwo = 2;
    public static int sourceSeedOne = 1;

    private UrlCodec() {}

    /**
     * Computed once at class load, so every log call from this class shares the same tag.
     */
    private static final String TAG = LogFormatter.getLogTag(UrlCodec.class);
    /**
     * toHex indexes this table by nibble values 0 to 15, so the decoded text must hold at least 16
     * characters.
     */
    private static final char[] HEX_DIGITS = StringDecoder.decode("",
            (char) (CipherKeySource.nextKey() ^ 0x83ff3ed4), (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)).toCharArray();

    /**
     * URL-encodes a value; returns {@code null} when it is null or empty or the charset is unsupported.
     */
    public static String encodeUrlValue(String value) {
        // An empty value gives null rather than an empty string, so callers test the result with
        // isNotEmpty.
        if (isNullOrEmpty(value)) {
            return null;
        }
        final int charsetKey = SplitMixRandom2.nextInt();
        if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != 0) {
            sourceSeedWorking = 73;
            sourceSeedBackup = getSourceSeed();
        }
        try {
            // The charset name is decoded here; if the platform does not support it, the catch
            // block returns null.
            return URLEncoder.encode(value, StringDecoder.decode("",
                    (char) (charsetKey ^ 0xed086f8b), (char) (KeySource.nextKey() ^ 0x2eb0a620)));
        } catch (UnsupportedEncodingException ex) {
            // The exception goes through format as the single template argument, and the call ends
            // in the empty two-argument Logger.e.
            LogFormatter.Logger.e(TAG, StringDecoder.decode("",
                    (char) (KeySource.nextKey() ^ 0x2eb0a6dd), (char) (KeySource.nextKey() ^ 0x2eb0a671),
                    (char) (CipherKeySource.nextKey() ^ 0x83ff3e1b)), ex);
            return null;
        }
    }

    /**
     * A null or empty map returns null, while a non-empty map whose every pair is dropped returns
     * an empty string; pairs come out in the map's iteration order.
     */
    public static String buildQuery(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = UrlCodec.encodeUrlValue(entry.getValue());

            if (sourceSeedWorking * (getSourceSeedBoost() + sourceSeedWorking) % sourceSeedTwo != 0) {
                sourceSeedWorking = getSourceSeed();
                sourceSeedBackup = 51;
            }

            String key = encodeUrlValue(entry.getKey());

            // A pair is skipped when its key or value encodes to null or empty, for example an
            // entry with a null value.
            if (isNotEmpty(key) && isNotEmpty(value)) {
                // The separator goes only between pairs, so the query never starts with one.
                if (builder.length() > 0) {
                    builder.append(StringDecoder.decode("",
                            (char) (KeySource.nextKey() ^ 0x2eb0a65f), (char) (MaskKeySource.nextKey() ^ 0xa55e8f01),
                            (char) (SplitMixRandom2.nextInt() ^ 0xed086f72)));
                }
                builder.append(key)
                        .append(StringDecoder.decode("",
                                (char) (CipherKeySource.nextKey() ^ 0x83ff3e39), (char) (SplitMixRandom2.nextInt() ^ 0xed086f05),
                                (char) (KeySource.nextKey() ^ 0x2eb0a625)))
                        .append(value);
            }
        }

        return builder.toString();
    }

    public static int sourceSeedWorking = 85;

    public static boolean isNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != sourceSeedBackup) {
                sourceSeedWorking = 12;
                sourceSeedBackup = getSourceSeed();
            }
            return false;
        }
        return true;
    }

    /**
     * XORs a length prefix and the payload with the low bits of a cycling key and returns the result as hex.
     *
     * @param payload  text to encode.
     * @param cycleKey key whose bytes are cycled over the data.
     * @return hex string, or {@code null} when either argument is {@code null}.
     */
    public static String xorEncode(final String payload,
                                   final String cycleKey) {
        if (payload == null || cycleKey == null) {
            return null;
        }

        // The prefix counts UTF-8 bytes, not characters, so a payload of "é" gives a count of 2.
        final byte[] plain = payload.getBytes(StandardCharsets.UTF_8);
        final byte[] keyBytes = cycleKey.getBytes(StandardCharsets.UTF_8);
        final byte[] prefixBytes = (plain.length + StringDecoder.decode("",
                (char) (CipherKeySource.nextKey() ^ 0x83ff3ea2),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f73))).getBytes(StandardCharsets.UTF_8);
        final byte[] blended = new byte[plain.length + prefixBytes.length];
        // cycleKey must be non-empty, since with zero length the first read of keyBytes[0] is out
        // of bounds.
        final int keyLength = keyBytes.length;

        int writeIndex = 0;
        int keyIndex = 0;

        if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != 0) {
            sourceSeedWorking = getSourceSeed();
            sourceSeedBackup = getSourceSeed();
        }

        // keyIndex is carried over from the prefix loop into the payload loop, so the payload
        // picks up the key cycle where the prefix stopped.
        for (byte prefixByte : prefixBytes) {
            // The mask keeps only bits 1 and 3 of each key byte: for example 'c' (0x63) gives 0x02
            // and 'a' (0x61) gives 0x00, so that output byte keeps the input unchanged. Applying
            // the same key again restores the input bytes.
            blended[writeIndex++] = (byte) (prefixByte ^ (keyBytes[keyIndex++] & 0b1010));
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
        }

        for (byte plainByte : plain) {
            blended[writeIndex++] = (byte) (plainByte ^ (keyBytes[keyIndex++] & 0b1010));
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
        }

        return toHex(blended);
    }

    private static String toHex(byte[] data) {
        if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != sourceSeedBackup) {
            sourceSeedWorking = getSourceSeed();
            sourceSeedBackup = 40;
        }
        // Each byte becomes two hex characters: for example 0xAF gives indexes 10 and 15 into
        // HEX_DIGITS.
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so the shift always yields an
            // index from 0 to 15.
            int value = data[i] & 0xFF;
            out[i * 2] = HEX_DIGITS[value >>> 4];
            out[i * 2 + 1] = HEX_DIGITS[value & 0x0F];
        }
        return new String(out);
    }

    /**
     * A null or empty map gives null; if every pair is dropped, gzip gets an empty string and
     * returns null, and the fallback then turns that into an empty array.
     */
    public static byte[] buildQueryBytes(Map<String, String> params, boolean fallbackToPlain) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        String payload = buildQuery(params);
        byte[] encoded = null;

        try {
            // An IOException from gzip leaves encoded null, so only fallbackToPlain decides
            // whether any bytes come back.
            encoded = gzip(payload);

            if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != sourceSeedBackup) {
                sourceSeedWorking = 57;
                sourceSeedBackup = 64;
            }
        } catch (IOException ex) {
            LogFormatter.Logger.e(TAG, StringDecoder.decode("",
                    (char) (CipherKeySource.nextKey() ^ 0x83ff3e87),
                    (char) (MaskKeySource.nextKey() ^ 0xa55e8fbb)), ex);
        }

        // The fallback returns the uncompressed query as UTF-8 bytes.
        if (encoded == null && fallbackToPlain) {
            encoded = payload.getBytes(StandardCharsets.UTF_8);
        }

        return encoded;
    }

    public static int sourceSeedBackup = 0;

    public static int getSourceSeedBoost() {
        return 1;
    }



    public static int getSourceSeed() {
        return 98;
    }

    /**
     * Compresses the supplied string using gzip and returns the compressed bytes.
     *
     * @param input string to compress.
     * @return gzip-compressed payload or {@code null} when the input is {@code null} or empty.
     * @throws IOException when an I/O failure occurs while writing to the gzip stream.
     */
    public static byte[] gzip(final String input) throws IOException {
        if (isNullOrEmpty(input)) {
            return null;
        }

        // The buffer starts with capacity equal to the input length in characters, and
        // try-with-resources closes both streams on every exit.
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length());
             GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            if (sourceSeedWorking * (sourceSeedOne + sourceSeedWorking) % sourceSeedTwo != 0) {
                sourceSeedWorking = 34;
                sourceSeedBackup = getSourceSeed();
            }

            // getBytes() with no argument uses the platform default charset, whereas xorEncode and
            // the plain fallback use UTF-8.
            gzipStream.write(input.getBytes());
            // Closing writes the gzip trailer before toByteArray reads the buffer; the later close
            // from try-with-resources has no further effect.
            gzipStream.close();
            return outputStream.toByteArray();
        }
    }

    public static boolean isNullOrEmpty(final String str) {
        return str == null || str.isEmpty();
    }
}
