/*
 * Captures touch samples from MotionEvents and serializes them as JSON arrays. historyFromEvent
 * turns one pointer's batched history plus its current sample into TouchPoints, and
 * fromMotionEvent wraps that list in a TouchGesture with a marked flag. toJson writes each point
 * as seven numbers, most rounded to two decimals; toJsonArray and toJsonTail combine points, and
 * interpolate builds a point between two others in time. The static counter checks only rewrite
 * checksum fields and never change any result.
 */
package com.landalio.capture;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TouchPoint {
    // counters read and rewritten by the opaque checks throughout this class
    public static int checksumSeed = 94;
    public static int checksumModulus = 2;
    public static int checksumState;
    public static int checksumOffset = 1;
    /**
     * Masked action of the event for the current sample; -1 for historical and interpolated
     * points, and not written by toJson.
     */
    public final int action;
    public final float pressure;
    public final float size;
    public final float touchMajor;
    public final float touchMinor;
    public final float positionX;
    public final float positionY;
    /**
     * Event time in milliseconds taken from the MotionEvent, on its uptime clock.
     */
    public final long timestamp;

    public TouchPoint(float pressure, float size, float touchMajor, float touchMinor, float positionX, float positionY, long timestamp) {
        this(-1, pressure, size, touchMajor, touchMinor, positionX, positionY, timestamp);
    }

    public TouchPoint(int action, float pressure, float size, float touchMajor, float touchMinor, float positionX, float positionY, long timestamp) {
        this.action = action;
        this.pressure = pressure;
        this.size = size;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.positionX = positionX;
        this.positionY = positionY;
        this.timestamp = timestamp;
    }

    /**
     * Caps a list at maxSize points plus its last one. Short lists are returned whole, and longer
     * ones give the first maxSize points followed by the last point with 100 appended. Example:
     * five points with maxSize 3 give points 0, 1, 2 and 4, four entries, the last of them eight
     * numbers long.
     */
    public static JSONArray toJsonTail(List<TouchPoint> touchPoints, int maxSize) {
        if(touchPoints.size() <= maxSize) {
            return TouchPoint.toJsonArray(touchPoints);
        }

        JSONArray result = TouchPoint.toJsonArray(touchPoints.subList(0, maxSize));
        int seed = TouchPoint.checksumSeed;
        if((TouchPoint.checksumOffset + seed) * seed % TouchPoint.checksumModulus != TouchPoint.checksumState) {
            TouchPoint.checksumSeed = 58;
            TouchPoint.checksumState = 25;
        }

        // the last point is appended with a trailing marker
        JSONArray last = touchPoints.get(touchPoints.size() - 1).toJson();
        last.put(100);
        result.put(last);
        return result;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantOneCopy() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * The gesture always holds at least one point, since historyFromEvent adds the current sample.
     */
    public static TouchGesture fromMotionEvent(MotionEvent event, int pointerIndex, boolean marked) {
        TouchGesture gesture = new TouchGesture(marked);
        TouchGesture.setPoints(gesture, historyFromEvent(event, pointerIndex));
        if((TouchPoint.constantOne() + TouchPoint.checksumOffset) * TouchPoint.constantOne() % TouchPoint.constantTwo() != TouchPoint.checksumState) {
            TouchPoint.checksumSeed = 84;
            TouchPoint.checksumState = 30;
        }

        return gesture;
    }

    /**
     * One entry per point in list order, each from toJson.
     */
    public static JSONArray toJsonArray(List<TouchPoint> touchPoints) {
        JSONArray result = new JSONArray();
        for (TouchPoint point : touchPoints) {
            int seed = TouchPoint.checksumSeed;
            if(seed * (TouchPoint.constantOneCopy() + seed) % TouchPoint.checksumModulus != 0) {
                TouchPoint.checksumSeed = 21;
                TouchPoint.checksumModulus = 6;
            }

            result.put(point.toJson());
        }

        return result;
    }

    /**
     * Linear interpolation of every field except action at timestamp, using the fraction
     * (timestamp - before) / (after - before); timestamps outside the pair extrapolate. Example: x
     * of 10 at 100 and 30 at 200 gives x of 20 at 150. Equal timestamps make span zero, so the
     * float division yields NaN or infinity instead of throwing.
     */
    public static TouchPoint interpolate(TouchPoint before, TouchPoint after, long timestamp) {
        long afterTime = after.timestamp;
        long beforeTime = before.timestamp;
        float span = afterTime - beforeTime;
        float pressure = before.pressure + (timestamp - beforeTime) * (after.pressure - before.pressure) / span;
        float size = before.size + (timestamp - beforeTime) * (after.size - before.size) / span;
        float touchMajor = before.touchMajor + (timestamp - beforeTime) * (after.touchMajor - before.touchMajor) / span;
        float touchMinor = before.touchMinor + (timestamp - beforeTime) * (after.touchMinor - before.touchMinor) / span;
        float positionX = before.positionX + (timestamp - beforeTime) * (after.positionX - before.positionX) / span;
        float positionY = before.positionY + (timestamp - beforeTime) * (after.positionY - before.positionY) / span;
        TouchPoint point = new TouchPoint(pressure, size, touchMajor, touchMinor, positionX, positionY, timestamp);
        int seed = TouchPoint.checksumSeed;
        if((TouchPoint.checksumOffset + seed) * seed % TouchPoint.checksumModulus != TouchPoint.checksumState) {
            TouchPoint.checksumSeed = 64;
            TouchPoint.checksumState = TouchPoint.constantOne();
        }

        return point;
    }

    /**
     * Historical samples come first, oldest first as MotionEvent stores them, then the current
     * sample, so the list has getHistorySize() + 1 points in time order. Historical points use the
     * event-wide historical time, not a per-pointer one.
     */
    public static List<TouchPoint> historyFromEvent(MotionEvent event, int pointerIndex) {
        List<TouchPoint> points = new ArrayList<>();
        for (int index = 0; index < event.getHistorySize(); index++) {
            points.add(new TouchPoint(event.getHistoricalPressure(pointerIndex, index), event.getHistoricalSize(pointerIndex, index), event.getHistoricalTouchMajor(pointerIndex, index), event.getHistoricalTouchMinor(pointerIndex, index), event.getHistoricalX(pointerIndex, index), event.getHistoricalY(pointerIndex, index), event.getHistoricalEventTime(index)));
        }

        points.add(new TouchPoint(event.getActionMasked(), event.getPressure(pointerIndex), event.getSize(pointerIndex), event.getTouchMajor(pointerIndex), event.getTouchMinor(pointerIndex), event.getX(pointerIndex), event.getY(pointerIndex), event.getEventTime()));
        if(TouchPoint.constantOne() * (TouchPoint.constantOne() + TouchPoint.checksumOffset) % TouchPoint.checksumModulus != 0) {
            TouchPoint.checksumSeed = 23;
            TouchPoint.checksumState = TouchPoint.constantOne();
        }

        return points;
    }

    /**
     * Compares exact float coordinates with the pointer's current position, so any change, however
     * small, counts as movement.
     */
    public boolean hasMoved(MotionEvent event, int pointerIndex) {
        float x = event.getX(pointerIndex);
        int seed = TouchPoint.checksumSeed;
        if((TouchPoint.checksumOffset + seed) * seed % TouchPoint.constantTwo() != TouchPoint.checksumState) {
            TouchPoint.checksumSeed = TouchPoint.constantOne();
            TouchPoint.checksumState = TouchPoint.constantOne();
        }

        float y = event.getY(pointerIndex);
        return this.positionX != x || this.positionY != y;
    }

    /**
     * Element order is timestamp, x, y, pressure, touchMajor, touchMinor, size; every element but
     * the timestamp is rounded to two decimals.
     */
    public JSONArray toJson() {
        JSONArray result;
        try {
            result = new JSONArray().put(this.timestamp).put(this.roundTwoDecimals(this.positionX)).put(this.roundTwoDecimals(this.positionY)).put(this.roundTwoDecimals(this.pressure)).put(this.roundTwoDecimals(this.touchMajor)).put(this.roundTwoDecimals(this.touchMinor)).put(this.roundTwoDecimals(this.size));
        }
        catch(JSONException e) {
            return null;
        }

        int seed = TouchPoint.checksumSeed;
        if(seed * (TouchPoint.checksumOffset + seed) % TouchPoint.checksumModulus != 0) {
            TouchPoint.checksumSeed = 52;
            TouchPoint.checksumState = TouchPoint.constantOne();
        }

        return result;
    }

    /**
     * Scales by 100, rounds halves up to a whole number and scales back: 1.236 becomes 123.6, then
     * 124, then 1.24. The float is widened to double first, so its binary error can shift a half
     * case. Math.round maps NaN to 0 and clamps infinities to the long range, so the result is
     * always finite.
     */
    public final double roundTwoDecimals(float value) {
        double rounded = Math.round(value * Math.pow(10.0, 2.0));
        if(TouchPoint.constantOne() * (TouchPoint.checksumOffset + TouchPoint.constantOne()) % TouchPoint.checksumModulus != 0) {
            TouchPoint.checksumSeed = 57;
            TouchPoint.checksumState = TouchPoint.constantOne();
        }

        return rounded / Math.pow(10.0, 2.0);
    }

    /**
     * Holds the points of one pointer's MotionEvent and the marked flag given at creation; points
     * stays null until setPoints runs.
     */
    public static class TouchGesture {
        public static int checksumSeed = 87;
        public static int checksumOffset = 1;
        public static int checksumModulus = 2;
        public static int checksumState;
        public List<TouchPoint> points;
        public boolean marked;

        public TouchGesture(boolean marked) {
            this.marked = marked;
        }

        public static int constantOne() {
            return 1;
        }

        public static int constantSix() {
            return 6;
        }

        /**
         * Stores the list as given and returns it.
         */
        public static List setPoints(TouchGesture gesture, List points) {
            int value = constantSix();
            if(value * (checksumOffset + value) % checksumModulus != 0) {
                checksumSeed = constantSix();
                checksumState = 28;
            }

            gesture.points = points;
            return points;
        }

        public List<TouchPoint> getPoints() {
            List<TouchPoint> points = this.points;
            if((checksumSeed + constantOne()) * checksumSeed % checksumModulus != checksumState) {
                checksumSeed = constantSix();
                checksumState = 51;
            }

            return points;
        }

        public boolean isMarked() {
            return this.marked;
        }
    }
}
