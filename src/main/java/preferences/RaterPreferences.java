/*
 * Wraps one private SharedPreferences file with typed reads and writes. Missing keys read as 0,
 * the empty string or false, and each write is applied asynchronously. init stamps the first
 * launch time.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences: the rate prompt's counters and flags and the game's settings. */
public class RaterPreferences {
    private static final String NAME = "apprater";
    private final SharedPreferences preferences;

    public RaterPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Records the first launch's date, once. */
    public void init() {
        // A stored 0 counts as unset, so only the first call writes the current time.
        if (getLong("rater_date_firstlaunch") == 0) {
            putLong("rater_date_firstlaunch", System.currentTimeMillis());
        }
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Opens the same file through the given context instead of the held one.
     */
    public String loadString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Only this tells a missing key from one stored with its default value, since the getters
     * return both alike.
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
