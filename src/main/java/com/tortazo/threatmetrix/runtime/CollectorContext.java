package com.tortazo.threatmetrix.runtime;

import android.content.Context;

/** What a collector may use while collecting. */
public class CollectorContext {
    public final Context context;

    public CollectorContext(Context context) {
        this.context = context;
    }
}
