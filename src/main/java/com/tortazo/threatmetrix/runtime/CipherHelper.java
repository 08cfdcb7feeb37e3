/*
 * Wraps javax.crypto to decrypt a stream and to decrypt or encrypt a whole byte array with a
 * caller-supplied key and IV. The algorithm and transformation names are built at run time through
 * StringDecoder2 from mask values. Each public method mixes its cipher setup with checks that call
 * parameterless static methods found by reflection and compare arithmetic on the shared static
 * fields stateA, stateB, stateC and expectedState. Those checks may overwrite stateA and
 * expectedState, and the writes persist into later calls. Every throwable raised in a public
 * method passes through rethrow unchanged, except that failures inside reflected calls are
 * replaced by their cause.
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

public class CipherHelper {
    public static int getFortyTwo() {
        return 42;
    }

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    /**
     * Shared by all three public methods: it is read as the input of their checks and overwritten
     * by some branches, so a value set during one call is seen by every later call.
     */
    public static int stateA = 75;
    public static int stateB = 1;
    public static int stateC = 2;
    /**
     * Starts at the default 0 and is compared against results of the form x * y % stateC; some
     * branches replace it with a reflected result or a constant.
     */
    public static int expectedState;

    /**
     * Returns an EncryptedInputStream that pulls from input through a cipher in decrypt mode, so
     * the decryption happens as the returned stream is read, not here. If building the specs or
     * the cipher, or initializing it, fails, the failure is reported as an IOException carrying
     * only the original message. The reflected checks run only after setup succeeded.
     */
    public static InputStream decryptStream(InputStream input, byte[] key, byte[] iv) throws IOException {
        try {
            IvParameterSpec ivSpec = null;
            SecretKeySpec keySpec = null;
            Cipher cipher = null;
            // Holds the first setup failure; a non-null value makes the method skip the checks and
            // go straight to building the IOException.
            Exception failure = null;
            try {
                ivSpec = new IvParameterSpec(iv);
                keySpec = new SecretKeySpec(key, StringDecoder2.decodeKeyed("",
                        (char) (PrimaryMask.get() ^ 0x83ff3eab), (char) (PrimaryMask.get() ^ 0x83ff3efc),
                        (char) (PrimaryMask.get() ^ 0x83ff3e19)));
                cipher = Cipher.getInstance(StringDecoder2.decodeString("",
                        (char) (SecondaryMask.get() ^ 0xa55e8f0a), (char) (SecondaryMask.get() ^ 0xa55e8fbe)));
            } catch (Exception error) {
                failure = error;
            }

            if (failure == null) {
                // Integrity check against state values fetched by reflection
                int currentState = stateA;
                Method firstCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (TertiaryMask.get() ^ 0x2eb0a694), (char) (0x83ff3efc ^ PrimaryMask.get()),
                        (char) (QuaternaryMask.get() ^ 0xed086f73)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (0xa55e8f0a ^ SecondaryMask.get()), (char) (QuaternaryMask.get() ^ 0xed086f73)));
                Object firstResult;
                try {
                    // Reflection wraps anything the target throws in InvocationTargetException;
                    // throwing the cause lets the original exception reach the outer catch.
                    firstResult = firstCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // With stateA at its initial 75 and stateC at 2 this is (75 + r) * 75 % 2, which
                // is 1 when r is even and 0 when r is odd, for non-negative r.
                int checkValue = (currentState + ((Integer) firstResult).intValue()) * stateA % stateC;
                Method secondCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (TertiaryMask.get() ^ 0x2eb0a691), (char) (SecondaryMask.get() ^ 0xa55e8f3e),
                        (char) (QuaternaryMask.get() ^ 0xed086f75)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (QuaternaryMask.get() ^ 0xed086f44), (char) (TertiaryMask.get() ^ 0x2eb0a624),
                        (char) (SecondaryMask.get() ^ 0xa55e8fb9)));
                Object secondResult;
                try {
                    secondResult = secondCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // On a mismatch stateA becomes 46 and expectedState takes a third reflected
                // result, which changes the check on the failure path below and the checks of
                // later calls.
                if (checkValue != ((Integer) secondResult).intValue()) {
                    stateA = 46;
                    Method thirdCheck = Class.forName(StringDecoder2.decodeKeyed("",
                            (char) (QuaternaryMask.get() ^ 0xed086f5b), (char) (TertiaryMask.get() ^ 0x2eb0a697),
                            (char) (SecondaryMask.get() ^ 0xa55e8fbd)))
                            .getMethod(StringDecoder2.decodeKeyed("",
                            (char) (TertiaryMask.get() ^ 0x2eb0a65a), (char) (PrimaryMask.get() ^ 0x83ff3e06),
                            (char) (TertiaryMask.get() ^ 0x2eb0a622)));
                    Object thirdResult;
                    try {
                        thirdResult = thirdCheck.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedState = (Integer) thirdResult;
                }

                try {
                    // Initialization errors, such as a key length the cipher rejects, are stored
                    // in failure instead of escaping, so they also become an IOException.
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                    // The Cipher is created per call and handed to the stream already initialized,
                    // so separate streams never share cipher state.
                    return new EncryptedInputStream(input, cipher);
                } catch (Exception error) {
                    failure = error;
                }
            }

            // Only the message is carried over; the original exception is not attached as a cause.
            IOException exception = new IOException(failure.getMessage());
            int currentState = stateA;

            // While stateB is 1 and stateC is 2, the left side multiplies two consecutive integers
            // and is therefore 0: for a = 75, 76 * 75 = 5700 and 5700 % 2 = 0. The branch runs
            // whenever expectedState is nonzero.
            if ((stateB + currentState) * currentState % stateC != expectedState) {
                stateA = 48;
                expectedState = 26;
            }

            throw exception;
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw satisfies the compiler at the method end, and
            // checked exceptions such as ClassNotFoundException from Class.forName leave the
            // method undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts the whole encryptedData in one doFinal call with a fresh cipher in decrypt mode and
     * returns the resulting bytes, so the entire input must already be in memory.
     */
    public static byte[] decryptBlock(byte[] encryptedData, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder2.decodeKeyed("",
                    (char) (PrimaryMask.get() ^ 0x83ff3e31), (char) (QuaternaryMask.get() ^ 0xed086fc2),
                    (char) (PrimaryMask.get() ^ 0x83ff3e1a)));
            // The first character of the transformation name and the mask for the second are taken
            // before the checks run; the third character is computed only when getInstance is
            // reached.
            char firstCipherChar = (char) (SecondaryMask.get() ^ 0xa55e8fc2);
            int cipherMask = SecondaryMask.get();
            int currentState = stateA;
            Method firstCheck = Class.forName(StringDecoder2.decodeString("",
                    (char) (TertiaryMask.get() ^ 0x2eb0a65f), (char) (SecondaryMask.get() ^ 0xa55e8fb9)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (QuaternaryMask.get() ^ 0xed086f47), (char) (PrimaryMask.get() ^ 0x83ff3e19)));
            Object firstResult;
            try {
                firstResult = firstCheck.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // With stateA at 75 and stateC at 2 this is 75 * (r + 75) % 2, which is nonzero (1)
            // only for an even non-negative r. The branch then copies a reflected result into
            // stateA and sets expectedState to 77.
            if (currentState * (((Integer) firstResult).intValue() + currentState) % stateC != 0) {
                Method secondCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (PrimaryMask.get() ^ 0x83ff3e12), (char) (PrimaryMask.get() ^ 0x83ff3e4a),
                        (char) (SecondaryMask.get() ^ 0xa55e8fb8)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (QuaternaryMask.get() ^ 0xed086faa), (char) (SecondaryMask.get() ^ 0xa55e8fcf),
                        (char) (TertiaryMask.get() ^ 0x2eb0a626)));
                Object secondResult;
                try {
                    secondResult = secondCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) secondResult;
                expectedState = 77;
            }

            Cipher cipher = Cipher.getInstance(StringDecoder2.decodeKeyed("", firstCipherChar,
                    (char) (cipherMask ^ 0xa55e8fa1), (char) (QuaternaryMask.get() ^ 0xed086f77)));
            int refreshedState = stateA;

            // Reads stateA as possibly overwritten above. While stateB is 1 and stateC is 2 the
            // left side is 0, so the branch runs whenever expectedState is nonzero, for example
            // after it was set to 77.
            if ((stateB + refreshedState) * refreshedState % stateC != expectedState) {
                Method thirdCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (TertiaryMask.get() ^ 0x2eb0a63e), (char) (PrimaryMask.get() ^ 0x83ff3ef2),
                        (char) (QuaternaryMask.get() ^ 0xed086f70)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (SecondaryMask.get() ^ 0xa55e8f7f), (char) (TertiaryMask.get() ^ 0x2eb0a6f5),
                        (char) (PrimaryMask.get() ^ 0x83ff3e1f)));
                Object thirdResult;
                try {
                    thirdResult = thirdCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) thirdResult;
                Method fourthCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (SecondaryMask.get() ^ 0xa55e8ff4), (char) (QuaternaryMask.get() ^ 0xed086f22),
                        (char) (PrimaryMask.get() ^ 0x83ff3e1b)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (QuaternaryMask.get() ^ 0xed086f52), (char) (QuaternaryMask.get() ^ 0xed086f72)));
                Object fourthResult;
                try {
                    fourthResult = fourthCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedState = (Integer) fourthResult;
            }

            // The cipher is initialized only after all checks, so a failure in any reflected call
            // or in getInstance stops the method before any data is touched.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(encryptedData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Encrypts plainData in one doFinal call with a fresh cipher in encrypt mode and returns the
     * ciphertext. Here the cipher is created only after the reflected checks, unlike decryptBlock.
     */
    public static byte[] encryptBlock(byte[] plainData, byte[] key, byte[] iv) throws  NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder2.decodeKeyed("",
                    (char) (QuaternaryMask.get() ^ 0xed086fc4), (char) (SecondaryMask.get() ^ 0xa55e8f3e),
                    (char) (QuaternaryMask.get() ^ 0xed086f75)));
            int currentState = stateA;
            Method firstCheck = Class.forName(StringDecoder2.decodeString("",
                    (char) (TertiaryMask.get() ^ 0x2eb0a622), (char) (QuaternaryMask.get() ^ 0xed086f7d)))
                    .getMethod(StringDecoder2.decodeString("",
                    (char) (PrimaryMask.get() ^ 0x83ff3ef6), (char) (TertiaryMask.get() ^ 0x2eb0a621)));
            Object firstResult;
            try {
                firstResult = firstCheck.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Compares against expectedState where decryptBlock compares against 0. With stateA
            // 75, expectedState 0 and a non-negative r, the branch runs when r is even.
            if ((currentState + ((Integer) firstResult).intValue()) * stateA % stateC != expectedState) {
                Method secondCheck = Class.forName(StringDecoder2.decodeString("",
                        (char) (PrimaryMask.get() ^ 0x83ff3e4e), (char) (PrimaryMask.get() ^ 0x83ff3e17)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (TertiaryMask.get() ^ 0x2eb0a6b7), (char) (QuaternaryMask.get() ^ 0xed086f7d)));
                Object secondResult;
                try {
                    secondResult = secondCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) secondResult;
                Method thirdCheck = Class.forName(StringDecoder2.decodeKeyed("",
                        (char) (QuaternaryMask.get() ^ 0xed086fee), (char) (TertiaryMask.get() ^ 0x2eb0a6f0),
                        (char) (TertiaryMask.get() ^ 0x2eb0a620)))
                        .getMethod(StringDecoder2.decodeKeyed("",
                        (char) (QuaternaryMask.get() ^ 0xed086fbd), (char) (PrimaryMask.get() ^ 0x83ff3ed8),
                        (char) (TertiaryMask.get() ^ 0x2eb0a627)));
                Object thirdResult;
                try {
                    thirdResult = thirdCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedState = (Integer) thirdResult;
                // Captures stateA after the second reflected call replaced it, so the nested check
                // works on that reflected value.
                int refreshedState = stateA;
                Method fourthCheck = Class.forName(StringDecoder2.decodeString("",
                        (char) (PrimaryMask.get() ^ 0x83ff3e4c), (char) (SecondaryMask.get() ^ 0xa55e8fba)))
                        .getMethod(StringDecoder2.decodeString("",
                        (char) (SecondaryMask.get() ^ 0xa55e8f2f), (char) (0xa55e8fba ^ SecondaryMask.get())));
                Object fourthResult;
                try {
                    fourthResult = fourthCheck.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if ((refreshedState + ((Integer) fourthResult).intValue()) * stateA % stateC != expectedState) {
                    // Setting stateA to 65 and taking expectedState from a fifth reflected call
                    // has no effect on the encryption that follows, only on later checks.
                    stateA = 65;
                    Method fifthCheck = Class.forName(StringDecoder2.decodeString("",
                            (char) (TertiaryMask.get() ^ 0x2eb0a679), (char) (TertiaryMask.get() ^ 0x2eb0a621)))
                            .getMethod(StringDecoder2.decodeKeyed("",
                            (char) (QuaternaryMask.get() ^ 0xed086fe7), (char) (PrimaryMask.get() ^ 0x83ff3e99),
                            (char) (QuaternaryMask.get() ^ 0xed086f71)));
                    Object fifthResult;
                    try {
                        fifthResult = fifthCheck.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    expectedState = (Integer) fifthResult;
                }
            }

            // A NoSuchAlgorithmException or NoSuchPaddingException from getInstance leaves through
            // rethrow as the original exception.
            Cipher cipher = Cipher.getInstance(StringDecoder2.decodeKeyed("",
                    (char) (TertiaryMask.get() ^ 0x2eb0a611), (char) (PrimaryMask.get() ^ 0x83ff3e1b),
                    (char) (QuaternaryMask.get() ^ 0xed086f74)));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // doFinal processes the whole array in one step, and because the cipher is local,
            // nothing carries over to the next call.
            return cipher.doFinal(plainData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it throws the original object without a
        // ClassCastException. At the call sites T is inferred as RuntimeException, which lets a
        // checked throwable pass without a throws clause.
        throw (T) thrown;
    }
}
