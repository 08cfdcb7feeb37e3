/*
 * Declares the callback that receives collected data as a map of string keys to string values.
 */
package com.landalio.rl.android;

import java.util.Map;

public interface DataSender {
    void sendData(Map<String, String> data);
}
