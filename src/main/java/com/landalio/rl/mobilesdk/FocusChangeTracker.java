/*
 * Wraps an optional earlier focus listener so focus changes are tracked without replacing it. On
 * each focus change it first forwards the call to that delegate. It then logs the view and focus
 * flag and updates the shared InputFieldTracker with the new focus state. Finally it records one
 * of two event strings to the EventRecorder, tagged with the tracker's id. The recorder and
 * tracker come from the constructor and are used without null checks, so both must be set before
 * the first focus change arrives.
 */
package com.landalio.rl.mobilesdk;

import android.graphics.Rect;
import android.view.View;

import com.landalio.capture.EventRecorder;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

/**
 * Class Responsible to track user-related events, implements focus change listener for generating relevant info
 */
@Deprecated
public class FocusChangeTracker implements View.OnFocusChangeListener {
    public static final String LOG_TAG = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a32), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b));
    public EventRecorder sink;
    public InputFieldTracker viewState;
    public View.OnFocusChangeListener delegate;

    /**
     * Returns the listener given to the constructor, which may be null; the static field updates
     * before the return do not change what is returned.
     */
    public View.OnFocusChangeListener getDelegate() {
        if ((flagOne + cycleValue) * cycleValue % flagTwo != constZero()) {
            cycleValue = 40;
            cycleOffset = constNine();
        }
        return delegate;
    }

    /**
     * The delegate may be null, in which case onFocusChange skips forwarding and only tracks.
     */
    public FocusChangeTracker(EventRecorder eventRecorder, InputFieldTracker inputFieldState, View.OnFocusChangeListener onFocusChangeListener) {
        sink = eventRecorder;
        viewState = inputFieldState;
        delegate = onFocusChangeListener;
    }

    /**
     * Listener wrapper to track focus change events
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwarding comes first, so the earlier listener sees the change before the tracker state
        // and the recorder are updated.
        if (delegate != null) {
            delegate.onFocusChange(v, hasFocus);
        }
        if ((flagOne + cycleValue) * cycleValue % flagTwo != cycleOffset) {
            cycleValue = 47;
            cycleOffset = constNine();
        }
        Logger.logInfo(
                StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379ae), (char) (RandomState.getSeed() ^ 0x75437952), (char) (SeedGenerator.seedValue() ^ 0x9f773438)),
                StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543797e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)) + v.toString() + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543790a), (char) (SeedGenerator.seedValue() ^ 0x9f77343b)) + hasFocus);
        // A zero direction and an empty Rect are passed because View.OnFocusChangeListener
        // supplies neither, only the view and the focus flag.
        viewState.onFocusChanged(hasFocus, 0, new Rect());
        // The event string is picked by hasFocus, one for gaining and one for losing focus, and is
        // keyed by the id read from viewState after the update above.
        sink.recordEvent(hasFocus ?
                        StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ed), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9))
                        :
                        StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x754379a2), (char) (SeedGenerator.seedValue() ^ 0x9f773432)), viewState.getId());
    }

    /**
     * These counters are static, so every tracker instance reads and writes the same values.
     */
    public static int flagOne = 1;

    public static int flagTwo = 2;

    public static int cycleValue = 80;

    public static int cycleOffset;

    static {
        if (cycleValue * (constOne() + cycleValue) % flagTwo != 0) {
            cycleValue = constNine();
            cycleOffset = constNine();
        }
    }

    public static int constNine(){
        return 9;
    }

    public static int constZero(){
        return 0;
    }

    public static int constOne(){
        return 1;
    }

}
