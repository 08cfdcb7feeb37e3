// Stand-in for the gms location SDK's ActivityTransitionResult: the events carried by the broadcast
// Intent that the recognition service sends. Obfuscated names: M0 = hasResult, J0 = extractResult,
// K0 = getTransitionEvents.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Serializable {
    public static final String EXTRA = "com.google.android.gms.location.ActivityTransitionResult";

    public final ArrayList<ActivityTransitionEvent> events;

    public ActivityTransitionResult(List<ActivityTransitionEvent> events) {
        this.events = new ArrayList<>(events);
    }

    public static boolean M0(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA);
    }

    public static ActivityTransitionResult J0(Intent intent) {
        return M0(intent) ? (ActivityTransitionResult) intent.getSerializableExtra(EXTRA) : null;
    }

    public List<ActivityTransitionEvent> K0() {
        return events;
    }
}
