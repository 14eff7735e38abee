/*
 * Reads and writes boolean flags and the stored language in one private preferences file named
 * from the package.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags and stored language, kept in the "mypref" plus package name file that
 * LanguageActivity writes the language to.
 */
public class AppPreferences {
    public Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        // The file is fetched again on every call rather than cached.
        return context.getSharedPreferences("mypref" + context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getFlag(String key) {
        // A key that was never set reads as false.
        return prefs().getBoolean(key, false);
    }

    public void setFlag(String key) {
        // Flags can only be set to true here; nothing in this class clears them.
        prefs().edit().putBoolean(key, true).apply();
    }

    public String getLanguage() {
        // No stored language gives an empty string.
        return prefs().getString("mylanguage", "");
    }
}
