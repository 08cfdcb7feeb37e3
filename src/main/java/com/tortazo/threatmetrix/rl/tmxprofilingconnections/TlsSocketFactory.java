/*
 * Wraps a platform SSLSocketFactory built from an SSLContext for a protocol name decoded at
 * runtime. Every createSocket overload lets the delegate make the socket, then passes it through
 * enableTlsProtocol. That method narrows an SSLSocket's enabled protocols to a single decoded name
 * and logs a warning if the socket rejects it. Cipher-suite queries are answered by the delegate.
 * The public static stateX and stateY fields are shared across all instances and reassigned only
 * inside conditional branches.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Set only in the constructor; every socket method and both cipher-suite queries forward to
     * it.
     */
    private SSLSocketFactory delegate;
    private static final String logTag;

    public static int DIVISOR = 2;
    public static int STEP = 1;
    public static int stateX;
    public static int stateY;

    static {
        // With stateY still 0, (75 + 1) * 75 = 5700 is even, so the remainder matches and stateX
        // stays 90.
        stateX = 90;
        if ((getOffsetValue() + getOne()) * getOffsetValue() % DIVISOR != stateY) {
            stateX = 53;
            stateY = getOffsetValue();
        }
        // The log tag is fixed once per class load and used by both the constructor's error path
        // and the protocol warning.
        logTag = TmxLogger.tagFor(TlsSocketFactory.class);
    }

    public TlsSocketFactory() {
        try {
            // Passing null to all three arguments of init makes JSSE use the default key managers,
            // trust managers and secure random source.
            SSLContext sc = SSLContext.getInstance(  StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe9f5), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f3)));
            sc.init(null, null, null);
            this.delegate = sc.getSocketFactory();
        } catch ( GeneralSecurityException ex ) {
            // On GeneralSecurityException the failure is only logged, and delegate is left unset.
            TmxLogger.Logger.log(logTag, StringDecoder.decodeTriple("", (char) (PrngState.nextInt() ^ 0xf8e9b5ec), (char) (StateRandom.nextInt() ^ 0x727fe9f6), (char) (StateRandom.nextInt() ^ 0x727fe93c)));
        }
    }

    public static int getOne() {
        return 1;
    }

    public static int getOffsetValue() {
        return 75;
    }

    // Restricts SSL sockets to a single enabled protocol; logs if it is not supported.
    private Socket enableTlsProtocol(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if ( socket instanceof SSLSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(
                  new String[]{StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe919), (char) (StateRandom.nextInt() ^ 0x727fe93c))});
            }
            catch (IllegalArgumentException iae) {
                // setEnabledProtocols throws IllegalArgumentException for an unsupported name. The
                // warning is logged and the socket is returned with its previous protocols still
                // enabled.
                String tag = logTag;
                char first = (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6ff);
                char second = (char) (StateRandom.nextInt() ^ 0x727fe9ab);
                char third = (char) (StateRandom.nextInt() ^ 0x727fe93c);
                if ((stateX + STEP) * stateX % DIVISOR != stateY) {
                    stateX =  61;
                    stateY = 24;
                }
                TmxLogger.Logger.warn(tag, StringDecoder.decodeTriple("", first, second, third));
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        int offsetValue = getOffsetValue();
        // 75 * 76 = 5700 is even, so with DIVISOR 2 this branch does not run.
        if ( offsetValue * (STEP + offsetValue) % DIVISOR != 0 ) {
            stateX = 51;
            stateY = getOffsetValue();
        }
        // This is the same order every overload uses: the delegate creates the socket, then
        // enableTlsProtocol restricts its protocols before the caller sees it.
        return enableTlsProtocol(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        if ( stateX * (STEP + stateX) % DIVISOR != 0 ) {
            stateX = 99;
            stateY = getOffsetValue();
        }
        return enableTlsProtocol(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocol(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        if ( (STEP + stateX) * stateX % DIVISOR != stateY ) {
            stateX = getOffsetValue();
            stateY = getOffsetValue();
        }
        return enableTlsProtocol(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        if ( stateX * (getOne() + stateX) % DIVISOR != 0 ) {
            stateX = getOffsetValue();
            stateY = getOffsetValue();
        }
        return enableTlsProtocol(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The delegate's default suites are returned unfiltered; only protocols are narrowed on
        // created sockets, not cipher suites.
        String[] suites = this.delegate.getDefaultCipherSuites();
        if ((stateX + STEP) * stateX % DIVISOR != stateY ) {
            stateX = getOffsetValue();
            stateY = getOffsetValue();
        }
        return suites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Returns the delegate's supported suites as is, with no state check.
        return this.delegate.getSupportedCipherSuites();
    }
}
