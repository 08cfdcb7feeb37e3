/*
 * Defines an AppCompat edit-text variant reporting its own field-type and tag strings. It forwards
 * clipboard, context-menu and listener calls to BehavioAbstractAppCompatEditText, checking or
 * updating the shared static guard fields around each call. Unlike the other overrides,
 * getFieldType, getDTag and onTextContextMenuItem compute their result before touching the guards.
 * onPaste and onTextContextMenuItem call the superclass first.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

/**
 * This type holds a specific AppCompat edit text implementation.
 */
@Deprecated
public class BehavioAppCompatEditText extends BehavioAbstractAppCompatEditText {

    /**
     * Initial check: (27 + 1) * 27 = 756, which is even, so the expression gives 0 and matches the
     * default guardExpected.
     */
    public static int guardCounter = 27;
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardExpected;

    public static int guardValueZero() {
        return 0;
    }

    public static int guardValueTwo() {
        return 2;
    }

    public static int guardValueOne() {
        return 1;
    }

    public static int guardValueThirtySeven() {
        return 0x25;
    }

    /**
     * Decoded once, at class initialisation, from two chars built from seed values.
     */
    public final static String label = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22c3), (char) (SeedGenerator.seedValue() ^ 0x9f773432));

    public BehavioAppCompatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioAppCompatEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public String getFieldType() {
        String result;

        // Decoded before the guard check, so the guard cannot affect the value returned.
        result = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773420), (char) (SeedGenerator.seedValue() ^ 0x9f7734b1), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bb));
        // This branch runs only once some method has left guardExpected non-zero. It then sets
        // guardExpected to 40, which keeps later checks against guardExpected firing.
        if ((guardCounter + guardOffset) * guardCounter % guardValueTwo() != guardExpected) {
            guardCounter = 54;
            guardExpected = 0x28;
        }

        return result;

    }

    /**
     * Final, so subclasses cannot replace the tag.
     */
    @Override
    public final String getDTag() {
        String result;

        result = StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02ae1), (char) (XorShiftRandom.seedValue() ^ 0xccf02ac2), (char) (SeedGenerator.seedValue() ^ 0x9f77343b));

        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueThirtySeven();
            guardExpected = guardValueThirtySeven();
        }

        return result;

    }

    @Override
    public void onCut() {
        if ((guardCounter + guardOffset) * guardCounter % guardValueTwo() != guardExpected) {
            guardCounter = guardValueThirtySeven();
            guardExpected = guardValueThirtySeven();
        }

        super.onCut();
    }

    @Override
    public void onCopy() {
        // While guardModulus is 2 the left side is 0, so this branch cannot run.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = 64;
            guardExpected = guardValueThirtySeven();
        }

        super.onCopy();
    }

    @Override
    public void onPaste() {
        super.onPaste();
        // Uses constants only: (37 + 1) * 37 = 1406, which is even, so the branch runs whenever
        // guardExpected is non-zero and sets guardCounter to 12.
        if ((guardValueThirtySeven() + guardValueOne()) * guardValueThirtySeven() % guardModulus != guardExpected) {
            guardCounter = 6 * 2;
            guardExpected = guardValueThirtySeven();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean handled;
        try {
            // The superclass result is captured first so the guard update can run before it is
            // returned.
            handled = super.onTextContextMenuItem(id);
        } catch (Exception e) {
            throw e;
        }

        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 43;
            guardExpected = guardValueThirtySeven();
        }

        return handled;
    }

    @Override
    public void setOnCutCopyPasteListener(Callback callback) {
        // guardValueZero returns 0, so this branch cannot run while guardModulus is 2.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardValueZero()) {
            guardCounter = 0x13;
            guardExpected = guardValueThirtySeven();
        }

        try {
            super.setOnCutCopyPasteListener(callback);
        } catch (Exception e) {
            throw e;
        }

    }
}
