/*
 * Contract for recording a named analytics event with string key-value parameters.
 */
package app.auth;

import java.util.HashMap;

public interface AnalyticsTracker {
    void trackEventWithParam(String eventName, HashMap<String, String> params);
}
