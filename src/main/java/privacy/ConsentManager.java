/*
 * Stores a yes or no privacy decision as one boolean in its own preferences file. Each call uses
 * the file cached by init, or opens it from the passed context when init has not run.
 */
package privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's privacy decision in the app's preferences, so that it survives a restart.
 */
public class ConsentManager {
    private static final String PREFERENCES = "privacy";
    private static final String DECISION = "decision";

    private SharedPreferences preferences;

    public void init(Context context) {
        preferences = preferences(context);
    }

    public boolean hasDecided(Context context) {
        // True after accept or decline alike, since both write the key.
        return preferences(context).contains(DECISION);
    }

    public void accept(Context context) {
        preferences(context).edit().putBoolean(DECISION, true).apply();
    }

    public void decline(Context context) {
        preferences(context).edit().putBoolean(DECISION, false).apply();
    }

    private SharedPreferences preferences(Context context) {
        return preferences != null ? preferences : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
