/*
 * Runs one HTTP GET or POST through a ProfilingHttpClient with bounded retries, then reports the
 * outcome to a callback. run drives the loop. It reads the client's current response code, calls
 * executeRequest while that code is not a success, and reads the code again after each attempt.
 * The client therefore holds the state both methods share. executeRequest only issues the request
 * and logs timing. Retry decisions and the callback's arguments come from
 * connection.getHttpResponseCode(), and the connection is disconnected when run ends.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.runtime.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpRequestTask implements Runnable {

    public static int flagOne = 1;

    public static int checkA = 2;

    public static int stepB = 2;

    public static int checkB;

    static {
        // With the initial values, (1 + 2) * 2 % 2 is 0, which equals checkB's default of 0, so
        // the fields keep their values.
        if ((flagOne + stepB) * stepB % constantTwo() != checkB) {
            stepB = 76;
            checkB = 27;
        }
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantFortyFive() {
        return 45;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    private static final String logTag = TmxLogger.tagFor(HttpRequestTask.class);

    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    private final int maxRetries;
    private final String url;
    private final byte[] body;
    private final ProfilingHttpClient connection;

    /**
     * Headers go onto the shared client here, at construction, not when run starts.
     */
    public HttpRequestTask(ProfilingHttpClient connection, TMXProfilingConnectionsInterface.HttpMethod method, String url, Map<String, String> headers, byte[] body, int maxRetries, TMXProfilingConnectionsInterface.TMXCallback callback)
    {
        this.connection = connection;
        if(headers != null && !headers.isEmpty()) {
            connection.addHeaders(headers);
        }
        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        // Negative retry counts clamp to 0. Because run loops while retryCount <= maxRetries, 0
        // still allows one attempt and 2 allows up to three.
        this.maxRetries = (maxRetries <= 0) ? 0 : maxRetries;
    }

    /**
     * The flag is true on retries and only chooses which text is logged before the request.
     */
    private void executeRequest(boolean b) {
        long tStart, tEnd, tDelta;

        tStart = System.nanoTime();
        TmxLogger.Debug.logDebug(logTag, StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe9f5), (char) (StateRandom.nextInt() ^ 0x727fe93d)) + url, b?
                StringDecoder.decodeTriple("", (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad64d), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f6), (char) (StateRandom.nextInt() ^ 0x727fe93e)):
        StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fafc), (char) (PrngState.nextInt() ^ 0xf8e9b53d), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f6)));
        // Stays -1 for any method other than GET or POST, which sends nothing and falls into the
        // warning branch below.
        int status = -1;
        if(method == TMXProfilingConnectionsInterface.HttpMethod.GET)
        {
            status = connection.fetchResponseCode(url);
        }
        else if((stepB + constantOne()) * stepB % checkA != constantZero()) {
            stepB = constantFortyFive();
            checkA = constantFortyFive();
        }
        if(method == TMXProfilingConnectionsInterface.HttpMethod.POST)
        {
            status = connection.postData(url, body);
        }
        tEnd = System.nanoTime();

        // Elapsed milliseconds, truncated by integer division: 2,500,000 ns gives 2.
        tDelta = (tEnd - tStart) / (1000 * 1000);

        // A negative status means the request failed, and the warning also includes the client's
        // stored response code.
        if (status < 0) {
            TmxLogger.logWarn(logTag, StringDecoder.decodeTriple("", (char) (PrngState.nextInt() ^ 0xf8e9b54b), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad685), (char) (PrngState.nextInt() ^ 0xf8e9b5d8)) + url +
                    StringDecoder.decodeTriple("", (char) (StateRandom.nextInt() ^ 0x727fe919), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa74), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f1)) +
                    connection.getHttpResponseCode().toString() +
                    StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe993), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6f5)) +
                    tDelta +
                    StringDecoder.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fab4), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa42)));
        } else {
            TmxLogger.Debug.logVerbose(logTag, StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe99b), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa48)) + connection.getUrl() +
                    StringDecoder.decodePair("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa86), (char) (PrngState.nextInt() ^ 0xf8e9b5d7)) +
                    tDelta +
                    StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe92a), (char) (PrngState.nextInt() ^ 0xf8e9b5d9)));
        }
    }


    @Override
    public void run() {
        // Starts from the client's existing code, so if it already reports success no request is
        // sent.
        TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = connection.getHttpResponseCode();
        int retryCount = 0;
        while (retryCount <= maxRetries && !responseCode.succeeded()) {
            // Response codes -6 and -5 end the retries
            if(responseCode.getHttpResponseCode() == -6) {
                break;
            }
            if(responseCode.getHttpResponseCode() == -5) {
                break;
            }
            // Passes false only on the first attempt.
            executeRequest(retryCount != 0);
            retryCount++;
            responseCode = connection.getHttpResponseCode();
            if (!responseCode.succeeded()) {
                TmxLogger.logWarn(logTag, StringDecoder.decodePair("", (char) (StateRandom.nextInt() ^ 0x727fe90c), (char) (StateRandom.nextInt() ^ 0x727fe93a)) + responseCode.getHttpResponseCode() +
                        StringDecoder.decodePair("", (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad65e), (char) (PrngState.nextInt() ^ 0xf8e9b5df)) + url);
            }
        }

        try {
            if (callback != null) {
                // Only an exact 200 passes the response stream; any other code gives the callback
                // null.
                InputStream result = (responseCode.getHttpResponseCode() == 200) ? connection.getInputStream() : null;
                callback.onComplete(responseCode, result);
            }
        } catch (IOException e) {
            // The IOException can only come from getInputStream or the callback inside the if, so
            // callback is non-null here.
            TmxLogger.logError(logTag, StringDecoder.decodeTriple("", (char) (StateRandom.nextInt() ^ 0x727fe9c9), (char) (RandomSeedSource.nextSeedInt() ^ 0x65dad6c9), (char) (StateRandom.nextInt() ^ 0x727fe93e)) +
                            responseCode.toString()+
                            StringDecoder.decodeTriple("", (char) (XorShiftRandom.nextInt() ^ 0xd6c3faba), (char) (XorShiftRandom.nextInt() ^ 0xd6c3fa44), (char) (StateRandom.nextInt() ^ 0x727fe93f)) +
                            connection.getHost()
            );
            // The callback is called again with -1 and no stream, so it can see onComplete twice
            // in one run if its first call threw.
            callback.onComplete(new TMXProfilingConnectionsInterface.TMXHttpResponseCode(-1), null);
        } finally {
                // Runs whether or not a callback was set or an exception was thrown.
                connection.disconnect();
        }
    }
}
