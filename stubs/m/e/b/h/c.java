// Stand-in for the Cardinal 3-D Secure SDK's challenge UI type.
package m.e.b.h;

public enum c {
    BOTH
}
