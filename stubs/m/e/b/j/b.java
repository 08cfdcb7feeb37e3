// Stand-in for the Cardinal 3-D Secure SDK's challenge-result receiver.
package m.e.b.j;

import android.content.Context;

import m.e.b.i.d;

public interface b {
    void onValidated(Context context, d validateResponse, String serverJwt);
}
