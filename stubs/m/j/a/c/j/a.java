// Stand-in for the gms location SDK's ActivityRecognition under its obfuscated name: a(context) = getClient.
package m.j.a.c.j;

import android.content.Context;

public class a {
    public static c a(Context context) {
        return new c();
    }
}
