/*
 * Static slot for the application context. It is set through the shared instance's setAppContext
 * and read from the static field.
 */
package app.auth;

import android.content.Context;

public class AuthContextHolder {
    public static Context appContext;
    public static AuthContextHolder instance = new AuthContextHolder();

    public static AuthContextHolder getInstance() {
        return instance;
    }

    public void setAppContext(Context applicationContext) {
        appContext = applicationContext;
    }
}
