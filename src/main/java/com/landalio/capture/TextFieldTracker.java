package com.landalio.capture;

import android.widget.EditText;

import com.landalio.rl.mobilesdk.tools.RunningStats;

/**
 * Tracks input events for one text field on top of TextInputTracker and keeps a depth counter that
 * moves with the events it records. recordEvent rewrites its arguments before passing them to the
 * superclass and updates depth afterwards, so the superclass sees the depth from before the
 * current event. reset clears depth after resetting the superclass state.
 */
public class TextFieldTracker extends TextInputTracker {
    public boolean valid = false;
    public int depth = 0;
    public static int guardE;
    public static int guardF;
    public static int guardG;

    public static int one() {
        return 1;
    }

    static {
        guardE = 37;
        guardG = 2;


    }

    public static int fiftySeven() {
        return 57;
    }

    /**
     * valid is fixed here from the EditText. When it is false, recordEvent forwards depth in place
     * of i3.
     */
    public TextFieldTracker(String str, EditText editText) {
        super(str);
        logTag = StringDecoder.decodeSimpleInterned("", (char) (RandomState.getSeed() ^ 0x75_4379_1b),
                (char) (RandomState.getSeed() ^ 0x75_4379_1c));
        this.valid = isRelevantField(editText);
    }

    @Override
    public void recordEvent(int i, int i2, long j, int i3, double d, RunningStats runningStats, RunningStats runningStats2,
                            RunningStats runningStats3, RunningStats runningStats4, RunningStats runningStats5, RunningStats runningStats6) {
        int guardVal=i;
        // For an i2 of 8, the first forwarded argument becomes -2 when i is non-zero and -1 when i
        // is zero. The division inside the try block throws ArithmeticException, which is
        // swallowed before -1 is set.
        if (i2 == 8) {
            if (i != 0) {
                guardVal=-2;
            } else {
                try {
                    int a = 5;
                    guardVal = a/0;
                } catch (Exception e) {

                }
                guardVal = -1;
            }
        }
        // The superclass receives i4 in place of i2. Example: with depth 3 and valid true, an i3
        // of -1 forwards 3 and an i3 of 5 forwards 5.
        int i4 = (i3 < 0 || !this.valid) ? this.depth : i3;
        super.recordEvent(guardVal, i4, j, i3, d, runningStats, runningStats2, runningStats3, runningStats4, runningStats5, runningStats6);
        // Only an i of 1 changes depth: it rises by one for any i2 other than 8 and falls by one
        // for 8, so it can go below zero.
        if (i == 1) {
            int i5 = this.depth;
            if (i2 != 8) {
                i5 = i5 + one();
            } else {
                i5--;
            }
            this.depth = i5;
        }
    }

    @Override
    public void reset() {
        if ((guardE+one()) * guardE % guardG != guardF) {
            guardE = fiftySeven();
            guardF = 38;
        }
        super.reset();
        this.depth = 0;
    }


    @Override
    public final String getTag() {
        if ((guardE+one()) * guardE % guardG != guardF) {
            guardE = fiftySeven();
            guardF = 64;
        }
        try {
            return logTag;
        } catch (Exception e) {
            throw e;

        }

    }

}
