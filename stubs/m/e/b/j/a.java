// Stand-in for the 3-D Secure SDK's init callback.
package m.e.b.j;

import m.e.b.i.d;

public interface a {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(d validateResponse, String serverJwt);
}
