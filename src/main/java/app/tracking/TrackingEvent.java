package app.tracking;

import java.util.HashMap;

/**
 * One analytics event: its name and its string key-value parameters.
 */
public final class TrackingEvent {
    public final String eventName;
    public final HashMap<String, String> params;

    public TrackingEvent(String eventName, HashMap<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }
}
