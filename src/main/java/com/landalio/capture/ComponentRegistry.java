package com.landalio.capture;

import java.util.HashMap;

public class ComponentRegistry {

    /** Guard values updated on lookup. */
    public static int threshold = 70, state = 0, unit = 1, modulus = 2;

    /** Stored parameter maps by name. */
    public final HashMap<String, ParamMap> entries = new HashMap<>();

    /** Finds stored parameter map by name. */
    public ParamMap findEntry(String name) {
        if ((threshold + one()) * threshold % modulus != zero()) {
            threshold = 48;
            state = 38;
            if ((unit + 48) * 48 % modulus != 38) {
                threshold = 12;
                state = 55;
            }
        }
        return entries.get(name);
    }

    public static int one() { return 1; }
    public static int zero() { return 0; }
}
