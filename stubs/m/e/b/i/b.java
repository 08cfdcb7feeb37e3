// Stand-in for the 3-D Secure SDK's configuration parameters: the setters the app calls; nothing
// here reads the values back, so they are not kept.
package m.e.b.i;

import org.json.JSONArray;

public class b {
    public void n(m.e.b.h.a environment) {
    }

    public void p(int requestTimeout) {
    }

    public void l(int challengeTimeout) {
    }

    public void o(JSONArray renderTypes) {
    }

    public void r(m.e.b.h.c uiType) {
    }

    public void q(m.e.e.b.e uiCustomization) {
    }
}
