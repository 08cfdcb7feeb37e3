/*
 * ViewGroup that lays out no children and consumes every touch event it receives. onTouchEvent
 * logs each event. For ACTION_OUTSIDE events only, it also stores the event time in
 * lastTouchDownTimestamp, logs the action, time and pressure, and calls
 * BehaviorTracker.beginSession with the context, the current uptime and the pressure.
 * getLastTouchDownTimestamp logs that stored time and returns it. Log tags and messages are
 * decoded from XOR-masked keys at each call, and the static touch guard fields are shared across
 * instances.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.capture.RandomState;

public class CustomViewGroup extends ViewGroup {
    public static int touchGuardState = 42;
    public static int touchGuardSeed;
    public static int touchGuardBase = 1;
    public static int touchGuardModulus = 2;

    public static int guardSeedThirtyFour() {
        return 34;
    }

    /**
     * Event time of the latest ACTION_OUTSIDE event, on the uptime clock that
     * MotionEvent.getEventTime uses; it is 0 until such an event arrives.
     */
    public long lastTouchDownTimestamp;

    public static final String touchLogTag;

    static {
        int key = SplitMixRandom.nextOutput() ^ 0x1b9e2268;
        touchLogTag = StringDecoder.decodeKeyedInterned("", (char) key, (char) (SeedGenerator.seedValue() ^ 0x9f773428), (char) (SeedGenerator.seedValue() ^ 0x9f77343a));
    }

    public CustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public long getLastTouchDownTimestamp() {
        int key = SplitMixRandom.nextOutput() ^ 0x1b9e22aa;

        Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) key, (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)),
                StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8b), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) + lastTouchDownTimestamp);
        // With the initial values, (42+1)*42=1806 gives remainder 0, which equals touchGuardSeed
        // of 0, so both fields keep their values. After a reset to 34, the check becomes
        // (35*34)%2=0 against 34, so it keeps rewriting 34.
        if ((touchGuardState + touchGuardBase) * touchGuardState % touchGuardModulus != touchGuardSeed) {
            touchGuardState = guardSeedThirtyFour();
            touchGuardSeed = guardSeedThirtyFour();
        }
        return lastTouchDownTimestamp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437949), (char) (XorShiftRandom.seedValue() ^ 0xccf02af5), (char) (SeedGenerator.seedValue() ^ 0x9f773439));
        Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437941), (char) (SeedGenerator.seedValue() ^ 0x9f7734b6), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)),
                new StringBuilder().append(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a7b), (char) (XorShiftRandom.seedValue() ^ 0xccf02a5d), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a)))
                        .append(event).toString());

        // Android reports ACTION_OUTSIDE only for touches outside the view's window, and only when
        // that window has FLAG_WATCH_OUTSIDE_TOUCH set. getAction is compared whole, so no pointer
        // index bits are masked off.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            lastTouchDownTimestamp = event.getEventTime();
            float pressure = event.getPressure();
            if ((guardSeedThirtyFour() + touchGuardBase) * guardSeedThirtyFour() % touchGuardModulus != touchGuardSeed) {
                touchGuardSeed = guardSeedThirtyFour();
            }
            Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a44), (char) (SeedGenerator.seedValue() ^ 0x9f773433)),
                    new StringBuilder().append(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a30), (char) (SeedGenerator.seedValue() ^ 0x9f773433)))
                            .append(event.getAction()).append(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543798c), (char) (RandomState.getSeed() ^ 0x75437912)))
                            .append(event.getEventTime()).append(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773437), (char) (SeedGenerator.seedValue() ^ 0x9f773428), (char) (RandomState.getSeed() ^ 0x75437914)))
                            .append(pressure).toString());
            // beginSession gets SystemClock.uptimeMillis taken at handling time, which can be
            // later than the stored event time, together with the pressure read from the same
            // event.
            BehaviorTracker.beginSession(getContext(), SystemClock.uptimeMillis(), pressure);
        }
        // Returning true consumes every event, including ACTION_DOWN, so this view keeps receiving
        // the rest of each gesture whatever its action.
        return true;
    }
}
