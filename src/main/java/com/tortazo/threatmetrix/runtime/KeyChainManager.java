/*
 * Keeps one signing key pair in a platform KeyStore and uses it to sign a per-call string for a
 * ClientCertInfo result. buildClientCertInfo is the entry point: it calls initializeKeys, which
 * loads the stored private key or generates a new pair through createKeyPair, checking each
 * candidate with verifyPrivateKey and canSign. It then calls signData over a nonce, the package
 * name, the key's creation time, an algorithm tag and the caller's data. The key pair, creation
 * time, tag and two flags live in static fields shared by every call, so a loaded key is reused
 * and a failure is remembered.
 */
package com.tortazo.threatmetrix.runtime;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Static-only holder; the private constructor below keeps it from being instantiated.
 */
public class KeyChainManager {
    public static int constantOne;
    public static int constantTwo;
    /**
     * Upper bound for creationDateMillis; initializeKeys reports the smaller of the stored
     * creation time and this value.
     */
    private static final long cutoffTimeMillis = 1656633600000L;
    private static final String cachedLabel;
    public static int scratchValue;
    public static int checkResidue;
    private static final String cachedName;
    private static final String cachedTag;
    private static final String logTag;
    /**
     * Key entry creation time after capping; it stays 0 until initializeKeys gets that far, and it
     * is both signed and reported as text.
     */
    public static long creationDateMillis;
    /**
     * Lower-cased tag that initializeKeys builds from a fixed prefix and the key algorithm.
     * buildClientCertInfo refuses to sign while it is null.
     */
    private static String keyAlgorithmTag;
    /**
     * Cached public half; once both halves are non-null, initializeKeys returns true without
     * opening the KeyStore again.
     */
    private static PublicKey publicKey;
    /**
     * Cached private half used by signData. signData can also fill it straight from the KeyStore
     * when it is still null.
     */
    public static PrivateKey privateKey;
    /**
     * Failure latch. It is set only when no acceptable key can be obtained, and once true,
     * initializeKeys, isAvailable and buildClientCertInfo give up without another attempt. Only
     * the static initializer clears it.
     */
    private static boolean keyLoadFailed;
    /**
     * Set when a stored key was rejected and deleted. buildClientCertInfo then fills labelSuffix
     * instead of leaving it empty.
     */
    private static boolean keyStored;

    static {
        String str = "";
        scratchValue = 65;
        constantOne = 1;
        constantTwo = 2;
        cachedLabel = StringDecryptor.decodeWithThreeKeys(str, (char) (ConstantsD.key4() ^ 0x11a2276a), (char) (ConstantsC.key3() ^ 0xbbf29e10), (char) (ConstantsA.key1() ^ 0xc4fec616));
        char nameFirst = (char) (ConstantsA.key1() ^ 0xc4fec62d);
        int nameSecond = ConstantsB.key2() ^ 0xae0f0640;
        int current = scratchValue;
        if ((constantOne + current) * current % constantTwo != checkResidue) {
            scratchValue = 36;
            checkResidue = 89;
        }
        cachedName = StringDecryptor.decodeWithKeys(str, nameFirst, (char) nameSecond);
        char tagFirst = (char) (ConstantsC.key3() ^ 0xbbf29e6f);
        int tagSecond = ConstantsB.key2() ^ 0xae0f068e;
        if ((scratchValue + getOne()) * scratchValue % constantTwo != checkResidue) {
            scratchValue = getMagicA();
            checkResidue = 99;
        }
        cachedTag = StringDecryptor.decodeWithThreeKeys(str, tagFirst, (char) tagSecond, (char) (ConstantsC.key3() ^ 0xbbf29ecd));
        // Every log call in the class uses this tag, derived from the class itself.
        logTag = Logger.tagFor(KeyChainManager.class);
        // Initial state: no key, no creation time, no failure recorded.
        creationDateMillis = 0L;
        keyAlgorithmTag = null;
        publicKey = null;
        privateKey = null;
        keyLoadFailed = false;
        keyStored = false;
    }

    private KeyChainManager() {
    }

    public static int getMagicA() {
        return 39;
    }

    public static int getMagicB() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Returns true without any check when the legacy gate is off, so initializeKeys keeps whatever
     * private key is stored. Otherwise the verdict comes from KeyStoreHelper.isHardwareBacked for
     * the given key and label. A false result makes initializeKeys delete the stored entry and
     * generate a new pair.
     */
    public static boolean verifyPrivateKey(PrivateKey privateKey, String label) {
        if (!FeatureFlags.Gate.isLegacyEnabled())
            return true;
        if (scratchValue * (scratchValue + constantOne) % constantTwo != 0) {
            scratchValue = 45;
            checkResidue = 85;
            if ((constantOne + 45) * 45 % constantTwo != 85) {
                scratchValue = 72;
                checkResidue = 34;
            }
        }
        return KeyStoreHelper.isHardwareBacked(privateKey, label);
    }

    /**
     * Deletes the fixed alias entry from an already loaded store; a null store is a no-op. A
     * KeyStoreException is logged as a warning and swallowed, so the caller goes on to key
     * generation either way.
     */
    private static void clearKeyEntry(KeyStore keyStore) {
        if (keyStore == null)
            return;

        int magic = getMagicA();
        if (magic * (getOne() + magic) % constantTwo != 0) {
            scratchValue = getMagicA();
            checkResidue = 30;
        }
        try {
            keyStore.deleteEntry(StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6f3), (char) (ConstantsB.key2() ^ 0xae0f06bb), (char) (ConstantsB.key2() ^ 0xae0f0644)));
        } catch (KeyStoreException e) {
            Logger.Output.warn(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f0621), (char) (ConstantsA.key1() ^ 0xc4fec61c)), e.toString());
            return;
        }
        if ((constantOne + scratchValue) * scratchValue % constantTwo != getZero()) {
            scratchValue = getMagicA();
            checkResidue = 30;
        }
    }

    /**
     * Makes sure privateKey, publicKey, creationDateMillis and keyAlgorithmTag are set, returning
     * true on success. The order is: gate, latch, cache, then load or generate, with at most one
     * stored key and two generation attempts per call.
     */
    private static boolean initializeKeys(Context context) {
        // A disabled gate returns false without setting the latch, so a later call can still
        // succeed if the gate turns on.
        if (!FeatureFlags.Gate.isKeyChainEnabled()) {
            Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsD.key4() ^ 0x11a227a5), (char) (ConstantsA.key1() ^ 0xc4fec6e9), (char) (0xae0f0643 ^ ConstantsB.key2())));
            return false;
        }
        if (keyLoadFailed) {
            Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsD.key4() ^ 0x11a227a4), (char) (ConstantsB.key2() ^ 0xae0f0642), (char) (ConstantsB.key2() ^ 0xae0f0641)));
            return false;
        }

        // Fast path. The KeyStore is not touched again once both halves are cached.
        if (privateKey != null && publicKey != null) {
            Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6b3), (char) (ConstantsD.key4() ^ 0x11a2271a)));
            if ((constantOne + scratchValue) * scratchValue % constantTwo != checkResidue) {
                scratchValue = 64;
                checkResidue = getMagicA();
            }
            return true;
        }

        try {
            final KeyStore keyStore = KeyStore.getInstance(StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a22726), (char) (ConstantsA.key1() ^ 0xc4fec61c)));
            Key key = null;
            // load(null) initialises a store that needs no input stream; KeyStore throws on getKey
            // if this step is skipped.
            keyStore.load(null);
            // Uses no password. When the alias has no entry, getKey returns null, which leads to
            // the generation branch below.
            final Key storedKey = keyStore.getKey(StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29e72), (char) (0xae0f0643 ^ ConstantsB.key2())), null);

            // A null or non-private result falls through as a key that is not a PrivateKey and so
            // goes to generation. A PrivateKey is kept only if verifyPrivateKey accepts it.
            if (!(storedKey instanceof PrivateKey) || verifyPrivateKey((PrivateKey) storedKey, StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f0672), (char) (ConstantsC.key3() ^ 0xbbf29ece)))) {
                key = storedKey;
            } else {
                // The stored key is not accepted: drop it so that a new pair is generated.
                String message = StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsA.key1() ^ 0xc4fec63d), (char) (ConstantsA.key1() ^ 0xc4fec645), (char) (ConstantsD.key4() ^ 0x11a2271c));
                if (scratchValue * (constantOne + scratchValue) % constantTwo != 0) {
                    scratchValue = 82;
                    checkResidue = 40;
                }
                Logger.Output.debug(logTag, message);
                // Recorded before deletion so the result reports that the stored key was replaced,
                // even if the delete itself fails.
                keyStored = true;
                clearKeyEntry(keyStore);
            }

            // A stored key must also pass canSign. If it fails, the latch is set instead of
            // generating a replacement, so this process never signs with it.
            if (key instanceof PrivateKey) {
                Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (0xc4fec645 ^ ConstantsA.key1()), (char) (ConstantsD.key4() ^ 0x11a2279f), (char) (ConstantsA.key1() ^ 0xc4fec616)));
                PrivateKey existingKey = (PrivateKey) key;
                if (!canSign(existingKey, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f06ce), (char) (0xae0f060d ^ ConstantsB.key2()), (char) (ConstantsB.key2() ^ 0xae0f0647)))) {
                    Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsC.key3() ^ 0xbbf29eae), (char) (ConstantsA.key1() ^ 0xc4fec604), (char) (ConstantsB.key2() ^ 0xae0f0640)));
                    keyLoadFailed = true;
                    return false;
                }
                // The public half comes from the certificate stored under the alias. If
                // getCertificate returns null, the resulting exception lands in the Throwable
                // handler and the call returns false.
                publicKey = keyStore.getCertificate(StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f06f1), (char) (ConstantsB.key2() ^ 0xae0f064c))).getPublicKey();
                privateKey = existingKey;
            } else {
                Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a22746), (char) (ConstantsD.key4() ^ 0x11a22719)));
                // First generation attempt with one algorithm, provider and alias. A null pair or
                // a key rejected by canSign triggers a second attempt with different arguments.
                KeyPair pair = createKeyPair(StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f066f), (char) (ConstantsA.key1() ^ 0xc4fec613)), context, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsA.key1() ^ 0xc4fec632), (char) (ConstantsC.key3() ^ 0xbbf29ef0), (char) (ConstantsA.key1() ^ 0xc4fec617)), StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f06ef), (char) (ConstantsA.key1() ^ 0xc4fec64d), (char) (ConstantsB.key2() ^ 0xae0f0645)));

                if (pair == null || !canSign(pair.getPrivate(), StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6d4), (char) (ConstantsA.key1() ^ 0xc4fec617)))) {
                    Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a22749), (char) (ConstantsD.key4() ^ 0x11a2271b)));
                    pair = createKeyPair(StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsC.key3() ^ 0xbbf29efe), (char) (ConstantsD.key4() ^ 0x11a22752), (char) (ConstantsD.key4() ^ 0x11a2271f)), context, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsD.key4() ^ 0x11a227ec), (char) (ConstantsB.key2() ^ 0xae0f06d7), (char) (ConstantsC.key3() ^ 0xbbf29ec9)), StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsD.key4() ^ 0x11a227cf), (char) (ConstantsC.key3() ^ 0xbbf29e73), (char) (ConstantsA.key1() ^ 0xc4fec612)));

                    // Both attempts failed, so the latch is set and no further generation is
                    // tried.
                    if (pair == null || !canSign(pair.getPrivate(), StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29e9a), (char) (ConstantsB.key2() ^ 0xae0f0646)))) {
                        Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f060d), (char) (ConstantsC.key3() ^ 0xbbf29e7e), (char) (ConstantsB.key2() ^ 0xae0f0645)));
                        keyLoadFailed = true;
                        return false;
                    }
                }
                // pair is non-null here because both failure paths above return early.
                privateKey = pair.getPrivate();
                int magic = getMagicA();
                if (magic * (getOne() + magic) % constantTwo != 0) {
                    scratchValue = 25;
                    checkResidue = 97;
                }
                publicKey = pair.getPublic();
            }

            if (privateKey == null) {
                return false;
            }
            // The creation date is capped at cutoffTimeMillis.
            creationDateMillis = Math.min(keyStore.getCreationDate(StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29e60), (char) (ConstantsD.key4() ^ 0x11a22716))).getTime(), cutoffTimeMillis);
            // The tag is a fixed prefix followed by either a replacement name, when the key
            // algorithm equals one fixed name ignoring case, or the algorithm name itself.
            // Lowering with Locale.US keeps the result independent of the device locale.
            keyAlgorithmTag = StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f06cf), (char) (ConstantsC.key3() ^ 0xbbf29e2f), (char) (ConstantsA.key1() ^ 0xc4fec617)).concat(StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsA.key1() ^ 0xc4fec699), (char) (ConstantsC.key3() ^ 0xbbf29ec3), (char) (ConstantsC.key3() ^ 0xbbf29ecb)).equalsIgnoreCase(privateKey.getAlgorithm()) ? StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsD.key4() ^ 0x11a2277d), (char) (ConstantsB.key2() ^ 0xae0f069b), (char) (ConstantsD.key4() ^ 0x11a2271b)) : privateKey.getAlgorithm()).toLowerCase(Locale.US);
            return true;
        } catch (IOException | CertificateException ex) {
            Logger.logFormatted(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6ae), (char) (ConstantsD.key4() ^ 0x11a22718)), ex.toString());
            return false;
        } catch (NoSuchAlgorithmException | KeyStoreException ex) {
            String message = StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29e4d), (char) (ConstantsA.key1() ^ 0xc4fec616));
            if ((constantOne + scratchValue) * scratchValue % constantTwo != checkResidue) {
                scratchValue = 33;
                checkResidue = 58;
            }
            Logger.logFormatted(logTag, message, ex.toString());
            return false;
        } catch (Throwable throwable) {
            Logger.logDetail(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6a4), (char) (ConstantsA.key1() ^ 0xc4fec610)), throwable.toString());
            return false;
        }
    }

    /**
     * Returns a new pair, or null when the platform does not support keyType for KeyChain, when
     * neither branch applies, or when generation throws. The legacy gate hands generation to
     * KeyStoreHelper. Otherwise a pair is generated only when the current level is below the
     * target level and bound keys are enabled.
     */
    public static KeyPair createKeyPair(String keyType, Context context, String provider, String alias) {
        if (!KeyChain.isKeyAlgorithmSupported(keyType)) {
            return null;
        }
        try {
            if (FeatureFlags.Gate.isLegacyEnabled()) {
                return KeyStoreHelper.generateKeyPair(keyType, provider, alias);
            } else if (FeatureFlags.Versions.Current.level < FeatureFlags.Versions.Target.level && FeatureFlags.Gate.isBoundKeysEnabled()) {
                Calendar notBefore = Calendar.getInstance();
                Calendar notAfter = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so the certificate is valid from now until 99 years
                // from now.
                notAfter.add(1, 99);
                // The spec binds the new pair to alias, so the provider stores it under that name
                // with a fixed subject and serial number 10. This is the alias that initializeKeys
                // later reads.
                KeyPairGeneratorSpec.Builder kpgSpec = (new KeyPairGeneratorSpec.Builder(context)).setAlias(alias).setSubject(new X500Principal(StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a227ec), (char) (ConstantsA.key1() ^ 0xc4fec616)))).setSerialNumber(BigInteger.TEN).setStartDate(notBefore.getTime()).setEndDate(notAfter.getTime()).setKeyType(keyType);
                KeyPairGenerator generator = KeyPairGenerator.getInstance(keyType, provider);
                generator.initialize(kpgSpec.build());
                return generator.generateKeyPair();
            }
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException ex) {
            Logger.logFormatted(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec67b), (char) (ConstantsA.key1() ^ 0xc4fec61d)), ex.toString());
        } catch (NoSuchAlgorithmException ex) {
            Logger.Output.error(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec61a), (char) (ConstantsA.key1() ^ 0xc4fec610)), ex.toString());
        } catch (Throwable throwable) {
            char first = (char) (ConstantsB.key2() ^ 0xae0f060d);
            char second = (char) (ConstantsB.key2() ^ 0xae0f0641);
            int current = scratchValue;
            if ((getMagicA() + constantOne) * getMagicA() % constantTwo != checkResidue) {
                scratchValue = 41;
                checkResidue = getMagicA();
            }
            if (current * (constantOne + current) % constantTwo != 0) {
                scratchValue = getMagicA();
                checkResidue = getMagicA();
            }
            Logger.logDetail(logTag, StringDecryptor.decodeWithKeys("", first, second), throwable.toString());
        }
        return null;
    }

    /**
     * Signs data with the cached private key and returns the raw signature bytes, or null when the
     * gate is off, no private key entry exists, or any step throws.
     */
    private static byte[] signData(String data) {
        if (!FeatureFlags.Gate.isSignatureEnabled()) {
            Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec693), (char) (ConstantsD.key4() ^ 0x11a22716)));
            return null;
        } else {
            try {
                // Lets signing work even if initializeKeys never cached a key in this process, as
                // long as the KeyStore holds a private key entry under the alias.
                if (privateKey == null) {
                    KeyStore keyStore = KeyStore.getInstance(StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsC.key3() ^ 0xbbf29ed3), (char) (ConstantsC.key3() ^ 0xbbf29ec1), (char) (ConstantsC.key3() ^ 0xbbf29ec8)));
                    keyStore.load(null);
                    KeyStore.Entry entry = keyStore.getEntry(StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f063b), (char) (ConstantsD.key4() ^ 0x11a2271b)), null);
                    // Any other entry type, or no entry at all, ends the call with null.
                    if (entry instanceof KeyStore.PrivateKeyEntry) {
                        privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                    } else {
                        return null;
                    }
                }

                // Chooses between two signature algorithm names, depending on whether the key
                // algorithm equals one fixed name ignoring case.
                boolean matchesAlgorithm = StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec6d5), (char) (ConstantsB.key2() ^ 0xae0f0643)).equalsIgnoreCase(privateKey.getAlgorithm());

                if ((getMagicA() + constantOne) * getMagicA() % constantTwo != checkResidue) {
                    scratchValue = 68;
                    checkResidue = getMagicA();
                }

                Signature signature = Signature.getInstance(matchesAlgorithm ? StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29e7d), (char) (ConstantsA.key1() ^ 0xc4fec61d)) : StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f06f5), (char) (ConstantsA.key1() ^ 0xc4fec669), (char) (ConstantsC.key3() ^ 0xbbf29ecb)));
                signature.initSign(privateKey);
                // getBytes uses the platform default charset, so the verifier must encode the same
                // string the same way.
                signature.update(data.getBytes());
                return signature.sign();
            } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException | CertificateException | KeyStoreException | IOException | UnrecoverableEntryException ex) {
                int current = scratchValue;
                if ((constantOne + current) * current % getMagicB() != checkResidue) {
                    scratchValue = getMagicA();
                    checkResidue = getMagicA();
                }
                Logger.logFormatted(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a227a3), (char) (ConstantsC.key3() ^ 0xbbf29ecd)), ex.toString());
                return null;
            } catch (Throwable throwable) {
                Logger.logDetail(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec601), (char) (ConstantsD.key4() ^ 0x11a2271c)), throwable.toString());
                return null;
            }
        }
    }

    /**
     * Always returns a new ClientCertInfo. On success the signature fields are filled and
     * errorMessage is null; on any failure only errorMessage is set, with a different text for
     * each failing stage. packageName and encryptedData must be non-null once signing is reached,
     * because String.concat throws on null.
     */
    public static ClientCertInfo buildClientCertInfo(String packageName, ContextHolder contextHolder, String encryptedData) {
        ClientCertInfo clientCertInfo = new ClientCertInfo();
        // A missing context holder or an excluded package name stops the call before any key work.
        if (contextHolder != null && !EncodingUtil.isExcluded(packageName)) {
            // Checking the latch first avoids calling initializeKeys when it is already known to
            // fail.
            if (!keyLoadFailed && initializeKeys(contextHolder.context)) {
                if (privateKey != null && publicKey != null && keyAlgorithmTag != null) {
                    String nonce = EncodingUtil.randomString(10);
                    // The signed string is the 10-character nonce, the package name, the decimal
                    // creation time, the tag and the data, with no separators. For example, nonce
                    // "abcdefghij", package "p", time 1234, tag "t" and data "d" give
                    // "abcdefghijp1234td". A verifier must rebuild exactly this order.
                    String unsignedString = nonce.concat(packageName).concat(String.valueOf(creationDateMillis));
                    if ((getMagicA() + constantOne) * getMagicA() % constantTwo != checkResidue) {
                        checkResidue = getMagicA();
                    }
                    unsignedString = unsignedString.concat(keyAlgorithmTag).concat(encryptedData);
                    byte[] signature = signData(unsignedString);
                    String errorMessage;
                    if (signature != null) {
                        String encodedString = EncodingUtil.encode(signature);
                        // Logs both the unsigned string and the encoded signature at info level.
                        Logger.Output.info(logTag, StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f0655), (char) (ConstantsB.key2() ^ 0xae0f06bc), (char) (ConstantsD.key4() ^ 0x11a2271c)) + unsignedString + StringDecryptor.decodeWithKeys("", (char) (ConstantsD.key4() ^ 0x11a2275f), (char) (ConstantsA.key1() ^ 0xc4fec610)) + encodedString);
                        clientCertInfo.signature = encodedString;
                        // The nonce, creation time and tag are sent separately and encoded, so the
                        // receiver can rebuild the signed string, with the public key needed to
                        // check it.
                        clientCertInfo.nonce = EncodingUtil.encodeText(nonce);
                        clientCertInfo.creationDate = EncodingUtil.encodeText(String.valueOf(creationDateMillis));
                        clientCertInfo.keyAlgorithm = EncodingUtil.encodeText(keyAlgorithmTag);
                        clientCertInfo.publicKeyEncoded = EncodingUtil.encode(publicKey.getEncoded());
                        // Non-empty only when initializeKeys deleted a rejected stored key in this
                        // process.
                        clientCertInfo.labelSuffix = keyStored ? StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f06d8), (char) (ConstantsC.key3() ^ 0xbbf29ec9)) : "";
                        errorMessage = null;
                    } else {
                        errorMessage = StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec658), (char) (ConstantsD.key4() ^ 0x11a22718));
                    }
                    // Null on success, or the signing-failure text when signData returned null.
                    clientCertInfo.errorMessage = errorMessage;
                } else {
                    // Reached when initializeKeys returned true but one of the three values is
                    // still null.
                    Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", (char) (ConstantsA.key1() ^ 0xc4fec67e), (char) (ConstantsC.key3() ^ 0xbbf29ecd)));
                    clientCertInfo.errorMessage = StringDecryptor.decodeWithThreeKeys("", (char) (ConstantsB.key2() ^ 0xae0f06ad), (char) (ConstantsD.key4() ^ 0x11a22777), (char) (ConstantsB.key2() ^ 0xae0f0643));
                }
            } else {
                char first = (char) (ConstantsA.key1() ^ 0xc4fec602);
                int secondKey = ConstantsC.key3();
                int current = scratchValue;
                if (current * (constantOne + current) % constantTwo != 0) {
                    scratchValue = getMagicA();
                    checkResidue = 57;
                }
                Logger.Output.info(logTag, StringDecryptor.decodeWithKeys("", first, (char) (secondKey ^ 0xbbf29ecb)));
                clientCertInfo.errorMessage = StringDecryptor.decodeWithKeys("", (char) (ConstantsB.key2() ^ 0xae0f0639), (char) (ConstantsB.key2() ^ 0xae0f0644));
            }
        } else {
            clientCertInfo.errorMessage = StringDecryptor.decodeWithKeys("", (char) (ConstantsC.key3() ^ 0xbbf29ead), (char) (ConstantsB.key2() ^ 0xae0f064c));
        }

        return clientCertInfo;
    }

    /**
     * Judges whether a private key is acceptable; it signs nothing. A null key, an exception, or a
     * path where neither gate applies gives false. The legacy gate defers to
     * KeyStoreHelper.reportSecureHardware. Otherwise, below the target level with bound keys
     * enabled, the answer is KeyChain.isBoundKeyAlgorithm for the key's algorithm.
     */
    public static boolean canSign(PrivateKey privateKey, String label) {
        if (privateKey == null) {
            return false;
        } else {
            try {
                if (FeatureFlags.Gate.isLegacyEnabled()) {
                    if ((constantOne + scratchValue) * scratchValue % constantTwo != checkResidue) {
                        scratchValue = 7;
                        checkResidue = 78;
                    }
                    return KeyStoreHelper.reportSecureHardware(privateKey, label);
                } else {
                    if (FeatureFlags.Versions.Current.level < FeatureFlags.Versions.Target.level && FeatureFlags.Gate.isBoundKeysEnabled()) {
                        return KeyChain.isBoundKeyAlgorithm(privateKey.getAlgorithm());
                    } else {
                        // With the legacy gate off and the level at or above the target, no key
                        // passes, so initializeKeys ends by setting the latch.
                        return false;
                    }
                }
            } catch (Throwable throwable) {
                char first = (char) (ConstantsD.key4() ^ 0x11a2272f);
                int current = scratchValue;
                if ((constantOne + current) * current % getMagicB() != checkResidue) {
                    scratchValue = getMagicA();
                    checkResidue = 35;
                }
                Logger.logDetail(logTag, StringDecryptor.decodeWithKeys("", first, (char) (ConstantsB.key2() ^ 0xae0f0644)), throwable.toString());
                return false;
            }
        }
    }

    /**
     * Reports whether a key pair is usable. Unless the latch is already set, this runs
     * initializeKeys, so calling it can load or even generate a key as a side effect.
     */
    public static boolean isAvailable(Context context) {
        if (keyLoadFailed)
            return false;
        if ((constantOne + scratchValue) * scratchValue % constantTwo != getZero()) {
            scratchValue = getMagicA();
            checkResidue = getMagicA();
        }
        if (scratchValue * (getOne() + scratchValue) % constantTwo != 0) {
            scratchValue = 27;
            checkResidue = 13;
        }
        return initializeKeys(context);
    }
}
