/*
 * Stores and reads single values in one private preferences file named by NAME, and turns every
 * value into its String form on write.
 */
package app.prefs;

import android.content.Context;

/**
 * Values kept in the app's SharedPreferences as text; counters are read back with toString and
 * parseInt. getValue gives null for a key never set.
 */
public class Prefs {
    public static final String NAME = "app_prefs";

    public static Object getValue(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putValue(Context context, String key, Object value) {
        // A null value is stored as the text "null", not removed; apply writes to disk in the
        // background, while reads from this process see the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }
}
