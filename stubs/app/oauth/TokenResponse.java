// Stand-in for the app's modified OAuth client's TokenResponse: the token endpoint's JSON answer.
package app.oauth;

import org.json.JSONObject;

public class TokenResponse {
    final JSONObject json;
    public final String refreshToken;
    public final String riskVisitorId;

    TokenResponse(JSONObject json) {
        this.json = json;
        this.refreshToken = json.optString("refresh_token", null);
        this.riskVisitorId = json.optString("risk_visitor_id", null);
    }
}
