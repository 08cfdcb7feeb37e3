package com.tortazo.threatmetrix.runtime;

import android.content.Context;

/** Carries the application context to the device attribute readers. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
