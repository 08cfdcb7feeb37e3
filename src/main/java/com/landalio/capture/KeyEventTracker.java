/*
 * Watches one EditText and records key timing together with motion-sensor readings into a
 * per-field collector whose kind depends on the field's input type. The constructor chooses the
 * collector (TextFieldTracker, KeyInputTracker or StaticTextField) by comparing inputType with
 * strings from StringDecoder. registerListener then adds this tracker to BehaviorTracker and
 * attaches the collector to the field as its text watcher. onKeyDown and onKeyMultiple measure
 * time elapsed since the collector's start time and pass it, along with BehaviorTracker's sensor
 * values, to collector.recordEvent. onKeyUp resets the isFirstKey and lastKeyCode state those
 * methods read, setText swaps in a new collector, and onDetach unhooks it.
 */
package com.landalio.capture;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;

import com.landalio.rl.mobilesdk.BehaviorTracker;
import com.landalio.rl.mobilesdk.InputFieldTracker;
import com.landalio.rl.mobilesdk.Logger;

import org.json.JSONArray;

public class KeyEventTracker extends InputFieldTracker {
    public static final String LOG_TAG;
    public static int stepCounter = 37 * 8 - 241;
    public static int stepA = 1 * 12 - 11;
    public static int stepB = 6 * 8 - 46;
    public static int stepResult;

    static {
        char first = (char) (RandomState.getSeed() ^ 0x75437939);
        char second = (char) (RandomState.getSeed() ^ 0x754379d6);
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = 58;
            stepResult = constantFour();
        }
        LOG_TAG = StringDecoder.decodeKeyedInterned("", first, second, (char) (SeedGenerator.seedValue() ^ 0x9f773439));
    }

    /**
     * Identifier that every collector is built with and that getId returns for log messages;
     * onTextChanged replaces it and forwards the new value to the current collector.
     */
    public String sessionId = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a05), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e));
    /**
     * Chooses the kind of collector; getName returns it, and setText compares against it so that
     * an unchanged value keeps the current collector and its data.
     */
    public String inputType;
    /**
     * Returned by getInputType, so that method reports this index and not the Android input type
     * of the field.
     */
    public int fieldIndex;
    /**
     * Receives both the field's text-change callbacks and the key events recorded here; setText
     * resets it and replaces it with a new instance.
     */
    public TextInputTracker collector;
    public final EditText editText;
    public final Context context;
    /**
     * Stays true until the first onKeyUp; while it is true, recordKeyEvent reports every event as
     * virtual.
     */
    public boolean isFirstKey = true;
    /**
     * The last key code seen by onKeyDown. onKeyUp sets it to -1 and onKeyMultiple sets it to -2,
     * so the next key down of any code counts as a new key.
     */
    public int lastKeyCode = -1;

    public static int constantZero() {
        return 2 - 2;
    }

    public static int constantTwo() {
        return 6 - 4;
    }

    public static int constantFour() {
        return 7 - 3;
    }

    /**
     * registerListener attaches this.collector to the field, so the collector must be chosen
     * before that call at the end.
     */
    public KeyEventTracker(Context context, EditText editText, String inputType, int fieldIndex) {
        this.context = context;
        this.editText = editText;
        this.inputType = inputType;
        this.fieldIndex = fieldIndex;
        if (StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437958), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)).equals(inputType)) {
            this.collector = new TextFieldTracker(this.sessionId, editText);
        } else if (StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e222c), (char) (SeedGenerator.seedValue() ^ 0x9f77348e),
                (char) (RandomState.getSeed() ^ 0x75437913)).equals(inputType)) {
            this.collector = new KeyInputTracker(this.sessionId, editText);
        } else {
            // Any inputType that matches neither string gets a StaticTextField, which is built
            // from the identifier alone and has no reference to the EditText.
            this.collector = new StaticTextField(this.sessionId);
        }
        registerListener();
    }

    public void registerListener() {
        String message = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734cf), (char) (XorShiftRandom.seedValue() ^ 0xccf02ae9),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)) + getId()
                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a12), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6));
        Logger.logDebug(getTag(), message);
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = constantFour();
            stepA = constantFour();
        }
        // The tracker is registered with BehaviorTracker first, and only then is the collector
        // attached so it starts receiving text changes.
        BehaviorTracker.addTracker(this, this.context);
        editText.addTextChangedListener(this.collector);
    }

    /**
     * Returns true until the first key has been released, or when the event has no real input device.
     */
    public final boolean recordKeyEvent(KeyEvent keyEvent) {
        String prefix = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773493), (char) (SeedGenerator.seedValue() ^ 0x9f773433)) + getId();
        char first = (char) (RandomState.getSeed() ^ 0x75437955);
        char second = (char) (XorShiftRandom.seedValue() ^ 0xccf02ab7);
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = 93;
            stepResult = 67;
        }
        String fullKey = prefix + StringDecoder.decodeKeyedInterned("", first, second, (char) (XorShiftRandom.seedValue() ^ 0xccf02a98));
        // Device id -1 is Android's virtual keyboard id (KeyCharacterMap.VIRTUAL_KEYBOARD), so
        // soft-keyboard events count as virtual. Example: after the first key up, deviceId 3 gives
        // false and deviceId -1 gives true. For a null event only isFirstKey decides.
        boolean isVirtualEvent = isFirstKey;
        if (keyEvent != null) {
            isVirtualEvent |= keyEvent.getDeviceId() <= -1;
        }
        Logger.logDebug(getTag(), fullKey
                + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a21), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c)) + isVirtualEvent);
        return isVirtualEvent;
    }

    @Override
    public String getTag() {
        if ((constantFour() + stepA) * constantFour() % stepB != stepResult) {
            stepCounter = 89;
            stepResult = constantFour();
        }
        return StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22dc), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d));
    }

    @Override
    public TextInputTracker getSession() {
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = 10;
            stepResult = 52;
        }
        return this.collector;
    }

    @Override
    public String getName() {
        if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
            stepCounter = 80;
            stepResult = constantFour();
        }
        return this.inputType;
    }

    @Override
    public String getId() {
        if ((stepA + stepCounter) * stepCounter % constantTwo() != stepResult) {
            stepCounter = constantFour();
            stepResult = constantFour();
        }
        return this.sessionId;
    }

    @Override
    public int getInputType() {
        // Returns fieldIndex; the inputType string is available through getName.
        return this.fieldIndex;
    }

    @Override
    public Context getContext() {
        if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
            stepCounter = constantFour();
            stepResult = constantFour();
        }
        return this.context;
    }

    @Override
    public JSONArray getArrayData() {
        if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
            stepCounter = constantFour();
            stepResult = 48;
        }
        // After setText the data comes from the new collector; the old one was reset, so events
        // recorded before the switch are no longer returned.
        return this.collector.getEvents();
    }

    @Override
    public void setText(String value) {
        // An equal value returns early, so the current collector keeps its events and stays
        // attached.
        if (this.inputType.equals(value)) {
            return;
        }
        // The old collector is detached before reset so it gets no further text callbacks while it
        // is being cleared and replaced.
        editText.removeTextChangedListener(this.collector);
        this.collector.reset();
        this.inputType = value;
        if (StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e224f), (char) (RandomState.getSeed() ^ 0x75437914)).equals(inputType)) {
            this.collector = new TextFieldTracker(this.sessionId, editText);
            if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
                stepCounter = constantFour();
                stepResult = constantFour();
            }
        } else if (StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2230), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e229d),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9b)).equals(inputType)) {
            this.collector = new KeyInputTracker(this.sessionId, editText);
        } else {
            this.collector = new StaticTextField(this.sessionId);
        }
        // The new collector is attached whatever its kind, including StaticTextField.
        editText.addTextChangedListener(this.collector);
    }

    @Override
    public EditText getEditText() {
        // Each loop throws on its first pass; only the counter updates and the final return take effect.
        try {
            while (true) {
                int[] array = new int[-1];
            }
        } catch (Exception firstFailure) {
            stepCounter = 73;
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception secondFailure) {
                stepCounter = 54;
                int quotient = 0;
                try {
                    while (true) {
                        quotient /= 0;
                    }
                } catch (Exception thirdFailure) {
                    stepCounter = 21;
                    return this.editText;
                }
            }
        }
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        String fullKey = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a2b), (char) (RandomState.getSeed() ^ 0x7543794d),
                (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) + getId()
                + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437948), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)) + keyCode
                + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773462), (char) (SeedGenerator.seedValue() ^ 0x9f773452),
                (char) (RandomState.getSeed() ^ 0x75437913));
        Logger.logDebug(getTag(), fullKey + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a72),
                (char) (RandomState.getSeed() ^ 0x7543797e), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + event);
        // Tracking must be enabled and the event non-null. lastKeyCode is still updated when
        // nothing is recorded because BehaviorTracker is not inactive.
        if (BehaviorTracker.enabled && event != null) {
            boolean isVirtualKey = recordKeyEvent(event);
            // Only a key code that differs from the last key down is recorded. Example: holding
            // key 29 sends repeated downs with code 29, and only the first one is recorded until
            // onKeyUp resets lastKeyCode to -1.
            if (BehaviorTracker.isInactive() && lastKeyCode != keyCode) {
                long keyEventTime = SystemClock.uptimeMillis();
                long uptimeKeyEventTime = event.getEventTime();
                Logger.logDebug(getTag(), fullKey + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2219),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77346e), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)) + uptimeKeyEventTime);
                // For virtual events the end time comes from BehaviorTracker.getLastEventTime
                // instead of the current uptime.
                if (isVirtualKey) {
                    keyEventTime = BehaviorTracker.getLastEventTime();
                }
                // Without a collector the start is the event's own time, which Android reports in
                // the same uptime base as SystemClock.uptimeMillis.
                long start = uptimeKeyEventTime;
                if (collector != null) {
                    start = collector.getStartTime();
                    if ((stepA + stepCounter) * stepCounter % constantTwo() != constantZero()) {
                        stepCounter = constantFour();
                        stepResult = constantFour();
                    }
                }
                // Elapsed time since the start. Example: a start of 10000 ms and an end time of
                // 10450 ms give a duration of 450.
                long duration = keyEventTime - start;
                Logger.logDebug(getTag(), fullKey
                        + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437909), (char) (SeedGenerator.seedValue() ^ 0x9f773438)) + collector);
                // Event type 0 marks a key down. It carries the typed character, the duration,
                // BehaviorTracker's pressure, the accelerometer trend values and the rotation
                // values.
                collector.recordEvent(0,
                        event.getUnicodeChar(),
                        duration,
                        -1,
                        BehaviorTracker.getPressure(),
                        BehaviorTracker.collector.accelXTrend,
                        BehaviorTracker.collector.accelYTrend,
                        BehaviorTracker.collector.accelZTrend,
                        BehaviorTracker.collector.rotationX,
                        BehaviorTracker.collector.rotationY,
                        BehaviorTracker.collector.rotationZ
                );
                // Runs right after the values are passed on, so each recorded key down uses up the
                // current trend readings.
                BehaviorTracker.collector.resetTrends();
            }
            lastKeyCode = keyCode;
        }
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        char first = (char) (RandomState.getSeed() ^ 0x75437958);
        char second = (char) (XorShiftRandom.seedValue() ^ 0xccf02a5d);
        if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
            stepCounter = 37;
            stepResult = 87;
        }
        String fullKey = StringDecoder.decodeKeyedInterned("", first, second, (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)) + getId()
                + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75437922), (char) (RandomState.getSeed() ^ 0x75437912));
        Logger.logDebug(getTag(), fullKey
                + StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x7543798f), (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)) + event);
        // The first-key phase ends for good at the first release. Clearing lastKeyCode lets the
        // next press of the same key be recorded by onKeyDown.
        isFirstKey = false;
        lastKeyCode = -1;
    }

    @Override
    public void onKeyMultiple(int keyCode, KeyEvent event) {
        String fullKey = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734e9), (char) (RandomState.getSeed() ^ 0x75437997),
                (char) (RandomState.getSeed() ^ 0x75437916)) + getId()
                + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2202), (char) (XorShiftRandom.seedValue() ^ 0xccf02aca),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)) + keyCode
                + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773428), (char) (SeedGenerator.seedValue() ^ 0x9f77349b),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd));
        String tag = getTag();
        if ((stepA + stepCounter) * stepCounter % stepB != stepResult) {
            stepCounter = 48;
            stepResult = 23;
        }
        Logger.logDebug(tag, fullKey + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734a1), (char) (XorShiftRandom.seedValue() ^ 0xccf02a7a),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)) + event);
        if (BehaviorTracker.enabled && event != null) {
            // Unlike onKeyDown, this records when BehaviorTracker is inactive or the event is not
            // virtual. Because of short-circuiting, recordKeyEvent and its log run only when
            // isInactive is false.
            if (BehaviorTracker.isInactive() || !recordKeyEvent(event)) {
                long keyEventTime = SystemClock.uptimeMillis();
                long uptimeKeyEventTime = event.getEventTime();
                Logger.logDebug(getTag(), fullKey
                        + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f7734cc), (char) (SeedGenerator.seedValue() ^ 0x9f77343d)) + uptimeKeyEventTime);
                // The start time falls back to the event's own time when there is no collector, as
                // in onKeyDown.
                long start = collector != null ? collector.getStartTime() : uptimeKeyEventTime;
                long duration = keyEventTime - start;
                Logger.logDebug(getTag(), fullKey
                        + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02adf), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)) + collector);
                if (collector != null) {
                    // Event type 1 marks a multiple-key event. It carries a pressure of -1.0 and
                    // the accelerometer and gyroscope fields in place of the trend and rotation
                    // values used for key down.
                    collector.recordEvent(1,
                            event.getUnicodeChar(),
                            duration,
                            -1,
                            -1.0,
                            BehaviorTracker.collector.accelXGate,
                            BehaviorTracker.collector.accelY,
                            BehaviorTracker.collector.accelZ,
                            BehaviorTracker.collector.gyroX,
                            BehaviorTracker.collector.gyroY,
                            BehaviorTracker.collector.gyroZ
                    );
                    BehaviorTracker.collector.resetPartial();
                }
            }
            // -2 matches no key code, so the next onKeyDown is recorded whatever key it reports.
            lastKeyCode = -2;
        }
    }

    @Override
    public void onDetach() {
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = 90;
            stepResult = constantFour();
        }
        // Only the text watcher is removed; nothing here takes this tracker out of
        // BehaviorTracker.
        editText.removeTextChangedListener(collector);
    }

    @Override
    public void onTextChanged(String newKey) {
        // Replaces the identifier that getId and log messages use from now on, and passes the same
        // value on to the collector through setKey.
        this.sessionId = newKey;
        if (stepCounter * (stepA + stepCounter) % stepB != 0) {
            stepCounter = constantFour();
            stepResult = constantFour();
        }
        this.collector.setKey(newKey);
    }
}
