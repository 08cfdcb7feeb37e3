/*
 * Lifecycle callbacks a session object receives, plus a setter for a SessionListener.
 */
package com.landalio.rl.mobilesdk;

@Deprecated
public interface SessionLifecycle {
    void onPause();
    void onResume();
    void clear();
    void setListener(SessionListener listener);
    void onDestroy();
    void onStop();
}
