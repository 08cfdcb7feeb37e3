package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.util.AttributeSet;

import com.landalio.capture.SeedGenerator;
import com.landalio.capture.SplitMixRandom;
import com.landalio.capture.StringDecoder;

/**
 * Plain {@link android.widget.EditText} twin of {@link BehavioAnonymousAppCompatEditText}.
 */
@Deprecated
public class BehavioAnonymousEditText extends BehavioAbstractEditText {

    public BehavioAnonymousEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioAnonymousEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public String getFieldType() {
        return StringDecoder.decodeKeyedInterned("", (char) (SplitMixRandom.nextOutput() ^ 0x1b9e2249), (char) (SplitMixRandom.nextOutput() ^ 0x1b9e22f1), (char) (SeedGenerator.seedValue() ^ 0x9f77343c));
    }

    @Override
    public final String getDTag() {
        return StringDecoder.decodeKeyedInterned("", (char) (SeedGenerator.seedValue() ^ 0x9f77349c), (char) (SeedGenerator.seedValue() ^ 0x9f7734dc), (char) (SeedGenerator.seedValue() ^ 0x9f77343b));
    }
}
