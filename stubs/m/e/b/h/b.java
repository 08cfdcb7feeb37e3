// Stand-in for the 3-D Secure SDK's challenge render types.
package m.e.b.h;

public enum b {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML
}
