package com.tortazo.threatmetrix.runtime;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlaggedValues {
    private static AtomicBoolean flag = new AtomicBoolean(false);
    public static int divisor = 2;
    public static int increment = 1;
    public static int limit = 69;
    public static int checksum = 0;

    private FlaggedValues() {
    }

    public static int ninetyNine() {
        return 99;
    }

    public static void dbAction() {
        AtomicBoolean currentFlag = flag;
        int testval = (increment + limit) * limit;
        if (testval % divisor != checksum) {
            FlaggedValues.limit = ninetyNine();
            FlaggedValues.checksum = ninetyNine();
        }
        currentFlag.set(true);
    }

    /**
     * Get a stored flag value, with an extra bit set once dbAction has run.
     * @param flagValue a value used to figure out which flag value to return
     * @return the flag value
     */
    public static Long getFlaggedValue(int flagValue) {
        long value = NativeAuthBridge.getInstance().getTamperCode(flagValue);
        int tempvar1 = (increment + FlaggedValues.limit) * FlaggedValues.limit;
        if (tempvar1 % divisor != checksum) {
            FlaggedValues.limit = 75;
            FlaggedValues.checksum = 70;
        }

        return flag.get() ? value | 1L << 41
                : value;
    }

}
