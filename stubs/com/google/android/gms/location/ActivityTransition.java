// Stand-in for the gms location SDK's ActivityTransition (its repository is not reachable):
// an activity type paired with enter (0) or exit (1); a is its builder under the obfuscated names
// the SDK calls (c = activity type, b = transition type, a = build).
package com.google.android.gms.location;

public class ActivityTransition {
    public final int activityType;
    public final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static class a {
        public int activityType = -1;
        public int transitionType = -1;

        public a c(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public a b(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public ActivityTransition a() {
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
