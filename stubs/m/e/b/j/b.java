// Stand-in for the 3-D Secure SDK's challenge-result receiver.
package m.e.b.j;

import android.content.Context;

import m.e.b.i.d;

public interface b {
    void onValidated(Context context, d validateResponse, String serverJwt);
}
