// Stand-in for the gms location SDK's ActivityRecognitionClient. There is no recognition service on
// this host: requests are accepted (and not kept), and transitions reach the app only as broadcasts
// sent to the PendingIntent it registered.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

public class ActivityRecognitionClient {
    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent) {
        return new Task<>(null, null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent intent) {
        return new Task<>(null, null);
    }
}
