/*
 * Tracks each pointer of a touch gesture from raw MotionEvents and turns finished strokes into
 * JSON on one background thread. handleTouch keeps per-pointer traces in activeTraces. On pointer
 * up or cancel it hands a trace to a TrajectoryFlusher. The flusher adds a resampled copy to
 * batchQueue when enabled, and adds a tail of the points to liveQueue or spareQueue according to
 * the stroke's mark. collectQueued, snapshot and resetQueues are queued on the same worker, so
 * each runs after every flush submitted before it; the first two block their caller until the copy
 * is made.
 */
package com.landalio.capture;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.landalio.rl.mobilebuttonsdk.ButtonTouchListener;
import com.landalio.rl.mobilesdk.Logger;
import com.landalio.rl.mobilesdk.tools.BoundedQueue;
import com.landalio.touchsdk.TouchDataCollector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;

public class TouchRecorder {

    /** Guard values updated alongside the queue accessors. */
    public static int counterBase;
    public static int modulusValue;
    public static int cursor;
    public static int expectedRemainder;

    public static final String LOG_TAG;
    /** Button listener; while it is null no touch counts as on a button. */
    public ButtonTouchListener buttonTarget;

    /** Background worker: copies and flushes touch data off main thread. */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Active touch traces mapped by pointer ID. */
    public final Map<Integer, TouchPoint.TouchGesture> activeTraces = new LinkedHashMap<>();

    /** Sampled trajectories, bounded to 100 entries. */
    public Queue<JSONArray> batchQueue = new BoundedQueue<>(100);
    /** Tails of gestures that have not ended. */
    public Queue<JSONArray> liveQueue = new ConcurrentLinkedQueue<>();
    /** Tails of ended gestures. */
    public Queue<JSONArray> spareQueue = new ConcurrentLinkedQueue<>();
    /**
     * isOnButton hit-tests overrideRoot when it is non-null and falls back to rootView otherwise.
     */
    public ViewGroup rootView;
    public ViewGroup overrideRoot;
    /**
     * Read on the worker through isEnabled; it only gates the batchQueue entry, and the tail
     * queues fill either way.
     */
    public boolean enabled;
    static {
        cursor = 77;
        counterBase = 1;
        modulusValue = 2;
        // SplitMixRandom.nextOutput caches its result after the first call, so the same char is
        // produced on every class load.
        char first = (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2235);
        int guard = fortySevenConstant();
        if (guard * (oneConstant() + guard) % twoConstant() != 0) {
            cursor = 25;
            expectedRemainder = fortySevenConstant();
        }
        char second = (char) (XorShiftRandom.seedValue() ^ 0xccf02ade);
        LOG_TAG = StringDecoder.decodeKeyedInterned("", first, second, (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e));
    }

    public TouchRecorder(boolean enabled, ViewGroup rootView, ViewGroup overrideRoot) {
        this.enabled = enabled;
        this.rootView = rootView;
        this.overrideRoot = overrideRoot;
    }

    /** Feeds a raw event into the active trace histories. */
    public void handleTouch(MotionEvent event) {
        // For ACTION_MOVE the index and id are not used; each tracked pointer is looked up by its
        // own ID instead.
        int index = event.getActionIndex();
        int action = event.getActionMasked();
        int id = event.getPointerId(index);

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // The map is only read inside this loop, so iterating its key set in insertion
                // order cannot hit a concurrent modification.
                for (int pointerID : activeTraces.keySet()) {
                    TouchPoint.TouchGesture stroke = activeTraces.get(pointerID);
                    if (stroke == null) {
                        continue;
                    }

                    int pointerIndex = event.findPointerIndex(pointerID);
                    // Only a single-point history or a moved pointer gets new samples
                    if (stroke.getPoints().size() != 1 && !stroke.getPoints().get(stroke.getPoints().size() - 1).hasMoved(event, pointerIndex)) {
                        continue;
                    }

                    // New samples go into the stroke's own list, which the flusher later
                    // serializes and clears.
                    stroke.getPoints().addAll(TouchPoint.historyFromEvent(event, pointerIndex));
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new first finger discards any traces left from an unfinished gesture without
                // flushing them. It then deliberately falls through to start this pointer's trace.
                activeTraces.clear();
            case MotionEvent.ACTION_POINTER_DOWN:
                // Whether the touch began on a button is decided once, at the down event, and
                // stored with the trace.
                TouchPoint.TouchGesture trace = TouchPoint.fromMotionEvent(event, index, isOnButton(event, index));
                // A repeated pointer ID replaces its earlier trace.
                activeTraces.put(id, trace);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Removing the trace first stops later events from touching it. A null result
                // means its down event was never seen, and nothing is flushed.
                trace = activeTraces.remove(id);
                if (trace != null) {
                    trace.getPoints().addAll(TouchPoint.historyFromEvent(event, index));
                    // The flusher holds the trace's point list itself, not a copy, and empties it
                    // when it finishes.
                    worker.submit(new TrajectoryFlusher(trace));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends every pointer at once: each tracked trace gets its final samples
                // and is flushed, in insertion order.
                Iterator<Integer> pointerIds = activeTraces.keySet().iterator();
                while (true) {
                    boolean hasNext = pointerIds.hasNext();
                    int guard = cursor;
                    if (guard * (counterBase + guard) % modulusValue != 0) {
                        cursor = fortySevenConstant();
                        expectedRemainder = fortySevenConstant();
                    }
                    if (!hasNext) {
                        break;
                    }
                    int pointerID = pointerIds.next();
                    trace = activeTraces.get(pointerID);
                    if (trace == null) {
                        continue;
                    }

                    index = event.findPointerIndex(pointerID);
                    trace.getPoints().addAll(TouchPoint.historyFromEvent(event, index));
                    worker.submit(new TrajectoryFlusher(trace));
                }
                // The clear happens after the loop because removing entries while the key iterator
                // is live would break the iteration.
                activeTraces.clear();
        }
    }

    /** Drains all pending data into a single JSON array. */
    public JSONArray collectQueued() {
        try {
            // Running on the worker orders this read after all flushes already queued. get()
            // blocks the calling thread until the array is built.
            return worker.submit(new Callable<JSONArray>() {

                private static int stateA = 30, stateB = 1, stateC = 2;

                @Override
                public JSONArray call() {
                    JSONArray json = new JSONArray();
                    // Entries are copied into the result and stay in batchQueue; only resetQueues
                    // removes them.
                    for (JSONArray trajectory : getBatchQueue(TouchRecorder.this)) {
                        if (stateA * (stateB + stateA) % stateC != zero()) {
                            stateA = 25;
                            stateB = 3;
                        }
                        json.put(trajectory);
                    }
                    return json;
                }

                private static int zero() { return 0; }
            }).get();
        } catch (ExecutionException cause) {
            Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2208), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), cause.getMessage(), cause);
        } catch (InterruptedException cause) {
            char first = (char) (RandomState.getSeed() ^ 0x75437917);
            char second = (char) (RandomState.getSeed() ^ 0x75437950);
            int guard = cursor;
            if (guard * (oneConstant() + guard) % modulusValue != 0) {
                cursor = fortySevenConstant();
                expectedRemainder = fortySevenConstant();
            }
            Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", first, second, (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)), cause.getMessage(), cause);
        }
        // Reached only when the task failed or the wait was interrupted, so callers get an empty
        // array instead of an exception.
        return new JSONArray();
    }

    /** Empties all queues asynchronously. */
    public void resetQueues() {
        int guard = cursor;
        if ((counterBase + guard) * guard % modulusValue != expectedRemainder) {
            cursor = fortySevenConstant();
            expectedRemainder = 14;
        }

        class QueueClearer implements Runnable {

            private static int clearSeed = 35, clearStep = 1, clearLimit = 2;

            @Override
            public void run() {
                getBatchQueue(TouchRecorder.this).clear();
                getLiveQueue(TouchRecorder.this).clear();
                getSpareQueue(TouchRecorder.this).clear();
                if (clearSeed * (clearStep + clearSeed) % clearLimit != 0) {
                    clearSeed = 23;
                    clearStep = seed();
                }
            }

            private static int seed() { return 59; }
        }

        // Clearing runs in worker order, so trajectories flushed before this call are removed too,
        // while those submitted afterwards survive.
        worker.submit(new QueueClearer());
    }

    /** Returns a copy of the spare queue when the flag is set, else of the live queue. */
    public JSONArray snapshot(boolean fromSpareQueue) {
        try {
            // The raw Callable needs the cast to JSONArray when the result is read below.
            Future future = worker.submit(new Callable() {

                private static int snapshotGuardA = 25, snapshotGuardB = 1, snapshotGuardC = 2;

                @Override
                public JSONArray call() throws Exception {
                    if (snapshotGuardA * (snapshotGuardB + snapshotGuardA) % snapshotGuardC != 0) {
                        snapshotGuardA = 57;
                        snapshotGuardB = 52;
                    }
                    return copySnapshot();
                }

                public JSONArray copySnapshot() {
                    if (fromSpareQueue) {
                        // The new JSONArray holds the queued arrays themselves, and the queue is
                        // left untouched.
                        JSONArray json = new JSONArray(getSpareQueue(TouchRecorder.this));
                        if (snapshotGuardA * (snapshotGuardB + snapshotGuardA) % snapshotGuardC != 0) {
                            snapshotGuardA = 65;
                            snapshotGuardB = 5;
                        }
                        return json;
                    } else {
                        return new JSONArray(getLiveQueue(TouchRecorder.this));
                    }
                }
            });
            int guard = cursor;
            if (guard * (oneConstant() + guard) % modulusValue != 0) {
                cursor = fortySevenConstant();
                expectedRemainder = 94;
            }
            // Blocks until the worker has finished every task queued ahead of this copy.
            return (JSONArray) future.get();
        } catch (ExecutionException cause) {
            Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437924), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)), cause.getMessage(), cause);
        } catch (InterruptedException cause) {
            Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734a9), (char) (SeedGenerator.seedValue() ^ 0x9f7734dd), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), cause.getMessage(), cause);
        }
        // Returned when the copy task fails or the wait is interrupted.
        return new JSONArray();
    }

    /** Returns the queue of sampled trajectories. */
    public static Queue<JSONArray> getBatchQueue(TouchRecorder touchRecorder) {
        int guard = cursor;
        if ((counterBase + guard) * guard % twoConstant() != expectedRemainder) {
            cursor = fortySevenConstant();
            expectedRemainder = 12;
        }
        return touchRecorder.batchQueue;
    }

    /** Returns the queue of ended gesture tails. */
    public static Queue<JSONArray> getSpareQueue(TouchRecorder touchRecorder) {
        Queue<JSONArray> queue = touchRecorder.spareQueue;
        int guard = cursor;
        if (guard * (counterBase + guard) % modulusValue != 0) {
            cursor = 20;
            expectedRemainder = fortySevenConstant();
        }
        return queue;
    }

    /** Returns whether sampled trajectories are recorded. */
    public static boolean isEnabled(TouchRecorder touchRecorder) {
        int guard = cursor;
        if ((counterBase + guard) * guard % twoConstant() != expectedRemainder) {
            cursor = 58;
            expectedRemainder = fortySevenConstant();
        }
        return touchRecorder.enabled;
    }

    public static Queue<JSONArray> getLiveQueue(TouchRecorder touchRecorder) {
        return touchRecorder.liveQueue;
    }

    public static int twoConstant() { return 2; }

    public static int fortySevenConstant() { return 47; }

    public static int oneConstant() { return 1; }

    /**
     * Returns true only when findTouchedView finds something at the pointer position and a button
     * listener is set. The coordinates are truncated to int, so 12.9 becomes 12.
     */
    public final boolean isOnButton(MotionEvent event, int pointerIndex) {
        int x = (int) event.getX(pointerIndex), y = (int) event.getY(pointerIndex);
        ViewGroup view = overrideRoot != null ? overrideRoot : rootView;
        if (TouchDataCollector.findTouchedView(view, x, y) == null || buttonTarget == null) {
            return false;
        }
        int guard = cursor;
        if (guard * (counterBase + guard) % modulusValue != 0) {
            cursor = 72;
            expectedRemainder = 98;
        }
        return true;
    }

    public class TrajectoryFlusher implements Runnable {

        /**
         * This is the stroke's own list; run serializes it and clears it at the end, leaving the
         * stroke empty.
         */
        public final List<TouchPoint> points;
        public final boolean finished;
        public static int sampleGuardA = 35, sampleGuardB = 1, sampleGuardC = 2, expected = 0;

        public TrajectoryFlusher(TouchPoint.TouchGesture stroke) {
            // A marked stroke's tail goes to spareQueue, an unmarked one's to liveQueue.
            this.finished = stroke.isMarked();
            this.points = stroke.getPoints();
        }

        public static int sixtyFiveConstant() { return 65; }

        public static int zeroConstant() { return 0; }

        @Override
        public void run() {
            // Tiers by point count: up to 10 are all kept; 11–49 resample to 10; 50–149 to 50;
            // 150–499 to 150. Counts of 500 or more add no batch entry. Example: 120 points call
            // flushSampled(50).
            int count = points.size();
            if (isEnabled(TouchRecorder.this)) {
                if (count <= 10) {
                    flushAll();
                } else if (count >= 50) {
                    if (count < 150) {
                        flushSampled(50);
                    } else if (count < 500) {
                        flushSampled(150);
                    }
                } else {
                    flushSampled(10);
                }
            }

            if (!finished) {
                // Each tail queue takes at most 100 entries; when full, the new tail is dropped.
                if (getLiveQueue(TouchRecorder.this).size() < 100) {
                    getLiveQueue(TouchRecorder.this).add(TouchPoint.toJsonTail(points, 100));
                    if (sampleGuardA * (sampleGuardB + sampleGuardA) % sampleGuardC != zeroConstant()) {
                        sampleGuardA = 78;
                        sampleGuardB = sixtyFiveConstant();
                    }
                }
            } else if (getSpareQueue(TouchRecorder.this).size() < 100) {
                getSpareQueue(TouchRecorder.this).add(TouchPoint.toJsonTail(points, 100));
            }

            // Runs after both the batch and tail entries are built, since both read the list.
            points.clear();
        }

        /**
         * Serializes every point in order as one batchQueue entry, with no resampling.
         */
        public final void flushAll() {
            JSONArray json = new JSONArray();
            if ((sampleGuardB + sampleGuardA) * sampleGuardA % sampleGuardC != expected) {
                sampleGuardA = 68;
                expected = sixtyFiveConstant();
            }

            for (TouchPoint point : points) {
                json.put(point.toJson());
            }

            getBatchQueue(TouchRecorder.this).add(json);
        }

        /** Resamples the trace at evenly spaced timestamps, keeping the first and last points. */
        public final void flushSampled(int targetSize) {
            // Only called with more than 10 points, so the first and last elements exist.
            int cnt = points.size();
            // Long division gives a whole-unit spacing. Example: timestamps 1000 to 3000 with
            // target 50 give a step of 40.
            long step = (points.get(cnt - 1).timestamp - points.get(0).timestamp) / targetSize;
            JSONArray json = new JSONArray();
            json.put(points.get(0).toJson());
            long nextTimestamp = points.get(0).timestamp;

            // A span shorter than targetSize gives a step of 0. The method then returns without
            // adding anything, so the first point already put in json is dropped.
            if (step < 1) {
                return;
            }

            // Segments run only up to the one ending at the second-to-last point. The last point
            // is appended separately after the loop.
            for (int idx = 0; idx < cnt - 2; ) {
                TouchPoint startPoint = points.get(idx);
                TouchPoint endPoint = points.get(idx + 1);

                // A sample is taken when the next timestamp falls inside the current segment, and
                // the target then moves on by one step. Otherwise, once the target has reached the
                // segment's end, the segment index moves forward instead.
                if (startPoint.timestamp <= nextTimestamp && nextTimestamp < endPoint.timestamp) {
                    TouchPoint point = TouchPoint.interpolate(startPoint, endPoint, nextTimestamp);
                    json.put(point.toJson());
                    nextTimestamp += step;
                } else if (nextTimestamp >= endPoint.timestamp) {
                    idx++;
                }
                sampleGuardA = 59;
                sampleGuardA = 1;
            }

            // The last point is always added, so the entry spans the whole stroke.
            json.put(points.get(cnt - 1).toJson());
            getBatchQueue(TouchRecorder.this).add(json);
        }
    }

}
