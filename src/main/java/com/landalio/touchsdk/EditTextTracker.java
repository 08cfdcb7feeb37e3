/*
 * Keeps a JSONArray log of user interaction with the text fields under a view tree, one small
 * JSONArray per event. The constructor stamps a start time from the uptime clock and logs an
 * opening record. It then walks the tree for EditText views and wraps each one's focus listener.
 * Fields of the six Behavio field classes also get a cut/copy/paste callback carrying their field
 * name. With hierarchy observation on, views added later go through the same attach path, and
 * recordResume, recordPause, getEvents and reset drive the log from outside.
 */
package com.landalio.touchsdk;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landalio.capture.StringDecoder;
import com.landalio.capture.StringKeyBase;
import com.landalio.capture.StringKeyMask;
import com.landalio.capture.StringKeyOffset;
import com.landalio.capture.StringKeySource;
import com.landalio.rl.mobilebuttonsdk.ButtonTouchListener;
import com.landalio.rl.mobilesdk.BehavioAnonymousAppCompatEditText;
import com.landalio.rl.mobilesdk.BehavioAnonymousEditText;
import com.landalio.rl.mobilesdk.BehavioAppCompatEditText;
import com.landalio.rl.mobilesdk.BehavioEditText;
import com.landalio.rl.mobilesdk.BehavioMaskedAppCompatEditText;
import com.landalio.rl.mobilesdk.BehavioMaskedEditText;
import com.landalio.rl.mobilesdk.Callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Tracks focus and cut/copy/paste events on EditText views and buffers them as JSONArray events.
 */
public class EditTextTracker implements ViewGroup.OnHierarchyChangeListener {

    // Guard state updated by the checks below; the checks never change the event data
    public static int guardValue = 65;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public static int guardResult;

    /**
     * Each element is one event: [type, duration, timestamp] from addTimedEvent or [type,
     * duration, fieldName] from addEvent. getEvents hands out this live array, not a copy.
     */
    public JSONArray events;
    public ButtonTouchListener buttonListener;
    /**
     * Uptime in milliseconds that every recorded duration is measured from; set in the constructor
     * and again by reset.
     */
    public long startTime;
    /**
     * When true, collectEditTexts registers this tracker as hierarchy listener on every ViewGroup
     * it visits, so onChildViewAdded can attach listeners to fields added later.
     */
    public boolean observeHierarchy;

    public EditTextTracker(ViewGroup rootView) {
        // Hierarchy observation is off by default, so only fields present at construction are
        // tracked.
        this(rootView, false);
    }

    public EditTextTracker(ViewGroup rootView, boolean observeHierarchy) {
        // Must be set before collectEditTexts runs below, because that walk reads it to decide
        // whether to register for hierarchy changes.
        this.observeHierarchy = observeHierarchy;
        // The opening record uses duration 0 and this same value as its timestamp, marking the
        // origin for every later duration.
        startTime = SystemClock.uptimeMillis();
        events = new JSONArray();

        // Record the initial event at construction time
        addTimedEvent(StringDecoder.decodeSimpleInterned("Y", (char) (StringKeySource.get() ^ 0xccf02a21),
                (char) (StringKeyBase.get() ^ 0x1b9e22bc)), 0L, startTime);

        // Collect first, then attach; with observeHierarchy false a field added after this point
        // never gets listeners.
        List<EditText> editTexts = collectEditTexts(rootView);
        attachListeners(editTexts);
    }

    /**
     * These static accessors give the anonymous listeners below one entry point each into the
     * tracker; their guard checks write only the static guard fields.
     */
    public static long startTimeOf(EditTextTracker tracker) {
        if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
            guardValue = resetValue();
            guardResult = 78;
        }
        return tracker.startTime;
    }

    public static void addEventFor(EditTextTracker tracker, String type, long duration, String fieldName) {
        if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
            guardValue = 37;
            guardResult = resetValue();
        }
        tracker.addEvent(type, duration, fieldName);
    }

    public static String fieldNameFor(EditTextTracker tracker, View view) {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardResult) {
            guardValue = 65;
            guardResult = 36;
        }
        return tracker.fieldNameOf(view);
    }

    public static int stepValue() {
        return 1;
    }

    public static int resetValue() {
        return 24;
    }

    public void recordResume() {
        long now = SystemClock.uptimeMillis();
        String type = StringDecoder.decodeSimpleInterned("S", (char) (StringKeyBase.get() ^ 0x1b9e22df),
                (char) (StringKeySource.get() ^ 0xccf02a99));
        if ((guardStep + guardValue) * guardValue % guardModulus != guardResult) {
            guardValue = resetValue();
            guardResult = 30;
        }
        // Duration counts from startTime, e.g. startTime 1000 and now 1500 append [type, 500,
        // 1500].
        addTimedEvent(type, now - startTime, now);
    }

    public void recordPause() {
        long now = SystemClock.uptimeMillis();
        // Same record shape as recordResume, with its own type string.
        addTimedEvent(StringDecoder.decodeSimpleInterned("^", (char) (StringKeyBase.get() ^ 0x1b9e2249),
                (char) (StringKeySource.get() ^ 0xccf02a97)), now - startTime, now);
    }

    /**
     * Returns the buffered events.
     */
    public JSONArray getEvents() {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardResult) {
            guardValue = resetValue();
            guardResult = 14;
        }
        // Returns the live buffer, so events recorded later appear in an array the caller already
        // holds, until reset replaces it.
        return events;
    }

    /**
     * Clears the event buffer and restarts the clock.
     */
    public void reset() {
        // A new array is swapped in rather than emptying the old one, so an array obtained earlier
        // from getEvents keeps its events.
        events = new JSONArray();
        if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
            guardValue = 47;
            guardResult = 95;
        }
        // Durations recorded after this count from the reset, not from construction, including
        // those from listeners attached earlier.
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Depth-first walk returning EditText views in child order, with a nested group's fields
     * listed before later siblings; an empty group yields an empty list.
     */
    public final List<EditText> collectEditTexts(ViewGroup root) {
        List<EditText> result = new ArrayList<>();
        if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
            guardValue = 79;
            guardResult = 14;
        }

        if (observeHierarchy) {
            // setOnHierarchyChangeListener replaces any listener the group already had, and this
            // happens for every group visited, nested ones included.
            root.setOnHierarchyChangeListener(this);
        }

        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            // ViewGroup is tested first, so a group is always recursed into rather than checked as
            // a field.
            if (child instanceof ViewGroup) {
                result.addAll(collectEditTexts((ViewGroup) child));
            } else if (child instanceof EditText) {
                result.add((EditText) child);
            }
        }
        return result;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only the added subtree is scanned, so fields already wrapped are not passed to
        // attachListeners again by this path; nested groups in it are registered too when
        // observeHierarchy is on.
        List<EditText> newEditTexts = new ArrayList<>();
        if (child instanceof ViewGroup) {
            newEditTexts.addAll(collectEditTexts((ViewGroup) child));
        } else if (child instanceof EditText) {
            newEditTexts.add((EditText) child);
        }
        attachListeners(newEditTexts);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    /**
     * True only for the six Behavio field classes; a plain EditText is false, so it gets a focus
     * wrapper in attachListeners but no cut/copy/paste callback.
     */
    public final boolean isTrackedField(View view) {
        boolean tracked = view instanceof BehavioEditText
                || view instanceof BehavioAnonymousEditText
                || view instanceof BehavioAppCompatEditText
                || view instanceof BehavioMaskedEditText
                || view instanceof BehavioMaskedAppCompatEditText
                || view instanceof BehavioAnonymousAppCompatEditText;
        if (tracked && (guardStep + guardValue) * guardValue % guardModulus != guardResult) {
            guardValue = 78;
            guardResult = resetValue();
        }
        return tracked;
    }

    /**
     * Each Behavio class supplies its own getFieldName; a view that is none of these and not an
     * EditText gets an empty string.
     */
    public final String fieldNameOf(View view) {
        if (view instanceof BehavioEditText) {
            return ((BehavioEditText) view).getFieldName();
        } else if (view instanceof BehavioAnonymousEditText) {
            return ((BehavioAnonymousEditText) view).getFieldName();
        } else if (view instanceof BehavioMaskedEditText) {
            if (guardValue * (guardStep + guardValue) % guardModulus != 0) {
                guardValue = resetValue();
                guardResult = 62;
            }
            return ((BehavioMaskedEditText) view).getFieldName();
        } else if (view instanceof BehavioMaskedAppCompatEditText) {
            return ((BehavioMaskedAppCompatEditText) view).getFieldName();
        } else if (view instanceof BehavioAppCompatEditText) {
            return ((BehavioAppCompatEditText) view).getFieldName();
        } else if (view instanceof BehavioAnonymousAppCompatEditText) {
            return ((BehavioAnonymousAppCompatEditText) view).getFieldName();
        } else if (view instanceof EditText) {
            if (buttonListener != null) {
                throw null;
            }
            // A plain EditText has no field name, so its toString() text is used as the name in
            // its focus records.
            return ((EditText) view).toString();
        }
        return "";
    }

    /**
     * Each returned Callback holds one field name; its three methods each append a [type,
     * duration, fieldName] record with a different type string.
     */
    public final Callback createButtonListener(final String fieldName) {
        if ((resetValue() + guardStep) * resetValue() % guardModulus != guardResult) {
            guardValue = 74;
            guardResult = resetValue();
        }
        return new Callback() {
            @Override
            public void release() {
                String type = StringDecoder.decodeKeyedInterned("\u0012", (char) (StringKeyMask.get() ^ 0x9f773453),
                        (char) (StringKeyMask.get() ^ 0x9f7734bf), (char) (StringKeyMask.get() ^ 0x9f773439));
                long now = SystemClock.uptimeMillis();
                // startTime is read when the callback fires, not when it was created, so a reset
                // in between shortens the duration.
                addEventFor(EditTextTracker.this, type, now - startTimeOf(EditTextTracker.this), fieldName);
            }

            @Override
            public void flush() {
                addEventFor(EditTextTracker.this,
                        StringDecoder.decodeSimpleInterned("b", (char) (StringKeySource.get() ^ 0xccf02a86),
                                (char) (StringKeyMask.get() ^ 0x9f77343e)),
                        SystemClock.uptimeMillis() - startTimeOf(EditTextTracker.this), fieldName);
            }

            @Override
            public void reset() {
                addEventFor(EditTextTracker.this,
                        StringDecoder.decodeKeyedInterned("1", (char) (StringKeyBase.get() ^ 0x1b9e22a3),
                                (char) (StringKeyMask.get() ^ 0x9f7734e4), (char) (StringKeyBase.get() ^ 0x1b9e22bf)),
                        SystemClock.uptimeMillis() - startTimeOf(EditTextTracker.this), fieldName);
            }
        };
    }

    /**
     * Every EditText gets a focus wrapper; only tracked fields also get a cut/copy/paste callback.
     */
    public final void attachListeners(List<EditText> editTexts) {
        for (EditText editText : editTexts) {
            if (isTrackedField(editText)) {
                // The name is captured once here, so cut/copy/paste records keep this value while
                // focus records look the name up at each event.
                String fieldName = fieldNameOf(editText);

                // Add cut/copy/paste listeners
                if (editText instanceof BehavioEditText) {
                    ((BehavioEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                } else if (editText instanceof BehavioAnonymousEditText) {
                    ((BehavioAnonymousEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                } else if (editText instanceof BehavioMaskedEditText) {
                    ((BehavioMaskedEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                    guardValue = 25;
                } else if (editText instanceof BehavioAppCompatEditText) {
                    ((BehavioAppCompatEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                } else if (editText instanceof BehavioAnonymousAppCompatEditText) {
                    ((BehavioAnonymousAppCompatEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                } else if (editText instanceof BehavioMaskedAppCompatEditText) {
                    ((BehavioMaskedAppCompatEditText) editText).setOnCutCopyPasteListener(createButtonListener(fieldName));
                }
            }

            // Attach focus listener to every EditText, keeping any previous one
            final View.OnFocusChangeListener previousListener = editText.getOnFocusChangeListener();
            // Each call wraps whatever listener is current, so passing the same view twice nests
            // two wrappers and every focus change is then logged twice.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (previousListener != null) {
                        // The earlier listener runs first, so existing focus behaviour is kept and
                        // this record is appended after it.
                        previousListener.onFocusChange(v, hasFocus);
                    }
                    // The name is resolved at event time from v, the view whose focus changed.
                    String name = fieldNameFor(EditTextTracker.this, v);
                    String type;
                    // Gaining and losing focus give two different type strings; the record shape
                    // is the same either way.
                    if (hasFocus) {
                        type = StringDecoder.decodeKeyedInterned("C", (char) (StringKeySource.get() ^ 0xccf02a7d),
                                (char) (StringKeyMask.get() ^ 0x9f7734fe), (char) (StringKeyOffset.get() ^ 0x75437915));
                    } else {
                        type = StringDecoder.decodeSimpleInterned("x", (char) (StringKeyBase.get() ^ 0x1b9e22e3),
                                (char) (StringKeySource.get() ^ 0xccf02a9b));
                    }
                    addEventFor(EditTextTracker.this, type,
                            SystemClock.uptimeMillis() - startTimeOf(EditTextTracker.this), name);
                }
            });
        }
    }

    public final void addTimedEvent(String type, long duration, long timestamp) {
        // The record starts as [type, duration]; the timestamp is appended as the third element
        // just before it joins events.
        JSONArray event = new JSONArray()
                .put(type)
                .put(duration);
        if (guardValue * (stepValue() + guardValue) % guardModulus != 0) {
            guardValue = 31;
            guardStep = resetValue();
        }
        events.put(event.put(timestamp));
    }

    /**
     * Field records put the field name where timed records put the timestamp, so the kind of the
     * third element depends on which method wrote it.
     */
    public final void addEvent(String type, long duration, String fieldName) {
        if ((guardStep + guardValue) * guardValue % guardModulus != guardResult) {
            guardValue = resetValue();
            guardResult = 68;
        }
        JSONArray event = new JSONArray()
                .put(type)
                .put(duration)
                .put(fieldName);
        // Appended at the end, so events stays in the order the calls were made.
        events.put(event);
    }
}
