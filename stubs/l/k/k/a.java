// Stand-in for androidx.core's ContextCompat under the obfuscated name the SDK calls it by.
package l.k.k;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
