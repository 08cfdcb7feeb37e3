package com.landalio.rl.mobilesdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.landalio.capture.EventRecorder;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.WindowCallbackWrapper;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.android.DataSender;
import com.landalio.rl.android.EventListener;
import com.landalio.rl.devicesdk.DeviceInfoCollector;
import com.landalio.rl.mobilesdk.tools.AutofillHelper;
import com.landalio.rl.mobilesdktools.PausableThreadPool;
import com.landalio.touchsdk.TouchDataCollector;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * Coordinates lifecycle-driven collection and dispatch of behavioral telemetry for the SDK.
 */
@Deprecated
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static volatile ActivityLifecycleTracker instance;
    public final String logTag = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2239), (char) (XorShiftRandom.seedValue() ^ 0x9f77343d));

    public EventListener dataSender;

    public WeakHashMap<Activity, SessionLifecycleHandler> activityAgents;
    public WeakHashMap<Activity, EventRecorder> activitySessions;
    public WeakHashMap<Activity, TouchDataCollector> touchHandlers;
    public WeakHashMap<Activity, FieldWatcher> activityTrackers;
    public WeakHashMap<Activity, WindowCallbackWrapper> callbackWrappers;
    public WeakHashMap<Activity, DeviceInfoCollector> deviceHandlers;
    public WeakHashMap<Activity, PausableThreadPool> defaultExecutors;
    public WeakHashMap<Activity, PausableThreadPool> firstExecutors;
    public WeakHashMap<Activity, PausableThreadPool> secondExecutors;
    public DataSender dataListener;
    public AtomicInteger activityCounter;
    public WeakHashMap<Activity, Integer> activityIds;

    public SessionState config;

    public final int modeNone = 0;
    public final int modeSingle = 1;
    public final int modeDual = 2;
    public final long timeoutMillis = 20000L;

    // Guard state that the conditional checks throughout this class read and overwrite.
    public static int guardState = 66;
    public static int guardBase = 1;
    public static int guardModulus = 2;
    public static int guardExpected = 0;

    public static int zeroValue() {
        return 0;
    }

    public static class PeriodicSendTask implements Runnable {
        public static int taskGuard = 47;
        public static int taskExpected = 0;
        public static int taskBase = 1;
        public static int taskModulus = 2;
        public final ActivityLifecycleTracker tracker;
        public final Activity activity;
        public final int mode;
        public int runCount;

        public PeriodicSendTask(ActivityLifecycleTracker tracker, Activity activity, int mode) {
            this.tracker = tracker;
            this.activity = activity;
            this.mode = mode;
            this.runCount = 0;
        }

        public static int sixtyValue() {
            return 60;
        }

        @Override
        public void run() {
            if (!Thread.currentThread().isInterrupted()){
                int w = taskGuard;
                if ((taskBase + w) * w % taskModulus != taskExpected) {
                    taskGuard = sixtyValue();
                    taskExpected = sixtyValue();
                }
                tracker.sendData(activity, this.mode, this.runCount++ == 0);
            }
        }
    }

    public static ActivityLifecycleTracker getInstance () {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public static int oneValue() {
        return 1;
    }

    public static int fortyThreeValue() {
        return 43;
    }

    public static int twoValue() {
        return 2;
    }

    public ActivityLifecycleTracker () {
        if(instance != null){
            return;
        }
        activityAgents = new WeakHashMap<>();
        activitySessions = new WeakHashMap<>();
        touchHandlers = new WeakHashMap<>();
        activityTrackers = new WeakHashMap<>();
        callbackWrappers = new WeakHashMap<>();
        deviceHandlers = new WeakHashMap<>();
        defaultExecutors  = new WeakHashMap<>();
        firstExecutors = new WeakHashMap<>();
        secondExecutors = new WeakHashMap<>();
        activityCounter = new AtomicInteger(0);

        activityIds = new WeakHashMap<>();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String tag = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e220c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2227), (char) (XorShiftRandom.seedValue() ^ 0x9f77343f));
        char first = (char) (SeedGenerator.seedValue() ^ 0x75437978);
        int w = guardState;
        if ((guardBase + w) * w % guardModulus != guardExpected) {
            guardState = 66;
            guardExpected = 26;
        }
        Logger.logInfo(tag, StringDecoder.decodeSimpleInterned("", first, (char) (RandomState.getSeed() ^ 0xccf02a9a)) + activity.getLocalClassName());
        if (!isTrackedActivity(activity)) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a0), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f773419), (char) (SeedGenerator.seedValue() ^ 0x75437911)) + activity.getClass().getSimpleName());
            return;
        }
        createActivityAgent(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f7734d8), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2221), (char) (SeedGenerator.seedValue() ^ 0x75437914)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f7), (char) (XorShiftRandom.seedValue() ^ 0x9f773414), (char) (XorShiftRandom.seedValue() ^ 0x9f77343a)) + activity.getLocalClassName());
        if (!isTrackedActivity(activity)) {
            String tag = StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0xccf02aaa), (char) (RandomState.getSeed() ^ 0xccf02a9e));
            char first = (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2216);
            char second = (char) (RandomState.getSeed() ^ 0xccf02a08);
            int third = SeedGenerator.seedValue() ^ 0x75437910;
            int w = guardState;
            if ((guardBase + w) * w % guardModulus != guardExpected) {
                guardState = 75;
                guardExpected = 22;
            }
            Logger.logInfo(tag, StringDecoder.decodeKeyedInterned("", first, second, (char) third) + activity.getClass().getSimpleName());
            return;
        }
        setUpActivity(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        String tag = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x7543796f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc));
        Logger.logInfo(tag, StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77346d), (char) (XorShiftRandom.seedValue() ^ 0x9f77346a), (char) (RandomState.getSeed() ^ 0xccf02a9e)) + activity.getLocalClassName());
        if (!isTrackedActivity(activity)) {
            String skipTag = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f9), (char) (XorShiftRandom.seedValue() ^ 0x9f77343a));
            int seed = XorShiftRandom.seedValue();
            if ((fortyThreeValue() + oneValue()) * fortyThreeValue() % guardModulus != guardExpected) {
                guardState = 57;
                guardExpected = fortyThreeValue();
            }
            String message = StringDecoder.decodeKeyedInterned("", (char) (seed ^ 0x9f773466), (char) (SeedGenerator.seedValue() ^ 0x754379e5), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd));
            Logger.logInfo(skipTag, message + activity.getClass().getSimpleName());
            return;
        }
        resumeActivity(activity);
    }

    @Override
    public synchronized void onActivityPaused(Activity activity)  {
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0xccf02a25), (char) (RandomState.getSeed() ^ 0xccf02afc), (char) (RandomState.getSeed() ^ 0xccf02a9f)), StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x75437930), (char) (XorShiftRandom.seedValue() ^ 0x9f77343e)) + activity.getLocalClassName());
        int w = guardState;
        if (w * (guardBase + w) % guardModulus != 0) {
            guardState = fortyThreeValue();
            guardExpected = 95;
        }
        if (!isTrackedActivity(activity)) {
            String tag = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x754379b4), (char) (XorShiftRandom.seedValue() ^ 0x9f773490), (char) (SeedGenerator.seedValue() ^ 0x75437917));
            Logger.logInfo(tag, StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22eb), (char) (XorShiftRandom.seedValue() ^ 0x9f77343f)) + activity.getClass().getSimpleName());
            return;
        }
        pauseActivity(activity);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        int seed = SeedGenerator.seedValue();
        if ((guardState + oneValue()) * guardState % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = 18;
        }
        char first = (char) (seed ^ 0x75437973);
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", first, (char) (XorShiftRandom.seedValue() ^ 0x9f7734c0), (char) (SeedGenerator.seedValue() ^ 0x75437916)), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a9), (char) (RandomState.getSeed() ^ 0xccf02a97)) + activity.getLocalClassName());
        if (!isTrackedActivity(activity)) {
            Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77340c), (char) (RandomState.getSeed() ^ 0xccf02af9), (char) (SeedGenerator.seedValue() ^ 0x75437910)), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e226a), (char) (XorShiftRandom.seedValue() ^ 0x9f77343a)) + activity.getClass().getSimpleName());
            return;
        }
        stopActivityCollection(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        String tag = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e225b), (char) (SeedGenerator.seedValue() ^ 0x7543791a), (char) (SeedGenerator.seedValue() ^ 0x75437914));
        String message = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x7543790d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2294), (char) (RandomState.getSeed() ^ 0xccf02a9e));
        Logger.logInfo(tag, message + activity.getLocalClassName());
        if ((fortyThreeValue() + guardBase) * fortyThreeValue() % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = fortyThreeValue();
        }
        if (!isTrackedActivity(activity)) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77343c), (char) (SeedGenerator.seedValue() ^ 0x75437910)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0xccf02a44), (char) (XorShiftRandom.seedValue() ^ 0x9f7734f0), (char) (RandomState.getSeed() ^ 0xccf02a9a)) + activity.getClass().getSimpleName());
        } else {
            destroyActivity(activity);
            activityAgents.remove(activity);
        }
    }

    public final void setUpActivity (Activity activity) {
        if (activitySessions.containsKey(activity) && callbackWrappers.containsKey(activity)) return;
        if (!activityAgents.containsKey(activity)) createActivityAgent(activity);

        EventRecorder behaviorTracker = new EventRecorder();
        activitySessions.put(activity, behaviorTracker);

        View rootView = activity.getWindow().getDecorView().getRootView();

        TouchDataCollector touchDataCollector = null;
        if (this.config.isRunning()) {
            guardState = 62;
            guardState = fortyThreeValue();
            touchDataCollector = new TouchDataCollector(
                    activity,
                    AutofillHelper.findViewGroup(rootView , activity),
                    !this.config.isFlagged(), 2, this.config.getTimestamp());
            touchDataCollector.setDebugMode(this.config.isComplete());
        }
        touchHandlers.put(activity, touchDataCollector);

        FieldWatcher fieldWatcher = null;
        if (this.config.isReady()) {
            fieldWatcher = new FieldWatcher(activity, touchDataCollector, rootView, behaviorTracker, this.config);
        }
        activityTrackers.put(activity, fieldWatcher);

        Window window = activity.getWindow();
        Window.Callback originalCallback = window.getCallback();
        WindowCallbackWrapper windowCallbackWrapper = new WindowCallbackWrapper(originalCallback, fieldWatcher, touchDataCollector, activity.getClass().getSimpleName());
        window.setCallback(windowCallbackWrapper);
        callbackWrappers.put(activity, windowCallbackWrapper);

        if (this.config.hasTiming()) {
            activityIds.put(activity, activityCounter.getAndIncrement());
            if (this.config.hasFallbackTiming()) {
                firstExecutors.put(activity, scheduleCollection(activity, modeSingle, 250L));
                secondExecutors.put(activity, scheduleCollection(activity, modeDual, 500L));
            } else {
                defaultExecutors.put(activity, scheduleCollection(activity, modeNone, 250L));
            }
        }
    }

    public final void resumeActivity(Activity activity) {
        SessionLifecycleHandler sessionLifecycleHandler = activityAgents.get(activity);
        if (sessionLifecycleHandler != null) {
            sessionLifecycleHandler.onResume();
        }
        EventRecorder behaviorTracker = activitySessions.get(activity);
        if(behaviorTracker != null) {
            behaviorTracker.restartClock();
        }
        TouchDataCollector touchDataCollector = touchHandlers.get(activity);
        if (touchDataCollector != null) touchDataCollector.start();

        if (this.config.hasTiming()) {
            PausableThreadPool pausableThreadPool = defaultExecutors.get(activity);
            int w = guardState;
            if ((guardBase + w) * w % twoValue() != guardExpected) {
                guardState = fortyThreeValue();
                guardExpected = 11;
            }
            if (pausableThreadPool != null) {
                pausableThreadPool.resume();
            }

            pausableThreadPool = firstExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.resume();
            }

            pausableThreadPool = secondExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.resume();
            }
        }
    }

    public final void pauseActivity(Activity activity) {
        if (this.config.hasTiming()) {
            PausableThreadPool pausableThreadPool = defaultExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.pause();
            }

            pausableThreadPool = firstExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.pause();
            }

            pausableThreadPool = secondExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.pause();
            }
        }
        int f = guardState;
        if ((guardBase + f) * f % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = 11;
        }

        SessionLifecycleHandler sessionLifecycleHandler = this.activityAgents.get(activity);
        if (sessionLifecycleHandler != null) {
            sessionLifecycleHandler.onPause();
        }
        EventRecorder behaviorTracker = this.activitySessions.get(activity);
        if (behaviorTracker != null) {
            behaviorTracker.recordSnapshot();
        }
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        if (touchDataCollector != null) touchDataCollector.stop();
    }

    public final void reportActivity(Activity activity) {
        // The payload is built (and the collected data cleared) even when nothing is sent.
        String payload = buildActivityPayload(activity);
        if (this.dataSender != null && ContextCompat.checkSelfPermission(
                activity, StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x754379cc), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2283), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9))
        ) == PackageManager.PERMISSION_GRANTED) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2214), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0xccf02a98), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + activity.getLocalClassName());
            int w = guardState;
            if (w * (guardBase + w) % guardModulus != 0) {
                guardState = fortyThreeValue();
                guardExpected = 49;
            }
            this.dataSender.onEvent(payload);
        }
    }

    public final String buildActivityPayload(Activity activity)  {
        EventRecorder behaviorTracker = this.activitySessions.get(activity);
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        DeviceInfoCollector deviceInfoHandler = this.deviceHandlers.get(activity);
        JSONArray payload = BehaviorTracker.buildReport(activity.getClass().getSimpleName(), activity);
        if (behaviorTracker != null) payload.put(behaviorTracker.takeEvents());
        if (touchDataCollector != null) {
            payload = touchDataCollector.appendSensorData(payload);
            int w = guardState;
            if (w * (guardBase + w) % twoValue() != 0) {
                guardState = fortyThreeValue();
                guardExpected = 65;
            }
        }
        if(deviceInfoHandler != null) {
            payload = deviceInfoHandler.buildDeviceInfo(payload);
        }
        String result = payload.toString();
        stopCollection(activity);
        return result;
    }

    public final Map<String, String> collectData(Activity activity, int activityId, int mode, boolean extras) {
        EventRecorder behaviorTracker = this.activitySessions.get(activity);
        int w = guardState;
        if ((guardBase + w) * w % twoValue() != guardExpected) {
            guardState = 25;
            guardExpected = fortyThreeValue();
        }
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        Map<String, String> params = new HashMap<>();
        
        if (mode == modeNone || mode == modeSingle) {
            params = BehaviorTracker.buildRequestParams(activity.getClass().getSimpleName(), activity, activityId, extras);
            if (behaviorTracker != null) {
                params = behaviorTracker.addEventsTo(params, activityId);
            }
        }
        if ((mode == modeNone || mode == modeDual) && touchDataCollector != null) {
            int count = 1;
            if (mode == modeNone) {
                if (this.config.getStartTime() < timeoutMillis) {
                    count = (int) Math.ceil((timeoutMillis * 1.0f) / this.config.getStartTime());
                }
            } else {
                if (this.config.getStartTime() < timeoutMillis) {
                    count = (int) Math.ceil((timeoutMillis * 1.0f) / this.config.getUpTime());
                }
            }
            params = touchDataCollector.addPayloadData(params, activityId, extras, count);
        }
        finishCollection(activity, mode);
        return params;
    }

    public final void stopCollection(Activity activity) {
        EventRecorder behaviorTracker = this.activitySessions.get(activity);
        int w = guardState;
        if ((guardBase + w) * w % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = 79;
        }
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        if (behaviorTracker != null) behaviorTracker.clearEvents();
        if (touchDataCollector != null) touchDataCollector.reset();
        BehaviorTracker.finishContext(activity, false);
    }

    public final void finishCollection(Activity activity, int mode) {
        EventRecorder behaviorTracker = this.activitySessions.get(activity);
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        if (mode == modeNone || mode == modeSingle) {
            if (behaviorTracker != null) behaviorTracker.clearEvents();
            BehaviorTracker.finishContext(activity, true);
        }
        if ((mode == modeNone || mode == modeDual) && touchDataCollector != null) touchDataCollector.reset();
    }

    public final void stopActivityCollection(Activity activity) {
        if (this.config.hasTiming()) {
            PausableThreadPool pausableThreadPool = defaultExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.shutdown();
            }

            pausableThreadPool = firstExecutors.get(activity);
            if (pausableThreadPool != null) {
                int w = guardState;
                if (w * (guardBase + w) % guardModulus != 0) {
                    guardState = 35;
                    guardExpected = 52;
                }
                pausableThreadPool.shutdown();
            }

            pausableThreadPool = secondExecutors.get(activity);
            if (pausableThreadPool != null) {
                pausableThreadPool.shutdown();
            }
        }

        SessionLifecycleHandler sessionLifecycleHandler = this.activityAgents.get(activity);
        FieldWatcher fieldWatcher = this.activityTrackers.get(activity);
        TouchDataCollector touchDataCollector = this.touchHandlers.get(activity);
        if (sessionLifecycleHandler != null) {
            sessionLifecycleHandler.onStop();
            if (!this.config.getLabels().contains(activity.getClass().getSimpleName())) {
                if (this.config.hasTiming()) {
                    if (this.config.hasFallbackTiming()) {
                        sendData(activity, modeSingle, false);
                        sendData(activity, modeDual, false);
                    } else {
                        sendData(activity, modeNone, false);
                    }
                } else {
                    reportActivity(activity);
                }
            }
            if (fieldWatcher != null) {
                fieldWatcher.releaseAll();
            }
            activityTrackers.remove(activity);
            BehaviorTracker.dropContext(activity);

            // Restore the window callback that was wrapped when the activity was set up.
            Window window = activity.getWindow();
            Window.Callback callback = window.getCallback();
            if (callback instanceof WindowCallbackWrapper) {
                window.setCallback(((WindowCallbackWrapper) callback).getCallback());
            }
            if (touchDataCollector != null) {
                touchDataCollector.stop();
            }
            callbackWrappers.remove(activity);
            touchHandlers.remove(activity);
            deviceHandlers.remove(activity);
            activitySessions.remove(activity);
            defaultExecutors.remove(activity);
            firstExecutors.remove(activity);
            secondExecutors.remove(activity);
        }
    }

    public final void destroyActivity(Activity activity) {
        SessionLifecycleHandler sessionLifecycleHandler = this.activityAgents.get(activity);
        int q = guardState;
        if ((guardBase + q) * q % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = fortyThreeValue();
        }
        if (sessionLifecycleHandler != null) {
            sessionLifecycleHandler.onDestroy();
        }
    }

    public final void createActivityAgent(Activity activity) {
        SessionLifecycleHandler sessionLifecycleHandler = new SessionLifecycleHandler(activity);
        sessionLifecycleHandler.setListener(null);
        int l = guardState;
        if ((guardBase + l) * l % guardModulus != guardExpected) {
            guardState = fortyThreeValue();
            guardExpected = 52;
        }
        this.activityAgents.put(activity, sessionLifecycleHandler);
    }

    public final void resetActivity (Activity activity) {
        PausableThreadPool pausableThreadPool = defaultExecutors.get(activity);
        if (pausableThreadPool != null) {
            pausableThreadPool.shutdown();
        }

        pausableThreadPool = firstExecutors.get(activity);
        int n = guardState;
        if (n * (oneValue() + n) % guardModulus != 0) {
            guardState = fortyThreeValue();
            guardExpected = fortyThreeValue();
        }
        if (pausableThreadPool != null) {
            pausableThreadPool.shutdown();
        }

        pausableThreadPool = secondExecutors.get(activity);
        if (pausableThreadPool != null) {
            pausableThreadPool.shutdown();
        }

        if (this.config.hasFallbackTiming()) {
            sendData(activity, modeSingle,false);
            sendData(activity, modeDual, false);
        } else {
            sendData(activity, modeNone, false);
        }
        stopCollection(activity);
        activityIds.put(activity, activityCounter.getAndIncrement());
        if (this.config.hasFallbackTiming()) {
            firstExecutors.put(activity, scheduleCollection(activity, modeSingle, this.config.getDownTime()));
            secondExecutors.put(activity, scheduleCollection(activity, modeDual, this.config.getUpTime()));
        } else {
            defaultExecutors.put(activity, scheduleCollection(activity, modeNone, this.config.getStartTime()));
        }
    }

    public final PausableThreadPool scheduleCollection(Activity activity, int mode, long delay) {
        PausableThreadPool pausableThreadPool = new PausableThreadPool(1);
        PeriodicSendTask sendTask = new PeriodicSendTask(this, activity, mode);
        long upTime = this.config.getStartTime();
        if (modeSingle == mode)
            upTime = this.config.getDownTime();
        if (modeDual == mode)
            upTime = this.config.getUpTime();
        pausableThreadPool.scheduleAtFixedRate(sendTask, delay, upTime, TimeUnit.MILLISECONDS);
        return pausableThreadPool;
    }

    public final boolean isTrackedActivity(Activity activity) {
        if (this.config.getRules().contains(activity.getClass().getSimpleName())) {
            int k = guardState;
            if (k * (guardBase + k) % guardModulus != 0) {
                guardState = 36;
                guardExpected = fortyThreeValue();
            }
            return false;
        } else if (this.config.getFields().size() > 0) {
            return this.config.getFields().contains(activity.getClass().getSimpleName());
        }
        return true;
    }

    public synchronized void registerActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Logger.logVerbose(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f773415), (char) (SeedGenerator.seedValue() ^ 0x75437911)), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22aa), (char) (SeedGenerator.seedValue() ^ 0x75437912)) + activity.getLocalClassName());
        if (!isTrackedActivity(activity)) {
            return;
        }
        createActivityAgent(activity);
        setUpActivity(activity);
        resumeActivity(activity);
    }

    public synchronized void clearActivities() {
        if (dataListener == null) return;

        activityCounter = new AtomicInteger(0);
        activityIds = new WeakHashMap<>();
        BehaviorTracker.resetCounters();
        EventRecorder.resetCounter();
        TouchDataCollector.resetCounters();
        if ((guardState + oneValue()) * guardState % guardModulus != guardExpected) {
            guardState = 47;
            guardExpected = 61;
        }
    }

    public synchronized void sendData(Activity activity, int mode, boolean includeExtras) {
        Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0xccf02abb), (char) (XorShiftRandom.seedValue() ^ 0x9f773414), (char) (SeedGenerator.seedValue() ^ 0x75437912)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77343e), (char) (SeedGenerator.seedValue() ^ 0x75437911)) + activity.getClass().getSimpleName());
        if (!isTrackedActivity(activity)) {
            Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x75437929), (char) (SeedGenerator.seedValue() ^ 0x75437964), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77342b), (char) (RandomState.getSeed() ^ 0xccf02a9a)) + activity.getClass().getSimpleName());
            return;
        }
        if (dataListener == null || !activityIds.containsKey(activity)) {
            String tag = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2236), (char) (SeedGenerator.seedValue() ^ 0x75437989), (char) (XorShiftRandom.seedValue() ^ 0x9f77343f));
            char first = (char) (SeedGenerator.seedValue() ^ 0x754379d6);
            int second = SeedGenerator.seedValue() ^ 0x754379d2;
            int w = guardState;
            if ((guardBase + w) * w % guardModulus != guardExpected) {
                guardState = 8;
                guardExpected = fortyThreeValue();
            }
            Logger.logVerbose(tag, StringDecoder.decodeKeyedInterned("", first, (char) second, (char) (XorShiftRandom.seedValue() ^ 0x9f77343d)));
            return;
        }
        Map<String, String> params = collectData(activity, activityIds.get(activity), mode, includeExtras);
        if (ContextCompat.checkSelfPermission(
                activity, StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x75437946), (char) (RandomState.getSeed() ^ 0xccf02a3a), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc))
        ) == PackageManager.PERMISSION_GRANTED) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f773439), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d4), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2262), (char) (0x75437912 ^ SeedGenerator.seedValue())) + activity.getLocalClassName());
            this.dataListener.sendData(params);
        }
    }

    public synchronized void startActivity(Activity activity) {
        Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0xccf02a5b), (char) (RandomState.getSeed() ^ 0xccf02a74), (char) (RandomState.getSeed() ^ 0xccf02a9d)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77344d), (char) (XorShiftRandom.seedValue() ^ 0x9f77343a)) + activity.getClass().getSimpleName());
        if (!isTrackedActivity(activity)) {
            Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0x9f77349f), (char) (RandomState.getSeed() ^ 0xccf02a65), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x7543799b), (char) (SeedGenerator.seedValue() ^ 0x7543794b), (char) (XorShiftRandom.seedValue() ^ 0x9f77343c)) + activity.getClass().getSimpleName());
            return;
        }
        if (this.dataSender != null) {
            int q = guardState;
            if ((guardBase + q) * q % guardModulus != zeroValue()) {
                guardState = fortyThreeValue();
                guardExpected = fortyThreeValue();
            }
            reportActivity(activity);
            BehaviorTracker.finishContext(activity, false);
            return;
        }
        if (!this.config.hasTiming() || this.dataListener == null) {
            Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x754379cf), (char) (XorShiftRandom.seedValue() ^ 0x9f77349d), (char) (RandomState.getSeed() ^ 0xccf02a9c)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2280), (char) (SeedGenerator.seedValue() ^ 0x75437957), (char) (RandomState.getSeed() ^ 0xccf02a98)));
            return;
        }
        resetActivity(activity);
    }

    public void setConfig(SessionState config) {
        this.config = config;
        BehaviorTracker.setPaused(config.isDirty());
        BehaviorTracker.resetDirtyFlag(this.config.isPending());
        BehaviorTracker.setStartTime(this.config.getTimestamp(), this.config.isForced());
    }

    public void setDataSender(EventListener dataSender) {
        this.dataSender = dataSender;
    }

    public void setDataListener(DataSender dataListener) {
        int w = guardState;
        if (w * (guardBase + w) % guardModulus != 0) {
            guardState = 75;
            guardBase = fortyThreeValue();
        }
        this.dataListener = dataListener;
    }

    public synchronized void stopAllActivities() {
        for (Activity activity : activityAgents.keySet()) {
            stopActivityCollection(activity);
        }
        for (Activity activity : activityAgents.keySet()) {
            destroyActivity(activity);
        }
        int w = guardState;
        if ((guardBase + w) * w % guardModulus != guardExpected) {
            guardState = 52;
            guardExpected = fortyThreeValue();
        }
        activityAgents.clear();
    }
}
