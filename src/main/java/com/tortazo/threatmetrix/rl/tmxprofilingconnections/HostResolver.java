/*
 * Resolves one host name, fixed at construction, to an address and reports the result through the
 * shared logger. As a Runnable, run logs a warning before the lookup, then an info line carrying
 * the resolved address, or, when the name cannot be resolved, a warning in place of the info line.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver implements Runnable {
    public static int counter = 1;
    public static int modulus = 2;
    private static final String logTag = TmxLogger.tagFor(HostResolver.class);
    private final String host;

    public static int baseValue() {
        return 16;
    }

    /**
     * The name is stored as given; InetAddress.getByName treats a null or empty name as the
     * loopback address, so neither fails the lookup.
     */
    public HostResolver(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        String tag;
        StringBuilder stringBuilder;
        try {
            tag = logTag;
            TmxLogger.Sink.logWarning(tag, StringDecoder.decodeTriple("", (char) (PrngState.nextInt() ^ 0xd6c3fad0), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad629), (char) (StateRandom.nextInt() ^ 0x727fe93e)));
            // Can block during a network lookup; throws UnknownHostException when nothing
            // resolves.
            InetAddress address = InetAddress.getByName(this.host);
            stringBuilder = new StringBuilder();
            char first = (char) (KeySource.nextInt() ^ 0xf8e9b557);
            char second = (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad691);
            char third = (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f5);
            int base = baseValue();
            if (base * (counter + base) % modulus != 0) {
                counter = 4;
            }
            stringBuilder.append(StringDecoder.decodeTriple("", first, second, third));
            // InetAddress.toString yields the name/literal-address form.
            stringBuilder.append(address);
            TmxLogger.Sink.logInfo(tag, stringBuilder.append(StringDecoder.decodeTriple("", (char) (StateRandom.nextInt() ^ 0x727fe9f0), (char) (StateRandom.nextInt() ^ 0x727fe989), (char) (StateRandom.nextInt() ^ 0x727fe93f))).toString());
        } catch (UnknownHostException unused) {
            // The failure is logged and swallowed, so run returns normally.
            tag = logTag;
            TmxLogger.Sink.logWarning(tag, StringDecoder.decodePair("", (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6bf), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6ff)));
        }
    }
}
