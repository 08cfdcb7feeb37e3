/*
 * Declares a callback that receives one event at a time as a string.
 */
package com.landalio.rl.android;

public interface EventListener {
    void onEvent(String event);
}
