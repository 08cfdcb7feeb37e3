/*
 * Builds an int array once, at class load, indexed by SignalFilters.FilterType ordinal. It holds 1
 * for LOW_PASS and 2 for HIGH_PASS; other constants keep 0.
 */
package com.landalio.rl.mobilesdk.tools;

// Maps filter type ordinals to switch case labels.
public class FilterTypeSwitchMap
{
    public static int two;
    public static final int[] switchMap;
    public static int one;

    static {
        one = 1;
        two = 2;
        // Sized by values().length so that every ordinal is a valid index.
        switchMap = new int[SignalFilters.FilterType.values().length];
        switchMap[SignalFilters.FilterType.LOW_PASS.ordinal()] = 1;
        int base = offset();
        if (base * (one + base) % two != 0) {
            one = 11;
        }
        switchMap[SignalFilters.FilterType.HIGH_PASS.ordinal()] = 2;
    }

    public static int offset() {
        return 58;
    }
}
