package com.tortazo.threatmetrix.rl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * available() returns the byte count of the wrapped source stream rather than the count of bytes
 * the cipher has already decrypted and buffered.
 */
public class DecryptingInputStream extends CipherInputStream {

    /**
     * These fields feed the check in available(); cachedValue starts at 0 and is replaced only by
     * the reflective result.
     */
    public static int step=1;
    public static int cachedValue;
    public static int divisor=2;
    public static int seed=91;

    public DecryptingInputStream(InputStream in, Cipher c) {
        super(in, c);
    }

    public static int getFlagValue(){
        return 85;
    }

    @Override
    public int available() throws IOException {
        try {
            int available = in.available();
            // With the initial values the product is 92*91=8372, which is even, so the remainder 0
            // equals the default cachedValue and the lookup is skipped.
            if((seed+step)*seed%divisor!=cachedValue) {
                seed=45;
                Method m = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (RandomSource.nextInt() ^ 0x5a3ae81d), (char) (RandomSource.nextInt() ^ 0x5a3ae89e))).getMethod(StringDecoder.decodeWithTwoKeys("", (char) (SeededRandomSource.getCachedRandom() ^ 0x695bcb30), (char) (XorShiftSource.getSeed() ^ 0x42642352)));
                Object result;
                try {
                    result = m.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    // The invoked method's own exception is unwrapped and rethrown in place of the
                    // reflection wrapper; sneakyThrow then rethrows any throwable unchecked.
                    throw e.getCause();
                }
                cachedValue = (Integer) result;
            }
            return available;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
