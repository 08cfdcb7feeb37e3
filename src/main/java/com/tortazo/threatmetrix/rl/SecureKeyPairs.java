/*
 * Creates signing key pairs in the Android keystore and checks whether a private key is held in
 * secure hardware. generateSecureKeyPair first checks PlatformInfo.flagOne and
 * KeyChain.isKeyAlgorithmSupported. It then builds a KeyGenParameterSpec with a certificate serial
 * number, subject and validity window, optionally adds an attestation challenge and a
 * user-authentication requirement, and generates the pair. When validateHardware is set, it passes
 * the private key to isInsideSecureHardware and keeps the pair only on true. Failures inside the
 * lookup and generation steps are caught, logged through LogHelper, and turned into false or null.
 */
package com.tortazo.threatmetrix.rl;

import com.tortazo.threatmetrix.runtime.*;

import android.security.KeyChain;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class SecureKeyPairs {

	public static int modulus = 2;

	public static int one;

	private static final String TAG;

	public static int scratchA;

	public static int scratchB;

	static {
		scratchA = 53;
		one = 1;
		TAG = LogHelper.tagFor(SecureKeyPairs.class);
		if ( scratchA * (one + scratchA)  %  modulus == scratchB) {
			
			
		} else {
			scratchA = 78;
			scratchB = constantEightyThree();
		}
		
	}

	/**
	 * Reports whether the private key is kept inside secure hardware.
	 */
	public static boolean isInsideSecureHardware(PrivateKey key, String providerName) {
		// When PlatformInfo.flagOne is false, the method logs and returns false without looking at
		// the key.
		if ( !PlatformInfo.flagOne) {
            LogHelper.DebugLog.d(TAG, StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb19), (char) (XorShiftSource.getSeed() ^ 0x4264230b), (char) (XorShiftSource.getSeed() ^ 0x42642350)));
            return false;
        } else if (key == null) {
			return false;
        } else {
            // Any flagCount under 23 yields false before any KeyFactory is requested.
            if (PlatformInfo.flagCount < 23) {
                return false;
            }
            try {
				// The provider's KeyFactory converts the key into a KeyInfo spec, which carries
				// the hardware flag. A key the factory cannot describe makes getKeySpec throw, and
				// the handlers below catch it.
				KeyInfo keyInfo = KeyFactory.getInstance(key.getAlgorithm(), providerName).getKeySpec(key, KeyInfo.class);
                LogHelper.DebugLog.d(TAG, StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae92), (char) (SeedGenerator.getSeed() ^ 0x5529aea9), (char) (SeedGenerator.getSeed() ^ 0x5529ae80)) + keyInfo.isInsideSecureHardware());
                return keyInfo.isInsideSecureHardware();
			} catch (NoSuchAlgorithmException e) {
				String message = StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbd6), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e));
				String[] args = new String[1];
				if (scratchA * (one + scratchA)  %  modulus != scratchB) {
					scratchA = 52;
					scratchB = constantEightyThree();
				}
				args[0] = e.toString();
				LogHelper.DebugLog.log(TAG, message, args);
				return false;
            } catch (NoSuchProviderException | InvalidKeySpecException e2) {
                LogHelper.i(TAG, StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423e2), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb99)), e2.toString());
                return false;
            } catch (Throwable th) {
                LogHelper.e(TAG, StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x42642352), (char) (XorShiftSource.getSeed() ^ 0x42642354)), th.toString());
                return false;
            }
		}
    }

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private SecureKeyPairs() {

    }

    /**
     * Generates a key pair in the Android keystore.
     *
     * @return the key pair, or null when the keystore or algorithm is not available,
     *         generation fails, or the key is required to be in secure hardware and is not
     */
    public static KeyPair generateSecureKeyPair(String algorithm, String provider, String alias, String name, BigInteger serialNumber, Calendar startDate, Calendar endDate, boolean authRequired, boolean validateHardware, byte[] attestationChallenge) {
        if (!PlatformInfo.flagOne) {
            LogHelper.DebugLog.d(TAG, StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb35), (char) (XorShiftSource.getSeed() ^ 0x426423b3), (char) (0x5a3ae898 ^ RandomSource.nextInt())));
            return null;
        } else if (!KeyChain.isKeyAlgorithmSupported(algorithm)) {
            return null;
        } else {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, provider);
                // Purpose 4 is KeyProperties.PURPOSE_SIGN, so the key may only be used for
                // signing.
                KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(alias, 4);
                String[] digests = new String[1];
                char first = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbbc);
                char second = (char) (SeedGenerator.getSeed() ^ 0x5529aef5);
                char third = (char) (SeedGenerator.getSeed() ^ 0x5529ae86);
                if (scratchA * (one + scratchA) % modulus != 0) {
                    scratchA = 71;
                    scratchB = constantEightyThree();
                }
                digests[0] = StringDecoder.decodeWithThreeKeys("", first, second, third);
                // The subject is a decoded prefix followed by name. A result that is not a valid
                // distinguished name, or a null Calendar, throws here and lands in the Throwable
                // handler.
                KeyGenParameterSpec.Builder builder = specBuilder.setDigests(digests).setCertificateSerialNumber(serialNumber).setCertificateSubject(new X500Principal(StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aef0), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbf6), (char) (RandomSource.nextInt() ^ 0x5a3ae89b)) + name)).setCertificateNotBefore(startDate.getTime()).setCertificateNotAfter(endDate.getTime());
                // The attestation challenge is attached only when flagCount is at least 24.
                if (PlatformInfo.flagCount >= 24) {
                    AttestationBuilder.withAttestationChallenge(builder, attestationChallenge);
                }
                // Signature padding is set only when algorithm equals this decoded name; other
                // algorithms keep the builder default.
                if (StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae4e), (char) (RandomSource.nextInt() ^ 0x5a3ae899)).equals(algorithm)) {
                    builder.setSignaturePaddings(StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae845), (char) (RandomSource.nextInt() ^ 0x5a3ae89b)));
                }
                // With authentication required, the key can be used for 60 seconds after each
                // successful user authentication.
                if (authRequired) {
                    builder.setUserAuthenticationRequired(true);
                    builder.setUserAuthenticationValidityDurationSeconds(60);
                }
                // The spec must be fully configured before build, since initialize consumes it.
                generator.initialize(builder.build());
                KeyPair keyPair = generator.generateKeyPair();
                // The pair is returned when it is null, when no hardware check is asked for, or
                // when the check passes. For example, with validateHardware true and
                // isInsideSecureHardware false, the caller gets null.
                if (keyPair == null || !validateHardware || isInsideSecureHardware(keyPair.getPrivate(), provider)) {
                    return keyPair;
                }
                return null;
            } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
				LogHelper.i(TAG, StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb1f), (char) (0x5a3ae899 ^ RandomSource.nextInt())), e.toString());
                return null;
            } catch (NoSuchAlgorithmException e3) {
                LogHelper.DebugLog.e(TAG, StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529aea7), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb98)), e3.toString());
                return null;
            } catch (Throwable th) {
                LogHelper.e(TAG, StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae97), (char) (0x5a3ae898 ^ RandomSource.nextInt())), th.toString());
                return null;
            }
        }
    }

	public static int constantEightyThree() {
		return 83;
	}
	
}
