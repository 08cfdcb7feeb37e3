// Stand-in for the Cardinal 3-D Secure SDK's challenge button types.
package m.e.e.a.c;

public enum a {
    VERIFY,
    RESEND,
    CANCEL
}
