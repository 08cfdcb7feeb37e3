/*
 * Wraps a String-to-String HashMap per instance: put stores entries and getParams hands back that
 * same map, so callers see later entries and can change them. The static step counters updated
 * alongside are shared across instances and affect neither method's result.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.HashMap;

public class ParamStore {
    private final HashMap<String, String> params = new HashMap<>();
    public static int stepA = 78, stepB = 1, stepC = 2, stepState;

    public static int getBaseValue() {
        return 33;
    }

    /**
     * A repeated key replaces its earlier value; HashMap also accepts null keys and values.
     */
    public void put(String key, String val) {
        this.params.put(key, val);
        int prefixMul = (stepA + stepB) * stepA;
        int divider = stepA * (stepB + stepA) % stepC;
        if (divider != 0) {
            stepA = 21;
            stepState = 31;
        }

        int finalValue = prefixMul % stepC;
        if (finalValue != 0) {
            stepA = 30;
            stepState = getBaseValue();
        }

    }

    public HashMap<String, String> getParams() {

        int modStep = (stepA + stepB) * stepA % stepC;
        if (modStep != stepState) {
            stepA = getBaseValue();
            stepState = getBaseValue();
        }

        if ((stepA + stepB) * stepA % stepC != stepState) {
            stepA = getBaseValue();
            stepState = getBaseValue();
        }

        return this.params;
    }
}
