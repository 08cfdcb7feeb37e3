/*
 * Defines an AppCompat edit-text variant that reports its own field-type and tag strings and
 * forwards cut, copy, paste, context-menu and listener calls to BehavioAbstractAppCompatEditText.
 * Most overrides first check or update the class-wide static guard fields, which all instances
 * share, and then delegate. Static initialisers run in textual order: the guard fields are set,
 * then the static block, then label.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;

/**
 * This type holds a specific {@link android.widget.EditText} implementation.
 */
@Deprecated
public class BehavioAnonymousAppCompatEditText extends BehavioAbstractAppCompatEditText {

    /**
     * Shared by every instance and every method; one method's writes change which branches the
     * other methods take.
     */
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardCounter = 34;
    public static int guardExpected;

    public static int guardValueSeventyEight() {
        return 0x4e;
    }

    static {
        // Initial values: (34 + 1) * 34 = 1190, which is even, so 1190 % 2 = 0 equals
        // guardExpected's default of 0 and the block is skipped. While guardModulus is 2, the
        // product of two consecutive ints is even even after overflow, so the left side is always
        // 0.
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSeventyEight();
            guardExpected = 0x44;
        }
    }

    /**
     * Decoded once, when the class is initialised.
     */
    public final static String label = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77341e), (char) (SeedGenerator.seedValue() ^ 0x9f77344d), (char) (SeedGenerator.seedValue() ^ 0x9f773438));

    public BehavioAnonymousAppCompatEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioAnonymousAppCompatEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public static int guardValueOne() {
        return 1;
    }

    @Override
    public String getFieldType() {
        try {
            String result;

            // While guardModulus is 2 the left side is 0, so this branch cannot run.
            if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
                guardCounter = 15;
                guardExpected = guardValueSeventyEight();
            }

            try {
                // The field type is a three-char string decoded from seed values XOR-ed with
                // masks, and any exception from the decoder reaches the caller unchanged.
                result = StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2249), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f1), (char) (SeedGenerator.seedValue() ^ 0x9f77343c));

            } catch (Exception e) {
                throw e;
            }


            return result;

        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Final, so subclasses cannot replace the tag.
     */
    @Override
    public final String getDTag() {
        try {
            String result;

            try {


                result = StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349c), (char) (SeedGenerator.seedValue() ^ 0x9f7734dc), (char) (SeedGenerator.seedValue() ^ 0x9f77343b));
                // This branch runs whenever another method has left guardExpected non-zero. For
                // example, after onTextContextMenuItem sets it to 28, it sets the counter to 61
                // and guardExpected to 78.
                if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
                    guardCounter = 61;
                    guardExpected = guardValueSeventyEight();
                }

            } catch (Exception e) {
                throw e;
            }


            return result;

        } catch (Exception e) {
            throw e;
        }


    }

    @Override
    public void onCut() {
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != 0) {
            guardCounter = guardValueSeventyEight();
            guardExpected = guardValueSeventyEight();
        }

        // The guard is updated before the superclass handles the cut.
        super.onCut();
    }

    @Override
    public void onCopy() {
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSeventyEight();
            guardExpected = guardValueSeventyEight();
        }

        super.onCopy();
    }

    @Override
    public void onPaste() {
        // The paste is handled by the superclass before any guard state changes.
        super.onPaste();
        int y = 0;
        // the division fails at once and leaves the loop
        try {
            while (true) {
                y /= y;
            }
        } catch (Exception e) {
            // Every paste leaves guardCounter at 78.
            guardCounter = guardValueSeventyEight();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // guardValueOne returns 1, so this is the same check as the other methods. It runs only
        // while guardExpected is non-zero, and then sets guardExpected to 28.
        if ((guardCounter + guardValueOne()) * guardCounter % guardModulus != guardExpected) {
            guardCounter = guardValueSeventyEight();
            guardExpected = 28;
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    public void setOnCutCopyPasteListener(Callback callback) {
        if ((guardCounter + guardOffset) * guardCounter % guardModulus != guardExpected) {
            guardCounter = 35;
            guardExpected = 0x50;
        }

        // The callback is stored by the superclass after the guard check.
        super.setOnCutCopyPasteListener(callback);
    }


}
