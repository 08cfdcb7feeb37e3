/*
 * Encrypts a byte message under a new random 256-bit AES key in CCM mode with additional
 * authenticated data, returning the key, IV, ciphertext and AAD as Base64 strings in JSON. decrypt
 * takes those parts back as raw bytes and returns the plaintext as UTF-8 text. Both go through one
 * static Cipher, CIPHER, which holds per-operation state, so each init-to-doFinal sequence runs
 * inside synchronized (CIPHER) to keep threads from interleaving. initCipher takes no lock itself
 * and must be called only while that lock is held.
 */
package app.cardinal.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONException;
import org.json.JSONObject;

public final class AesCipher {
    public static final CipherHelper cipherHelper = new CipherHelper();
    /**
     * Created at class load from the BouncyCastle provider, which has "AES/CCM/NoPadding" (the JDK
     * has none). If it fails, the class fails to initialize with ExceptionInInitializerError.
     */
    public static final Cipher CIPHER = cipherHelper.createAesCipher();

    public static final class CipherHelper {
        public CipherHelper() {}

        public final Cipher createAesCipher() {
            try {
                return Cipher.getInstance("AES/CCM/NoPadding", new BouncyCastleProvider());
            } catch (Throwable thrown) {
                // rethrow never returns; the throw keyword only tells the compiler the method ends
                // here, and the caught Throwable propagates unchanged.
                throw rethrow(thrown);
            }
        }

        /**
         * Each call yields a fresh key; init(256) makes it 32 bytes, which encrypt turns into 44
         * Base64 characters plus the newline that Base64.DEFAULT appends.
         */
        public final SecretKeySpec generateKey() throws NoSuchAlgorithmException {
            KeyGenerator keygen = KeyGenerator.getInstance("AES");
            keygen.init(256);
            SecretKey secretKey = keygen.generateKey();
            return new SecretKeySpec(secretKey.getEncoded(), "AES");
        }

        public final void initCipher(int mode, Key key, byte[] aad, byte[] iv) throws InvalidAlgorithmParameterException,
                InvalidKeyException {
            // With no IV in ENCRYPT_MODE, the provider picks a random one that encrypt reads back;
            // decrypt must pass the IV from that encryption, or the tag check fails.
            if (iv != null) {
                CIPHER.init(mode, key, new IvParameterSpec(iv));
            } else {
                CIPHER.init(mode, key);
            }
            // The JCE requires AAD after init and before doFinal; a null aad makes updateAAD throw
            // IllegalArgumentException.
            CIPHER.updateAAD(aad);
        }

        public final JSONObject encrypt(byte[] msg, byte[] aad) throws InvalidAlgorithmParameterException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                JSONException {
            byte[] iv;
            byte[] ciphertext;
            SecretKeySpec key;
            synchronized (CIPHER) {
                key = generateKey();
                initCipher(Cipher.ENCRYPT_MODE, key, aad, null);
                // getIV is valid right after init, and it is read inside the lock so that it
                // belongs to this operation and not to another thread's later init.
                iv = CIPHER.getIV();
                // In CCM the authentication tag is appended to the ciphertext, so "ct" is longer
                // than msg.
                ciphertext = CIPHER.doFinal(msg);
            }
            JSONObject valueObject = new JSONObject();
            valueObject.put("iv", Base64.encodeToString(iv, Base64.DEFAULT));
            valueObject.put("ct", Base64.encodeToString(ciphertext, Base64.DEFAULT));
            valueObject.put("adata", Base64.encodeToString(aad, Base64.DEFAULT));

            JSONObject recipeRes = new JSONObject();
            recipeRes.put("key", Base64.encodeToString(new SecretKeySpec(key.getEncoded(), "AES").getEncoded(), Base64.DEFAULT));
            recipeRes.put("value", valueObject);

            return recipeRes;
        }

        public final String decrypt(byte[] buf, byte[] key, byte[] iv, byte[] aad)
                throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
                IllegalBlockSizeException {
            SecretKeySpec skey = new SecretKeySpec(key, "AES");
            synchronized (CIPHER) {
                initCipher(Cipher.DECRYPT_MODE, skey, aad, iv);
                // doFinal checks the tag against buf, key, iv and aad; any mismatch throws
                // AEADBadTagException, a subclass of BadPaddingException, and no plaintext is
                // returned.
                byte[] plain = CIPHER.doFinal(buf);
                return new String(plain, StandardCharsets.UTF_8);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
