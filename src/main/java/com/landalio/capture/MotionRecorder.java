/*
 * Collects Android motion, magnetic and light sensor readings into running statistics and short
 * buffers, then merges them with per-gesture touch measurements into one JSON summary.
 * onSensorChanged sends each event type to its own buffers, DistributionStats and SampleStatistics
 * fields. Accelerometer events can also pass through onSmoothedAccel and, once two vectors have
 * been blended, through computeMotionDelta. buildSummary reads those shared fields while it
 * measures a list of touch points. flushBuffers replays the bounded buffers into the statistics,
 * and reset replaces the statistics. The static flags isLogging, hasGravity and useRotationSensor
 * are shared by every instance and decide which of these steps run.
 */
package com.landalio.capture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.rl.mobilesdk.Logger;
import com.landalio.rl.mobilesdk.tools.BoundedQueue;
import com.landalio.rl.mobilesdk.tools.CovarianceMatrix;
import com.landalio.rl.mobilesdk.tools.DistributionStats;
import com.landalio.rl.mobilesdk.tools.SampleStatistics;
import com.landalio.rl.mobilesdk.tools.Triple;
import com.landalio.touchsdk.TouchDataCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensor listener whose public fields hold all accumulated state, so any code holding an instance
 * can read or replace the statistics between events and summaries.
 */
public class MotionRecorder implements SensorEventListener {

    // ======================================================================
    // State
    // ======================================================================

    public static boolean isLogging;
    /**
     * Static and shared by all instances; while false, accelerometer and magnetic-field events
     * stop before any vector blending or delta computation.
     */
    public static boolean hasGravity;
    /**
     * Static switch read on each accelerometer event; when true the event is also high-pass
     * filtered by onSmoothedAccel before the hasGravity check.
     */
    public static boolean useRotationSensor;

    /**
     * Raw event timestamp of the last accelerometer event that passed the hasGravity and NaN
     * checks; it starts at 0, so the first dt is the whole event timestamp converted to seconds.
     */
    public long lastTimestamp;
    public final String label = StringDecoder.decodeSimpleInterned("",
            (char) (RandomState.getSeed() ^ 0x754379ff),
            (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8));

    /**
     * Receives rows of [x, y, z, milliseconds] only while isLogging is set, from
     * linear-acceleration events and from flushBuffers; buildSummary attaches it when logging.
     */
    public JSONArray accelSamples = new JSONArray();
    /**
     * Receives rows from gyroscope events, from the accelerometer delta path, from onSmoothedAccel
     * and from flushBuffers, all in the same [x, y, z, milliseconds] layout.
     */
    public JSONArray gyroSamples  = new JSONArray();

    /**
     * Linear-acceleration readings feed these three angular*Stats fields; reset() rebuilds them
     * with the same constructor arguments, so the two places must change together.
     */
    public DistributionStats angularXStats = new DistributionStats(20, -2.0, 2.0);
    public DistributionStats angularYStats = new DistributionStats(20, -2.0, 2.0);
    public DistributionStats angularZStats = new DistributionStats(20, -2.0, 2.0);
    /**
     * Gyroscope readings, accelerometer-derived rotation deltas and onSmoothedAccel output all
     * feed these three accel*Stats fields.
     */
    public DistributionStats accelXStats   = new DistributionStats(20, -10.0, 10.0);
    public DistributionStats accelYStats   = new DistributionStats(20, -10.0, 10.0);
    public DistributionStats accelZStats   = new DistributionStats(20, -10.0, 10.0);

    /**
     * Running statistics for linear-acceleration readings, filled only by addToStat in
     * onSensorChanged; flushBuffers never adds to them.
     */
    public SampleStatistics gyroXDeviation = new SampleStatistics();
    public SampleStatistics gyroYDeviation = new SampleStatistics();
    public SampleStatistics gyroZDeviation = new SampleStatistics();
    /**
     * Running statistics fed by gyroscope readings and by the computeMotionDelta path, but not by
     * onSmoothedAccel.
     */
    public SampleStatistics accelXDeviation = new SampleStatistics();
    public SampleStatistics accelYDeviation = new SampleStatistics();
    public SampleStatistics accelZDeviation = new SampleStatistics();

    /**
     * Stays at -1 until the first light event arrives, so a summary built before then reports -1.
     */
    public float lightLevel = -1f;

    /**
     * Holds linear-acceleration readings paired with millisecond timestamps, bounded to 50 entries
     * by BoundedQueue, for later replay by flushBuffers.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> linearAccelBuffer =
            new BoundedQueue<Pair<Triple<Double, Double, Double>, Long>>(50);
    /**
     * Shared by gyroscope readings and accelerometer-derived deltas, so both kinds of sample
     * compete for the same 50 entries.
     */
    public Queue<Pair<Triple<Double, Double, Double>, Long>> accelBuffer =
            new BoundedQueue<Pair<Triple<Double, Double, Double>, Long>>(50);

    /**
     * Blended from magnetic-field readings and then passed to SensorManager.getRotationMatrix in
     * its geomagnetic-argument position.
     */
    public float[] gravity     = new float[3];
    /**
     * Blended from accelerometer readings and then passed to SensorManager.getRotationMatrix in
     * its gravity-argument position.
     */
    public float[] geomagnetic = new float[3];

    /**
     * Last windowed average produced by computeMotionDelta; it starts at zeros, so the first delta
     * equals the first average.
     */
    public float[] previousSmoothed = {0f, 0f, 0f};
    /**
     * Holds at most 19 earlier axis-angle vectors; with the current vector that gives up to 20
     * terms per average, each divided by 20.
     */
    public Queue<float[]> accelWindow = new LinkedList<float[]>();
    /**
     * Holds at most 19 earlier deltas, used in the same way as accelWindow to smooth the deltas a
     * second time.
     */
    public Queue<float[]> deltaWindow = new LinkedList<float[]>();

    /**
     * Low-pass state kept by onSmoothedAccel across events; only the filtered difference from it
     * is recorded.
     */
    public float[] smoothedAccel = {0f, 0f, 0f};

    /**
     * Set to 0.8 in the constructor.
     */
    public final float smoothingFactor;

    public Context context;
    public ViewGroup rootView;       // fallback view root
    /**
     * When non-null this root is searched before rootView when buildSummary looks up the views
     * under the first and last touch.
     */
    public ViewGroup targetView;     // preferred view root

    public MotionRecorder(Context context, ViewGroup rootView, ViewGroup targetView) {
        smoothingFactor = 0.8F;
        this.context = context;
        this.rootView = rootView;
        this.targetView = targetView;
    }

    // ======================================================================
    // SensorEventListener
    // ======================================================================

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    /**
     * Dispatches on sensor type; event types without a case are ignored. Timestamps are converted
     * from nanoseconds to milliseconds by dividing by 1,000,000.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LINEAR_ACCELERATION: {
                // Each reading is buffered with its millisecond timestamp, so flushBuffers can
                // replay it later; for example 2,500,000,000 ns becomes 2500 ms.
                linearAccelBuffer.add(new Pair<Triple<Double, Double, Double>, Long>(
                        new Triple<Double, Double, Double>(
                                (double) event.values[0],
                                (double) event.values[1],
                                (double) event.values[2]),
                        event.timestamp / 1000000L));

                // addSample and addToStat skip NaN and infinite readings, so one bad reading does
                // not reach these statistics.
                addSample(event.values[0], angularXStats);
                addSample(event.values[1], angularYStats);
                addSample(event.values[2], angularZStats);
                addToStat(event.values[0], gyroXDeviation);
                addToStat(event.values[1], gyroYDeviation);
                addToStat(event.values[2], gyroZDeviation);

                // A JSON row is added only while logging, which keeps the arrays from growing when
                // no raw data is wanted.
                if (isLogging) {
                    JSONArray e = new JSONArray();
                    e.put(new Double(event.values[0]));
                    e.put(new Double(event.values[1]));
                    e.put(new Double(event.values[2]));
                    e.put(new Long(event.timestamp / 1000000L));
                    accelSamples.put(e);
                }
                break;
            }
            // Gyroscope readings follow the same buffer, statistics and logging steps as linear
            // acceleration, but into accelBuffer, the accel*Stats and accel*Deviation fields and
            // gyroSamples.
            case Sensor.TYPE_GYROSCOPE: {
                accelBuffer.add(new Pair<Triple<Double, Double, Double>, Long>(
                        new Triple<Double, Double, Double>(
                                (double) event.values[0],
                                (double) event.values[1],
                                (double) event.values[2]),
                        event.timestamp / 1000000L));

                addSample(event.values[0], accelXStats);
                addSample(event.values[1], accelYStats);
                addSample(event.values[2], accelZStats);
                addToStat(event.values[0], accelXDeviation);
                addToStat(event.values[1], accelYDeviation);
                addToStat(event.values[2], accelZDeviation);

                if (isLogging) {
                    JSONArray e = new JSONArray();
                    e.put(new Double(event.values[0]));
                    e.put(new Double(event.values[1]));
                    e.put(new Double(event.values[2]));
                    e.put(new Long(event.timestamp / 1000000L));
                    gyroSamples.put(e);
                }
                break;
            }
            case Sensor.TYPE_ACCELEROMETER: {
                boolean isRotation = useRotationSensor;
                // There is no break after the filter, so the same event can go on through the
                // hasGravity path below and feed accelXStats twice.
                if (isRotation) {
                    onSmoothedAccel(event);
                }
                // Events are dropped while hasGravity is false or any axis is NaN, so
                // lastTimestamp and the blended vector are updated only by accepted events.
                if (!hasGravity
                        || Float.isNaN(event.values[0])
                        || Float.isNaN(event.values[1])
                        || Float.isNaN(event.values[2])) {
                    break;
                }
                // Passes the new reading, the stored vector and two 0.5 weights to
                // GeometryUtils.blendVectors and keeps the returned array as the new stored
                // vector.
                geomagnetic = GeometryUtils.blendVectors(
                        event.values, geomagnetic,
                        0.5F,
                        0.5F);
                long timestamp = event.timestamp;
                // Nanosecond difference scaled to seconds: events at 2,000,000,000 and
                // 2,020,000,000 ns give dt = 0.02.
                float dt = (timestamp - lastTimestamp) * 1e-09F;
                lastTimestamp = timestamp;
                // When no rotation matrix can be built, the delta comes back as zeros, and those
                // zeros are still buffered and counted below.
                float[] delta = computeMotionDelta(dt);

                // The rotation delta, not the raw accelerometer reading, is what gets buffered and
                // added to the statistics.
                accelBuffer.add(new Pair<Triple<Double, Double, Double>, Long>(
                        new Triple<Double, Double, Double>(
                                (double) delta[0],
                                (double) delta[1],
                                (double) delta[2]),
                        event.timestamp / 1000000L));

                addSample(delta[0], accelXStats);
                addSample(delta[1], accelYStats);
                addSample(delta[2], accelZStats);
                addToStat(delta[0], accelXDeviation);
                addToStat(delta[1], accelYDeviation);
                addToStat(delta[2], accelZDeviation);

                // Logged into gyroSamples, alongside gyroscope rows, with the event time in
                // milliseconds.
                if (isLogging) {
                    JSONArray e = new JSONArray();
                    e.put(new Double(delta[0]));
                    e.put(new Double(delta[1]));
                    e.put(new Double(delta[2]));
                    e.put(new Long(event.timestamp / 1000000L));
                    gyroSamples.put(e);
                }
                break;
            }
            // Magnetic readings pass the same hasGravity and NaN checks before being blended into
            // the gravity field.
            case Sensor.TYPE_MAGNETIC_FIELD: {
                if (!hasGravity
                        || Float.isNaN(event.values[0])
                        || Float.isNaN(event.values[1])
                        || Float.isNaN(event.values[2])) {
                    break;
                }
                gravity = GeometryUtils.blendVectors(
                        event.values, gravity,
                        0.5F,
                        0.5F);
                break;
            }
            // Only the first value of a light event is kept; each new event overwrites the last.
            case Sensor.TYPE_LIGHT: {
                lightLevel = event.values[0];
                break;
            }
        }
    }

    // ======================================================================
    // MOTION SENSING
    // ======================================================================

    /**
     * Builds a JSON summary of a touch gesture together with the motion
     * statistics collected so far.
     *
     * @return the summary, or an empty object when there are fewer than two
     *         points or the summary could not be written
     */
    public JSONObject buildSummary(List<TouchPoint> touchPoints) {
        StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a6f),
                (char) (RandomState.getSeed() ^ 0x75437917));
        // Receives, from the second sampled point onwards, how much the absolute sampled angle
        // changed between consecutive samples.
        DistributionStats directionHist = new DistributionStats(100, 0.0, 1.0);

        // sort by timestamp since touchPoints may arrive out of order
        Collections.sort(touchPoints, new Comparator<TouchPoint>() {
            // Compares explicitly instead of subtracting, so a large gap between two long
            // timestamps cannot overflow into the wrong sign.
            private int compareTimes(TouchPoint a, TouchPoint b) {
                long valA = a.timestamp;
                long valB = b.timestamp;
                return (valA < valB) ? -1 : ((valA > valB) ? 1 : 0);
            }

            @Override
            public int compare(TouchPoint a, TouchPoint b) {
                return compareTimes(a, b);
            }
        });
        // Filled with one object per touch point only while isLogging is set.
        JSONArray touchPointRecords = new JSONArray();

        // A fresh set of distributions is built for each call, so no touch data carries over
        // between summaries, unlike the motion fields.
        DistributionStats touchWidthDist        = new DistributionStats(30, 0.0, 300.0);
        DistributionStats touchHeightDist       = new DistributionStats(30, 0.0, 300.0);
        DistributionStats pressureDist          = new DistributionStats(30, 0.0, 1.0);
        DistributionStats touchAreaDist         = new DistributionStats(30, 0.0, 1.0);
        DistributionStats rotAngleDist          = new DistributionStats(30, 0.0, 360.0);
        DistributionStats segmentLengthDist     = new DistributionStats(30, 0.0, 1000.0);
        DistributionStats speedDist             = new DistributionStats(30, 0.0, 50.0);
        DistributionStats speedXDist            = new DistributionStats(30, 0.0, 50.0);
        DistributionStats speedYDist            = new DistributionStats(30, 0.0, 50.0);
        DistributionStats accelerationDist      = new DistributionStats(30, 0.0, 30.0);
        DistributionStats lateSpeedDist         = new DistributionStats(30, 0.0, 30.0);
        DistributionStats lateSpeedXDist        = new DistributionStats(30, 0.0, 30.0);
        DistributionStats lateSpeedYDist        = new DistributionStats(30, 0.0, 30.0);
        DistributionStats lateAccelerationDist  = new DistributionStats(30, 0.0, 20.0);
        DistributionStats earlySpeedDist        = new DistributionStats(30, 0.0, 30.0);
        DistributionStats earlySpeedXDist       = new DistributionStats(30, 0.0, 30.0);
        DistributionStats earlySpeedYDist       = new DistributionStats(30, 0.0, 30.0);
        DistributionStats earlyAccelerationDist = new DistributionStats(30, 0.0, 20.0);
        DistributionStats intervalDist          = new DistributionStats(30, 0.0, 100.0);
        DistributionStats deviationDist         = new DistributionStats(30, 0.0, 100.0);

        // All point coordinates, sampled or not, are collected for the covariance-based linearity
        // score.
        List<Double> xCoordinates = new ArrayList<Double>();
        List<Double> yCoordinates = new ArrayList<Double>();

        // points from 80 % onwards and up to 20 % are also tracked separately
        long lateStartIndex = touchPoints.size() * 80 / 100;
        long earlyEndIndex = touchPoints.size() * 20 / 100;

        // The caller's list has already been sorted in place by this point, even when an empty
        // object is returned.
        if (touchPoints.size() <= 1) {
            return new JSONObject();
        }

        float startX = touchPoints.get(0).positionX;
        float endX = touchPoints.get(touchPoints.size() - 1).positionX;
        float startY = touchPoints.get(0).positionY;
        float endY = touchPoints.get(touchPoints.size() - 1).positionY;

        // unit vector of the straight line from the first to the last point
        float[] span = {endX - startX, endY - startY};
        // When the first and last points coincide, spanLength is 0 and both direction components
        // become NaN.
        double spanLength = Math.sqrt(span[0] * span[0] + span[1] * span[1]);
        double[] direction = {span[0] / spanLength, span[1] / spanLength};

        float anchorX = -1.0F;
        float anchorY = -1.0F;
        float prevX = -1.0F;
        float prevY = -1.0F;
        // Counts points since the last sampled point; the increment after the branch makes the
        // first sample fall on index 4, then 8, 12 and so on.
        int pointsSinceSample = 0;
        boolean isFirstPoint = true;
        long prevTimestamp = 0L;
        long prevSampleTimestamp = 0L;
        boolean isFirstAngle = true;
        double totalDx = 0.0;
        double totalDy = 0.0;
        double pathLength = 0.0;
        double prevAngle = 0.0;

        // Each point adds to the deviation, pressure, size, coordinate and interval data; only
        // every fourth point adds to the speed, angle and length data.
        for (int i = 0; i < touchPoints.size(); i++) {
            TouchPoint tp = touchPoints.get(i);

            // lateral deviation from the ideal straight line path
            double[] offset = {tp.positionX - startX, tp.positionY - startY};
            // Projects the offset from the start onto the start-to-end direction; the remainder is
            // the perpendicular distance from the straight line. With direction (1, 0) and offset
            // (3, 4), projection 3 leaves a deviation of 4.
            double projection = offset[0] * direction[0] + offset[1] * direction[1];
            double[] projected = {direction[0] * projection, projection * direction[1]};
            double[] perpendicular = {offset[0] - projected[0], offset[1] - projected[1]};
            // The value goes straight to deviationDist, not through addSample, so NaN deviations
            // from a zero-length span are passed on as they are.
            deviationDist.addValue(Math.sqrt(perpendicular[0] * perpendicular[0]
                    + perpendicular[1] * perpendicular[1]));

            // One record per point while logging; a JSONException is logged and only that point's
            // record is skipped.
            if (isLogging) {
                JSONObject record = new JSONObject();
                try {
                    record.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543790f), (char) (RandomState.getSeed() ^ 0x75437917)), (double) tp.positionX);
                    record.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f9), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), (double) tp.positionY);
                    record.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379af), (char) (SeedGenerator.seedValue() ^ 0x9f773439)), tp.pressure);
                    record.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734df), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2206), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), tp.touchMajor);
                    record.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2249), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d0), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)), tp.touchMinor);
                    record.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437936), (char) (RandomState.getSeed() ^ 0x75437910)), tp.size);
                    record.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2f), (char) (RandomState.getSeed() ^ 0x7543791d)), tp.timestamp);
                    touchPointRecords.put(record);
                } catch (JSONException e) {
                    Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a89), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77345a), (char) (RandomState.getSeed() ^ 0x754379f0), (char) (RandomState.getSeed() ^ 0x75437911)), e);
                }
            }

            // The first point only sets the anchor, previous position and time; it contributes no
            // speed or angle values.
            if (isFirstPoint) {
                anchorX = tp.positionX;
                anchorY = tp.positionY;
                prevX = tp.positionX;
                prevY = tp.positionY;
                prevSampleTimestamp = tp.timestamp;
                isFirstPoint = false;
            } else if (pointsSinceSample > 3) {
                // movement is sampled every fourth point
                double angle = GeometryUtils.angleBetween(anchorX, anchorY, tp.positionX, tp.positionY);
                // The first sampled angle only sets prevAngle, because a change needs two angles.
                if (isFirstAngle) {
                    isFirstAngle = false;
                } else {
                    directionHist.addValue(Math.abs(Math.abs(angle) - Math.abs(prevAngle)));
                }

                // Absolute differences make the movement direction-agnostic, so segmentAngle
                // always lies between 0 and pi/2 radians.
                double deltaX = Math.abs(tp.positionX - prevX);
                double deltaY = Math.abs(tp.positionY - prevY);
                double deltaTime = tp.timestamp - prevSampleTimestamp;
                double distance = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0));
                // Computed from the absolute deltas, so a move left and a move right by the same
                // amount give the same angle.
                double segmentAngle = Math.atan2(deltaY, deltaX);
                totalDx += deltaX;
                totalDy += deltaY;

                // Points that share a timestamp skip the speed and acceleration values, but their
                // segment length and angle are still recorded below.
                if (deltaTime != 0.0) {
                    double velocityX = deltaX / deltaTime;
                    double velocityY = deltaY / deltaTime;
                    // Distance over elapsed time; for deltaX 30, deltaY 40 and deltaTime 10 the
                    // distance is 50, velocity 5 and acceleration 50 / 100 = 0.5, in position
                    // units per timestamp unit.
                    double velocity = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0)) / deltaTime;
                    double acceleration = Math.sqrt(Math.pow(deltaX, 2.0) + Math.pow(deltaY, 2.0))
                            / Math.pow(deltaTime, 2.0);

                    speedDist.addValue(velocity);
                    speedXDist.addValue(velocityX);
                    speedYDist.addValue(velocityY);
                    accelerationDist.addValue(acceleration);

                    // A sample can count as both early and late when the list is short, for
                    // example with 3 points where lateStartIndex is 2 and earlyEndIndex is 0.
                    if (i >= lateStartIndex) {
                        lateSpeedDist.addValue(velocity);
                        lateSpeedXDist.addValue(velocityX);
                        lateSpeedYDist.addValue(velocityY);
                        lateAccelerationDist.addValue(acceleration);
                    }
                    if (i <= earlyEndIndex) {
                        earlySpeedDist.addValue(velocity);
                        earlySpeedXDist.addValue(velocityX);
                        earlySpeedYDist.addValue(velocityY);
                        earlyAccelerationDist.addValue(acceleration);
                    }
                }

                // Only sampled segments count toward pathLength, so points after the last sampled
                // index add nothing to it.
                rotAngleDist.addValue(segmentAngle);
                segmentLengthDist.addValue(distance);
                pathLength += distance;

                // The sampled point becomes the new anchor, previous position and time, so the
                // next segment starts here.
                anchorX = tp.positionX;
                anchorY = tp.positionY;
                prevAngle = angle;
                prevX = tp.positionX;
                prevY = tp.positionY;
                prevSampleTimestamp = tp.timestamp;
                pointsSinceSample = 0;
            }
            // Runs for every point, including the first and the one just sampled, so the counter
            // reaches 4 exactly four points after each sample.
            pointsSinceSample++;

            // Touch pressure, size and contact-axis values are recorded for every point, sampled
            // or not.
            pressureDist.addValue(tp.pressure);
            touchAreaDist.addValue(tp.size);
            touchWidthDist.addValue(tp.touchMajor);
            touchHeightDist.addValue(tp.touchMinor);

            xCoordinates.add(new Double(tp.positionX));
            yCoordinates.add(new Double(tp.positionY));
            // Intervals are taken between consecutive points in sorted order, so they are never
            // negative.
            if (i > 0) {
                intervalDist.addLongValue(tp.timestamp - prevTimestamp);
            }
            prevTimestamp = tp.timestamp;
        }

        double linearity;
        try {
            // Linearity compares the two eigenvalues of the coordinate covariance: eigenvalues 9
            // and 1 give (9 - 1) / 9 ≈ 0.89.
            double[] eigenvalues = CovarianceMatrix.eigenvalues(
                    CovarianceMatrix.covarianceMatrix(xCoordinates, yCoordinates));
            linearity = (eigenvalues[0] - eigenvalues[1]) / eigenvalues[0];
        } catch (Exception e) {
            // Any exception from the covariance or eigenvalue step is turned into -1 instead of
            // ending the summary.
            linearity = -1.0;
        }

        TouchPoint first = touchPoints.get(0);
        TouchPoint last = touchPoints.get(touchPoints.size() - 1);
        // Duration and swipeAngle use the sorted first and last points; swipeAngle is atan2 in
        // radians, in the range -pi to pi.
        long duration = last.timestamp - first.timestamp;
        double swipeAngle = Math.atan2(last.positionY - first.positionY, last.positionX - first.positionX);

        try {
            double straightDistance = GeometryUtils.hypot(first.positionX - last.positionX,
                    first.positionY - last.positionY);
            // Sum of the sampled absolute x and y moves divided by the straight distance; a path
            // that goes 30 right and 40 up to a point 50 away gives 70 / 50 = 1.4.
            double pathRatio = (totalDx + totalDy) / straightDistance;

            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734fa), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d0), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), context.getResources().getConfiguration().orientation);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773410), (char) (RandomState.getSeed() ^ 0x75437912)), touchPoints.size());
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773425), (char) (RandomState.getSeed() ^ 0x754379ad), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), duration);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2294), (char) (RandomState.getSeed() ^ 0x754379a2), (char) (RandomState.getSeed() ^ 0x75437912)), GeometryUtils.finiteOr(linearity, -1.0));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a51), (char) (RandomState.getSeed() ^ 0x7543790d), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), swipeAngle);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437911), (char) (SeedGenerator.seedValue() ^ 0x9f77340a), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)), straightDistance);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349c), (char) (SeedGenerator.seedValue() ^ 0x9f7734c3), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), pathLength);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229d), (char) (SeedGenerator.seedValue() ^ 0x9f773433)), directionHist.toJson(4));
            // A zero straight distance makes the ratio non-finite; 1.0 is written in its place.
            if (!Double.isNaN(pathRatio) && !Double.isInfinite(pathRatio)) {
                obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d2), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), pathRatio);
            } else {
                obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437901), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a2), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), 1.0);
            }
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ab9), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), first.positionX);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c1), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), first.positionY);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379cd), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97)), first.timestamp);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2208), (char) (RandomState.getSeed() ^ 0x7543791c)), last.positionX);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ea), (char) (RandomState.getSeed() ^ 0x75437903), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)), last.positionY);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2254), (char) (RandomState.getSeed() ^ 0x75437905), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)), last.timestamp);
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22de), (char) (RandomState.getSeed() ^ 0x75437943), (char) (RandomState.getSeed() ^ 0x75437916)),
                    SwipeDirection.get(GeometryUtils.angleBetween(first.positionX, first.positionY,
                            last.positionX, last.positionY)));

            // targetView is preferred; rootView is used only when targetView is null.
            ViewGroup searchRoot = targetView != null ? targetView : rootView;

            // With both roots null, the summary simply has no start-view or end-view entries.
            if (searchRoot != null) {
                // view under the first touch point
                View startView = TouchDataCollector.findTouchedView(searchRoot, (int) first.positionX, (int) first.positionY);
                // Coordinates are truncated to int before the lookup, and a point over no view
                // adds no entries.
                if (startView != null) {
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734cb), (char) (SeedGenerator.seedValue() ^ 0x9f773439)), startView.toString());
                    int[] location = new int[2];
                    // getLocationOnScreen fills the array with the view's x and y on screen, which
                    // are written next to its size.
                    startView.getLocationOnScreen(location);
                    obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543791f), (char) (RandomState.getSeed() ^ 0x75437972), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), location[0]);
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c9), (char) (RandomState.getSeed() ^ 0x75437912)), location[1]);
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379ba), (char) (SeedGenerator.seedValue() ^ 0x9f773438)), startView.getWidth());
                    obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379b8), (char) (XorShiftRandom.seedValue() ^ 0xccf02a8a), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), startView.getHeight());
                }

                // view under the last touch point
                View endView = TouchDataCollector.findTouchedView(searchRoot, (int) last.positionX, (int) last.positionY);
                if (endView != null) {
                    obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773483), (char) (XorShiftRandom.seedValue() ^ 0xccf02a79), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)), endView.toString());
                    int[] location = new int[2];
                    endView.getLocationOnScreen(location);
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a1f), (char) (RandomState.getSeed() ^ 0x75437912)), location[0]);
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773480), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)), location[1]);
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e228c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)), endView.getWidth());
                    obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b), (char) (SeedGenerator.seedValue() ^ 0x9f773432)), endView.getHeight());
                }
            }

            // Each distribution is written through toJson with the integer argument shown next to
            // it.
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d7), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), deviationDist.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2225), (char) (SeedGenerator.seedValue() ^ 0x9f773438)), intervalDist.toJson(1));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437999), (char) (RandomState.getSeed() ^ 0x7543791c)), rotAngleDist.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a5f), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)), segmentLengthDist.toJson(5));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773423), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2213), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), accelerationDist.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a97), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)), lateAccelerationDist.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a44), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), earlyAccelerationDist.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773400), (char) (RandomState.getSeed() ^ 0x75437914)), speedDist.toJson(2));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379e9), (char) (RandomState.getSeed() ^ 0x75437941), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)), speedXDist.toJson(2));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543797b), (char) (SeedGenerator.seedValue() ^ 0x9f7734bf), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), speedYDist.toJson(2));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a86), (char) (RandomState.getSeed() ^ 0x75437910)), lateSpeedDist.toJson(2));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379d3), (char) (SeedGenerator.seedValue() ^ 0x9f773432)), lateSpeedXDist.toJson(2));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734f9), (char) (XorShiftRandom.seedValue() ^ 0xccf02a18), (char) (RandomState.getSeed() ^ 0x75437916)), lateSpeedYDist.toJson(2));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437905), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2283), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), earlySpeedDist.toJson(2));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2267), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)), earlySpeedXDist.toJson(2));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2252), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)), earlySpeedYDist.toJson(2));
            // The motion statistics written here are the instance fields built up by
            // onSensorChanged and flushBuffers; they are not cleared after a summary, so only
            // reset() starts them again.
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2264), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98)), angularXStats.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773433), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), angularYStats.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543797c), (char) (RandomState.getSeed() ^ 0x7543791c)), angularZStats.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a6c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)), accelXStats.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773412), (char) (XorShiftRandom.seedValue() ^ 0xccf02a97)), accelYStats.toJson(5));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x7543794b), (char) (SeedGenerator.seedValue() ^ 0x9f7734da), (char) (SeedGenerator.seedValue() ^ 0x9f77343f)), accelZStats.toJson(5));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2244), (char) (XorShiftRandom.seedValue() ^ 0xccf02acb), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), gyroXDeviation.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379fb), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)), gyroYDeviation.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379ec), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)), gyroZDeviation.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437970), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba)), accelXDeviation.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aa7), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bf)), accelYDeviation.toJson(5));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437921), (char) (RandomState.getSeed() ^ 0x754379e2), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)), accelZDeviation.toJson(5));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2236), (char) (RandomState.getSeed() ^ 0x75437912)), pressureDist.toJson(3));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a56), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2287), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)), touchAreaDist.toJson(3));
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437991), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6)), touchWidthDist.toJson(2));
            obj.put(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2b), (char) (RandomState.getSeed() ^ 0x754379e4), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)), touchHeightDist.toJson(2));
            // Written as -1 when no light reading has arrived yet.
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8a), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)), (double) lightLevel);

            // Without logging, the summary holds only the computed values and no raw point or
            // sensor rows.
            if (!isLogging) {
                return obj;
            }

            // The touch-point records and the two sample arrays are added only in logging mode.
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77345b), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)), touchPointRecords);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a30), (char) (SeedGenerator.seedValue() ^ 0x9f773433)), accelSamples);
            obj.put(StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ca), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)), gyroSamples);
            return obj;
        } catch (JSONException e) {
            // A JSONException while building the object is logged, and the method falls through to
            // return an empty object.
            Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d8), (char) (RandomState.getSeed() ^ 0x754379be), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)), StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543796f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)), e);
        }

        // Reached only after a JSONException; callers get an empty object, the same as with fewer
        // than two points.
        return new JSONObject();
    }

    /**
     * High-pass filters an accelerometer event and records the filtered values.
     */
    public final void onSmoothedAccel(SensorEvent event) {
        // A new delta array is made for each event; only smoothedAccel carries state between
        // calls.
        float[] delta = new float[3];
        // Low-pass step with weights 0.8 and about 0.2: from 0 with a reading of 10, the smoothed
        // value becomes 2.
        smoothedAccel[0] = smoothedAccel[0] * 0.8F
                         + event.values[0] * 0.19999999F;
        // Subtracting the smoothed value keeps the high-frequency part: 10 - 2 = 8 is recorded for
        // that axis.
        delta[0] = event.values[0] - smoothedAccel[0];
        // The filtered values go only to the accel*Stats fields; the accel*Deviation fields and
        // accelBuffer are not updated here.
        addSample(delta[0], accelXStats);
        smoothedAccel[1] = smoothedAccel[1] * 0.8F
                         + event.values[1] * 0.19999999F;
        delta[1] = event.values[1] - smoothedAccel[1];
        addSample(delta[1], accelYStats);
        smoothedAccel[2] = smoothedAccel[2] * 0.8F
                         + 0.19999999F * event.values[2];
        delta[2] = event.values[2] - smoothedAccel[2];
        addSample(delta[2], accelZStats);

        // Logged rows go into gyroSamples with a millisecond timestamp, like the other rotation
        // deltas.
        if (isLogging) {
            JSONArray e = new JSONArray();
            e.put(new Double(delta[0]));
            e.put(new Double(delta[1]));
            e.put(new Double(delta[2]));
            e.put(new Long(event.timestamp / 1000000L));
            gyroSamples.put(e);
        }
    }

    /**
     * Derives a smoothed rotation delta from the current sensor readings.
     *
     * <p>Maintains a rolling window for smoothing, computes moving average,
     * and returns smoothed delta (current - previous smoothed).</p>
     *
     * @param dt elapsed time in seconds since last sample
     * @return smoothed motion delta array [dx, dy, dz]
     */
    public final float[] computeMotionDelta(float dt) {
        // Stays all zeros when no rotation matrix can be built, and in that case neither window
        // nor previousSmoothed changes.
        float[] currentSmoothed = new float[] { 0f, 0f, 0f };
        float[] R = new float[9];

        // The accelerometer-fed geomagnetic field is passed as the gravity argument and the
        // magnetometer-fed gravity field as the geomagnetic argument; a false result skips all the
        // smoothing below.
        if (SensorManager.getRotationMatrix(R, null, geomagnetic, gravity)) {
            // Convert matrix to quaternion
            float[] q = GeometryUtils.matrixToQuaternion(R);

            // Convert quaternion to axis-angle
            float[] axisAngle = GeometryUtils.quaternionToAxisAngle(q, dt);

            // The current vector is divided by 20 before the window is summed, so the average
            // always divides by 20 even while the window is still filling.
            float[] raw = new float[] {
                    (axisAngle[0] / 20.0F),
                    (axisAngle[1] / 20.0F),
                    (axisAngle[2] / 20.0F) };

            // Maintain window for smoothing
            Iterator<float[]> accelIterator = accelWindow.iterator();
            // Adds each stored vector divided by 20; with 19 stored vectors this is the plain mean
            // of 20, while with an empty window the result is the current value divided by 20.
            while (accelIterator.hasNext()) {
                float[] sample = accelIterator.next();
                raw[0] += (sample[0] / 20.0F);
                raw[1] += (sample[1] / 20.0F);
                raw[2] += (sample[2] / 20.0F);
            }

            // Add current sample to window
            accelWindow.add(axisAngle);
            // (int) 20.0F - 1 is 19, so after each add the oldest vector is dropped once the
            // window holds more than 19.
            if (accelWindow.size() > (int) 20.0F - 1) {
                accelWindow.remove();
            }

            // Compute smoothed delta: difference of smoothed vs previous smoothed
            float[] delta = new float[] {
                (raw[0] - previousSmoothed[0]),
                (raw[1] - previousSmoothed[1]),
                (raw[2] - previousSmoothed[2]) };

            // Update previous smoothed
            previousSmoothed = raw;

            // Smooth the delta
            currentSmoothed = new float[] {
                (delta[0] / 20.0F),
                (delta[1] / 20.0F),
                (delta[2] / 20.0F)
            };

            // Maintain delta window for smoothing
            for (float[] deltaSample : deltaWindow) {
                // Second pass uses the same divide-by-20 sum over the delta window, smoothing the
                // change between averages.
                currentSmoothed[0] += (deltaSample[0] / 20.0F);
                currentSmoothed[1] += (deltaSample[1] / 20.0F);
                currentSmoothed[2] += (deltaSample[2] / 20.0F);
            }

            // Add current delta to window
            deltaWindow.add(delta);
            // Same 19-entry limit as accelWindow, so both windows fill and drop entries in step.
            if (deltaWindow.size() > (int) 20.0F - 1) {
                deltaWindow.remove();
            }
        }

        // The result feeds accelBuffer and the accel*Stats and accel*Deviation fields in
        // onSensorChanged.
        return currentSmoothed;
    }

    /**
     * Replays the buffered sensor samples into the distribution statistics.
     */
    public void flushBuffers() {
        // In logging mode both arrays are replaced before the replay, so rows logged earlier are
        // no longer in these fields and only the buffered rows are kept.
        if (isLogging) {
            accelSamples = new JSONArray();
            gyroSamples  = new JSONArray();
        }

        // The buffers are not emptied, so a second call replays the same samples into the
        // statistics again.
        for (Pair<Triple<Double, Double, Double>, Long> sample : linearAccelBuffer) {
            Triple<Double, Double, Double> v = sample.first;
            Long ts = sample.second;
            // Replayed through addSample only, so the SampleStatistics fields receive nothing from
            // this method.
            addSample(v.first,  angularXStats);
            addSample(v.second, angularYStats);
            addSample(v.third,  angularZStats);
            if (isLogging) {
                JSONArray e = new JSONArray();
                e.put(v.first);
                e.put(v.second);
                e.put(v.third);
                e.put(ts);
                accelSamples.put(e);
            }
        }

        // accelBuffer holds gyroscope and accelerometer-derived samples together, and all of them
        // are replayed into the accel*Stats fields.
        for (Pair<Triple<Double, Double, Double>, Long> sample : accelBuffer) {
            Triple<Double, Double, Double> v = sample.first;
            Long ts = sample.second;
            addSample(v.first,  accelXStats);
            addSample(v.second, accelYStats);
            addSample(v.third,  accelZStats);
            if (isLogging) {
                JSONArray e = new JSONArray();
                e.put(v.first);
                e.put(v.second);
                e.put(v.third);
                e.put(ts);
                gyroSamples.put(e);
            }
        }
    }

    /**
     * Recreates all motion statistics.
     */
    public void reset() {
        // Only the statistics are replaced; buffers, smoothing windows, logged arrays and
        // lightLevel keep their contents.
        angularXStats = new DistributionStats(20, -2.0, 2.0);
        angularYStats = new DistributionStats(20, -2.0, 2.0);
        angularZStats = new DistributionStats(20, -2.0, 2.0);
        accelXStats   = new DistributionStats(20, -10.0, 10.0);
        accelYStats   = new DistributionStats(20, -10.0, 10.0);
        accelZStats   = new DistributionStats(20, -10.0, 10.0);
        gyroXDeviation = new SampleStatistics();
        gyroYDeviation = new SampleStatistics();
        gyroZDeviation = new SampleStatistics();
        accelXDeviation = new SampleStatistics();
        accelYDeviation = new SampleStatistics();
        accelZDeviation = new SampleStatistics();
    }

    /**
     * Helper to add a sample into a {@link DistributionStats},
     * skipping NaN and Infinity values.
     */
    public final void addSample(double value, DistributionStats d) {
        // Only finite values reach the distribution; NaN and both infinities are dropped without
        // notice.
        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
            d.addValue(value);
        }
    }

    /**
     * Helper to add a sample into a {@link SampleStatistics},
     * skipping NaN and Infinity values.
     */
    public final void addToStat(double value, SampleStatistics f) {
        // Same finite-only rule as addSample, checked in two steps: NaN first, then infinity.
        if (!Double.isNaN(value)) {
            if (!Double.isInfinite(value)) {
                f.addValue(value);
            }
        }
    }
}
