/*
 * Defines a plain edit-text variant, built on BehavioAbstractEditText rather than the AppCompat
 * base, reporting its own field-type and tag strings. Its clipboard, context-menu and listener
 * overrides check or update the shared static guard fields and then delegate to the superclass.
 * getFieldType and getDTag decode their string first and run the guard afterwards.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.capture.RandomState;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;

/**
 * This type holds a specific {@link android.widget.EditText} implementation.
 */
@Deprecated
public class BehavioEditText extends BehavioAbstractEditText {

    public static int guardModulus = 2;
    /**
     * Initial check: (99 + 1) * 99 = 9900, which is even, so the guard expression starts at 0.
     */
    public static int guardCounter = 99;
    public static int guardExpected;
    public static int guardOffset = 1;

    public static int guardValueOne() {
        return 1;
    }

    public static int guardValueSeventyTwo() {
        return 0x48;
    }

    public final static String label = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02aeb), (char) (XorShiftRandom.seedValue() ^ 0xccf02a9c));

    public BehavioEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public String getFieldType() {
        String result;

        result = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e220e), (char) (RandomState.getSeed() ^ 0x75437917));
        // If taken, it sets the counter to 6 and guardExpected to 9. After that, (6 + 1) * 6 = 42
        // gives 0, which is not 9, so later checks against guardExpected keep firing.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 6;
            guardExpected = 9;
        }

        return result;

    }

    /**
     * Final, so subclasses cannot replace the tag.
     */
    @Override
    public final String getDTag() {
        String result;

        result = StringDecoder.decodeSimpleInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22bc), (char) (RandomState.getSeed() ^ 0x75437912));
        // Uses constants only: 72 * 73 = 5256, which is even, so guardModulus is not changed while
        // it is 2.
        if ((guardValueSeventyTwo() * (guardValueOne() + guardValueSeventyTwo()) % guardModulus) != 0) {
            guardModulus = 80;
        }

        return result;

    }

    @Override
    public void onCut() {
        // While guardModulus is 2 the left side is 0, so this branch cannot run.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = 41 * 2;
            guardExpected = guardValueSeventyTwo();
        }

        super.onCut();
    }

    @Override
    public void onCopy() {
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = guardValueSeventyTwo();
            guardExpected = 31;
        }

        super.onCopy();
    }

    @Override
    public void onPaste() {
        // guardValueOne returns the same 1 as guardOffset, so this is the same check as in onCut
        // and onCopy.
        if ((guardCounter + guardValueOne()) * guardCounter % guardModulus != 0) {
            guardCounter = 2;
            guardExpected = 1 * 2;
        }

        super.onPaste();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // This is the only override here that compares against guardExpected; it fires whenever
        // guardExpected is non-zero.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSeventyTwo();
            guardExpected = 27;
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    public void setOnCutCopyPasteListener(Callback callback) {
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = guardValueSeventyTwo();
            // The expression evaluates to 31.
            guardExpected = (3 + 38) - 10;
        }

        try {
            super.setOnCutCopyPasteListener(callback);
        } catch (Exception e) {
            throw e;
        }

    }

}
