/*
 * Wraps platform logging behind static helpers that may format a message, check whether the tag
 * and level are loggable, then write through the nested Log channel. The info and warn paths go
 * through isLoggableLevel, so setLoggingDisabled silences them. The error paths consult only
 * Log.isLoggable, and the two prefixed warn helpers write with no check at all. formatMessage is
 * the shared formatter and throws unless each argument meets exactly one placeholder. Most methods
 * also run a parity check on the public guard fields, which can only rewrite those fields and
 * never changes what is logged.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TmxLogger {

    // The log channels callers name; Log also stands for android.util.Log inside this class.
    public static class Sink extends com.tortazo.threatmetrix.runtime.LogChannel {}
    public static class Logger extends com.tortazo.threatmetrix.runtime.LogChannel {}
    /**
     * isLoggable is the one member defined here; it forwards straight to the platform check, while
     * the e, w and i calls and the level constants used below come through the inherited channel
     * type.
     */
    public static class Log extends com.tortazo.threatmetrix.runtime.LogChannel {
        public static boolean isLoggable(String tag, int level) {
            return android.util.Log.isLoggable(tag, level);
        }
    }
    public static class Debug extends com.tortazo.threatmetrix.runtime.LogChannel {}
    /**
     * Longest tag that tagFor returns; longer tags are cut to this many (23) characters.
     */
    private static final int MAX_TAG_LENGTH = 0x17;

    /**
     * Compiled once in the static initializer, so every formatMessage call shares it and only
     * creates a fresh Matcher.
     */
    private static final Pattern PLACEHOLDER_PATTERN;

    private static final boolean enabled = false;

    /**
     * When true, isLoggableLevel reports false, which mutes every method that consults it. The
     * error methods and the prefixed warn helpers ignore it. It is public, static and not
     * volatile, so a write from another thread carries no visibility guarantee.
     */
    public static boolean loggingDisabled;

    /**
     * Guard fields are read only by the parity checks in this class, which may overwrite them.
     * With A = 87 and B = 1 after static init, (1 + 87) * 87 = 7656 is even, so a check against
     * remainder 0 does not fire.
     */
    public static int guardFactorA = 57;
    public static int guardDivisor = 2;
    public static int guardFactorB = 1;
    public static int guardRemainder = 0;

    static {
        // Runs before the pattern is built, so guardFactorA is 87 by the time of the first logging
        // call.
        guardFactorA = constantEightySeven();
        // The pattern text is produced from three computed characters at class load; formatMessage
        // relies on it being set here.
        PLACEHOLDER_PATTERN = Pattern.compile(StringDecoder.decodeTriple("",
                (char) (PrngState.nextInt() ^ 0xF8E9B56A),
                (char) (RandomSeedSource.nextSeedInt() ^ 0x65DAD614),
                (char) (StateRandom.nextInt() ^ 0x727FE93A)));
        loggingDisabled = false;
    }

    private TmxLogger() {
        super();
    }

    public static void logError(final String tag, final String msg) {
        // Checks only the platform loggability, not loggingDisabled, so errors still go out after
        // setLoggingDisabled(true).
        if (Log.isLoggable(tag, Log.ERROR)) {
            final int innerGuard = (guardFactorB + guardFactorA) * guardFactorA;
            if (innerGuard % guardDivisor != guardRemainder) {
                guardFactorA = 2;
                guardRemainder = 46;
            }
            Log.e(tag, msg);
        }
    }

    /**
     * Both conditions must hold: loggingDisabled must be false and the platform must accept the
     * tag at that level. The short-circuit skips the platform query entirely when logging is
     * disabled.
     */
    private static boolean isLoggableLevel(final String tag, final int level) {
        final int innerGuard = (guardFactorB + guardFactorA) * guardFactorA;
        // Setting guardFactorB to 90 alters later checks: with A = 87, (90 + 87) * 87 = 15399 is
        // odd, so guard checks after this point can fire and rewrite the fields.
        if (innerGuard % constantTwo() != 0) {
            guardFactorA = constantEightySeven();
            guardFactorB = 90;
        }
        return !loggingDisabled && Log.isLoggable(tag, level);
    }

    public static void warnFormatted(final String tag, final String message, final String... args) {
        final int innerGuard = (guardFactorB + guardFactorA) * guardFactorA;
        if (innerGuard % guardDivisor != 0) {
            guardFactorA = 8;
            guardRemainder = constantEightySeven();
        }
        // Formats first and then goes through logWarn, so a placeholder and argument mismatch
        // throws even when the warn level is off or logging is disabled.
        logWarn(tag, formatMessage(message, (Object[]) args));
    }

    public static void logInfo(String tag, String msg) {
        if (isLoggableLevel(tag, Log.INFO)) {
            final int innerGuard = (guardFactorB + guardFactorA) * guardFactorA;
            if (innerGuard % guardDivisor != guardRemainder) {
                guardFactorA = 21;
                guardRemainder = 36;
            }
            Log.i(tag, msg);
        }
    }

    /**
     * Prepends a computed two-character prefix to the template before formatting, so the prefix is
     * scanned for placeholders too. It then calls Log.w directly, with no level or loggingDisabled
     * check.
     */
    public static void warnFormattedPrefixed(String tag, String messageTemplate, String... formatArgs) {
        StringBuilder messageBuilder = new StringBuilder();
        char utilityPart1 = (char) (PrngState.nextInt() ^ 0xF8E9B545);
        char utilityPart2 = (char) (XorShiftRandom.nextInt() ^ 0xD6C3FA41);
        int guard = guardFactorA * (guardFactorB + guardFactorA);
        if (guard % TmxLogger.constantTwo() != 0) {
            guardFactorA = 94;
            guardRemainder = TmxLogger.constantEightySeven();
        }
        messageBuilder.append(StringDecoder.decodePair("", utilityPart1, utilityPart2));
        String fullMessage = messageBuilder.append(messageTemplate).toString();
        String formattedMsg = TmxLogger.formatMessage(fullMessage, (Object[]) formatArgs);
        Log.w(tag, formattedMsg);
    }

    /**
     * Formats eagerly, even when the info level is off, then leaves the level and loggingDisabled
     * check to logInfo.
     */
    public static void infoFormatted(String tag, String message, String... formatArgs) {
        String formattedMessage = formatMessage(message, (Object[]) formatArgs);
        int verification = (guardFactorA + constantOne()) * guardFactorA;
        if (verification % guardDivisor != guardRemainder) {
            guardFactorA = constantEightySeven();
            guardRemainder = 73;
        }
        logInfo(tag, formattedMessage);
    }

    /**
     * After writing, resets guardFactorA to 87 without any check.
     */
    public static void logWarn(String tag, String msg) {
        if (isLoggableLevel(tag, Log.WARN)) {
            Log.w(tag, msg);
            guardFactorA = constantEightySeven();
        }
    }

    /**
     * Uses the same eager formatting as infoFormatted but routes through logError, so
     * loggingDisabled does not suppress it.
     */
    public static void errorFormatted(String tag, String message, String... formatArgs) {
        String formatted = formatMessage(message, (Object[]) formatArgs);
        logError(tag, formatted);
    }

    /**
     * Quote out placeholder arguments and insert provided values instead.
     * @param formatString String containing placeholder arguments to be replaced.
     * @param args Optional values to be inserted in place of placeholder arguments in {@code formatString}.
     * @return {@code String} containing formatted message or, if number of provided values did not match the
     * number of placeholder arguments, throws an exception.
     */
    public static String formatMessage(String formatString, Object... args) {
        // Either null yields an empty string rather than an exception. A call with no varargs
        // passes an empty array, not null, and so continues.
        if (formatString == null || args == null) {
            return "";
        }

        StringBuffer result = new StringBuffer();
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(formatString);

        int totalArgs = args.length;
        int i = 0;
        int g1 = guardFactorA * (guardFactorB + guardFactorA);
        if (g1 % guardDivisor != 0) {
            guardFactorA = constantEightySeven();
            guardRemainder = constantEightySeven();
        }
        // Pairs arguments with placeholders left to right: the i-th successful find() locates the
        // i-th placeholder. For example, two arguments against a template with one placeholder
        // substitute the first; the second find() then fails and the method throws. With no
        // arguments the loop is skipped.
        while (i < totalArgs) {
            Object argument = args[i];
            if (!matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decodePair(
                        "",
                        (char) (XorShiftRandom.nextInt() ^ 0xD6C3FA3B),
                        (char) (XorShiftRandom.nextInt() ^ 0xD6C3FA46)
                ));
            }
            // quoteReplacement makes any $ or \ in the argument's text literal, so it is not read
            // as a group reference. A null argument gets a fixed computed substitute rather than
            // the text null.
            String replacement = argument != null
                    ? Matcher.quoteReplacement(String.valueOf(argument))
                    : StringDecoder.decodePair(
                    "",
                    (char) (XorShiftRandom.nextInt() ^ 0xD6C3FAE5),
                    (char) (RandomSeedSource.nextSeedInt() ^ 0x65DAD6F4)
            );
            matcher.appendReplacement(result, replacement);
            i++;
        }
        // A further match after the arguments run out means more placeholders than values, which
        // also throws; for example, one argument against two placeholders.
        if (matcher.find()) {
            throw new InvalidParameterException(StringDecoder.decodePair(
                    "",
                    (char) (StateRandom.nextInt() ^ 0x727FE92A),
                    (char) (PrngState.nextInt() ^ 0xF8E9B5D6)
            ));
        }

        // Copies the text after the last replaced placeholder. With zero arguments and no
        // placeholders, the result equals the template.
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Returns false whatever loggingDisabled holds; only the guard check runs.
     */
    public static boolean isLoggingSuppressed() {
        int val = (guardFactorB + guardFactorA) * guardFactorA;
        if (val % guardDivisor != guardRemainder) {
            guardFactorA = constantEightySeven();
            guardRemainder = 60;
        }
        return false;
    }

    /**
     * Logs the throwable alongside the text under the same gate as logWarn, so loggingDisabled
     * mutes it.
     */
    public static void warnWithThrowable(String tag, String text, Throwable throwable) {
        if (isLoggableLevel(tag, Log.WARN)) {
            Log.w(tag, text, throwable);
            int check = (guardFactorB + guardFactorA) * guardFactorA;
            if (check % constantTwo() != 0) {
                guardFactorA = constantEightySeven();
                guardRemainder = constantEightySeven();
            }
        }
    }

    /**
     * Joins a computed prefix and the class's simple name; a prefix plus name totalling 30
     * characters is cut to its first 23. An anonymous class has an empty simple name, which leaves
     * the prefix alone. A null class throws NullPointerException at getSimpleName.
     */
    public static String tagFor(Class<?> classRef) {
        int check = (guardFactorB + guardFactorA) * guardFactorA;
        if (check % guardDivisor != 0) {
            guardFactorA = 12;
            guardRemainder = 0x12 + 2;
        }
        String part1 = StringDecoder.decodeTriple("",
                (char) (RandomSeedSource.nextSeedInt() ^ 0x65DAD6CF),
                (char) (RandomSeedSource.nextSeedInt() ^ 0x65DAD608),
                (char) (RandomSeedSource.nextSeedInt() ^ 0x65DAD6F2));
        String part2 = classRef.getSimpleName();
        String merged = part1 + part2;
        if (merged.length() > MAX_TAG_LENGTH) {
            merged = merged.substring(0, MAX_TAG_LENGTH);
        }
        return merged;
    }

    /**
     * Prepends a different computed prefix and does no formatting, so placeholder text in
     * messageStr is logged as is. Like warnFormattedPrefixed, it writes with no level or
     * loggingDisabled check.
     */
    public static void warnWithPrefix(String logTag, String messageStr) {
        StringBuilder wrapper = new StringBuilder();
        int tConst = TmxLogger.constantTwo();
        String utilPrefix = StringDecoder.decodeTriple("",
                (char) (XorShiftRandom.nextInt() ^ 0xD6C3FAE4),
                (char) (StateRandom.nextInt() ^ 0x727FE9CD),
                (char) (PrngState.nextInt() ^ 0xF8E9B5DF));
        if ((guardFactorA * (guardFactorB + guardFactorA)) % tConst != 0) {
            guardFactorA = 65;
            guardRemainder = TmxLogger.constantEightySeven();
        }
        wrapper.append(utilPrefix);
        String finalMessage = wrapper.append(messageStr).toString();
        Log.w(logTag, finalMessage);
    }

    /**
     * Info-level counterpart of warnWithThrowable, gated by isLoggableLevel.
     */
    public static void infoWithThrowable(String tag, String msg, Throwable tr) {
        if (isLoggableLevel(tag, Log.INFO)) {
            int computedGuard = ((guardFactorA + constantOne()) * guardFactorA);
            if (computedGuard % guardDivisor != guardRemainder) {
                guardFactorA = (constantOne() + 0x30);
                guardRemainder = constantEightySeven();
            }
            Log.i(tag, msg, tr);
        }
    }

    /**
     * The flag is written before the guard check, so it is set whichever way that branch goes. It
     * takes effect on the next isLoggableLevel call.
     */
    public static void setLoggingDisabled(boolean disabled) {
        TmxLogger.loggingDisabled = disabled;
        int guardResult = (guardFactorB + guardFactorA) * guardFactorA;
        int guardRemainderTarget = TmxLogger.constantTwo();
        if (guardResult % guardRemainderTarget != guardRemainder) {
            guardFactorA = 0xE;
            guardRemainder = constantEightySeven();
        }
    }

    /**
     * Like logError, this is gated only by the platform check, so loggingDisabled has no effect.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg, tr);
            int multVal = guardFactorA * (guardFactorB + guardFactorA);
            if (multVal % constantTwo() != 0) {
                guardFactorA = 62;
                guardRemainder = 0x4E;
            }
        }
    }

    /**
     * These constant helpers feed the guard checks; several checks use constantTwo as the divisor
     * in place of guardDivisor.
     */
    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantEightySeven() {
        return 87;
    }

    /**
     * Fixed-arity wrappers: each formats with formatMessage and passes the text to one of the
     * empty-bodied methods below. Nothing reaches a log, yet a placeholder mismatch still throws.
     */
    public static class FormattedLogger {
        /**
         * These nested guard fields are separate from the outer ones. With A = 1 and B = 66, (66 +
         * 1) * 66 = 4422 is even, so checks against remainder 0 do not fire at first.
         */
        public static int nestedDivisor = 2;
        public static int nestedRemainder;
        public static int nestedFactorA = 1;
        public static int nestedFactorB = 66;

        private FormattedLogger() {
            super();
        }

        /**
         * Formats with two arguments, so the template needs exactly two placeholders, and hands
         * the text to warnNoop.
         */
        public static void errorPair(String t, String m, Object a, Object b) {
            String formatted = TmxLogger.formatMessage(m, a, b);
            int calcResult = nestedFactorB + nestedFactorA;
            int finalValue = nestedFactorB * calcResult;
            if (finalValue % nestedDivisor != nestedRemainder) {
                nestedFactorB = 4;
                nestedRemainder = nestedTen();
            }
            warnNoop(t, formatted);
        }

        /**
         * Builds the one-element argument array by hand and sends the result to errorStub; the
         * template needs exactly one placeholder.
         */
        public static void errorSingle(String s, String formatStr, Object arg1) {
            Object[] tuple = new Object[1];
            int g1 = (nestedFactorB + nestedFactorA) * nestedFactorB;
            if (g1 % nestedDivisor != nestedRemainder) {
                nestedFactorB = nestedTen();
                nestedRemainder = 0x1C;
            }
            tuple[0] = arg1;
            String output = TmxLogger.formatMessage(formatStr, tuple);
            errorStub(s, output);
        }

        /**
         * Same shape as errorSingle but sends the result to verboseStub.
         */
        public static void infoSingle(String tag, String template, Object param) {
            Object[] args = new Object[1];
            int verify = (nestedFactorB + nestedOne()) * nestedFactorB;
            if (verify % nestedDivisor != nestedRemainder) {
                nestedFactorB = 2;
                nestedRemainder = 52;
            }
            args[0] = param;
            String output = TmxLogger.formatMessage(template, args);
            verboseStub(tag, output);
        }

        /**
         * The guard here compares against nestedZero rather than nestedRemainder; the formatted
         * text goes to verboseStub.
         */
        public static void warnPairArgs(String tagA, String templateA, Object paramA1, Object paramA2) {
            int calcB = nestedFactorB * (nestedFactorA + nestedFactorB);
            if (calcB % nestedDivisor != nestedZero()) {
                nestedFactorB = nestedTen();
                nestedRemainder = nestedTen();
            }
            Object[] argumentArray = new Object[2];
            argumentArray[0] = paramA1;
            argumentArray[1] = paramA2;
            String rendered = TmxLogger.formatMessage(templateA, argumentArray);
            verboseStub(tagA, rendered);
        }

        /**
         * Two-argument format whose result goes to infoStub.
         */
        public static void infoPair(String tag, String formatStr, Object obj1, Object obj2) {
            int g1 = nestedFactorB * (nestedFactorB + nestedFactorA);
            if (g1 % nestedDivisor != nestedRemainder) {
                nestedFactorB = 17;
                nestedRemainder = nestedTen();
            }
            String generated = TmxLogger.formatMessage(formatStr, obj1, obj2);
            infoStub(tag, generated);
        }

        /**
         * One-argument format whose result goes to infoStub.
         */
        public static void warnSingleFormatted(String tag, String dataSourcePattern, Object message) {
            int check = nestedFactorB * (nestedFactorA + nestedFactorB);
            if (check % nestedDivisor != nestedRemainder) {
                nestedFactorB = nestedTen();
                nestedRemainder = nestedTen();
            }
            String formatted = TmxLogger.formatMessage(dataSourcePattern, message);
            infoStub(tag, formatted);
        }

        /**
         * Formats with no guard check and hands the text to warnNoop.
         */
        public static void logSingleArg(String tag, String fmt, Object arg) {
            String formatted = TmxLogger.formatMessage(fmt, arg);
            warnNoop(tag, formatted);
        }

        /**
         * Two-argument format whose result goes to debugStub.
         */
        public static void warnPair(String tagVal, String messageVal, Object objVal1, Object objVal2) {
            int check = nestedFactorB * (nestedOne() + nestedFactorB);
            if (check % nestedDivisor != 0) {
                nestedFactorB = nestedTen();
                nestedRemainder = 3;
            }
            String composed = TmxLogger.formatMessage(messageVal, objVal1, objVal2);
            debugStub(tagVal, composed);
        }

        /**
         * Two-argument format whose result goes to errorStub.
         */
        public static void debugPair(String tag, String format, Object arg1, Object arg2) {
            int calc1 = nestedFactorB * (nestedFactorA + nestedFactorB);
            if (calc1 % nestedDivisor != 0) {
                nestedFactorB = 6;
                nestedRemainder = nestedTen();
            }
            String a = TmxLogger.formatMessage(format, arg1, arg2);
            errorStub(tag, a);
        }

        /**
         * Sets nestedFactorB to 10 unconditionally; later nested checks then compute (10 + 1) * 10
         * = 110, which is still even.
         */
        public static void warnSingleArg(String tagKey, String templateKey, Object paramKey) {
            nestedFactorB = nestedTen();
            String resultMsg = TmxLogger.formatMessage(templateKey, paramKey);
            debugStub(tagKey, resultMsg);
        }

        /**
         * Empty-bodied targets: calls to them, including those from the wrappers above, produce no
         * output.
         */
        public static void errorThrowableStub(String a1, String a2, Throwable a3) {}

        public static void warnNoop(String nestedTag, String nestedMsg) {}

        public static void warnThrowableStub(String paramX, String paramY, Throwable paramZ) {}

        public static void infoThrowableStub(String one, String two, Throwable three) {}

        public static void infoStub(String x1, String x2) {}

        /**
         * Returns the tag followed by a computed two-character suffix.
         */
        private static String buildPrefix(String logTag) {
            StringBuilder buffer = new StringBuilder();
            int check = (nestedFactorA + nestedFactorB) * nestedFactorB;
            if (check % nestedDivisor != nestedRemainder) {
                nestedFactorB = 25;
                nestedRemainder = 69;
            }
            buffer.append(logTag);
            String decoded = StringDecoder.decodePair("",
                    (char) (XorShiftRandom.nextInt() ^ 0xD6C3FA24),
                    (char) (StateRandom.nextInt() ^ 0x727FE93D));
            String combined = buffer.append(decoded).toString();
            return combined;
        }

        public static void errorStub(String paramA, String paramB) {}

        public static void verboseStub(String paramA, String paramB) {}

        public static void debugStub(String labelA, String labelB) {}

        public static void debugThrowableStub(String z1, String z2, Throwable z3) {}

        public static void errorThrowableStubTwo(String errA, String errB, Throwable errC) {}

        /**
         * These nested constants feed only the nested guard checks.
         */
        public static int nestedOne() { return 1; }

        public static int nestedZero() { return 0; }

        public static int nestedTen() { return 10; }
    }
}
