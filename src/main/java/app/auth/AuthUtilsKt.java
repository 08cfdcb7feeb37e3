/*
 * Helpers that read fields from a risk payload JSON string, map local auth types to the SDK's
 * public ones, and reduce a URL to its origin. The payload and URL helpers do not throw on bad
 * input. Each falls back to a default instead: a random UUID, the app's package name, or a fixed
 * base URL.
 */
package app.auth;

import android.content.Context;

import com.paypal.android.platform.authsdk.authinterface.AuthenticationError;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.oauth.AuthorizationException;

import org.json.JSONObject;

public final class AuthUtilsKt {
    public static final String extractAppGuid(String riskPayload) {
        String appGuid;
        Intrinsics.checkNotNullParameter(riskPayload, "<this>");
        try {
            // optString returns an empty value rather than throwing when the key is missing, so
            // the fallback below runs only when the text is not valid JSON.
            String optString = new JSONObject(riskPayload).optString("app_guid");
            Intrinsics.checkNotNullExpressionValue(optString, "{\n        val riskJson =\u2026ID_KEY) // guid key\n    }");
            appGuid = optString;
        } catch (Exception e) {
            // Each failing call produces a fresh random UUID, so the result differs between calls
            // for the same bad payload.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "{\n        UUID.randomUUI\u2026f null or exception\n    }");
            appGuid = uuid;
        }
        return appGuid;
    }

    public static final String extractAppId(String riskPayload, Context context) {
        String appId;
        Intrinsics.checkNotNullParameter(riskPayload, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String optString = new JSONObject(riskPayload).optString("app_id");
            Intrinsics.checkNotNullExpressionValue(optString, "{\n        val riskJson =\u2026_KEY) // app_id key\n    }");
            appId = optString;
        } catch (Exception e) {
            appId = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(appId, "{\n        context.packageName\n    }");
        }
        return appId;
    }

    public static final AuthenticationState toAuthenticationState(AuthState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        // Anything other than LoggedIn maps to Remembered, which is one-to-one for the two enum
        // values.
        return state == AuthState.LoggedIn ? AuthenticationState.LoggedIn : AuthenticationState.Remembered;
    }

    public static final AuthenticationError toAuthenticationError(AuthorizationException exception) {
        Intrinsics.checkNotNullParameter(exception, "<this>");
        String code = exception.getMessage();
        // The exception message fills the first two text fields and the code. The third text field
        // is empty and the error kind is always AuthenticationFailure.
        return new AuthenticationError.Auth(exception.getMessage(), exception.getMessage(), "", code, AuthenticationError.AuthError.AuthenticationFailure.INSTANCE, null);
    }

    public static final String extractBaseUrl(String urlString) {
        Intrinsics.checkNotNullParameter(urlString, "<this>");
        String url = "https://api.paypal.com";
        try {
            // A string with no known protocol throws MalformedURLException, which leaves the fixed
            // default in place.
            URL parsedUrl = new URL(urlString);
            // Keeps scheme, host and port. A path or query in the input is dropped.
            url = new URL(parsedUrl.getProtocol(), parsedUrl.getHost(), parsedUrl.getPort(), "").toString();
        } catch (MalformedURLException e) {
        }
        return url;
    }
}
