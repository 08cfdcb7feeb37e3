/*
 * Holds one captured batch: session and device identifiers plus a JSON array of events, exposed
 * through public fields and getters. Each getter returns its field reference as it stands, so
 * getEvents hands out this object's own JSONArray. The guard checks only alter static guard
 * fields.
 */
package com.landalio.capture;

import org.json.JSONArray;

public class Payload {
    public String sessionId;
    public String deviceId;
    public JSONArray events;
    public static int guardA;
    public static int guardB;
    public static int guardC;
    public static int guardD;
    public static int fortyEight(){
        return 48;
    }

    static{
        guardA = 43;
        guardC = 1;
        guardD = 2;
    }

    public JSONArray getEvents() {
        JSONArray jSONArray = this.events;
        if ((guardA + guardC) * guardA % guardD != guardB) {
            guardA = fortyEight();
            guardB = fortyEight();
        }
        return jSONArray;
    }


    public String getSessionId() {

        if ((guardA + guardC) * guardA % guardD != guardB) {
            guardA = 69;
            guardB = fortyEight();
        }
        try {
            return this.sessionId;
        } catch (Exception e) {
            throw e;
        }
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}
