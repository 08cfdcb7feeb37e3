package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named key-value store in SharedPreferences. Putting null removes the key, and getBoolean
 * gives null for a key never set.
 */
public class BaseStorage {
    private final SharedPreferences prefs;

    public BaseStorage(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Boolean getBoolean(String key) {
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putBoolean(String key, Boolean value) {
        if (value == null) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putBoolean(key, value).commit();
        }
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
