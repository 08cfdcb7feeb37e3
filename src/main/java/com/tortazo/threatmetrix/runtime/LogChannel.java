package com.tortazo.threatmetrix.runtime;

import android.util.Log;

/**
 * The log calls shared by the SDK's logger classes and their nested channels (Logger, LogFormatter,
 * MessageLog, TmxLogger, LogHelper). Each call takes a tag, a message with "{}" placeholders and the
 * values for them; a trailing Throwable is logged with its stack trace.
 */
public class LogChannel {
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;

    protected LogChannel() {
    }

    static void print(int level, String tag, String msg, Object... args) {
        if (!Log.isLoggable(tag, level)) {
            return;
        }
        int count = args == null ? 0 : args.length;
        Throwable cause = null;
        if (count > 0 && args[count - 1] instanceof Throwable) {
            cause = (Throwable) args[--count];
        }
        StringBuilder text = new StringBuilder();
        String rest = String.valueOf(msg);
        for (int i = 0; i < count; i++) {
            int at = rest.indexOf("{}");
            if (at < 0) {
                text.append(rest).append(' ').append(args[i]);
                rest = "";
            } else {
                text.append(rest, 0, at).append(args[i]);
                rest = rest.substring(at + 2);
            }
        }
        text.append(rest);
        if (cause != null) {
            text.append('\n').append(Log.getStackTraceString(cause));
        }
        Log.println(level, tag, text.toString());
    }

    public static void d(String tag, String msg, Object... args) { print(DEBUG, tag, msg, args); }

    public static void i(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void w(String tag, String msg, Object... args) { print(WARN, tag, msg, args); }

    public static void e(String tag, String msg, Object... args) { print(ERROR, tag, msg, args); }

    public static void debug(String tag, String msg, Object... args) { print(DEBUG, tag, msg, args); }

    public static void info(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void warn(String tag, String msg, Object... args) { print(WARN, tag, msg, args); }

    public static void error(String tag, String msg, Object... args) { print(ERROR, tag, msg, args); }

    public static void log(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void write(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void writeWithCause(String tag, String msg, Object... args) { print(ERROR, tag, msg, args); }

    public static void logDetail(String tag, String msg, Object... args) { print(DEBUG, tag, msg, args); }

    public static void logFormatted(String tag, String msg, Object... args) { print(WARN, tag, msg, args); }

    public static void logWithCause(String tag, String msg, Object... args) { print(ERROR, tag, msg, args); }

    public static void logTagged(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void logDebug(String tag, String msg, Object... args) { print(DEBUG, tag, msg, args); }

    public static void logVerbose(String tag, String msg, Object... args) { print(VERBOSE, tag, msg, args); }

    public static void logInfo(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void logWarning(String tag, String msg, Object... args) { print(WARN, tag, msg, args); }

    public static void logMessage(String tag, String msg, Object... args) { print(INFO, tag, msg, args); }

    public static void logValue(String tag, String msg, Object... args) { print(DEBUG, tag, msg, args); }

    public static void logException(String tag, String msg, Object... args) { print(ERROR, tag, msg, args); }
}
