// Stand-in for the 3-D Secure SDK's challenge UI type.
package m.e.b.h;

public enum c {
    BOTH
}
