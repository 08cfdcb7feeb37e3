// Stand-in for Play services' GoogleApiAvailability under its obfuscated name: n() = getInstance,
// g(context) = isGooglePlayServicesAvailable, answering 0 (SUCCESS) so the SDK's code can run.
package m.j.a.c.e;

import android.content.Context;

public class c {
    public static final c instance = new c();

    public static c n() {
        return instance;
    }

    public int g(Context context) {
        return 0;
    }
}
