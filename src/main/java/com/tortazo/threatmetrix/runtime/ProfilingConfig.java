/*
 * Holds the settings for one profiling run as public fields and fills them from a string-keyed
 * options map. At class load, the static initializer builds twenty-five string constants by
 * passing StringDecoder2 two or three chars, each derived from a generator call. applyConfig
 * builds every lookup key the same way while it walks a fixed sequence of key checks. Each value
 * that is present and of the expected type is copied into its field, and readIntValue turns
 * integer entries into ints. isConfigured then checks the fields a run needs. The static counters
 * change only inside guarded branches and never feed any field or return value.
 */
package com.tortazo.threatmetrix.runtime;

import android.app.Activity;

import java.util.Map;
import java.util.Set;

/**
 * Holds and validates TMX profiling configuration.
 * Populated from an options map.
 */
public final class ProfilingConfig {

    // Counters touched only by the arithmetic checks in this class
    public static int seedOne = 1;
    /**
     * With seedOne at 1 and seedTwo at 2, every check of the form n*(n+1) % 2 multiplies two
     * consecutive integers. That product is always even, even after int overflow, so the remainder
     * is 0.
     */
    public static int seedTwo = 2;
    /**
     * The static initializer sets stateA to 37. stateB keeps the int default of 0 unless a guarded
     * branch assigns it.
     */
    public static int stateA;
    public static int stateB;

    /**
     * Each constant is assigned once at class load and never reassigned. Its value exists only as
     * the result of a StringDecoder2 call at run time.
     */
    public static final String NO_PROFILING_TOKEN;
    public static final String DECODED_02;
    public static final String DECODED_03;
    public static final String DECODED_04;
    public static final String DECODED_05;
    public static final String DECODED_06;
    public static final String DECODED_07;
    public static final String DECODED_08;
    public static final String DECODED_09;
    public static final String DECODED_10;
    public static final String DECODED_11;
    public static final String DECODED_12;
    public static final String DECODED_13;
    public static final String DECODED_14;
    public static final String DECODED_15;
    public static final String DECODED_16;
    public static final String DECODED_17;
    public static final String DECODED_18;
    public static final String DECODED_19;
    public static final String DECODED_20;
    public static final String DECODED_21;
    public static final String DECODED_22;
    public static final String DECODED_23;
    public static final String DECODED_24;
    public static final String DECODED_25;

    /**
     * isConfigured requires collectionEnabled to be true but never reads profilingEnabled.
     * applyConfig sets both only from a Boolean value.
     */
    public boolean collectionEnabled = false;
    public boolean profilingEnabled = false;
    /**
     * applyConfig sets this only from a boxed Long. An Integer, a String or a null value under its
     * key resets it to 0L.
     */
    public long timestamp = 0L;
    public int maxRetries = 0;
    /**
     * These defaults stay until applyConfig finds their key. A present key with a non-Integer
     * value then overwrites the default with 0, so a poll interval given as a Long becomes 0, not
     * 60.
     */
    public int pollIntervalSeconds = 60;
    public int batchSize = 500;
    public int sampleRate = 6;
    public int maxPort = 65535;

    /**
     * All nine masks start at 0 and are filled through readIntValue. A missing key keeps the prior
     * value, while a present key with a non-Integer value writes 0.
     */
    public int sensorMaskA = 0;
    public int sensorMaskB = 0;
    public int sensorMaskC = 0;
    public int sensorMaskD = 0;
    public int sensorMaskE = 0;
    public int sensorMaskF = 0;
    public int sensorMaskG = 0;
    public int sensorMaskH = 0;
    public int sensorMaskI = 0;

    /**
     * isConfigured requires sessionId, attributes, extraParams and connectionsListener to be set.
     * The feature sets and activity may stay null without affecting it.
     */
    public String sessionId = null;
    /**
     * applyConfig stores the caller's map reference through an unchecked cast. Later changes to
     * that map show through here, and entries that are not Strings surface only when read.
     */
    public Map<String, String> extraParams = null;
    public Map<String, String> attributes = null;
    public Set<String> enabledFeatures = null;
    public Set<String> disabledFeatures = null;
    public Activity activity = null;
    /**
     * applyConfig assigns this with a plain cast, and isConfigured only checks that it is
     * non-null.
     */
    public TMXProfilingConnectionsInterface connectionsListener = null;

    static {
        // This is set before the counter check near the end of the block, so that check sees 37:
        // 37*(1+37) = 1406, and 1406 % 2 is 0, so that branch is skipped.
        stateA = 37;
        // decodeKeyed takes three chars and decodeString takes two. Each char is the low 16 bits
        // of a generator call XORed with a fixed int.
        NO_PROFILING_TOKEN = StringDecoder2.decodeKeyed("",
                (char) (SeedSequence.getResult() ^ 0xa55e8fde),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a6e4),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e1f));
        // The generator calls run in the textual order of these assignments. Moving, adding or
        // removing one initializer shifts the position of every later call.
        DECODED_02 = StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e18),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a6e9), (char) (SeedProvider.getSeed() ^ 0x2eb0a621));
        DECODED_03 = StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8faa),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a6f7), (char) (SeedSequence.getResult() ^ 0xa55e8fbf));
        DECODED_04 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a669),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a62c), (char) (SeededMixer.nextValue() ^ 0x83ff3e1a));
        DECODED_05 = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a699),
                (char) (SeedSequence.getResult() ^ 0xa55e8fba));
        DECODED_06 = StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f12),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f71));
        DECODED_07 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6b1),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a69f), (char) (SeedSequence.getResult() ^ 0xa55e8fbc));
        DECODED_08 = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6f7),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a628));
        DECODED_09 = StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f38),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a6df), (char) (SeedSequence.getResult() ^ 0xa55e8fb8));
        DECODED_10 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a601),
                (char) (SeedSequence.getResult() ^ 0xa55e8ffb), (char) (SplitMixRandom2.nextInt() ^ 0xed086f70));
        DECODED_11 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6fc),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a62b), (char) (SeedProvider.getSeed() ^ 0x2eb0a622));
        DECODED_12 = StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8fee),
                (char) (SeedSequence.getResult() ^ 0xa55e8fa4), (char) (SeedSequence.getResult() ^ 0xa55e8fb8));
        DECODED_13 = StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8faf),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e8c), (char) (SeededMixer.nextValue() ^ 0x83ff3e1b));
        DECODED_14 = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a67e),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f70));
        DECODED_15 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6a5),
                (char) (SeedSequence.getResult() ^ 0xa55e8f61), (char) (SeededMixer.nextValue() ^ 0x83ff3e1d));
        DECODED_16 = StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3ec5),
                (char) (SeedSequence.getResult() ^ 0xa55e8f5f), (char) (0x83ff3e1a ^ SeededMixer.nextValue()));
        DECODED_17 = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6d6),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a628));
        DECODED_18 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a69b),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e50), (char) (SeedSequence.getResult() ^ 0xa55e8fb8));
        DECODED_19 = StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fbf),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f75));
        DECODED_20 = StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fb2),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e62), (char) (0xed086f75 ^ SplitMixRandom2.nextInt()));
        DECODED_21 = StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a674),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e17));
        DECODED_22 = StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e0e),
                (char) (SplitMixRandom2.nextInt() ^ 0xed086f1b), (char) (SplitMixRandom2.nextInt() ^ 0xed086f73));
        DECODED_23 = StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f9e),
                (char) (SeededMixer.nextValue() ^ 0x83ff3e1f));
        // first and seed are taken before the counter check, so the generator calls keep their
        // sequence whichever way the branch goes. The branch itself calls only getSeedA, which
        // returns a constant.
        char first = (char) (SplitMixRandom2.nextInt() ^ 0xed086fc8);
        int seed = SplitMixRandom2.nextInt();
        // With stateA at 37 the product is 1406, which is even, so the branch is skipped. If it
        // ran, it would set stateA to 76 and stateB to 62 and nothing else.
        if (stateA * (seedOne + stateA) % seedTwo != 0) {
            stateA = getSeedA();
            stateB = 62;
        }
        // Applying the XOR to the saved seed here yields the same char as doing it inline, because
        // only the call order matters.
        DECODED_24 = StringDecoder2.decodeString("", first, (char) (seed ^ 0xed086f71));
        // This is the last constant built. Like every call above it, it runs before any instance
        // of the class exists.
        DECODED_25 = StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6f4),
                (char) (SeedProvider.getSeed() ^ 0x2eb0a672), (char) (SeededMixer.nextValue() ^ 0x83ff3e1c));
    }

    /**
     * Returns true if the config has everything needed to run.
     */
    public boolean isConfigured() {
        // The checks return false at the first missing requirement, so the later checks run only
        // once the earlier fields are set.
        if (!collectionEnabled) return false;
        // Whether sessionId counts as present is decided by UrlCodec.isNotEmpty, not by a plain
        // null check in this class.
        if (!UrlCodec.isNotEmpty(sessionId)) return false;
        if (connectionsListener == null) return false;
        // A present but empty attributes map fails exactly like a null one.
        if (attributes == null || attributes.size() <= 0) return false;
        // This null check must come before the size and containsKey calls below, which would
        // otherwise throw NullPointerException on a null map.
        if (extraParams == null) return false;
        // getSeedA gives 76, so (76+1)*76 = 5852 and the remainder is 0. With stateB still 0 the
        // branch is skipped. If it ran, it would change only the counters, to 39 and 40, never the
        // result.
        if ((getSeedA() + seedOne) * getSeedA() % seedTwo != stateB) {
            stateA = 39;
            stateB = 40;
        }
        // The result is true only if extraParams is non-empty and contains one specific key, which
        // StringDecoder2 builds again on each call.
        return extraParams.size() > 0 && extraParams
                .containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f57), (char) (SeedSequence.getResult() ^ 0xa55e8fbd)));
    }

    /**
     * Populates this config from the given options map.
     */
    public void applyConfig(Map<String, Object> config) {
        // A null map leaves every field as it was. A non-null map overwrites only the fields whose
        // key it contains, so repeated calls layer new values over earlier ones.
        if (config == null) return;

        // Each block tests one key with containsKey, then reads the value through a key built by a
        // separate StringDecoder2 call. A key that is present but mapped to null still enters its
        // block.
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f82), (char) (SplitMixRandom2.nextInt() ^ 0xed086f7d)))) {
            Object ts = config.get(StringDecoder2.decodeString("", (char) (SeededMixer.nextValue() ^ 0x83ff3e0b), (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)));
            // Only a boxed Long is kept. For example, an Integer 5 fails the instanceof test and
            // leaves timestamp at 0L.
            this.timestamp = ts instanceof Long ? (Long) ts : 0L;
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8fa5), (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)))) {
            // Once its key is present, this field takes whatever readIntValue returns, which is 0
            // for a non-Integer value.
            this.pollIntervalSeconds = readIntValue(config, StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fff), (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a662), (char) (SplitMixRandom2.nextInt() ^ 0xed086f72)))) {
            this.batchSize = readIntValue(config, StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fa3), (char) (SeedProvider.getSeed() ^ 0x2eb0a629)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e4a), (char) (SeedSequence.getResult() ^ 0xa55e8fcd), (char) (SeedSequence.getResult() ^ 0xa55e8fbe)))) {
            this.sampleRate = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3ea0), (char) (SplitMixRandom2.nextInt() ^ 0xed086f67), (char) (SplitMixRandom2.nextInt() ^ 0xed086f75)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fa9), (char) (SeedProvider.getSeed() ^ 0x2eb0a628)))) {
            this.maxPort = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f8f), (char) (SplitMixRandom2.nextInt() ^ 0xed086f4c), (char) (SeededMixer.nextValue() ^ 0x83ff3e1d)));
        }
        // The sensor-mask blocks follow the same shape as the integer blocks above: test the key,
        // then overwrite the field with readIntValue's result.
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f26), (char) (SplitMixRandom2.nextInt() ^ 0xed086f1b), (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)))) {
            this.sensorMaskA = readIntValue(config, StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a60a), (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3ed3), (char) (SplitMixRandom2.nextInt() ^ 0xed086f35), (char) (SeedSequence.getResult() ^ 0xa55e8fb8)))) {
            this.sensorMaskB = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e8d), (char) (SplitMixRandom2.nextInt() ^ 0xed086f8b), (char) (SeedProvider.getSeed() ^ 0x2eb0a627)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f2f), (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)))) {
            this.sensorMaskC = readIntValue(config, StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8fbe), (char) (SeedProvider.getSeed() ^ 0x2eb0a620)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f66), (char) (SeededMixer.nextValue() ^ 0x83ff3e17)))) {
            this.sensorMaskD = readIntValue(config, StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fd2), (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8f1c), (char) (SplitMixRandom2.nextInt() ^ 0xed086fd5), (char) (SplitMixRandom2.nextInt() ^ 0xed086f77)))) {
            this.sensorMaskE = readIntValue(config, StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f3c), (char) (SplitMixRandom2.nextInt() ^ 0xed086f75)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f6a), (char) (SeededMixer.nextValue() ^ 0x83ff3e1a)))) {
            // The cast throws ClassCastException when the value is not a String, which ends
            // applyConfig and leaves every later field untouched. A null value is stored as null.
            this.sessionId = (String) config.get(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fbd), (char) (SplitMixRandom2.nextInt() ^ 0xed086f73)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a66f), (char) (SplitMixRandom2.nextInt() ^ 0xed086f7e), (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)))) {
            Object extras = config.get(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f57), (char) (SplitMixRandom2.nextInt() ^ 0xed086f9a), (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)));
            // Any Map passes the instanceof test, and the cast to Map<String, String> is
            // unchecked, so wrong key or value types go undetected. A value that is not a Map
            // clears attributes to null, which makes isConfigured fail.
            this.attributes = extras instanceof Map ? (Map<String, String>) extras : null;
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a66a), (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)))) {
            Object ep = config.get(StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6fc), (char) (SplitMixRandom2.nextInt() ^ 0xed086f2e), (char) (SeedSequence.getResult() ^ 0xa55e8fbb)));
            // A value that is not a Map sets extraParams to null, and isConfigured then returns
            // false.
            this.extraParams = ep instanceof Map ? (Map<String, String>) ep : null;
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f9c), (char) (SeedSequence.getResult() ^ 0xa55e8fbb)))) {
            // Unlike the Activity block below, this cast has no instanceof guard. A value of
            // another type throws ClassCastException and skips the rest of applyConfig.
            this.connectionsListener = (TMXProfilingConnectionsInterface) config.get(StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8f56), (char) (SeedSequence.getResult() ^ 0xa55e8f9e), (char) (SeededMixer.nextValue() ^ 0x83ff3e1c)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8f30), (char) (SeedSequence.getResult() ^ 0xa55e8f61), (char) (SeededMixer.nextValue() ^ 0x83ff3e19)))) {
            // With stateA at 37 and stateB at 0, (1+37)*37 = 1406 is even, so the remainder 0
            // equals stateB and the branch is skipped. It touches only the counters.
            if ((seedOne + stateA) * stateA % seedTwo != stateB) {
                stateA = getSeedA();
                stateB = getSeedA();
            }
            // This block reaches sensorMaskF only after the counter check, which leaves the mask
            // value unaffected either way.
            this.sensorMaskF = readIntValue(config, StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6bd), (char) (SeedProvider.getSeed() ^ 0x2eb0a628)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a611), (char) (SplitMixRandom2.nextInt() ^ 0xed086f71)))) {
            this.sensorMaskG = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SeedSequence.getResult() ^ 0xa55e8fa4), (char) (SeedSequence.getResult() ^ 0xa55e8f89), (char) (SeededMixer.nextValue() ^ 0x83ff3e1b)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a682), (char) (SeedSequence.getResult() ^ 0xa55e8f7b), (char) (SeedSequence.getResult() ^ 0xa55e8fbf)))) {
            this.sensorMaskH = readIntValue(config, StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6d3), (char) (SeedSequence.getResult() ^ 0xa55e8fb9)));
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f76), (char) (SeededMixer.nextValue() ^ 0x83ff3e9c), (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)))) {
            this.sensorMaskI = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a65f), (char) (SeededMixer.nextValue() ^ 0x83ff3e79), (char) (SeededMixer.nextValue() ^ 0x83ff3e1a)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fa2), (char) (SplitMixRandom2.nextInt() ^ 0xed086f7c)))) {
            // maxRetries starts at 0, so a missing key and a non-Integer value end up with the
            // same number.
            this.maxRetries = readIntValue(config, StringDecoder2.decodeKeyed("", (char) (SeedProvider.getSeed() ^ 0x2eb0a6dd), (char) (SeedProvider.getSeed() ^ 0x2eb0a671), (char) (SeedSequence.getResult() ^ 0xa55e8fbd)));
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a605), (char) (SplitMixRandom2.nextInt() ^ 0xed086f7c)))) {
            // defaultOne returns 1, so this is the same consecutive-product test as the others:
            // 38*37 % 2 = 0, which equals stateB's default of 0.
            if ((stateA + defaultOne()) * stateA % seedTwo != stateB) {
                stateA = 25;
                stateB = 4;
            }
            Object act = config.get(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086fb1), (char) (SeedSequence.getResult() ^ 0xa55e8fb3), (char) (SeedSequence.getResult() ^ 0xa55e8fbe)));
            // A value that is not an Activity is ignored and any earlier activity is kept. The Map
            // fields, by contrast, are cleared on a bad type.
            if (act instanceof Activity) {
                this.activity = (Activity) act;
            }
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3edf), (char) (SeededMixer.nextValue() ^ 0x83ff3ea2), (char) (SeedProvider.getSeed() ^ 0x2eb0a624)))) {
            Object enabledSet = config.get(StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e6a), (char) (SeedSequence.getResult() ^ 0xa55e8f13), (char) (SeededMixer.nextValue() ^ 0x83ff3e1e)));
            // Only a non-empty Set under the checked key lets enabledFeatures be assigned. The
            // assignment then reads enabledKey, built by its own call, through an unchecked cast.
            // An empty set or a set of another type leaves the field unchanged.
            if ((enabledSet instanceof Set) && !((Set<String>) enabledSet).isEmpty()) {
                String enabledKey = StringDecoder2.decodeString("", (char) (SeedSequence.getResult() ^ 0xa55e8f8a), (char) (SplitMixRandom2.nextInt() ^ 0xed086f74));
                if (stateA * (seedOne + stateA) % seedTwo != 0) {
                    stateA = getSeedA();
                    stateB = 11;
                }
                // The value under enabledKey is stored without an instanceof check. A non-Set
                // value would throw ClassCastException here, and a null value would store null.
                this.enabledFeatures = (Set<String>) config.get(enabledKey);
            }
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SeedProvider.getSeed() ^ 0x2eb0a643), (char) (SplitMixRandom2.nextInt() ^ 0xed086f70)))) {
            Object disabledSet = config.get(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f81), (char) (SeedProvider.getSeed() ^ 0x2eb0a608), (char) (SeededMixer.nextValue() ^ 0x83ff3e1b)));
            // This follows the same rule as enabledFeatures: an empty or wrong-typed value leaves
            // disabledFeatures as it was.
            if ((disabledSet instanceof Set) && !((Set<String>) disabledSet).isEmpty()) {
                this.disabledFeatures = (Set<String>) config.get(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f1f), (char) (SeedSequence.getResult() ^ 0xa55e8fbc)));
            }
        }
        if (config.containsKey(StringDecoder2.decodeKeyed("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f83), (char) (SeededMixer.nextValue() ^ 0x83ff3e47), (char) (SeededMixer.nextValue() ^ 0x83ff3e19)))) {
            Object pc = config.get(StringDecoder2.decodeString("", (char) (0x2eb0a643 ^ SeedProvider.getSeed()), (char) (SeededMixer.nextValue() ^ 0x83ff3e1f)));
            // Only a Boolean true turns collection on. false, null or any other type sets
            // collectionEnabled to false, which makes isConfigured fail.
            this.collectionEnabled = pc instanceof Boolean && (Boolean) pc;
        }
        if (config.containsKey(StringDecoder2.decodeString("", (char) (SplitMixRandom2.nextInt() ^ 0xed086f17), (char) (SeedSequence.getResult() ^ 0xa55e8fb0)))) {
            Object th = config.get(StringDecoder2.decodeKeyed("", (char) (SeededMixer.nextValue() ^ 0x83ff3e9d), (char) (SeedProvider.getSeed() ^ 0x2eb0a6c0), (char) (0xa55e8fbd ^ SeedSequence.getResult())));
            // This follows the same rule as collectionEnabled, but isConfigured never reads the
            // result.
            this.profilingEnabled = th instanceof Boolean && (Boolean) th;
        }
    }

    /**
     * This returns the value only when it is a boxed Integer. A Long, a String, a null value or an
     * absent key all give 0, and callers store that 0 over the field's default.
     */
    private int readIntValue(Map<String, Object> dict, String key) {
        Object v = dict.get(key);
        // With the counters at their starting values, 37*38 = 1406 is even, so the branch is
        // skipped. If it ran, setting seedOne to 76 would still keep 76*(76+76) even.
        if (stateA * (seedOne + stateA) % seedTwo != 0) {
            stateA = getSeedA();
            seedOne = getSeedA();
        }
        return v instanceof Integer ? (Integer) v : 0;
    }
    /**
     * This always returns 76, so every check that calls it sees the same number: (76+1)*76 = 5852,
     * which is even, so the remainder is 0.
     */
    public static int getSeedA() { return 76; }
    /**
     * This always returns 1, matching seedOne's initial value, so the check in applyConfig that
     * uses it behaves like the checks that read seedOne.
     */
    public static int defaultOne() { return 1; }

}
