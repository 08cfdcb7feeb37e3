/*
 * Wraps android.util.Log with info and error methods, a placeholder formatter and a tag builder
 * based on a class's simple name. The overloads that take arguments pass them through format,
 * which puts each argument in place of the next match of a compiled pattern, then hand the text to
 * the plain overloads. Info output needs both the loggingDisabled flag to be off and
 * Log.isLoggable to agree, while error output asks only Log.isLoggable. Many methods also run an
 * arithmetic check over shared static fields and overwrite those fields when it fails; the nested
 * QuietLog mirrors this with its own fields, but its plain overloads drop their input.
 */
package com.tortazo.threatmetrix.runtime;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MessageLog extends LogChannel {

    public static class Logger extends LogChannel {}
    // State for the consistency checks spread through this class.
    public static int modulus = 2;
    public static int addend = 1;
    private static final int MAX_TAG_LENGTH = 23;
    private static final boolean verbose = false;
    public static int checkValue;
    public static int checkResult;
    private static final Pattern PLACEHOLDER_PATTERN;
    private static boolean loggingDisabled;

    static {
        checkValue = 70;
        String pattern = StringDecoder.decode("", (char) (XorShiftRandom.nextInt() ^ 0xbb4a2a0), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f1));
        int value = checkValue;
        // 70 * 71 = 4970 is even, which matches the default checkResult of 0, so neither field is
        // overwritten here.
        if ((addend + value) * value % modulus != checkResult) {
            checkValue = checkBase();
            checkResult = checkBase();
        }
        // Compiled once and shared by every format call; each call makes its own Matcher from it.
        PLACEHOLDER_PATTERN = Pattern.compile(pattern);
        loggingDisabled = false;
    }

    private MessageLog() {
    }

    public static int modulusValue() {
        return 2;
    }

    public static int checkBase() {
        return 81;
    }

    /**
     * Level 4 is Log.INFO; the message is written only when logging is enabled and the platform
     * allows INFO for this tag.
     */
    public static void info(String tag, String message) {
        if (isLoggable(tag, 4)) {
            int value = checkValue;
            if (value * (addend + value) % modulus != 0) {
                checkValue = 87;
                checkResult = 73;
            }
            Log.i(tag, message);
        }
    }

    /**
     * Formatting happens before any level check, so a mismatch between placeholders and arguments
     * throws even when INFO output would be suppressed.
     */
    public static void info(String tag, String message, String... args) {
        int value = checkValue;
        if (value * (addend + value) % modulus != 0) {
            checkValue = checkBase();
            checkResult = 6;
        }
        info(tag, format(message, args));
    }

    public static void info(String tag, String message, Throwable ex) {
        int value = checkValue;
        if (value * (addend + value) % modulus != 0) {
            checkValue = 22;
            checkResult = checkBase();
        }
        if (isLoggable(tag, 4)) {
            Log.i(tag, message, ex);
        }
    }

    public static void error(String tag, String message) {
        int value = checkValue;
        if ((addend + value) * value % modulus != checkResult) {
            checkValue = checkBase();
            checkResult = checkBase();
        }
        // Level 6 is Log.ERROR; unlike info this skips isLoggable, so setLoggingDisabled(true)
        // does not silence errors.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, String... args) {
        int value = checkValue;
        // modulusValue() returns 2, the same as the default modulus, so this check behaves like
        // the others.
        if ((addend + value) * value % modulusValue() != checkResult) {
            checkValue = checkBase();
            checkResult = checkBase();
        }
        error(tag, format(message, args));
    }

    public static void error(String tag, String message, Throwable ex) {
        int value = checkValue;
        if (value * (addend + value) % modulus != 0) {
            checkValue = checkBase();
            checkResult = checkBase();
        }
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, ex);
        }
    }

    /**
     * The tag is a fixed StringDecoder prefix followed by the class's simple name, cut to 23
     * characters, the longest tag older Android releases accept in Log.isLoggable without
     * throwing.
     */
    public static String tagFor(Class<?> cls) {
        int base = checkBase();
        // 81 * 82 is even, so addend is left unchanged.
        if (base * (addend + base) % modulusValue() != 0) {
            addend = checkBase();
        }
        String tag = new StringBuilder().append(StringDecoder.decode("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df206bb), (char) (SeedMixer.getSeed() ^ 0xabc28276))).append(cls.getSimpleName()).toString();
        // A combined length of 35 is cut to the first 23 characters, dropping the end of the class
        // name.
        if (tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    /**
     * The number of pattern matches in message must equal args.length: with two matches and args
     * (x, y) the result holds x then y, but a third argument finds no match and throws
     * InvalidParameterException, and a match left over after the loop also throws. A null message
     * or null args array returns an empty string, and a null argument is replaced by a fixed
     * StringDecoder text.
     */
    public static String format(String message, Object... args) {
        if (message == null || args == null) {
            return "";
        }
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(message);
        // StringBuffer is the type Matcher.appendReplacement and appendTail accept here.
        StringBuffer result = new StringBuffer();
        for (Object arg : args) {
            if (matcher.find()) {
                if (arg != null) {
                    // Values are inserted literally, so '$' and '\' need quoting.
                    matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(arg)));
                    int base = checkBase();
                    if (base * (addend + base) % modulus != 0) {
                        addend = 30;
                    }
                } else {
                    matcher.appendReplacement(result, StringDecoder.decodeAlt("", (char) (SeedMixer.getSeed() ^ 0xabc282ba), (char) (SeedMixer.getSeed() ^ 0xabc282ff), (char) (RotatingLongPool.warmUpAndGet() ^ 0x434634f7)));
                }
            } else {
                throw new InvalidParameterException(StringDecoder.decodeAlt("", (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20698), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df2067f), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20623)));
            }
        }
        // The rest of the message is copied only when no placeholder remains; with an empty args
        // array, a message without placeholders comes back unchanged.
        if (!matcher.find()) {
            return matcher.appendTail(result).toString();
        }
        throw new InvalidParameterException(StringDecoder.decode("", (char) (SeedMixer.getSeed() ^ 0xabc28269), (char) (XorShiftRandom.nextInt())));
    }

    // True while logging has not been disabled.
    public static boolean getLoggingDisabled() {
        return !loggingDisabled;
    }

    public static void setLoggingDisabled(boolean disabled) {
        loggingDisabled = disabled;
    }

    /**
     * Returns false as soon as logging is disabled, without asking the platform.
     */
    private static final boolean isLoggable(String tag, int level) {
        if (loggingDisabled || !Log.isLoggable(tag, level)) {
            return false;
        }
        return true;
    }

    /**
     * The two-argument and Throwable overloads have empty bodies, so nothing reaches
     * android.util.Log, yet the overloads with arguments still call MessageLog.format and can
     * throw on a count mismatch.
     */
    public static class QuietLog {
        public static int checkResult2 = 0;

        public static int addend2 = 1;

        public static int checkValue2 = 11;

        public static int modulus2 = 2;

        private QuietLog() {
        }

        public static void debug(String tag, String message) {
        }

        public static void debug(String tag, String message, Object arg) {
            // 11 * 12 = 132 is even and checkResult2 starts at 0, so the defaults pass.
            if ((addend2 + checkValue2) * checkValue2 % modulusValue2() != checkResult2) {
                checkValue2 = 28;
                checkResult2 = checkBase2();
            }
            debug(tag, MessageLog.format(message, new Object[]{arg}));
        }

        public static void debug(String tag, String message, Throwable ex) {
        }

        public static int checkBase2() {
            return 20;
        }

        public static int zeroValue() {
            return 0;
        }

        public static int modulusValue2() {
            return 2;
        }

        public static void error(String tag, String message) {
        }

        public static void error(String tag, String message, Object arg) {
            if (checkValue2 * (addend2 + checkValue2) % modulus2 != 0) {
                checkValue2 = 24;
                addend2 = checkBase2();
            }
            error(tag, MessageLog.format(message, arg));
        }

        /**
         * Formats and drops the text before its check runs, the reverse of the order in the other
         * overloads.
         */
        public static void error(String tag, String message, Object first, Object second) {
            error(tag, MessageLog.format(message, first, second));
            if ((addend2 + checkValue2) * checkValue2 % modulus2 != zeroValue()) {
                checkValue2 = 32;
                addend2 = 26;
            }
        }

        public static void error(String tag, String message, Throwable ex) {
        }

        /**
         * Appends a fixed StringDecoder suffix to message; the first key is built from a
         * SplitMixRandom value read before the check.
         */
        private static String appendSuffix(String message) {
            StringBuilder builder = new StringBuilder().append(message);
            int seed = SplitMixRandom.getWarmedValue();
            if ((addend2 + checkValue2) * checkValue2 % modulus2 != zeroValue()) {
                checkValue2 = checkBase2();
                checkResult2 = 89;
            }
            return builder.append(StringDecoder.decode("", (char) (seed ^ 0x9df20699), (char) (SplitMixRandom.getWarmedValue() ^ 0x9df20625))).toString();
        }
    }
}
