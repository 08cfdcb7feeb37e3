package app.storage;

import android.content.Context;

import app.oauth.AuthorizationState;

import org.json.JSONException;

/**
 * Keeps the authorization state as one JSON string in a BaseStorage. loadState never returns
 * null: nothing stored, or data that no longer parses, gives a new empty state.
 */
public class Storage {
    private final BaseStorage store;

    public Storage(Context context) {
        this.store = new BaseStorage(context, "AuthState");
    }

    public AuthorizationState loadState() {
        String json = store.getString("state", null);
        if (json != null) {
            try {
                return AuthorizationState.jsonDeserialize(json);
            } catch (JSONException e) {
            }
        }
        return new AuthorizationState();
    }

    public void storeState(AuthorizationState state) {
        store.putString("state", state.jsonSerializeString());
    }
}
