// Stand-in for the 3-D Secure SDK's configuration parameters: holds what the app sets.
package m.e.b.i;

import org.json.JSONArray;

public class b {
    public m.e.b.h.a environment;
    public int requestTimeout;
    public int challengeTimeout;
    public JSONArray renderTypes;
    public m.e.b.h.c uiType;
    public m.e.e.b.e uiCustomization;

    public void n(m.e.b.h.a environment) {
        this.environment = environment;
    }

    public void p(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void l(int challengeTimeout) {
        this.challengeTimeout = challengeTimeout;
    }

    public void o(JSONArray renderTypes) {
        this.renderTypes = renderTypes;
    }

    public void r(m.e.b.h.c uiType) {
        this.uiType = uiType;
    }

    public void q(m.e.e.b.e uiCustomization) {
        this.uiCustomization = uiCustomization;
    }
}
