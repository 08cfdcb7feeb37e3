package com.landalio.rl.mobilesdk;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * Base of the SDK's plain {@link EditText} fields: reports cut, copy and paste from the context
 * menu to the {@link Callback} set by the tracker.
 */
@Deprecated
public abstract class BehavioAbstractEditText extends EditText {

    private Callback callback;

    public BehavioAbstractEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehavioAbstractEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public abstract String getFieldType();

    public abstract String getDTag();

    /** The resource entry name of the field's id, or "" when it has none. */
    public String getFieldName() {
        try {
            return getId() == View.NO_ID ? "" : getResources().getResourceEntryName(getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public void setOnCutCopyPasteListener(Callback callback) {
        this.callback = callback;
    }

    /** Runs before each cut, copy or paste is reported. */
    public void d() {
    }

    public void onCut() {
        if (callback != null) callback.release();
    }

    public void onCopy() {
        if (callback != null) callback.flush();
    }

    public void onPaste() {
        if (callback != null) callback.reset();
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean handled = super.onTextContextMenuItem(id);
        if (id == android.R.id.cut || id == android.R.id.copy || id == android.R.id.paste) d();
        if (id == android.R.id.cut) {
            onCut();
        } else if (id == android.R.id.copy) {
            onCopy();
        } else if (id == android.R.id.paste) {
            onPaste();
        }
        return handled;
    }
}
