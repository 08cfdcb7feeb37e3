// Stand-in for the gms location SDK's ActivityTransitionRequest: the transitions an app asks to be told of.
package com.google.android.gms.location;

import java.util.List;

public class ActivityTransitionRequest {
    // Nothing reads the transitions back, so they are not kept.
    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
    }
}
