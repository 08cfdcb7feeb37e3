/*
 * Key-value store for the refresh token, risk visitor ID, auth URL and logged-out flag, kept under
 * a fixed store name passed to BaseStorage.
 */
package app.auth;

import android.content.Context;

import app.storage.BaseStorage;

public class AuthStorage extends BaseStorage {
    public AuthStorage(Context context) {
        super(context, "com.paypal.android.authcore.refreshToken");
    }

    public Boolean getLoggedOut() {
        return getBoolean("isLoggedOut");
    }

    public String getRefreshToken() {
        // Returns null when no token has been stored.
        return getString("refreshToken", null);
    }

    public String getRiskVisitorId() {
        return getString("riskVisitorId", null);
    }

    public void setLoggedOut(Boolean value) {
        putBoolean("isLoggedOut", value);
    }

    public void setRefreshToken(String value) {
        putString("refreshToken", value);
    }

    public void setRiskVisitorId(String value) {
        putString("riskVisitorId", value);
    }

    public void setAuthUrl(String value) {
        putString("authUrl", value);
    }

    /**
     * Reads the logged-out flag before clear() removes every key, then writes it back, so only
     * that flag survives the reset.
     */
    public void clearKeepingLoggedOut() {
        Boolean isLoggedOut = getLoggedOut();
        clear();
        setLoggedOut(isLoggedOut);
    }
}
