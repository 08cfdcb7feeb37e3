// Stand-in for the 3-D Secure SDK's action codes of a validate response.
package m.e.b.i;

public enum a {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}
