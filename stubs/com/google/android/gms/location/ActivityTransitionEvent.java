// Stand-in for the gms location SDK's ActivityTransitionEvent: one detected transition; J0 is the
// obfuscated getter of its activity type.
package com.google.android.gms.location;

import java.io.Serializable;

public class ActivityTransitionEvent implements Serializable {
    public final int activityType;
    public final int transitionType;
    public final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int J0() {
        return activityType;
    }
}
