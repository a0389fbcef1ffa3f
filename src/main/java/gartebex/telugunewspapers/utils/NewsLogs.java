/*
 * Writes info, debug and warning messages to Logcat, all under the one tag TeluguNewspapers.
 */
package gartebex.telugunewspapers.utils;

import android.util.Log;

public class NewsLogs {

    private static final String TAG = "TeluguNewspapers";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
