/*
 * Pulls a "sendDataHandler" entry from a Map binding result, reports ready only when the base task
 * is ready and that handler passes isCallable, and passes it as a Method to callHandler on
 * sendData.
 */
package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.Method;
import java.util.Map;

public class SendDataTask extends BoundTask
{
    public SendDataTask(Object onBindingCompleted, String fullTaskPath) {
        super(onBindingCompleted, fullTaskPath);
        // For any non-Map binding result, the handler field keeps its default of null.
        if (onBindingCompleted instanceof Map)
            this.sendDataHandler = ((Map<?, ?>) onBindingCompleted).get("sendDataHandler");
    }

    @Override
    public boolean isReady() {
        return super.isReady() && isCallable(sendDataHandler);
    }

    public void sendData() {
        callHandler((Method) sendDataHandler);
    }

    private Object sendDataHandler;
}
