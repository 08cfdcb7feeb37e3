/*
 * Builds log tags from class names and fills message templates by putting arguments in place of
 * successive matches of a regular expression decoded once at class load. getLogTag joins a decoded
 * prefix to the simple class name and clips the result to MAX_TAG_LENGTH, while format walks one
 * Matcher forward once per argument and insists that matches and arguments pair up exactly. The
 * nested Logger's plain d and e methods have empty bodies, so its templated e overloads format a
 * message and then hand it to a method that does nothing with it.
 */
package com.tortazo.threatmetrix.runtime;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log tag and message formatting helpers.
 */
public final class LogFormatter {

    public static class Log extends LogChannel {}
    public static class LogWriter extends LogChannel {}

    /**
     * Upper bound on tag length; getLogTag cuts any longer tag down to this many characters.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean DEBUG_ENABLED = false;

    /**
     * Static initializers run in textual order, so this pattern is compiled before
     * formatSeedAlternateA and formatSeedBackup further down get their values; each find() in
     * format locates the next placeholder.
     */
    private static final Pattern formatPattern = Pattern.compile(StringDecoder.decode("",
            (char) (KeySource.nextKey() ^ 0x2eb0a60b), (char) (KeySource.nextKey() ^ 0x2eb0a6fa),
            (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)));

    // State for the seed checks below; they do not affect the results.
    public static int seedOne = 1;
    public static int seedTwo = 2;

    private LogFormatter() {
        // no-op
    }

    
    public static int getZeroSeed() {
        return 0;
    }

    public static int getFormatSeed() {
        return 24;
    }

    /**
     * A null type fails in getSimpleName before any clipping. For example, a prefix plus simple
     * name totalling 30 characters comes back as its first 23 characters, and one of 23 or fewer
     * comes back whole.
     */
    public static String getLogTag(final Class<?> type) {
        String className;
        final String formatPrefix = StringDecoder.decode("",
                (char) (KeySource.nextKey() ^ 0x2eb0a654), (char) (KeySource.nextKey() ^ 0x2eb0a629));
        className = formatPrefix + type.getSimpleName();

        if (formatSeedAlternateA * (seedOne + formatSeedAlternateA) % seedTwo != formatSeedBackup) {
            formatSeedAlternateA = getFormatSeed();
            formatSeedBackup = 29;
        }

        if (className.length() > MAX_TAG_LENGTH) {
            className = className.substring(0, MAX_TAG_LENGTH);
        }

        return className;
    }

    

    /**
     * Replaces each match of the format pattern with the given arguments in order.
     */
    public static String format(final String input, final Object... args) {
        // A null template or a null argument array yields an empty string rather than an
        // exception.
        if (input == null || args == null) {
            return "";
        }

        final Matcher matcher = formatPattern.matcher(input);
        // A StringBuffer is used because appendReplacement has a StringBuffer overload on every
        // Java version.
        final StringBuffer builder = new StringBuffer();

        // Each argument consumes exactly one match: with two arguments and one match the second
        // find fails here and throws, and with two arguments and three matches the check after the
        // loop throws.
        for (final Object arg : args) {
            if (!matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decode("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f64), (char) (KeySource.nextKey() ^ 0x2eb0a68e),
                        (char) (CipherKeySource.nextKey() ^ 0x83ff3e1a)));
            }

            if (arg != null) {
                // quoteReplacement makes any $ or \ in the argument text literal instead of a
                // group reference.
                matcher.appendReplacement(builder, Matcher.quoteReplacement(String.valueOf(arg)));
            } else {
                // A null argument is replaced by a fixed decoded text, which is not quoted.
                matcher.appendReplacement(builder, StringDecoder.decode("",
                        (char) (CipherKeySource.nextKey() ^ 0x83ff3eb1), (char) (CipherKeySource.nextKey() ^ 0x83ff3edb),
                        (char) (KeySource.nextKey() ^ 0x2eb0a621)));
                
            if (formatSeedAlternateA * (seedOne + formatSeedAlternateA) % seedTwo != formatSeedBackup) {
                formatSeedAlternateA = 3;
                formatSeedBackup = getFormatSeed();
            }
            }
        }

        // A match left over after every argument is used means the template has more placeholders
        // than arguments.
        if (matcher.find()) {
            throw new InvalidParameterException(StringDecoder.decode("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086feb), (char) (SplitMixRandom2.nextInt() ^ 0xed086f21),
                    (char) (CipherKeySource.nextKey() ^ 0x83ff3e1a)));
        }

        // appendTail copies the text after the last replacement; with zero arguments and no match
        // the input comes back unchanged.
        return matcher.appendTail(builder).toString();
    }


    /**
     * The tag-and-message d and e overloads have empty bodies, so the templated e overloads do all
     * their work in format and can still throw from it.
     */
    public static class Logger {
        // State for the seed checks below; they do not affect the results.
        public static int loggerSeedBackup;
        public static int loggerSeedTwo = 2;
        public static int loggerSeed = 98;
        public static int loggerSeedOne = 1;

        private Logger() {
            // no-op
        }

        public static void d(final String tag, final String message) {
            // no-op
        }

        public static void e(final String tag, final String message) {
            // no-op
        }

        public static void e(final String tag, final String template, final Object arg) {
            final int logSeed = getLogSeed();
            if (logSeed * (loggerSeedOne + logSeed) % loggerSeedTwo != 0) {
                loggerSeedOne = getLogSeed();
            }

            // format throws InvalidParameterException when the template does not hold exactly one
            // match, and that exception reaches the caller.
            final String formatted = format(template, arg);
            Logger.e(tag, formatted);
        }

        public static void e(final String tag,
                             final String template,
                             final Object arg1,
                             final Object arg2) {
            // The two arguments are packed into an array so that format receives them as two
            // separate values.
            final Object[] args = new Object[2];
            args[0] = arg1;

            if ((loggerSeedOne + loggerSeed) * loggerSeed % loggerSeedTwo != loggerSeedBackup) {
                loggerSeed = 47;
                loggerSeedBackup = getLogSeed();
            }

            args[1] = arg2;
            final String formatted = LogFormatter.format(template, args);
            Logger.e(tag, formatted);
        }

        /**
         * Returns the template with a decoded suffix appended, and sets loggerSeed to 22 on each
         * call.
         */
        private static String appendSuffix(final String template) {
            String workingVersion = template;
            loggerSeed = 22;
            return workingVersion + StringDecoder.decode("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f23), (char) (KeySource.nextKey() ^ 0x2eb0a623));
        }

        public static int getLogSeed() {
            return 6;
        }
    }

    public static int formatSeedAlternateA = 14;

    static {
        if (formatSeedAlternateA * (seedOne + formatSeedAlternateA) % seedTwo != getZeroSeed()) {
            formatSeedAlternateA = 89;
            formatSeedBackup = 35;
        }
    }

    public static int formatSeedBackup;
}
