/*
 * Looks up getInstance and getToken once, through ReflectionHelper, on the class it resolves for
 * FIREBASE_INSTANCE_ID; fetchToken then calls them in that order to read a token string.
 */
package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.Method;

public class FirebaseTokenProvider {
    private static final Method getInstanceMethod;
    private static final Method getTokenMethod;

    static
    {

        Class firebaseInstanceId;

        firebaseInstanceId = ReflectionHelper.findClass(ReflectionHelper.KnownClass.FIREBASE_INSTANCE_ID);

        getInstanceMethod = ReflectionHelper.findMethod(firebaseInstanceId, "getInstance");

        getTokenMethod = ReflectionHelper.findMethod(firebaseInstanceId, "getToken");
    }

    private FirebaseTokenProvider() {
    }

    public static String fetchToken() {

        // If either lookup failed, isAvailable is false and no token is fetched.
        if (getInstanceMethod == null || getTokenMethod == null) {
            return null;
        }

        Object obj;
        // The receiver is null because getInstance is invoked as a static method.
        obj = ReflectionHelper.invokeMethod(null, getInstanceMethod);

        if (obj == null) {
            return null;
        }

        return (String) ReflectionHelper.invokeMethod(obj, getTokenMethod);
    }

    public static boolean isAvailable() {
        return getInstanceMethod != null && getTokenMethod != null;
    }
}
