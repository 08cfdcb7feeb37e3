/*
 * Writes Android log messages at info, debug, warning and error levels, and turns a string into a
 * CRC-32 hex code. Messages go out either through static methods that take only a message, or
 * through instances that put a fixed prefix in front and can time an interval. Every tag and fixed
 * piece of message text is built at run time by StringDecoder from character keys, and each key is
 * an int constant XORed with a value from one of the seed sources. Around the logging, most
 * methods run remainder checks on four public static fields that all methods and instances share.
 * These checks call static no-arg int getters found by reflection and, when a check fails, write
 * new values back into those fields. Instance timing needs startTimer before logElapsed, because
 * logElapsed subtracts the stored start time.
 */
package com.tortazo.threatmetrix.rl;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

/**
 * Instances hold only a prefix and a start time, while the four check fields below are static, so
 * a check run by one instance changes what later calls on any other instance, or on the static
 * methods, will see.
 */
public class TaggedLogger {
    /**
     * Set once during class initialization from two decoded keys; the logging methods below decode
     * their own tags into locals instead of reading this field.
     */
    private static final String tag;
    /**
     * Prepended as given to instance messages; a null prefix shows up as the text "null", both
     * through string concatenation and through StringBuilder.append.
     */
    private final String prefix;
    /**
     * Wall-clock milliseconds stored by startTimer; it stays 0 until then, so logElapsed called
     * first reports the milliseconds since the epoch.
     */
    private long startTime;

    // State for the opaque-predicate checks spread through this class
    public static int seedValue = 0x62;
    /**
     * While baseValue is 1 and modulus is 2 (nothing in this class reassigns them), (seed +
     * baseValue) * seed is a product of two consecutive ints. One of them is even, so the product
     * stays even even after overflow and its remainder mod 2 is 0 for any seed; for example, the
     * starting seed 98 gives 98 * 99 = 9702, remainder 0.
     */
    public static int baseValue = 0x01;
    public static int modulus = 2;
    /**
     * Starts at the int default 0, so comparing the zero remainder above against it gives false.
     * Once any method stores a nonzero value such as 71 or 95, those same comparisons turn true
     * until something writes 0 back.
     */
    public static int expectedResidue;

    static {
        // Any throwable from building the tag or from the check block is rethrown unchanged. The
        // JVM reports a non-Error one as ExceptionInInitializerError, and later uses of the class
        // then fail with NoClassDefFoundError.
        try {
            // Read before the check block and kept for the first tag key at the end, so the
            // reflective calls in between do not stand between this read and the tag.
            int tagSeed = SeedGenerator.getSeed();
            int seed = seedValue;
            // The field initializers run before this block, so the test sees seed 98 and base 1:
            // 98 * 99 = 9702 and 9702 % 2 is 0. The branch and all its reflective calls are
            // therefore skipped unless baseValue or modulus was changed first.
            if (seed * (baseValue + seed) % modulus != 0) {
                // Reflective calls to static int getters whose class and method names are decoded at runtime
                Method probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x42642381 ^ XorShiftSource.getSeed()), (char) (0x5529AEF0 ^ SeedGenerator.getSeed()), (char) (0x5529AE86 ^ SeedGenerator.getSeed())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB31 ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB9F ^ SeededRandomSource.getCachedRandom())));
                Integer result;
                try {
                    // Invoking with a null target suits only a static method. The result is cast
                    // to Integer and later unboxed, so a non-Integer result would throw
                    // ClassCastException and a null one NullPointerException.
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    // Unwrapping the reflection wrapper lets the getter's own exception reach the
                    // outer catch as it was thrown.
                    throw e.getCause();
                }
                int sum = result + baseValue;
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x4264236C ^ XorShiftSource.getSeed()), (char) (0x695BCB9C ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCB87 ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE82C ^ RandomSource.nextInt()), (char) (0x42642357 ^ XorShiftSource.getSeed())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // If the product of sum and the second getter's value leaves a remainder other
                // than expectedResidue, a third getter's value replaces seedValue and
                // expectedResidue becomes 99.
                if (sum * result % modulus != expectedResidue) {
                    probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x42642348 ^ XorShiftSource.getSeed()), (char) (0x5529AE33 ^ SeedGenerator.getSeed()), (char) (0x5529AE84 ^ SeedGenerator.getSeed())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE8B ^ SeedGenerator.getSeed()), (char) (0x5529AE8E ^ SeedGenerator.getSeed())));
                    try {
                        result = (Integer) probe.invoke(null, new Object[]{});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = result;
                    expectedResidue = 99;
                }
                // Whatever the test above decided, the branch goes on to overwrite seedValue and
                // expectedResidue from two more getters, so the values just set last only until
                // here.
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8D3 ^ RandomSource.nextInt()), (char) (0x695BCB96 ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x426423E5 ^ XorShiftSource.getSeed()), (char) (0x5529AE32 ^ SeedGenerator.getSeed()), (char) (0x42642351 ^ XorShiftSource.getSeed())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = result;
                probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE21 ^ SeedGenerator.getSeed()), (char) (0x695BCBCE ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB9F ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB92 ^ SeededRandomSource.getCachedRandom()), (char) (0x42642358 ^ XorShiftSource.getSeed())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedResidue = result;
            }
            // The first key uses the seed captured on entry, while the second reads XorShiftSource
            // at this point.
            tag = StringDecoder.decodeWithTwoKeys(
                "",
                (char) (0x5529AE89 ^ tagSeed),
                (char) (0x42642357 ^ XorShiftSource.getSeed())
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the prefix only; the start time keeps its default 0 until startTimer runs.
     */
    public TaggedLogger(String prefix) {
        this.prefix = prefix;
    }

    public static void logInfo(String message) {
        try {
            // Both tag keys are computed before the reflective call, so they use the seed values
            // as they stood on entry.
            char tagKey1 = (char) (0x695BCBF4 ^ SeededRandomSource.getCachedRandom());
            char tagKey2 = (char) (0x42642354 ^ XorShiftSource.getSeed());
            int seed = seedValue;
            int base = baseValue;
            // With the starting values this is 99 * 98 = 9702; the divisor comes from the getter
            // below.
            int product = (base + seed) * seed;
            Method probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x426423F9 ^ XorShiftSource.getSeed()), (char) (0x42642357 ^ XorShiftSource.getSeed())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x42642396 ^ XorShiftSource.getSeed()), (char) (0x5A3AE8B2 ^ RandomSource.nextInt()), (char) (0x695BCB9B ^ SeededRandomSource.getCachedRandom())));
            Integer result;
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A getter result of 0 would make the % throw ArithmeticException, which the catch
            // passes on unchanged. Otherwise a mismatch resets the fields to 97 and 71, and the
            // message is logged either way.
            if (product % result != expectedResidue) {
                seedValue = 97;
                expectedResidue = 71;
            }
            Log.i(StringDecoder.decodeWithTwoKeys("", tagKey1, tagKey2), message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs before any check, so the message is written even if a later reflective call throws;
     * that exception then leaves through the throws clause.
     */
    public static void logDebug(String message) throws Throwable {
        Log.d((StringDecoder.decodeWithThreeKeys("", (char) (0x5529AEFF ^ SeedGenerator.getSeed()), (char) (0x5A3AE84B ^ RandomSource.nextInt()), (char) (0x695BCB9D ^ SeededRandomSource.getCachedRandom()))), message);
        int seed = seedValue;
        // The remainder here is 0, so this test is true exactly when expectedResidue holds a
        // nonzero value left by another method, for example 71 after a reset in logInfo.
        if ((baseValue + seed) * seed % modulus != expectedResidue) {
            Method probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x42642375 ^ XorShiftSource.getSeed()), (char) (0x5529AE1B ^ SeedGenerator.getSeed()), (char) (0x5A3AE89D ^ RandomSource.nextInt())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEC6 ^ SeedGenerator.getSeed()), (char) (0x5A3AE89B ^ RandomSource.nextInt())));
            Integer result;
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = result;
            // With base 1 and modulus 2 this remainder is 0 for any value, so the two reflective
            // writes inside are skipped in that case.
            if (value * (baseValue + value) % modulus != 0) {
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8F9 ^ RandomSource.nextInt()), (char) (0x42642352 ^ XorShiftSource.getSeed())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x426423F7 ^ XorShiftSource.getSeed()), (char) (0x5A3AE89B ^ RandomSource.nextInt())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = result;
                probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE52 ^ SeedGenerator.getSeed()), (char) (0x5529AE7D ^ SeedGenerator.getSeed()), (char) (0x5A3AE89E ^ RandomSource.nextInt())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCBEC ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE844 ^ RandomSource.nextInt()), (char) (0x5529AE87 ^ SeedGenerator.getSeed())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedResidue = result;
            }
            // Whatever the inner branch did, the outer branch ends by setting seedValue to 23 and
            // expectedResidue to 0. The next call's test is then false again, since (1 + 23) * 23
            // = 552 is even, until another method stores a nonzero residue.
            seedValue = 0x17; // 23
            expectedResidue = 0x00;
        }
    }

    public static void logError(String message) {
        try {
            char tagKey1 = (char) (0x5A3AE854 ^ RandomSource.nextInt());
            char tagKey2 = (char) (0x426423B8 ^ XorShiftSource.getSeed());
            // The tag is decoded on entry, so the field changes made by the checks below cannot
            // affect the tag that is logged.
            String tag = StringDecoder.decodeWithThreeKeys("", tagKey1, tagKey2, (char) (0x695BCB9B ^ SeededRandomSource.getCachedRandom()));
            int seed = seedValue;
            Method probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE89A ^ RandomSource.nextInt()), (char) (0x695BCB9D ^ SeededRandomSource.getCachedRandom())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x42642337 ^ XorShiftSource.getSeed()), (char) (0x5A3AE80D ^ RandomSource.nextInt()), (char) (0x42642357 ^ XorShiftSource.getSeed())));
            Integer result;
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // No code here writes seedValue between the two reads, so both factors use the entry
            // seed; with seed 98 and a getter value r, this is (r + 98) * 98.
            int product = (result + seed) * seedValue;
            probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCB30 ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE86E ^ RandomSource.nextInt()), (char) (0x695BCB9B ^ SeededRandomSource.getCachedRandom())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE81A ^ RandomSource.nextInt()), (char) (0x42642394 ^ XorShiftSource.getSeed()), (char) (0x695BCB9E ^ SeededRandomSource.getCachedRandom())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A mismatch replaces seedValue and expectedResidue from two getters, and the second
            // check below then works with those new values.
            if (product % result != expectedResidue) {
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE830 ^ RandomSource.nextInt()), (char) (0x5529AE86 ^ SeedGenerator.getSeed())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEE4 ^ SeedGenerator.getSeed()), (char) (0x695BCB9F ^ SeededRandomSource.getCachedRandom())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = result;
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x42642328 ^ XorShiftSource.getSeed()), (char) (0x5A3AE89C ^ RandomSource.nextInt())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEB3 ^ SeedGenerator.getSeed()), (char) (0x695BCB98 ^ SeededRandomSource.getCachedRandom())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedResidue = result;
            }
            // This mixes the entry seed with the current seedValue, which the first branch may
            // have replaced; if it stored 5, the product is (98 + 1) * 5 = 495.
            int secondProduct = (seed + baseValue) * seedValue;
            probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8FB ^ RandomSource.nextInt()), (char) (0x5A3AE89E ^ RandomSource.nextInt())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEE7 ^ SeedGenerator.getSeed()), (char) (0x5A3AE89E ^ RandomSource.nextInt())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (secondProduct % result != expectedResidue) {
                probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x42642363 ^ XorShiftSource.getSeed()), (char) (0x5529AE15 ^ SeedGenerator.getSeed()), (char) (0x695BCB9B ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE833 ^ RandomSource.nextInt()), (char) (0x5A3AE859 ^ RandomSource.nextInt()), (char) (0x5A3AE899 ^ RandomSource.nextInt())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = result;
                // A mismatch in the second check stores a getter value as the seed and fixes the
                // residue at 3.
                expectedResidue = (3);
            }
            // The message is logged after both checks, whether or not either branch ran.
            Log.e(tag, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the logger, runs a check, then calls a no-arg instance method on it by reflection
     * before returning it. Any throwable is rethrown unchanged, so if that call fails, no logger
     * is returned.
     */
    public static TaggedLogger create(String prefix) {
        try {
            TaggedLogger logger = new TaggedLogger(prefix);
            int seed = seedValue;
            // As in logDebug, the remainder is 0, so this is true only when expectedResidue is
            // nonzero.
            if ((baseValue + seed) * seed % modulus != expectedResidue) {
                Method probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE8C ^ SeedGenerator.getSeed()), (char) (0x695BCB9E ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE71 ^ SeedGenerator.getSeed()), (char) (0x42642351 ^ XorShiftSource.getSeed())));
                Integer result;
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int value = result;
                // With base 1 and modulus 2 this remainder is 0 for any value, so the assignments
                // of 57 and 73 are skipped. In either case the lines after them overwrite
                // seedValue and set expectedResidue to 95.
                if (value * (baseValue + value) % modulus != 0) {
                    seedValue = (0x39); // 57
                    expectedResidue = (0x49);
                }
                probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE5B ^ SeedGenerator.getSeed()), (char) (0x4264232E ^ XorShiftSource.getSeed()), (char) (0x42642356 ^ XorShiftSource.getSeed())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x426423CB ^ XorShiftSource.getSeed()), (char) (0x4264232C ^ XorShiftSource.getSeed()), (char) (0x42642350 ^ XorShiftSource.getSeed())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedValue = result;
                expectedResidue = 95;
            }
            // Instance method on the new logger, looked up by a decoded name
            Method start = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEAF ^ SeedGenerator.getSeed()), (char) (0x5A3AE89B ^ RandomSource.nextInt())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE8A3 ^ RandomSource.nextInt()), (char) (0x5A3AE800 ^ RandomSource.nextInt()), (char) (0x5A3AE89B ^ RandomSource.nextInt())));
            try {
                // getMethod finds only public methods, inherited ones included; passing the logger
                // as the target runs the method on this instance.
                start.invoke(logger, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return logger;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hashes the bytes of the text in the platform's default charset, so the same string can give
     * different codes where defaults differ. A null text throws NullPointerException from
     * getBytes, and the catch passes it on unchanged.
     */
    public static String crc32Hex(String text) {
        try {
            CRC32 crc = new CRC32();
            byte[] bytes = text.getBytes();
            int seed = seedValue;
            int base = baseValue;
            int product = (base + seed) * seed;
            Method probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE830 ^ RandomSource.nextInt()), (char) (0x5529AE05 ^ SeedGenerator.getSeed()), (char) (0x42642357 ^ XorShiftSource.getSeed())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB17 ^ SeededRandomSource.getCachedRandom()), (char) (0x42642359 ^ XorShiftSource.getSeed())));
            Integer result;
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The divisor is the getter's value, and the residue is saved to a local so that the
            // inner test compares against the value seen here.
            int remainder = product % result;
            int residue = expectedResidue;
            if (remainder != residue) {
                int current = seedValue;
                // The left side is 0, so this inner test is true when the saved residue is
                // nonzero, and then two getters supply new field values.
                if ((baseValue + current) * current % modulus != residue) {
                    probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8B4 ^ RandomSource.nextInt()), (char) (0x42642354 ^ XorShiftSource.getSeed())))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCB80 ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB87 ^ SeededRandomSource.getCachedRandom()), (char) (0x42642352 ^ XorShiftSource.getSeed())));
                    try {
                        result = (Integer) probe.invoke(null, new Object[]{});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = result;
                    probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE851 ^ RandomSource.nextInt()), (char) (0x42642302 ^ XorShiftSource.getSeed()), (char) (0x5529AE87 ^ SeedGenerator.getSeed())))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCB0C ^ SeededRandomSource.getCachedRandom()), (char) (0x5529AEBD ^ SeedGenerator.getSeed()), (char) (0x5A3AE89E ^ RandomSource.nextInt())));
                    try {
                        result = (Integer) probe.invoke(null, new Object[]{});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedResidue = result;
                }
                // Whatever the inner branch did, the outer branch ends with seedValue 32 and
                // expectedResidue 60. Later tests that compare a zero remainder with
                // expectedResidue then take their branch until something stores 0 again.
                seedValue = (0x20);
                expectedResidue = 60;
            }
            // The check above never touches bytes or crc, so the hash depends only on the text.
            crc.update(bytes);
            // getValue keeps the CRC in the low 32 bits of a long. Casting to int keeps those
            // bits, and toHexString prints them as unsigned lowercase hex with no leading zeros.
            // For example, the CRC 0xCBF43926 of "123456789" gives "cbf43926", and a CRC of
            // 0x00000ABC gives "abc", so results run from one to eight characters.
            return Integer.toHexString((int) crc.getValue());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void logWarning(String message) {
        try {
            // The seed is read on entry and used with the getter's value rather than baseValue in
            // the parity test below.
            int seed = seedValue;
            Method probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE48 ^ SeedGenerator.getSeed()), (char) (0x5A3AE890 ^ RandomSource.nextInt())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE89D ^ RandomSource.nextInt()), (char) (0x5A3AE832 ^ RandomSource.nextInt()), (char) (0x5529AE87 ^ SeedGenerator.getSeed())));
            Integer result;
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = result;
            // seed * (value + seed) is odd only when seed is odd and value is even. With the
            // starting seed 98 the product is even for any value, so this branch is skipped.
            if (seed * (value + seed) % modulus != 0) {
                // Stored before the getter call, so the inner test sees (1 + 13) * 13 = 182, whose
                // remainder 0 is compared with the new residue; it is true when the getter
                // returned a nonzero value.
                seedValue = 0x0D; // 13
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x426423EA ^ XorShiftSource.getSeed()), (char) (0x695BCB9A ^ SeededRandomSource.getCachedRandom())))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x4264234E ^ XorShiftSource.getSeed()), (char) (0x695BCB8F ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE89B ^ RandomSource.nextInt())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The chained assignment puts the getter's value into both the field and the local
                // used by the inner test.
                int residue = expectedResidue = result;
                int current = seedValue;
                if ((baseValue + current) * current % modulus != residue) {
                    probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8E0 ^ RandomSource.nextInt()), (char) (0x5529AE86 ^ SeedGenerator.getSeed())))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x4264232E ^ XorShiftSource.getSeed()), (char) (0x695BCB9E ^ SeededRandomSource.getCachedRandom())));
                    try {
                        result = (Integer) probe.invoke(null, new Object[]{});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedValue = result;
                    expectedResidue = (0x34);
                }
            }
            // The tag is decoded only after the checks, just before the message is logged at warn
            // level.
            String tag = StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE2D ^ SeedGenerator.getSeed()), (char) (0x42642357 ^ XorShiftSource.getSeed()));
            Log.w(tag, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Public static no-arg int getters, so each can be found with getMethod and called with
     * invoke(null), and its boxed result fits the Integer casts used throughout.
     */
    public static int getZero() { return 0; }
    public static int getFive() { return 5; }
    public static int getOne() { return 1; }
    public static int getTwo() { return 2; }

    public void logElapsed() throws Throwable {
        // Elapsed time is taken first, so the reflective calls below are not counted in it.
        long elapsed = System.currentTimeMillis() - startTime;
        String tag = StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE22 ^ SeedGenerator.getSeed()), (char) (0x695BCB5B ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB9A ^ SeededRandomSource.getCachedRandom()));
        StringBuilder sb = new StringBuilder().append(prefix)
                .append(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE04 ^ SeedGenerator.getSeed()), (char) (0x5529AE8F ^ SeedGenerator.getSeed()))).append(elapsed);
        // Computed before the checks and used only for the suffix appended at the end.
        int suffixKey = 0x426423C3 ^ XorShiftSource.getSeed();
        int seed = seedValue;
        // With base 1 and modulus 2 this is 0 (9702 % 2 for seed 98), and it is compared directly
        // with the getter's value rather than with expectedResidue.
        int residue = (baseValue + seed) * seed % modulus;
        Method probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE9F ^ SeedGenerator.getSeed()), (char) (0x5529AE87 ^ SeedGenerator.getSeed())))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB88 ^ SeededRandomSource.getCachedRandom()), (char) (0x42642352 ^ XorShiftSource.getSeed())));
        Integer result;
        try {
            result = (Integer) probe.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        if (residue != result) {
            probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE8B9 ^ RandomSource.nextInt()), (char) (0x5A3AE860 ^ RandomSource.nextInt()), (char) (0x5529AE81 ^ SeedGenerator.getSeed())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5A3AE84D ^ RandomSource.nextInt()), (char) (0x695BCB22 ^ SeededRandomSource.getCachedRandom()), (char) (0x42642351 ^ XorShiftSource.getSeed())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedValue = result;
            probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x695BCBB6 ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE874 ^ RandomSource.nextInt()), (char) (0x42642356 ^ XorShiftSource.getSeed())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEA0 ^ SeedGenerator.getSeed()), (char) (0x5529AE83 ^ SeedGenerator.getSeed())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedResidue = result;
            int current = seedValue;
            // This remainder is 0 for any current while base is 1 and modulus 2, so storing 35 and
            // the residue getter's value are skipped in that case.
            if (current * (baseValue + current) % modulus != 0) {
                seedValue = (0x23); // 35
                probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x426423CC ^ XorShiftSource.getSeed()), (char) (0x5529AE8F ^ SeedGenerator.getSeed())))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB1A ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB9E ^ SeededRandomSource.getCachedRandom())));
                try {
                    result = (Integer) probe.invoke(null, new Object[]{});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedResidue = result;
            }
        }
        // The builder already holds the prefix, a decoded separator and the elapsed count; the
        // decoded suffix goes last. With prefix "load", separator s and 250 ms, the text is "load"
        // + s + "250" + suffix.
        Log.d(tag, sb.append(StringDecoder.decodeWithTwoKeys("", (char) suffixKey, (char) (0x5A3AE89C ^ RandomSource.nextInt()))).toString());
    }

    /**
     * No checks and no catch: the message is prefix plus a decoded separator plus the message, and
     * a null message shows up as "null".
     */
    public void warn(String message) {
        Log.w(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE81D ^ RandomSource.nextInt()), (char) (0x42642354 ^ XorShiftSource.getSeed())),
                prefix + StringDecoder.decodeWithThreeKeys("", (char) (0x695BCB24 ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE8BF ^ RandomSource.nextInt()), (char) (0x5A3AE898 ^ RandomSource.nextInt())) + message);
    }

    public void startTimer() throws Throwable {
        // The time is read on entry but stored only after the check block, so the start mark
        // reflects when the call began rather than when the reflective calls finished.
        long now = System.currentTimeMillis();
        int seed = seedValue;
        Method probe;
        Integer result;
        // As in logDebug, the left side is 0, so this is true only while expectedResidue is
        // nonzero.
        if ((baseValue + seed) * seed % modulus != expectedResidue) {
            probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x42642314 ^ XorShiftSource.getSeed()), (char) (0x5529AE8F ^ SeedGenerator.getSeed())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5A3AE8A8 ^ RandomSource.nextInt()), (char) (0x5529AE81 ^ SeedGenerator.getSeed())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedValue = result;
            probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AE87 ^ SeedGenerator.getSeed()), (char) (0x42642359 ^ XorShiftSource.getSeed())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x4264237F ^ XorShiftSource.getSeed()), (char) (0x695BCB97 ^ SeededRandomSource.getCachedRandom())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedResidue = result;
        }
        startTime = now;
        String tag = StringDecoder.decodeWithTwoKeys("", (char) (0x695BCB89 ^ SeededRandomSource.getCachedRandom()), (char) (0x5A3AE890 ^ RandomSource.nextInt()));
        StringBuilder sb = new StringBuilder();
        String name = this.prefix;
        int current = seedValue;
        // With seed 98 this is 99 * 98 = 9702; a getter result of 0 would make the % below throw
        // ArithmeticException.
        int product = (baseValue + current) * current;
        probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x426423C8 ^ XorShiftSource.getSeed()), (char) (0x5A3AE83C ^ RandomSource.nextInt()), (char) (0x5A3AE899 ^ RandomSource.nextInt())))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x42642304 ^ XorShiftSource.getSeed()), (char) (0x695BCB96 ^ SeededRandomSource.getCachedRandom())));
        try {
            result = (Integer) probe.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch resets the fields to 95 and 0; after that, the remainder test at the top of
        // this method is false again.
        if (product % result != expectedResidue) {
            seedValue = (0x5F); // 95
            expectedResidue = (0x00);
        }
        // The logged text holds only the prefix and a decoded piece; it carries no time value.
        Log.d(tag, sb.append(name).append(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCBE4 ^ SeededRandomSource.getCachedRandom()), (char) (0x5529AE83 ^ SeedGenerator.getSeed()))).toString());
    }

    /**
     * Same pattern as warn, at error level, with its own decoded tag and separator.
     */
    public void error(String message) {
        Log.e(StringDecoder.decodeWithTwoKeys("", (char) (0x695BCBCF ^ SeededRandomSource.getCachedRandom()), (char) (0x695BCB99 ^ SeededRandomSource.getCachedRandom())),
                prefix + StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE06 ^ SeedGenerator.getSeed()), (char) (0x5A3AE84D ^ RandomSource.nextInt()), (char) (0x5529AE81 ^ SeedGenerator.getSeed())) + message);
    }

    public void info(String message) throws Throwable {
        // The tag's first key is computed on entry, before any field changes below.
        char tagKey = (char) (0x5A3AE803 ^ RandomSource.nextInt());
        int seed = seedValue;
        Method probe;
        Integer result;
        // While base is 1 and modulus 2 this remainder is 0 for any seed, so the two getter writes
        // inside are skipped.
        if (seed * (baseValue + seed) % modulus != 0) {
            probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE5C ^ SeedGenerator.getSeed()), (char) (0x5529AE77 ^ SeedGenerator.getSeed()), (char) (0x42642351 ^ XorShiftSource.getSeed())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEE7 ^ SeedGenerator.getSeed()), (char) (0x5529AE86 ^ SeedGenerator.getSeed())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            seedValue = result;
            probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE51 ^ SeedGenerator.getSeed()), (char) (0x695BCB9A ^ SeededRandomSource.getCachedRandom()), (char) (0x5529AE85 ^ SeedGenerator.getSeed())))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE77 ^ SeedGenerator.getSeed()), (char) (0x5A3AE8A6 ^ RandomSource.nextInt()), (char) (0x5529AE84 ^ SeedGenerator.getSeed())));
            try {
                result = (Integer) probe.invoke(null, new Object[]{});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            expectedResidue = result;
        }
        // Read before the reflective calls and used only for the tag's second key at the end.
        int tagSeed = XorShiftSource.getSeed();
        probe = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE03 ^ SeedGenerator.getSeed()), (char) (0x5A3AE8E5 ^ RandomSource.nextInt()), (char) (0x695BCB9D ^ SeededRandomSource.getCachedRandom())))
                .getMethod(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AE59 ^ SeedGenerator.getSeed()), (char) (0x4264236B ^ XorShiftSource.getSeed()), (char) (0x42642357 ^ XorShiftSource.getSeed())));
        try {
            result = (Integer) probe.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int sum = result + baseValue;
        probe = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AED5 ^ SeedGenerator.getSeed()), (char) (0x5A3AE898 ^ RandomSource.nextInt())))
                .getMethod(StringDecoder.decodeWithTwoKeys("", (char) (0x5529AEE6 ^ SeedGenerator.getSeed()), (char) (0x5529AE8F ^ SeedGenerator.getSeed())));
        try {
            result = (Integer) probe.invoke(null, new Object[]{});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A mismatch sets seedValue to 35 and expectedResidue to 81; the message is logged either
        // way.
        if (sum * result % modulus != expectedResidue) {
            seedValue = (0x23); // 35
            expectedResidue = 81;
        }
        // The message is prefix, a decoded separator and the caller's text, so a null prefix or
        // message shows up as "null".
        Log.i(StringDecoder.decodeWithTwoKeys("", tagKey, (char) (0x42642359 ^ tagSeed)),
                prefix + StringDecoder.decodeWithThreeKeys("", (char) (0x42642303 ^ XorShiftSource.getSeed()), (char) (0x5529AE09 ^ SeedGenerator.getSeed()), (char) (0x5529AE82 ^ SeedGenerator.getSeed())) + message);
    }

    public void debug(String message) {
        // Same pattern as warn and error, at debug level, with no checks.
        Log.d(StringDecoder.decodeWithThreeKeys("", (char) (0x5529AEFD ^ SeedGenerator.getSeed()), (char) (0x42642360 ^ XorShiftSource.getSeed()), (char) (0x695BCB9F ^ SeededRandomSource.getCachedRandom())),
                prefix + StringDecoder.decodeWithTwoKeys("", (char) (0x426423A5 ^ XorShiftSource.getSeed()), (char) (0x5529AE86 ^ SeedGenerator.getSeed())) + message);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so no check happens at run time and the original throwable is thrown
        // as it is. T is inferred as RuntimeException, so callers need no throws clause, and the
        // RuntimeException return type lets them write throw in front so the compiler treats
        // control as ending there.
        throw (T) thrown;
    }
}
