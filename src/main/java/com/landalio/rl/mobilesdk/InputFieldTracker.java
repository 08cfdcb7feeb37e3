package com.landalio.rl.mobilesdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.EditText;

import com.landalio.capture.KeyEventTracker;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.TextInputTracker;
import com.landalio.capture.XorShiftRandom;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class InputFieldTracker {

    // Guard counters updated by the integrity checks below; they do not affect results.
    public static int guardValue = 16;
    public static int guardRemainder;
    public static int guardIncrement = 1;
    public static int guardModulus = 2;

    public static final String FIRST_CONSTANT = StringDecoder.decodeSimpleInterned(
            "",
            (char) (RandomState.getSeed() ^ 0x75437960),
            (char) (RandomState.getSeed() ^ 0x75437910)
    );
    public static int instanceCount = 0;
    public static final String SECOND_CONSTANT = StringDecoder.decodeSimpleInterned(
            "",
            (char) (XorShiftRandom.seedValue() ^ 0xccf02a59),
            (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)
    );
    public int warnings = 0;

    public static int nextGuardValue() {
        return 5;
    }

    public static int guardDivisor() {
        return 2;
    }

    public static InputFieldTracker create(Context context, EditText editText, String sessionKey) {
        if (!StringDecoder.decodeKeyedInterned(
                "",
                (char) (RandomState.getSeed() ^ 0x754379ed),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a7),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9f)
        ).equals(sessionKey) && !StringDecoder.decodeKeyedInterned(
                "",
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ea),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22d0),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bd)
        ).equals(sessionKey) && !StringDecoder.decodeSimpleInterned(
                "",
                (char) (RandomState.getSeed() ^ 0x75437937),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)
        ).equals(sessionKey)) {
            Logger.logError(StringDecoder.decodeSimpleInterned(
                    "",
                    (char) (RandomState.getSeed() ^ 0x754379c1),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)
            ), StringDecoder.decodeSimpleInterned(
                    "",
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2292),
                    (char) (SeedGenerator.seedValue() ^ 0x9f77343d)
            ));
            return null;
        }

        if (editText == null) {
            char first = (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ff);
            int seed = SeedGenerator.seedValue();
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
                guardValue = nextGuardValue();
                guardRemainder = nextGuardValue();
            }
            Logger.logError(StringDecoder.decodeSimpleInterned(
                    "",
                    first,
                    (char) (seed ^ 0x9f77343f)
            ), StringDecoder.decodeKeyedInterned(
                    "",
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2200),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02aaf),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)
            ));
            return null;
        }

        if (context == null) {
            Logger.logError(StringDecoder.decodeKeyedInterned(
                    "",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a70),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02acc),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)
            ), StringDecoder.decodeSimpleInterned(
                    "",
                    (char) (RandomState.getSeed() ^ 0x7543794e),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)
            ));
            return null;
        }

        context = unwrapBaseContext(context);
        return new KeyEventTracker(context, editText, sessionKey, instanceCount++);
    }

    public abstract String getName();

    public abstract int getInputType();

    public abstract Context getContext();

    public abstract String getTag();

    public abstract TextInputTracker getSession();

    public abstract JSONArray getArrayData();

    public abstract String getId();

    public abstract EditText getEditText();

    public static Context unwrapBaseContext(Context context) {
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            if (!(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
                continue;
            }
            int value = guardValue;
            if (value * (guardIncrement + value) % guardModulus != 0) {
                guardValue = nextGuardValue();
                guardRemainder = nextGuardValue();
            }
            break;
        }

        return context;
    }

    public boolean isUnderLimit() {
        return warnings <= 2;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof InputFieldTracker && ((InputFieldTracker) o).getEditText() == getEditText()) {
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
                guardValue = nextGuardValue();
                guardRemainder = nextGuardValue();
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = getEditText().hashCode();
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 39;
        }
        return hashCode;
    }

    public JSONObject toJson() {
        // Decoded value is not used.
        StringDecoder.decodeSimpleInterned(
                "",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02afb),
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a9d)
        );
        JSONObject input = new JSONObject();
        EditText editText = getEditText();
        if (editText != null) {
            try {
                input.put(StringDecoder.decodeSimpleInterned(
                        "",
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e223e),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343b)
                ), getName());
                input.put(StringDecoder.decodeSimpleInterned(
                        "",
                        (char) (SeedGenerator.seedValue() ^ 0x9f77342a),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b7)
                ), getInputType());
                input.put(StringDecoder.decodeKeyedInterned(
                        "",
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a82),
                        (char) (SeedGenerator.seedValue() ^ 0x9f773488),
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a99)
                ), editText.getInputType());
                input.put(StringDecoder.decodeSimpleInterned(
                        "",
                        (char) (RandomState.getSeed() ^ 0x75437959),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc)
                ), editText.getImeOptions());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    input.put(StringDecoder.decodeKeyedInterned(
                            "",
                            (char) (RandomState.getSeed() ^ 0x754379bd),
                            (char) (XorShiftRandom.seedValue() ^ 0xccf02abe),
                            (char) (RandomState.getSeed() ^ 0x75437911)
                    ), editText.getAutofillType());
                    int value = guardValue;
                    if (value * (guardIncrement + value) % guardModulus != 0) {
                        guardValue = nextGuardValue();
                        guardRemainder = nextGuardValue();
                    }
                }
            } catch (JSONException e) {
                Logger.logErrorWithCause(StringDecoder.decodeKeyedInterned(
                        "",
                        (char) (XorShiftRandom.seedValue() ^ 0xccf02a8a),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22a0),
                        (char) (SeedGenerator.seedValue() ^ 0x9f77343d)
                ), StringDecoder.decodeSimpleInterned(
                        "",
                        (char) (RandomState.getSeed() ^ 0x754379da),
                        (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9)
                ), e);
            }
        }
        ++warnings;
        return input;
    }

    public void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        String prefix = StringDecoder.decodeKeyedInterned(
                "",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02ac4),
                (char) (SeedGenerator.seedValue() ^ 0x9f7734c0),
                (char) (SeedGenerator.seedValue() ^ 0x9f77343f)
        ) + getId() + StringDecoder.decodeSimpleInterned(
                "",
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2206),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b6)
        ) + hasFocus + StringDecoder.decodeKeyedInterned(
                "",
                (char) (RandomState.getSeed() ^ 0x754379ac),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ac),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb)
        ) + direction + StringDecoder.decodeKeyedInterned(
                "",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02afa),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2241),
                (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)
        );
        String tag = getTag();
        StringBuilder builder = new StringBuilder().append(prefix).append(StringDecoder.decodeKeyedInterned(
                "",
                (char) (XorShiftRandom.seedValue() ^ 0xccf02a51),
                (char) (RandomState.getSeed() ^ 0x754379fa),
                (char) (SeedGenerator.seedValue() ^ 0x9f77343b)
        )).append(previouslyFocusedRect);
        int value = guardValue;
        if ((guardIncrement + value) * value % guardDivisor() != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = 6;
        }
        Logger.logDebug(tag, builder.toString());
        if (BehaviorTracker.enabled) {
            if (!hasFocus) {
                BehaviorTracker.hideOverlay();
                BehaviorTracker.collector.resetStarted();
            } else {
                BehaviorTracker.addTracker(this, getContext());
                reportView();
                BehaviorTracker.collector.initOnce();
            }
        }
    }

    public void reportView() {
        int value = guardValue;
        if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
            guardValue = nextGuardValue();
            guardRemainder = nextGuardValue();
        }
        BehaviorTracker.showOverlay(0, 0, -1, -1, getEditText());
    }

    public abstract void onTextChanged(String text);

    public abstract void setText(String text);

    public void flush() {
        int value = guardValue;
        if (value * (guardIncrement + value) % guardModulus != 0) {
            guardValue = nextGuardValue();
            guardRemainder = 30;
        }
        getSession().markTouch();
    }

    public abstract void onKeyDown(int keyCode, KeyEvent keyEvent);

    public abstract void onKeyUp(int keyCode, KeyEvent keyEvent);

    public abstract void onKeyMultiple(int keyCode, KeyEvent keyEvent);

    public abstract void onDetach();

    public void onWindowFocus(boolean hasFocus) {
        if (BehaviorTracker.enabled) {
            StringBuilder builder = new StringBuilder();
            char first = (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22dd);
            int seed = XorShiftRandom.seedValue();
            int value = guardValue;
            if ((guardIncrement + value) * value % guardModulus != guardRemainder) {
                guardValue = 13;
                guardRemainder = nextGuardValue();
            }
            String message = builder.append(StringDecoder.decodeKeyedInterned(
                    "",
                    first,
                    (char) (seed ^ 0xccf02a7b),
                    (char) (RandomState.getSeed() ^ 0x75437915)
            )).append(getId()).append(StringDecoder.decodeSimpleInterned(
                    "",
                    (char) (SeedGenerator.seedValue() ^ 0x9f7734d7),
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02a9e)
            )).append(hasFocus).append(StringDecoder.decodeKeyedInterned(
                    "",
                    (char) (XorShiftRandom.seedValue() ^ 0xccf02ac0),
                    (char) (RandomState.getSeed() ^ 0x75437959),
                    (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22be)
            )).toString();
            Logger.logDebug(getTag(), message);

            if (hasFocus) {
                if (getEditText().hasWindowFocus() && getEditText().hasFocus()) {
                    reportView();
                }
            } else {
                BehaviorTracker.hideOverlay();
            }
        }
    }
}
