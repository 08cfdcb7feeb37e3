// Stand-in for Play services' ActivityTransitionRequest: the transitions an app asks to be told of.
package com.google.android.gms.location;

import java.util.List;

public class ActivityTransitionRequest {
    public final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = transitions;
    }
}
