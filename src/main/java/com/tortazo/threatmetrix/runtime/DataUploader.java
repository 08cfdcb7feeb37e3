/*
 * Sends collected profiling data as an encoded POST request through the connections listener held
 * in a ProfilingConfig. sendData turns the data map into a query string, XOR-encodes it with a key
 * taken from the config's extra parameters, and adds the result as one more entry in a copy of
 * those parameters, which then becomes the request body bytes. Headers are written into the
 * config's attributes map before the request goes out with the config's session id. The callback
 * only logs failed response codes. The guard fields are static, so every instance and the
 * callback's call to getLogTag share them.
 */
package com.tortazo.threatmetrix.runtime;

import com.landalio.rl.android.DataSender;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DataUploader implements DataSender {

    // Opaque guard state left by code protection
    public static int guardStep = 1;

    public static int guardModulus;

    public static int guardValue;

    public static int guardExpected;

    /**
     * Set once in the static block and returned by getLogTag, so the anonymous callback can log
     * under the same tag.
     */
    private static final String logTag;

    private ProfilingConfig config;

    static {
        guardValue = 94;
        guardModulus = 2;
        String tag = LogFormatter.getLogTag(DataUploader.class);
        // With the starting values the left side is (17 + 1) * 17 % 2 = 306 % 2 = 0, which matches
        // guardExpected's default of 0, so the reset branch is skipped.
        if ((guardReset() + guardStep) * guardReset() % guardDivisor() != guardExpected) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        logTag = tag;
    }

    /**
     * config may be null; sendData then returns at once and sends nothing.
     */
    public DataUploader(ProfilingConfig config)
    {
        this.config = config;
    }

    public static String getLogTag() {
        String tag = logTag;
        int value = guardValue;
        // With modulus 2 this is 94 * 95 % 2 = 0, and the product of two consecutive integers is
        // even, so the fields keep their values.
        if (value * (guardStep + value) % guardModulus != 0) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }
        return tag;
    }

    public static int guardReset() {
        return 17;
    }

    public static int guardDivisor() {
        return 2;
    }

    /**
     * Used by Landalio to send the collected data
     *
     * @param data the data containing profiling information to be submitted
     */
    @Override
    public void sendData(Map<String, String> data) {
        // The returns here and after buildQueryBytes drop the data without logging; only the query
        // and encoding failures log an error first.
        if (this.config == null) {
            return;
        }
        
        if ( data == null || data.isEmpty())
        {
            return;
        }

        // The key is read from config.extraParams under a decoded name, before that map is copied
        // into the request parameters below.
        String enckey = this.config.extraParams.get(StringDecoder2.decodeString("",
                (char)(SplitMixRandom2.nextInt()^0xed086f74),
                (char)(SeededMixer.nextValue()^0x83ff3e1c)));

        // The whole data map becomes one query string, which is the only payload that gets
        // encoded.
        String query = UrlCodec.buildQuery(data);

        if (query == null)
        {
            LogFormatter.Log.e(logTag, StringDecoder2.decodeKeyed("",
                    (char)(SeedSequence.getResult()^0xa55e8fe5),
                    (char)(SeedProvider.getSeed()^0x2eb0a68f),
                    (char)(SeededMixer.nextValue()^0x83ff3e1f)));
            return;
        }

        // This debug line is written before encoding, so it appears even when encoding then fails.
        LogFormatter.Log.d(logTag, StringDecoder2.decodeKeyed("",
                (char)(SeededMixer.nextValue()^0x83ff3ed5),
                (char)(SeedProvider.getSeed()^0x2eb0a632),
                (char)(SplitMixRandom2.nextInt()^0xed086f72))
                + StringDecoder2.decodeKeyed("",
                (char)(SeedProvider.getSeed()^0x2eb0a6b3),
                (char)(SeededMixer.nextValue()^0x83ff3e74),
                (char)(SplitMixRandom2.nextInt()^0xed086f75)));

        // The encoded query replaces the plain one; the plain query is never placed in the
        // request.
        String encquery = UrlCodec.xorEncode(query, enckey);

        if (encquery == null) {
            LogFormatter.Log.e(logTag, StringDecoder2.decodeString("",
                    (char)(SplitMixRandom2.nextInt()^0xed086f5e),
                    (char)(SeedSequence.getResult()^0xa55e8fb9)));
            return;
        }

        // Copying extraParams keeps the added payload entry out of config.extraParams, so each
        // call starts from the same parameters.
        Map<String, String> params = new HashMap<>(this.config.extraParams);

        params.put(StringDecoder2.decodeKeyed("", (char)(SeedProvider.getSeed()^0x2eb0a618),
                (char)(SplitMixRandom2.nextInt()^0xed086f89),
                (char)(SeedProvider.getSeed()^0x2eb0a623)), encquery);

        // A null result ends the call here without any log entry.
        byte[] dataToSend = UrlCodec.buildQueryBytes(params, true);

        if (dataToSend == null)
        {
            return;
        }

        // headers is the config's own attributes map, not a copy, so the three entries put below
        // stay in config.attributes and are overwritten by each later call.
        Map<String, String> headers = this.config.attributes;

        int value = guardValue;
        // With the starting values (1 + 94) * 94 % 2 = 0, matching guardExpected, so the fields
        // are left alone.
        if ((guardStep + value) * value % guardModulus != guardExpected) {
            guardValue = guardReset();
            guardExpected = guardReset();
        }

        headers.put(StringDecoder2.decodeKeyed("",
                (char)(SeededMixer.nextValue()^0x83ff3e2d),
                (char)(SplitMixRandom2.nextInt()^0xed086f4d),
                (char)(SeedSequence.getResult()^0xa55e8fbc)),
            StringDecoder2.decodeKeyed("",
                (char)(SeedProvider.getSeed()^0x2eb0a668),
                (char)(SplitMixRandom2.nextInt()^0xed086fdc),
                (char)(SeedSequence.getResult()^0xa55e8fbd)));

        headers.put(StringDecoder2.decodeKeyed("",
                (char)(SeedSequence.getResult()^0xa55e8fca),
                (char)(SeededMixer.nextValue()^0x83ff3e59),
                (char)(SeededMixer.nextValue()^0x83ff3e1c)),
                StringDecoder2.decodeKeyed("",
                    (char)(SeededMixer.nextValue()^0x83ff3ec1),
                    (char)(SeedProvider.getSeed()^0x2eb0a6f7),
                    (char)(SeededMixer.nextValue()^0x83ff3e1a)));

        // The value of this third header is the body's byte length in decimal, e.g. "128" for a
        // 128-byte body.
        headers.put(StringDecoder2.decodeString("",
                (char)(SplitMixRandom2.nextInt()^0xed086fb6),
                (char)(SeedSequence.getResult()^0xa55e8fb1)), Integer.toString(dataToSend.length));

        // The POST carries config.sessionId, the shared headers map and the encoded body. Its
        // outcome is seen only in the callback below.
        this.config.connectionsListener.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, this.config.sessionId, headers,
            dataToSend, new TMXProfilingConnectionsInterface.TMXCallback() {

                // Opaque guard state left by code protection
                public static int callbackGuardValue = 40;

                public static int callbackGuardStep = 1;

                public static int callbackGuardModulus = 2;

                public static int callbackGuardExpected;

                public static int callbackGuardReset() {
                    return 59;
                }

                @Override
                public boolean onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode, InputStream responseStream) {
                    // Only failed response codes are acted on; the response stream is not read
                    // here.
                    if (!responseCode.succeeded())
                    {
                        int value = callbackGuardValue;
                        // With the starting values (1 + 40) * 40 % 2 = 0, equal to the default
                        // callbackGuardExpected, so the reset to 59 and 47 is skipped.
                        if ((callbackGuardStep + value) * value % callbackGuardModulus != callbackGuardExpected) {
                            callbackGuardValue = callbackGuardReset();
                            callbackGuardExpected = 47;
                        }
                        // Calling getLogTag() also runs its guard check on each failed response.
                        // The message is a decoded prefix followed by the response code's string
                        // form.
                        LogFormatter.Log.e(getLogTag(), new StringBuilder().append(StringDecoder2.decodeString("",
                                (char)(SeedProvider.getSeed()^0x2eb0a681),
                                (char)(SplitMixRandom2.nextInt()^0xed086f77))).append(responseCode).toString());
                    }
                    return true;
                }
            });
    }
}
