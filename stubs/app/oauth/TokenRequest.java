// Stand-in for the app's modified OAuth client's TokenRequest: the token endpoint and the form parameters
// posted to it.
package app.oauth;

import java.util.Map;

public class TokenRequest {
    public final String tokenEndpoint;
    public final Map<String, String> parameters;

    public TokenRequest(String tokenEndpoint, Map<String, String> parameters) {
        this.tokenEndpoint = tokenEndpoint;
        this.parameters = parameters;
    }
}
