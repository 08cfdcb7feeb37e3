/*
 * Watches the device's physical activity through Google Play services activity transition updates
 * and keeps each reported transition as a timestamped entry in a JSON array. The constructor runs
 * checkAndStart, which needs the activity permission, the required classes and Play services
 * before startUpdates registers an inner broadcast receiver and asks the client to deliver
 * transitions to a PendingIntent. The receiver appends entries to the shared events array, which
 * getEvents exposes and clearEvents replaces. The request's success listener sets tracking, which
 * stopIfActive and restartIfActive read; the other listeners log outcomes, unregister the receiver
 * on failure and cancel the intent after removal.
 */
package com.landalio.capture;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.landalio.rl.mobilesdk.Logger;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * The ActivityMonitor class is responsible for monitoring user activity transitions, recording them, and starting or stopping activity monitoring updates.
 * Transition events are delivered to its inner ActivityRecognitionReceiver.
 */
public class ActivityMonitor {
    // State shared by the arithmetic checks spread through this class
    public static int increment;
    public static int modulus;
    public static final String PRIMARY_STRING;
    /**
     * Each check computes n * (n + 1) % modulus; with increment 1 and modulus 2 this is a product
     * of two consecutive integers, which is even, so the result is 0 and matches expected while it
     * keeps its default 0.
     */
    public static int state;
    public static int expected;
    public static final String SECONDARY_STRING;

    /**
     * Set true only by the request success listener, and false by checkAndStart's failing paths
     * and the request failure listener; stopUpdates leaves it unchanged, so restartIfActive can
     * resume after stopIfActive.
     */
    public boolean tracking;
    /**
     * Created by startUpdates; the same intent is passed both when requesting and when removing
     * updates, and it is cancelled after a successful removal.
     */
    public PendingIntent pendingIntent;
    /**
     * Registered by startUpdates and unregistered and nulled by stopUpdates; the request failure
     * listener unregisters it without clearing the field.
     */
    public ActivityRecognitionReceiver receiver;
    /**
     * Each element is a two-item JSONArray appended by the receiver; the array grows until
     * clearEvents swaps in a new one.
     */
    public JSONArray events = new JSONArray();
    public final Context context;

    static {
        // The check fields are assigned first because the condition below reads them.
        state = 24;
        increment = 1;
        modulus = 2;
        char first = (char) (KeyProvider.nextKey() ^ 0x1b9e2236);
        PRIMARY_STRING = StringDecoder.decodeSimpleInterned("", first, (char) (KeyProvider.nextKey() ^ 0x1b9e22bd));
        char second = (char) (RandomState.getSeed() ^ 0x7543791f);
        int seed = RandomState.getSeed();
        int current = state;
        if ((increment + current) * current % modulus != expected) {
            state = getSeed();
            // Not reached with the starting values: (1 + 24) * 24 = 600, and 600 % 2 = 0 equals
            // the default 0 of expected.
            expected = 67;
        }
        char third = (char) (seed ^ 0x75437912);
        SECONDARY_STRING = StringDecoder.decodeSimpleInterned("", second, third);
    }

    /**
     * Creates the monitor and starts activity transition updates when the permission
     * and Play services checks pass. Otherwise it logs the reason and stays inactive.
     *
     * @param context The application's context.
     */
    public ActivityMonitor(Context context) {
        // Stored before checkAndStart runs, since that method needs it for the permission check
        // and for creating the client.
        this.context = context;
        this.checkAndStart();
    }

    /**
     * The fixed 54 serves both as a check operand and as a reset value; 54 * 55 = 2970 is even, so
     * checks using it yield 0.
     */
    public static int getSeed() {
        return 54;
    }

    public static int getModulus() {
        return 2;
    }

    /**
     * These static accessors let the listener classes read the monitor's fields; with increment 1
     * and modulus 2 their checks change nothing.
     */
    public static PendingIntent getPendingIntent(ActivityMonitor monitor) {
        int seed = getSeed();
        if (seed * (increment + seed) % modulus != 0) {
            state = getSeed();
            expected = getSeed();
        }
        return monitor.pendingIntent;
    }

    public static ActivityRecognitionReceiver getReceiver(ActivityMonitor monitor) {
        ActivityRecognitionReceiver activityRecognitionReceiver = monitor.receiver;
        int current = state;
        if (current * (increment + current) % modulus != 0) {
            state = getSeed();
            expected = getSeed();
        }
        return activityRecognitionReceiver;
    }

    public static Context getContext(ActivityMonitor monitor) {
        Context context = monitor.context;
        int current = state;
        if (current * (increment + current) % modulus != 0) {
            state = getSeed();
            expected = getSeed();
        }
        return context;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment inline.
     */
    public static boolean setTracking(ActivityMonitor monitor, boolean tracking) {
        monitor.tracking = tracking;
        int current = state;
        if ((increment + current) * current % modulus != expected) {
            state = 3;
            expected = getSeed();
        }
        return tracking;
    }

    /**
     * On success it returns straight after startUpdates, and the flag turns true later in the
     * request success listener; the denied-permission, missing Play services and missing-class
     * paths all set tracking to false.
     */
    public final void checkAndStart() {
        try {
            int sdk = Build.VERSION.SDK_INT;
            String permission;
            // The permission name depends on the platform level: level 29 and above use one name
            // and older levels another.
            if (sdk >= 29) {
                int seed = RandomState.getSeed();
                int first = seed ^ 0x75437996;
                int current = state;
                if ((increment + current) * current % modulus != expected) {
                    state = getSeed();
                    expected = 94;
                }
                permission = StringDecoder.decodeSimpleInterned("", (char) first,
                        (char) (RandomState.getSeed() ^ 0x75437913));
            } else {
                char first = (char) (KeyProvider.nextKey() ^ 0x1b9e22f4);
                int seed = SeedGenerator.seedValue();
                permission = StringDecoder.decodeSimpleInterned("", first, (char) (seed ^ 0x9f77343f));
            }
            // A denied permission only logs a message with the SDK level appended; no permission
            // request is made here.
            if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
                String tag = StringDecoder.decodeKeyedInterned("",
                        (char) (RandomState.getSeed() ^ 0x754379e3), (char) (SeedGenerator.seedValue() ^ 0x9f773473),
                        (char) (0xccf02a99 ^ MaskProvider.nextMask()));
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decodeSimpleInterned("",
                                (char) (RandomState.getSeed() ^ 0x75437952), (char) (MaskProvider.nextMask() ^ 0xccf02a9b)))
                        .append(sdk);
                char first = (char) (RandomState.getSeed() ^ 0x7543793b);
                char second = (char) (SeedGenerator.seedValue() ^ 0x9f7734bf);
                int key = KeyProvider.nextKey();
                Logger.logInfo(tag,
                        builder.append(StringDecoder.decodeKeyedInterned("", first, second, (char) (key ^ 0x1b9e22bd))).toString());
            } else {
                int mask = MaskProvider.nextMask();
                // Class.forName throws when the required classes are missing
                Class.forName(StringDecoder.decodeSimpleInterned("",
                        (char) (mask ^ 0xccf02a28), (char) (MaskProvider.nextMask() ^ 0xccf02a97)));
                // Play services must report ConnectionResult.SUCCESS; any other result code falls
                // through to a log and tracking false.
                if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this.context) == ConnectionResult.SUCCESS) {
                    Class.forName(StringDecoder.decodeSimpleInterned("",
                            (char) (RandomState.getSeed() ^ 0x7543796a), (char) (RandomState.getSeed() ^ 0x75437916)));
                    // Returning here skips the tracking = false that follows.
                    startUpdates();
                    return;
                }
                char first = (char) (RandomState.getSeed() ^ 0x754379ad);
                char second = (char) (MaskProvider.nextMask() ^ 0xccf02af5);
                char third = (char) (0x75437913 ^ RandomState.getSeed());
                String tag = StringDecoder.decodeKeyedInterned("", first, second, third);
                char fourth = (char) (RandomState.getSeed() ^ 0x75437982);
                int seed = SeedGenerator.seedValue();
                Logger.logInfo(tag, StringDecoder.decodeKeyedInterned("",
                        fourth, (char) (seed ^ 0x9f77348d), (char) (0xccf02a99 ^ MaskProvider.nextMask())));
            }
            // Reached by the denied-permission and Play-services-unavailable paths.
            this.tracking = false;
        } catch (ClassNotFoundException e) {
            // A missing class ends here with a log and tracking false, before any receiver or
            // intent is created.
            String tag = StringDecoder.decodeKeyedInterned("",
                    (char) (SeedGenerator.seedValue() ^ 0x9f77349d), (char) (MaskProvider.nextMask() ^ 0xccf02af9),
                    (char) (KeyProvider.nextKey() ^ 0x1b9e22bc));
            char first = (char) (KeyProvider.nextKey() ^ 0x1b9e2217);
            Logger.logInfo(tag, StringDecoder.decodeSimpleInterned("", first, (char) (MaskProvider.nextMask() ^ 0xccf02a9d)));
            this.tracking = false;
        }
    }

    /**
     * The request and the broadcast PendingIntent are built and the inner receiver is registered
     * before the client is asked for updates, so the receiver is in place when the first
     * transition arrives. Each call replaces pendingIntent and receiver, and stopUpdates
     * unregisters only the receiver currently held in the field.
     */
    public final void startUpdates() {
        // With a null context, tracking is cleared and nothing is registered.
        if (this.context == null) {
            this.tracking = false;
            return;
        }
        ActivityTransitionRequest transitionRequest = buildTransitionRequest();
        ActivityRecognitionClient client = ActivityRecognition.getClient(this.context);
        Intent intent = new Intent(StringDecoder.decodeKeyedInterned("",
                (char) (RandomState.getSeed() ^ 0x754379fa), (char) (KeyProvider.nextKey() ^ 0x1b9e2276),
                (char) (MaskProvider.nextMask() ^ 0xccf02a9b)));
        // Request code 0 with FLAG_MUTABLE; Play services sends this intent when a requested
        // transition occurs.
        this.pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_MUTABLE);
        this.receiver = new ActivityRecognitionReceiver();
        this.context.registerReceiver(this.receiver, new IntentFilter(StringDecoder.decodeKeyedInterned("",
                (char) (MaskProvider.nextMask() ^ 0xccf02a98), (char) (RandomState.getSeed() ^ 0x7543791f),
                (char) (RandomState.getSeed() ^ 0x75437915))));
        try {
            // Success and failure arrive asynchronously through the listeners, so tracking is
            // changed there, not here.
            client.requestActivityTransitionUpdates(transitionRequest, this.pendingIntent).addOnSuccessListener(new RequestUpdatesSuccessListener()).addOnFailureListener(new RequestUpdatesFailureListener());
        } catch (SecurityException e) {
            // A SecurityException from the request is logged as a warning with the exception text;
            // the receiver and intent stay registered and tracking is unchanged.
            char first = (char) (SeedGenerator.seedValue() ^ 0x9f77346a);
            char second = (char) (SeedGenerator.seedValue() ^ 0x9f773481);
            int third = RandomState.getSeed() ^ 0x75437912;
            int current = state;
            if (current * (increment + current) % modulus != 0) {
                state = 6;
                expected = 32;
            }
            Logger.logWarn(StringDecoder.decodeKeyedInterned("", first, second, (char) third),
                    StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437923),
                            (char) (KeyProvider.nextKey() ^ 0x1b9e2250), (char) (RandomState.getSeed() ^ 0x75437915)) + e.toString());
        }
    }

    /**
     * Removal of updates is requested only when an intent exists, while the receiver is
     * unregistered independently, so it is released even if no removal was requested. The removal
     * result arrives later in the listeners, and a successful removal cancels the intent.
     */
    public final void stopUpdates() {
        if (this.context != null && this.pendingIntent != null) {
            ActivityRecognitionClient client = ActivityRecognition.getClient(this.context);
            try {
                client.removeActivityTransitionUpdates(this.pendingIntent).addOnSuccessListener(new RemoveUpdatesSuccessListener()).addOnFailureListener(new RemoveUpdatesFailureListener());
                int current = state;
                if (current * (increment + current) % modulus != 0) {
                    state = 55;
                    expected = getSeed();
                }
            } catch (SecurityException e) {
                Logger.logWarn(StringDecoder.decodeKeyedInterned("",
                                (char) (KeyProvider.nextKey() ^ 0x1b9e22a4), (char) (RandomState.getSeed() ^ 0x7543795b),
                                (char) (SeedGenerator.seedValue() ^ 0x9f77343a)),
                        StringDecoder.decodeSimpleInterned("",
                                (char) (KeyProvider.nextKey() ^ 0x1b9e224b), (char) (MaskProvider.nextMask() ^ 0xccf02a96)) + e.toString());
            }
        }
        // Nulling the field after unregistering keeps a second stopUpdates from unregistering the
        // same receiver again, which Context.unregisterReceiver rejects with
        // IllegalArgumentException.
        if (!(this.context == null || this.receiver == null)) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    /**
     * Replaces the array instead of emptying it, so a reference from an earlier getEvents keeps
     * its old entries.
     */
    public void clearEvents() {
        this.events = new JSONArray();
    }

    /**
     * Returns the live array, not a copy; entries the receiver appends later show up in it until
     * clearEvents replaces the field.
     */
    public JSONArray getEvents() {
        JSONArray events = this.events;
        int seed = getSeed();
        if (seed * (increment + seed) % modulus != 0) {
            state = getSeed();
            expected = 9;
        }
        return events;
    }

    /**
     * Stops only while tracking is true and leaves the flag set, which lets restartIfActive start
     * updates again later.
     */
    public void stopIfActive() {
        if (this.tracking) {
            int current = state;
            if ((increment + current) * current % modulus != expected) {
                state = 60;
                expected = 57;
            }
            stopUpdates();
        }
    }

    /**
     * Pairs with stopIfActive: startUpdates registers a new receiver and intent without
     * unregistering any receiver still held.
     */
    public void restartIfActive() {
        if (this.tracking) {
            startUpdates();
        }
    }

    /**
     * Requests ENTER (0) and EXIT (1) transitions for six DetectedActivity types: STILL 3, WALKING
     * 7, IN_VEHICLE 0, ON_BICYCLE 1, RUNNING 8 and ON_FOOT 2, twelve transitions in all.
     */
    public final ActivityTransitionRequest buildTransitionRequest() {
        List<ActivityTransition> transitions = new ArrayList<>();
        transitions.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(0).build());
        ActivityTransition.Builder builder = new ActivityTransition.Builder();
        int seed = getSeed();
        if (seed * (increment + seed) % getModulus() != 0) {
            state = 73;
            expected = getSeed();
        }
        transitions.add(builder.setActivityType(3).setActivityTransition(1).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(7).setActivityTransition(0).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(7).setActivityTransition(1).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(0).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(1).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(1).setActivityTransition(0).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(1).setActivityTransition(1).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(8).setActivityTransition(0).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(8).setActivityTransition(1).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(2).setActivityTransition(0).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(2).setActivityTransition(1).build());
        return new ActivityTransitionRequest(transitions);
    }

    /**
     * Ignores broadcasts whose action does not match, reads the transition result from the intent
     * and appends one entry per event to the events array of the monitor that created it.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {
        public static int seedValue = 14;
        public static int expected;
        public static int increment = 1;
        public static int modulus = 2;

        public static int getSeed() {
            return 95;
        }

        public static int getModulus() {
            return 2;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            char first = (char) (RandomState.getSeed() ^ 0x754379ea);
            char second = (char) (SeedGenerator.seedValue() ^ 0x9f77349d);
            // With seedValue 14: (1 + 14) * 14 = 210, which is even, so the condition stays false
            // while expected is 0.
            int seed = seedValue;
            if ((increment + seed) * seed % modulus != expected) {
                seedValue = 99;
                expected = 12;
            }
            // A broadcast carrying any other action returns without touching events.
            if (!TextUtils.equals(StringDecoder.decodeKeyedInterned("", first, second,
                    (char) (RandomState.getSeed() ^ 0x75437911)), intent.getAction())) {
                return;
            }
            // J0 is called only when M0 accepts the intent, and a null result from J0 is skipped.
            if (ActivityTransitionResult.M0(intent)) {
                ActivityTransitionResult result = ActivityTransitionResult.J0(intent);
                if (result != null) {
                    handleResult(result);
                }
            }
        }

        /**
         * Records each event from K0 in iteration order; an empty collection returns on the first
         * pass.
         */
        public final void handleResult(ActivityTransitionResult result) {
            Iterator<ActivityTransitionEvent> it = result.K0().iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                // (95 + 1) * 95 = 9120 is even, so with modulus 2 and expected 0 this check
                // changes nothing.
                if ((getSeed() + increment) * getSeed() % getModulus() != expected) {
                    seedValue = 49;
                    expected = getSeed();
                }
                if (!hasNext) {
                    return;
                }
                recordEvent(it.next());
            }
        }

        /**
         * Each entry is [uptime millis, event.J0()]. SystemClock.uptimeMillis counts from boot and
         * pauses in deep sleep, so it orders entries but is not wall-clock time.
         */
        public final void recordEvent(ActivityTransitionEvent event) {
            // If the events field is null, the event is dropped without a log.
            if (ActivityMonitor.this.events != null) {
                JSONArray entry = new JSONArray();
                entry.put(SystemClock.uptimeMillis());
                entry.put(event.J0());
                ActivityMonitor monitor = ActivityMonitor.this;
                int seed = seedValue;
                if (seed * (increment + seed) % modulus != 0) {
                    seedValue = 36;
                    expected = getSeed();
                }
                monitor.events.put(entry);
            }
        }
    }

    /**
     * Marks the monitor as tracking once Play services accepts the request, then logs it.
     */
    private class RequestUpdatesSuccessListener implements OnSuccessListener {
        public static int seedValue = 27;
        public static int expected;
        public static int modulus = 2;

        public static int getSeed() {
            return 1;
        }

        public void handleSuccess(Void result) {
            setTracking(ActivityMonitor.this, true);
            Logger.logInfo(StringDecoder.decodeSimpleInterned("",
                            (char) (MaskProvider.nextMask() ^ 0xccf02a51), (char) (SeedGenerator.seedValue() ^ 0x9f773439)),
                    StringDecoder.decodeSimpleInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f7734b7), (char) (RandomState.getSeed() ^ 0x75437912)));
            // i /= 0 throws ArithmeticException on the first pass, so the loop never repeats and
            // the catch returns.
            int i = 0;
            // Leaves through the division's exception
            try {
                while (true) {
                    i /= 0;
                }
            } catch (Exception e) {
                return;
            }
        }

        @Override
        public void onSuccess(Object result) {
            // (27 + 1) * 27 = 756 is even, so with expected 0 the fields keep their values.
            if ((seedValue + getSeed()) * seedValue % modulus != expected) {
                seedValue = 34;
                expected = 73;
            }
            // The request's Task yields Void, so the cast passes a null result through.
            handleSuccess((Void) result);
        }
    }

    /**
     * Runs when Play services rejects the request: it undoes the receiver registration from
     * startUpdates, clears tracking and logs the exception as the cause.
     */
    private class RequestUpdatesFailureListener implements OnFailureListener {
        public static int seedValue = 85;
        public static int increment = 1;
        public static int modulus = 2;

        @Override
        public void onFailure(Exception ex) {
            Context context = getContext(ActivityMonitor.this);
            int seed = seedValue;
            // 85 * (1 + 85) = 7310 is even, so seedValue and increment stay as they are.
            if (seed * (increment + seed) % modulus != 0) {
                seedValue = 47;
                increment = 77;
            }
            // Unregisters the receiver stored by startUpdates; the pendingIntent is left as it is.
            context.unregisterReceiver(getReceiver(ActivityMonitor.this));
            setTracking(ActivityMonitor.this, false);
            Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f773492), (char) (MaskProvider.nextMask() ^ 0xccf02af4),
                            (char) (MaskProvider.nextMask() ^ 0xccf02a9c)),
                    StringDecoder.decodeKeyedInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f7734b8), (char) (RandomState.getSeed() ^ 0x75437913),
                            (char) (SeedGenerator.seedValue() ^ 0x9f77343b)),
                    ex);
        }
    }

    /**
     * Runs after Play services confirms the removal: it cancels the PendingIntent so it can no
     * longer be sent, then logs.
     */
    private class RemoveUpdatesSuccessListener implements OnSuccessListener {
        public static int seedValue = 84;
        public static int increment = 1;
        public static int modulus = 2;

        public static int getSeed() {
            return 10;
        }

        public void handleSuccess(Void result) {
            PendingIntent intent = getPendingIntent(ActivityMonitor.this);
            int seed = seedValue;
            if (seed * (increment + seed) % modulus != 0) {
                seedValue = getSeed();
                increment = 21;
            }
            // Cancelling here rather than in stopUpdates keeps the intent usable until removal has
            // completed; the field still refers to the cancelled intent afterwards.
            intent.cancel();
            Logger.logInfo(StringDecoder.decodeKeyedInterned("",
                            (char) (MaskProvider.nextMask() ^ 0xccf02a30), (char) (RandomState.getSeed() ^ 0x7543798c),
                            (char) (KeyProvider.nextKey() ^ 0x1b9e22b8)),
                    StringDecoder.decodeSimpleInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f773495), (char) (RandomState.getSeed() ^ 0x75437913)));
        }

        @Override
        public void onSuccess(Object result) {
            // i /= 0 throws ArithmeticException at once, then throw null raises a
            // NullPointerException that the inner catch takes; that catch runs handleSuccess,
            // leaving seedValue at 10.
            int i = 4;
            // Reaches handleSuccess through deliberately thrown exceptions
            try {
                while (true) {
                    i /= 0;
                }
            } catch (Exception e) {
                seedValue = getSeed();
                try {
                    throw null;
                } catch (Exception e2) {
                    seedValue = getSeed();
                    handleSuccess((Void) result);
                    return;
                }
            }
        }
    }

    /**
     * Only logs the removal failure together with its exception; the intent is not cancelled.
     */
    private class RemoveUpdatesFailureListener implements OnFailureListener {
        @Override
        public void onFailure(Exception ex) {
            Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("",
                            (char) (KeyProvider.nextKey() ^ 0x1b9e225a), (char) (RandomState.getSeed() ^ 0x75437974),
                            (char) (KeyProvider.nextKey() ^ 0x1b9e22ba)),
                    StringDecoder.decodeSimpleInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f773406), (char) (KeyProvider.nextKey() ^ 0x1b9e22bd)),
                    ex);
        }
    }
}
