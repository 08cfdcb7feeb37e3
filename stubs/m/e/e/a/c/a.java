// Stand-in for the 3-D Secure SDK's challenge button types.
package m.e.e.a.c;

public enum a {
    VERIFY,
    RESEND,
    CANCEL
}
