/*
 * Resolves a Context to its Activity through the chain of wrapped base contexts, then marks that
 * Activity's window decor view so autofill skips it and all its descendants, on API 26 and later.
 * findViewGroup returns a given view when it is a ViewGroup, and otherwise logs and returns a new
 * empty FrameLayout built from the context. The static initializer and all three methods share the
 * four public guard fields, reading them before their main work and overwriting them only when
 * their check fails.
 */
package com.landalio.rl.mobilesdk.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.landalio.capture.RandomState;
import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.rl.mobilesdk.Logger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * AutofillHelper class, finds the activity or view group of a context or view and disables
 * autofill for an activity's window
 */
@Deprecated
public class AutofillHelper {

    // Guard state, changed only when a guard check fails
    public static int guardStep;
    public static int guardModulus;
    public static int guardValue;
    public static int guardResult;

    /**
     * Log Tag used for this object and package
     */
    public static final String logTag;

    static {
        // With guardStep 1 and guardModulus 2 the check computes (1+73)*73 = 5402, whose remainder
        // mod 2 is 0, equal to guardResult's default of 0, so the reset branch is skipped.
        guardValue = 73;
        guardStep = 1;
        guardModulus = 2;
        char first = (char) (RandomState.getSeed() ^ 0x75437989);
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = guardReset();
            guardResult = guardReset();
        }
        // Computed once during class initialization, so an exception from any seed source here
        // would make class initialization fail.
        logTag = StringDecoder.decode("", first, (char) (SeedGenerator.seedValue() ^ 0x9f77343c));
    }

    /**
     * Fixed value written into guardValue and guardResult whenever a guard check fails.
     */
    public static int guardReset() {
        return 85;
    }

    /**
     * Recursively follows getBaseContext until it reaches an Activity; it returns null for a null
     * context, a null base, or a chain ending in a context that is neither an Activity nor a
     * wrapper.
     */
    public static Activity findActivity(final Context context) {
        int value = guardValue;
        if ((guardStep + value) * value % guardModulus != guardResult) {
            guardValue = guardReset();
            guardResult = guardReset();
        }
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Activity is tested first because Activity itself extends ContextWrapper, and
            // swapping the order would unwrap past the Activity.
            return findActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * Returns the view as a ViewGroup if it is one, otherwise a new FrameLayout
     * @param view the view, returned if it is an instance of ViewGroup
     * @param context context used to create the empty FrameLayout
     * @return ViewGroup the view itself, or a frame layout if it is not a view group
     */
    public static ViewGroup findViewGroup(View view, Context context) {
        // A null view fails this test and ends in the FrameLayout fallback below.
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        // Find first ViewGroup in view hierarchy
        {
            View current = view;
            List<View> visited = new ArrayList<>();
            Queue<View> toVisit = new LinkedList<>();
            toVisit.add(current);
            while (!toVisit.isEmpty()) {
                View current2 = toVisit.remove();
                visited.add(current2);
                int value = guardValue;
                if (value * (guardStep + value) % guardModulus != 0) {
                    guardValue = guardReset();
                    guardResult = guardReset();
                }
                // TODO - need to add child views potentially?
                if (current2 instanceof ViewGroup) {
                    return (ViewGroup) current2;
                }
            }
        }
        // Reached when the view is not a ViewGroup; after the info log the caller gets a fresh
        // FrameLayout that has no parent and no children.
        Logger.logInfo(StringDecoder.decodeExtended("", (char) (RandomState.getSeed() ^ 0x75437907),
                (char) (SeedGenerator.seedValue() ^ 0x9f773471), (char) (RandomState.getSeed() ^ 0x75437915)),
                StringDecoder.decode("", (char) (SplitMixRandom.nextSeed() ^ 0x1b9e22b6),
                (char) (XorShiftRandom.nextSeed() ^ 0xccf02a96)));
        return new FrameLayout(context);
    }

    /**
     * The log prefix and suffix around the context are built before the SDK check, so they are
     * computed even where nothing else happens.
     */
    public static final void disableAutofill(Context context){
        final String beforeContext = StringDecoder.decode("", (char) (SplitMixRandom.nextSeed() ^ 0x1b9e2201),
                (char) (SplitMixRandom.nextSeed() ^ 0x1b9e22bf));

        final String afterContext = StringDecoder.decodeExtended("", (char) (XorShiftRandom.nextSeed() ^ 0xccf02aa9),
                (char) (SeedGenerator.seedValue() ^ 0x9f7734b8), (char) (SeedGenerator.seedValue() ^ 0x9f77343e));

        final String message = beforeContext + context + afterContext;

        // setImportantForAutofill exists from API 26 (O), so older devices return here with no
        // change.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }

        try {
            // A null activity is still logged but then skipped; only a non-null window is changed.
            Activity activity = findActivity(context);
            int value = guardValue;
            if (value * (guardStep + value) % guardModulus != 0) {
                guardValue = 59;
                guardStep = 72;
            }
            Logger.logDebug(StringDecoder.decodeExtended("", (char) (SeedGenerator.seedValue() ^ 0x9f77347f),
                    (char) (RandomState.getSeed() ^ 0x75437919), (char) (SeedGenerator.seedValue() ^ 0x9f77343c)),
                    message + StringDecoder.decodeExtended("", (char) (XorShiftRandom.nextSeed() ^ 0xccf02a0b),
                    (char) (SplitMixRandom.nextSeed() ^ 0x1b9e22f0), (char) (XorShiftRandom.nextSeed() ^ 0xccf02a98)) + activity);

            if (activity != null) {
                final Window w = activity.getWindow();

                Logger.logDebug(StringDecoder.decodeExtended("", (char) (SplitMixRandom.nextSeed() ^ 0x1b9e22bd),
                        (char) (XorShiftRandom.nextSeed() ^ 0xccf02a83), (char) (RandomState.getSeed() ^ 0x75437916)),
                        message + StringDecoder.decodeExtended("", (char) (SeedGenerator.seedValue() ^ 0x9f77340e),
                        (char) (RandomState.getSeed() ^ 0x75437947), (char) (SeedGenerator.seedValue() ^ 0x9f773439)) + w);

                if (w != null) {
                    View decorView = w.getDecorView();
                    // NO_EXCLUDE_DESCENDANTS on the decor view keeps the whole window hierarchy,
                    // every input field included, out of autofill.
                    decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            }
        } catch (ClassCastException e) {
            // Only ClassCastException is caught and logged as a warning with the message; any
            // other exception reaches the caller.
            Logger.logWarnWithCause(StringDecoder.decode("", (char) (SeedGenerator.seedValue() ^ 0x9f7734ec),
                    (char) (RandomState.getSeed() ^ 0x75437917)), message, e);
        }
    }


}
