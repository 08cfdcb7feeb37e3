package com.landalio.capture;

/**
 * Direction of a swipe from its angle in radians (counter-clockwise from the positive x axis,
 * y pointing up, as {@link GeometryUtils#angleBetween} gives it).
 */
public enum SwipeDirection {
    RIGHT, UP, LEFT, DOWN;

    public static SwipeDirection get(double angle) {
        double quarter = Math.PI / 4;
        if (angle > -quarter && angle <= quarter) return RIGHT;
        if (angle > quarter && angle <= 3 * quarter) return UP;
        if (angle > -3 * quarter && angle <= -quarter) return DOWN;
        return LEFT;
    }
}
