package com.tortazo.threatmetrix.runtime;

import java.io.InputStream;
import java.util.Map;

/** The network transport the profiling code sends through (implemented by TMXProfilingConnections). */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    interface TMXCallback {
        /** Called once the request has finished; the stream is the response body on HTTP 200, else null. */
        boolean onComplete(TMXHttpResponseCode responseCode, InputStream responseStream);
    }

    /**
     * The outcome of a request: an HTTP status code, or a negative code for a local failure
     * (-1 connection failed, -2 not attempted, -3 unknown host, -4 timeout, -5 peer unverified,
     * -6 pinning failed, -7 to -15 certificate problems).
     */
    final class TMXHttpResponseCode {
        private volatile int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public boolean succeeded() {
            return httpResponseCode >= 200 && httpResponseCode < 300;
        }

        @Override
        public String toString() {
            return String.valueOf(httpResponseCode);
        }
    }

    void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);
}
