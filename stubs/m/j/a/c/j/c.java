// Stand-in for Play services' ActivityRecognitionClient under its obfuscated name. There is no
// recognition service on this host: requests are accepted and kept, and transitions reach the
// app only as broadcasts sent to the PendingIntent it registered.
package m.j.a.c.j;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class c {
    public static final Map<PendingIntent, ActivityTransitionRequest> requests = new HashMap<>();
    public final Context context;

    public c(Context context) {
        this.context = context;
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent) {
        requests.put(intent, request);
        return new Task<>(null, null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent intent) {
        requests.remove(intent);
        return new Task<>(null, null);
    }
}
