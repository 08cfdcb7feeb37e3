/*
 * A CipherInputStream whose available() reports the wrapped stream's count instead of the cipher's
 * processed output.
 */
package com.tortazo.threatmetrix.runtime;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class EncryptedInputStream extends CipherInputStream {

    public EncryptedInputStream(InputStream inputStream, Cipher cipher) {

        super(inputStream, cipher);
    }

    /**
     * Returns the number of bytes available from the wrapped InputStream
     */
    @Override
    public int available() throws IOException {

        int value;

        try {

            // in is the stream given to the constructor, so this counts bytes not yet run through
            // the cipher, which can differ from what read returns.
            value = this.in.available();
        }
        catch(Exception exception) {

            throw exception;
        }

        return value;
    }
}
