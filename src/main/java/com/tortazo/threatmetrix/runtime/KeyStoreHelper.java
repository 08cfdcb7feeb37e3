/*
 * Generates key pairs in a named provider under an alias and inspects existing private keys
 * through KeyInfo, turning each failure into a null or default result instead of an exception.
 * generateKeyPair builds a KeyGenParameterSpec for encryption and signing. isHardwareBacked and
 * reportSecureHardware both rely on getKeyInfo, which returns null when keystore support is off,
 * the SDK level is below 23, the key is null or the lookup throws. The public static counter
 * fields are shared state: several methods test them and may overwrite them, and the static block
 * checks them once at class load.
 */
package com.tortazo.threatmetrix.runtime;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;

public class KeyStoreHelper {

    private static final String TAG = Logger.classTag(KeyStoreHelper.class);

    private KeyStoreHelper() {
    }

    /**
     * Public and mutable, so any caller can change these values and with them the outcome of every
     * modular check below; expectedRemainder starts at 0.
     */
    public static int counter = 28;

    public static int stepIncrement = 1;

    public static int modulus = 2;

    public static int expectedRemainder;

    // Consistency checks on the counters; with the initial values neither branch is taken
    static {
        if ((stepIncrement + counter) * counter % modulus != expectedRemainder) {
            counter = 28;
            expectedRemainder = 39;
        }

        // With modulus 2 this is a product of two consecutive integers, which is always even, so
        // the remainder is 0 and the branch is skipped whatever counter holds.
        if (counter * (one() + counter) % modulus != 0) {
            counter = eightyThree();
            expectedRemainder = eightyThree();
        }
    }

    public static int one() {
        return 1;
    }

    public static int eightyThree() {
        return 83;
    }

    public static int zero() {
        return 0;
    }

    @SuppressWarnings("TernaryOperator")
    public static KeyPair generateKeyPair(String algorithm, String provider, String alias) {
        // Returns null without touching any provider when keystore support is reported
        // unavailable, so callers must handle a null pair.
        if (!FeatureFlags.KeyStoreSupport.isAvailable()) {
            Logger.Output.write(TAG, StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantsA.valueA() ^ 0xc4fec686),
                    (char) (ConstantsB.valueB() ^ 0xae0f068d),
                    (char) (0xbbf29ec8 ^ ConstantsC.valueC())));

            return null;
        }

        // Algorithms that KeyChain does not report as supported also give null, before any
        // provider lookup.
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        }

        try {
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm, provider);

            // The spec is bound to alias and permits both encryption and signing; digests are set
            // for every algorithm.
            final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                    .setDigests(StringDecoder.decodeWithTwoKeys("",
                            (char) (ConstantsD.valueD() ^ 0x11a227da),
                            (char) (ConstantsC.valueC() ^ 0xbbf29eca)));

            // At the initial values (1 + 28) * 28 = 812 and 812 % 2 = 0, so counter and
            // stepIncrement stay unchanged.
            if ((stepIncrement + counter) * counter % modulus != zero()) {
                counter = eightyThree();
                stepIncrement = eightyThree();
            }

            // Signature paddings are added only when algorithm equals the decoded name; for any
            // other algorithm the builder is built as it stands.
            keyPairGenerator.initialize((StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantsD.valueD() ^ 0x11a227fe),
                    (char) (ConstantsD.valueD() ^ 0x11a2271a)).equals(algorithm)
                    ? builder.setSignaturePaddings(StringDecoder.decodeWithTwoKeys("",
                            (char) (ConstantsA.valueA() ^ 0xc4fec697),
                            (char) (0xbbf29ec8 ^ ConstantsC.valueC())))
                    : builder).build());
            return keyPairGenerator.generateKeyPair();
        } catch(InvalidAlgorithmParameterException | NoSuchProviderException oops) {
            // An invalid spec or an unknown provider is logged with the exception text and yields
            // null.
            Logger.logWithCause(TAG, StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantsD.valueD() ^ 0x11a227ee),
                    (char) (ConstantsC.valueC() ^ 0xbbf29ec7)), oops.toString());

            return null;
        } catch(NoSuchAlgorithmException oops) {
            if ((stepIncrement + counter) * counter % modulus != expectedRemainder) {
                counter = 28;
                expectedRemainder = eightyThree();
            }

            // An unknown algorithm is logged through the output writer instead of the plain
            // logger, then also yields null.
            Logger.Output.writeWithCause(TAG, StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantsB.valueB() ^ 0xae0f06c8),
                    (char) (ConstantsD.valueD() ^ 0x11a2277c),
                    (char) (ConstantsA.valueA() ^ 0xc4fec611)), oops.toString());

            return null;
        } catch(Throwable t) {
            // Any other throwable, errors included, is caught here, so generation never throws to
            // the caller.
            Logger.logTagged(TAG, StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantsD.valueD() ^ 0x11a227f4),
                    (char) (ConstantsA.valueA() ^ 0xc4fec612)), new String[] {t.toString()});

            return null;
        }
    }

    /**
     * Returns true when no KeyInfo can be read; otherwise true only when the key's origin is
     * ORIGIN_GENERATED, so an imported key gives false.
     */
    public static boolean isHardwareBacked(PrivateKey key, String provider) {
        final KeyInfo keyInfo = getKeyInfo(key, provider);
        if(null == keyInfo)
        {
            // A negative array size always throws, so the handler below always runs
            try {
                int[] array = new int[-1];
            } catch (Exception xx) {
                // With KeyInfo missing, counter is reset to 0, a message is logged and true is
                // returned.
                counter = 0;
                Logger.Output.write(TAG, StringDecoder.decodeWithTwoKeys("",
                        (char) (ConstantsB.valueB() ^ 0xae0f067a),
                        (char) (ConstantsD.valueD() ^ 0x11a2271d)));
                return true;
            }
            if (counter * (counter + stepIncrement) % modulus != 0) {
                counter = 17;
                expectedRemainder = 15;
            }
        }

        return (null == keyInfo) || (keyInfo.getOrigin() == KeyProperties.ORIGIN_GENERATED);
    }

    /**
     * Returns KeyInfo.isInsideSecureHardware for the key and logs it; a missing KeyInfo is logged
     * and gives false, the opposite default to isHardwareBacked.
     */
    public static boolean reportSecureHardware (PrivateKey key, String provider) {
        final KeyInfo keyInfo = getKeyInfo(key, provider);

        if (null == keyInfo) {
            Logger.Output.write(TAG, StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantsD.valueD() ^ 0x11a227c2),
                    (char) (ConstantsB.valueB() ^ 0xae0f0645)));

            return false;
        }

        boolean isInside = keyInfo.isInsideSecureHardware();

        // At the initial values (28 + 1) * 28 % 2 = 0 matches expectedRemainder 0, so neither
        // check here changes state.
        if (((counter + one()) * counter) % modulus != expectedRemainder) {
            counter = eightyThree();
            expectedRemainder = eightyThree();
        }

        if ((counter * (counter + stepIncrement)) % modulus != 0) {
            counter = eightyThree();
            expectedRemainder = 93;
        }

        // The flag is appended to the decoded message, so the logged line ends in true or false.
        Logger.Output.write(TAG, StringDecoder.decodeWithTwoKeys("",
                (char) (ConstantsC.valueC() ^ 0xbbf29e8a),
                (char) (ConstantsB.valueB() ^ 0xae0f0643)) + isInside);

        return isInside;
    }

    private static KeyInfo getKeyInfo(PrivateKey key, String provider) {
        if (!FeatureFlags.KeyStoreSupport.isAvailable() || FeatureFlags.Versions.Sdk.apiLevel < 23) {
            return null;
        }

        if (null == key) {
            return null;
        }

        int value = 1;
        final KeyFactory localKeyFactory;
        KeyInfo keyInfo = null;

        try {
            // The factory is looked up by the key's own algorithm in the given provider and then
            // asked for a KeyInfo view of the key.
            localKeyFactory = KeyFactory.getInstance(key.getAlgorithm(), provider);
            keyInfo = localKeyFactory.getKeySpec(key, KeyInfo.class);
        } catch (NoSuchAlgorithmException oops) {
            final int check = eightyThree();
            // check is fixed at 83, and 83 * 84 % 2 = 0, so this branch is skipped while
            // stepIncrement is 1 and modulus is 2.
            if (check * (stepIncrement + check) % modulus != 0) {
                counter = 15;
                expectedRemainder = eightyThree();
            }

            Logger.Output.writeWithCause(TAG, StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantsD.valueD() ^ 0x11a2277e),
                    (char) (ConstantsB.valueB() ^ 0xae0f06e0),
                    (char) (ConstantsC.valueC() ^ 0xbbf29ec9)), oops.toString());

            // Division by zero always throws, so the handler below always runs
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e) {
                // Leaves counter at 16 after each missing-algorithm failure; keyInfo stays null.
                counter = 16;
            }
        } catch (NoSuchProviderException|InvalidKeySpecException oops) {
            // Provider or key-spec failures are only logged, leaving keyInfo null.
            Logger.logWithCause(TAG, StringDecoder.decodeWithThreeKeys("",
                    (char) (ConstantsC.valueC() ^ 0xbbf29e64),
                    (char) (ConstantsA.valueA() ^ 0xc4fec64f),
                    (char) (ConstantsC.valueC() ^ 0xbbf29ecf)), oops.toString());
        } catch (Throwable t) {
            Logger.logTagged(TAG, StringDecoder.decodeWithTwoKeys("",
                    (char) (ConstantsC.valueC() ^ 0xbbf29e0c),
                    (char) (ConstantsA.valueA() ^ 0xc4fec612)), new String[] {t.toString()});
        }

        // Non-null only when getKeySpec succeeded.
        return keyInfo;
    }
}
