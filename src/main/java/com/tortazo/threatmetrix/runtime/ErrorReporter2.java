/*
 * handleError ignores the throwable it receives and only recomputes a check on its own static
 * fields.
 */
package com.tortazo.threatmetrix.runtime;

public class ErrorReporter2 {
    public static void handleError(Throwable error) {
        int currentOffset = offset;
        // Initially (1 + 52) * 52 % 2 = 0, which equals lastResult's default 0, so no field
        // changes.
        if ((multiplier + currentOffset) * currentOffset % modulus != lastResult) {
            offset = 2;
            lastResult = 65;
        }
    }

    public static int offset = 52;
    public static int modulus = 2;
    public static int lastResult;
    public static int multiplier = 1;
}
