/*
 * A Window.Callback decorator in which every overridden method forwards to the wrapped callback,
 * with tracking added to a few of them. Touch events reach the TouchDataCollector before the
 * wrapped dispatch. The collector is attached to the root view at construction and again each time
 * the window gains focus, and detached when the window is detached. Focus changes are also logged
 * with the window name and reported to the FieldWatcher before the wrapped callback runs. The
 * collector and watcher are optional, but the wrapped callback is dereferenced in every override
 * and must be non-null.
 */
package com.landalio.rl.mobilesdk;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.touchsdk.TouchDataCollector;

/**
 * Wrapper Class to get access to Window events
 */
@Deprecated
public class WindowCallbackWrapper implements Window.Callback {

    public final String tag =
            StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a6d), (char) (RandomState.getSeed() ^ 0x754379f1), (char) (RandomState.getSeed() ^ 0x75437912));
    /**
     * The callback this wrapper stands in for; each override returns its result or passes the call
     * through, so window behaviour is unchanged apart from the added tracking.
     */
    public Window.Callback wrapped;
    /**
     * Optional; told of every window focus change, both gain and loss.
     */
    public FieldWatcher listener;
    /**
     * Optional; receives raw touch events and is bound to rootView.
     */
    public TouchDataCollector touchSink;
    public ViewGroup rootView;
    /**
     * Used only in the focus-change log message.
     */
    public String windowName;

    public WindowCallbackWrapper(Window.Callback callback, FieldWatcher writer, TouchDataCollector public_touchDataCollector, ViewGroup root, String name) {
        wrapped = callback;
        listener = writer;
        touchSink = public_touchDataCollector;
        rootView = root;
        // Binds the collector as soon as the wrapper exists, so touches are captured before the
        // first focus gain repeats the binding.
        if (touchSink != null)
            touchSink.attachView(rootView);
        windowName = name;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = constEightyOne();
            stateO = 90;
        }
        return wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((stateA + stateB) * stateA % stateC != constZero()) {
            stateA = 64;
            stateB = constEightyOne();
        }
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        boolean handled = wrapped.dispatchKeyShortcutEvent(event);
        if ((stateA + stateB) * stateA % constTwo() != constZero()) {
            stateA = constEightyOne();
            stateB = 81;
        }
        return handled;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The collector sees the event before the wrapped callback, so it records every touch
        // whether or not the wrapped dispatch handles it.
        if (touchSink != null)
            touchSink.onTouchEvent(event);
        return wrapped.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = constEightyOne();
            stateO = constEightyOne();
        }
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = 38;
            stateO = 80;
        }
        wrapped.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if ((stateA + stateB) * stateA % stateC != constZero()) {
            stateA = constEightyOne();
            stateO = constEightyOne();
        }
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
        int error = 0;
        int value = 0;
        try {
            // Integer division by zero throws ArithmeticException, so the catch runs on every call
            // and sets stateA to 81 after the wrapped callback has run.
            value = value / error;
        } catch (Exception e) {
            stateA = constEightyOne();
        }
    }

    @Override
    public void onContentChanged() {
        wrapped.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = 4;
            stateO = 99;
        }
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        // The collector is unbound before the wrapped callback hears of the detach.
        if (touchSink != null)
            touchSink.detachView();
        wrapped.onDetachedFromWindow();
        int value = constEightyOne();
        if (value * (stateB + value) % stateC != 0) {
            stateA = constEightyOne();
            stateO = constTwo();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = constEightyOne();
            stateO = 39;
        }
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if ((stateA + stateB) * stateA % constTwo() != stateO) {
            stateA = 91;
            stateO = 12;
        }
        wrapped.onPanelClosed(featureId, menu);

    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        if ((stateA + constOne()) * stateA % stateC != 0) {
            stateA = constEightyOne();
            stateO = 3;
        }
        return wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        if ((stateA + constOne()) * stateA % stateC != stateO) {
            stateA = constEightyOne();
            stateO = 27;
        }
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        int error = 0;
        int value = 0;
        stateA = constEightyOne();
        try {
            // Dividing by zero always throws ArithmeticException, so the forwarding call inside
            // the catch runs on every invocation; making the division succeed would stop attribute
            // changes from reaching the wrapped callback.
            value = 2 / error;
        } catch (Exception e) {
            stateA = constEightyOne();
            wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = 31;
            stateO = constEightyOne();
        }
        Logger.logVerbose(
                StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a59), (char) (SeedGenerator.seedValue() ^ 0x9f77343e)),
                StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773411), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)) + windowName
                        + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543790c), (char) (RandomState.getSeed() ^ 0x75437917)) + hasFocus
                        + StringDecoder.decodeKeyedInterned("", (char) (RandomState.getSeed() ^ 0x754379e5), (char) (RandomState.getSeed() ^ 0x754379a9), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)));
        // Rebinding happens only on gaining focus, using the root view from the constructor, so a
        // collector detached earlier is attached again when the window returns.
        if (hasFocus && touchSink != null)
            touchSink.attachView(rootView);
        // The watcher hears of the change before the wrapped callback does.
        if (listener != null)
            listener.updateWindowState(hasFocus);
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if ((stateA + stateB) * stateA % stateC != stateO) {
            stateA = 98;
            stateO = constEightyOne();
        }
        return wrapped.onWindowStartingActionMode(callback, type);
    }

    /**
     * These counters are static, so every wrapper instance, for any window, updates the same
     * shared values.
     */
    public static int stateA = 62;

    public static int stateB = 1;

    public static int stateC = 2;

    public static int stateO;

    public static int constZero(){
        return 0;
    }

    public static int constTwo(){
        return 2;
    }

    public static int constEightyOne(){
        return 81;
    }

    public static int constOne(){
        return 1;
    }
}
