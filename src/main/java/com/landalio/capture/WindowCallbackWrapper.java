/*
 * Sits between an Android window and its original Window.Callback, forwarding each callback method
 * to the wrapped callback and returning its result unchanged. Touch events go first to the touch
 * sink when one is set. Focus changes are logged with the window name, reported to the field
 * watcher and then forwarded. The guard-field checks in the methods only reassign static guard
 * fields; no forwarded argument or return value reads them.
 */
package com.landalio.capture;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.rl.mobilesdk.FieldWatcher;
import com.landalio.rl.mobilesdk.Logger;
import com.landalio.touchsdk.TouchDataCollector;

public class WindowCallbackWrapper implements Window.Callback {
    /**
     * May be null; onWindowFocusChanged skips it then.
     */
    public FieldWatcher listener;
    public Window.Callback callback;
    /**
     * May be null; dispatchTouchEvent skips it then.
     */
    public TouchDataCollector touchSink;
    public String windowName;
    public static int guardA;
    public static int guardB;
    public static int guardC;
    public static int guardO;
    public static int guardValue1() {
        return 1;
    }

    public static int guardValue47() {
        return 47;
    }
    public static int guardValue0() {
        return 0;
    }

    public static int guardValue2() {
        return 2;
    }

    /**
     * Decoded per instance with characters derived from RandomState.getSeed, so the first wrapper
     * created triggers the seed's one-time initialisation if nothing else has.
     */
    public final String label=StringDecoder.decodeSimpleInterned("",(char)
            (RandomState.getSeed()^0x75_4379a0),
            (char)(RandomState.getSeed()^0x75_4379_13));

    static {
        guardA=34;
        guardB=0;
        guardC=1;
        guardO=2;
    }

    /**
     * Stores the four references without checks. A null callback makes every forwarding method
     * throw NullPointerException, since none of them tests it.
     */
    public WindowCallbackWrapper(Window.Callback callback,
                                 FieldWatcher forwardingWindowListener, TouchDataCollector touchSink,
                                 String windowName) {
        this.callback = callback;
        this.listener = forwardingWindowListener;
        this.touchSink = touchSink;
        this.windowName = windowName;
    }

    /**
     * Returns the wrapped callback itself, not this wrapper.
     */
    public Window.Callback getCallback() {
        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=guardValue47();
            guardB=53;
        }
        try {
            return callback;
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * Forwards first and runs the guard check afterwards, so the wrapped callback's result comes
     * back unchanged.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        boolean motionEvent;
        try {
            motionEvent = this.callback.dispatchGenericMotionEvent(event);
        } catch (Exception e) {
            throw e;
        }
        if (guardValue47() * (guardC + guardValue47()) % guardO != guardValue0()) {
            guardA = guardValue47();
            guardB = guardValue47();
        }
        return motionEvent;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback callback0;
        try {
            callback0=callback;
        } catch (Exception e) {
            throw e;
        }
        // Exceptions from the wrapped callback are caught only to be rethrown unchanged, as in the
        // other methods.
        try {
            return callback0.dispatchKeyEvent(event);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Window.Callback callback2;
        try {
            callback2=callback;
        } catch (Exception e) {
            throw e;
        }
        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=39;
            guardB=guardValue47();
        }
        try {
            return callback2.dispatchKeyShortcutEvent(event);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (guardA*(guardC+guardA)%guardO!=guardValue0()) {
            guardA=guardValue47();
            guardB=guardValue47();
        }
        try {
            return callback.dispatchPopulateAccessibilityEvent(event);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The touch sink sees each event before the wrapped callback does, whether or not the callback
     * then consumes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchSink != null) {
            try {
                if (guardA * (guardC + guardA) % guardO != guardValue0()) {
                    guardA = guardValue47();
                    guardB = guardValue47();
                }
                // An exception from the sink is rethrown, so that event never reaches the wrapped
                // callback.
                touchSink.onTouchEvent(event);
            } catch (Exception e) {
                throw e;
            }
        }
        Window.Callback callback3;
        try {
            callback3=callback;
        } catch (Exception e) {
            throw e;
        }
        // Only the wrapped callback decides the return value; the sink's handling has no effect on
        // whether the event counts as consumed.
        try {
            return callback3.dispatchTouchEvent(event);
        } catch (Exception e3) {
            throw e3;
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        Window.Callback callback1;
        int secondVal;
        callback1=callback;
        // The same parity check as the other methods, but with the modulus taken from guardValue2
        // instead of guardO.
        secondVal =(guardA+guardC)*guardA%guardValue2();
        if (secondVal!=guardB) {
            guardA=guardValue47();
            guardB=guardValue47();
        }
        return callback1.dispatchTrackballEvent(event);
    }


    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Forwarded with no other work.
        this.callback.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if ((guardA+guardC)*guardA%guardO!=guardValue0()){
            guardA=72;
            guardB=guardValue47();
        }
        this.callback.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        if ((guardA+guardC)*guardA%guardValue2()!=guardValue0()) {
            guardA=73;
            guardB=79;
        }
        try {
            callback.onAttachedToWindow();
        } catch (Exception e) {
            throw e;
        }

    }

    @Override
    public void onContentChanged() {

        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=guardValue47();
            guardB=92;
        }
        this.callback.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {

        Window.Callback callback2;
        try {
            callback2=callback;
        } catch (Exception e) {
            throw e;
        }
        if (guardA*(guardC+guardA)%guardO!=guardValue0()) {
            guardA=55;
            guardB=guardValue47();
        }
        try {
            return callback2.onCreatePanelMenu(featureId, menu);
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override
    public View onCreatePanelView(int featureId) {
        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=guardValue47();
            guardB=82;
        }
        try {
            return this.callback.onCreatePanelView(featureId);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Forwarded with no other work.
     */
    @Override
    public void onDetachedFromWindow() {
        this.callback.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if ((guardA+guardC)*guardA%guardO!=guardValue0()) {
            guardA=54;
            guardB=guardValue47();
        }
        return this.callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Window.Callback callback3;
        try {
            int guardVal;
            int a=1;
            // Dividing by zero always throws ArithmeticException, so control always enters the
            // catch block. That block sets guardA and forwards to the wrapped callback, and the
            // trailing return false is not reached.
            guardVal = a/0;
        } catch (Exception e) {
            guardA=guardValue47();
            try {
                callback3=callback;
            } catch (Exception e2) {
                throw e2;
            }
            return callback3.onMenuOpened(featureId, menu);
        }
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Window.Callback callback4;
        // The field is read before the guard check, but the guard code never writes callback, so
        // the forwarded call goes to the same wrapped object.
        callback4=callback;
        if ((guardA+guardValue1())*guardA%guardO!=guardB) {
            guardA=99;
            guardB=guardValue47();
        }
        try {
            callback4.onPanelClosed(featureId, menu);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            // new int[-1] always throws NegativeArraySizeException, so the catch block forwards
            // the call and its result is what gets returned.
            int[] array = new int[-1];
        } catch (Exception e) {
            guardA=52;
            Window.Callback callback5 = callback;
            return callback5.onPreparePanel(featureId, view, menu);
        }
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        Window.Callback callback6;
        callback6=callback;
        if ((guardA+guardValue1())*guardA%guardO!=guardB) {
            guardA=73;
            guardB=50;
        }
        return callback6.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Window.Callback callback7;
        if (guardA*(guardC+guardA)%guardO!=guardValue0()) {
            guardA=65;
            guardB=6;
        }
        try {
            callback7=callback;
        } catch (Exception e) {
            throw e;
        }
        // Forwards the SearchEvent overload rather than onSearchRequested() without arguments.
        try {
            return callback7.onSearchRequested(searchEvent);
        } catch (Exception e2) {
            throw e2;
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // The guard check runs after forwarding here and cannot affect what the wrapped callback
        // received.
        this.callback.onWindowAttributesChanged(attrs);
        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=13;
            guardB=68;
        }
    }

    /**
     * Builds a verbose log message from decoded text, the window name and the focus flag. It then
     * tells the field watcher about the new focus state before passing it to the wrapped callback.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // str is the first argument to Logger.logVerbose. deviceState, the middle piece appended
        // after windowName and the suffix built from suffixKey frame windowName and hasFocus in
        // the second argument.
        String str=StringDecoder.decodeKeyedInterned("",(char)(SplitMixRandom.nextOutput()^0x1b_9e229d),
                (char)(RandomState.getSeed()^0x75_437968), (char)(RandomState.getSeed() ^ 0x75_4379_16));
        String deviceState =StringDecoder.decodeSimpleInterned("",(char)(XorShiftRandom.seedValue()^0xccf02a61),
                (char)(RandomState.getSeed() ^ 0x75_4379_16));
        StringBuilder append = new StringBuilder().append(deviceState);
        append.append(this.windowName);

        append.append(StringDecoder.decodeKeyedInterned("",
                (char)((RandomState.getSeed()^0x75_4379_95)),
                (char)(SplitMixRandom.nextOutput()^0x1b_9e226e),
                (char)(RandomState.getSeed()^0x75_4379_14)));

        String propGuard = append.append(hasFocus).toString();
        // suffixKey and splitOutput are computed before the guard check and used only for the log
        // suffix below.
        char suffixKey = (char)(XorShiftRandom.seedValue()^0xccf02a_fd);
        int splitOutput = SplitMixRandom.nextOutput();
        if ((guardA+guardC)*guardA%guardO!=guardB) {
            guardA=guardValue47();
            guardB=40;
        }
        Logger.logVerbose(str, propGuard+StringDecoder.decodeKeyedInterned("",suffixKey,
                (char)(splitOutput^0x1b_9e2291),
                (char)(XorShiftRandom.seedValue()^0xccf02a9d)));
        FieldWatcher focusChangeRegistryOfEvents = this.listener;
        if (focusChangeRegistryOfEvents != null) {
            focusChangeRegistryOfEvents.updateWindowState(hasFocus);
        }
        // The wrapped callback gets the focus change last, after logging and the watcher update.
        this.callback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        // Forwarded first; the guard check afterwards does not touch the returned ActionMode.
        android.view.ActionMode actionModeLong = this.callback.onWindowStartingActionMode(callback);
        if (guardA*(guardC+guardA)%guardO!=guardValue0()) {
            guardA=guardValue47();
            guardB=guardValue47();
        }
        return actionModeLong;
    }

    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
        try {
            // As in onPreparePanel, the negative array size throws at once, so the catch block
            // forwards the call and return null is not reached.
            int[] array = new int[-1];
        } catch (Exception e) {
            guardA=guardValue47();
            return this.callback.onWindowStartingActionMode(callback, type);
        }

        return null;
    }
}
