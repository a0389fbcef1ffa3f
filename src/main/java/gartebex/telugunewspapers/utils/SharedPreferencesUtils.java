/*
 * Reads and writes int values in a private preferences file named after the app's package.
 */
package gartebex.telugunewspapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int readInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        // apply updates memory at once and writes to disk later, so a readInteger straight after
        // sees the new value.
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
