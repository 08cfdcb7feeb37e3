/*
 * A View that either passes touch events on to a wrapped child or, when it has none, watches for
 * outside touches. With a child, onTouchEvent logs the event and forwards it through the child's
 * dispatchTouchEvent. Without one, it logs the action, and for ACTION_OUTSIDE it logs the event
 * time and pressure and starts a BehaviorTracker session with the current uptime and that
 * pressure. In either case, if nothing has handled the event yet, the base View's onTouchEvent
 * receives it and its result is returned.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

public class TouchTrackingView extends View{
    /**
     * May be null, which selects the outside-touch branch in onTouchEvent instead of forwarding.
     */
    public final View wrappedView;

    public static final String LOG_TAG = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aff), (char) (RandomState.getSeed() ^ 0x75437914));

    public TouchTrackingView(Context c, View child) {
        super(c);
        wrappedView = child;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437978), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be));
        Logger.logDebug(
                StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ae6), (char) (RandomState.getSeed() ^ 0x7543791d)),
                StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77345d), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)) + event);
        // Stays false unless the child handles the event, so in the childless branch the fallback
        // below always decides the result.
        boolean touchRes = false;
        if (wrappedView != null) {
            touchRes = wrappedView.dispatchTouchEvent(event);
        } else {
            int action = event.getAction();
            Logger.logDebug(
                    StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x75437950), (char) (SeedGenerator.seedValue() ^ 0x9f773455), (char) (RandomState.getSeed() ^ 0x75437912)),
                    StringDecoder.decodeKeyedInterned("",
                            (char) (RandomState.getSeed() ^ 0x754379bb), (char) (RandomState.getSeed() ^ 0x7543794c), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + action);
            // 4 is MotionEvent.ACTION_OUTSIDE
            if (action == 4) {
                // Pressure is read once and reused for both log lines and the session start, so
                // all three see the same value.
                float pressure = event.getPressure();
                if ((flagOne + delayValue) * delayValue % flagTwo != viewCounter) {
                    delayValue = constEleven();
                    viewCounter = 65;
                }
                Logger.logDebug(
                        StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773419), (char) (SeedGenerator.seedValue() ^ 0x9f77343a)),
                        StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379b5), (char) (XorShiftRandom.seedValue() ^ 0xccf02a96)) + event.getEventTime()
                                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a26), (char) (0x1b9e22be ^ SplitMixRandom.nextOutput())) + pressure);
                Logger.logDebug(
                        StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734d9), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)),
                        StringDecoder.decodeKeyedInterned("",
                                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b4),
                                (char) (RandomState.getSeed() ^ 0x7543794d),
                                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9a))
                                + pressure);
                // SystemClock.uptimeMillis counts from boot excluding deep sleep, the same time
                // base as MotionEvent.getEventTime logged above, so the session start and the
                // event time can be compared directly.
                BehaviorTracker.beginSession(this.getContext(), SystemClock.uptimeMillis(), pressure);

            }
        }
        // Runs both when the child declined the event and in the childless branch, giving the base
        // View's default handling a chance to claim it.
        if (!touchRes) {
            touchRes = super.onTouchEvent(event);
        }
        return touchRes;
    }

    public static int viewCounter;

    public static int delayValue = 94;

    public static int flagOne = 1;

    public static int flagTwo = 2;

    public static int constEleven(){
        return 11;
    }

    static {
        // Allocating an array of size -1 throws NegativeArraySizeException, so the catch runs and
        // delayValue becomes 11 when the class is loaded.
        int num = -1;
        try {
            int[] array = new int[num];
        } catch (Exception e) {
            delayValue = constEleven();
        }
    }
}
