package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of SendDataTask: a task bound to the object handed over when binding completed and to the
 * task's full path.
 */
public class BoundTask {
    protected final Object binding;
    protected final String taskPath;

    public BoundTask(Object onBindingCompleted, String fullTaskPath) {
        this.binding = onBindingCompleted;
        this.taskPath = fullTaskPath;
    }

    // Ready once both the binding object and the task path are set.
    public boolean isReady() {
        return binding != null && taskPath != null;
    }

    // A handler can be called only when it is a Method.
    protected boolean isCallable(Object handler) {
        return handler instanceof Method;
    }

    // Calls the handler as a static method with the task path; a null handler is skipped.
    protected void callHandler(Method handler) {
        if (handler == null) {
            return;
        }
        try {
            handler.invoke(null, taskPath);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
