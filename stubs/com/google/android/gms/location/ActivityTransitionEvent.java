// Stand-in for the gms location SDK's ActivityTransitionEvent: one detected transition; J0 is the
// obfuscated getter of its activity type.
package com.google.android.gms.location;

import java.io.Serializable;

public class ActivityTransitionEvent implements Serializable {
    public final int activityType;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        // Only the activity type is read back (J0); the transition type and time are not kept.
        this.activityType = activityType;
    }

    public int J0() {
        return activityType;
    }
}
