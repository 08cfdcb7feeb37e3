// Stand-in for androidx.core's ContextCompat (its repository is not reachable):
// the permission check the SDK calls, asked of the platform for this process.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
