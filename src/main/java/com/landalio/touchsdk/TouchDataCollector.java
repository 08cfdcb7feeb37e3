/*
 * Gathers touch gestures, sensor batches, device events and the foreground activity name for one
 * view tree and packs them into JSON for sending. The constructor builds the recorders: screen and
 * motion always, linear acceleration, gyroscope and edit-text tracking only when the mask or phase
 * asks for them. It then registers sensors and marks itself started; start and stop toggle that
 * registration. onTouchEvent groups MotionEvent samples per pointer and turns each finished
 * gesture into a summary in eventBuffer. addPayloadData and appendSensorData read from all
 * recorders into a caller's map or array, and reset clears the buffers between sends.
 */
package com.landalio.touchsdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.landalio.capture.ActivityMonitor;
import com.landalio.capture.DefaultSensorRecorder;
import com.landalio.capture.MotionRecorder;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SensorSource;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.TouchPoint;
import com.landalio.capture.TouchRecorder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects touch, sensor and activity data and packs it into JSON payloads.
 */
@Deprecated
public class TouchDataCollector {
    public static int flagA;

    public static int flagB;

    static {
        TouchDataCollector.tickCount = 39;
        flagA = 1;
        flagB = 2;
        char sym = (char) (SeedGenerator.seedValue() ^ 0x9f773414);
        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB !=
                TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = 4;
        }

        keyPrefix = StringDecoder
                .decodeKeyedInterned("", sym,
                        (char) (RandomState.getSeed() ^ 0x754379bd), (char) (RandomState.getSeed() ^ 0x75437911));
        // Both counters start at zero when the class loads and are static, so every instance
        // shares and advances the same two sequences until resetCounters sets them back.
        pointerCounter = new AtomicInteger(0);
        sequenceCounter = new AtomicInteger(0);
    }

    public static int tickCount;
    public static int lastCheck;
    /**
     * Advanced only when addPayloadData emits a non-empty device-event array, never for touch
     * data; the value before the increment is what gets written.
     */
    public static final AtomicInteger pointerCounter;
    /**
     * Bit set passed to the constructor; a sensor is selected when (sensorMask & mask) == mask for
     * one of the single-bit mask fields below.
     */
    public final long sensorMask;
    public final long linearAccelMask = 0x1000000000L;
    public final long lightMask = 0x4000000000L;
    public final long gyroMask = 0x10000000000L;
    public final long magneticMask = 0x20000000000L;
    public static final String keyPrefix;
    public static int seedA()
    {
        return 2;
    }
    public static int seedB()
    {
        return 26;
    }

    public final Context context;

    /**
     * Advanced only when addPayloadData emits a non-empty screen snapshot, giving those entries
     * their own numbering apart from pointerCounter.
     */
    public static final AtomicInteger sequenceCounter;
    public final TouchRecorder screenCollector;
    public final SensorSource gyroCollector;
    public final DefaultSensorRecorder linearAccelCollector;
    /**
     * Null when the constructor got phase 2; every use checks for null first.
     */
    public final EditTextTracker activityTracker;
    /**
     * Serves two roles: it is the SensorEventListener that registerSensors attaches to raw
     * sensors, and it builds the per-gesture summaries in onTouchEvent.
     */
    public final MotionRecorder touchListener;
    public final SensorManager sensorManager;
    /**
     * Gesture summaries from onTouchEvent pile up here until reset swaps in a new array;
     * addSummary places this array under one key of its summary object.
     */
    public JSONArray eventBuffer;
    public final ActivityMonitor deviceInfoProvider;
    /**
     * Fixed at construction as the inverse of isStartPaused. When false, onTouchEvent does no
     * gesture grouping, appendSensorData leaves out the summary, and registerSensors skips the
     * raw-sensor registrations.
     */
    public boolean collecting;
    /**
     * Maps pointer id to the samples seen so far for that finger. Insertion order is kept, so
     * ACTION_CANCEL summarises pointers in the order they went down.
     */
    public final Map<Integer, List<TouchPoint>> pointerTouches = new LinkedHashMap<>();
    /**
     * Set by the constructor and start, cleared by stop. It gates forwarding to screenCollector
     * and whether MOVE, UP and CANCEL samples are appended.
     */
    public boolean started;
    /**
     * One counter per packet number for linear-acceleration batch indices; entries are created on
     * a packet's first batch and never removed. sensorCountersQ does the same for gyroscope
     * batches.
     */
    public final Map<Integer, AtomicInteger> sensorCountersP = new HashMap<>();
    public final Map<Integer, AtomicInteger> sensorCountersQ = new HashMap<>();
    public final String headerKey =
            StringDecoder
                    .decodeSimpleInterned("",
                            (char) (SeedGenerator.seedValue() ^ 0x9f7734f4), (char) (SeedGenerator.seedValue() ^ 0x9f773439));
    public final String fieldNameKey =
            StringDecoder
                    .decodeKeyedInterned("",
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2227), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a));

    /**
     * The phase value picks the tracker: 2 means none, 1 builds it with the extra true argument,
     * and any other value uses the one-argument form.
     */
    public TouchDataCollector(final Context context, final ViewGroup view, final boolean isStartPaused,
            final int phase, final long captureSensorsMask)
    {
        this.eventBuffer = new JSONArray();
        this.context = context;
        this.collecting = !isStartPaused;
        this.sensorMask = captureSensorsMask;
        // The screen recorder gets the collecting flag at construction, so it starts in the same
        // paused or active state as this collector.
        this.screenCollector = new TouchRecorder(collecting, view, null);

        // The system service name comes from StringDecoder and the result is cast to
        // SensorManager; all raw-sensor registration in registerSensors goes through this manager.
        this.sensorManager = (SensorManager)
                context.getSystemService(
                        StringDecoder.decodeKeyedInterned("",
                                (char) (SeedGenerator.seedValue() ^ 0x9f7734d1), (char) (XorShiftRandom.seedValue() ^ 0xccf02a72), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)));

        this.touchListener = new MotionRecorder(context, view, null);

        // Linear acceleration
        if ((captureSensorsMask & linearAccelMask) == linearAccelMask)
        {
            // Built only when the linear-acceleration bit is set. Otherwise the field stays null,
            // and every later read checks for that.
            this.linearAccelCollector = new DefaultSensorRecorder(sensorManager);
        }
        else
        {
            this.linearAccelCollector = null;
        }


        // Gyro
        if ((captureSensorsMask & gyroMask) == gyroMask)
        {
            // Same rule as above, keyed on the gyroscope bit.
            this.gyroCollector = new SensorSource(sensorManager);
        }
        else
        {
            this.gyroCollector = null;
        }

        // Init Activity Track
        if(phase == 2)
        {
            this.activityTracker = null;
        }
        else if(phase == 1)
        {
            this.activityTracker = new EditTextTracker(view, true);
        }
        else
        {
            this.activityTracker = new EditTextTracker(view);
        }

        this.deviceInfoProvider = new ActivityMonitor(context);

        // Registration runs before started is set. Because started then becomes true, a later
        // start() does nothing until stop() has cleared it, which keeps listeners from being
        // registered twice.
        registerSensors();

        started = true;
    }

    /**
     * Hit test. It returns the view whose on-screen bounds contain (x, y), preferring a view that
     * is fully visible. Otherwise it returns a partly visible one, then a containing group with no
     * usable child, and finally null.
     */
    public static View findTouchedView(ViewGroup contentViewGroup, int x, int y) {
        List<View> strictlyEncompassingViews = new ArrayList<>();
        View strictlyEncompassingViewsFallback = null;
        int[] xy = new int[2];
        Rect currentRect = new Rect();
        Rect tmpRect = new Rect();
        Rect curParentRect = new Rect();
        // Children are walked from the last index to the first, so views drawn later, which sit on
        // top, are checked first.
        for (int idx = contentViewGroup.getChildCount() - 1; idx >= 0; idx--) {
            View v = contentViewGroup.getChildAt(idx);
            if (v.isShown())
            {
                // The bounds come from the on-screen position plus the view's full size, so views
                // that are partly clipped or off screen still count as containing the point.
                v.getLocationOnScreen(xy);
                curParentRect.left = xy[0];
                curParentRect.top = xy[1];
                curParentRect.right = xy[0] + v.getWidth();
                curParentRect.bottom = xy[1] + v.getHeight();
                if (curParentRect.contains(x, y))
                {
                    // getGlobalVisibleRect fills currentRect with the part actually visible on
                    // screen and returns false when no part is. Only the leaf branch reads
                    // isVisible.
                    boolean isVisible = v.getGlobalVisibleRect(currentRect);
                    if (v instanceof ViewGroup)
                    {
                        // The search descends into groups first, so a leaf deep in the tree wins
                        // over its ancestors whenever a matching leaf is fully visible.
                        View result = findTouchedView((ViewGroup) v, x, y); // recursive call

                        if (result != null && result.isShown())
                        {
                            result.getGlobalVisibleRect(tmpRect);
                            // result is fully visible
                            if (tmpRect.width() == result.getWidth()
                                    && tmpRect.height() == result.getHeight()) {
                                // Full visibility is judged by comparing the size of the visible
                                // rect with the view's own size. For example, a 100x50 button
                                // showing only 100x25 fails the test and is collected instead of
                                // returned.
                                return result;
                            }
                            // Partly visible matches are kept in visit order, so among them the
                            // topmost one found first wins at the end.
                            strictlyEncompassingViews.add(result);
                        }
                        else
                        {
                            // A containing group whose search gave nothing usable becomes the
                            // fallback. Later groups overwrite it, so the last such group visited,
                            // the lowest index, is the one kept.
                            strictlyEncompassingViewsFallback = v;
                        }
                    }
                    else
                    {
                        // here v is not a ViewGroup and contains (x, y)
                        if (isVisible && currentRect.width() == v.getWidth() && currentRect.height() == v.getHeight())
                        {
                            //exit the search
                            return v;
                        }
                        else if (isVisible)
                        {
                            // A leaf that is not visible at all is dropped here and never becomes
                            // a candidate.
                            strictlyEncompassingViews.add(v); // add the encompassing view
                        }
                    }
                }
            }
        }
        // A partly visible match beats the group fallback. A fully visible match has already
        // returned from inside the loop.
        if (!strictlyEncompassingViews.isEmpty()) {
            return strictlyEncompassingViews.get(0);
        }
        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB != TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = seedB();
        }
        // This is reached only when no leaf or descendant qualified but some containing group did.
        if (strictlyEncompassingViewsFallback != null) {
            return strictlyEncompassingViewsFallback; // default
        }
        return null;
    }

    /**
     * Resets the static counters, which changes the numbering for every instance at once.
     */
    public static void resetCounters() {
        pointerCounter.set(0);
        sequenceCounter.set(0);
    }

    /**
     * Writes string entries into the caller's map and returns that same map. Each section is
     * serialised as [[pkt, payload]]. The sensor sections and the device and screen sections are
     * added only when their arrays are non-empty, so an empty section leaves both its keys out.
     * captureSensorsBatches must not be zero, or the modulo in the batch index throws
     * ArithmeticException.
     */
    public Map<String, String> addPayloadData(Map<String, String> data, int pkt, boolean includeTaskInfo, int captureSensorsBatches)
    {
        JSONArray array;

        if (includeTaskInfo)
        {
            // Only task info is gathered here, not device or sensor info; the result becomes the
            // second element of a three-element array of label, metadata and marker.
            final JSONObject metadata = new JSONObject();
            addTaskInfo(metadata, false);

            JSONArray metadataArray = new JSONArray();
            metadataArray.put(
                    StringDecoder.decodeSimpleInterned("",
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2276),
                            (char) (RandomState.getSeed() ^ 0x75437914)));
            metadataArray.put(metadata);
            addMarker(metadataArray,
                    StringDecoder.decodeSimpleInterned("",
                            (char) (RandomState.getSeed() ^ 0x75437949),
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)));

            // The packet number is paired with the metadata array so the receiver can tell which
            // packet the entry belongs to.
            array = new JSONArray().put(new JSONArray().put(pkt).put(metadataArray));

            data.put(StringDecoder.decodeKeyedInterned("",
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2281),
                    (char) (SeedGenerator.seedValue() ^ 0x9f7734bd),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)),

                    array.toString());

            // A second key carries the packet number as plain text next to the JSON entry.
            data.put(StringDecoder.decodeSimpleInterned("",
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2213),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)),
                    String.valueOf(pkt));
        }

        if (TouchDataCollector.tickCount * (flagA + TouchDataCollector.tickCount) % flagB != 0)
        {
            TouchDataCollector.tickCount = 43;
            TouchDataCollector.lastCheck = 38;
        }

        // device actions
        JSONArray array2 = deviceInfoProvider.getEvents();

        // A null or empty event array skips both the data key and the counter key, so
        // pointerCounter advances only when events are sent.
        if (array2 != null && array2.length() > 0)
        {
            array = new JSONArray().put(new JSONArray().put(pkt).put(array2));
            data.put(StringDecoder.decodeKeyedInterned("",
                    (char) (RandomState.getSeed() ^ 0x7543791b),
                    (char) (SeedGenerator.seedValue() ^ 0x9f7734cb),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)),

                    array.toString());

            // getAndIncrement returns the value before the increment, so the first emission after
            // resetCounters writes "0".
            data.put(StringDecoder.decodeKeyedInterned("",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02aa3),
                    (char) (SeedGenerator.seedValue() ^ 0x9f7734af),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)),

                    String.valueOf(pointerCounter.getAndIncrement()));
        }


        // linear acceleration batches
        if (linearAccelCollector != null)
        {
            // A fresh read from the recorder; if it comes back null or empty, no
            // linear-acceleration keys are written for this packet.
            array2 = linearAccelCollector.drainBatches();

            if (array2 != null && array2.length() > 0)
            {
                // The counter for this packet starts at 0 on its first non-empty batch.
                if (!sensorCountersP.containsKey(pkt)) {
                    sensorCountersP.put(pkt, new AtomicInteger(0));
                }

                array = new JSONArray().put(new JSONArray().put(pkt).put(array2));

                data.put(StringDecoder.decodeSimpleInterned("",
                        (char) (SeedGenerator.seedValue() ^ 0x9f773468),
                        (char) (RandomState.getSeed() ^ 0x7543791d)),

                        array.toString());

                // The index is counter % captureSensorsBatches + pkt * captureSensorsBatches. With
                // 4 batches and pkt 3, successive calls give 12, 13, 14, 15 and then wrap to 12,
                // so indices stay inside the packet's block.
                data.put(StringDecoder.decodeSimpleInterned("",
                        (char) (RandomState.getSeed() ^ 0x7543799e),
                        (char) (SeedGenerator.seedValue() ^ 0x9f773432)),

                        String.valueOf(
                                sensorCountersP.get(pkt).getAndIncrement() % captureSensorsBatches +
                                        pkt * captureSensorsBatches));
            }
        }

        // Gyroscope batches
        if (gyroCollector != null)
        {
            array2 = gyroCollector.drainBatches();

            if (array2 != null && array2.length() > 0)
            {
                if (!sensorCountersQ.containsKey(pkt)) {
                    sensorCountersQ.put(pkt, new AtomicInteger(0));
                }

                array = new JSONArray().put(new JSONArray().put(pkt).put(array2));

                // Same shape and index rule as the linear-acceleration section, but with the
                // gyroscope's own per-packet counters.
                data.put(StringDecoder.decodeSimpleInterned("",
                        (char) (RandomState.getSeed() ^ 0x75437996),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343c)),

                        array.toString());

                data.put(StringDecoder.decodeSimpleInterned("",
                        (char) (SeedGenerator.seedValue() ^ 0x9f773499),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343d)),

                        String.valueOf(
                                sensorCountersQ.get(pkt).getAndIncrement() % captureSensorsBatches +
                                        pkt * captureSensorsBatches));
            }
        }

        // snapshot(false) is the same call that addSensorInfo makes for its first screen key.
        final JSONArray array3 = screenCollector.snapshot(false);
        JSONArray orientationTouch = array3;

        if (orientationTouch != null && orientationTouch.length() > 0)
        {
            array = new JSONArray().put(new JSONArray().put(pkt).put(orientationTouch));
            data.put(StringDecoder.decodeKeyedInterned("",
                    (char) (RandomState.getSeed() ^ 0x754379fb),
                    (char) (SeedGenerator.seedValue() ^ 0x9f77349e),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)),
                    array.toString());

            if (TouchDataCollector.tickCount * (flagA + TouchDataCollector.tickCount) % flagB != 0)
            {
                TouchDataCollector.tickCount = seedB();
                TouchDataCollector.lastCheck = 97;
            }

            // This entry is numbered by the shared sequenceCounter, not by pkt, so numbering
            // carries on across packets until resetCounters.
            data.put(StringDecoder.decodeKeyedInterned("",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02ad4),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22fe),
                    (char) (RandomState.getSeed() ^ 0x75437914)),

                    String
                            .valueOf(sequenceCounter.getAndIncrement()));
        }

        // The returned map is the same instance that was passed in, now holding the added entries.
        return data;
    }

    /**
     * Appends to the given array and returns it. The order is the summary (only while collecting),
     * then the activity metadata array, then, if a tracker exists, the tracker entry.
     */
    public JSONArray appendSensorData(JSONArray data)
    {
        if (collecting)
        {
            addSummary(data);
        }

        addActivityInfo(data);

        // Without a tracker, the result ends after the activity metadata.
        if (activityTracker == null)
        {
            return data;
        }

        if (TouchDataCollector.tickCount * (flagA + TouchDataCollector.tickCount) % flagB != 0)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = 21;
        }

        // The tracker entry is a four-element array: two labels, an empty object, and the
        // tracker's events.
        data.put(
                new JSONArray()
                        .put(
                                StringDecoder.decodeKeyedInterned("",
                                (char) (XorShiftRandom.seedValue() ^ 0xccf02a59),
                                (char) (XorShiftRandom.seedValue() ^ 0xccf02a92),
                                (char) (SeedGenerator.seedValue() ^ 0x9f773439)))
                        .put(
                                StringDecoder.decodeSimpleInterned("",
                                (char) (SeedGenerator.seedValue() ^ 0x9f773405),
                                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)))
                        .put(new JSONObject())
                        .put(activityTracker.getEvents())
                                );

        return data;
    }

    /**
     * Groups raw touch samples into per-pointer gestures. A gesture's summary is built when its
     * pointer lifts or the gesture is cancelled. For example, DOWN id 0, POINTER_DOWN id 1, MOVEs,
     * POINTER_UP id 1 and then UP id 0 add two summaries to eventBuffer: id 1 first, then id 0.
     */
    public void onTouchEvent(MotionEvent event)
    {
        Logger.logDebug(
                StringDecoder.decodeKeyedInterned("",
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a17),
                        (char) (RandomState.getSeed() ^ 0x7543795d),
                        (char) (RandomState.getSeed() ^ 0x75437913)),
                StringDecoder.decodeKeyedInterned("",
                        (char) (RandomState.getSeed() ^ 0x75437987),
                        (char) (RandomState.getSeed() ^ 0x7543792a),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) +
                        event.toString()


        );

        // After stop() the screen recorder no longer sees events, but DOWN, UP and POINTER_DOWN
        // grouping below still runs whenever collecting is true.
        if (started)
        {
            this.screenCollector.handleTouch(event);
        }

        if (!collecting)
        {
            return;
        }

        // The action index only points at the pointer that changed for DOWN, UP and POINTER_*
        // actions. MOVE uses findPointerIndex for each tracked id.
        final int idx = event.getActionIndex();
        final int actionId = event.getActionMasked();
        final int pointerId = event.getPointerId(idx);

        switch (actionId)
        {
            case MotionEvent.ACTION_DOWN:
                // A new first finger starts a fresh gesture. The motion recorder is reset and
                // flushed, and any pointers still tracked from an unfinished gesture are dropped
                // without a summary.
                touchListener.reset();
                touchListener.flushBuffers();

                pointerTouches.clear();
                pointerTouches.put(pointerId, new ArrayList<>(TouchPoint.historyFromEvent(event, idx)));
                TouchDataCollector.tickCount = 11;
                break;

            case MotionEvent.ACTION_MOVE:

                // MOVE samples are stored only while started. Otherwise the method returns, which
                // has the same effect as breaking, since nothing follows the switch.
                if (started)
                {
                    for (final int pId : pointerTouches.keySet())
                    {
                        final List<TouchPoint> ps = pointerTouches.get(pId);

                        if (ps != null)
                        {
                            final int index = event.findPointerIndex(pId);

                            // A list holding a single point always takes the new samples.
                            // Otherwise new samples are appended only when the last stored point
                            // reports movement for this event, so stationary MOVEs add nothing.
                            if (ps.size() == 1 || ps.get(ps.size() - 1).hasMoved(event, index))
                            {
                                ps.addAll(TouchPoint.historyFromEvent(event, index));
                            }
                        }
                    }

                    break;
                }

                return;

            case MotionEvent.ACTION_CANCEL:
                // A cancel ends every tracked pointer at once. Each pointer with a non-empty
                // summary adds one entry to eventBuffer.
                for (final int pId : pointerTouches.keySet())
                {
                    final List<TouchPoint> ps1 = pointerTouches.get(pId);

                    if (ps1 != null)
                    {
                        final int index = event.findPointerIndex(pId);

                        if (started)
                        {
                            ps1.addAll(TouchPoint.historyFromEvent(event, index));
                        }

                        final JSONObject e = touchListener.buildSummary(ps1);

                        if (e != null && e.length() > 0)
                        {
                            eventBuffer.put(e);
                        }
                    }
                }

                // Clearing afterwards means a later UP for these pointers finds no list and
                // returns early.
                pointerTouches.clear();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Removing the pointer's list means a repeated UP for the same id finds nothing
                // and produces no second summary.
                final List<TouchPoint> ps2 = pointerTouches.remove(pointerId);

                if (ps2 == null)
                {
                    return;
                }
                else
                {
                    if (started)
                    {
                        ps2.addAll(TouchPoint.historyFromEvent(event, idx));
                    }

                    final JSONObject e = touchListener.buildSummary(ps2);

                    // Null or empty summaries are discarded, so a gesture the recorder cannot
                    // summarise leaves no trace in eventBuffer.
                    if (e != null && e.length() > 0)
                    {
                        eventBuffer.put(e);
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A pointer id seen again replaces its earlier list, and any samples in that list
                // are dropped without a summary.
                pointerTouches.put(pointerId, new ArrayList<>(TouchPoint.historyFromEvent(event, idx)));
                break;
        }
    }

    /**
     * Clears per-send data: a new event buffer, the recorders' state, device events and screen
     * queues. It leaves pointerTouches and the static counters as they are, so a gesture in
     * progress continues across a reset.
     */
    public void reset()
    {
        eventBuffer = new JSONArray();

        if (this.linearAccelCollector != null)
        {
            this.linearAccelCollector.reset();
        }

        if (this.gyroCollector != null)
        {
            this.gyroCollector.reset();
        }

        if (activityTracker != null)
        {
            if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB != TouchDataCollector.lastCheck)
            {
                TouchDataCollector.tickCount = seedB();
                TouchDataCollector.lastCheck = 15;
            }
            activityTracker.reset();
        }

        deviceInfoProvider.clearEvents();
        screenCollector.resetQueues();

        Logger.logDebug(StringDecoder.decodeKeyedInterned("",
                (char) (SeedGenerator.seedValue() ^ 0x9f77345c),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02aba),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)),
                StringDecoder.decodeSimpleInterned("",
                        (char) (SeedGenerator.seedValue() ^ 0x9f7734e8),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343f)));
    }

    /**
     * MotionRecorder.isLogging is static, so the flag applies to every MotionRecorder, not just
     * this collector's own. The log message suffix depends on the new value.
     */
    public void setDebugMode(boolean flag)
    {
        MotionRecorder.isLogging = flag;
        final String tag = StringDecoder.decodeKeyedInterned("",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a57),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a8e),
                (char) (RandomState.getSeed() ^ 0x75437910));
        if (TouchDataCollector.tickCount * (flagA + TouchDataCollector.tickCount) % flagB != 0)
        {
            TouchDataCollector.tickCount = seedB();
            flagA = 53;
        }

        Logger.logDebug(tag,
                new StringBuilder()
                        .append(StringDecoder.decodeSimpleInterned("",
                                (char) (RandomState.getSeed() ^ 0x75437915),
                                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)))
                        .append(flag ?
                        StringDecoder.decodeKeyedInterned("",
                        (char) (SeedGenerator.seedValue() ^ 0x9f773413),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e227f),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343f)) : StringDecoder
                        .decodeKeyedInterned("",
                        (char) (RandomState.getSeed() ^ 0x7543794d),
                        (char) (RandomState.getSeed() ^ 0x7543798b),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)))
                        .toString());
    }

    /**
     * Clears the view references held by both touch recorders; sensors stay registered. attachView
     * sets the same two fields.
     */
    public void detachView()
    {
        this.touchListener.targetView = null;
        this.screenCollector.overrideRoot = null;
        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB != TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = seedB();
        }
        Logger.logDebug(StringDecoder
        .decodeKeyedInterned("",
                (char) (RandomState.getSeed() ^ 0x754379d6),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a5e),
                (char) (SeedGenerator.seedValue() ^ 0x9f77343f)),

                StringDecoder.decodeSimpleInterned("",
                        (char) (RandomState.getSeed() ^ 0x75437965),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343b)));
    }

    /**
     * Writes the device provider's current events into the object under a single key, using
     * putSafe.
     */
    public final void addDeviceInfo(final JSONObject output)
    {
        if (TouchDataCollector.tickCount * (flagA + TouchDataCollector.tickCount) % flagB != 0) {
            TouchDataCollector.tickCount = 83;
            TouchDataCollector.lastCheck = seedB();
        }

        putSafe(output,
                StringDecoder.decodeKeyedInterned("",
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a1b),
                        (char) (SeedGenerator.seedValue() ^ 0x9f773407),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)),



                 deviceInfoProvider.getEvents()
                        );
    }

    /**
     * Records the name of the foreground activity. When the context is itself an Activity, its
     * canonical class name is used and nothing else is checked. Otherwise, before Lollipop, a
     * permission check must pass before the task list is read.
     */
    public final void addTaskInfo(final JSONObject output, final boolean fallback)
    {
        if (context instanceof Activity)
        {
            putSafe(output, StringDecoder.decodeKeyedInterned("",
            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a4),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02ae7),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)), context.getClass().getCanonicalName()
            );
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && ContextCompat.checkSelfPermission(context, StringDecoder.decodeKeyedInterned("",
                (char) (SeedGenerator.seedValue() ^ 0x9f7734cb),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e227d),
                (char) (SeedGenerator.seedValue() ^ 0x9f773439))) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB != TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = seedB();
        }

        //noinspection deprecation
        final List<ActivityManager.RunningTaskInfo> activities =
                ((ActivityManager) context.getSystemService(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543791a), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9))))
                        .getRunningTasks(1);

        // An empty task list leaves the output without this key rather than failing.
        if (activities.size() > 0)
        {
            putSafe(output, StringDecoder.decodeSimpleInterned("",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a27),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)),

                    activities.get(0).topActivity.getClassName
                    ()
            );
        }
    }

    /**
     * Builds one metadata object from task, device and sensor info, wraps it as [label, metadata,
     * marker], and appends that array to the packet as a single element.
     */
    public final void addActivityInfo(final JSONArray packet)
    {
        final JSONObject metadata = new JSONObject();

        addTaskInfo(metadata, true);
        addDeviceInfo(metadata);
        addSensorInfo(metadata);

        final JSONArray metadataArray = new JSONArray();

        metadataArray.put(
                StringDecoder.decodeKeyedInterned("",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02af1),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a84),
                (char) (RandomState.getSeed() ^ 0x75437913)));
        metadataArray.put(metadata);

        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB != TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = seedB();
            TouchDataCollector.lastCheck = 98;
        }

        addMarker(metadataArray,
                StringDecoder.decodeSimpleInterned("",
                        (char) (RandomState.getSeed() ^ 0x754379b8),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)));
        packet.put(metadataArray);
    }

    /**
     * Appends one object to the array, holding the position string under a single key. The
     * negative-size allocation throws NegativeArraySizeException on the first pass, so every call
     * ends in the catch block, where the marker is built and appended.
     */
    public final void addMarker(JSONArray array, String position)
    {
        JSONObject marker = new JSONObject();

        try
        {
            while (true)
            {
                int[] arr = new int[-1];
            }
        }
        catch (Exception exception)
        {
            TouchDataCollector.tickCount = seedB();
            putSafe(marker, StringDecoder.decodeKeyedInterned("",
            (char) (XorShiftRandom.seedValue() ^ 0xccf02a95),
                    (char) (SeedGenerator.seedValue() ^ 0x9f773486),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)), position);

            array.put(marker);
        }
    }

    /**
     * Puts the value, or returns quietly if org.json throws JSONException. After a successful put,
     * throw null raises a NullPointerException that the catch block absorbs, so callers never see
     * an exception from this method.
     */
    public final void putSafe(JSONObject obj, String key, Object val)
    {
        try
        {
            obj.put(key, val);
        }
        catch (JSONException e)
        {
            return;
        }

        try
        {
            throw null;
        }
        catch (Exception exception)
        {
            TouchDataCollector.tickCount = seedB();
        }
    }

    /**
     * Adds up to four keys: linear-acceleration and gyroscope batches when those recorders exist,
     * then two screen snapshots taken with false and with true.
     */
    public final void addSensorInfo(JSONObject output)
    {
        if ((flagA + seedB()) * seedB() % flagB !=
                TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = 83;
            TouchDataCollector.lastCheck = 48;
        }
        if (this.linearAccelCollector != null)
        {
            putSafe(output, StringDecoder.decodeKeyedInterned("",
            (char) (RandomState.getSeed() ^ 0x754379e0),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a04),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)), linearAccelCollector.drainBatches());
        }
        if (this.gyroCollector != null)
        {
            putSafe(output, StringDecoder.decodeSimpleInterned("",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02aa2),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)),
                    gyroCollector.drainBatches()
            );
        }

        putSafe
                (output, StringDecoder
                                 .decodeKeyedInterned("",
                                         (char) (RandomState.getSeed() ^ 0x754379bf),
                                         (char) (XorShiftRandom.seedValue() ^ 0xccf02a09),
                                         (char) (SeedGenerator.seedValue() ^ 0x9f77343f)),

                        this.screenCollector.snapshot(false));

        putSafe(output,
                StringDecoder.decodeKeyedInterned("",
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2285),
                        (char) (RandomState.getSeed() ^ 0x754379aa),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)),

                this.screenCollector.snapshot(true));
    }

    /**
     * Builds the summary entry [label, summary, marker] and appends it to data before sensor
     * batches and queued screen data are added. data holds the summary object itself, so keys put
     * afterwards are part of what data carries.
     */
    public final void addSummary(JSONArray data)
    {
        JSONObject summary = new JSONObject();
        JSONArray array, array2;

        this.addTaskInfo(summary, true);

        // The device events go into the summary here, alongside the task info and the gesture
        // buffer.
        this.putSafe(summary,
                StringDecoder.decodeSimpleInterned("",
                        (char) (SeedGenerator.seedValue() ^ 0x9f7734f4),
                        (char) (SeedGenerator.seedValue() ^ 0x9f773438)),
                deviceInfoProvider.getEvents());

        // The summary holds eventBuffer, the gesture summaries collected since the last reset.
        this.putSafe(summary,
                StringDecoder.decodeKeyedInterned("",
                        (char) (RandomState.getSeed() ^ 0x7543794d),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02ada),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)),
                eventBuffer);

        array = new JSONArray();

        array.put(StringDecoder.decodeKeyedInterned("",
                (char) (SeedGenerator.seedValue() ^ 0x9f77340a),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22da),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)));
        array.put(summary);

        addMarker(array,
        StringDecoder.decodeSimpleInterned("",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a38),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)));

        data.put(array);

        if (this.linearAccelCollector != null)
        {
            array2 = this.linearAccelCollector.drainBatches();

            this.putSafe(summary, StringDecoder.decodeSimpleInterned("",
                    (char) (SeedGenerator.seedValue() ^ 0x9f773422),
                            (char) (RandomState.getSeed() ^ 0x75437916)),
                            array2
            );

            int divisor = 5;
            try
            {
                while (true)
                {
                    divisor /= 0;
                }
            }
            catch (Exception exception)
            {
                TouchDataCollector.tickCount = 59;
                TouchDataCollector.tickCount = 88;
                TouchDataCollector.tickCount = seedB();
            }
        }

        if (this.gyroCollector != null)
        {
            array2 = this.gyroCollector.drainBatches();

            this.putSafe(summary, StringDecoder.decodeKeyedInterned("",
                    (char) (SeedGenerator.seedValue() ^ 0x9f7734c9),
                    (char) (RandomState.getSeed() ^ 0x754379ec),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)),

                    array2
            );
        }

        // collectQueued is read last, after the sensor batches, and goes under its own key.
        this.putSafe(summary,
                StringDecoder.decodeKeyedInterned("",
                (char) (RandomState.getSeed() ^ 0x75437934),
                 (char) (XorShiftRandom.seedValue() ^ 0xccf02a93),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)),

                this.screenCollector.collectQueued());
    }

    /**
     * Registers the recorders, then resumes tracking and device events, and returns there if not
     * collecting. Otherwise it attaches touchListener to raw sensors according to sensorMask,
     * using fallbacks. With the linear and magnetic bits set but not the gyroscope bit: linear
     * acceleration registers, accelRegistered stays false, the magnetometer registers, the
     * accelerometer registers as well, and hasGravity becomes true.
     */
    public void registerSensors()
    {
        if (this.linearAccelCollector != null)
        {
            this.linearAccelCollector.registerListener();
        }

        if (this.gyroCollector != null)
        {
            this.gyroCollector.registerListener();
        }

        if (activityTracker != null)
        {
            activityTracker.recordResume();
        }

        deviceInfoProvider.restartIfActive();

        if (!collecting)
        {
            return;
        }

        // accelerometer used as a fallback for linear acceleration
        boolean accelRegistered = false;

        if ((this.sensorMask & this.linearAccelMask) == this.linearAccelMask)
        {
            // registerListener reports false when registration fails. In that case the
            // accelerometer is tried instead, and success sets the static useRotationSensor flag.
            if (!sensorManager.registerListener(touchListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                    SensorManager.SENSOR_DELAY_GAME
            ))
            {
                accelRegistered = sensorManager.registerListener(touchListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME
                );
                if (accelRegistered)
                {
                    MotionRecorder.useRotationSensor = true;
                }
            }
        }

        boolean gyroRegistered = false;

        if ((this.sensorMask & this.gyroMask) == this.gyroMask)
        {
            gyroRegistered = sensorManager.registerListener(touchListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_GAME
            );
        }

        // This branch runs both when the gyroscope bit is unset and when gyroscope registration
        // failed.
        if (!gyroRegistered)
        {
            boolean hasMagnetometer = false;

            if ((this.magneticMask & this.sensorMask) == this.magneticMask)
            {
                hasMagnetometer = sensorManager.registerListener(touchListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                        SensorManager.SENSOR_DELAY_GAME
                );
            }

            // accelRegistered is true only if the earlier fallback ran, so after a successful
            // linear-acceleration registration the accelerometer is registered here as well.
            if (!accelRegistered && (this.sensorMask & this.linearAccelMask) == this.linearAccelMask)
            {
                if ((flagA + TouchDataCollector.tickCount) *
                        TouchDataCollector.tickCount %
                        seedA() !=
                        TouchDataCollector.lastCheck)
                {
                    TouchDataCollector.tickCount = seedB();
                    TouchDataCollector.lastCheck = 36;
                }

                accelRegistered = sensorManager.registerListener(touchListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_GAME
                );
            }

            // hasGravity is static and becomes true only when both the magnetometer and the
            // accelerometer registered in this call. It is left unchanged when the gyroscope
            // registered.
            if (hasMagnetometer && accelRegistered)
            {
                MotionRecorder.hasGravity = true;
            }
            else
            {
                MotionRecorder.hasGravity = false;
            }
        }

        // Light is registered on its bit alone, whatever happened with the other sensors.
        if ((this.sensorMask & lightMask) == this.lightMask) {
            sensorManager.registerListener(touchListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                    SensorManager.SENSOR_DELAY_GAME
            );
        }


    }

    /**
     * Points both touch recorders at the given view and logs its toString. It reverses detachView.
     */
    public void attachView(ViewGroup view)
    {
        touchListener.targetView = view;
        this.screenCollector.overrideRoot = view;

        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % flagB !=
                TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = 43;
            TouchDataCollector.lastCheck = seedB();
        }

        Logger.logDebug(StringDecoder.decodeSimpleInterned("",
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)
                , (char) (SeedGenerator.seedValue() ^ 0x9f77343e)),

                new StringBuilder().append(StringDecoder.decodeKeyedInterned("",
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a2d),
                        (char) (SeedGenerator.seedValue() ^ 0x9f7734d1),
                        (char) (RandomState.getSeed() ^ 0x75437910)))
                        .append(view.toString())
                        .toString()

        );
    }

    /**
     * Does nothing while already started, so repeated calls do not register listeners again.
     */
    public void start()
    {
        if (!started)
        {
            registerSensors();
            started = true;

            if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % seedA() !=
                    TouchDataCollector.lastCheck)
            {
                TouchDataCollector.tickCount = seedB();
                TouchDataCollector.lastCheck = 34;
            }

            Logger.logDebug(StringDecoder.decodeKeyedInterned("",
            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ab),
                    (char) (RandomState.getSeed() ^ 0x754379d6),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)),

                    StringDecoder.decodeSimpleInterned("",
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02a06),
                            (char) (SeedGenerator.seedValue() ^ 0x9f773439)));
        }
    }

    /**
     * started is cleared before sensors are unregistered. From then on onTouchEvent stops
     * forwarding to the screen recorder and stops appending MOVE samples.
     */
    public void stop()
    {
        if (started)
        {
            started = false;
            unregisterSensors();

            if ((seedB() + flagA) * seedB() % flagB != TouchDataCollector.lastCheck)
            {
                TouchDataCollector.tickCount = 89;
                TouchDataCollector.lastCheck = seedB();
            }

            Logger.logDebug(StringDecoder.decodeKeyedInterned("",
            (char) (SeedGenerator.seedValue() ^ 0x9f7734fc),
            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e221a),
            (char) (RandomState.getSeed() ^ 0x75437910)),

                    StringDecoder.decodeSimpleInterned("",
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02ad4),
                            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7)));
        }
    }

    /**
     * unregisterListener with only a listener detaches touchListener from every sensor it was
     * attached to. MotionRecorder's static flags set during registration keep their values.
     */
    public void unregisterSensors()
    {
        sensorManager.unregisterListener(touchListener);

        if ((flagA + TouchDataCollector.tickCount) * TouchDataCollector.tickCount % seedA() != TouchDataCollector.lastCheck)
        {
            TouchDataCollector.tickCount = 91;
            TouchDataCollector.lastCheck = 82;
        }

        if (this.linearAccelCollector != null)
        {
            this.linearAccelCollector.unregisterListener();
        }

        if (this.gyroCollector != null)
        {
            this.gyroCollector.unregisterListener();
        }

        if (activityTracker != null)
        {
            activityTracker.recordPause();
        }

        deviceInfoProvider.stopIfActive();
    }

}
