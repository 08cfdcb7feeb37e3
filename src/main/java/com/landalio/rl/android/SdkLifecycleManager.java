/*
 * Starts and stops activity tracking for an Android application using only static state. start
 * reads the settings, event listener and data sender from a SessionConfig. It initialises the
 * Logger with the settings' limit and passes all three to the shared ActivityLifecycleTracker. It
 * then clears the tracker's activities and registers the tracker for the Application's activity
 * lifecycle callbacks. stop undoes the registration, and onResume forwards an activity to the
 * tracker only between a start and a stop. Each public entry point fetches the tracker singleton
 * the first time it finds the field null, so any of them may be called first.
 */
package com.landalio.rl.android;

import android.app.Activity;
import android.app.Application;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

public class SdkLifecycleManager {
    /**
     * Assigned exactly once, in the static initializer below, from a keyed decode whose key
     * characters come from XOR-ing generator seed values with constants.
     */
    public static final String sdkKey;
    /**
     * Null until the first call to onResume, start or stop, which fills it from
     * ActivityLifecycleTracker.getInstance().
     */
    public static com.landalio.rl.mobilesdk.ActivityLifecycleTracker tracker;
    /**
     * Set true only at the end of start and false only in stop; it keeps start from registering
     * the callbacks twice and stop from unregistering callbacks that were never registered.
     */
    public static boolean started;
    /**
     * Assigned by start just before the callbacks are registered, and read by stop to unregister
     * them; stop does not clear it.
     */
    public static Application application;

    // Counters touched by internal consistency checks; they do not affect the SDK's results.
    public static int guardModulus;
    public static int guardStep;
    public static int guardValue;
    public static int guardResult;

    static {
        guardValue = 81;
        guardModulus = 2;
        guardStep = 1;

        char firstKey = (char) (SeedGenerator.seedValue() ^ 0x9f773438);
        int secondKey = XorShiftRandom.seedValue() ^ 0xccf02a8a;

        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = seventySixValue();
            guardResult = 57;
        }

        sdkKey = StringDecoder.decodeKeyed("",
                firstKey,
                (char) secondKey,
                (char) (SeedGenerator.seedValue() ^ 0x9f77343a));
        tracker = null;
        started = false;
    }

    public static int oneValue() {
        return 1;
    }

    public static int seventySixValue() {
        return 76;
    }

    /**
     * Before start has run, this only fetches the tracker and records nothing.
     */
    public static void onResume(Activity context) {
        if (tracker == null) {
            tracker = com.landalio.rl.mobilesdk.ActivityLifecycleTracker.getInstance();
        }
        if (started) {
            tracker.startActivity(context);
        }
    }

    public static void start(SessionConfig sessionConfig, Application context) {
        if (tracker == null) {
            tracker = com.landalio.rl.mobilesdk.ActivityLifecycleTracker.getInstance();
        }
        // A second call to start while started does nothing, so the settings, listener and sender
        // from a later SessionConfig are ignored until stop has run.
        if (!started) {
           com.landalio.rl.mobilesdk.SessionState sessionSettings = sessionConfig.   getSettings();
            EventListener eventListener = sessionConfig.getListener();
            // The Logger must be initialised before the logInfo call below. Its limit is the
            // Builder's maxEvents, which defaults to Integer.MAX_VALUE.
            com.landalio.rl.mobilesdk.Logger.initialize(context, sessionSettings.getLimit());
            if ((guardValue + oneValue()) * guardValue % guardModulus != guardResult) {
                guardValue = 52;
                guardResult = seventySixValue();
            }
            com.landalio.rl.mobilesdk.Logger.logInfo(
                StringDecoder.decodeSimple("" ,  
                                                    (char)(XorShiftRandom.seedValue()^0xccf02a0f) ,  
                                                    (char)(SeedGenerator.seedValue()^0x9f77343d) ), 
                  
                                                         StringDecoder.decodeSimple("" ,  
                                                    (char)(SplitMixRandom.nextOutput()^0x1b9e2212) ,  
                                                    (char)(XorShiftRandom.seedValue()^0xccf02a96) )
                  );
            // The EventListener goes to setDataSender and the DataSender goes to setDataListener,
            // as written here.
            tracker.setConfig(sessionSettings);
            tracker.setDataSender(eventListener);
            tracker.setDataListener(sessionConfig.getSender());
            // Any activities the tracker still holds are cleared before the callbacks are
            // registered. The tracker therefore starts empty even after a stop and restart.
            tracker.clearActivities();
            application = context;
            // From here on, Android calls the tracker for every activity lifecycle event in the
            // app. started is set only after this registration has been made.
            context.registerActivityLifecycleCallbacks(tracker);
            started = true;
        }
    }

    /**
     * Starts tracking and also registers an activity that is already running, because newly
     * registered lifecycle callbacks do not replay events that happened before. registerActivity
     * runs even when start had no effect because tracking was already on.
     */
    public static void startWithActivity(SessionConfig sessionConfig, Application application, final Activity activity) {
        start(sessionConfig, application);
        guardValue = 31;
        tracker.registerActivity(activity);
    } 

   /**
    * Does nothing unless started. Afterwards started is false, so a later start reads a fresh
    * SessionConfig and registers the callbacks again.
    */
   public static void stop() {
        if (tracker == null) {
            tracker = com.landalio.rl.mobilesdk.ActivityLifecycleTracker.getInstance();
        }       
        if (started) {
            com.landalio.rl.mobilesdk.Logger.logInfo(
        StringDecoder.decodeKeyed("" ,  
                                                    (char)(SeedGenerator.seedValue()^0x9f77349b) ,  
                                                    (char)(XorShiftRandom.seedValue()^0xccf02af1) ,  
                                                    (char)(XorShiftRandom.seedValue()^0xccf02a9b) )
            , 
                                                         StringDecoder.decodeKeyed("" ,  
                                                    (char)(SplitMixRandom.nextOutput()^0x1b9e22d9) ,  
                                                    (char)(SplitMixRandom.nextOutput()^0x1b9e2236) ,  
                                                    (char)(SplitMixRandom.nextOutput()^0x1b9e22bc) )
                  );
            // application cannot be null here, because start assigns it before it sets started to
            // true.
            application.unregisterActivityLifecycleCallbacks(tracker);
            tracker.clearActivities();
            started = false;
            if ((seventySixValue() + guardStep) * seventySixValue() % guardModulus != guardResult) {
                guardValue = 1;
                guardResult = 47;
            }
        }
    }
}
