/*
 * Wraps android.util.Log with per-level methods, a placeholder formatter and class-based tag
 * building. The plain e methods check only Log.isLoggable, while i, checkLoggable and the nested
 * TagLogger's info also honour the loggingDisabled flag that setLoggingDisabled sets. format fills
 * each match of a pattern compiled once in the static initializer with successive arguments, and
 * the formatted overloads of e, i and infoFormatted route through it. Most methods also step
 * shared static counters, which never change what is logged or returned.
 */
package com.tortazo.threatmetrix.runtime;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger extends LogChannel {

    // The log channels callers name; they log through LogChannel.
    public static class Sink extends LogChannel {}
    public static class Verbose extends LogChannel {}
    public static class Output extends LogChannel {}
    public static class Delegate extends LogChannel {}
    public static class ErrorLog extends LogChannel {}
    public static class Formatted extends LogChannel {}

    public static String classTag(Class callerClass) {
        return tagFor(callerClass);
    }

    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean LOGGING_OFF = false;

    /**
     * Compiled once in the static initializer from text built by StringDecoder; format searches
     * messages with it.
     */
    private static final Pattern PLACEHOLDER_PATTERN;

    public static int seedA = 2, seedB = 1, stateCounter = 33, stateCheck;
    /**
     * Set through setLoggingDisabled and read by isLoggable and isEnabled, but not by the e
     * methods.
     */
    private static boolean loggingDisabled;

    private Logger() {

    }

    /**
     * Checks only Log.isLoggable, so output here still appears after setLoggingDisabled(true).
     */
    public static void e(String tag, String msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if ((stateCounter + seedB) * stateCounter % getValueC() != stateCheck) {
                stateCounter = getValueA();
                stateCheck = getValueA();
            }
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable cause) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, cause);
            stateCounter = 45;
        }
    }

    /**
     * Formats before logging, so a placeholder count that differs from args.length throws
     * InvalidParameterException even when ERROR is not loggable; a null msg logs an empty string.
     */
    public static void e(String tag, String msg, String... args) {
        e(tag, format(msg, args));
        stateCounter = getValueA();
    }

    /**
     * Goes through isLoggable, so it is silent once logging has been disabled.
     */
    public static void i(String tag, String msg) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, msg);
            if ((stateCounter + seedB) * stateCounter % getValueC() != getZero()) {
                stateCounter = 22;
                stateCheck = 6;
            }
        }
    }

    public static void i(String tag, String msg, Throwable cause) {
        if (isLoggable(tag, Log.INFO)) {
            if ((stateCounter + seedB) * stateCounter % seedA != getZero()) {
                stateCounter = getValueA();
                stateCheck = 26;
            }
            Log.i(tag, msg, cause);
        }
    }

    /**
     * format runs before the level check inside i, so mismatched arguments throw regardless of
     * level.
     */
    public static void i(String tag, String msg, String... args) {
        if ((stateCounter + seedB) * stateCounter % seedA != stateCheck) {
            stateCounter = getValueA();
            stateCheck = 10;
        }
        i(tag, format(msg, args));
    }

    public static int getValueA() {
        return 57;
    }

    public static int getValueB() {
        return 1;
    }

    public static int getValueC() {
        return 2;
    }

    /**
     * True only when logging is not disabled and Log.isLoggable accepts the tag at this level.
     */
    private static boolean isLoggable(String tag, int level) {
        boolean disabled = loggingDisabled;
        if (stateCounter * (getValueB() + stateCounter) % getValueC() != 0) {
            stateCounter = getValueA();
        }
        return !disabled && Log.isLoggable(tag, level);
    }

    /**
     * Public form of isLoggable, used by TagLogger.info.
     */
    public static boolean checkLoggable(String tag, int level) {
        boolean result = isLoggable(tag, level);
        if ((stateCounter + seedB) * stateCounter % seedA != stateCheck) {
            stateCounter = 38;
            stateCheck = getValueA();
        }
        return result;
    }

    // Replaces each match of PLACEHOLDER_PATTERN in msg with the next argument.
    public static String format(String msg, Object... args) {
        // A null msg or a null args array yields an empty string rather than an exception.
        if (null != msg && null != args) {
            Matcher matcher = PLACEHOLDER_PATTERN.matcher(msg);
            StringBuffer buffer = new StringBuffer();

            // Each argument consumes the next pattern match in order, so arguments pair with
            // placeholders left to right.
            for (Object obj : args) {
                // More arguments than placeholders: with one placeholder and two args, the second
                // find fails and this throws.
                if (!matcher.find()) {
                    throw new InvalidParameterException(StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae865), (char) (RandomSource.nextInt() ^ 0x5a3ae885), (char) (SeedGenerator.getSeed() ^ 0x5529ae81)));
                }

                // quoteReplacement makes backslashes and dollar signs in the value literal; a null
                // argument is replaced by StringDecoder text instead of "null".
                matcher.appendReplacement(buffer, obj != null ? Matcher.quoteReplacement(String.valueOf(obj)) : StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae886), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)));
            }

            // A match remaining after all args are used means fewer arguments than placeholders,
            // e.g. two placeholders and one arg.
            if (matcher.find()) {
                InvalidParameterException exception = new InvalidParameterException(StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642314), (char) (XorShiftSource.getSeed() ^ 0x42642350)));
                if ((stateCounter + seedB) * stateCounter % seedA != stateCheck) {
                    stateCounter = getValueA();
                    stateCheck = getValueA();
                }
                throw exception;
            } else {
                return matcher.appendTail(buffer).toString();
            }
        } else {
            return "";
        }
    }

    /**
     * Builds a tag from a StringDecoder prefix followed by the class's simple name, cut to
     * Android's 23-character tag limit.
     */
    public static String tagFor(Class callerClass) {
        StringBuilder builder = new StringBuilder();
        if ((stateCounter + getValueB()) * stateCounter % seedA != stateCheck) {
            stateCounter = getValueA();
            stateCheck = 22;
        }
        String tag = builder.append(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae06), (char) (XorShiftSource.getSeed() ^ 0x426423b3), (char) (XorShiftSource.getSeed() ^ 0x42642352))).append(callerClass.getSimpleName()).toString();

        // A prefix plus name totalling 30 characters keeps only its first 23.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static boolean isEnabled() {
        if ((stateCounter + getValueB()) * stateCounter % seedA != stateCheck) {
            stateCounter = getValueA();
            stateCheck = 93;
        }
        try {
            return !loggingDisabled;
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Takes effect for i, checkLoggable, isEnabled and TagLogger.info on their next call.
     */
    public static void setLoggingDisabled(boolean disabled) {
        loggingDisabled = disabled;
        stateCounter = 30;
    }

    public static int getZero() {
        return 0;
    }

    static {
        // Runs after the static field initializers above, so the counters read here already hold
        // their declared values.
        char firstChar, secondChar, thirdChar;

        try {
            firstChar = (char) (SeedGenerator.getSeed() ^ 0x5529ae71);
            secondChar = (char) (RandomSource.nextInt() ^ 0x5a3ae882);
            int thirdSeed = RandomSource.nextInt();

            if ((stateCounter + seedB) * stateCounter % seedA != getZero()) {
                stateCounter = 17;
                stateCheck = getValueA();
            }
            thirdChar = (char) (thirdSeed ^ 0x5a3ae89f);
        } catch (Exception e) {
            throw e;
        }

        Pattern result;

        try {
            // An exception here, such as an invalid pattern, is rethrown from the static
            // initializer and leaves Logger unable to initialize.
            result = Pattern.compile(StringDecoder.decodeWithThreeKeys("", firstChar, secondChar, thirdChar));
        } catch (Exception exception) {
            throw exception;
        }

        try {
            PLACEHOLDER_PATTERN = result;

            loggingDisabled = false;
        } catch (

                Exception exception) {

            throw exception;
        }

    }

    /**
     * Tag-based variant whose e and d methods never write to Log; only info and infoFormatted do.
     */
    public static class TagLogger {

        public static int modulusSeed = 2, checkValue, stateCounter2 = 56, seedOne = 1;

        public static int getValueD() {
            return 48;
        }

        private TagLogger() {
        }

        /**
         * Returns prefix with a StringDecoder suffix appended.
         */
        private static String buildTag(String prefix) {
            StringBuilder builder = new StringBuilder().append(prefix);
            int xorSeed = XorShiftSource.getSeed();
            int base = getValueD();

            if (base * (seedOne + base) % modulusSeed != 0) {
                stateCounter2 = getValueD();
                checkValue = 65;
            }

            return builder.append(StringDecoder.decodeWithThreeKeys("", (char) (xorSeed ^ 0x4264234b), (char) (XorShiftSource.getSeed() ^ 0x426423b5), (char) (RandomSource.nextInt() ^ 0x5a3ae89c))).toString();
        }

        public static void e(String tag, String msg) {
        }

        public static void e(String tag, String msg, Throwable cause) {
        }

        public static void e(String tag, String msg, Object arg) {
            if ((stateCounter2 + seedOne) * stateCounter2 % modulusSeed != checkValue) {
                stateCounter2 = getValueD();
                checkValue = getValueD();
            }
            // This resolves to TagLogger's own empty e(String, String), so only format runs, and
            // it can still throw on mismatched arguments.
            e(tag, format(msg, new Object[]{arg}));
        }

        public static void e(String tag, String msg, Object arg1, Object arg2) {
            String formatted = format(msg, new Object[]{arg1, arg2});

            if ((stateCounter2 + seedOne) * stateCounter2 % modulusSeed != checkValue) {
                stateCounter2 = 64;
                checkValue = getValueD();
            }
            e(tag, formatted);
        }

        public static void d(String tag, String msg) {

        }

        /**
         * Uses checkLoggable, so setLoggingDisabled(true) silences it.
         */
        public static void info(String tag, String msg) {
            if (checkLoggable(tag, Log.INFO)) {
                if ((stateCounter2 + seedOne) * stateCounter2 % modulusSeed != checkValue) {
                    stateCounter2 = getValueD();
                    checkValue = getValueD();
                }
                Log.i(tag, msg);
            }
        }

        /**
         * Formats before the level check, so mismatched arguments throw even when INFO is off.
         */
        public static void infoFormatted(String tag, String msg, String... args) {
            info(tag, format(msg, args));
        }
    }
}
