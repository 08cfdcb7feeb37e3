/*
 * Tracks user input per Android Context: each context gets a set of input-field trackers, a
 * transparent window catches touches around the focused field, and the nested SensorCollector
 * keeps running motion statistics. All state is static and shared. setActiveContext (or
 * logContextState) picks the current context and registers sensors, then showOverlay adds the
 * window, whose touch listener calls beginSession on each outside touch to snapshot and restart
 * the trend statistics. buildReport and buildRequestParams walk sessionsByContext to serialize
 * trackers, sensor summaries and limit flags into JSON. hideOverlay, detachOverlay, releaseContext
 * and resetState tear this down, and stateLock, lock and the class monitor guard the overlay
 * flags.
 */
package com.landalio.rl.mobilesdk;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.landalio.capture.ListenerSet;
import com.landalio.capture.Payload;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.TextInputTracker;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.format.PayloadFormatter;
import com.landalio.rl.mobilesdk.tools.RunningStats;
import com.landalio.rl.mobilesdktools.SdkTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legacy behavior tracker: keeps the tracked input fields per context, captures touches through an
 * invisible overlay window and builds the request payloads.
 */
@Deprecated
public class BehaviorTracker {
    public static SdkTools tools;
    public static int stepOne;
    public static int modulus;
    public static final String tagOne;
    public static final String tagTwo;
    public static final String tagThree;
    public static final String tagFour;
    public static final String tagFive;
    public static int phase;
    public static int phaseLimit;
    /**
     * Weak keys let a Context that nothing else holds drop out with its ListenerSet.
     * getListenerSet fills entries on first use, and dropContext removes them, so the report
     * builders see only contexts that are still alive.
     */
    public static final WeakHashMap<Context, ListenerSet> sessionsByContext;
    /**
     * Extra payload sources that buildReport appends as [deviceId, sessionId, events] entries,
     * once for each context it visits; clearProviders empties the list.
     */
    public static final ArrayList<Payload> extraProviders;
    /**
     * Held by detachOverlay while it removes the window and stops the sensors, so two detaches
     * don't interleave.
     */
    public static final Object lock;
    /**
     * windowSamples, touchSamples and pressureSamples hold the collector's X, Y and Z acceleration
     * trend statistics as they stood at the last accepted touch; beginSession swaps them in and
     * then gives the collector fresh objects.
     */
    public static RunningStats windowSamples;
    public static RunningStats touchSamples;
    public static RunningStats pressureSamples;
    /**
     * orientationSamples, stepSamples and rotationSamples are the matching snapshots of the
     * collector's rotationX, rotationY and rotationZ statistics, taken in the same beginSession
     * call.
     */
    public static RunningStats orientationSamples;
    public static RunningStats stepSamples;
    public static RunningStats rotationSamples;
    /**
     * Built once in the static block and shared by every header that buildHeader returns.
     */
    public static JSONObject deviceInfo;
    public static HashSet<String> seenKeys;
    public static WeakHashMap<Context, String> contextIds;
    /**
     * Uptime in milliseconds of the last accepted touch, or -1 when none has been accepted since
     * the last reset; beginSession compares against it to drop touches closer than 5 ms.
     */
    public static long lastEventTime;
    /**
     * Pressure of the last accepted touch; -1.0 means unset, which clearWindowContext also writes
     * back.
     */
    public static double pressure;
    /**
     * windowManager and overlayView are set by showOverlay and createOverlay and read by the
     * removal paths and the fallback runnable; resetState drops both references.
     */
    public static WindowManager windowManager;
    public static View overlayView;
    /**
     * The one context being tracked. beginSession and stopTracking ignore calls for any other
     * context while this is non-null, and registerSensors looks up the SensorManager through it.
     */
    public static Context currentContext;
    /**
     * Guards overlayShowing and focusAnchor. Java monitors are reentrant, so showOverlay can call
     * isOverlayShowing, hideOverlay and isFocusView while already holding it.
     */
    public static final Object stateLock;
    public static View focusView;
    public static boolean overlayShowing;
    /**
     * The view the current overlay was shown for; showOverlay keeps an existing overlay only when
     * asked again for this same view.
     */
    public static View focusAnchor;
    /**
     * While true, showOverlay logs but adds no window.
     */
    public static boolean suppressOverlay;
    /**
     * sensorLimited and motionLimited are set by registerSensors when the acceleration or rotation
     * sensors can't be registered; both reports turn them into entries of a limits array.
     */
    public static boolean sensorLimited;
    public static boolean motionLimited;
    /**
     * Makes the reports write the limits as the numbers 4 and 8 instead of strings, and is passed
     * on to the payload formatter.
     */
    public static boolean simplifiedMode;
    /**
     * When false, showOverlay returns at once, setActiveContext leaves no current context, and
     * releaseContext only resets state.
     */
    public static boolean enabled;
    public static boolean pendingUpload;
    public static String cachedSessionId;
    public static boolean inFlight;
    public static Boolean cachedFlag;
    public static boolean dirtyFlag;
    public static JSONArray cachedArray;
    /**
     * Written by setStartTime as the inverse of its suspended argument.
     */
    public static boolean resumed;
    /**
     * Besides a time value, registerSensors tests bits 36, 40 and 41 of this field to decide which
     * sensors to register; the initial -1 has every bit set.
     */
    public static long startTime;
    /**
     * Sent with each request that carries event arrays and advanced only then; resetCounters sets
     * it back to 0.
     */
    public static final AtomicInteger sequenceId;
    public static final AtomicInteger pendingCount;
    public static final AtomicInteger eventCount;
    public static boolean ready;
    /**
     * The single SensorCollector shared by the whole tracker; beginSession, setActiveContext,
     * detachOverlay and releaseContext all work on this instance.
     */
    public static final SensorCollector collector;

    static {
        phase = 5;
        stepOne = 1;
        modulus = 2;
        tagOne = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02acf), (char) (SeedGenerator.seedValue() ^ 0x9f7734e4), (char) (SeedGenerator.seedValue() ^ 0x9f77343b));
        tagTwo = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22db), (char) (RandomState.getSeed() ^ 0x7543791c));
        tagThree = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773490), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc));
        tagFour = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2298), (char) (XorShiftRandom.seedValue() ^ 0xccf02aab), (char) (SeedGenerator.seedValue() ^ 0x9f77343f));
        tagFive = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ae5), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f));
        WeakHashMap<Context, ListenerSet> sessions = new WeakHashMap<>();
        int current = phase;
        if ((stepOne + current) * current % modulus != getZero()) {
            phase = 36;
            phaseLimit = 48;
        }
        sessionsByContext = sessions;
        extraProviders = new ArrayList<>();
        lock = new Object();
        windowSamples = new RunningStats();
        touchSamples = new RunningStats();
        pressureSamples = new RunningStats();
        orientationSamples = new RunningStats();
        stepSamples = new RunningStats();
        rotationSamples = new RunningStats();
        // Runs after phase, stepOne and modulus are assigned above, because buildDeviceInfo
        // evaluates an expression that takes a remainder by modulus; with modulus still at its
        // default 0 that remainder would throw ArithmeticException during class setup.
        deviceInfo = buildDeviceInfo();
        seenKeys = new HashSet<>();
        contextIds = new WeakHashMap<>();
        lastEventTime = -1L;
        pressure = -1.0;
        windowManager = null;
        overlayView = null;
        currentContext = null;
        stateLock = new Object();
        focusView = null;
        overlayShowing = false;
        focusAnchor = null;
        suppressOverlay = false;
        sensorLimited = false;
        motionLimited = false;
        simplifiedMode = false;
        enabled = true;
        pendingUpload = false;
        cachedSessionId = null;
        inFlight = false;
        cachedFlag = null;
        dirtyFlag = false;
        cachedArray = null;
        resumed = true;
        startTime = -1L;
        sequenceId = new AtomicInteger(0);
        pendingCount = new AtomicInteger(0);
        eventCount = new AtomicInteger(0);
        ready = true;
        // Created last; code that runs during this static block must not use collector before this
        // line.
        collector = new SensorCollector();
    }

    /**
     * Returns the raw field; registerSensors reads it as a bit set rather than as a time.
     */
    public static long getStartTime() {
        return startTime;
    }

    /**
     * Takes stateLock so a reader on another thread sees the value that showOverlay or hideOverlay
     * wrote under the same lock.
     */
    public static final boolean isOverlayShowing() {
        synchronized (stateLock) {
            return overlayShowing;
        }
    }

    /**
     * Returns false on every path.
     */
    public static final boolean isInactive() {
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = getLimit();
            phaseLimit = getLimit();
        }
        return false;
    }

    /**
     * Returns ready, which the static block sets to true and no shown method changes; showOverlay
     * uses the result to choose the gesture overlay over the 1x1 tracking view.
     */
    public static final boolean isReady() {
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 44;
            phaseLimit = getLimit();
        }
        return ready;
    }

    public static int getStep() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getLimit() {
        return 22;
    }

    /**
     * Acts only while a context is current, and only when the caller's context is that one or at
     * most one context has trackers. It then removes the window if both the view and the manager
     * exist, restarts the trend window through clearWindowContext and unregisters the sensors.
     * context must be non-null whenever currentContext is set, since equals is called on it.
     */
    public static final void detachOverlay(Context context) {
        if (currentContext != null) {
            synchronized (lock) {
                if (context.equals(currentContext) || sessionsByContext.size() <= 1) {
                    Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734b8), (char) (RandomState.getSeed() ^ 0x75437910), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2239), (char) (SeedGenerator.seedValue() ^ 0x9f773463), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) + overlayView);
                    Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437926), (char) (SeedGenerator.seedValue() ^ 0x9f7734fa), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a1), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7), (char) (RandomState.getSeed() ^ 0x75437912)) + windowManager);
                    View view = overlayView;
                    if (view != null) {
                        WindowManager manager = windowManager;
                        if (manager != null) {
                            try {
                                // Any Throwable is swallowed so a window that is already gone or
                                // was never attached doesn't stop the cleanup steps below.
                                manager.removeView(view);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Must run before stopSensors; unregisterSensors finds the SensorManager
                    // through the current context, which this call doesn't clear.
                    clearWindowContext();
                    SensorCollector.stopSensors(collector);
                }
            }
        }
    }

    /**
     * Removes the window only when a view and manager exist and the overlay is marked showing,
     * then clears the flag and restarts the trend statistics. overlayView and windowManager keep
     * their references; resetState is what drops them.
     */
    public static final void hideOverlay() {
        // Text used only for the log lines below.
        String state = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773496), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22cb), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + overlayShowing
                + StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543792b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a6e), (char) (SeedGenerator.seedValue() ^ 0x9f77343e));
        synchronized (stateLock) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2229), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)), state + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773429), (char) (XorShiftRandom.seedValue() ^ 0xccf02ad0), (char) (0xccf02a9b ^ XorShiftRandom.seedValue())) + overlayView);
            Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349a), (char) (RandomState.getSeed() ^ 0x754379f4), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), state + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02af6), (char) (RandomState.getSeed() ^ 0x754379cc), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)) + windowManager);
            if (overlayView != null && windowManager != null && isOverlayShowing()) {
                try {
                    windowManager.removeView(overlayView);
                } catch (Throwable ignored) {
                }
                // Cleared even when removeView threw, so a later showOverlay will try to add a new
                // window instead of assuming one is up.
                overlayShowing = false;
                clearWindowContext();
            }
        }
    }

    /**
     * Zeroes the request sequence and the other two counters; the three sets are independent, so a
     * reader between them can see a mix of old and new values.
     */
    public static void resetCounters() {
        sequenceId.set(0);
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = getLimit();
            phaseLimit = getLimit();
        }
        pendingCount.set(0);
        eventCount.set(0);
    }

    /**
     * Passes the current context itself so the other-context test in beginSession passes, and time
     * -1 so the 5 ms test is skipped. The effect is lastEventTime -1, pressure -1, and a fresh
     * snapshot and reset of the trend statistics.
     */
    public static void clearWindowContext() {
        Context context = currentContext;
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = 34;
            phaseLimit = 58;
        }
        beginSession(context, -1L, -1.0);
    }

    /**
     * time is stored as given, including the sensor selection bits that registerSensors later
     * masks out.
     */
    public static void setStartTime(long time, boolean suspended) {
        startTime = time;
        resumed = !suspended;
    }

    /**
     * resetState calls this with null to clear the field.
     */
    public static final void setFocusView(View view) {
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 10;
            phaseLimit = getLimit();
        }
        focusView = view;
    }

    /** Records a touch time and pressure and takes over the current trend statistics from the sensors. */
    public static final void beginSession(Context context, long time, double touchPressure) {
        Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ac), (char) (XorShiftRandom.seedValue() ^ 0xccf02a3a), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437964), (char) (SeedGenerator.seedValue() ^ 0x9f77348a), (char) (RandomState.getSeed() ^ 0x75437912)) + time);
        // Example: with the same context current and lastEventTime 997, a touch at 1000 is
        // rejected (3 ms) and 997 is kept, so a touch at 1003 is accepted (6 ms). Any context
        // passes while currentContext is null.
        Context active = currentContext;
        // ignore other contexts and touches less than 5 ms apart
        if (active != null && active != context || time != -1L && Math.abs(time - lastEventTime) < 5L) {
            Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e6), (char) (RandomState.getSeed() ^ 0x7543794f), (char) (SeedGenerator.seedValue() ^ 0x9f773439)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437996), (char) (0x7543794f ^ RandomState.getSeed()), (char) (RandomState.getSeed() ^ 0x75437915)) + Math.abs(time - lastEventTime));
            return;
        }
        // Time and pressure are stored before the statistics swap so readers of getLastEventTime
        // see the touch that ended this window.
        lastEventTime = time;
        pressure = touchPressure;
        SensorCollector sensors = collector;
        // These fields now point at the very objects the collector has been feeding. resetTrends
        // below gives the collector new objects, so the snapshots stop changing and keep the
        // values gathered up to this touch.
        windowSamples = sensors.accelXTrend;
        touchSamples = sensors.accelYTrend;
        pressureSamples = sensors.accelZTrend;
        int divisor = 3;
        try {
            while (true) {
                // Integer division by zero throws ArithmeticException on the first pass, so the
                // catch block always runs; it holds the rotation snapshot, the reset and the
                // callback.
                divisor /= 0;
            }
        } catch (Exception e) {
            phase = getLimit();
            orientationSamples = collector.rotationX;
            stepSamples = collector.rotationY;
            rotationSamples = collector.rotationZ;
            // Has to come after all six snapshot assignments; called earlier, the snapshots would
            // point at the new, empty objects.
            collector.resetTrends();
            // The callback gets the same time value, which is -1 when the call came from
            // clearWindowContext.
            if (currentContext instanceof OutsideTouchListener) {
                ((OutsideTouchListener) currentContext).onTouchOutside(time);
            }
        }
    }

    /**
     * Synchronized on the class, while getListenerSet also locks the map, so adding a tracker
     * doesn't race with the lazy creation of its ListenerSet.
     */
    public static synchronized void addTracker(InputFieldTracker tracker, Context context) {
        getListenerSet(context).listeners.add(tracker);
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 19;
            phaseLimit = getLimit();
        }
    }

    /**
     * Logs the context and hands it to setActiveContext, which does the real switch.
     */
    public static final void logContextState(Context context) {
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 90;
            phaseLimit = getLimit();
        }
        String tag = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c9), (char) (SeedGenerator.seedValue() ^ 0x9f773443), (char) (RandomState.getSeed() ^ 0x75437910));
        Logger.logInfo(tag, StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437984), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)) + context);
        setActiveContext(context);
    }

    /** Shows an invisible overlay window that captures touches around the given area. */
    public static final void showOverlay(int x, int y, int width, int height, View view) {
        // A disabled tracker returns before any logging or locking.
        if (!enabled) {
            return;
        }
        // Only feeds the log messages below.
        String prefix = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773464), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + x
                + StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437947), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a5), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)) + y
                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a59), (char) (RandomState.getSeed() ^ 0x75437917)) + width
                + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437976), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97)) + height
                + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2292), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9));
        synchronized (stateLock) {
            boolean showing = isOverlayShowing();
            // Example: an overlay shown for view A and a call for view B removes A's window first;
            // a second call for A leaves showing true, so no new window is added.
            if (showing && !isFocusView(view)) {
                hideOverlay();
                showing = false;
            }
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a39), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), prefix + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77348f), (char) (0x1b9e22b9 ^ SplitMixRandom.nextOutput())) + showing + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2256), (char) (RandomState.getSeed() ^ 0x75437914)) + currentContext);
            // A new window is built only when none is up, overlays are not suppressed and a
            // context is current.
            if (!suppressOverlay && !showing) {
                Context active = currentContext;
                if (active != null) {
                    View focus;
                    // With no view given, an Activity's focused view becomes the anchor; otherwise
                    // the given view is used, which can be null.
                    if (view == null && active instanceof Activity) {
                        focus = ((Activity) active).getCurrentFocus();
                    } else {
                        focus = view;
                    }
                    // The manager is looked up again on each show and kept in the static field for
                    // the removal paths and the fallback runnable.
                    windowManager = (WindowManager) currentContext.getSystemService(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a28), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7)));
                    Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a72), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8)), prefix + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f8), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)) + windowManager);
                    // Chooses between the sized gesture overlay and a 1x1 tracking view.
                    boolean useGestureOverlay = isReady();
                    WindowManager.LayoutParams params;
                    if (useGestureOverlay) {
                        int sdk = Build.VERSION.SDK_INT;
                        // The window type depends on whether the API level is at least 26; this
                        // branch uses a different flag value from the 1x1 branch.
                        params = new WindowManager.LayoutParams(sdk >= 26 ? 2038 : 2003, 262184, -3);
                        // Above API 30 the window is made fully transparent.
                        if (sdk > 30) {
                            params.alpha = 0.0F;
                        }
                        // createOverlay sets the gravity, position and size on params and also
                        // stores the view in overlayView itself.
                        overlayView = createOverlay(params, x, y, width, height, focus);
                    } else {
                        int sdk = Build.VERSION.SDK_INT;
                        // The 1x1 branch places a one-pixel window with its own flag value; no
                        // position is taken from x, y, width or height.
                        params = new WindowManager.LayoutParams(sdk >= 26 ? 2038 : 2003, 262200, -3);
                        params.gravity = 17;
                        params.width = 1;
                        params.height = 1;
                        if (sdk > 30) {
                            params.alpha = 0.0F;
                        }
                        overlayView = new TouchTrackingView(currentContext, null);
                    }
                    params.debug("");
                    Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379b6), (char) (XorShiftRandom.seedValue() ^ 0xccf02a2a), (char) (RandomState.getSeed() ^ 0x75437910)), prefix + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2237), (char) (SeedGenerator.seedValue() ^ 0x9f77343f)) + params);
                    Logger.logVerbose(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ad), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e221a), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), prefix + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773461), (char) (XorShiftRandom.seedValue() ^ 0xccf02a90), (char) (RandomState.getSeed() ^ 0x75437913)) + params.x + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437960), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)) + params.y + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437986), (char) (SeedGenerator.seedValue() ^ 0x9f773432)) + params.width + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22fd), (char) (RandomState.getSeed() ^ 0x75437911)) + params.height);
                    Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aac), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), prefix + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2284), (char) (XorShiftRandom.seedValue() ^ 0xccf02ac7), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)) + overlayView);
                    // Stays true unless addView returns normally, so any exception from addView
                    // leads to the fallback for activities.
                    boolean failed = true;
                    try {
                        windowManager.addView(overlayView, params);
                        failed = false;
                    } catch (Exception ignored) {
                    }
                    // Only an Activity context gets the fallback, because the fallback window
                    // needs the activity's window token.
                    if (failed && active instanceof Activity) {
                        try {
                            // Exceptions are ignored since the view may not be attached at all
                            // after the failed add.
                            windowManager.removeViewImmediate(overlayView);
                        } catch (Exception ignored) {
                        }
                        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349c), (char) (SeedGenerator.seedValue() ^ 0x9f773425), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)), prefix + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e7), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2293), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)) + overlayView);
                        // fall back to an application window attached to the activity
                        WindowManager.LayoutParams fallback = new WindowManager.LayoutParams(1000, 262200, -3);
                        fallback.gravity = 17;
                        fallback.width = 1;
                        fallback.height = 1;
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                            fallback.alpha = 0.0F;
                        }
                        Activity activity = (Activity) currentContext;
                        // The focused view's window token is preferred, else the decor view's, so
                        // the fallback window is tied to the activity's own window.
                        fallback.token = focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
                        // A fresh 1x1 view replaces whatever the failed add used; the runnable
                        // reads it back through getOverlayView.
                        overlayView = new TouchTrackingView(currentContext, null);
                        // The add is posted to the decor view and runs later, so overlayShowing is
                        // set below before the window actually exists.
                        activity.getWindow().getDecorView().post(new Runnable() {
                            public static int counter = 91;
                            public static int counterLimit;
                            public static int counterStep = 1;

                            public static int counterModulus() {
                                return 2;
                            }

                            public static int counterReset() {
                                return 5;
                            }

                            @Override
                            public void run() {
                                int seed;
                                try {
                                    // Reads the manager and view when the runnable runs. If
                                    // resetState cleared them first, the null manager throws, and
                                    // the catch returns without logging.
                                    getWindowManager().addView(getOverlayView(), fallback);
                                    seed = RandomState.getSeed();
                                } catch (Exception e) {
                                    return;
                                }
                                char first = (char) (seed ^ 0x75437931);
                                int current = counter;
                                if ((counterStep + current) * current % counterModulus() != counterLimit) {
                                    counter = counterReset();
                                    counterLimit = 21;
                                }
                                try {
                                    Logger.logInfo(StringDecoder.decodeSimpleInterned("", first, (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)), prefix + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229f), (char) (SeedGenerator.seedValue() ^ 0x9f7734a8), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + getOverlayView());
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                    Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02afb), (char) (XorShiftRandom.seedValue() ^ 0xccf02abf), (char) (RandomState.getSeed() ^ 0x75437912)), prefix + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379ab), (char) (SeedGenerator.seedValue() ^ 0x9f773438)) + focus);
                    // Set inside stateLock, together with the anchor that a later showOverlay call
                    // compares through isFocusView.
                    overlayShowing = true;
                    focusAnchor = focus;
                }
            }
        }
    }

    /**
     * Resets the session of every tracker of the context and forgets the context in both maps; an
     * unknown context is only logged.
     */
    public static final void dropContext(Context context) {
        ListenerSet session = sessionsByContext.get(context);
        if (session == null) {
            String tag = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a7b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97));
            Logger.logInfo(tag, StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77345d), (char) (RandomState.getSeed() ^ 0x754379a3), (char) (RandomState.getSeed() ^ 0x75437913)) + context.toString());
            return;
        }
        try {
            for (InputFieldTracker tracker : session.listeners) {
                tracker.getSession().reset();
            }
        } catch (Throwable failure) {
            // Both maps are cleared before the failure is rethrown, so the context is forgotten
            // whether or not every reset succeeded.
            sessionsByContext.remove(context);
            contextIds.remove(context);
            throw failure;
        }
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = getLimit();
            phaseLimit = getLimit();
        }
        sessionsByContext.remove(context);
        contextIds.remove(context);
    }

    /**
     * With restart true each tracker's session is restarted; otherwise it is reset and then marked
     * with a touch. Unlike dropContext, the context stays registered.
     */
    public static final void finishContext(Context context, boolean restart) {
        ListenerSet session = sessionsByContext.get(context);
        if (session == null) {
            Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2296), (char) (XorShiftRandom.seedValue() ^ 0xccf02a32), (char) (RandomState.getSeed() ^ 0x75437914)), StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77348a), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + context.toString());
            return;
        }
        for (InputFieldTracker tracker : session.listeners) {
            if (restart) {
                TextInputTracker textSession = tracker.getSession();
                int current = phase;
                if (current * (stepOne + current) % modulus != 0) {
                    phase = 32;
                    phaseLimit = getLimit();
                }
                textSession.restart();
                // Skips the reset and markTouch steps below for the restart case.
                continue;
            }
            tracker.getSession().reset();
            tracker.getSession().markTouch();
        }
    }

    /**
     * Empties the provider list after logging; the first decoded string is computed and discarded.
     */
    public static final void clearProviders() {
        StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2268), (char) (XorShiftRandom.seedValue() ^ 0xccf02aec), (char) (RandomState.getSeed() ^ 0x75437915));
        String tag = StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437976), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97));
        char first = (char) (SeedGenerator.seedValue() ^ 0x9f7734c3);
        int seed = XorShiftRandom.seedValue();
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = 13;
            phaseLimit = 85;
        }
        Logger.logInfo(tag, StringDecoder.decodeKeyedInterned("", first, (char) (seed ^ 0xccf02a59), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)));
        extraProviders.clear();
    }

    /**
     * The argument is not read. Creating an array of size -1 throws NegativeArraySizeException on
     * the first pass, so the catch block always runs and sets dirtyFlag to false.
     */
    public static void resetDirtyFlag(boolean flag) {
        try {
            while (true) {
                int[] buffer = new int[-1];
            }
        } catch (Exception e) {
            phase = getLimit();
            dirtyFlag = false;
        }
    }

    /**
     * The argument is not read; pendingUpload is cleared on every call.
     */
    public static void setPaused(boolean paused) {
        pendingUpload = false;
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = 49;
            stepOne = getLimit();
        }
    }

    /**
     * With tracking disabled only resetState runs. Otherwise, when context is the current one, the
     * overlay is detached, state and providers are cleared and the sensors stopped; stopTracking
     * then resets the context's sessions and forgets its id.
     */
    public static final void releaseContext(Context context) {
        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2251), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba));
        char first = (char) (SeedGenerator.seedValue() ^ 0x9f77349f);
        char second = (char) (XorShiftRandom.seedValue() ^ 0xccf02ae0);
        int seed = SeedGenerator.seedValue();
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = getLimit();
            phaseLimit = 48;
        }
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", first, second, (char) (seed ^ 0x9f77343f)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d8), (char) (RandomState.getSeed() ^ 0x7543797c), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)));
        if (!enabled) {
            resetState();
            return;
        }
        Context active = currentContext;
        if (active != null && context.equals(active)) {
            // Must run before resetState, since detachOverlay does nothing without a current
            // context and its sensor stop needs that context to reach the SensorManager.
            detachOverlay(currentContext);
            resetState();
            clearProviders();
            // Runs after resetState has cleared the context, so unregisterSensors finds no manager
            // and only clears started.
            SensorCollector.stopSensors(collector);
        }
        // Example: if another context B is current, the block above is skipped and stopTracking
        // returns early because B differs from context.
        stopTracking(context, true);
    }

    /**
     * The fallback runnable in showOverlay reads the manager through this getter when it runs.
     */
    public static WindowManager getWindowManager() {
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = getLimit();
            phaseLimit = 86;
        }
        return windowManager;
    }

    /**
     * resetState first drops the overlay references and the current context. The division by zero
     * throws, so the catch block always runs. A disabled tracker is left with no context.
     * Otherwise the context becomes current, sensors are registered, and the collector starts only
     * when the context has exactly one tracker.
     */
    public static synchronized void setActiveContext(Context context) {
        resetState();
        int divisor = 0;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            phase = 91;
            if (!enabled) {
                return;
            }
            // Must be set before startSensors, because registerSensors gets its SensorManager
            // through getActiveContext.
            currentContext = context;
            SensorCollector sensors = collector;
            SensorCollector.startSensors(sensors);
            ListenerSet session = sessionsByContext.get(context);
            // Example: with no trackers, or with two, sensors are registered but initOnce isn't
            // called, so onSensorChanged keeps dropping events unless an earlier call already
            // started the collector.
            if (session == null) {
                return;
            }
            if (session.listeners.size() != 1) {
                return;
            }
            sensors.initOnce();
        }
    }

    public static Context getActiveContext() {
        Context context = currentContext;
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = getLimit();
            phaseLimit = 53;
        }
        return context;
    }

    /**
     * Locks the map itself so concurrent callers can't create two sets for one context.
     */
    public static ListenerSet getListenerSet(Context context) {
        WeakHashMap<Context, ListenerSet> sessions = sessionsByContext;
        synchronized (sessions) {
            ListenerSet session = sessions.get(context);
            if (session == null) {
                session = new ListenerSet();
                sessions.put(context, session);
            }
            return session;
        }
    }

    /**
     * Drops references only: an attached window isn't removed here, so callers that need it gone
     * run hideOverlay or detachOverlay first, as releaseContext does.
     */
    public static synchronized void resetState() {
        // -1 lets the next touch pass the 5 ms test in beginSession.
        lastEventTime = -1L;
        windowManager = null;
        currentContext = null;
        overlayView = null;
        overlayShowing = false;
        focusAnchor = null;
        setFocusView(null);
        int limit = getLimit();
        if (limit * (stepOne + limit) % modulus != 0) {
            phase = 29;
            phaseLimit = getLimit();
        }
    }

    /**
     * Returns null for a tracker without array data. With byType the shape is [inputType, data],
     * otherwise [name, id, data]; buildRequestParams relies on the data sitting at index 1 in the
     * byType shape.
     */
    public static JSONArray buildEventArray(InputFieldTracker tracker, boolean byType) {
        if (tracker.getArrayData() != null) {
            JSONArray array = new JSONArray();
            if (byType) {
                int current = phase;
                if ((stepOne + current) * current % modulus != phaseLimit) {
                    phase = getLimit();
                    phaseLimit = 3;
                }
                array.put(tracker.getInputType());
            } else {
                array.put(tracker.getName());
                array.put(tracker.getId());
            }
            array.put(tracker.getArrayData());
            return array;
        }
        return null;
    }

    /**
     * Returns the uptime of the last accepted touch, or -1 after a reset.
     */
    public static final long getLastEventTime() {
        int seed = XorShiftRandom.seedValue();
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 18;
            phaseLimit = 44;
        }
        Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (seed ^ 0xccf02a77), (char) (SeedGenerator.seedValue() ^ 0x9f77340b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ae4), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229d), (char) (SeedGenerator.seedValue() ^ 0x9f77343f)) + lastEventTime);
        return lastEventTime;
    }

    /**
     * Returns the pressure of the last accepted touch, or -1.0 after a reset.
     */
    public static final double getPressure() {
        String tag = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c7), (char) (RandomState.getSeed() ^ 0x75437915));
        char first = (char) (XorShiftRandom.seedValue() ^ 0xccf02a24);
        int seed = RandomState.getSeed();
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = 40;
            phaseLimit = 73;
        }
        char second = (char) (seed ^ 0x75437916);
        Logger.logDebug(tag, StringDecoder.decodeSimpleInterned("", first, second) + pressure);
        return pressure;
    }

    /**
     * Produces [header, values, one event array per tracker, provider entries, summary]. A null
     * context takes every registered context; otherwise only a key identical to context is used.
     */
    public static final JSONArray buildReport(String sessionId, Context context) {
        String errorPrefix = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2200), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8)) + sessionId + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437971), (char) (RandomState.getSeed() ^ 0x75437917));
        // Several nested arrays and the flags object are added to their parents before being
        // filled; JSONArray keeps the reference, so the later additions still appear in the
        // output.
        JSONArray report = new JSONArray();
        JSONArray header = buildHeader();
        JSONObject flags = new JSONObject();
        JSONArray sensorData = new JSONArray();
        JSONArray limits = new JSONArray();
        // The two limit conditions add entries independently, so the array holds zero, one or two
        // of them.
        if (sensorLimited) {
            if (!simplifiedMode) {
                limits.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a6b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)));
            } else {
                limits.put(4);
                int current = phase;
                if ((stepOne + current) * current % modulus != phaseLimit) {
                    phase = getLimit();
                    phaseLimit = getLimit();
                }
            }
        }
        if (motionLimited) {
            if (simplifiedMode) {
                limits.put(8);
            } else {
                limits.put(StringDecoder.decodeSimpleInterned("", (char) (0xccf02a6b ^ XorShiftRandom.seedValue()), (char) (0x75437917 ^ RandomState.getSeed())));
            }
        }
        // The limits entry is added to flags only when at least one limit applies.
        if (limits.length() > 0) {
            try {
                flags.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773455), (char) (XorShiftRandom.seedValue() ^ 0xccf02a1c), (char) (SeedGenerator.seedValue() ^ 0x9f773438)), limits);
            } catch (JSONException e) {
                Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02acd), (char) (XorShiftRandom.seedValue() ^ 0xccf02a16), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), errorPrefix, e);
            }
        }
        // flags joins the header here and receives the sensor data later, since only its reference
        // is stored.
        header.put(flags);
        report.put(header);
        if (pendingUpload) {
            SdkTools currentTools = tools;
        }
        if (dirtyFlag) {
            if ((getLimit() + stepOne) * getLimit() % modulus != phaseLimit) {
                phase = 77;
                phaseLimit = getLimit();
            }
        }
        JSONArray summary = new JSONArray();
        summary.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e225b), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2209), (char) (SeedGenerator.seedValue() ^ 0x9f773439)));
        JSONArray timings = new JSONArray();
        summary.put(timings);
        JSONArray values = new JSONArray();
        values.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773488), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e228f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)));
        JSONArray valueMaps = new JSONArray();
        values.put(valueMaps);
        report.put(values);
        // Key comparison is by reference, not equals.
        for (Context key : sessionsByContext.keySet()) {
            if (context != null && key != context) {
                continue;
            }
            for (InputFieldTracker tracker : sessionsByContext.get(key).listeners) {
                // Trackers without array data are skipped completely; a tracker with data but no
                // session contributes only its event array.
                JSONArray events = buildEventArray(tracker, false);
                if (events == null) {
                    continue;
                }
                report.put(events);
                TextInputTracker session = tracker.getSession();
                if (session == null) {
                    continue;
                }
                JSONArray sensorArray = buildSensorArray(tracker.getName(), tracker.getId(), session, session.formatter);
                if (sensorArray != null) {
                    sensorData.put(sensorArray);
                }
                // timings is already inside summary, so each entry appears in the final summary
                // without being copied.
                timings.put(session.toJson());
                JSONObject valueMap = new JSONObject();
                try {
                    valueMap.put(tracker.getId(), tracker.toJson());
                } catch (JSONException e) {
                    Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa7), (char) (XorShiftRandom.seedValue() ^ 0xccf02a6f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), errorPrefix, e);
                }
                valueMaps.put(valueMap);
            }
            // Runs once for each context visited. Example: with context null and three contexts,
            // each provider entry appears three times.
            for (int i = 0; i < extraProviders.size(); i++) {
                Payload payload = extraProviders.get(i);
                JSONArray entry = new JSONArray();
                entry.put(payload.getDeviceId());
                entry.put(payload.getSessionId());
                entry.put(payload.getEvents());
                report.put(entry);
            }
            if (sensorData.length() > 0) {
                try {
                    flags.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ad3), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), sensorData);
                } catch (JSONException e) {
                    Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437931), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), errorPrefix, e);
                }
            }
        }
        // The session id goes last in the summary, after the label and timings.
        summary.put(sessionId);
        report.put(summary);
        return report;
    }

    /**
     * Returns string parameters: an optional header, event arrays if any tracker has data, value
     * maps when at least one tracker is under its limit, and a summary plus requestId on every
     * call. The context filter works as in buildReport.
     */
    public static final Map<String, String> buildRequestParams(String sessionId, Context context, int requestId, boolean includeHeader) {
        String errorPrefix = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2226), (char) (SeedGenerator.seedValue() ^ 0x9f773422), (char) (RandomState.getSeed() ^ 0x75437912)) + sessionId + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543793e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb));
        Map<String, String> params = new HashMap<>();
        // header is null when includeHeader is false; the later use is guarded by the same flag.
        JSONArray header = includeHeader ? buildHeader() : null;
        JSONObject flags = new JSONObject();
        JSONArray sensorData = new JSONArray();
        JSONArray limits = new JSONArray();
        if (sensorLimited) {
            if (simplifiedMode) {
                limits.put(4);
            } else {
                limits.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379da), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)));
            }
        }
        if (motionLimited) {
            if (simplifiedMode) {
                limits.put(8);
            } else {
                limits.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a97), (char) (RandomState.getSeed() ^ 0x75437913)));
            }
        }
        if (limits.length() > 0) {
            try {
                flags.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379ff), (char) (SeedGenerator.seedValue() ^ 0x9f7734b9), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), limits);
            } catch (JSONException e) {
                Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379f0), (char) (0x75437913 ^ RandomState.getSeed())), errorPrefix, e);
            }
        }
        boolean paused = pendingUpload;
        boolean dirty = dirtyFlag;
        JSONArray summary = new JSONArray();
        summary.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437911), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)));
        JSONArray timings = new JSONArray();
        summary.put(timings);
        JSONArray eventArrays = new JSONArray();
        JSONArray valueMaps = new JSONArray();
        boolean sendValues = false;
        for (Context key : sessionsByContext.keySet()) {
            if (context != null && key != context) {
                continue;
            }
            for (InputFieldTracker tracker : sessionsByContext.get(key).listeners) {
                JSONArray events = buildEventArray(tracker, true);
                if (events == null) {
                    continue;
                }
                // In the byType shape the data sits at index 1. Example: of two trackers, one with
                // an empty data array, only the other is sent, though both still add timings and
                // value maps.
                JSONArray eventData = events.optJSONArray(1);
                if (eventData != null && eventData.length() > 0) {
                    eventArrays.put(events);
                }
                TextInputTracker session = tracker.getSession();
                if (session == null) {
                    continue;
                }
                JSONArray sensorArray = buildSensorArray(tracker.getName(), tracker.getId(), session, session.formatter);
                if (sensorArray != null) {
                    sensorData.put(sensorArray);
                }
                timings.put(session.toJson());
                JSONObject valueMap = new JSONObject();
                try {
                    valueMap.put(tracker.getId(), tracker.toJson());
                    int current = phase;
                    if ((stepOne + current) * current % modulus != phaseLimit) {
                        phase = getLimit();
                        phaseLimit = getLimit();
                    }
                } catch (JSONException e) {
                    Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2202), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), errorPrefix, e);
                }
                valueMaps.put(valueMap);
                // A single tracker under its limit is enough to send the value maps of all
                // trackers.
                sendValues |= tracker.isUnderLimit();
            }
            if (sensorData.length() > 0) {
                try {
                    flags.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e223c), (char) (RandomState.getSeed() ^ 0x7543791c)), sensorData);
                } catch (JSONException e) {
                    Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773410), (char) (RandomState.getSeed() ^ 0x7543794a), (char) (SeedGenerator.seedValue() ^ 0x9f773438)), errorPrefix, e);
                }
            }
        }
        if (includeHeader) {
            header.put(flags);
            params.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2283), (char) (SeedGenerator.seedValue() ^ 0x9f773432)), header.toString());
        }
        if (eventArrays.length() > 0) {
            // Wrapped as [[requestId, eventArrays]] so the server receives the request id with the
            // batch.
            JSONArray wrapped = new JSONArray().put(new JSONArray().put(requestId).put(eventArrays));
            params.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734dc), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e223b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)), wrapped.toString());
            // getAndIncrement returns the value before the increment, so the first request after a
            // reset sends "0".
            params.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437949), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), String.valueOf(sequenceId.getAndIncrement()));
        }
        if (valueMaps.length() > 0 && sendValues) {
            JSONArray wrapped = new JSONArray().put(new JSONArray().put(requestId).put(valueMaps));
            params.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2248), (char) (RandomState.getSeed() ^ 0x75437911)), wrapped.toString());
            int current = phase;
            if (current * (stepOne + current) % modulus != 0) {
                phase = getLimit();
                phaseLimit = 52;
            }
            params.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ca), (char) (RandomState.getSeed() ^ 0x75437915)), String.valueOf(requestId));
        }
        // Added just before wrapping so the session id ends the summary.
        summary.put(sessionId);
        JSONArray wrappedSummary = new JSONArray().put(new JSONArray().put(requestId).put(summary));
        params.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ac8), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), wrappedSummary.toString());
        // The request id is also stored under its own key, which happens on every call.
        params.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b2), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), String.valueOf(requestId));
        return params;
    }

    /**
     * The fallback runnable reads the view back through this getter when it runs.
     */
    public static View getOverlayView() {
        int current = phase;
        if (current * (stepOne + current) % modulus != 0) {
            phase = getLimit();
            phaseLimit = 74;
        }
        return overlayView;
    }

    /**
     * Returns a new three-element array ending in the shared deviceInfo object; both report
     * builders append their flags object as a fourth element.
     */
    public static final JSONArray buildHeader() {
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = 17;
            phaseLimit = getLimit();
        }
        StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aee), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b));
        JSONArray header = new JSONArray();
        header.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379b6), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)));
        char first = (char) (RandomState.getSeed() ^ 0x75437997);
        char second = (char) (0xccf02aee ^ XorShiftRandom.seedValue());
        header.put(StringDecoder.decodeKeyedInterned("", first, second, (char) (RandomState.getSeed() ^ 0x75437915)));
        header.put(deviceInfo);
        return header;
    }

    /**
     * Returns the object whether or not the put succeeded; on JSONException the error is logged
     * and the object may be empty.
     */
    public static final JSONObject buildDeviceInfo() {
        char first = (char) (SeedGenerator.seedValue() ^ 0x9f77342b);
        char second = (char) (SeedGenerator.seedValue() ^ 0x9f773475);
        int seed = RandomState.getSeed();
        char third = (char) (seed ^ 0x75437911);
        int current = phase;
        if ((stepOne + current) * current % modulus != phaseLimit) {
            phase = getLimit();
            phaseLimit = 92;
        }
        StringDecoder.decodeKeyedInterned("", first, second, third);
        JSONObject info = new JSONObject();
        try {
            info.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ae2), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379a8), (char) (0xccf02a98 ^ XorShiftRandom.seedValue())));
            return info;
        } catch (JSONException e) {
            char fourth = (char) (XorShiftRandom.seedValue() ^ 0xccf02ae8);
            Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", fourth, (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a1b), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), e);
            return info;
        }
    }

    /**
     * Returns early when a different context is current; a null current context is accepted. Every
     * session of the context is reset, and with forget the id mapping is removed in the finally
     * block even if a reset throws. The ListenerSet itself stays registered.
     */
    public static void stopTracking(Context context, boolean forget) {
        String state = StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379e3), (char) (XorShiftRandom.seedValue() ^ 0xccf02a96)) + forget + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a42), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf));
        int current = phase;
        if (current * (getStep() + current) % modulus != 0) {
            phase = 3;
            phaseLimit = 17;
        }
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2208), (char) (SeedGenerator.seedValue() ^ 0x9f773473), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), state);
        Context active = currentContext;
        if (active != null && active != context) {
            return;
        }
        ListenerSet session = sessionsByContext.get(context);
        if (session == null) {
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437987), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773420), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)) + context.toString());
            return;
        }
        try {
            for (InputFieldTracker tracker : session.listeners) {
                tracker.getSession().reset();
            }
        } finally {
            if (forget) {
                contextIds.remove(context);
            }
        }
    }

    /**
     * Compares references; a null view matches when no anchor is stored.
     */
    public static final boolean isFocusView(View view) {
        synchronized (stateLock) {
            return view == focusAnchor;
        }
    }

    /**
     * Asks the formatter for a report sized by the session's event count. Returns [name, id,
     * formatted] when either of its first two arrays has entries, and null when both are empty or
     * when JSONException is thrown, for example when formatted has fewer than two arrays.
     */
    public static final JSONArray buildSensorArray(String name, String id, TextInputTracker session, PayloadFormatter formatter) {
        String errorPrefix = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2a), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97)) + name
                + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ab), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)) + id
                + StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437913), (char) (SeedGenerator.seedValue() ^ 0x9f773403), (char) (SeedGenerator.seedValue() ^ 0x9f77343e));
        try {
            JSONArray formatted = formatter.buildReport(session.getEvents().length(), simplifiedMode);
            if (formatted.getJSONArray(0).length() > 0 || formatted.getJSONArray(1).length() > 0) {
                JSONArray entry = new JSONArray();
                entry.put(name);
                entry.put(id);
                entry.put(formatted);
                return entry;
            }
        } catch (JSONException e) {
            Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a79), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)), errorPrefix, e);
            return null;
        }
        int current = phase;
        if ((stepOne + current) * current % modulus != getZero()) {
            phase = getLimit();
            phaseLimit = getLimit();
        }
        return null;
    }

    /** Builds the gesture overlay view placed over the given area or anchor view. */
    public static View createOverlay(WindowManager.LayoutParams params, int x, int y, int width, int height, View anchor) {
        String prefix = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773432), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7)) + x
                + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d3), (char) (RandomState.getSeed() ^ 0x7543791d)) + y
                + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773499), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)) + width
                + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e227c), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)) + height
                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7));
        // The gravity value is set before x and y because the window manager reads those
        // coordinates relative to the gravity.
        params.gravity = 51;
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa1), (char) (SeedGenerator.seedValue() ^ 0x9f773413), (char) (0x9f77343a ^ SeedGenerator.seedValue())), prefix + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a17), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2216), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + anchor);
        params.x = x;
        params.y = y;
        sized:
        {
            // Explicit sizing needs both width and height to be at least 0. Example: width 200,
            // height -1 and no anchor gives a 200 by 0 window at x, y; with an anchor, the
            // anchor's screen position and size replace all four values.
            if (width >= 0) {
                if ((phase + getStep()) * phase % modulus != phaseLimit) {
                    phase = 81;
                    phaseLimit = 19;
                }
                if (height >= 0) {
                    params.width = width;
                    params.height = height;
                    break sized;
                }
            }
            if (anchor != null) {
                int[] location = new int[2];
                // Fills location with the anchor's screen coordinates, x then y.
                anchor.getLocationOnScreen(location);
                params.x = location[0];
                params.y = location[1];
                params.width = anchor.getWidth();
                params.height = anchor.getHeight();
            } else {
                // Negative sizes are clamped to 0 here; this path is reached only when width or
                // height was negative.
                params.width = width <= 0 ? 0 : width;
                if (height <= 0) {
                    height = 0;
                }
                params.height = height;
            }
        }
        // Every callback of this detector only logs and reports the event as not consumed; it
        // receives touches only when no anchor exists. The handler ties its timing messages to the
        // main thread.
        GestureDetector detector = new GestureDetector(currentContext, new GestureDetector.OnGestureListener() {
            public static int counterStep = 1;
            public static int counterModulus = 2;
            public static int counter;
            public static int counterLimit;
            public static final String TAG;

            static {
                counter = 97;
                char first = (char) (SeedGenerator.seedValue() ^ 0x9f7734b7);
                int seed = XorShiftRandom.seedValue();
                char second = (char) (seed ^ 0xccf02a6f);
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 40;
                    counterLimit = 92;
                }
                char third = (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b);
                TAG = StringDecoder.decodeKeyedInterned("", first, second, third);
            }

            public static int counterReset() {
                return 46;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2228), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba));
                String tag = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02af0), (char) (RandomState.getSeed() ^ 0x75437911));
                Logger.logDebug(tag, StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77344f), (char) (RandomState.getSeed() ^ 0x75437917)) + event);
                String infoTag = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a18), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2254), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd));
                String label = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77348e), (char) (XorShiftRandom.seedValue() ^ 0xccf02a6f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b));
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 92;
                    counterLimit = 5;
                }
                Logger.logInfo(infoTag, label + event.getEventTime());
                return false;
            }

            @Override
            public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = counterReset();
                    counterLimit = counterReset();
                }
                Logger.logVerbose(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437984), (char) (RandomState.getSeed() ^ 0x75437917)), StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa2), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2270), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)) + event);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                Logger.logVerbose(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2260), (char) (XorShiftRandom.seedValue() ^ 0xccf02a96)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a3b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)) + event);
                try {
                    // Throwing null raises NullPointerException, which the catch takes right away.
                    throw null;
                } catch (Exception e) {
                    counter = counterReset();
                }
            }

            @Override
            public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
                Logger.logVerbose(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ca), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773489), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + event);
                return false;
            }

            @Override
            public void onShowPress(MotionEvent event) {
                int seed = SeedGenerator.seedValue();
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = counterReset();
                    counterLimit = 97;
                }
                Logger.logVerbose(StringDecoder.decodeSimpleInterned("", (char) (seed ^ 0x9f7734c3), (char) (RandomState.getSeed() ^ 0x75437913)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a92), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)) + event);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                String tag = StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543797e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224a), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8));
                if ((counterReset() + counterStep) * counterReset() % counterModulus != counterLimit) {
                    counterLimit = 50;
                }
                Logger.logVerbose(tag, StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437993), (char) (RandomState.getSeed() ^ 0x75437919), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)) + event);
                return false;
            }
        }, new Handler(Looper.getMainLooper()));
        // On ACTION_OUTSIDE the touch starts a new statistics window through beginSession; then
        // the event goes to the anchor when one was given, else to the gesture detector, and that
        // result decides whether the overlay consumes it.
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            public static int counterStep;
            public static int counterModulus;
            public static int counter;
            public static int counterLimit;
            public static final String TAG;

            static {
                counter = 26;
                counterStep = 1;
                counterModulus = 2;
                char first = (char) (RandomState.getSeed() ^ 0x754379df);
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 84;
                    counterLimit = 8;
                }
                TAG = StringDecoder.decodeSimpleInterned("", first, (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be));
            }

            public static int counterReset() {
                return 96;
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543790e), (char) (RandomState.getSeed() ^ 0x7543791c));
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aab), (char) (RandomState.getSeed() ^ 0x75437916)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379a6), (char) (RandomState.getSeed() ^ 0x754379fc), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + view);
                Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379f7), (char) (RandomState.getSeed() ^ 0x75437924), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f3), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + event);
                int action = event.getAction();
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = counterReset();
                    counterLimit = counterReset();
                }
                double touchPressure = event.getPressure();
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773414), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734dc), (char) (XorShiftRandom.seedValue() ^ 0xccf02af3), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + action + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2268), (char) (0x1b9e22bd ^ SplitMixRandom.nextOutput())) + touchPressure);
                if (action == MotionEvent.ACTION_OUTSIDE) {
                    Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229d), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379ca), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)) + event.getEventTime());
                    if (touchPressure > 0.0) {
                        Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aea), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437932), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + touchPressure);
                    }
                    // Passes the current context itself, so only the 5 ms test in beginSession can
                    // reject the touch; uptimeMillis is used because lastEventTime holds values
                    // from the same clock.
                    BehaviorTracker.beginSession(BehaviorTracker.getActiveContext(), SystemClock.uptimeMillis(), touchPressure);
                }
                // anchor is the method parameter as passed, even when explicit width and height
                // decided the window's bounds.
                View target = anchor;
                if (target != null) {
                    Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773491), (char) (SeedGenerator.seedValue() ^ 0x9f773487), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2222), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6)) + target);
                    return target.dispatchTouchEvent(event);
                }
                return detector.onTouchEvent(event);
            }
        };
        // Each callback of this listener only logs; none changes tracker state.
        GestureOverlayView.OnGestureListener gestureListener = new GestureOverlayView.OnGestureListener() {
            public static int counterStep;
            public static int counterModulus;
            public static final String TAG;
            public static int counter;
            public static int counterLimit;

            static {
                counter = 35;
                counterStep = 1;
                counterModulus = 2;
                TAG = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e221f), (char) (RandomState.getSeed() ^ 0x754379ce), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf));
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 61;
                    counterLimit = 41;
                }
            }

            public static int counterReset() {
                return 22;
            }

            @Override
            public void onGesture(GestureOverlayView view, MotionEvent event) {
                StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77342b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99));
                Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a6e), (char) (SeedGenerator.seedValue() ^ 0x9f773432), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734c7), (char) (SeedGenerator.seedValue() ^ 0x9f7734a9), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)) + view);
                String tag = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a52), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e225d), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98));
                String label = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773432), (char) (0xccf02a99 ^ XorShiftRandom.seedValue()));
                if ((counterReset() + counterStep) * counterReset() % counterModulus != counterLimit) {
                    counter = counterReset();
                    counterLimit = 11;
                }
                Logger.logDebug(tag, label + event);
            }

            @Override
            public void onGestureCancelled(GestureOverlayView view, MotionEvent event) {
                char first = (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22e9);
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 11;
                    counterLimit = counterReset();
                }
                StringDecoder.decodeKeyedInterned("", first, (char) (SeedGenerator.seedValue() ^ 0x9f773461), (char) (SeedGenerator.seedValue() ^ 0x9f773438));
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2203), (char) (RandomState.getSeed() ^ 0x75437915)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a66), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)) + view);
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d2), (char) (RandomState.getSeed() ^ 0x75437913)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437911), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)) + event);
            }

            @Override
            public void onGestureEnded(GestureOverlayView view, MotionEvent event) {
                int seed = SeedGenerator.seedValue();
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 35;
                    counterLimit = counterReset();
                }
                StringDecoder.decodeSimpleInterned("", (char) (seed ^ 0x9f7734d0), (char) (SeedGenerator.seedValue() ^ 0x9f773438));
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2229), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a7f), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2248), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + view);
                Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a87), (char) (XorShiftRandom.seedValue() ^ 0xccf02a88), (char) (RandomState.getSeed() ^ 0x75437913)), StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a56), (char) (RandomState.getSeed() ^ 0x7543790a), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)) + event);
            }

            @Override
            public void onGestureStarted(GestureOverlayView view, MotionEvent event) {
                StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e220c), (char) (SeedGenerator.seedValue() ^ 0x9f77343e));
                String tag = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2282), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7));
                int current = counter;
                if ((counterStep + current) * current % counterModulus != counterLimit) {
                    counter = 84;
                    counterLimit = 39;
                }
                Logger.logDebug(tag, StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aca), (char) (XorShiftRandom.seedValue() ^ 0xccf02a86), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)) + view);
                Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543795b), (char) (RandomState.getSeed() ^ 0x75437912)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543794d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c8), (char) (RandomState.getSeed() ^ 0x75437916)) + event);
            }
        };
        GestureOverlayView overlay = new GestureOverlayView(currentContext);
        // The gesture trail is not drawn and doesn't fade.
        overlay.setGestureVisible(false);
        overlay.setFadeEnabled(false);
        // A stroke must be 10000 pixels long before the overlay treats it as a gesture.
        overlay.setGestureStrokeLengthThreshold(10000.0F);
        overlay.setOnTouchListener(touchListener);
        overlay.addOnGestureListener(gestureListener);
        // Stored here and also returned; showOverlay writes the returned value into the same
        // field.
        overlayView = overlay;
        Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a76), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), prefix + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ada), (char) (XorShiftRandom.seedValue() ^ 0xccf02a34), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + overlayView);
        return overlayView;
    }

    /** Collects motion statistics from the linear acceleration, accelerometer, gyroscope and magnetic sensors. */
    public static final class SensorCollector {
        public static int sampleBase = 22;
        public static int sampleRetry;
        public static int sampleStep = 1;
        public static int sampleCount = 2;
        /**
         * Nanosecond timestamp of the last accelerometer event used for orientation. It starts at
         * 0, so the first deltaTime equals the event's timestamp in seconds.
         */
        public long lastTimestamp;
        /**
         * Each axis has two accelerometer and two rotation statistics: the trend and rotation ones
         * are snapshotted and replaced by beginSession at each touch, and the others are replaced
         * only by resetPartial, resetAll or initOnce.
         */
        public RunningStats accelXGate = new RunningStats();
        public RunningStats accelXTrend = new RunningStats();
        public RunningStats gyroX = new RunningStats();
        public RunningStats rotationX = new RunningStats();
        public RunningStats accelY = new RunningStats();
        public RunningStats accelYTrend = new RunningStats();
        public RunningStats gyroY = new RunningStats();
        public RunningStats rotationY = new RunningStats();
        public RunningStats accelZ = new RunningStats();
        public RunningStats accelZTrend = new RunningStats();
        public RunningStats gyroZ = new RunningStats();
        public RunningStats rotationZ = new RunningStats();
        /**
         * Set by registerSensors when both the magnetic and accelerometer listeners are
         * registered; the orientation path of onSensorChanged runs only while it is true.
         */
        public boolean rotationReady = false;
        /**
         * Set when the plain accelerometer had to replace linear acceleration; accelerometer
         * events then go through the gravity filter in applyFilter.
         */
        public boolean gyroMode = false;
        /**
         * Set by initOnce and cleared by resetStarted; onSensorChanged drops every event while it
         * is false.
         */
        public boolean started = false;
        public final SensorEventListener listener = new SensorEventListener() {
            public static int filterBase = 42;
            public static int filterStep = 1;
            public static int filterModulus = 2;
            public static int filterLimit;
            // Per-axis gravity estimate. Starting at zero, the first sample passes mostly through:
            // valueX 9.8 gives gravity 1.96 and records 7.84.
            public float[] smoothed = {0.0F, 0.0F, 0.0F};
            public final float alpha;

            {
                alpha = 0.8F;
            }

            public static int filterZero() {
                return 0;
            }

            public static int filterReset() {
                return 66;
            }

            // NaN and infinite values are dropped; others are stored as absolute values, so -3 and
            // 3 count the same.
            public final void feedAxis(float value, RunningStats stats) {
                if (!Float.isNaN(value)) {
                    int base = filterBase;
                    if ((filterStep + base) * base % filterModulus != filterZero()) {
                        filterBase = filterReset();
                        filterStep = filterReset();
                    }
                    if (!Float.isInfinite(value)) {
                        stats.update(Math.abs(value), 60000L);
                    }
                }
            }

            /** Low-pass filters gravity out of the accelerometer values and records the remainder. */
            public final void applyFilter(SensorEvent event) {
                float[] highPass = new float[3];
                float valueX = event.values[0];
                float[] gravity = smoothed;
                // Keeps 0.8 of the old estimate and adds 0.2 of the new value; what is left after
                // subtracting it is the part treated as motion.
                gravity[0] = gravity[0] * 0.8F + valueX * 0.19999999F;
                highPass[0] = valueX - gravity[0];
                feedAxis(highPass[0], accelXGate);
                feedAxis(highPass[0], accelXTrend);
                float valueY = event.values[1];
                gravity = smoothed;
                gravity[1] = gravity[1] * 0.8F + valueY * 0.19999999F;
                highPass[1] = valueY - gravity[1];
                feedAxis(highPass[1], accelY);
                feedAxis(highPass[1], accelYTrend);
                float valueZ = event.values[2];
                int base = filterBase;
                if ((filterStep + base) * base % filterModulus != filterLimit) {
                    filterBase = filterReset();
                    filterLimit = filterReset();
                }
                gravity = smoothed;
                gravity[2] = gravity[2] * 0.8F + 0.19999999F * valueZ;
                highPass[2] = valueZ - gravity[2];
                feedAxis(highPass[2], accelZ);
                feedAxis(highPass[2], accelZTrend);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                if (!SensorCollector.isStarted(SensorCollector.this)) {
                    return;
                }
                // Gyroscope rates go straight into both the gyro and rotation statistics.
                if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    feedAxis(event.values[0], gyroX);
                    feedAxis(event.values[0], rotationX);
                    feedAxis(event.values[1], gyroY);
                    feedAxis(event.values[1], rotationY);
                    feedAxis(event.values[2], gyroZ);
                    feedAxis(event.values[2], rotationZ);
                    return;
                }
                // Linear acceleration needs no filter; the z value reaches the trend statistics in
                // the catch block, which always runs because the array size -1 throws.
                if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                    feedAxis(event.values[0], accelXGate);
                    feedAxis(event.values[0], accelXTrend);
                    feedAxis(event.values[1], accelY);
                    feedAxis(event.values[1], accelYTrend);
                    feedAxis(event.values[2], accelZ);
                    try {
                        while (true) {
                            int[] buffer = new int[-1];
                        }
                    } catch (Exception e) {
                        feedAxis(event.values[2], accelZTrend);
                    }
                    return;
                }
                // The filter applies only in the accelerometer fallback mode; the orientation path
                // below additionally needs rotationReady and three non-NaN values.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    if (SensorCollector.isGyroEnabled(SensorCollector.this)) {
                        applyFilter(event);
                    }
                    if (!SensorCollector.isRotationReady(SensorCollector.this) || Float.isNaN(event.values[0]) || Float.isNaN(event.values[1])
                            || Float.isNaN(event.values[2])) {
                        return;
                    }
                    SensorCollector owner = SensorCollector.this;
                    // The reading is averaged half and half with the previous gravity vector.
                    // Example: previous z 9 and current z 10 give 9.5.
                    SensorCollector.setGravity(owner, SensorCollector.fuseSensors(owner, event.values, SensorCollector.getGravity(owner), 0.5F, 0.5F));
                    // Converts the nanosecond difference to seconds; the timestamp is stored
                    // before computeOrientation so the next event measures from this one.
                    float deltaTime = (event.timestamp - SensorCollector.getLastTimestamp(SensorCollector.this)) * 1e-09F;
                    SensorCollector.setLastTimestamp(SensorCollector.this, event.timestamp);
                    float[] rates = SensorCollector.computeOrientationFor(SensorCollector.this, deltaTime);
                    feedAxis(rates[0], gyroX);
                    feedAxis(rates[0], rotationX);
                    feedAxis(rates[1], gyroY);
                    feedAxis(rates[1], rotationY);
                    feedAxis(rates[2], gyroZ);
                    feedAxis(rates[2], rotationZ);
                    return;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD && SensorCollector.isRotationReady(SensorCollector.this) && !Float.isNaN(event.values[0])
                        && !Float.isNaN(event.values[1]) && !Float.isNaN(event.values[2])) {
                    SensorCollector owner = SensorCollector.this;
                    // Magnetic readings are averaged half and half into accelReading, which
                    // computeOrientation passes to getRotationMatrix as the geomagnetic vector.
                    SensorCollector.setAccel(owner, SensorCollector.fuseSensors(owner, event.values, SensorCollector.getAccel(owner), 0.5F, 0.5F));
                }
            }
        };
        /**
         * accelReading, gravityVector and lastGravity start as zero vectors; getRotationMatrix
         * returns false for zero inputs, so computeOrientation yields zeros until real readings
         * arrive.
         */
        public float[] accelReading = new float[3];
        public float[] gravityVector = new float[3];
        public float[] lastGravity = {0.0F, 0.0F, 0.0F};
        /**
         * Recent rate vectors and their changes; computeOrientation keeps at most 19 of each to
         * average with the newest over 20.
         */
        public Queue<float[]> orientationHistory = new LinkedList<>();
        public Queue<float[]> deltaHistory = new LinkedList<>();

        public static float[] computeOrientationFor(SensorCollector sensors, float deltaTime) {
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 37;
                sampleRetry = 22;
            }
            return sensors.computeOrientation(deltaTime);
        }

        /**
         * Only registers listeners; the collector ignores events until initOnce sets started.
         */
        public static void startSensors(SensorCollector sensors) {
            sensors.registerSensors();
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = sampleReset();
                sampleRetry = 74;
            }
        }

        public static float[] setGravity(SensorCollector sensors, float[] gravity) {
            sensors.gravityVector = gravity;
            return gravity;
        }

        public static boolean isStarted(SensorCollector sensors) {
            boolean started = sensors.started;
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleZero()) {
                sampleBase = 81;
                sampleRetry = sampleReset();
            }
            return started;
        }

        public static long getLastTimestamp(SensorCollector sensors) {
            return sensors.lastTimestamp;
        }

        /**
         * The array size -1 throws on the first pass, so the catch block always runs and returns
         * rotationReady.
         */
        public static boolean isRotationReady(SensorCollector sensors) {
            try {
                while (true) {
                    int[] buffer = new int[-1];
                }
            } catch (Exception e) {
                sampleBase = sampleReset();
                return sensors.rotationReady;
            }
        }

        public static float[] setAccel(SensorCollector sensors, float[] reading) {
            sensors.accelReading = reading;
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 33;
                sampleRetry = 39;
            }
            return reading;
        }

        public static long setLastTimestamp(SensorCollector sensors, long timestamp) {
            sensors.lastTimestamp = timestamp;
            return timestamp;
        }

        public static float[] getGravity(SensorCollector sensors) {
            float[] gravity = sensors.gravityVector;
            int base = sampleBase;
            if (base * (sampleStep + base) % sampleModulus() != 0) {
                sampleBase = 90;
                sampleRetry = sampleReset();
            }
            return gravity;
        }

        /**
         * unregisterSensors clears started before removing the listener.
         */
        public static void stopSensors(SensorCollector sensors) {
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleZero()) {
                sampleBase = sampleReset();
                sampleRetry = 52;
            }
            sensors.unregisterSensors();
        }

        /**
         * Forwards to fuseVectors; the weights are used as given and not normalized.
         */
        public static float[] fuseSensors(SensorCollector sensors, float[] current, float[] previous, float weightCurrent, float weightPrevious) {
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 72;
                sampleRetry = sampleReset();
            }
            return sensors.fuseVectors(current, previous, weightCurrent, weightPrevious);
        }

        public static boolean isGyroEnabled(SensorCollector sensors) {
            boolean enabled = sensors.gyroMode;
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 84;
                sampleRetry = 67;
            }
            return enabled;
        }

        public static float[] getAccel(SensorCollector sensors) {
            float[] reading = sensors.accelReading;
            if ((sampleBase + sampleUnit()) * sampleBase % sampleCount != sampleZero()) {
                sampleBase = sampleReset();
                sampleRetry = 80;
            }
            return reading;
        }

        public static int sampleModulus() {
            return 2;
        }

        public static int sampleZero() {
            return 0;
        }

        public static int sampleReset() {
            return 5;
        }

        public static int sampleUnit() {
            return 1;
        }

        /**
         * Acts only while not started, so repeated calls keep the statistics gathered since the
         * first one. All twelve statistics are replaced by fresh objects.
         */
        public void initOnce() {
            if (!started) {
                started = true;
                accelXGate = new RunningStats();
                accelXTrend = new RunningStats();
                accelY = new RunningStats();
                accelYTrend = new RunningStats();
                accelZ = new RunningStats();
                accelZTrend = new RunningStats();
                gyroX = new RunningStats();
                rotationX = new RunningStats();
                gyroY = new RunningStats();
                rotationY = new RunningStats();
                RunningStats stats = new RunningStats();
                int base = sampleBase;
                if (base * (sampleStep + base) % sampleCount != 0) {
                    sampleBase = sampleReset();
                    sampleRetry = 21;
                }
                gyroZ = stats;
                rotationZ = new RunningStats();
            }
        }

        /**
         * Clears started; the array size -1 throws at once, so the catch block always runs.
         */
        public void resetStarted() {
            started = false;
            try {
                while (true) {
                    int[] buffer = new int[-1];
                }
            } catch (Exception e) {
                sampleBase = 82;
            }
        }

        /**
         * Needs a current context to get the SensorManager; without one nothing is registered.
         * Example: the initial startTime -1 has bits 36, 40 and 41 set, so linear acceleration,
         * then the gyroscope, and on gyroscope failure the magnetic sensor and accelerometer are
         * all attempted.
         */
        public final void registerSensors() {
            StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734b9), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d));
            SensorManager manager = (SensorManager) (getActiveContext() != null
                    ? getActiveContext().getSystemService(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a76), (char) (SeedGenerator.seedValue() ^ 0x9f773438)))
                    : null);
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773475), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)), StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ee), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2224), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)) + manager);
            if (manager != null) {
                boolean accelerometerRegistered;
                // fall back to the raw accelerometer when linear acceleration is unavailable
                if ((getStartTime() & 0x1000000000L) == 68719476736L
                        && !manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), SensorManager.SENSOR_DELAY_GAME)) {
                    // Entered only when bit 36 is set and linear acceleration could not be
                    // registered; the accelerometer stands in and switches on gyroMode, or its
                    // failure sets sensorLimited.
                    accelerometerRegistered = manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
                    if (accelerometerRegistered) {
                        gyroMode = true;
                    } else {
                        sensorLimited = true;
                    }
                } else {
                    // Bit 36 clear or linear acceleration registered: the accelerometer has not
                    // been registered at this point.
                    accelerometerRegistered = false;
                }
                // without a gyroscope, rotation is derived from accelerometer and magnetic field
                if ((getStartTime() & 0x10000000000L) == 1099511627776L
                        ? !manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME) : true) {
                    // Entered when bit 40 is clear or the gyroscope could not be registered, so
                    // rotation has to come from the accelerometer and the magnetic field.
                    long flags = getStartTime();
                    int base = sampleBase;
                    if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                        sampleBase = 52;
                        sampleRetry = 40;
                    }
                    // The magnetic sensor is tried only when bit 41 of startTime is set.
                    boolean magneticRegistered = (flags & 0x20000000000L) == 2199023255552L
                            ? manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME) : false;
                    // Reuses the accelerometer registered above; otherwise it is registered here
                    // only when bit 36 is set.
                    boolean accelerometerReady = !accelerometerRegistered && (getStartTime() & 0x1000000000L) == 68719476736L
                            ? manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME) : accelerometerRegistered;
                    // Both sources are needed for getRotationMatrix; missing either one marks
                    // motion as limited and turns the orientation path off.
                    if (magneticRegistered && accelerometerReady) {
                        rotationReady = true;
                    } else {
                        motionLimited = true;
                        rotationReady = false;
                    }
                }
            }
        }

        /**
         * Per-component weighted sum. Example: previous (0,0,9), current (0,0,10), weights 0.5 and
         * 0.5 give (0,0,9.5).
         */
        public final float[] fuseVectors(float[] current, float[] previous, float weightCurrent, float weightPrevious) {
            float[] fused = new float[3];
            float first = previous[0] * weightPrevious;
            if ((sampleBase + sampleUnit()) * sampleBase % sampleCount != sampleRetry) {
                sampleBase = 51;
                sampleRetry = 90;
            }
            fused[0] = first + current[0] * weightCurrent;
            fused[1] = previous[1] * weightPrevious + current[1] * weightCurrent;
            fused[2] = weightPrevious * previous[2] + weightCurrent * current[2];
            return fused;
        }

        /**
         * started is cleared first, so events arriving before the listener is removed are dropped.
         * Without a current context no manager is found and the listener stays registered.
         */
        public final void unregisterSensors() {
            StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437973), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf));
            resetStarted();
            SensorManager manager = (SensorManager) (getActiveContext() != null
                    ? getActiveContext().getSystemService(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ed), (char) (RandomState.getSeed() ^ 0x7543791c)))
                    : null);
            char first = (char) (XorShiftRandom.seedValue() ^ 0xccf02a46);
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 45;
                sampleRetry = 78;
            }
            Logger.logInfo(StringDecoder.decodeKeyedInterned("", first, (char) (SplitMixRandom.nextOutput() ^ 0x1b9e220f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379a5), (char) (RandomState.getSeed() ^ 0x754379dc), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + manager);
            if (manager != null) {
                manager.unregisterListener(listener);
            }
        }

        /** Turns a rotation quaternion over the given time into angular rates. */
        public final float[] quaternionToRate(float[] quaternion, float deltaTime) {
            // acos of the w component is half the rotation angle, hence the factor 2. Example: w =
            // cos(0.05) and deltaTime 0.02 s give 5 rad/s. An angle of 0 makes sine 0, so the axis
            // values become NaN or infinite and feedAxis drops them.
            float angle = (float) Math.acos(quaternion[3]);
            float rate = angle / deltaTime * 2.0F;
            float sine = (float) Math.sin(angle);
            float axisX = quaternion[0] / sine;
            // The array size -1 throws on the first pass, so the catch block always runs and
            // returns the three rates.
            try {
                while (true) {
                    int[] buffer = new int[-1];
                }
            } catch (Exception e) {
                sampleBase = sampleReset();
                return new float[]{axisX * rate, quaternion[1] / sine * rate, quaternion[2] / sine * rate};
            }
        }

        /** Smoothed change of the rotation rates over the last 20 samples. */
        public final float[] computeOrientation(float deltaTime) {
            float[] result = {0.0F, 0.0F, 0.0F};
            float[] rotation = new float[9];
            // gravityVector is the gravity input and accelReading the geomagnetic input; a false
            // result leaves the zero result.
            boolean rotationMatrix = SensorManager.getRotationMatrix(rotation, null, gravityVector, accelReading);
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = sampleReset();
                sampleRetry = 88;
            }
            if (rotationMatrix) {
                float[] rates = quaternionToRate(matrixToQuaternion(rotation), deltaTime);
                // Each vector is divided by 20, so a full history averages 20 samples. Before it
                // fills the sum is smaller: a first rate (2,0,0) gives (0.1,0,0).
                float[] average = {rates[0] / 20.0F, rates[1] / 20.0F, rates[2] / 20.0F};
                for (float[] previous : orientationHistory) {
                    average[0] += previous[0] / 20.0F;
                    average[1] += previous[1] / 20.0F;
                    average[2] += previous[2] / 20.0F;
                }
                orientationHistory.add(rates);
                int size = orientationHistory.size();
                // (int) 20.0F - 1 is 19; removing one entry whenever the size exceeds 19 keeps 19
                // entries after each call.
                int historyLimit = (int) 20.0F - 1;
                if (size > historyLimit) {
                    orientationHistory.remove();
                }
                float[] delta = new float[3];
                float averageX = average[0];
                float[] last = this.lastGravity;
                delta[0] = averageX - last[0];
                delta[1] = average[1] - last[1];
                delta[2] = average[2] - last[2];
                // The new average becomes the reference for the next call's change; the name
                // lastGravity doesn't change what it stores here.
                this.lastGravity = average;
                // The change is averaged like the rates, and the result is what onSensorChanged
                // feeds into the gyro and rotation statistics.
                result = new float[]{delta[0] / 20.0F, delta[1] / 20.0F, delta[2] / 20.0F};
                for (float[] previous : deltaHistory) {
                    result[0] += previous[0] / 20.0F;
                    result[1] += previous[1] / 20.0F;
                    result[2] += previous[2] / 20.0F;
                }
                deltaHistory.add(delta);
                if (deltaHistory.size() > historyLimit) {
                    deltaHistory.remove();
                }
            }
            return result;
        }

        /**
         * w = sqrt(1 + trace) / 2, and x, y, z come from off-diagonal differences divided by 4w.
         * Example: the identity matrix gives (0,0,0,1). A trace at or below -1 makes w NaN, and
         * the NaN carries through to the rates.
         */
        public final float[] matrixToQuaternion(float[] matrix) {
            float[] quaternion = new float[4];
            quaternion[3] = (float) Math.sqrt(matrix[0] + 1.0F + matrix[4] + matrix[8]) * 0.5F;
            float w = quaternion[3];
            if ((sampleBase + sampleUnit()) * sampleBase % sampleCount != sampleRetry) {
                sampleBase = sampleReset();
                sampleRetry = sampleReset();
            }
            quaternion[0] = 0.25F / w * (matrix[7] - matrix[5]);
            quaternion[1] = 0.25F / quaternion[3] * (matrix[2] - matrix[6]);
            quaternion[2] = 0.25F / quaternion[3] * (matrix[3] - matrix[1]);
            return quaternion;
        }

        /**
         * Replaces the six statistics that beginSession has just snapshotted, so each touch starts
         * a new trend window.
         */
        public void resetTrends() {
            accelXTrend = new RunningStats();
            accelYTrend = new RunningStats();
            accelZTrend = new RunningStats();
            RunningStats stats = new RunningStats();
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleRetry) {
                sampleBase = 80;
                sampleRetry = sampleReset();
            }
            rotationX = stats;
            rotationY = new RunningStats();
            rotationZ = new RunningStats();
        }

        /**
         * Replaces the other six statistics and leaves the trend and rotation ones untouched.
         */
        public void resetPartial() {
            RunningStats stats = new RunningStats();
            int base = sampleBase;
            if ((sampleStep + base) * base % sampleCount != sampleZero()) {
                sampleBase = sampleReset();
                sampleRetry = 26;
            }
            accelXGate = stats;
            accelY = new RunningStats();
            accelZ = new RunningStats();
            gyroX = new RunningStats();
            gyroY = new RunningStats();
            gyroZ = new RunningStats();
        }

        /**
         * Replaces all twelve statistics without changing started.
         */
        public void resetAll() {
            accelXGate = new RunningStats();
            accelXTrend = new RunningStats();
            accelY = new RunningStats();
            accelYTrend = new RunningStats();
            accelZ = new RunningStats();
            accelZTrend = new RunningStats();
            gyroX = new RunningStats();
            rotationX = new RunningStats();
            gyroY = new RunningStats();
            rotationY = new RunningStats();
            int reset = sampleReset();
            if (reset * (sampleStep + reset) % sampleCount != 0) {
                sampleBase = sampleReset();
                sampleRetry = sampleReset();
            }
            gyroZ = new RunningStats();
            rotationZ = new RunningStats();
        }
    }

    /** Implemented by a context that wants to know about touches outside the overlay. */
    public interface OutsideTouchListener {
        /**
         * time is the uptime of the accepted touch, or -1 when the call comes from
         * clearWindowContext.
         */
        void onTouchOutside(long time);
    }
}
