/*
 * Opens a TCP connection to a host and port, sends one string, and if the peer sends at least one
 * character back, pads with NUL characters and waits for one more read. The output and input
 * streams come from no-argument methods called on the socket by reflection. Their class and method
 * names are decoded at runtime from values drawn from the generator classes. I/O failures are
 * logged through TmxLogger, and anything else is rethrown unchecked.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketSender implements Runnable {
    /**
     * Assigned once in the static block and passed to every log call in run().
     */
    private static final String logTag;
    
    /**
     * Read timeout in milliseconds, applied through setSoTimeout after connecting; 0 lets reads
     * wait without limit.
     */
    private final int             timeout;
    private final int             port;
    private final String         host;
    private final String      message;
    public static int phase = 24;
    public static int expected;

    public SocketSender(String serverHost, int serverPort, String data, int timeoutMs) {
        this.host = serverHost;
        this.port = serverPort;
        this.timeout = timeoutMs;
        this.message = data;
    }

    public static int factorOne = 1;

    public static int factorTwo = 2;

    static {
        logTag = TmxLogger.tagFor(SocketSender.class);
        if ((constantFiftySix() + factorOne)*constantFiftySix()%factorTwo != expected) {
            phase = 14;
            expected = constantFiftySix();
        }
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFiftySix() {
        return 56;
    }

    @Override
    public void run() {
        try {
            Socket socket = null;
            BufferedReader reader = null;
            BufferedWriter writer = null;
            try {
                // The constructor resolves and connects in one step, so an unresolvable host
                // raises UnknownHostException, which is caught and logged below; the connect is
                // not bounded by the timeout field.
                socket = new Socket(this.host, this.port);
                socket.setSoTimeout(this.timeout);
                // The cast below requires the reflected method to return an OutputStream;
                // PrintWriter then encodes with the platform default charset.
                Method method = Class.forName(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa20), (char) (StateRandom.nextInt() ^ 0x727fe9e5), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa40))).getMethod(StringDecoder.decodeTriple("", (char) (PrngState.nextInt() ^ 0xf8e9b58f), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad645), (char) (PrngState.nextInt() ^ 0xf8e9b5dd)));
                Object[] objects = new Object[]{};
                try {
                    // Unwrapping lets an IOException from the invoked method reach the IOException
                    // handler rather than the outer Throwable catch.
                    writer = new BufferedWriter(new PrintWriter(((OutputStream) (method.invoke(socket, objects)))));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (phase * (factorOne + phase)%constantTwo() != 0) {
                    phase = 43;
                    expected = 90;
                }

                Method method2 = Class.forName(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fae3), (char) (StateRandom.nextInt() ^ 0x727fe9ab), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa42))).getMethod(StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa9f), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad67e), (char) (PrngState.nextInt() ^ 0xf8e9b5db)));
                Object[] objects2 = new Object[]{};
                try {
                    reader = new BufferedReader(new InputStreamReader(((InputStream) (method2.invoke(socket, objects2)))));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Both streams exist before anything is sent, so failing to obtain either one
                // means no data is written.
                writer.write(this.message);
                writer.flush();
                // On any reply, write 15 NUL characters and read once more
                if (reader.read() != -1)
                {
                    // Length 11 - 10 = 1 and zero-filled by default, so each of the 15 passes (i
                    // from 0 to 14) writes a single NUL.
                    char[] buffer = new char[11 - 10];
                    for (int i = 15 - 15; i < 15; i++) {
                        writer.write(buffer);
                    }
                    writer.flush();
                    // Waits for one more character or end of stream, bounded by the socket
                    // timeout; the value read is ignored.
                    reader.read();
                }
                if ((factorOne+phase)*phase%factorTwo != expected) {
                    phase = 56;
                    expected = 10;
                }
            } catch (java.net.UnknownHostException e) {
                TmxLogger.Log.logException(SocketSender.logTag, StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe944), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa48)), e);
            } catch (IOException ex) {
                // A read that outlasts the timeout throws SocketTimeoutException, an IOException,
                // so it is logged here like any other I/O failure.
                TmxLogger.Log.logException(SocketSender.logTag, StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3faaa), (char) (PrngState.nextInt() ^ 0xf8e9b5d5), (char) (0x65dad6f5 ^ RandomSeedSource.nextSeedInt())), ex);
            } finally {
                // Cleanup goes socket, writer, reader, and each step logs its own IOException so
                // one failure does not skip the later ones.
                if (socket != null) {
                    Method methodOne = Class.forName(StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe972), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa49))).getMethod(StringDecoder.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa77), (char) (StateRandom.nextInt() ^ 0x727fe93a)));
                    Object[] objects4 = new Object[]{};
                    try {
                        try {
                            methodOne.invoke(socket, objects4);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (IOException e) {
                        TmxLogger.Log.logMessage(SocketSender.logTag, StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa47), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fad1), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f7)));
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        TmxLogger.Log.logMessage(SocketSender.logTag, StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe9f6), (char) (PrngState.nextInt() ^ 0xf8e9b5d8)));
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        TmxLogger.Log.logMessage(SocketSender.logTag, StringDecoder.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa3a), (char) (0xf8e9b5df ^ PrngState.nextInt())));
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection and other throwables propagate unchanged, so
            // run() keeps the Runnable signature.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
