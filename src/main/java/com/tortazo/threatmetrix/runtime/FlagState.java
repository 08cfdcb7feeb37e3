package com.tortazo.threatmetrix.runtime;

/** Auth module options taken from the profiling settings (AuthFlow) and read by the native bridge. */
public class FlagState {
    public static Integer flagCount = 0;
    public static Boolean flagOne = false;
    public static Boolean flagTwo = false;
    public static Boolean flagThree = false;
}
