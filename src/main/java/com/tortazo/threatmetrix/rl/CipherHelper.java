/*
 * Encrypts and decrypts byte arrays, and wraps an input stream for decryption, with javax.crypto
 * and caller-supplied key and IV bytes. Algorithm names and transformation strings are built at
 * runtime by StringDecoder from chars made by XORing values from CharKeySource, CharMaskSource,
 * CharOffsetSource and CharSaltSource. Each method also runs arithmetic checks on the shared
 * public static fields, and calls static no-argument methods through reflection whose Integer
 * results can overwrite those fields, so one call's branches change the checks of later calls.
 * Every method rethrows failures through sneakyThrow, so checked exceptions pass through without
 * being wrapped.
 */
package com.tortazo.threatmetrix.rl;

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

public class CipherHelper {

    // State of the opaque predicates below
    public static int modulus = 2;
    /**
     * Left at the int default of 0 until a branch below stores a constant or a reflective result
     * in it; computed remainders are compared against it.
     */
    public static int expectedRemainder;
    /**
     * With increment 1, (increment + seed) * seed multiplies two consecutive ints, and that
     * product is even even after overflow, so modulo 2 it gives 0; for seed 55 that is 56 * 55 =
     * 3080, and 3080 % 2 = 0.
     */
    public static int increment = 1;
    /**
     * Read and overwritten by all three public methods, so its value depends on which calls ran
     * before and which branches they took.
     */
    public static int seed = 55;

    public static int constantOne()      { return 1;  }
    public static int constantThirteen() { return 13; }

    public static byte[] encryptBytes(byte[] data, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // The key algorithm name is decoded on each call rather than stored, so any failure in
            // the char sources surfaces here, before the cipher exists.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithTwoKeys("",
                    (char) (CharMaskSource.maskValue() ^ 0x9df2069c),
                    (char) (CharKeySource.keyValue() ^ 0x434634f4)));
            Cipher instance = Cipher.getInstance(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharOffsetSource.offsetValue() ^ 0xbb4a2f2),
                    (char) (CharMaskSource.maskValue() ^ 0x9df2062d)));
            // Mode 1 is Cipher.ENCRYPT_MODE; init fails here if the key length or IV does not suit
            // the decoded transformation.
            instance.init(1, secretKeySpec, ivParameterSpec);
            // The seed is read before the reflective call, so the sum below uses this value even
            // if the called method changes the field.
            int seedValue = CipherHelper.seed;

            Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x434634d5),
                    (char) (CharSaltSource.saltValue() ^ 0xabc28277)))
                    .getMethod(StringDecoder.decodeWithThreeKeys("",
                    (char) (CharOffsetSource.offsetValue() ^ 0xbb4a2be),
                    (char) (CharOffsetSource.offsetValue() ^ 0xbb4a203),
                    (char) (CharKeySource.keyValue() ^ 0x434634f0)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // The target's own exception is rethrown instead of the reflection wrapper, and
                // then leaves through sneakyThrow.
                throw e.getCause();
            }
            // Unboxing throws NullPointerException if the target returns null, and the cast throws
            // ClassCastException for a non-Integer result.
            int sum = seedValue + ((Integer) result).intValue();

            int currentSeed = CipherHelper.seed;
            int currentModulus = CipherHelper.modulus;
            // Example: seed 55 and a reflective result of 2 give sum 57; 57 * 55 = 3135, and 3135
            // % 2 = 1, which differs from the initial expectedRemainder of 0, so the branch runs.
            int remainder = sum * currentSeed % currentModulus;
            int currentRemainder = CipherHelper.expectedRemainder;
            if (remainder != currentRemainder) {
                // Both values written in this nested branch are replaced within the same outer
                // branch, seed at the next step and expectedRemainder after the second reflective
                // call.
                if ((increment + currentSeed) * currentSeed % currentModulus != currentRemainder) {
                    CipherHelper.seed = 49;
                    CipherHelper.expectedRemainder = 58;
                }
                CipherHelper.seed = 0;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeySource.keyValue() ^ 0x434634df),
                        (char) (CharMaskSource.maskValue() ^ 0x9df2062c)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeySource.keyValue() ^ 0x434634cc),
                        (char) (CharSaltSource.saltValue() ^ 0xabc28279)));
                Object[] remainderArgs = new Object[0];
                Object remainderResult;
                try {
                    remainderResult = remainderMethod.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A nonzero value stored here makes the first check in decryptStream fail on its
                // next call.
                CipherHelper.expectedRemainder = (Integer) remainderResult;
            }

            // The shared fields feed none of the cipher inputs, so the ciphertext depends only on
            // data, key, iv and the decoded names.
            return instance.doFinal(data);
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    public static InputStream decryptStream(InputStream inputStream, byte[] key, byte[] iv) throws IOException {
        try {
            IvParameterSpec ivParameterSpec;
            SecretKeySpec secretKeySpec;
            int keyMask;
            try {
                ivParameterSpec = new IvParameterSpec(iv);
                secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithTwoKeys("",
                        (char) (CharMaskSource.maskValue() ^ 0x9df206f6),
                        (char) (CharKeySource.keyValue() ^ 0x434634f4)));
                // Read inside the try so that a failure becomes an IOException; the value is kept
                // for the first transformation char below.
                keyMask = CharKeySource.keyValue();
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }

            int seedValue = CipherHelper.seed;
            // With the initial fields this is 56 * 55 % 2 = 0 against 0, so the branch is skipped;
            // it runs when an earlier call left expectedRemainder nonzero, such as 43 from the
            // later branch here.
            if ((increment + seedValue) * seedValue % modulus != expectedRemainder) {
                CipherHelper.seed = 67;
                Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharSaltSource.saltValue() ^ 0xabc282a2),
                        (char) (CharKeySource.keyValue() ^ 0x434634f4)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (CharSaltSource.saltValue() ^ 0xabc2823e),
                        (char) (CharKeySource.keyValue() ^ 0x434634b2),
                        (char) (CharKeySource.keyValue() ^ 0x434634f5)));
                Object[] args = new Object[0];
                Object result;
                try {
                    result = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = (Integer) result;
            }

            // The three transformation chars are gathered across separate steps; the third comes
            // from the mask value read below.
            char first = (char) (keyMask ^ 0x434634bb);
            char second;
            int maskValue;
            try {
                second = (char) (CharKeySource.keyValue() ^ 0x434634b2);
                maskValue = CharMaskSource.maskValue();
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }

            int currentSeed = CipherHelper.seed;
            // Unlike the check above, this compares with 0 and not with expectedRemainder, so only
            // seed, increment and modulus decide it.
            if (currentSeed * (increment + currentSeed) % modulus != 0) {
                Method method = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeySource.keyValue() ^ 0x4346344d),
                        (char) (CharOffsetSource.offsetValue() ^ 0xbb4a2ba)))
                        .getMethod(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeySource.keyValue() ^ 0x434634bc),
                        (char) (CharSaltSource.saltValue() ^ 0xabc28279)));
                Object[] args = new Object[0];
                Object result;
                try {
                    result = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CipherHelper.seed = (Integer) result;
                expectedRemainder = 43;
            }

            char third = (char) (maskValue ^ 0x9df20624);
            try {
                Cipher instance = Cipher.getInstance(StringDecoder.decodeWithThreeKeys("",
                        first, second, third));
                // Mode 2 is Cipher.DECRYPT_MODE; initializing before wrapping makes a bad key or
                // IV fail now as an IOException with only the message kept.
                instance.init(2, secretKeySpec, ivParameterSpec);
                return new ReflectiveAvailableStream(inputStream, instance);
            } catch (Exception e) {
                throw new IOException(e.getMessage());
            }
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    public static byte[] decryptBytes(byte[] data, byte[] key, byte[] iv)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decodeWithTwoKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x434634d5),
                    (char) (CharKeySource.keyValue() ^ 0x434634f2)));
            // The transformation is decoded before the state checks and only used once the cipher
            // is created at the end.
            String transformation = StringDecoder.decodeWithThreeKeys("",
                    (char) (CharMaskSource.maskValue() ^ 0x9df20621),
                    (char) (CharKeySource.keyValue() ^ 0x4346344d),
                    (char) (CharMaskSource.maskValue() ^ 0x9df20621));

            int seedValue = CipherHelper.seed;
            // Always compares with 0; the constants written here can be replaced by the reflective
            // branch further down.
            if (seedValue * (increment + seedValue) % modulus != 0) {
                CipherHelper.seed = 39;
                expectedRemainder = 81;
            }

            Method offsetMethod = Class.forName(StringDecoder.decodeWithThreeKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x43463432),
                    (char) (CharKeySource.keyValue() ^ 0x434634a4),
                    (char) (0x9df20621 ^ CharMaskSource.maskValue())))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x434634f5),
                    (char) (CharKeySource.keyValue() ^ 0x434634fc)));
            Object[] offsetArgs = new Object[0];
            Object offsetResult;
            try {
                offsetResult = offsetMethod.invoke(null, offsetArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The reflective Integer plus increment; with increment 1, a result of 4 gives offset
            // 5.
            int offset = ((Integer) offsetResult).intValue() + increment;

            Method factorMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x434634a7),
                    (char) (CharMaskSource.maskValue() ^ 0x9df20620)))
                    .getMethod(StringDecoder.decodeWithTwoKeys("",
                    (char) (CharKeySource.keyValue() ^ 0x434634b8),
                    (char) (CharKeySource.keyValue() ^ 0x434634f4)));
            Object[] factorArgs = new Object[0];
            Object factorResult;
            try {
                factorResult = factorMethod.invoke(null, factorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Example: offset 5 and a factor of 3 give 15 % 2 = 1; with expectedRemainder 0 the
            // branch runs and leaves expectedRemainder at 64.
            if (offset * ((Integer) factorResult).intValue() % modulus != expectedRemainder) {
                Method seedMethod = Class.forName(StringDecoder.decodeWithTwoKeys("",
                        (char) (CharKeySource.keyValue() ^ 0x43463496),
                        (char) (CharSaltSource.saltValue() ^ 0xabc28277)))
                        .getMethod(StringDecoder.decodeWithThreeKeys("",
                        (char) (CharOffsetSource.offsetValue() ^ 0xbb4a26f),
                        (char) (CharSaltSource.saltValue() ^ 0xabc2823d),
                        (char) (CharSaltSource.saltValue() ^ 0xabc28274)));
                Object[] seedArgs = new Object[0];
                Object seedResult;
                try {
                    seedResult = seedMethod.invoke(null, seedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CipherHelper.seed = (Integer) seedResult;
                expectedRemainder = 64;
            }

            Cipher instance = Cipher.getInstance(transformation);
            instance.init(2, secretKeySpec, ivParameterSpec);
            // doFinal applies padding checks, so corrupt ciphertext or a wrong key raises
            // BadPaddingException, which passes out unwrapped.
            return instance.doFinal(data);
        } catch (Throwable t) { throw sneakyThrow(t); }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable propagates unchanged while
     * the compiler treats it as unchecked; callers write throw in front only to satisfy flow
     * analysis, since this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
