/*
 * Runs a strong-authentication flow backed by the platform key store. `register` creates a key
 * pair under an alias derived from a hex digest of the lowercased input and returns hex
 * certificate data. `authenticate` signs a DER structure built around a digest of the caller's
 * data. `deregister` deletes the alias. Before creating or using a key, `checkAuthStatus` asks a
 * provider for a user check when a callback is present on API 21 or later, and its status selects
 * a success or a specific failure `AuthResult`. Signing always goes through the `Signer`
 * interface, filled either by `SigningIdentity`, for key store or caller keys, or by an anonymous
 * class that calls a native bridge.
 */
package com.tortazo.threatmetrix.runtime;

import com.tortazo.threatmetrix.rl.DerEncoder;

import android.content.Context;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Holds only static state and helpers, plus the nested signer types, so callers never create an
 * instance.
 */
public class StrongAuthHelper {
    /**
     * Guard operand, set to 1 in the static initializer and added to `guardA` in each guard check.
     */
    public static int operandOne;

    /**
     * Guard divisor, set to 2 in the static initializer.
     */
    public static int operandTwo;

    /**
     * In each guard check, `(operandOne + guardA) * guardA` multiplies two consecutive integers,
     * so it is even, even after int overflow. The remainder modulo 2 is therefore 0, and the
     * reassignments run only while `guardB` differs from 0. For example, with `guardA` at 80: 81 *
     * 80 = 6480, and 6480 % 2 = 0.
     */
    public static int guardA;

    /**
     * Starts at the int default of 0 and is written in this class only inside the guard branches.
     */
    public static int guardB;

    /**
     * Decoded once at class load from three runtime keys; it stays fixed for the life of the
     * class.
     */
    private static final String tagPrefix;
    private static final String keyStoreAlias;
    /**
     * Tag passed to every `Logger` call in this class; it is set last in the static block.
     */
    private static final String logTag;

    static {
        guardA = 80;
        operandOne = 1;
        operandTwo = 2;
        // Each decode key is a 16-bit char: the value from a random source XORed with a constant,
        // then truncated by the cast.
        char first = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb16);
        // With the values just set: (1 + 80) * 80 % 2 = 0, which equals `guardB` at 0, so `guardA`
        // stays 80.
        if ((operandOne + guardA) * guardA % constantTwo() != guardB) {
            guardA = constantThree();
            guardB = constantThree();
        }
        tagPrefix = StringDecoder.decodeWithThreeKeys("", first, (char) (XorShiftSource.getSeed() ^ 0x42642348), (char) (RandomSource.nextInt() ^ 0x5a3ae89b));
        char second = (char) (XorShiftSource.getSeed() ^ 0x426423f4);
        char third = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbda);
        // `keyStoreAlias` takes its second key from `XorShiftSource` and its third from
        // `SeededRandomSource`, computed just above, and its last from `SeedGenerator`.
        keyStoreAlias = StringDecoder.decodeWithThreeKeys("", second, third, (char) (SeedGenerator.getSeed() ^ 0x5529ae87));
        logTag = Logger.tagFor(StrongAuthHelper.class);
    }

    /**
     * Supplies what `buildAuthResult` writes into the signer entry: subject bytes and serial
     * number to identify the key, algorithm identifier bytes, and the signature over the encoded
     * attributes.
     */
    public interface Signer {
        byte[] getOid();
        BigInteger getSerialNumber();
        byte[] getSubject();
        byte[] signData(byte[] data);
    }

    /**
     * Pairs a private key with the serial and subject that identify it. `getOid` derives its
     * result from the key's algorithm, and `signData` signs with the key through `signBytes`. The
     * guard fields here do not change any returned value.
     */
    public static class SigningIdentity implements Signer {
        public static int constantOneA = 1;

        public static int guardC = 57;

        public static int guardD;

        public static int constantTwoA = 2;
        /**
         * The constructor stores all three references as given, and they never change afterwards.
         */
        public final PrivateKey signingKey;
        public final BigInteger serialNumber;
        public final byte[] subjectBytes;

        public SigningIdentity(PrivateKey key, BigInteger serial, byte[] subject) {
            this.signingKey = key;
            this.serialNumber = serial;
            this.subjectBytes = subject;
        }

        public static int constantTwoB() {
            return 2;
        }

        public static int constantThirty() {
            return 30;
        }

        @Override
        public byte[] getOid() {
            // (30 + 1) * 30 = 930, and 930 % 2 = 0, so the branch runs only when `guardD` is
            // nonzero.
            if ((constantThirty() + constantOneA) * constantThirty() % constantTwoA != guardD) {
                guardC = constantThirty();
                guardD = 99;
            }
            // Returns one of two fixed `DerEncoder` buffers, chosen by whether the key's algorithm
            // name matches a decoded name.
            return StrongAuthHelper.getAlgorithmOid(this.signingKey);
        }

        @Override
        public BigInteger getSerialNumber() {
            BigInteger result;
            result = this.serialNumber;
            if ((constantOneA + guardC) * guardC % constantTwoA != guardD) {
                guardC = constantThirty();
                guardD = constantThirty();
            }
            return result;
        }

        @Override
        public byte[] getSubject() {
            if ((constantOneA + guardC) * guardC % constantTwoB() != guardD) {
                guardC = constantThirty();
                guardD = 15;
            }
            return this.subjectBytes;
        }

        @Override
        public byte[] signData(byte[] data) {
            PrivateKey privateKey;
            privateKey = this.signingKey;
            if ((constantOneA + guardC) * guardC % constantTwoA != guardD) {
                guardC = 49;
                guardD = constantThirty();
            }
            // Can return null, when signing is switched off or fails. `buildAuthResult` turns a
            // null into `STEPUP_FAILED`.
            return StrongAuthHelper.signBytes(privateKey, data);
        }
    }

    /**
     * Small constant helpers whose only callers in this class are guard expressions.
     */
    public static int constantThree() {
        return 3;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    /**
     * Returns the key store entry for the decoded prefix followed by `input`, using no protection
     * parameter. Any of the listed checked exceptions becomes null. Callers treat anything that is
     * not a `PrivateKeyEntry` as "not registered".
     */
    private static KeyStore.Entry getKeyStoreEntry(String input) {
        char combined = (char) (XorShiftSource.getSeed() ^ 0x42642346);
        char mask1 = (char) (XorShiftSource.getSeed() ^ 0x42642358);
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = constantThree();
            guardB = 54;
        }
        // The alias is the prefix with the caller's text appended; for example, an input "ab12"
        // yields prefix + "ab12".
        String alias = StringDecoder.decodeWithTwoKeys("", combined, mask1).concat(input);
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8d8), (char) (RandomSource.nextInt() ^ 0x5a3ae898)));
            // A `KeyStore` must be loaded before `getEntry`. The null argument loads it without an
            // input stream or password.
            keyStore.load(null);
            return keyStore.getEntry(alias, null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException | KeyStoreException e) {
            return null;
        }
    }

    /**
     * Public entry to `signWithKey`, used by `SigningIdentity.signData`; it returns that method's
     * result unchanged, including null.
     */
    public static byte[] signBytes(PrivateKey privateKey, byte[] data) {
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = 4;
            guardB = 48;
        }
        return StrongAuthHelper.signWithKey(privateKey, data);
    }

    /**
     * Only the combination of a callback and API level 21 or higher reaches the provider, which
     * receives `ctx`, `data` and `action` untouched. In every other case the status is
     * `TMX_STRONG_AUTH_NOT_POSSIBLE`, so callers report `NOT_SUPPORTED`.
     */
    public static TMXStrongAuth.AuthenticationStatus checkAuthStatus(Context ctx, String data, String action, TMXStrongAuth.StrongAuthCallback callback) {
        if (callback != null && FeatureFlags.sdkVersion >= 21) {
            return AuthStatusProvider.queryAuthStatus(ctx, data, action, callback);
        }
        TMXStrongAuth.AuthenticationStatus status = TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        int num = guardA;
        // The product of consecutive integers is even, so this remainder is always 0 and the
        // branch body does not run.
        if (num * (operandOne + num) % operandTwo != 0) {
            guardA = 28;
            guardB = constantThree();
        }
        return status;
    }

    /**
     * Maps a key to algorithm identifier bytes. A case-insensitive match of the key's algorithm
     * against a decoded name gives `EMPTY_BUFFER_1`; every other algorithm gives `EMPTY_BUFFER_2`.
     */
    private static byte[] lookupAlgorithmOid(PrivateKey privateKey) {
        char algoHigh = (char) (SeedGenerator.getSeed() ^ 0x5529aeb8);
        char algoLow = (char) (SeedGenerator.getSeed() ^ 0x5529ae83);
        String algo = StringDecoder.decodeWithTwoKeys("", algoHigh, algoLow);

        // `equalsIgnoreCase` returns false on a null argument, so a key reporting no algorithm
        // falls to the second buffer.
        if (algo.equalsIgnoreCase(privateKey.getAlgorithm())) {
            return DerEncoder.EMPTY_BUFFER_1;
        }
        byte[] buf2 = DerEncoder.EMPTY_BUFFER_2;
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = constantThree();
            guardB = 17;
        }
        return buf2;
    }

    /**
     * Public form of `lookupAlgorithmOid`; `SigningIdentity.getOid` calls it.
     */
    public static byte[] getAlgorithmOid(PrivateKey privateKey) {
        return lookupAlgorithmOid(privateKey);
    }

    /**
     * Public form of `encodeHashSet`; the native-bridge signer uses it for its subject bytes.
     */
    public static byte[] encodeRequestBytes(String algorithm) {
        byte[] execute = StrongAuthHelper.encodeHashSet(algorithm);
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = constantThree();
            guardB = 43;
        }
        return execute;
    }

    /**
     * Removes a registration. Null or empty input gives `MISSING_PARAMETER`. An empty or null
     * digest gives `DEREGISTRATION_FAILED`. A present alias is deleted and gives `DEREGISTERED`.
     * An absent alias gives `CONTEXT_NOT_FOUND`. Key store or runtime exceptions are logged with
     * the alias and give `DEREGISTRATION_FAILED`.
     */
    public static TMXStrongAuth.AuthParamResult deregister(String joinedInput) {
        TMXStrongAuth.AuthParamResult result;
        if (TextUtils.isNullOrEmpty(joinedInput)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // Lowercasing before hashing, as `register` does, makes "User@X" and "user@x" select the
        // same alias. Both calls use the default locale and the default charset.
        String toLowerInput = joinedInput.toLowerCase();
        String digestHex = TextUtils.digestToHex(toLowerInput.getBytes());
        if (TextUtils.isNullOrEmpty(digestHex)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
        }
        char alias1 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8f);
        char alias2 = (char) (SeedGenerator.getSeed() ^ 0x5529ae87);
        // Alias = decoded prefix + hex digest. Only the lowercased input varies between calls.
        String prefixedAlias = StringDecoder.decodeWithTwoKeys("", alias1, alias2).concat(digestHex);
        try {
            String keyStoreType = StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbcc), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9a));
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            keyStore.load(null);
            // The deletion is conditional, so a missing alias is reported as not found rather than
            // surfacing as an exception.
            if (keyStore.containsAlias(prefixedAlias)) {
                keyStore.deleteEntry(prefixedAlias);
                result = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTERED, null);
                return result;
            }
            Logger.i(StrongAuthHelper.logTag, StringDecoder.decodeWithThreeKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8de), (char) (SeedGenerator.getSeed() ^ 0x5529ae95), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e)));
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
        } catch (RuntimeException | KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            String tag = StrongAuthHelper.logTag;
            StringBuilder builder = new StringBuilder();
            char part1High = (char) (RandomSource.nextInt() ^ 0x5a3ae89d);
            int seed = SeedGenerator.getSeed();
            if ((operandOne + guardA) * guardA % operandTwo != guardB) {
                guardA = constantThree();
                guardB = 43;
            }
            char part1Mid = (char) (seed ^ 0x5529ae98);
            String part1 = StringDecoder.decodeWithThreeKeys("", part1High, part1Mid, (char) (SeedGenerator.getSeed() ^ 0x5529ae82));
            Logger.Sink.d(tag, builder.append(part1).append(prefixedAlias).toString());
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.DEREGISTRATION_FAILED, null);
        }
    }

    /**
     * Returns a new key pair or null. Null comes back when `KeyChain` does not support the
     * algorithm, when `signing` needs a bound algorithm that is not bound, or when a generator
     * exception is logged. It is also null when the API level or `manualRequestFlowEnabled` rules
     * out the spec path. When `securityCheckFlag1` is set, the whole job goes to `SecureKeyPairs`,
     * which is the only path given `callerData`.
     */
    private static KeyPair generateKeyPair(String algorithm, Context ctx, String provider, String alias, String subject, BigInteger serial, Calendar notBefore, Calendar notAfter, boolean encrypt, boolean signing, byte[] callerData) {
        if (!KeyChain.isKeyAlgorithmSupported(algorithm)) return null;
        if (FeatureFlags.securityCheckFlag1) {
            return com.tortazo.threatmetrix.rl.SecureKeyPairs.generateSecureKeyPair(algorithm, provider, alias, subject, serial, notBefore, notAfter, encrypt, signing, callerData);
        }
        try {
            // With `signing` true, only algorithms that `KeyChain` reports as bound to the device
            // are accepted. `register`'s last attempt passes false to skip this test.
            if (signing && !KeyChain.isBoundKeyAlgorithm(algorithm)) return null;
            int sdkVersion = FeatureFlags.sdkVersion;
            // KeyPairGeneratorSpec is only used on API levels 19 to 22
            if (sdkVersion >= 19 && sdkVersion < 23 && FeatureFlags.manualRequestFlowEnabled) {
                // The spec ties the pair to `alias`, which is the alias `register` later reads the
                // certificate chain from.
                KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(ctx);
                KeyPairGeneratorSpec.Builder spec = builder.setAlias(alias);
                StringBuilder sb = new StringBuilder();
                char ca = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbe4);
                char cb = (char) (SeedGenerator.getSeed() ^ 0x5529aee1);
                char cc = (char) (RandomSource.nextInt() ^ 0x5a3ae89a);
                String prefix = StringDecoder.decodeWithThreeKeys("", ca, cb, cc);
                // The X.500 subject is the decoded prefix followed by `subject`, the digest hex
                // from `register`.
                String principalStr = sb.append(prefix).append(subject).toString();
                spec = spec.setSubject(new X500Principal(principalStr));
                // The serial and validity dates come from `register`: 32 random bits, running from
                // now to five years ahead.
                spec = spec.setSerialNumber(serial);
                Date start = notBefore.getTime();
                spec = spec.setStartDate(start);
                Date end = notAfter.getTime();
                spec = spec.setEndDate(end);
                KeyPairGeneratorSpec.Builder typed = spec.setKeyType(algorithm);
                // `encrypt` true marks the generated key as requiring encryption in the spec.
                if (encrypt) {
                    typed.setEncryptionRequired();
                }
                KeyPairGeneratorSpec spec2 = typed.build();
                KeyPairGenerator generator2 = KeyPairGenerator.getInstance(algorithm, provider);
                generator2.initialize(spec2);
                return generator2.generateKeyPair();
            }
        } catch (InvalidAlgorithmParameterException | NoSuchProviderException e) {
            String tag = StrongAuthHelper.logTag;
            int opProduct = guardA * (constantOne() + guardA) % operandTwo;
            if (opProduct != 0) {
                guardA = constantThree();
                guardB = constantThree();
            }
            char hi = (char) (RandomSource.nextInt() ^ 0x5a3ae8d9);
            char lo = (char) (0x695bcb9a ^ SeededRandomSource.getCachedRandom());
            String decoded = StringDecoder.decodeWithTwoKeys("", hi, lo);
            Logger.i(tag, decoded, e.toString());
        } catch (NoSuchAlgorithmException e) {
            String tag = StrongAuthHelper.logTag;
            char ca = (char) (RandomSource.nextInt() ^ 0x5a3ae848);
            char cb = (char) (XorShiftSource.getSeed() ^ 0x426423d4);
            char cc = (char) (0x695bcb9a ^ SeededRandomSource.getCachedRandom());
            String msg2 = StringDecoder.decodeWithThreeKeys("", ca, cb, cc);
            Logger.Sink.warn(tag, msg2, e.toString());
        } catch (IllegalStateException e) {
            String tag = StrongAuthHelper.logTag;
            char ca = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb3c);
            char cb = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb96);
            String msg3 = StringDecoder.decodeWithTwoKeys("", ca, cb);
            Logger.Sink.warn(tag, msg3, e.toString());
        }
        return null;
    }

    /**
     * Looks up the registered key before asking for any user check, so an unregistered input
     * returns `CONTEXT_NOT_FOUND` without calling the provider. For a found key, the status
     * mapping is: OK builds and signs the result over `patternC`; `NOT_POSSIBLE` gives
     * `NOT_SUPPORTED`; `CANCELLED` gives `STEPUP_CANCELLED`; any other status gives
     * `STEPUP_FAILED`.
     */
    private static TMXStrongAuth.AuthParamResult runUserPresence(Context ctx, String patternA, String patternB, String patternC, byte[] dataA, TMXStrongAuth.AuthMethod method, TMXStrongAuth.StrongAuthCallback callback) {
        String logTagLocal;
        // `patternA` is passed to the key store lookup as given; it is not lowercased or digested
        // here.
        SigningIdentity identity = loadSigningIdentity(patternA);
        if (identity != null) {
            TMXStrongAuth.AuthenticationStatus status = checkAuthStatus(ctx, patternB, patternC, callback);
            switch (status) {
                case TMX_STRONG_AUTH_OK:
                    return buildAuthResult(patternC, dataA, method, identity);
                case TMX_STRONG_AUTH_NOT_POSSIBLE:
                    logTagLocal = StrongAuthHelper.logTag;
                    char logC1 = (char) (XorShiftSource.getSeed() ^ 0x42642371);
                    char logC2 = (char) (XorShiftSource.getSeed() ^ 0x42642354);
                    Logger.i(logTagLocal, StringDecoder.decodeWithTwoKeys("", logC1, logC2));
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
                case TMX_STRONG_AUTH_CANCELLED:
                    logTagLocal = StrongAuthHelper.logTag;
                    char x1 = (char) (RandomSource.nextInt() ^ 0x5a3ae8c8);
                    char x2 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb8f);
                    char x3 = (char) (XorShiftSource.getSeed() ^ 0x42642350);
                    String cancelled = StringDecoder.decodeWithThreeKeys("", x1, x2, x3);
                    Logger.i(logTagLocal, cancelled);
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
                default:
                    logTagLocal = StrongAuthHelper.logTag;
                    char d1 = (char) (RandomSource.nextInt() ^ 0x5a3ae84f);
                    char d2 = (char) (XorShiftSource.getSeed() ^ 0x426423fb);
                    char d3 = (char) (SeedGenerator.getSeed() ^ 0x5529ae85);
                    String failed = StringDecoder.decodeWithThreeKeys("", d1, d2, d3);
                    Logger.i(logTagLocal, failed);
                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
            }
        } else {
            logTagLocal = StrongAuthHelper.logTag;
            if ((operandOne + guardA) * guardA % operandTwo != guardB) {
                guardA = constantThree();
                guardB = 82;
            }
            char i1 = (char) (RandomSource.nextInt() ^ 0x5a3ae82a);
            char i2 = (char) (SeedGenerator.getSeed() ^ 0x5529ae86);
            String notFound = StringDecoder.decodeWithTwoKeys("", i1, i2);
            Logger.i(logTagLocal, notFound);
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
        }
    }

    /**
     * Arguments are reordered on the way down. For `authenticate(ctx, m, "a", "b", "c", ...)`, "c"
     * selects or encodes the key subject, "a" and "b" go to the status check, and "b" is also the
     * data hashed into the signed attributes. Methods other than user presence and device presence
     * return `MISSING_FUNCTION`.
     */
    public static TMXStrongAuth.AuthParamResult authenticate(Context ctx, TMXStrongAuth.AuthMethod method, String param1, String param2, String param3, byte[] bytes, TMXStrongAuth.StrongAuthCallback callback, boolean flag2, PrivateKey key, long number) {
        if (method == TMXStrongAuth.AuthMethod.TMX_USER_PRESENCE) {
            return StrongAuthHelper.runUserPresence(ctx, param3, param1, param2, bytes, method, callback);
        }
        if (method != TMXStrongAuth.AuthMethod.TMX_DEVICE_PRESENCE) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_FUNCTION, null);
        }
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = 30;
            guardB = 67;
        }
        // Only device presence uses `flag2`, `key` and `number`; the user-presence path ignores
        // them.
        return StrongAuthHelper.runAuthentication(ctx, param3, param1, param2, bytes, method, callback, flag2, key, number);
    }

    /**
     * Asks for the user check first, then maps the status. OK goes on to key-based signing;
     * `NOT_POSSIBLE` gives `NOT_SUPPORTED`; `CANCELLED` gives `STEPUP_CANCELLED`. Any other status
     * is logged by name and gives `STEPUP_FAILED`.
     */
    private static TMXStrongAuth.AuthParamResult runAuthentication(Context ctx, String patternA, String patternB, String patternC, byte[] dataA, TMXStrongAuth.AuthMethod method, TMXStrongAuth.StrongAuthCallback callback, boolean flag, PrivateKey key, long number) {
        TMXStrongAuth.AuthenticationStatus status = checkAuthStatus(ctx, patternB, patternC, callback);
        switch (status) {
            case TMX_STRONG_AUTH_OK:
                return authenticateWithKey(ctx, patternA, patternC, dataA, method, flag, key, number);
            case TMX_STRONG_AUTH_NOT_POSSIBLE:
                String logTagLocal = StrongAuthHelper.logTag;
                char c1 = (char) (XorShiftSource.getSeed() ^ 0x4264231a);
                int c2Seed = SeededRandomSource.getCachedRandom();
                String msg = StringDecoder.decodeWithTwoKeys("", c1, (char) (c2Seed ^ 0x695bcb9a));
                Logger.i(logTagLocal, msg);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
            case TMX_STRONG_AUTH_CANCELLED:
                String cancelTag = StrongAuthHelper.logTag;
                char o1 = (char) (SeedGenerator.getSeed() ^ 0x5529ae54);
                int o2Seed = RandomSource.nextInt();
                int o2 = o2Seed ^ 0x5a3ae89b;
                if ((guardA + constantOne()) * guardA % operandTwo != guardB) {
                    guardA = constantThree();
                    guardB = constantThree();
                }
                String cancelLog = StringDecoder.decodeWithTwoKeys("", o1, (char) o2);
                Logger.i(cancelTag, cancelLog);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_CANCELLED, null);
            default:
                String logTag2 = StrongAuthHelper.logTag;
                char e1 = (char) (RandomSource.nextInt() ^ 0x5a3ae895);
                char e2 = (char) (RandomSource.nextInt() ^ 0x5a3ae891);
                String prefix = StringDecoder.decodeWithTwoKeys("", e1, e2);
                Logger.Sink.e(logTag2, prefix + status);
                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
    }

    /**
     * With `flag` set, signs with the caller's key: `number` becomes the serial and
     * `encodeHashSet(patternA)` the subject, and a null key gives `CONTEXT_NOT_FOUND`. Otherwise
     * signing requires the native bridge's library to be loaded, else `NOT_SUPPORTED`. In that
     * case the anonymous signer supplies a fixed identifier, serial zero and the same subject
     * encoding.
     */
    private static TMXStrongAuth.AuthParamResult authenticateWithKey(Context ctx, String patternA, String patternB, byte[] dataA, TMXStrongAuth.AuthMethod method, boolean flag, PrivateKey key, long number) {
        if (flag) {
            if (key == null) return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.CONTEXT_NOT_FOUND, null);
            TMXStrongAuth.AuthParamResult result = StrongAuthHelper.buildAuthResult(patternB, dataA, method, new StrongAuthHelper.SigningIdentity(key, BigInteger.valueOf(number), StrongAuthHelper.encodeHashSet(patternA)));
            return result;
        }

        NativeAuthBridge bridge = NativeAuthBridge.getInstance();
        if (!bridge.isLibraryLoaded()) return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);

        // Signs through the native bridge instead of a key store entry
        StrongAuthHelper.Signer presenceSigner = new StrongAuthHelper.Signer() {
            // Guard counters private to this anonymous signer; none of its getters' results depend
            // on them.
            static int guardLocalA = 31;
            static int operandLocalOne = 1;
            static int operandLocalTwo = 2;
            static int guardLocalB = 0;
            @Override
            public byte[] getOid() {
                // The algorithm identifier is always `EMPTY_BUFFER_1`, whatever algorithm the
                // native side uses.
                byte[] data = DerEncoder.EMPTY_BUFFER_1;
                int opProduct = guardLocalA * (operandLocalOne + guardLocalA) % operandLocalTwo;
                if (opProduct != guardLocalB) {
                    guardLocalA = 12;
                    guardLocalB = constantLocalThirtyTwo();
                }
                return data;
            }

            @Override
            public BigInteger getSerialNumber() {
                int opProduct = guardLocalA * (operandLocalOne + guardLocalA) % operandLocalTwo;
                if (opProduct != constantLocalZero()) {
                    guardLocalA = constantLocalThirtyTwo();
                    guardLocalB = constantLocalThirtyTwo();
                }
                // Zero serial, matching what `loadSigningIdentity` uses when a key has no X.509
                // certificate.
                return BigInteger.ZERO;
            }

            @Override
            public byte[] getSubject() {
                // Produces the same bytes as `encodeHashSet(patternA)` in the caller-key branch,
                // so both branches identify the signer the same way.
                byte[] data = StrongAuthHelper.encodeRequestBytes(patternA);
                int opProduct = guardLocalA * (constantLocalOne() + guardLocalA) % operandLocalTwo;
                if (opProduct != guardLocalB) {
                    guardLocalA = constantLocalThirtyTwo();
                    guardLocalB = 93;
                }
                return data;
            }

            @Override
            public byte[] signData(byte[] data) {
                NativeAuthBridge instance = NativeAuthBridge.getInstance();
                int opProduct = guardLocalA * (operandLocalOne + guardLocalA) % operandLocalTwo;
                if (opProduct != guardLocalB) {
                    guardLocalA = 8;
                    guardLocalB = 96;
                }
                // Uses the captured `ctx` to hand the bridge a content resolver. The bridge's
                // result, null included, goes straight to `buildAuthResult`'s null check.
                return instance.signData(data, ctx.getContentResolver());
            }

            private static int constantLocalOne() {
                return 1;
            }

            private static int constantLocalThirtyTwo() {
                return 32;
            }

            private static int constantLocalZero() {
                return 0;
            }
        };

        int opProduct = guardA * (operandOne + guardA) % constantTwo();
        if (opProduct != guardB) {
            guardA = 39;
            guardB = 17;
        }
        return StrongAuthHelper.buildAuthResult(patternB, dataA, method, presenceSigner);
    }

    /**
     * Returns a signature over `data`, or null in any of three cases: `securityCheckFlag2` is off,
     * the chosen algorithm is unavailable, or initialization or signing throws. Callers map null
     * to `STEPUP_FAILED` or `REGISTRATION_FAILED`.
     */
    private static byte[] signWithKey(PrivateKey privateKey, byte[] data) {
        if (!FeatureFlags.securityCheckFlag2) {
            String msg = StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb2f), (char) (XorShiftSource.getSeed() ^ 0x42642350));
            Logger.Sink.d(StrongAuthHelper.logTag, msg);
            return null;
        }
        Signature sig;
        try {
            String algoResult = StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423c0), (char) (XorShiftSource.getSeed() ^ 0x42642376), (char) (XorShiftSource.getSeed() ^ 0x42642356));
            String sigAlgo;
                // The signature algorithm follows the key type. A case-insensitive match on the
                // key's algorithm picks one decoded name, and any other key picks the other.
                if (algoResult.equalsIgnoreCase(privateKey.getAlgorithm())) {
                    sigAlgo = StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae84), (char) (SeedGenerator.getSeed() ^ 0x5529ae85));
                } else {
                    char h1 = (char) (XorShiftSource.getSeed() ^ 0x4264235e);
                    char h2 = (char) (XorShiftSource.getSeed() ^ 0x4264232b);
                    char h3 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9a);
                    sigAlgo = StringDecoder.decodeWithThreeKeys("", h1, h2, h3);
                }
            sig = Signature.getInstance(sigAlgo);
        } catch (NoSuchAlgorithmException e) {
            char e1 = (char) (XorShiftSource.getSeed() ^ 0x4264233b);
            char e2 = (char) (RandomSource.nextInt() ^ 0x5a3ae891);
            String errFmt = StringDecoder.decodeWithTwoKeys("", e1, e2);
            Logger.i(StrongAuthHelper.logTag, errFmt, e.toString());
            return null;
        }
        if ((operandOne + guardA) * guardA % operandTwo != guardB) {
            guardA = constantThree();
            guardB = constantThree();
        }
        try {
            // `initSign`, then `update`, then `sign`, in that order: `Signature` rejects updates
            // before initialization.
            sig.initSign(privateKey);
            sig.update(data);
            return sig.sign();
        } catch (SignatureException | InvalidKeyException e) {
            char e1 = (char) (XorShiftSource.getSeed() ^ 0x4264233b);
            char e2 = (char) (RandomSource.nextInt() ^ 0x5a3ae891);
            String errFmt = StringDecoder.decodeWithTwoKeys("", e1, e2);
            Logger.i(StrongAuthHelper.logTag, errFmt, e.toString());
            return null;
        }
    }

    /**
     * Builds a signer from the key store entry for `inputData`, or returns null when no private
     * key entry exists. An X.509 certificate supplies the serial and the DER-encoded subject
     * principal. Any other certificate type falls back to serial zero and
     * `encodeHashSet(inputData)`.
     */
    private static SigningIdentity loadSigningIdentity(String inputData) {
        BigInteger serial;
        byte[] subjBytes;
        KeyStore.Entry entry = StrongAuthHelper.getKeyStoreEntry(inputData);
        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            return null;
        }
        KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry) entry;
        PrivateKey privateKey = keyEntry.getPrivateKey();
        Certificate certObj = keyEntry.getCertificate();
        if (certObj instanceof X509Certificate) {
            X509Certificate x509Cert = (X509Certificate) certObj;
            serial = x509Cert.getSerialNumber();
            subjBytes = x509Cert.getSubjectX500Principal().getEncoded();
            int opProductLocal = guardA * (operandOne + guardA) % operandTwo;
            if (opProductLocal != 0) {
                guardA = 59;
                guardB = 69;
            }
        } else {
            serial = BigInteger.ZERO;
            subjBytes = StrongAuthHelper.encodeHashSet(inputData);
        }
        return new SigningIdentity(privateKey, serial, subjBytes);
    }

    // Builds the DER-encoded signed structure over the hashed data, the caller bytes and the method name
    private static TMXStrongAuth.AuthParamResult buildAuthResult(String data, byte[] hashInput, TMXStrongAuth.AuthMethod method, Signer signer) {
        // The digest algorithm is fixed by a decoded name; if the platform lacks it, the result is
        // `NOT_SUPPORTED` before any signing.
        MessageDigest digest;
        try {
            String algo1 = StringDecoder.decodeWithThreeKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423e7), (char) (XorShiftSource.getSeed() ^ 0x426423f1), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb98));
            digest = MessageDigest.getInstance(algo1);
        } catch (NoSuchAlgorithmException e) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
        }

        byte[] rawInput;
        byte[] hashedBytes;
        try {
            // The UTF-8 bytes are kept in `rawInput` because they are embedded again, unhashed, in
            // the content part below.
            rawInput = data.getBytes(StandardCharsets.UTF_8);
            digest.update(rawInput);
            hashedBytes = digest.digest();
            digest.reset();
        } catch (IllegalArgumentException e3) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // Four attribute entries, each a key buffer paired with a one-element set. The entries
        // hold: the data's digest, the caller's bytes, a fixed value, and the method name. A
        // `HashSet` has no defined iteration order, so any ordering of the entries in the output
        // comes from `DerEncoder.toDer`.
        Set<List<Object>> attrList = new HashSet<>(3);
        byte[] attr1Key = DerEncoder.EMPTY_BUFFER_4;
        List<Object> attr1Entry = Arrays.asList(attr1Key, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(hashedBytes))));
        attrList.add(attr1Entry);
        byte[] attr2Key = DerEncoder.EMPTY_BUFFER_5;
        List<Object> attr2Entry = Arrays.asList(attr2Key, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(hashInput))));
        attrList.add(attr2Entry);
        byte[] attr3Key = DerEncoder.EMPTY_BUFFER_6;
        // `attr3Value` is reused as the first element of `contentInfo`, so the same bytes appear
        // in both places.
        byte[] attr3Value = DerEncoder.EMPTY_BUFFER_8;
        List<Object> attr3Entry = Arrays.asList(attr3Key, new HashSet<>(Collections.singletonList(attr3Value)));
        attrList.add(attr3Entry);
        // The method name is encoded with the platform default charset, unlike the UTF-8 used for
        // `data`.
        byte[] methodBytes = method.methodName.getBytes();
        byte[] methodDerKey = DerEncoder.EMPTY_BUFFER_7;
        List<Object> attr4Entry = Arrays.asList(methodDerKey, new HashSet<>(Collections.singletonList(DerEncoder.encodeOctetString(methodBytes))));
        attrList.add(attr4Entry);
        byte[] encodedAttrs = DerEncoder.toDer(attrList);
        String tag = StrongAuthHelper.logTag;
        String debugMsg = StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb5a), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9a));
        Logger.Sink.d(tag, debugMsg + TextUtils.toHex(encodedAttrs));
        // The signature covers the encoded attributes, not the raw data; the data is bound only
        // through its digest in the first attribute.
        byte[] signature = signer.signData(encodedAttrs);
        if (signature == null) {
            char e1 = (char) (SeedGenerator.getSeed() ^ 0x5529ae9a);
            char e2 = (char) (RandomSource.nextInt() ^ 0x5a3ae89c);
            String errMsg = StringDecoder.decodeWithTwoKeys("", e1, e2);
            Logger.Sink.e(tag, errMsg);
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_FAILED, null);
        }
        byte[] algoOidKey = DerEncoder.EMPTY_BUFFER_9;
        // The digest algorithm entry pairs `EMPTY_BUFFER_9` with null; the signer entry repeats
        // the same pair.
        HashSet<List<byte[]>> digestAlgorithms = new HashSet<>(Collections.singletonList(Arrays.asList(new byte[][]{algoOidKey, null})));
        // Content part: the fixed value, then the raw data as an octet string wrapped by
        // `encodeWithClassAndTag` with class 2 and tag 0.
        List<byte[]> contentInfo = Arrays.asList(new byte[][]{attr3Value,
                DerEncoder.encodeWithClassAndTag(Collections.singletonList(DerEncoder.encodeOctetString(rawInput)), (byte) 2, (byte) 0)});
        int tagLabel1 = 1;
        // Signer entry, in order: the number 1; the (subject, serial) pair; the digest algorithm
        // pair; the signed attributes wrapped with class 2, tag 0; the signer's algorithm
        // identifier; the signature as an octet string.
        List<Object> signerEntry = Arrays.asList(
                tagLabel1, Arrays.asList(signer.getSubject(), signer.getSerialNumber()),
                Arrays.asList(new byte[][]{algoOidKey, null}), DerEncoder.encodeWithClassAndTag(encodedAttrs, (byte) 2, (byte) 0),
                Arrays.asList(new byte[][]{signer.getOid()}), DerEncoder.encodeOctetString(signature));
        int signerLabel = 1;
        // Outer body: the number 1, the digest algorithm set, the content part, and a one-element
        // set holding the signer entry. It is wrapped with class 2, tag 0 and placed after
        // `EMPTY_BUFFER_10`.
        List<Object> signerOuter = Arrays.asList(signerLabel, digestAlgorithms, contentInfo, new HashSet<>(Collections.singletonList(signerEntry)));
        byte[] sigDigestLabel = DerEncoder.EMPTY_BUFFER_10;
        byte[] signerWrapped = DerEncoder.encodeWithClassAndTag(Collections.singletonList(signerOuter), (byte) 2, (byte) 0);
        List<byte[]> topList = Arrays.asList(new byte[][]{sigDigestLabel, signerWrapped});
        byte[] finalDer = DerEncoder.toDer(topList);
        String resultHex = TextUtils.toHex(finalDer);
        // The whole DER output is returned as a hex string with `STEPUP_COMPLETE`.
        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.STEPUP_COMPLETE, resultHex);
    }

    /**
     * DER-encodes a list holding a one-element set of (`EMPTY_BUFFER_3`, text). It serves as
     * subject bytes when no certificate subject is available.
     */
    private static byte[] encodeHashSet(String algorithm) {
        HashSet<List<Object>> items = new HashSet<>();
        List<Object> entry = Arrays.asList(DerEncoder.EMPTY_BUFFER_3, algorithm);
        items.add(entry);
        int opProduct = (operandOne + guardA) * guardA % operandTwo;
        if (opProduct != constantZero()) {
            guardA = 25;
            guardB = 79;
        }
        return DerEncoder.toDer(Arrays.asList(items));
    }

    /**
     * Registers a key for `regData`. The results, in order of checking: empty input gives
     * `MISSING_PARAMETER`; an existing private key entry for the digest gives `ALREADY_REGISTERED`
     * without any user check; a user status other than OK gives `NOT_SUPPORTED`,
     * `REGISTRATION_CANCELLED` or `REGISTRATION_FAILED`. Otherwise a key pair is generated and its
     * certificate data returned as hex with `REGISTERED`.
     */
    public static TMXStrongAuth.AuthParamResult register(Context ctx, String regAction, String endpoint, String regData, byte[] dataA, TMXStrongAuth.StrongAuthCallback callback) {
        TMXStrongAuth.AuthParamResult error;
        if (TextUtils.isNullOrEmpty(regData)) {
            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.MISSING_PARAMETER, null);
        }
        // Lowercased with the default locale and default charset before hashing, the same way
        // `deregister` derives its digest.
        String digestHex = TextUtils.digestToHex(regData.toLowerCase().getBytes());
        // A null digest skips all key store work and ends in `REGISTRATION_FAILED` in the outer
        // else.
        if (digestHex != null) {
            KeyStore.Entry existing = StrongAuthHelper.getKeyStoreEntry(digestHex);
            if (existing instanceof KeyStore.PrivateKeyEntry) {
                char d1 = (char) (RandomSource.nextInt() ^ 0x5a3ae88a);
                char d2 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9e);
                String d3 = StringDecoder.decodeWithTwoKeys("", d1, d2);
                Logger.i(StrongAuthHelper.logTag, d3);
                error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.ALREADY_REGISTERED, null);
            } else {
                TMXStrongAuth.AuthenticationStatus status = checkAuthStatus(ctx, regAction, endpoint, callback);
                char s1, s2, s3;
                if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE) {
                    s1 = (char) (RandomSource.nextInt() ^ 0x5a3ae8b4);
                    s2 = (char) (RandomSource.nextInt() ^ 0x5a3ae898);
                    String s3a = StringDecoder.decodeWithTwoKeys("", s1, s2);
                    Logger.i(StrongAuthHelper.logTag, s3a);
                    error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.NOT_SUPPORTED, null);
                } else if (status == TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED) {
                    String cancelMsg = StrongAuthHelper.logTag;
                    s1 = (char) (XorShiftSource.getSeed() ^ 0x42642352);
                    s2 = (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb73);
                    s3 = (char) (XorShiftSource.getSeed() ^ 0x42642352);
                    if ((operandOne + guardA) * guardA % operandTwo != guardB) {
                        guardA = 18;
                        guardB = constantThree();
                    }
                    String s4a = StringDecoder.decodeWithThreeKeys("", s1, s2, s3);
                    Logger.i(cancelMsg, s4a);
                    error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_CANCELLED, null);
                } else if (status != TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK) {
                    String failTag = StrongAuthHelper.logTag;
                    char f1 = (char) (XorShiftSource.getSeed() ^ 0x426423fc);
                    char f2 = (char) (XorShiftSource.getSeed() ^ 0x42642353);
                    String failMsg = StringDecoder.decodeWithTwoKeys("", f1, f2);
                    Logger.i(failTag, failMsg);
                    error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                } else {
                    KeyStore ks;
                    try {
                        // The key store is loaded before generation because its certificate chain
                        // for the new alias is read afterwards.
                        String ksType = StringDecoder.decodeWithTwoKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae6c), (char) (0x5a3ae898 ^ RandomSource.nextInt()));
                        ks = KeyStore.getInstance(ksType);
                        ks.load(null);
                    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                        char keyMatTag = (char) (SeedGenerator.getSeed() ^ 0x5529ae9d);
                        char keyMatMsg = (char) (RandomSource.nextInt() ^ 0x5a3ae89e);
                        String keyMatDecoded = StringDecoder.decodeWithTwoKeys("", keyMatTag, keyMatMsg);
                        Logger.Sink.d(StrongAuthHelper.logTag, keyMatDecoded);
                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                    }

                    // Generate certificate parameters
                    BigInteger serialNumber = new BigInteger(32, new SecureRandom());
                    Calendar notBefore = Calendar.getInstance();
                    Calendar notAfter = Calendar.getInstance();
                    // Field 1 is `Calendar.YEAR`, so the certificate runs from now to five years
                    // on.
                    notAfter.add(1, 5);

                    // Key store alias for the new key pair
                    char subj1 = (char) (RandomSource.nextInt() ^ 0x5a3ae895);
                    char subj2 = (char) (RandomSource.nextInt() ^ 0x5a3ae8de);
                    char subj3 = (char) (SeedGenerator.getSeed() ^ 0x5529ae87);
                    // Alias = decoded prefix + digest hex. The digest hex also becomes the subject
                    // suffix inside `generateKeyPair`.
                    String subjectAlias = StringDecoder.decodeWithThreeKeys("", subj1, subj2, subj3).concat(digestHex);

                    // First attempt, requiring a hardware-bound key
                    String algorithm1 = StringDecoder.decodeWithTwoKeys("", (char) (XorShiftSource.getSeed() ^ 0x426423e2), (char) (XorShiftSource.getSeed() ^ 0x42642350));
                    String provider1 = StringDecoder.decodeWithThreeKeys("", (char) (SeedGenerator.getSeed() ^ 0x5529ae00), (char) (RandomSource.nextInt() ^ 0x5a3ae8f4), (char) (SeedGenerator.getSeed() ^ 0x5529ae85));
                    // `encrypt` and `signing` are both true here, so this attempt requires an
                    // algorithm `KeyChain` reports as bound.
                    KeyPair keyPair = StrongAuthHelper.generateKeyPair(algorithm1, ctx, provider1, subjectAlias, digestHex, serialNumber, notBefore, notAfter, true, true, dataA);

                    // Fallback with different algorithm parameters if first attempt fails
                    if (keyPair == null) {
                        String algorithm2 = StringDecoder.decodeWithThreeKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcbf5), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb3c), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9c));
                        String provider2 = StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8ca), (char) (XorShiftSource.getSeed() ^ 0x42642358));
                        // Second attempt, still with `signing` true, using a different decoded
                        // algorithm and provider.
                        keyPair = StrongAuthHelper.generateKeyPair(algorithm2, ctx, provider2, subjectAlias, digestHex, serialNumber, notBefore, notAfter, true, true, dataA);
                    }

                    // Second fallback without requiring a hardware-bound key
                    if (keyPair == null) {
                        String algorithm3 = StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae8c4), (char) (XorShiftSource.getSeed() ^ 0x42642350));
                        String provider3 = StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae886), (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb9f));
                        // Last attempt passes `signing` false, which skips the bound-algorithm
                        // test, so a key without that binding can still be registered.
                        keyPair = StrongAuthHelper.generateKeyPair(algorithm3, ctx, provider3, subjectAlias, digestHex, serialNumber, notBefore, notAfter, true, false, dataA);
                    }

                    // Complete registration with certificate
                    if (keyPair != null && keyPair.getPrivate() != null && keyPair.getPublic() != null) {
                        try {
                            Certificate[] chain = ks.getCertificateChain(subjectAlias);
                            // An empty chain means nothing usable was stored under the alias.
                            if (chain.length == 0) {
                                return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                            }
                            if (chain.length == 1 && chain[0] instanceof X509Certificate) {
                                X509Certificate x509 = (X509Certificate) chain[0];
                                byte[] sig = x509.getSignature();
                                // A lone X.509 certificate whose signature is absent or at most
                                // two bytes long is signed here. The TBS part is signed with the
                                // new private key and the result returned as DER (TBS bytes,
                                // [algorithm identifier], bit string) instead of the stored
                                // certificate.
                                if (sig == null || sig.length <= 2) {
                                    byte[] tbs = x509.getTBSCertificate();
                                    byte[] signature = StrongAuthHelper.signWithKey(keyPair.getPrivate(), tbs);
                                    if (signature == null) {
                                        char signErr1 = (char) (SeedGenerator.getSeed() ^ 0x5529aed3);
                                        char signErr2 = (char) (RandomSource.nextInt() ^ 0x5a3ae83e);
                                        char signErr3 = (char) (XorShiftSource.getSeed() ^ 0x42642352);
                                        String signErrMsg = StringDecoder.decodeWithThreeKeys("", signErr1, signErr2, signErr3);
                                        Logger.Sink.e(StrongAuthHelper.logTag, signErrMsg);
                                        return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                                    }
                                    // `lookupAlgorithmOid` uses the same private key, so the
                                    // identifier follows the key type that `signWithKey` also used
                                    // to pick its algorithm.
                                    List<Object> sigParts = Arrays.asList(tbs, Collections.singletonList(StrongAuthHelper.lookupAlgorithmOid(keyPair.getPrivate())), DerEncoder.encodeBitString(signature));
                                    byte[] der = DerEncoder.toDer(sigParts);
                                    return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, TextUtils.toHex(der));
                                }
                            }

                            // Build certificate string
                            byte[] encodedCert = chain[0].getEncoded();
                            // This is only an initial capacity, assuming every certificate is as
                            // long as the first. For example, a 500-byte first certificate in a
                            // chain of 3 gives (1000 + 1) * 3 = 3003 chars.
                            StringBuilder sb = new StringBuilder((encodedCert.length * 2 + 1) * chain.length);
                            sb.append(TextUtils.toHex(encodedCert));
                            // Certificates after the first are appended as hex, each preceded by a
                            // decoded separator, so the chain order is kept.
                            for (int i = 1; i < chain.length; i++) {
                                char sep1 = (char) (XorShiftSource.getSeed() ^ 0x42642387);
                                char sep2 = (char) (SeedGenerator.getSeed() ^ 0x5529ae84);
                                String separator = StringDecoder.decodeWithTwoKeys("", sep1, sep2);
                                sb.append(separator);
                                sb.append(TextUtils.toHex(chain[i].getEncoded()));
                                if ((operandOne + guardA) * guardA % operandTwo != guardB) {
                                    guardA = 13;
                                    guardB = constantThree();
                                }
                            }
                            return TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTERED, sb.toString());
                        } catch (CertificateException | KeyStoreException ce) {
                            // Fall through to failure
                        }
                    }
                    error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
                }
            }
        } else {
            error = TMXStrongAuth.generateAuthParamResult(TMXStrongAuth.AuthResult.REGISTRATION_FAILED, null);
        }
        return error;
    }
}
