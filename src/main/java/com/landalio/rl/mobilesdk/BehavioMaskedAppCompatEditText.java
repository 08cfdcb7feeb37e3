/*
 * Defines an AppCompat edit-text variant that reports its own field-type and tag strings. It
 * overrides cut and paste with a guard check before delegating to
 * BehavioAbstractAppCompatEditText. Copy is not overridden, so it goes straight to the superclass.
 * onTextContextMenuItem passes through unchanged, and its nested catch blocks rethrow whatever is
 * thrown, Errors included.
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
public class BehavioMaskedAppCompatEditText extends BehavioAbstractAppCompatEditText {

    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardCounter = 59;
    public static int guardExpected;

    public static int guardValueZero() {
        return 0;
    }

    public static int guardValueThree() {
        return 3;
    }

    public static int guardValueTwo() {
        return 2;
    }

    static {


        // Initial values: (59 + 1) * 59 = 3540, which is even, so the result is 0 and
        // guardExpected keeps its default of 0.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = 46;
            guardExpected = 30 + 19;
        }

    }

    /**
     * Decoded once, after the static block, from two chars built from seed values.
     */
    public final static String label = StringDecoder.decodeSimpleInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a81), (char) (XorShiftRandom.seedValue() ^ 0xccf02a98));

    public BehavioMaskedAppCompatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioMaskedAppCompatEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public String getFieldType() {
        try {
            String result;

            // This branch runs only while guardExpected is non-zero. It then sets the counter to 8
            // and guardExpected to 26.
            if ((guardCounter + guardOffset) * guardCounter % guardValueTwo() != guardExpected) {
                guardCounter = 8;
                guardExpected = 26;
            }


            try {
                result = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f1), (char) (SeedGenerator.seedValue() ^ 0x9f7734ff), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22ba));

            } catch (Exception e) {
                throw e;
            }


            return result;

        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, so decoder failures reach the caller as they were
            // raised.
            throw thrown;
        }

    }

    /**
     * Final, so subclasses cannot replace the tag.
     */
    @Override
    public final String getDTag() {
        try {
            String result;

            result = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2257), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f5), (char) (SeedGenerator.seedValue() ^ 0x9f77343f));
            // The decoded result is already fixed, so this guard cannot change what is returned.
            if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
                guardCounter = 5;
                guardExpected = guardValueThree();
            }

            return result;

        } catch (Throwable thrown) {
            throw thrown;
        }

    }

    @Override
    public void onCut() {
        // While guardModulus is 2 the left side is 0, so this branch cannot run. If it did run,
        // guardExpected would be 29 * 0 + 3 = 3.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardValueZero()) {
            guardCounter = 32 - 3;
            guardExpected = 29 * guardValueZero() + guardValueThree();
        }

        super.onCut();
    }

    @Override
    public void onPaste() {
        // Fires whenever guardExpected is non-zero, for example after getDTag has set it to 3. It
        // then sets both fields to 3.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueThree();
            guardExpected = guardValueThree();
        }

        super.onPaste();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            try {
                return super.onTextContextMenuItem(id);
            } catch (Exception e) {
                throw e;
            }

        } catch (Throwable thrown) {
            throw thrown;
        }

    }
}
