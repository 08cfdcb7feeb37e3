// Stand-in for the 3-D Secure SDK's entry point. It reaches no 3-D Secure server and shows
// no challenge: init starts a local session once the SDK is configured and a JWT is given, and a
// challenge is answered CANCEL, since no card holder can complete it here.
package m.e.b;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import m.e.b.i.d;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private m.e.b.i.b parameters;

    public static a c() {
        return INSTANCE;
    }

    public void b(Context context, m.e.b.i.b parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void e(String serverJwt, m.e.b.j.a callback) {
        if (parameters == null) {
            callback.onValidated(new d(m.e.b.i.a.ERROR, "SDK is not configured"), null);
        } else if (serverJwt == null || serverJwt.isEmpty()) {
            callback.onValidated(new d(m.e.b.i.a.ERROR, "Server JWT is missing"), null);
        } else {
            callback.onSetupCompleted(UUID.randomUUID().toString());
        }
    }

    public void a(String transactionId, String payload, Activity activity, m.e.b.j.b receiver) {
        receiver.onValidated(context, new d(m.e.b.i.a.CANCEL, "Challenge cancelled"), null);
    }
}
