/*
 * Deprecated text field that takes its behaviour from BehavioAbstractEditText and overrides
 * getFieldType and getDTag to return strings that StringDecoder builds at each call from keys
 * mixed with seed generator outputs. The static block builds maskPattern once, at class load, in
 * the same way. The public static guard fields are shared by every instance and rewritten only
 * when their arithmetic check fails. d, the context-menu handler and the cut/copy/paste listener
 * setter each run such a check and then delegate to the superclass.
 */
package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;
import com.landalio.capture.XorShiftRandom;
import com.landalio.capture.RandomState;

@Deprecated
public class BehavioMaskedEditText extends BehavioAbstractEditText {
    public static int maskGuardState = 46;
    public static int maskGuardCheck;
    public static int maskGuardBase = 1;
    public static int maskGuardModulus = 2;
    public static final String maskPattern;

    static {
        int key = SplitMixRandom.nextOutput() ^ 0x1b9e2277;
        // At class load, 46*(1+46)=2162 and 2162%2 is 0, so with the initial values this branch is
        // skipped and maskGuardCheck stays 0.
        if (maskGuardState * (maskGuardBase + maskGuardState) % constantTwo() != 0) {
            maskGuardState = 92;
            maskGuardCheck = constantEight();
        }
        maskPattern = StringDecoder.decodeKeyedInterned("", (char) key, (char) (SeedGenerator.seedValue() ^ 0x9f773452), (char) (SeedGenerator.seedValue() ^ 0x9f773439));
    }

    public BehavioMaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehavioMaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public static int constantTwo() {
        return 2;
    }
    public static int constantOne() {
        return 1;
    }
    public static int constantEight() {
        return 8;
    }

    @Override
    public String getFieldType() {
        return StringDecoder.decodeKeyedInterned("", (char) (XorShiftRandom.seedValue() ^ 0xccf02a8e), (char) (SeedGenerator.seedValue() ^ 0x9f773432), (char) (RandomState.getSeed() ^ 0x75437911));
    }

    @Override
    public void d() {
        super.d();

        // With the initial values, (46+1)*46=2162 gives remainder 0, which equals maskGuardCheck
        // of 0, so the reset runs only after another method has changed the shared fields.
        if ((maskGuardState + constantOne()) * maskGuardState % maskGuardModulus != maskGuardCheck) {
            maskGuardState = 52;
            maskGuardCheck = constantEight();
        }
    }

    @Override
    public final String getDTag() {
        // (8+1)*8=72, so the left side is 0 while maskGuardBase stays 1, and maskGuardCheck is
        // overwritten with 59 only when it differs from 0.
        if ((constantEight() + maskGuardBase) * constantEight() % constantTwo() != maskGuardCheck) {
            maskGuardCheck = 59;
        }
        return StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f773473), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2298), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22b9));
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (maskGuardState * (maskGuardBase + maskGuardState) % maskGuardModulus != 0) {
            maskGuardState = constantEight();
            maskGuardCheck = 86;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public void setOnCutCopyPasteListener(Callback listener) {
        if (maskGuardState * (constantOne() + maskGuardState) % maskGuardModulus != 0) {
            maskGuardState = 87;
            maskGuardCheck = constantEight();
        }
        super.setOnCutCopyPasteListener(listener);
    }
}
