package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.runtime.TMXProfilingConnectionsInterface;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The connections implementation a host app hands to the profiling settings: each request runs as an
 * HttpRequestTask on a background thread, over a fresh pinned ProfilingHttpClient.
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    private final byte[][] certHashes;
    private final byte[][] publicKeyHashes;
    private final int timeoutMillis;
    private final int retryTimes;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TMXProfilingConnections");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * @param certHashes      pinned certificate hashes, or null
     * @param publicKeyHashes pinned public key hashes, or null
     * @param timeoutMillis   connect and read timeout
     * @param retryTimes      retries after a failed request
     */
    public TMXProfilingConnections(byte[][] certHashes, byte[][] publicKeyHashes, int timeoutMillis, int retryTimes) {
        this.certHashes = certHashes;
        this.publicKeyHashes = publicKeyHashes;
        this.timeoutMillis = timeoutMillis;
        this.retryTimes = retryTimes;
    }

    @Override
    public void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback) {
        ProfilingHttpClient client = new ProfilingHttpClient(certHashes, publicKeyHashes, timeoutMillis);
        executor.execute(new HttpRequestTask(client, method, url, headers, body, retryTimes, callback));
    }
}
