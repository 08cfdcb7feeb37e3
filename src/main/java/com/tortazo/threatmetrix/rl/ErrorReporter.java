/*
 * Gathers distinct text fragments taken from SecurityException messages into a shared set guarded
 * by a single lock, and hands out copies of that set on request.
 */
package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.runtime.*;

import java.util.HashSet;
import java.util.Set;

public final class ErrorReporter {
    public static int guardCounter;
    private static final Object lock;
    public static int one;
    /**
     * Always read or written while holding lock, because recordSecurityError and getReportedErrors
     * may run on different threads.
     */
    private static Set<String> reportedErrors;
    private static final String securityTag;
    public static int two;

    static {
        guardCounter = 90;
        two = 2;
        one = 1;
        String decodeWithThreeKeys = StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642309), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbb9), (char) (SeedGenerator.getSeed() ^ 0x5529ae86));
        if (guardCounter * (one + guardCounter) % two != 0) {
            guardCounter = fiftySeven();
            one = fiftySeven();
        }
        securityTag = decodeWithThreeKeys;
        reportedErrors = new HashSet();
        lock = new Object();
    }

    private ErrorReporter() {
    }

    public static int fiftySeven() {
        return 57;
    }

    public static void recordSecurityError(Exception exc) {
        String substringBetween;
        // Only a SecurityException counts. The fragment between two decoded markers in its
        // toString() is kept, but only if TextUtils.hasText accepts it, and repeated fragments
        // collapse in the HashSet.
        if ((exc instanceof SecurityException) && TextUtils.hasText(substringBetween = TextUtils.substringBetween(exc.toString(), StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae891), (char) (XorShiftSource.getSeed() ^ 0x42642353)), StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae63), (char) (SeedGenerator.getSeed() ^ 0x5529ae05), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb98)), true))) {
            synchronized (lock) {
                reportedErrors.add(substringBetween);
            }
        }
    }

    public static Set<String> getReportedErrors() {
        // Copying under the lock gives the caller a snapshot that can be iterated without
        // synchronisation. With nothing recorded, the result is an empty new set.
        HashSet hashSet = new HashSet();
        synchronized (lock) {
            if (!reportedErrors.isEmpty()) {
                hashSet.addAll(reportedErrors);
            }
        }
        return hashSet;
    }
}
