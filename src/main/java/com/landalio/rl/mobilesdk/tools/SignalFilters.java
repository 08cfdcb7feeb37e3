package com.landalio.rl.mobilesdk.tools;

/**
 * Second-order IIR (biquad) low- or high-pass filter over a stream of samples; keeps the last two
 * inputs and outputs between calls.
 */
public class SignalFilters {

    public enum FilterType {
        LOW_PASS,
        HIGH_PASS
    }

    private final float b0, b1, b2, a1, a2;
    private float x1, x2, y1, y2;

    public SignalFilters(FilterType type, float cutoff, float sampleRate, float q) {
        double w0 = 2.0 * Math.PI * cutoff / sampleRate;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double a0 = 1.0 + alpha;
        double side;
        double mid;
        switch (FilterTypeSwitchMap.switchMap[type.ordinal()]) {
            case 1:
                side = (1.0 - cos) / 2.0;
                mid = 1.0 - cos;
                break;
            case 2:
                side = (1.0 + cos) / 2.0;
                mid = -(1.0 + cos);
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(type));
        }
        b0 = (float) (side / a0);
        b1 = (float) (mid / a0);
        b2 = (float) (side / a0);
        a1 = (float) (-2.0 * cos / a0);
        a2 = (float) ((1.0 - alpha) / a0);
    }

    public float apply(float x) {
        float y = b0 * x + b1 * x1 + b2 * x2 - a1 * y1 - a2 * y2;
        x2 = x1;
        x1 = x;
        y2 = y1;
        y1 = y;
        return y;
    }
}
