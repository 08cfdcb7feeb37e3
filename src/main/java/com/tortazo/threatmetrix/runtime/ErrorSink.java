/*
 * Provides ignoreError, which takes any Throwable and does nothing with it.
 */
package com.tortazo.threatmetrix.runtime;

public class ErrorSink {

    public static int flagOne = 1, flagTwo = 2, flagThree = 26;

    public static void ignoreError(Throwable throwable) {
    }
}
