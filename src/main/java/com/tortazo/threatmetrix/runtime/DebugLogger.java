package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Logging helper with a message prefix and timing measurements.
 */
public class DebugLogger {

    // State of the integrity checks that every method runs before logging
    public static int seedA = 1, seedB, seedC, seedD;

    /**
     * Assigned exactly once, at the end of the static block, from two chars whose generator calls
     * run before that block's second check.
     */
    private static final String logTag;
    /**
     * Wall-clock milliseconds, set by markStart and subtracted in logElapsed. It stays 0 until
     * markStart runs, so calling logElapsed first reports the whole time since the epoch.
     */
    private long startTime;
    /**
     * Concatenated ahead of a decoded separator in the instance logging methods. A null prefix
     * appears as the text null.
     */
    private final String prefix;

    static {
        // The whole block runs inside one try, so any failure goes through rethrow, including
        // causes unwrapped from reflective calls. A throwable that escapes a static initializer
        // surfaces as ExceptionInInitializerError, unless it is already an Error. In either case
        // the class cannot be used afterwards.
        try {
            seedC = 86;
            // seedB has to be set before any % seedB, because at its default of 0 every check
            // would throw ArithmeticException. Worked example: seedA = 1 and seedC = 86 give (1 +
            // 86) * 86 = 7482, and 7482 % 2 = 0.
            seedB = 2;
            int seedCLocal = seedC;
            // With the values just assigned, the left side is 0 and seedD is still 0, so this
            // branch is skipped during class initialisation.
            if ((seedA + seedCLocal) * seedCLocal % seedB != seedD) {
                seedC = 63;
                // The class and method names are decoded from generator-derived chars. getMethod
                // finds public methods only. Invoking with a null target needs a static method,
                // otherwise NullPointerException follows.
                Method check = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a63c), (char) (SeededMixer.nextValue() ^ 0x83ff3ee0),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a624)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f35), (char) (SplitMixRandom2.nextInt() ^ 0xed086f88),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)));
                Object[] noArgs = new Object[0];
                try {
                    // invoke boxes an int return value as an Integer. The cast or the unboxing
                    // throws if the invoked method returns null or a value of another type.
                    seedD = (Integer) check.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    // Unwrapping the InvocationTargetException means the outer catch rethrows the
                    // exception the invoked method itself threw, not the reflection wrapper.
                    throw e.getCause();
                }
            }
            // The two tag chars are taken before the check below. If the generators return a
            // different value on each call, moving these lines would change the chars.
            char tagFirst = (char) (SplitMixRandom2.nextInt() ^ 0xed086fb6);
            int tagSecond = SeedProvider.getSeed() ^ 0x2eb0a629;
            int seedCCurrent = seedC;
            int seedACurrent = seedA;
            // Built from the locals read before the reflective call. With the starting values it
            // is 87 * 86 = 7482.
            int product = (seedACurrent + seedCCurrent) * seedCCurrent;
            Method check = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e67), (char) (SeedProvider.getSeed() ^ 0x2eb0a6e5),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)))
                    .getMethod(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a626),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor comes from the reflective call, and a value of 0 makes the % below throw
            // ArithmeticException. Java's % takes the sign of the dividend, so with the positive
            // 7482 the remainder is never negative.
            int divisor = (Integer) result;
            int remainder = product % divisor;
            // A mismatch with seedD overwrites both seedC and seedD with constants and makes no
            // further call.
            if (remainder != seedD) {
                seedC = 75;
                seedD = 28;
            }
            // logTag is final, so this is its only assignment. If anything above throws, the catch
            // rethrows and class initialisation fails.
            logTag = StringDecoder2.decodeString("", tagFirst, (char) tagSecond);
        } catch (Throwable thrown) {
            // rethrow never returns. The throw in front of it only tells the compiler that the
            // block ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the prefix and nothing else. startTime stays 0 and no start-up call is made, unlike
     * create.
     */
    public DebugLogger(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Logs msg at debug level under a three-char decoded tag after two seed checks. Any failure,
     * checked or unchecked, leaves through rethrow, so this method needs no throws clause.
     */
    public static void logDebug(String msg) {
        try {
            int seedCLocal = seedC;
            Method check = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a688), (char) (SplitMixRandom2.nextInt() ^ 0xed086f15),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fbb)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f1b), (char) (SeededMixer.nextValue() ^ 0x83ff3edc),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // This check puts the reflected Integer where seedA usually goes: seedC * (result +
            // seedC) % seedB. A nonzero result reloads seedC reflectively and then sets seedA to
            // 90.
            if (seedCLocal * (((Integer) result).intValue() + seedCLocal) % seedB != 0) {
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8faf),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbc),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb8)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedC = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // 90 is even, so afterwards the parity check depends on seedC alone. For example,
                // seedC = 3 gives 3 * 93 = 279, and 279 % 2 = 1, a mismatch.
                seedA = 90;
            }
            // Only the first tag char is taken here, between the two checks. The other two are
            // fetched at the Log.d call, so the tag mixes values fetched at different points in
            // the sequence.
            char tagFirst = (char) (SeededMixer.nextValue() ^ 0x83ff3e5b);
            int seedCCurrent = seedC;
            // seedC is read again because the branch above may have replaced it. On a mismatch,
            // seedC is reloaded first and then seedA, each from its own reflective call.
            if (seedCCurrent * (seedA + seedCCurrent) % seedB != 0) {
                Method reseedC = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a62f),
                        (char) (0xa55e8fb8 ^ SeedSequence.getResult())))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8feb),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e1d)));
                Object[] reseedCArgs = new Object[0];
                try {
                    seedC = (Integer) reseedC.invoke(null, reseedCArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method reseedA = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6cf),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbf)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e00), (char) (SeededMixer.nextValue() ^ 0x83ff3e72),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e19)));
                Object[] reseedAArgs = new Object[0];
                try {
                    seedA = (Integer) reseedA.invoke(null, reseedAArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // The tag is decoded before Log.d runs, so if decoding throws, nothing is logged.
            android.util.Log.d(StringDecoder2.decodeKeyed("", tagFirst, (char) (SeededMixer.nextValue() ^ 0x83ff3e78),
                    (char) (0xa55e8fbc ^ SeedSequence.getResult())), msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs at error level. The tag is decoded between its two checks, and msg is written last.
     */
    public static void logError(String msg) {
        try {
            int seedCLocal = seedC;
            // With seedA = 1 and seedC = 86, 86 * 87 = 7482 is even, so the branch is skipped. A
            // mismatch sets seedC to 39 and then loads seedD reflectively.
            if (seedCLocal * (seedA + seedCLocal) % seedB != 0) {
                seedC = 39;
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3ebb),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb9)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8faf),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f55),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbd)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedD = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            String tag = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a619),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a623));
            Method check = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a684), (char) (SplitMixRandom2.nextInt() ^ 0xed086f68),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8fdb), (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            // Here the reflected value takes seedC's place: value * (seedA + value) % seedB. For
            // example, value = 2 and seedA = 1 give 2 * 3 = 6, and 6 % 2 = 0, so nothing changes.
            if (value * (seedA + value) % seedB != 0) {
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086fa9),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb8)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6dc), (char) (SeedProvider.getSeed() ^ 0x2eb0a60a),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbf)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedC = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // seedD becomes 17 only after seedC is reloaded. Checks elsewhere that compare
                // with seedD then test against 17 until something reassigns it.
                seedD = 17;
            }
            android.util.Log.e(tag, msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * s is encoded with the platform default charset, so non-ASCII input can hash differently on
     * different platforms. A null s throws NullPointerException before any check runs.
     */
    public static String crc32Hex(String s) throws Throwable {
        CRC32 c = new CRC32();
        byte[] b = s.getBytes();
        int seedCLocal = seedC;
        int seedALocal = seedA;
        int sum = seedCLocal + seedALocal;
        if ((seedALocal + seedCLocal) * seedCLocal % seedB != 0) {
            seedC = 19;
            seedD = 15;
        }
        // Built from the locals, so the seedC reassignment just above does not affect it. With the
        // starting values it is 86 * 87 = 7482.
        int product = seedCLocal * sum;
        Method check = Class.forName(StringDecoder2.decodeKeyed("",
                (char) (SeededMixer.nextValue() ^ 0x83ff3ea8), (char) (SeedSequence.getResult() ^ 0xa55e8ff5),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f75)))
                .getMethod(StringDecoder2.decodeKeyed("",
                (char) (SeedSequence.getResult() ^ 0xa55e8fde),
                (char) (SeedSequence.getResult() ^ 0xa55e8f15),
                (char) (SeedSequence.getResult() ^ 0xa55e8fba)));
        Object[] noArgs = new Object[0];
        Object result;
        try {
            result = check.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A reflected 0 throws ArithmeticException. This method does not catch it and lets it
        // propagate through its throws Throwable clause.
        if (product % ((Integer) result).intValue() != 0) {
            seedC = 37;
            seedD = 17;
        }
        // b is a local array that is never passed to the reflective call, so the checksum depends
        // on s alone.
        c.update(b);
        // getValue returns an unsigned 32-bit value in a long. Casting to int and formatting with
        // toHexString prints it as unsigned hex without leading zeros. For example, 0x0000abcd
        // becomes abcd, and an empty string, whose CRC32 is 0, gives 0.
        return Integer.toHexString((int) c.getValue());
    }

    /**
     * Returns a fixed number. It is public, static, takes no parameters and returns an int, the
     * shape that a reflective invoke with a null target can call and unbox.
     */
    public static int getEleven() {
        return 11;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Returns 2, the same number the static block stores in seedB.
     */
    public static int getTwo() {
        return 2;
    }

    /**
     * Info-level log under a three-char tag. The first two chars and the generator value for the
     * third are fetched before the checks, and the third is XORed only afterwards.
     */
    public static void logInfo(String msg) {
        try {
            char tagFirst = (char) (SeedSequence.getResult() ^ 0xa55e8f62);
            char tagSecond = (char) (SeedProvider.getSeed() ^ 0x2eb0a6b5);
            int mixerValue = SeededMixer.nextValue();
            int seedCLocal = seedC;
            int seedALocal = seedA;
            int seedBLocal = seedB;
            // remainder and the next condition compute the same value, because multiplication
            // commutes, so whenever the first branch runs the second runs too. For example, seedA
            // = 2 and seedC = 3 give 3 * 5 = 15, and 15 % 2 = 1, so both fire.
            int remainder = (seedCLocal + seedALocal) * seedCLocal % seedBLocal;
            if (seedCLocal * (seedALocal + seedCLocal) % seedBLocal != 0) {
                // The second branch then sets seedC to 9 and replaces seedA reflectively. seedA
                // keeps 51 only if that reflective call throws.
                seedC = 0;
                seedA = 51;
            }
            if (remainder != 0) {
                seedC = 9;
                Method reseed = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f05), (char) (SplitMixRandom2.nextInt() ^ 0xed086f46),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbc)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6ff),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6fa),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fba)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedA = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            char tagThird = (char) (mixerValue ^ 0x83ff3e1f);
            String tag = StringDecoder2.decodeKeyed("", tagFirst, tagSecond, tagThird);
            android.util.Log.i(tag, msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Warn-level log whose two-char tag is fetched between its checks. Its first check compares
     * with seedD rather than with 0.
     */
    public static void logWarn(String msg) {
        try {
            int seedCLocal = seedC;
            // With seedA = 1, seedC = 86 and seedD = 0, the left side is 7482 % 2 = 0 and matches.
            // A mismatch sets seedC to 61 and then reloads seedD reflectively.
            if ((seedA + seedCLocal) * seedCLocal % seedB != seedD) {
                seedC = 61;
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f54),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbc)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e82), (char) (SeededMixer.nextValue() ^ 0x83ff3efa),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a621)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedD = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            char tagFirst = (char) (SeedProvider.getSeed() ^ 0x2eb0a6b4);
            char tagSecond = (char) (SeedSequence.getResult() ^ 0xa55e8fbc);
            int seedCCurrent = seedC;
            Method check = Class.forName(StringDecoder2.decodeString("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f52), (char) (SplitMixRandom2.nextInt() ^ 0xed086f72)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086fa9), (char) (SeededMixer.nextValue() ^ 0x83ff3e18)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int sum = seedCCurrent + ((Integer) result).intValue();
            // sum uses the seedC snapshot, but the multiplier reads the field again after the
            // reflective call.
            int remainder = sum * seedC % seedB;
            // A mismatch only stores constants, and the log call below runs either way.
            if (remainder != seedD) {
                seedC = 72;
                seedD = 95;
            }
            android.util.Log.w(StringDecoder2.decodeString("", tagFirst, tagSecond), msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a logger and runs a start-up call on it reflectively.
     */
    public static DebugLogger create(String prefix) {
        // Any throwable, including one from the start-up call, leaves through rethrow, and the new
        // logger is then not returned.
        try {
            DebugLogger l = new DebugLogger(prefix);
            int seedCLocal = seedC;
            Method check = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f1a),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f7c)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a6f2), (char) (SeedProvider.getSeed() ^ 0x2eb0a624)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            int seedCCurrent = seedC;
            int seedBLocal = seedB;
            // remainder combines the seedC snapshot with the reflected value, multiplies by seedC
            // as read after the call, and is later compared with seedD as read before the first
            // branch.
            int remainder = (seedCLocal + value) * seedCCurrent % seedBLocal;
            int seedDLocal = seedD;
            // A mismatch sets seedC to 31 and seedD to 69, but the next test still compares
            // against the snapshot seedDLocal, not the new 69.
            if ((seedA + seedCCurrent) * seedCCurrent % seedBLocal != seedDLocal) {
                seedC = 31;
                seedD = 69;
            }
            if (remainder != seedDLocal) {
                // On a mismatch, seedC is reloaded first and then seedD, each from its own
                // reflective call.
                Method reseedC = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f60), (char) (SplitMixRandom2.nextInt() ^ 0xed086fb2),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a626)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fbf),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f52), (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)));
                Object[] reseedCArgs = new Object[0];
                try {
                    seedC = (Integer) reseedC.invoke(null, reseedCArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method reseedD = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fb1),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f7c)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f4a),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a689),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a625)));
                Object[] reseedDArgs = new Object[0];
                try {
                    seedD = (Integer) reseedD.invoke(null, reseedDArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // This method is invoked on the new instance l instead of a null target, and only
            // after both checks. It must be public to be found by getMethod. If it is an instance
            // method, l must belong to its declaring class, or invoke throws
            // IllegalArgumentException.
            Method startUp = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e65), (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f09),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f7d)));
            Object[] startUpArgs = new Object[0];
            try {
                startUp.invoke(l, startUpArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return l;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs the prefix, a three-char separator and msg at warn level. Unlike the static methods, it
     * declares throws Throwable and lets failures propagate directly.
     */
    public void warnPrefixed(String msg) throws Throwable {
        char tagFirst = (char) (SeedSequence.getResult() ^ 0xa55e8f02);
        char tagSecond = (char) (SeedSequence.getResult() ^ 0xa55e8fe8);
        char tagThird = (char) (SplitMixRandom2.nextInt() ^ 0xed086f76);
        int seedCLocal = seedC;
        int seedALocal = seedA;
        int seedBLocal = seedB;
        int remainder = (seedCLocal + seedALocal) * seedCLocal % seedBLocal;
        // This condition computes the same value as remainder. The first branch compares it with
        // seedD and the second with 0, so when seedD is 0 and the value is 1, both branches run.
        if ((seedALocal + seedCLocal) * seedCLocal % seedBLocal != seedD) {
            Method reseed = Class.forName(StringDecoder2.decodeString("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086fd6), (char) (0xed086f76 ^ SplitMixRandom2.nextInt())))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a6a0), (char) (SeededMixer.nextValue() ^ 0x83ff3e1b)));
            Object[] reseedArgs = new Object[0];
            try {
                seedC = (Integer) reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // seedD becomes 96 only after seedC is reloaded. If the next branch also runs, it
            // replaces seedD again from its own reflective call.
            seedD = 96;
        }
        if (remainder != 0) {
            seedC = 44;
            Method reseed = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086fe7), (char) (SeedProvider.getSeed() ^ 0x2eb0a6cc),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e18)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8fe1),
                    (char) (SeedSequence.getResult() ^ 0xa55e8f5f),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a621)));
            Object[] reseedArgs = new Object[0];
            try {
                seedD = (Integer) reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // String concatenation turns a null prefix or msg into the text null rather than throwing.
        android.util.Log.w(StringDecoder2.decodeKeyed("", tagFirst, tagSecond, tagThird),
                prefix + StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3ef1),
                (char) (SeedSequence.getResult() ^ 0xa55e8f97), (char) (SeedProvider.getSeed() ^ 0x2eb0a627))
                + msg);
    }

    /**
     * The message is logged first and the seed check runs afterwards, so the message is written
     * even if the check later throws.
     */
    public void errorPrefixed(String msg) throws Throwable {
        android.util.Log.e(StringDecoder2.decodeString("",
                (char) (SeedSequence.getResult() ^ 0xa55e8fd3),
                (char) (SeedSequence.getResult() ^ 0xa55e8fbe)),
                prefix + StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fc6),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)) + msg);
        int seedCLocal = seedC;
        if ((seedA + seedCLocal) * seedCLocal % seedB != seedD) {
            Method reseed = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a671), (char) (SeededMixer.nextValue() ^ 0x83ff3e79),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fb9)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086fed), (char) (SeedProvider.getSeed() ^ 0x2eb0a626),
                    (char) (0xa55e8fb9 ^ SeedSequence.getResult())));
            Object[] reseedArgs = new Object[0];
            try {
                seedC = (Integer) reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // seedD becomes 98 only after seedC is reloaded. If that call throws, seedD keeps its
            // old value.
            seedD = 98;
        }
    }

    /**
     * The first tag char comes from a generator call made before the check. The second is fetched
     * only at the log call.
     */
    public void infoPrefixed(String msg) throws Throwable {
        int tagFirst = SeedProvider.getSeed() ^ 0x2eb0a6dd;
        int seedCLocal = seedC;
        if ((seedA + seedCLocal) * seedCLocal % seedB != seedD) {
            Method reseed = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f04),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a627)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8fb2),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a651),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fba)));
            Object[] reseedArgs = new Object[0];
            try {
                seedC = (Integer) reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Same pattern as errorPrefixed, with 99: reload seedC, then fix seedD.
            seedD = 99;
        }
        android.util.Log.i(StringDecoder2.decodeString("", (char) tagFirst, (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)),
                prefix + StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086ffe),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)) + msg);
    }

    /**
     * Debug-level prefixed log, wrapped like the static methods, so failures leave through rethrow
     * rather than a throws clause.
     */
    public void debugPrefixed(String msg) {
        try {
            char tagFirst = (char) (SeededMixer.nextValue() ^ 0x83ff3e99);
            char tagSecond = (char) (SeedProvider.getSeed() ^ 0x2eb0a640);
            int seed = SeedProvider.getSeed();
            int tagThird = seed ^ 0x2eb0a621;
            int seedCLocal = seedC;
            Method check = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8fa9),
                    (char) (SeedSequence.getResult() ^ 0xa55e8f54), (char) (SplitMixRandom2.nextInt() ^ 0xed086f72)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e85), (char) (SeedProvider.getSeed() ^ 0x2eb0a696),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)));
            Object[] noArgs = new Object[0];
            Object result;
            try {
                result = check.invoke(null, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The left side adds the seedC snapshot to the reflected value and multiplies by the
            // current seedC field. A mismatch with seedD sets seedC to 43 and reloads seedD.
            if ((seedCLocal + ((Integer) result).intValue()) * seedC % seedB != seedD) {
                seedC = 43;
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a6b6), (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086fec),
                        (char) (SeedSequence.getResult() ^ 0xa55e8fab),
                        (char) (0xed086f77 ^ SplitMixRandom2.nextInt())));
                Object[] reseedArgs = new Object[0];
                try {
                    seedD = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // The tag is decoded before the second check, so nothing that check's branch does can
            // change it.
            String tag = StringDecoder2.decodeKeyed("", tagFirst, tagSecond, (char) tagThird);
            StringBuilder builder = new StringBuilder();
            int seedCCurrent = seedC;
            // Uses the usual (seedA + seedC) * seedC form. A mismatch reloads seedC and then
            // seedD.
            if ((seedA + seedCCurrent) * seedCCurrent % seedB != seedD) {
                Method reseedC = Class.forName(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8fff),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f76)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e15), (char) (SeededMixer.nextValue() ^ 0x83ff3e17)));
                Object[] reseedCArgs = new Object[0];
                try {
                    seedC = (Integer) reseedC.invoke(null, reseedCArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method reseedD = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e6f), (char) (SplitMixRandom2.nextInt() ^ 0xed086f6d),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8f9a),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a625)));
                Object[] reseedDArgs = new Object[0];
                try {
                    seedD = (Integer) reseedD.invoke(null, reseedDArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // The builder holds the prefix, a three-char decoded separator and msg. A null prefix
            // or msg is appended as the text null.
            builder.append(prefix)
                    .append(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f48),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e34),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fbb)))
                    .append(msg);
            android.util.Log.d(tag, builder.toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * startTime is stamped before the checks and the log line, so the time they take counts toward
     * the next logElapsed result.
     */
    public void markStart() throws Throwable {
        startTime = System.currentTimeMillis();
        int seedCLocal = seedC;
        int product = (seedA + seedCLocal) * seedCLocal;
        Method check = Class.forName(StringDecoder2.decodeKeyed("",
                (char) (SeedSequence.getResult() ^ 0xa55e8f15), (char) (SeededMixer.nextValue() ^ 0x83ff3e0c),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)))
                .getMethod(StringDecoder2.decodeKeyed("",
                (char) (SeededMixer.nextValue() ^ 0x83ff3ec9), (char) (SplitMixRandom2.nextInt() ^ 0xed086f06),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)));
        Object[] noArgs = new Object[0];
        Object result;
        try {
            result = check.invoke(null, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // product uses seedA and seedC as read before the reflective call. A zero result throws
        // ArithmeticException, which propagates because this method is not wrapped.
        if (product % ((Integer) result).intValue() != seedD) {
            seedC = 44;
            Method reseed = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3ec8), (char) (SeededMixer.nextValue() ^ 0x83ff3ed4),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a655), (char) (SplitMixRandom2.nextInt() ^ 0xed086f27),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a620)));
            Object[] reseedArgs = new Object[0];
            try {
                seedD = (Integer) reseed.invoke(null, reseedArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        // The start message is only the prefix plus a decoded suffix and carries no timing value.
        android.util.Log.d(StringDecoder2.decodeString("",
                (char) (SeedSequence.getResult() ^ 0xa55e8f7c), (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)),
                prefix + StringDecoder2.decodeKeyed("",
                (char) (SeedProvider.getSeed() ^ 0x2eb0a66a), (char) (SeededMixer.nextValue() ^ 0x83ff3e64),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a622)));
        int seedCCurrent = seedC;
        // seedC is read again because the first branch may have set it to 44. A mismatch reloads
        // seedC and then seedD.
        if ((seedA + seedCCurrent) * seedCCurrent % seedB != seedD) {
            Method reseedC = Class.forName(StringDecoder2.decodeKeyed("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3eda), (char) (SeedProvider.getSeed() ^ 0x2eb0a6f7),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1a)))
                    .getMethod(StringDecoder2.decodeString("", (char) (SeededMixer.nextValue() ^ 0x83ff3e22),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e19)));
            Object[] reseedCArgs = new Object[0];
            try {
                seedC = (Integer) reseedC.invoke(null, reseedCArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Method reseedD = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a655),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fbf)))
                    .getMethod(StringDecoder2.decodeKeyed("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a65f), (char) (SeededMixer.nextValue() ^ 0x83ff3e24),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a625)));
            Object[] reseedDArgs = new Object[0];
            try {
                seedD = (Integer) reseedD.invoke(null, reseedDArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    /**
     * Log timing metrics for an operation.
     */
    public void logElapsed() {
        try {
            // elapsed is computed first, so the reflective checks below are not counted.
            // currentTimeMillis follows the wall clock, so a clock change can make the result
            // negative or too large.
            long elapsed = System.currentTimeMillis() - startTime;
            String tag = StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f71),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1c));
            StringBuilder builder = new StringBuilder();
            int seedCLocal = seedC;
            if (seedCLocal * (seedA + seedCLocal) % seedB != 0) {
                Method reseedC = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3edb),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a66c),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a620)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086fd8),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a625)));
                Object[] reseedCArgs = new Object[0];
                try {
                    seedC = (Integer) reseedC.invoke(null, reseedCArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Method reseedD = Class.forName(StringDecoder2.decodeString("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f94),
                        (char) (SeedProvider.getSeed() ^ 0x2eb0a622)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e22), (char) (SeededMixer.nextValue() ^ 0x83ff3e1b)));
                Object[] reseedDArgs = new Object[0];
                try {
                    seedD = (Integer) reseedD.invoke(null, reseedDArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // message is the same StringBuilder as builder, because append returns its receiver.
            // The elapsed figure and the suffix are appended to it later.
            StringBuilder message = builder.append(prefix)
                    .append(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f14),
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a623)));
            Method first = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8fb3),
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e1d)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a630),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fb9)));
            Object[] firstArgs = new Object[0];
            Object firstResult;
            try {
                firstResult = first.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Two reflected Integers feed (first + seedA) * second % seedB. For example, first =
            // 1, seedA = 1 and second = 3 give 2 * 3 = 6, and 6 % 2 = 0.
            int sum = (Integer) firstResult + seedA;
            Method second = Class.forName(StringDecoder2.decodeString("",
                    (char) (SeedProvider.getSeed() ^ 0x2eb0a62a),
                    (char) (SeedSequence.getResult() ^ 0xa55e8fba)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (SeedSequence.getResult() ^ 0xa55e8f4b),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)));
            Object[] secondArgs = new Object[0];
            Object secondResult;
            try {
                secondResult = second.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int factor = (Integer) secondResult;
            // A mismatch with seedD sets seedC to 82 and reloads seedD. The log call below runs
            // whether or not the branch is taken.
            if (sum * factor % seedB != seedD) {
                seedC = 82;
                Method reseed = Class.forName(StringDecoder2.decodeString("",
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f07),
                        (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SeedSequence.getResult() ^ 0xa55e8f09),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f19),
                        (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)));
                Object[] reseedArgs = new Object[0];
                try {
                    seedD = (Integer) reseed.invoke(null, reseedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // The final text is the prefix, a decoded separator, the elapsed milliseconds in
            // decimal and a decoded suffix. For example, an elapsed time of 250 is appended as
            // 250.
            android.util.Log.d(tag,
                    message.append(elapsed)
                    .append(StringDecoder2.decodeKeyed("",
                    (char) (SeededMixer.nextValue() ^ 0x83ff3e40),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f17),
                    (char) (SplitMixRandom2.nextInt() ^ 0xed086f72))).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. Because T is
        // inferred as an unchecked type at each call site, checked exceptions pass through without
        // a throws clause.
        throw (T) thrown;
    }
}
