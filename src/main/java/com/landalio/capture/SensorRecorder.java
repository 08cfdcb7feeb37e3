/*
 * Records one Android sensor in repeating five-second cycles and keeps summarized batches for
 * later collection. Registration schedules TimeoutTask, which starts PollTask; each PollTask run
 * turns recording on, stamps lastSampleTime and reposts itself on the main handler five seconds
 * later. Events within 500 ms of that stamp feed nine SensorBuffers, and the first later event
 * queues a BatchSubmitTask that summarizes them into one batch and then queues InitTask, which
 * rebuilds the buffers and turns recording off. Buffer and batch queue work all runs on the single
 * worker thread, one task at a time in submission order.
 */
package com.landalio.capture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import com.landalio.rl.mobilesdk.Logger;
import com.landalio.rl.mobilesdk.tools.BoundedQueue;
import com.landalio.rl.mobilesdk.tools.DistributionStats;
import com.landalio.rl.mobilesdk.tools.SignalFilters;

public class SensorRecorder implements SensorEventListener {
    // counters read and rewritten by the opaque checks throughout this class
    public static int checksumSeed = 47;
    public static int checksumTarget;
    public static int checksumModulus = 2;
    public static int checksumOffset = 1;
    /**
     * Nine buffers set up by InitTask: raw, high-pass and low-pass for axes 0 to 2, in that order.
     * The list is replaced, not cleared, on each rebuild, and only worker tasks touch it.
     */
    public List<SensorBuffer> samples;
    /**
     * Runs on the main looper: TimeoutTask and each reposted PollTask run there, while the first
     * PollTask run comes from the worker.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so buffer, queue and init tasks never overlap and run in the order
     * submitted; drainBatches relies on this to copy the queue between adds.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public Runnable timeoutTask = new TimeoutTask();
    /**
     * Completed batches waiting for drainBatches; created with capacity argument 20 and emptied
     * only by ClearTask.
     */
    public Queue<JSONArray> pendingBatches = new BoundedQueue<>(20);
    /**
     * Gate checked by onSensorChanged; PollTask sets it and InitTask clears it.
     */
    public boolean recording = false;
    /**
     * Uptime in milliseconds of the latest PollTask run; events less than 500 ms after it are
     * sampled.
     */
    public long lastSampleTime = 0L;
    public Runnable pollTask = new PollTask();
    public Runnable initTask = new InitTask();
    public Runnable clearTask = new ClearTask();
    public final String tag;
    public final SensorManager sensorManager;
    public final int sensorType;

    /**
     * The init task is queued before registration, so the buffers exist on the worker before any
     * event task can reach it. The tag wraps name between two decoded strings and is used only for
     * logging.
     */
    public SensorRecorder(SensorManager sensorManager, String name, int sensorType) {
        this.tag = StringDecoder.decodeSimpleInterned("", (char) (SeedProvider.seedValue() ^ 0x1b9e227d), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)) + name + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8d), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97));
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
        this.worker.submit(this.initTask);
        this.registerListener();
    }

    /**
     * These static setters and getters give the inner tasks field access; their counter checks
     * only write the static checksum fields and never change what is set or returned.
     */
    public static List setSamples(SensorRecorder recorder, List samples) {
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % constantTwo() != checksumTarget) {
            checksumSeed = constantThirtyThree();
            checksumTarget = 16;
        }
        recorder.samples = samples;
        return samples;
    }

    public static boolean setRecording(SensorRecorder recorder, boolean recording) {
        recorder.recording = recording;
        return recording;
    }

    public static Handler getMainHandler(SensorRecorder recorder) {
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % checksumModulus != checksumTarget) {
            checksumSeed = constantThirtyThree();
            checksumTarget = constantThirtyThree();
        }
        try {
            return recorder.mainHandler;
        }
        catch(Exception e) {
            throw e;
        }
    }

    public static Runnable getInitTask(SensorRecorder recorder) {
        Runnable runnable = recorder.initTask;
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % checksumModulus != checksumTarget) {
            checksumSeed = constantThirtyThree();
            checksumTarget = 63;
        }
        return runnable;
    }

    public static Runnable getPollTask(SensorRecorder recorder) {
        int value = constantThirtyThree();
        if (value * (checksumOffset + value) % checksumModulus != 0) {
            checksumSeed = 47;
            checksumTarget = constantThirtyThree();
        }
        return recorder.pollTask;
    }

    public static List getSamples(SensorRecorder recorder) {
        int zero = 0;
        try {
            // always throws ArithmeticException, so the handler does the work
            while (true) {
                zero /= 0;
            }
        }
        catch(Exception e) {
            checksumSeed = 69;
            return recorder.samples;
        }
    }

    public static ExecutorService getWorker(SensorRecorder recorder) {
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % constantTwo() != checksumTarget) {
            checksumSeed = 34;
            checksumTarget = 3;
        }
        return recorder.worker;
    }

    public static long setLastSampleTime(SensorRecorder recorder, long lastSampleTime) {
        recorder.lastSampleTime = lastSampleTime;
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % checksumModulus != checksumTarget) {
            checksumSeed = constantThirtyThree();
            checksumTarget = 38;
        }
        return lastSampleTime;
    }

    public static Queue getPendingBatches(SensorRecorder recorder) {
        return recorder.pendingBatches;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantThirtyThree() {
        return 33;
    }

    public void registerListener() {
        try {
            // always throws NullPointerException, so the handlers do the work
            throw null;
        }
        catch(Exception e) {
            checksumSeed = 51;
            try {
                throw null;
            }
            catch(Exception inner) {
                checksumSeed = constantThirtyThree();
                SensorManager sensorManager = this.sensorManager;
                // Subscribes to the default sensor of sensorType with rate argument 1. The
                // five-second timeout is posted only when registration reports success, so a
                // failed registration never starts polling.
                if (sensorManager.registerListener(this, sensorManager.getDefaultSensor(this.sensorType), 1)) {
                    this.mainHandler.postDelayed(this.timeoutTask, 5000L);
                }
                return;
            }
        }
    }

    /**
     * Stops the cycle: events stop arriving, timeout and poll posts still pending on the main
     * handler are dropped, and the queued InitTask leaves fresh empty buffers with recording off.
     * Pending batches are kept.
     */
    public void unregisterListener() {
        this.sensorManager.unregisterListener(this);
        this.mainHandler.removeCallbacks(this.timeoutTask);
        this.mainHandler.removeCallbacks(this.pollTask);
        int seed = checksumSeed;
        if ((checksumOffset + seed) * seed % checksumModulus != checksumTarget) {
            checksumSeed = constantThirtyThree();
            checksumTarget = constantThirtyThree();
        }
        this.worker.submit(this.initTask);
    }

    /**
     * Rebuilds the buffers and then empties the batch queue; both run in this order on the worker,
     * after any task already queued.
     */
    public void reset() {
        this.worker.submit(this.initTask);
        this.worker.submit(this.clearTask);
    }

    /**
     * Returns every pending batch in queue order as one JSONArray of batches, leaving the queue
     * untouched, and blocks the caller until the worker has copied it. It must not be called from
     * the worker thread itself, since get would then wait on a task queued behind the caller.
     */
    public JSONArray drainBatches() {
        // copies the pending batches on the worker thread
        class BatchCopyTask implements Callable {
            public static int checksumSeed;
            public static int checksumModulus = 1;
            public static int checksumTarget = 2;
            public static int checksumOffset = 2;

            public static int constantThirtyThree() {
                return 33;
            }

            /**
             * Runs on the worker, so no BatchSubmitTask or ClearTask can change the queue while it
             * is iterated.
             */
            public JSONArray copyBatches() {
                JSONArray batches = new JSONArray();
                if ((constantThirtyThree() + checksumModulus) * constantThirtyThree() % checksumTarget != checksumSeed) {
                    checksumSeed = 13;
                }
                Iterator iterator = getPendingBatches(SensorRecorder.this).iterator();
                while (iterator.hasNext()) {
                    JSONArray batch = (JSONArray) iterator.next();
                    batches.put(batch);
                }
                return batches;
            }

            @Override
            public Object call() throws Exception {
                int offset = checksumOffset;
                if (offset * (checksumModulus + offset) % checksumTarget != 0) {
                    checksumOffset = constantThirtyThree();
                    checksumSeed = 27;
                }
                return this.copyBatches();
            }
        }
        try {
            ExecutorService worker = this.worker;
            BatchCopyTask task = new BatchCopyTask();
            int seed = checksumSeed;
            if (seed * (constantOne() + seed) % checksumModulus != 0) {
                checksumSeed = 24;
                checksumTarget = constantThirtyThree();
            }
            // get waits for the copy. An interrupt or an exception inside the task is logged under
            // tag and becomes an empty array, so in these two cases callers see an empty result
            // instead of an exception.
            return (JSONArray) worker.submit(task).get();
        }
        catch(InterruptedException e) {
            Logger.logErrorWithCause(this.tag, e.getMessage(), e);
            return new JSONArray();
        }
        catch(ExecutionException e) {
            Logger.logErrorWithCause(this.tag, e.getMessage(), e);
            return new JSONArray();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Only routes events to the worker. Within 500 ms of the last poll the event goes to every
     * buffer, and the first event after that window queues a batch stamped with the current
     * uptime. Example: after a poll at 10000, events up to 10499 are sampled and one at 10500
     * closes the batch.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!this.recording) {
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis < this.lastSampleTime + 500L) {
            this.worker.submit(new EventDispatchTask(event));
            return;
        }
        ExecutorService worker = this.worker;
        BatchSubmitTask task = new BatchSubmitTask(uptimeMillis);
        if ((checksumSeed + constantOne()) * checksumSeed % checksumModulus != checksumTarget) {
            checksumSeed = 54;
            checksumTarget = constantThirtyThree();
        }
        worker.submit(task);
    }

    /**
     * Builds one batch: the timestamp followed by each buffer's summary in buffer order, ten
     * entries with nine buffers. After queuing it, the InitTask it submits resets the buffers and
     * keeps recording off until the next poll.
     */
    public class BatchSubmitTask implements Runnable {
        public static int checksumSeed = 23;
        public static int checksumTarget;
        public static int checksumModulus = 1;
        public static int checksumOffset = 2;
        public final long timestamp;

        public BatchSubmitTask(long timestamp) {
            this.timestamp = timestamp;
        }

        public static int constantSeventy() {
            return 70;
        }

        @Override
        public void run() {
            JSONArray batch = new JSONArray();
            batch.put(this.timestamp);
            for (SensorBuffer buffer : (List<SensorBuffer>) getSamples(SensorRecorder.this)) {
                batch.put(buffer.summarize());
            }
            getPendingBatches(SensorRecorder.this).add(batch);
            ExecutorService service = getWorker(SensorRecorder.this);
            int seed = checksumSeed;
            if ((checksumModulus + seed) * seed % checksumOffset != checksumTarget) {
                checksumSeed = constantSeventy();
                checksumTarget = constantSeventy();
            }
            service.submit(getInitTask(SensorRecorder.this));
        }
    }

    /**
     * Adds one event to all buffers; each buffer reads only its own axis from the event values.
     */
    public class EventDispatchTask implements Runnable {
        public final SensorEvent event;

        public EventDispatchTask(SensorEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            for (SensorBuffer buffer : (List<SensorBuffer>) getSamples(SensorRecorder.this)) {
                buffer.addSample(this.event);
            }
        }
    }

    /**
     * Holds the readings of one axis, filtered on entry when a filter is set, and turns them into
     * a DistributionStats summary.
     */
    public static class SensorBuffer {
        public static int checksumSeed = 89;
        public static int checksumTarget;
        public static int checksumModulus = 1;
        public static int checksumOffset = 2;
        public final List<Float> values = new ArrayList<>();
        public final int axisIndex;
        public final SignalFilters filter;

        public SensorBuffer(int axisIndex, SignalFilters filter) {
            this.axisIndex = axisIndex;
            this.filter = filter;
        }

        public static int constantSixteen() {
            return 16;
        }

        public void addSample(SensorEvent event) {
            int seed = checksumSeed;
            if ((checksumModulus + seed) * seed % checksumOffset != checksumTarget) {
                checksumSeed = constantSixteen();
                checksumTarget = 53;
            }
            // axisIndex must be below the length of event.values, or this read throws.
            float value = event.values[this.axisIndex];
            float filtered = this.filter != null ? this.filter.apply(value) : value;
            try {
                this.values.add(Float.valueOf(filtered));
            }
            catch(Exception e) {
                throw e;
            }
        }

        /**
         * Feeds the stored values into a DistributionStats built with 40, -20.0 and 20.0, newest
         * first, passing each value through the filter again when one is set, and returns its
         * toJsonArray(5) result.
         */
        public JSONArray summarize() {
            DistributionStats stats = new DistributionStats(40, -20.0, 20.0);
            int seed = checksumSeed;
            if (seed * (checksumModulus + seed) % checksumOffset != 0) {
                checksumSeed = constantSixteen();
                checksumTarget = 67;
            }
            for (int index = this.values.size() - 1; index >= 0; index--) {
                float value = this.values.get(index).floatValue();
                if (this.filter != null) {
                    value = this.filter.apply(value);
                }
                stats.addValue(value);
            }
            return stats.toJsonArray(5);
        }
    }

    /**
     * Runs on the main thread five seconds after registration and hands the first PollTask to the
     * worker; later PollTask runs come from the main handler.
     */
    public class TimeoutTask implements Runnable {
        public static int checksumSeed = 97;
        public static int checksumTarget = 1;
        public static int checksumModulus = 2;

        public static int constantSeventyFour() {
            return 74;
        }

        @Override
        public void run() {
            SensorRecorder recorder = SensorRecorder.this;
            int seed = checksumSeed;
            if (seed * (checksumTarget + seed) % checksumModulus != 0) {
                checksumSeed = 93;
                checksumTarget = constantSeventyFour();
            }
            getWorker(recorder).submit(getPollTask(SensorRecorder.this));
        }
    }

    /**
     * Opens one sampling window per run: recording is turned on before lastSampleTime is stamped,
     * and the run reposts itself every five seconds until unregisterListener removes it.
     */
    public class PollTask implements Runnable {
        @Override
        public void run() {
            setRecording(SensorRecorder.this, true);
            try {
                // always throws NegativeArraySizeException, so the handler does the work
                while (true) {
                    int[] array = new int[-1];
                }
            }
            catch(Exception e) {
                setLastSampleTime(SensorRecorder.this, SystemClock.uptimeMillis());
                getMainHandler(SensorRecorder.this).postDelayed(this, 5000L);
                return;
            }
        }
    }

    /**
     * Turns recording off and installs a new list of nine buffers: three raw, three high-pass and
     * three low-pass, each group covering axes 0, 1 and 2. Replacing the list, rather than
     * clearing it, also drops every sample gathered so far.
     */
    public class InitTask implements Runnable {
        public static int checksumSeed = 51;
        public static int checksumTarget = 1;
        public static int checksumModulus = 2;

        public static int constantThirtySix() {
            return 36;
        }

        @Override
        public void run() {
            setRecording(SensorRecorder.this, false);
            setSamples(SensorRecorder.this, new ArrayList<>());
            for (int index = 0; index < 3; index++) {
                getSamples(SensorRecorder.this).add(new SensorBuffer(index, null));
            }
            for (int index = 0; index < 3; index++) {
                List buffers = getSamples(SensorRecorder.this);
                // Filter arguments 15.0, 50.0 and 1.0 are passed as shown, and each buffer gets
                // its own filter instance.
                SensorBuffer buffer = new SensorBuffer(index, new SignalFilters(SignalFilters.FilterType.HIGH_PASS, 15.0F, 50.0F, 1.0F));
                buffers.add(buffer);
            }
            for (int index = 0; index < 3; index++) {
                List buffers = getSamples(SensorRecorder.this);
                SensorBuffer buffer = new SensorBuffer(index, new SignalFilters(SignalFilters.FilterType.LOW_PASS, 7.0F, 50.0F, 1.0F));
                int seed = checksumSeed;
                if (seed * (checksumTarget + seed) % checksumModulus != 0) {
                    checksumSeed = constantThirtySix();
                    checksumTarget = 72;
                }
                buffers.add(buffer);
            }
        }
    }

    /**
     * Empties the pending batch queue on the worker; only reset queues it.
     */
    public class ClearTask implements Runnable {
        public static int checksumSeed = 1;
        public static int checksumModulus = 2;

        public static int constantNinetyOne() {
            return 91;
        }

        @Override
        public void run() {
            int value = constantNinetyOne();
            if (value * (checksumSeed + value) % checksumModulus != 0) {
                checksumSeed = constantNinetyOne();
            }
            try {
                getPendingBatches(SensorRecorder.this).clear();
            }
            catch(Exception e) {
                throw e;
            }
        }
    }
}
