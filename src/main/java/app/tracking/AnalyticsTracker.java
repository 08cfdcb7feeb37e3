package app.tracking;

/**
 * The host app's analytics tracker (app.auth.AnalyticsTracker joined under the name the Kotlin callers use):
 * an event handed to onTrackEvent is recorded through trackEventWithParam.
 */
public interface AnalyticsTracker extends app.auth.AnalyticsTracker {
    default void onTrackEvent(TrackingEvent event) {
        trackEventWithParam(event.eventName, event.params);
    }
}
