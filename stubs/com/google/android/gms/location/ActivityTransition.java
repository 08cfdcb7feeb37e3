// Stand-in for the gms location SDK's ActivityTransition (its repository is not reachable):
// an activity type paired with enter (0) or exit (1), and its Builder.
package com.google.android.gms.location;

public class ActivityTransition {
    public final int activityType;
    public final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static class Builder {
        public int activityType = -1;
        public int transitionType = -1;

        public Builder setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder setActivityTransition(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public ActivityTransition build() {
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
