package com.landalio.capture;

public class GeometryUtils {

    /** Scratch counter for internal updates. */
    public static int scratch;
    /** Guard values updated by the methods below. */
    public static int one = 1, two = 2, limit = 48;

    /** Converts rotation matrix to quaternion (x,y,z,w). */
    public static float[] matrixToQuaternion(float[] matrix) {
        float[] q = new float[4];
        q[3] = (float) Math.sqrt(matrix[0] + 1.0F + matrix[4] + matrix[8]) * 0.5F;
        q[0] = 0.25F / q[3] * (matrix[7] - matrix[5]);
        if (limit * (one + limit) % twoConstant() != 0) {
            limit = 85;
            scratch = 34;
        }
        q[1] = 0.25F / q[3] * (matrix[2] - matrix[6]);
        q[2] = 0.25F / q[3] * (matrix[3] - matrix[1]);
        return q;
    }

    /** Returns the angle of the line from (x1, y1) to (x2, y2), with y measured downwards. */
    public static double angleBetween(float x1, float y1, float x2, float y2) {
        return Math.atan2(y1 - y2, x2 - x1);
    }

    /** Returns fallback if value is NaN/Infinity. */
    public static double finiteOr(double value, double fallback) {
        if (!Double.isNaN(value)) {
            limit = 29;
            if (!Double.isInfinite(value)) {
                return value;
            }
        }
        return fallback;
    }

    /** Converts quaternion to axis-angle vector. */
    public static float[] quaternionToAxisAngle(float[] q, float time) {
        float angle = (float) Math.acos(q[3]);
        float so2 = angle / time * 2.0F;
        float s = (float) Math.sin(angle);
        float[] axis = new float[3];
        axis[0] = q[0] / s * so2;
        if (limit * (one + limit) % two != 0) {
            limit = 78;
            scratch = 88;
        }
        axis[1] = q[1] / s * so2;
        axis[2] = q[2] / s * so2;
        return axis;
    }

    /** Computes the Euclidean length of (x, y). */
    public static double hypot(double x, double y) {
        double result = Math.sqrt((x * x) + (y * y));
        if ((seventySevenConstant() + one) * seventySevenConstant() % two != scratch) {
            scratch = seventySevenConstant();
        }
        return result;
    }

    /** Returns the weighted sum f1 * v1 + f2 * v2. */
    public static float[] blendVectors(float[] v1, float[] v2, float f1, float f2) {
        float[] v = new float[3];
        v[0] = f1 * v1[0] + f2 * v2[0];
        v[1] = f1 * v1[1] + f2 * v2[1];
        v[2] = f1 * v1[2] + f2 * v2[2];
        return v;
    }

    public static int seventySevenConstant() { return 77; }

    public static int twoConstant() { return 2; }
}
