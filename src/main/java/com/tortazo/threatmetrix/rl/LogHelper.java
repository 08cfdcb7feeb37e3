package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.runtime.LogChannel;
import com.tortazo.threatmetrix.runtime.Logger;

/** The rl package's log calls, with the runtime Logger's tags. */
public final class LogHelper extends LogChannel {

    public static class DebugLog extends LogChannel {}

    private LogHelper() {
    }

    public static String tagFor(Class<?> callerClass) {
        return Logger.tagFor(callerClass);
    }
}
