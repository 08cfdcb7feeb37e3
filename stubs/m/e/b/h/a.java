// Stand-in for the 3-D Secure SDK's environment choice.
package m.e.b.h;

public enum a {
    PRODUCTION,
    STAGING
}
