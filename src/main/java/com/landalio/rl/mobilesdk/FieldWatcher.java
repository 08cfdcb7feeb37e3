/*
 * Finds the EditText fields in an activity's view tree and in any windows stacked above it, and
 * gives each field an InputFieldTracker. The tracker is stored in a weak map keyed by the field.
 * Attachment walks views breadth-first and registers this object as hierarchy listener on every
 * ViewGroup, unless hierarchyDisabled is set, so that fields added later are picked up too. Each
 * tracked field's focus listener is wrapped in a FocusChangeTracker, and removal, window-loss
 * sweeps and releaseAll undo that wrapping. Whether a field is skipped or treated as sensitive is
 * decided first by the config's collector, then by resource-entry-name lists in SessionState, then
 * by flags or input type. updateWindowState drives re-scans: losing window focus looks for new
 * windows, and regaining it drops fields that no longer belong to a window.
 */
package com.landalio.rl.mobilesdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.landalio.capture.EventRecorder;
import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.tools.AutofillHelper;
import com.landalio.touchsdk.TouchDataCollector;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.WeakHashMap;

public class FieldWatcher implements ViewGroup.OnHierarchyChangeListener {
    public final String label;
    public View rootView;
    public Context context;
    public String contextName;
    public EventRecorder collector;
    public SessionState config;
    public TouchDataCollector touchSdk;
    /**
     * Fixed at construction as the inverse of config.isEnabled(). While true, no ViewGroup
     * receives this listener, so onChildViewAdded and onChildViewRemoved never fire and fields are
     * only found by attachToViews calls.
     */
    public boolean hierarchyDisabled;
    /**
     * Keys are held weakly. Entries are also removed explicitly in onChildViewRemoved, in the
     * orphan sweep of updateWindowState and in releaseAll.
     */
    public WeakHashMap<EditText, InputFieldTracker> fieldStates = new WeakHashMap<>();

    /**
     * Every field is assigned before attachToViews, because attachToField and isSensitiveField
     * read config, collector and contextName. scanWindows runs last so windows already layered
     * above rootView are attached as well.
     */
    public FieldWatcher(Context context, TouchDataCollector touchSdk, View rootView, EventRecorder collector, SessionState config) {
        this.label = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x7543799a), (char) (SeedGenerator.seed() ^ 0x75437914));

        this.context = context;
        this.touchSdk = touchSdk;
        this.rootView = rootView;
        this.collector = collector;
        this.config = config;
        // This must be set before attachToViews, which reads it for every ViewGroup it visits.
        this.hierarchyDisabled = !config.isEnabled();

        // contextName is put into log text and serves as the fallback match in scanWindows when a
        // window's activity cannot be resolved.
        contextName = context.getClass().getSimpleName();
        attachToViews(rootView);
        scanWindows();
    }

    /**
     * Passes forceRelease true, so each tracker's session is reset and its original focus listener
     * restored before the map is emptied.
     */
    public void releaseAll() {
        for (InputFieldTracker state : fieldStates.values()) {
            detachState(state, true);
        }
        fieldStates.clear();
    }

    /**
     * Visits rootView itself plus all its descendants in breadth-first order. A ViewGroup has only
     * one hierarchy listener, so setting this one replaces any listener it had before.
     */
    public final void attachToViews(View rootView) {
        for (View view : collectViews(rootView)) {
            if (view instanceof ViewGroup) {
                if (!hierarchyDisabled) {
                    ViewGroup group = (ViewGroup) view;
                    group.setOnHierarchyChangeListener(this);
                }
            }

            if (view instanceof EditText) {
                attachToField((EditText) view);
            }
        }
    }

    /**
     * Builds the tracker, feeds it the field key, installs the focus wrapper, then registers it in
     * fieldStates. The steps stop early if the field is already wrapped, excluded, or create
     * returns null.
     */
    public void attachToField(EditText field) {
        InputFieldTracker existingState = fieldStates.get(field);
        // A FocusChangeTracker already in place means the field was attached before, so the method
        // returns without building a second tracker. This holds even when this watcher's map has
        // no entry for the field.
        if (field.getOnFocusChangeListener() instanceof FocusChangeTracker) {
            if (existingState != null) {
                Logger.logInfo(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a74), (char) (0x75437914 ^ SeedGenerator.seed())), StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734c4), (char) (XorShiftRandom.next() ^ 0xccf02a9c)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x7543792d), (char) (0x1b9e22b7 ^ RandomState.value())) + existingState.getId());
            }
            return;
        }

        // Excluded fields get neither a tracker nor a wrapped listener and are not added to
        // fieldStates.
        if (isExcluded(field)) {
            Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x75437916), (char) (SplitMixRandom.next() ^ 0x9f7734fa), (char) (XorShiftRandom.next() ^ 0xccf02a9a)), StringDecoder.decodeKeyedInterned("", (char) (RandomState.value() ^ 0x1b9e224b), (char) (SeedGenerator.seed() ^ 0x754379b1), (char) (0x75437914 ^ SeedGenerator.seed())) + contextName + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02ab1), (char) (RandomState.value() ^ 0x1b9e2258), (char) (XorShiftRandom.next() ^ 0xccf02a98)) + getFieldKey(field));
            return;
        }

        String fieldKey = getFieldKey(field);
        Logger.logInfo(StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02acd), (char) (XorShiftRandom.next() ^ 0xccf02ac9), (char) (0x75437914 ^ SeedGenerator.seed())), StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x75437919), (char) (RandomState.value() ^ 0x1b9e22b7)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f77341e), (char) (0x1b9e22b7 ^ RandomState.value())) + fieldKey);
        Context ctx = this.context;
        // One of two StringDecoder labels is chosen according to isSensitiveField and passed to
        // the tracker as its name.
        String fieldName = isSensitiveField(field) ? StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02ac8), (char) (SeedGenerator.seed() ^ 0x754379b6), (char) (SeedGenerator.seed() ^ 0x75437913)) : StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x754379ec), (char) (RandomState.value() ^ 0x1b9e22f1), (char) (RandomState.value() ^ 0x1b9e22ba));

        InputFieldTracker newState = InputFieldTracker.create(ctx, field, fieldName);
        // When create yields null, nothing is installed and the field stays untracked, so a later
        // add event will try again.
        if (newState == null) return;

        // The tracker gets its initial key and is flushed before the focus wrapper goes on, so
        // focus events only arrive after the key is set.
        newState.onTextChanged(fieldKey);
        newState.flush();
        // Wraps whatever listener the field had, so it keeps being delegated to and detachState
        // can put it back.
        FocusChangeTracker hook = new FocusChangeTracker(collector, newState, field.getOnFocusChangeListener());

        field.setOnFocusChangeListener(hook);
        // A field that already has focus when attached will not see a focus-change event, so one
        // is synthesized with direction -1 and an empty Rect.
        if (field.hasWindowFocus() && field.hasFocus()) {
            String cachedValue = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x7543793d), (char) (XorShiftRandom.next() ^ 0xccf02a38), (char) (RandomState.value() ^ 0x1b9e22bd));
            Logger.logVerbose(cachedValue, (StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a1f), (char) (RandomState.value() ^ 0x1b9e22bf)) + contextName + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a90), (char) (XorShiftRandom.next() ^ 0xccf02a02), (char) (SeedGenerator.seed() ^ 0x75437915))) + fieldKey);
            newState.onFocusChanged(true, -1, new Rect());
        }

        fieldStates.put(field, newState);
        // The delayed recheck reads only from the collector, so it is scheduled only when one
        // exists now.
        if (config.getCollector() != null) {
            scheduleCheck(field);
        }
    }

    /**
     * Precedence: a collector hint equal to one of two strings decides at once, and any other hint
     * falls through. Next, the resource entry name is checked against getKeys (true) and then
     * getPages (false). Then isFinished forces true. Last, the input type decides.
     */
    public final boolean isSensitiveField(EditText field) {
        if (config.getCollector() != null) {
            String fieldType = config.getCollector().readHint(field);
            if (fieldType != null) {
                if (fieldType.equals(StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e2212), (char) (RandomState.value() ^ 0x1b9e22ba)))) {
                    return true;
                } else if (fieldType.equals(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734d1), (char) (SeedGenerator.seed() ^ 0x75437920), (char) (RandomState.value() ^ 0x1b9e22bc)))) {
                    return false;
                }
            }
        }

        try {
            // A field with no id, or an id missing from resources, throws
            // Resources.NotFoundException; the catch skips straight to the later checks.
            String fieldId = field.getResources().getResourceEntryName(field.getId());
            if (!fieldId.isEmpty()) {
                if (config.getKeys().contains(fieldId)) return true;
                if (config.getPages().contains(fieldId)) return false;
            }
        } catch (Resources.NotFoundException ignore) {
        }

        if (config.isFinished()) return true;
        return isAllowedInputType(field.getInputType());
    }

    /**
     * Exact equality, so the caller must strip flag bits first, as isAllowedInputType does.
     */
    public static boolean isWebPasswordType(int code) {
        switch (code) {
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
                return true;
            default:
                return false;
        }
    }

    public final boolean isPasswordType(int code) {
        switch (code) {
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD:
                return true;
            default:
                return false;
        }
    }

    public static boolean isNumberPasswordType(int code) {
        switch (code) {
            case InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD:
                return true;
            default:
                return false;
        }
    }

    /**
     * Example: TYPE_CLASS_TEXT 0x1 plus TYPE_TEXT_VARIATION_PASSWORD 0x80 plus
     * TYPE_TEXT_FLAG_NO_SUGGESTIONS 0x80000 gives 0x80081. Masking with 0xf and 0xff0 leaves 0x81,
     * which isPasswordType matches. The visible-password variation, 0x91 after masking, matches
     * none of the three checks.
     */
    public final boolean isAllowedInputType(int type) {
        // Keep only the input class and variation bits
        int variation = type & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);

        return isPasswordType(variation) ||
                isWebPasswordType(variation) ||
                isNumberPasswordType(variation);
    }

    /**
     * Returns the collector's text for the field when it is non-blank. Otherwise the key is a
     * prefix chosen by sensitivity plus the resource entry name, or the prefix alone when there is
     * no id. Unless config is locked, a separator and the field's hashCode are appended. For
     * example, two fields both named "email" then get distinct keys.
     */
    public final String getFieldKey(EditText field) {
        if (config.getCollector() != null) {
            String key = config.getCollector().readText(field);
            if (key != null && !key.trim().isEmpty()) return key;
        }

        String prefix = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f773442), (char) (SeedGenerator.seed() ^ 0x75437916));
        // isSensitiveField may consult the collector's hint again, so one call here can query the
        // collector twice.
        if (isSensitiveField(field)) {
            prefix = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x754379d2), (char) (SplitMixRandom.next() ^ 0x9f773438), (char) (XorShiftRandom.next() ^ 0xccf02a9f));
        }

        String fieldKey = prefix;
        try {
            fieldKey = prefix + field.getResources().getResourceEntryName(field.getId());
        } catch (Resources.NotFoundException ignore) {
        }

        if (config.isLocked()) {
            return fieldKey;
        }
        return fieldKey + StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e22a7), (char) (SplitMixRandom.next() ^ 0x9f77343d)) + field.hashCode();
    }

    /**
     * Fires only on ViewGroups that carry this listener. It applies the same attach logic as
     * attachToViews to the added child's whole subtree.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        String addedFrom = StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e22aa), (char) (SeedGenerator.seed() ^ 0x75437914));
        String debugMsg = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x754379b1), (char) (SeedGenerator.seed() ^ 0x75437911)) + contextName + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a78), (char) (SeedGenerator.seed() ^ 0x7543798c), (char) (RandomState.value() ^ 0x1b9e22ba)) + child.toString();

        Logger.logVerbose(addedFrom, debugMsg);

        for (View view : collectViews(child)) {
            if (view instanceof ViewGroup && !hierarchyDisabled) {
                ViewGroup group = (ViewGroup) view;
                group.setOnHierarchyChangeListener(this);
            }

            if (view instanceof EditText) {
                attachToField((EditText) view);
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        String removedFrom = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02aeb), (char) (SplitMixRandom.next() ^ 0x9f773439));
        String debugMsg = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a46), (char) (RandomState.value() ^ 0x1b9e22ba)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02ad1), (char) (SeedGenerator.seed() ^ 0x75437910)) + child.toString();

        Logger.logVerbose(removedFrom, debugMsg);

        // Fields in the removed subtree get their original focus listener back without a session
        // reset, and their map entries are dropped. Groups in the subtree keep this hierarchy
        // listener.
        for (View view : collectViews(child)) {
            if (view instanceof EditText) {
                unbindState((EditText) view);
                fieldStates.remove(view);
            }
        }
    }

    /**
     * Returns root first, then every descendant level by level, each parent before its children. A
     * non-group root yields a one-element list. Children are read when their parent is dequeued,
     * so changes made afterwards are not reflected.
     */
    public final List<View> collectViews(View root) {
        List<View> viewList = new ArrayList<>();
        Queue<View> bfsQueue = new LinkedList<>();
        bfsQueue.add(root);

        while (!bfsQueue.isEmpty()) {
            View current = bfsQueue.remove();
            viewList.add(current);

            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    bfsQueue.add(group.getChildAt(i));
                }
            }
        }

        return viewList;
    }

    /**
     * A non-null answer from the collector's isSensitive wins and is inverted: true means track
     * and false means exclude. Otherwise the field is excluded only if its resource entry name is
     * in getUrls. A field without a resolvable id is never excluded.
     */
    public final boolean isExcluded(EditText field) {
        if (config.getCollector() != null) {
            Boolean trackField = config.getCollector().isSensitive(field);
            if (trackField != null) {
                return !trackField;
            }
        }

        try {
            String fieldId = field.getResources().getResourceEntryName(field.getId());
            if (!config.getUrls().contains(fieldId)) return false;
        } catch (Resources.NotFoundException e) {
            return false;
        }

        return true;
    }

    /**
     * Posts a one-shot check 500 ms later on the main looper. By then the field may have been
     * unbound or the collector removed, so every value is looked up again inside run.
     */
    public final void scheduleCheck(final EditText targetField) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The collector can become null during the delay. Returning here also skips the
                // hint check below.
                if (config.getCollector() == null) return;
                String latestValue = config.getCollector().readText(targetField);
                if (latestValue != null && !latestValue.trim().isEmpty()) {
                    InputFieldTracker currentState = fieldStates.get(targetField);
                    // currentState is null if the field was removed during the delay, and then
                    // nothing is updated. Otherwise the tracker is refreshed only when the
                    // collector now reports a different non-blank value than its id.
                    if (currentState != null && !currentState.getId().equals(latestValue)) {
                        Logger.logVerbose(
                                StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f773492), (char) (SplitMixRandom.next() ^ 0x9f7734fe), (char) (SeedGenerator.seed() ^ 0x75437914)),
                                StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e22e7), (char) (SeedGenerator.seed() ^ 0x75437911)) + getContextName(FieldWatcher.this) + StringDecoder.decodeKeyedInterned("", (char) (RandomState.value() ^ 0x1b9e22b1), (char) (SeedGenerator.seed() ^ 0x754379f8), (char) (SplitMixRandom.next() ^ 0x9f77343e)) + currentState.getId() + StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f773428), (char) (XorShiftRandom.next() ^ 0xccf02a17), (char) (XorShiftRandom.next() ^ 0xccf02a9a)) + latestValue
                        );
                        currentState.onTextChanged(latestValue);
                    }
                }

                String newType = config.getCollector().readHint(targetField);
                if (newType == null) return;

                // Only these two hint values are propagated. The tracker's name is replaced by
                // setText when it differs from the new hint, and any other hint leaves the tracker
                // untouched.
                if (newType.equals(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734b9), (char) (SeedGenerator.seed() ^ 0x75437915), (char) (RandomState.value() ^ 0x1b9e22b9))) ||
                        newType.equals(StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x75437971), (char) (SplitMixRandom.next() ^ 0x9f7734e6), (char) (RandomState.value() ^ 0x1b9e22bb)))) {
                    InputFieldTracker stateRef = fieldStates.get(targetField);
                    if (stateRef != null && !stateRef.getName().equals(newType)) {
                        Logger.logVerbose(
                                StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734d1), (char) (SplitMixRandom.next() ^ 0x9f77344e), (char) (SplitMixRandom.next() ^ 0x9f77343b)),
                                StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e2284), (char) (XorShiftRandom.next() ^ 0xccf02a97)) + getContextName(FieldWatcher.this) + StringDecoder.decodeSimpleInterned("", (char) (0x1b9e22bb ^ RandomState.value()), (char) (SplitMixRandom.next() ^ 0x9f773433)) + stateRef.getId() + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x7543792f), (char) (SplitMixRandom.next() ^ 0x9f773433)) + stateRef.getName() + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734ed), (char) (RandomState.value() ^ 0x1b9e22b8)) + newType
                        );
                        stateRef.setText(newType);
                    }
                }
            }
        }, 500L);
    }

    /**
     * Every tracker hears about the focus change first. Losing focus often means a dialog or other
     * window appeared, so windows are rescanned for new fields.
     */
    public void updateWindowState(boolean hasFocus) {
        for (InputFieldTracker trackedField : fieldStates.values()) {
            trackedField.onWindowFocus(hasFocus);
        }

        if (!hasFocus) {
            scanWindows();
        } else {
            // Orphans are gathered into a separate list before removal, because removing from
            // fieldStates while iterating its keySet would throw ConcurrentModificationException.
            List<EditText> orphans = new LinkedList<>();
            for (EditText projectField : fieldStates.keySet()) {
                if (projectField.getWindowToken() == null) {
                    orphans.add(projectField);
                }
            }
            for (EditText orphan : orphans) {
                unbindState(orphan);
                fieldStates.remove(orphan);
            }
        }
    }

    /**
     * Walks the global root-view list in order and looks only at entries after rootView. For [A,
     * rootView, dialog], matchIndex becomes 1 and only dialog at index 2 is examined. If rootView
     * is absent from the list, matchIndex stays -1 and nothing is attached.
     */
    public final void scanWindows() {
        List<View> screenViews = getRootViews();
        int matchIndex = -1;

        for (int i = 0; i < screenViews.size(); i++) {
            View rawView = screenViews.get(i);

            if (rawView == rootView) {
                matchIndex = i;
            }

            // Only views added on top of the root view are examined
            if (matchIndex != -1 && i > matchIndex) {
                // TouchTrackingView instances are skipped so they are neither searched for fields
                // nor given a callback wrapper.
                if (rawView instanceof TouchTrackingView) {
                    continue;
                }

                Window currentRoot = getWindowOf(rawView);
                Context contextLookup = currentRoot != null ? currentRoot.getDecorView().getContext() : null;
                Activity parentAct = contextLookup != null ? findActivity(contextLookup) : null;

                // When the window's decor context resolves to an Activity, identity with this
                // watcher's context decides. Otherwise the view's toString must contain
                // contextName.
                boolean sameContext = (parentAct != null) ? parentAct == context : rawView.toString().contains(contextName);

                if (sameContext) {
                    String newDialogDebug = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x75437928), (char) (XorShiftRandom.next() ^ 0xccf02a49), (char) (XorShiftRandom.next() ^ 0xccf02a99));
                    Logger.logDebug(newDialogDebug, StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f773408), (char) (RandomState.value() ^ 0x1b9e2230), (char) (SplitMixRandom.next() ^ 0x9f77343f)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734c4), (char) (RandomState.value() ^ 0x1b9e22b8)) + rawView.toString());

                    // attachToField returns early for already-wrapped fields, so rescanning a
                    // window does not double-track them.
                    attachToViews(rawView);

                    if (currentRoot != null) {
                        Window.Callback callback = currentRoot.getCallback();
                        // The callback is wrapped only when it is not already one of the two
                        // WindowCallbackWrapper types, so repeated scans do not stack wrappers.
                        if (!(callback instanceof com.landalio.capture.WindowCallbackWrapper) && !(callback instanceof WindowCallbackWrapper)) {
                            currentRoot.setCallback(new WindowCallbackWrapper(callback, this, touchSdk, AutofillHelper.findViewGroup(rawView, context), rawView.toString()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity is itself a ContextWrapper, so it is tested inside the loop before unwrapping
     * further. A chain that ends in a non-wrapper Context yields null.
     */
    public final Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) return (Activity) ctx;
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /**
     * Reads a view's Window through reflection on a private field of a platform class. The class
     * and field names are picked by SDK level in three bands: above M, exactly M, and below M.
     * Returns null when the view is not an instance of that class or when reflection fails.
     */
    public final Window getWindowOf(View anyView) {
        String debugTag = StringDecoder.decodeKeyedInterned("", (char) (RandomState.value() ^ 0x1b9e22ef), (char) (RandomState.value() ^ 0x1b9e229b), (char) (RandomState.value() ^ 0x1b9e22bf)) + contextName
                + StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02abd), (char) (XorShiftRandom.next() ^ 0xccf02a64), (char) (XorShiftRandom.next() ^ 0xccf02a9a)) + Build.VERSION.SDK_INT
                + StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x754379d9), (char) (RandomState.value() ^ 0x1b9e22f4), (char) (XorShiftRandom.next() ^ 0xccf02a9b));

        // The decor view class and its window field differ between platform versions
        String className;
        String fieldName;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            className = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02ae6), (char) (RandomState.value() ^ 0x1b9e22b6));
            fieldName = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734ad), (char) (RandomState.value() ^ 0x1b9e221d), (char) (SplitMixRandom.next() ^ 0x9f773439));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            className = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x75437909), (char) (SeedGenerator.seed() ^ 0x754379d5), (char) (XorShiftRandom.next() ^ 0xccf02a9f));
            fieldName = StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x7543792b), (char) (RandomState.value() ^ 0x1b9e22bd));
        } else {
            className = StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e229c), (char) (RandomState.value() ^ 0x1b9e22be));
            fieldName = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f773422), (char) (SeedGenerator.seed() ^ 0x75437917));
        }

        try {
            Class<?> decorClass = Class.forName(className);

            // Views that are not instances of the decor class, such as plain overlays, have no
            // such field, so null is returned before any field lookup.
            if (!decorClass.isInstance(anyView)) {
                return null;
            }

            Field windowField = decorClass.getDeclaredField(fieldName);
            // setAccessible is required because the field is not public.
            windowField.setAccessible(true);

            return (Window) windowField.get(anyView);
        } catch (ClassNotFoundException e) {
            Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e2258), (char) (0x9f773438 ^ SplitMixRandom.next())), debugTag + e.getMessage());
        } catch (NoSuchFieldException e) {
            Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e2264), (char) (SplitMixRandom.next() ^ 0x9f77343f)), debugTag + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger.logDebug(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f77344a), (char) (XorShiftRandom.next() ^ 0xccf02adb), (char) (0x9f773438 ^ SplitMixRandom.next())), debugTag + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.logDebug(StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a3d), (char) (SeedGenerator.seed() ^ 0x75437914)), debugTag + e.getMessage());
        }
        return null;
    }

    /**
     * Picks the class and its static accessor name according to whether the SDK is below
     * JELLY_BEAN_MR1, then invokes the accessor with a null receiver to get the instance. Any
     * failure is logged and an empty list is returned, which makes scanWindows a no-op.
     */
    public final List<View> getRootViews() {
        String tag = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.next() ^ 0xccf02ad3), (char) (XorShiftRandom.next() ^ 0xccf02a97)) + contextName + StringDecoder.decodeKeyedInterned("", (char) (RandomState.value() ^ 0x1b9e2279), (char) (XorShiftRandom.next() ^ 0xccf02ad0), (char) (XorShiftRandom.next() ^ 0xccf02a9b));

        try {
            Class<?> globalWM = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? Class.forName(StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.next() ^ 0x9f773406), (char) (SplitMixRandom.next() ^ 0x9f773428), (char) (SeedGenerator.seed() ^ 0x75437911)))
                    : Class.forName(StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f7734ac), (char) (XorShiftRandom.next() ^ 0xccf02a96)));

            Method getInstanceMethod = globalWM.getMethod(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                    ? StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f773455), (char) (XorShiftRandom.next() ^ 0xccf02a9f))
                    : StringDecoder.decodeKeyedInterned("", (char) (RandomState.value() ^ 0x1b9e2256), (char) (XorShiftRandom.next() ^ 0xccf02a7a), (char) (XorShiftRandom.next() ^ 0xccf02a9e)));

            return readViewList(globalWM, getInstanceMethod.invoke(null));
        } catch (Exception e) {
            Logger.logErrorWithCause(StringDecoder.decodeSimpleInterned("", (char) (0xccf02a7a ^ XorShiftRandom.next()), (char) (SplitMixRandom.next() ^ 0x9f773433)), tag, e);
            return new ArrayList<>();
        }
    }

    /**
     * The private field holds either a List or a View[], depending on the platform. A List is
     * returned as the manager's own object by cast, not copied. An array is wrapped by
     * Arrays.asList, a fixed-size list backed by the array. Any other type gives an empty list.
     */
    public final List<View> readViewList(Class<?> clazz, Object managerInstance) throws Exception {
        String fieldName = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a5f), (char) (XorShiftRandom.next() ^ 0xccf02ab6), (char) (SplitMixRandom.next() ^ 0x9f773438));
        Field viewField = clazz.getDeclaredField(fieldName);
        viewField.setAccessible(true);

        Object retrievedViews = viewField.get(managerInstance);

        if (retrievedViews instanceof List<?>) {
            return (List<View>) viewField.get(managerInstance);
        } else if (retrievedViews instanceof View[]) {
            return Arrays.asList((View[]) viewField.get(managerInstance));
        }

        return new ArrayList<>();
    }

    /**
     * Does nothing for untracked fields. It leaves the map entry in place, so callers remove it
     * themselves afterwards.
     */
    public final void unbindState(EditText fieldToUnbind) {
        InputFieldTracker trackedItem = fieldStates.get(fieldToUnbind);
        if (trackedItem != null) {
            String debugInfo = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.next() ^ 0x9f773427), (char) (RandomState.value() ^ 0x1b9e22bd));
            String msgDetail = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.next() ^ 0xccf02a2f), (char) (XorShiftRandom.next() ^ 0xccf02a0e), (char) (SeedGenerator.seed() ^ 0x75437913)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (RandomState.value() ^ 0x1b9e22fc), (char) (SplitMixRandom.next() ^ 0x9f773439)) + trackedItem.getId();
            Logger.logVerbose(debugInfo, msgDetail);
            detachState(trackedItem, false);
        }
    }

    /**
     * Notifies the tracker, resets its session only when forceRelease is true, and then restores
     * the wrapped focus listener.
     */
    public final void detachState(InputFieldTracker state, boolean forceRelease) {
        String replacedMsg = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x754379ed), (char) (XorShiftRandom.next() ^ 0xccf02ad7), (char) (SeedGenerator.seed() ^ 0x75437916));
        Logger.logInfo(
                replacedMsg,
                StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seed() ^ 0x75437968), (char) (SplitMixRandom.next() ^ 0x9f773451), (char) (RandomState.value() ^ 0x1b9e22bd)) + contextName + StringDecoder.decodeSimpleInterned("", (char) (SeedGenerator.seed() ^ 0x75437975), (char) (SeedGenerator.seed() ^ 0x75437912)) + state.getId()
        );

        state.onDetach();

        if (forceRelease) {
            state.getSession().reset();
        }

        // Restore the listener that was wrapped when the field was attached
        View.OnFocusChangeListener existingHooks = state.getEditText().getOnFocusChangeListener();
        // The listener is restored only if the field still carries a FocusChangeTracker. If other
        // code has replaced the listener since attachment, that listener is left in place.
        if (existingHooks != null && existingHooks instanceof FocusChangeTracker) {
            View.OnFocusChangeListener previous = ((FocusChangeTracker) existingHooks).getDelegate();
            state.getEditText().setOnFocusChangeListener(previous);
        }
    }

    /**
     * Static access to contextName. The anonymous Runnable in scheduleCheck uses it when building
     * log text.
     */
    public static String getContextName(FieldWatcher watcher) {
        return watcher.contextName;
    }

    public static SessionState getConfig(FieldWatcher watcher) {
        return watcher.config;
    }

    public static WeakHashMap getFieldStates(FieldWatcher watcher) {
        return watcher.fieldStates;
    }
}
