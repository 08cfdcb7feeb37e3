/*
 * Encrypts and decrypts byte arrays, or wraps an input stream for decryption, with javax.crypto
 * using the key and IV the caller supplies. The key algorithm and cipher transformation names are
 * built at run time by StringDecoder from values of SeedGenerator, RandomSource, XorShiftSource
 * and SeededRandomSource XORed with constants. Each public method also runs parity checks over the
 * static fields seed, base, modulus and checksum, some mixed with integers returned by static
 * no-argument methods looked up by reflection. A failing check rewrites seed and checksum, so one
 * call can change what the next call's checks see. Every Throwable leaves through sneakyThrow
 * unchanged.
 */
package com.tortazo.threatmetrix.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    /**
     * Shared mutable state read by the checks in decrypt, decryptStream and encrypt; the starting
     * values satisfy (base + seed) * seed % modulus == checksum, since (1 + 99) * 99 = 9900 is
     * even and 9900 % 2 = 0.
     */
    public static int seed = 99;
    public static int modulus = 2;
    public static int base = 1;
    public static int checksum = 0;


    /**
     * Has the shape the reflective lookups require: static, no parameters, and an int result that
     * Method.invoke boxes to Integer.
     */
    public static int one() {
        return 1;
    }

    public static int eightyThree() {
        return 83;
    }


    /**
     * Decrypt a string of bytes with a key and init vector.
     *
     * @param data The data to decrypt.
     * @param key The key to use to decrypt the data.
     * @param iv The init vector to use to decrypt the data.
     */
    public static byte[] decrypt(byte[] data, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
                   InvalidKeyException, InvalidAlgorithmParameterException,
                   IllegalBlockSizeException, BadPaddingException {
        // Any Throwable raised inside, including checked cipher exceptions and causes unwrapped
        // from reflective calls, is rethrown by sneakyThrow with its original type.
        try {
            byte[] cipherText;

            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // The SecretKeySpec algorithm name depends on what SeedGenerator.getSeed and
            // RandomSource.nextInt return at this moment, since their results are XORed with
            // constants to form StringDecoder's key characters.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae11), (char)(RandomSource.nextInt() ^ 0x5a3ae8d1), (char)(RandomSource.nextInt() ^ 0x5a3ae89e)));

            // Integrity check; its inputs come from encoded static accessors invoked by reflection.
            int variable1 = seed;
            // Class.forName and getMethod with no parameter types locate a public static
            // no-argument method; a missing class or method throws, and that exception propagates
            // through the outer catch.
            Method tempvarMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423c8), (char)(SeedGenerator.getSeed() ^ 0x5529ae13), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423a1), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb99)));
            Object tempvar;
            try {
                tempvar = tempvarMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ex) {
                // Unwraps the invoked method's own exception so it propagates instead of the
                // reflection wrapper.
                throw ex.getCause();
            }
            // With seed 99 the product is even when the result is odd, e.g. 99 * (1 + 99) = 9900,
            // and odd when it is even, e.g. 99 * (0 + 99) = 9801; int overflow keeps the parity,
            // and the cast throws ClassCastException if the result is not an Integer.
            int dependentCheck = variable1 * (((Integer) tempvar).intValue() + variable1);

            // While base is 1 this multiplies two consecutive integers, which is always even, so
            // with modulus 2 the remainder is 0 and the branch runs only when checksum has been
            // set to something other than 0.
            int v2base = (base + seed) * seed;
            if (v2base % modulus != checksum) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423cf), (char)(SeedGenerator.getSeed() ^ 0x5529ae56), (char)(SeedGenerator.getSeed() ^ 0x5529ae86)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae7c), (char)(SeedGenerator.getSeed() ^ 0x5529aeb2), (char)(SeedGenerator.getSeed() ^ 0x5529ae84)));
                Object newSeed;
                try {
                    newSeed = seedMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) newSeed;
                // With modulus 2 the remainder is -1, 0 or 1, so once checksum is 46 this
                // comparison fails on every later call until checksum is reassigned.
                checksum = 46;
            }
            // An odd dependentCheck replaces both seed and checksum with values from two further
            // reflective calls, which changes the inputs of later checks here and in the other
            // methods.
            if (dependentCheck % modulus != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb89), (char)(RandomSource.nextInt() ^ 0x5a3ae89c)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae8d0), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb78), (char)(XorShiftSource.getSeed() ^ 0x42642355)));
                Object newSeed;
                try {
                    newSeed = seedMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) newSeed;
                Method checksumMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aeb2), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae80b), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb88), (char)(0x695bcb9a ^ SeededRandomSource.getCachedRandom())));
                Object newChecksum;
                try {
                    newChecksum = checksumMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                checksum = (Integer) newChecksum;
            }

            Cipher cipher;

            // init in DECRYPT_MODE with the IV, then doFinal processes all of data at once, so bad
            // padding or a wrong length surfaces as BadPaddingException or
            // IllegalBlockSizeException.
            cipher = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb16), (char)(SeedGenerator.getSeed() ^ 0x5529ae19), (char)(XorShiftSource.getSeed() ^ 0x42642350)));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
            cipherText = cipher.doFinal(data);

            return cipherText;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Create a decrypting input stream from a raw input stream.
     * 
     * @param rawIn The input stream that contains encrypted data to be read.
     * @param key The key to use to decrypt the data.
     * @param iv The init vector to use to decrypt the data.
     */
    public static InputStream decryptStream(InputStream rawIn, byte[] key, byte[] iv)
            throws IOException {
        try {
            Exception failure;

            // The labeled block lets a failure while building the IV or key spec jump past the
            // check and cipher creation with the exception kept in failure; success returns from
            // inside the block, so code after it runs only on failure.
            setup: {
                IvParameterSpec ivSpec;
                SecretKeySpec secretKeySpec;
                try {
                    ivSpec = new IvParameterSpec(iv);
                    secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb6b), (char)(SeedGenerator.getSeed() ^ 0x5529aece), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9d)));
                } catch (Exception ex) {
                    failure = ex;
                    break setup;
                }

                // Integrity check; its inputs come from encoded static accessors invoked by reflection.
                int variable1 = seed;
                // For example (1 + 99) * 99 % 2 = 0 matches the initial checksum 0, so the
                // reflective reset runs only after checksum becomes nonzero or base or modulus
                // change.
                int testval = (base + variable1) * variable1 % modulus;
                if (testval != checksum) {
                    // Reflection failures here are not caught by the inner catch blocks; they
                    // reach the outer catch and are rethrown unchanged.
                    Method seedMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb81), (char)(RandomSource.nextInt() ^ 0x5a3ae89e)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae71), (char)(SeedGenerator.getSeed() ^ 0x5529ae84)));
                    Object newSeed;
                    try {
                        newSeed = seedMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    seed = (Integer) newSeed;
                    Method checksumMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb08), (char)(SeedGenerator.getSeed() ^ 0x5529aecf), (char)(SeedGenerator.getSeed() ^ 0x5529ae80)))
                            .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae0f), (char)(SeedGenerator.getSeed() ^ 0x5529ae19), (char)(RandomSource.nextInt() ^ 0x5a3ae898)));
                    Object newChecksum;
                    try {
                        newChecksum = checksumMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    checksum = (Integer) newChecksum;
                }

                try {
                    // Exceptions from Cipher.getInstance or init are stored rather than thrown; on
                    // success the initialized cipher and rawIn go to DecryptingInputStream, and
                    // decryption happens as that stream is read.
                    Cipher cipher = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae2c), (char)(SeedGenerator.getSeed() ^ 0x5529ae7f), (char)(RandomSource.nextInt() ^ 0x5a3ae89d)));
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
                    return new DecryptingInputStream(rawIn, cipher);
                } catch (Exception ex) {
                    failure = ex;
                }
            }

            // Integrity check; its inputs come from encoded static accessors invoked by reflection.
            Method tempvarMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae72), (char)(SeedGenerator.getSeed() ^ 0x5529aece), (char)(RandomSource.nextInt() ^ 0x5a3ae89a)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae2c), (char)(RandomSource.nextInt() ^ 0x5a3ae861), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9a)));
            Object tempvarResult;
            try {
                tempvarResult = tempvarMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int tempvar = (Integer) tempvarResult;
            // tempvar * (base + tempvar) is again a product of consecutive integers while base is
            // 1, so the remainder is 0 for any returned value; if not, seed is replaced and
            // checksum set to 17, which no remainder mod 2 can equal.
            int checkmodulo2 = tempvar * (base + tempvar) % modulus;
            if (checkmodulo2 != 0) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae875), (char)(RandomSource.nextInt() ^ 0x5a3ae8bf), (char)(XorShiftSource.getSeed() ^ 0x42642357)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529aee6), (char)(RandomSource.nextInt() ^ 0x5a3ae890)));
                Object newSeed;
                try {
                    newSeed = seedMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                seed = (Integer) newSeed;
                checksum = 17;
            }
            // Only the stored failure's message is carried over; its type and stack trace are not
            // attached as a cause.
            throw new IOException(failure.getMessage());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Encrypt a string of bytes with a key and init vector.
     *
     * @param data The data to encrypt.
     * @param key The key to use to encrypt the data.
     * @param iv The init vector to use to encrypt the data.
     */
    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
                   InvalidKeyException, InvalidAlgorithmParameterException,
                   IllegalBlockSizeException, BadPaddingException {
        try {
            byte[] cipherText;

            // Integrity check; its inputs come from encoded static accessors invoked by reflection.
            Method tempvarMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae88), (char)(RandomSource.nextInt() ^ 0x5a3ae89d)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642348), (char)(RandomSource.nextInt() ^ 0x5a3ae8a0), (char)(SeedGenerator.getSeed() ^ 0x5529ae80)));
            Object tempvarResult;
            try {
                tempvarResult = tempvarMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            // testval = (result + base) * second result % modulus; e.g. results 3 and 5 give (3 +
            // 1) * 5 % 2 = 0, matching checksum 0, while 2 and 5 give 15 % 2 = 1 and enter the
            // branch.
            int tempvar = ((Integer) tempvarResult).intValue() + base;
            Method variableMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642311), (char)(SeedGenerator.getSeed() ^ 0x5529ae87)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae31), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb98)));
            Object variable;
            try {
                variable = variableMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            int testval = tempvar * ((Integer) variable).intValue() % modulus;
            if (testval != checksum) {
                int variable1 = seed;
                Method dependentMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SeedGenerator.getSeed() ^ 0x5529ae0b), (char)(XorShiftSource.getSeed() ^ 0x42642350)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcbab), (char)(RandomSource.nextInt() ^ 0x5a3ae89e)));
                Object dependentCheck;
                try {
                    dependentCheck = dependentMethod.invoke(null, new Object[0]);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                // With seed 99 an odd result gives an even sum and remainder 0, and an even result
                // gives remainder 1, which differs from checksum 0 and resets seed to 99 before a
                // new checksum is fetched.
                int checkmodulo2 = (variable1 + ((Integer) dependentCheck).intValue()) * seed % modulus;
                if (checkmodulo2 != checksum) {
                    seed = 99;
                    Method checksumMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftSource.getSeed() ^ 0x42642305), (char)(XorShiftSource.getSeed() ^ 0x42642371), (char)(SeedGenerator.getSeed() ^ 0x5529ae85)))
                            .getMethod(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423b4), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb9b)));
                    Object newChecksum;
                    try {
                        newChecksum = checksumMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    checksum = (Integer) newChecksum;
                }
                // Whichever inner path ran, the branch ends with seed 82 and checksum 97; no
                // remainder mod 2 equals 97, so later checks that compare against checksum fail
                // until it is reassigned.
                seed = 82;
                checksum = 97;
            }
            // The IV and key specs are built only after the check; doFinal in ENCRYPT_MODE
            // processes all of data at once and returns the ciphertext as a new array.
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithTwoKeys("", (char)(RandomSource.nextInt() ^ 0x5a3ae886), (char)(SeededRandomSource.getCachedRandom() ^ 0x695bcb99)));

            Cipher cipher;

            cipher = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftSource.getSeed() ^ 0x426423a7), (char)(SeedGenerator.getSeed() ^ 0x5529ae84)));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
            cipherText = cipher.doFinal(data);

            return cipherText;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
