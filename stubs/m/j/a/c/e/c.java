// Stand-in for the gms base SDK's availability checker under its obfuscated name: n() = its instance,
// g(context) = its availability check, answering 0 (SUCCESS) so the SDK's code can run.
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
