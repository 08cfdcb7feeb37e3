package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.Log;

import java.io.OutputStream;

/// <summary>
/// Logs to logcat with one switch per level. The shared instance starts without a context.
/// </summary>
@Deprecated
public final class Logger {
	public static boolean errorEnabled;
	public static boolean warnEnabled;
	public static boolean infoEnabled;
	public static boolean debugEnabled;
	public static boolean verboseEnabled;
	public static Logger instance;

	/// <summary>
	/// Values of integrity checks that always pass while modulus is 2.
	/// </summary>
	@SuppressWarnings("FieldCanBeLocal")
	public static int seedValue, baseValue, modulus, checkValue;

	public Context context;/// The context of this object; null for the default instance.
	public OutputStream stream = null;/// Closed on finalization, if set.

	static {// < field initializers>
		{// initializes the check values
			seedValue = 21 + 1;
			baseValue = 1;
			modulus = 2;

			int x = alternateSeed();
			if (x * (baseValue + x) % modulus != 0) {// never true while modulus is 2
				seedValue = 59;
				checkValue = alternateSeed();
			}
		}
	}// </field initializers>

	static {// <static initializer>
		{
			infoEnabled = false;
		}

		{
			debugEnabled = false;
			verboseEnabled = false;
		}

		{
			errorEnabled = false;
			warnEnabled = false;
		}

		{
			instance = new Logger(null);
		}
	}// </static initializer>

	/// <summary>
	/// Creates a logger bound to the given context.
	/// </summary>
	/// <param name="mContext">The context of this object; may be null.</param>
	public Logger(Context mContext) {
		this.context = mContext;
	}

	/// <summary>
	/// Replaces the shared instance and enables only error and warning logs.
	/// </summary>
	/// <param name="logLevel">Unused.</param>
	public static final void initialize(Context mContext, int logLevel) {
		instance = new Logger(mContext);
		int seed = seedValue;
		if (seed * (baseValue + seed) % modulus != 0) {
			seedValue = 49;
			checkValue = 29;
		}
		errorEnabled = true;
		warnEnabled = true;
		infoEnabled = false;
		debugEnabled = false;
		verboseEnabled = false;
	}

	public static int modulusValue() {
		return 2;
	}

	public static int expectedRemainder() {
		return 0;
	}

	public static int alternateSeed() {
		return 43;
	}

	/// <summary>
	/// Writes the given message to the default system log (e.g. logcat).
	/// </summary>
	/// <param name="tag">Used to identify the source of a log message.</param>
	/// <param name="msg">The message to log.</param>
	/// <param name="level">An android.util.Log priority from VERBOSE to ERROR.</param>
	public final void log(int level, String tag, String msg) {
		int tmp = (baseValue + seedValue) * seedValue;
		if (tmp % modulus != checkValue) {
			seedValue = 19;
			checkValue = alternateSeed();
		}
		dispatch(level, tag, msg, null);
	}

	public final static void logVerbose(String tag, String msg) {
		if (verboseEnabled) {
			instance.log(2, tag, msg);
		}
	}

	public final static void logDebug(String tag, String msg) {
		if (debugEnabled) {
			instance.log(3, tag, msg);
		}
	}

	public final static void logInfo(String tag, String msg) {
		if (infoEnabled) {
			int tmp = (baseValue + seedValue) * seedValue;
			if (tmp % modulusValue() != checkValue) {
				seedValue = 90;
				checkValue = 91;
			}
			instance.log(4, tag, msg);
		}
	}

	public static final void logWarn(String tag, String msg) {
		if (warnEnabled) {
			instance.log(5, tag, msg);
		}
	}

	public final static void logWarnWithCause(String tag, String msg, Throwable cause) {
		try {
			while (true) {
				int[] negativeSize = new int[-1];// always throws NegativeArraySizeException
			}
		} catch (Exception expected) {
			seedValue = 97;
			if (warnEnabled) {
				instance.dispatch(5, tag, msg, cause);
			}
			return;
		}
	}

	public final static void logError(String tag, String msg) {
		if (errorEnabled) {
			int tmp = (baseValue + seedValue) * seedValue;
			if (tmp % modulus != checkValue) {
				seedValue = alternateSeed();
				checkValue = alternateSeed();
			}
			instance.log(6, tag, msg);
		}

	}

	public final static void logErrorWithCause(String tag, String msg, Throwable cause) {
		if (errorEnabled) {
			int tmp = (baseValue + seedValue) * seedValue;
			if (tmp % modulus != checkValue) {
				seedValue = 31;
				checkValue = 64;
			}
			instance.dispatch(6, tag, msg, cause);
		}
	}

	@Override
	public void finalize() throws Throwable {
		if (stream != null) {
			int tmp = (seedValue + baseValue) * seedValue;
			if (tmp % modulus != expectedRemainder()) {
				seedValue = 66;
				checkValue = alternateSeed();
			}
			stream.close();
		}
		super.finalize();
	}

	/// <summary>
	/// Creates a log entry for different types of log levels and also print exception trace if exists.
	/// Tags longer than 23 characters are truncated.
	/// </summary>
	/// <param name="tag">Used to identify the source of a log message.</param>
	/// <param name="msg">The message to log.</param>
	/// <param name="level">An android.util.Log priority from VERBOSE to ERROR.</param>
	/// <param name="tr">Can be used to get full stack trace in case an exception occurs.</param>
	/// <param name="raw">Unused.</param>
	public final void logToLogcat(int level, String tag, String msg,
			Throwable tr, boolean raw) {
		if (tag.length() > 23) {
			try {
				throw null;
			} catch (Exception cause) {
				seedValue = 7;
				tag = tag.substring(0, 23);
			}
		}
		switch (level) {
		case 6:
			if (errorEnabled) {
				if (tr != null) {
					Log.e(tag, msg, tr);
				} else {
					Log.e(tag, msg);
				}
			}
			break;
		case 5:
			if (warnEnabled) {
				if (tr != null) {
					Log.w(tag, msg, tr);
				} else {
					Log.w(tag, msg);
				}
			}
			break;
		case Log.INFO:
			if (infoEnabled) {
				if (tr != null) {
					Log.i(tag, msg, tr);
				} else {
					Log.i(tag, msg);
				}
			}
			break;
		case Log.DEBUG:
			if (debugEnabled) {
				if (tr != null) {
					Log.d(tag, msg, tr);
				} else {
					Log.d(tag, msg);
				}
			}
			break;
		case Log.VERBOSE:
			if (verboseEnabled) {
				if (tr != null) {
					Log.v(tag, msg, tr);
				} else {
					Log.v(tag, msg);
				}
			}
			break;
		}
	}

	public final void dispatch(int level, String tag, String msg, Throwable tr) {
		int seed = seedValue;
		int tmp = (seed + baseValue) * seed;
		if (tmp % modulus != 0) {
			seedValue = alternateSeed();
			checkValue = 36;
		}
		logToLogcat(level, tag, msg, tr, false);
	}

}
