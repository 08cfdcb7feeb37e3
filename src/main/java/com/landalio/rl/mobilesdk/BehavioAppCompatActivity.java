/*
 * Abstract activity base that ties Android lifecycle callbacks to a session tracker and serves as
 * that tracker's SessionListener, so subclasses must supply the listener methods. Order matters on
 * each callback. onCreate calls super, disables autofill and then registers this activity as the
 * tracker's listener. onResume and onRestart call super before the tracker, while onPause, onStop
 * and onDestroy notify the tracker before calling super. Log lines on resume, restart and stop
 * include this activity's toString. The static guard fields are shared across all instances.
 */
package com.landalio.rl.mobilesdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.tools.AutofillHelper;

/**
 * This type offers a specific {@link AppCompatActivity} implementation for the SDK.
 */
@Deprecated
public abstract class BehavioAppCompatActivity extends AppCompatActivity implements SessionListener {

    public static int guardCounter = 3;
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardExpected;

    static {
        // Initial values: (3 + 1) * 3 = 12, and 12 % 2 = 0 matches the default guardExpected of 0,
        // so the block does nothing. This runs before logTag is decoded.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 58;
            guardExpected = guardValueSixty();
        }
    }

    public static final String logTag = StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379f5), (char) (RandomState.getSeed() ^ 0x7543792c), (char) (RandomState.getSeed() ^ 0x75437917));

    public static int guardValueSixty() {
        return 0x3c;
    }

    public static int guardValueTwo() {
        return 2;
    }

    public static int guardValueOne() {
        return 1;
    }

    /**
     * Created with this activity as soon as the instance is constructed, but it gets its listener
     * only in onCreate.
     */
    public final SessionLifecycle tracker = new SessionLifecycleHandler(this);

    @Override
    public void onResume() {

        // The decoded string is discarded; only the decoder call itself takes place.
        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2222), (char) (RandomState.getSeed() ^ 0x75437916));
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSixty();
            guardExpected = 56;
        }
        Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543794f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a86), (char) (0xccf02a9f ^ XorShiftRandom.seedValue())) + this);
        // The framework resume completes before the tracker is told about it.
        super.onResume();
        tracker.onResume();
    }

    @Override
    public void onPause() {
        // The tracker is told about the pause before the framework pause runs.
        tracker.onPause();
        int x = 3;
        // each division fails at once and leaves its loop
        try {
            while (true) {
                x /= 0;
            }
        } catch (Exception e) {
            guardCounter = 40;
        }

        int y = 3;

        try {
            while (true) {
                y /= 0;
            }
        } catch (Exception e) {
            // Both loops end through their catch blocks, so guardCounter is left at 99 after every
            // pause.
            guardCounter = 99;
        }

        super.onPause();
    }

    @Override
    public void onRestart() {
        try {
            try {
                StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543793d), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9));
                if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = guardValueSixty();
                    guardExpected = 0x57;
                }

            } catch (Exception e) {
                throw e;
            }

            try {
                Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aff), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e222f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)), StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77340e), (char) (RandomState.getSeed() ^ 0x754379eb), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)) + this);

            } catch (Exception e) {
                throw e;
            }

            // The tracker is cleared only after the framework restart succeeds; an exception from
            // super skips the clear and propagates.
            super.onRestart();
            tracker.clear();
        } catch (Exception e) {
            throw e;
        }

    }

    @Override
    public void onStop() {
        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2289), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6));
        Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543794a), (char) (RandomState.getSeed() ^ 0x75437911)), StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02abb), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b8)) + this);
        // The tracker stops before super.onStop.
        tracker.onStop();

        // While guardModulus is 2 the left side is 0, so this branch cannot run.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = 71;
            guardExpected = guardValueSixty();
        }

        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSixty();
            guardExpected = 31;
        }

        try {
            super.onCreate(savedInstanceState);

            // Autofill is disabled only after super.onCreate has set up the activity.
            AutofillHelper.disableAutofill(this);
        } catch (Exception e) {
            throw e;
        }


        try {
            // This must follow super.onCreate. A subclass that overrides onCreate without calling
            // super leaves the tracker with no listener.
            tracker.setListener(this);
        } catch (Exception e) {
            throw e;
        }


    }

    @Override
    public void onDestroy() {

        // guardValueOne and guardValueTwo return 1 and 2, so this is the same check as in the
        // other callbacks.
        if ((guardCounter + guardValueOne()) * guardCounter % guardValueTwo() != guardExpected) {
            guardCounter = guardValueSixty();
            guardExpected = guardValueSixty();
        }

        try {
            // The tracker is torn down before the activity, so it still sees a live activity.
            tracker.onDestroy();
        } catch (Exception e) {
            throw e;
        }


        try {
            super.onDestroy();
        } catch (Exception e) {
            throw e;
        }


    }
}
