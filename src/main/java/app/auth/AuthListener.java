/*
 * Callback with a single no-argument notification that an operation finished.
 */
package app.auth;

public interface AuthListener {
    void onComplete();
}
