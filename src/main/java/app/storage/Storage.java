package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.oauth.AuthorizationState;

import org.json.JSONException;

/**
 * Keeps the authorization state as one JSON string in SharedPreferences. loadState never returns
 * null: nothing stored, or data that no longer parses, gives a new empty state.
 */
public class Storage {
    public final SharedPreferences prefs;

    public Storage(Context context) {
        this.prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE);
    }

    public AuthorizationState loadState() {
        String json = prefs.getString("state", null);
        if (json != null) {
            try {
                return AuthorizationState.jsonDeserialize(json);
            } catch (JSONException e) {
            }
        }
        return new AuthorizationState();
    }

    public void storeState(AuthorizationState state) {
        prefs.edit().putString("state", state.jsonSerializeString()).commit();
    }
}
