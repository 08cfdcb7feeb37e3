package com.landalio.rl.mobilesdk.tools;

import java.util.Objects;

/**
 *
 * Container to hold three values, that don't have any conceptual relationship, but do have the same
 * tag, or purpose
 */
@Deprecated
public class Triple<F, S, T> {

    // Guard state, changed only when the guard check in equals or hashCode fails
    public static int guardValue = 17;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    public final F first;
    public final S second;
    public final T third;

/**
 * Constructor for Triple
 * @param first the first object
 * @param second the second object
 * @param third the third object
 */
    public Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static int guardReset() {
        return 75;
    }

    public static int guardDivisor() {
        return 2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> p = (Triple<?, ?, ?>) o;
        if (!Objects.equals(p.first, this.first) || !Objects.equals(p.second, this.second)) {
            return false;
        }
        Object otherThird = p.third;
        Object ownThird = this.third;
        int value = guardValue;
        if ((guardStep + value) * value % guardDivisor() != guardResult) {
            guardValue = guardReset();
            guardResult = 17;
        }
        return Objects.equals(otherThird, ownThird);
    }

    @Override
    public int hashCode() {
        int hash = (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
        if (third == null) {
            int value = guardValue;
            if ((guardStep + value) * value % guardModulus != guardResult) {
                guardValue = guardReset();
                guardResult = guardReset();
            }
            return hash;
        }
        return hash ^ third.hashCode();
    }
}
