package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.Method;
import java.util.Map;

public class djddjdd extends BoundTask
{
    /**
     * The handler is set only when the binding object is a Map; otherwise it stays null.
     */
    public djddjdd(Object onBindingCompleted, String fullTaskPath) {
        super(onBindingCompleted, fullTaskPath);
        if (onBindingCompleted instanceof Map)
            this.vv00760076v00760076 = ((Map<?, ?>) onBindingCompleted).get("sendDataHandler");
    }

    @Override
    public boolean isReady() {
        // Short-circuit: the handler is checked only when the base check passes.
        return super.isReady() && isCallable(vv00760076v00760076);
    }

    public void u0075uu0075u0075() {
        // A handler that is not a Method throws ClassCastException here. Null passes the cast.
        callHandler((Method) vv00760076v00760076);
    }

    private Object vv00760076v00760076;
}
