/*
 * Single callback interface whose notifyUpdate method takes no arguments and returns nothing.
 */
package com.landalio.rl.mobilesdk;

@Deprecated
public interface SessionListener {
    void notifyUpdate();
}
