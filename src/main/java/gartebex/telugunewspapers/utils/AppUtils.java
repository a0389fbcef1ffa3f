/*
 * Static helpers used across screens: filling a URL template, judging a server callback's result,
 * showing a short toast and checking for a network.
 */
package gartebex.telugunewspapers.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class AppUtils {

    /**
     * Replaces each "~" in mainUrl, in order, by the next string of values.
     */
    public static String getStringUrl(String mainUrl, String[] values) {
        StringBuilder url = new StringBuilder();
        int start = 0;
        for (String value : values) {
            // Each search starts just past the previous mark.
            int index = mainUrl.indexOf('~', start);
            // More values than marks: the extra values are ignored.
            if (index < 0)
                break;
            url.append(mainUrl, start, index).append(value);
            // Example: "p=~&s=~" with {"2","x"} appends "p=2" and then "&s=x", leaving start at
            // the end.
            start = index + 1;
        }
        // Appends the text after the last mark used. If there are fewer values than marks, the
        // remaining "~" stay as they are.
        return url.append(mainUrl.substring(start)).toString();
    }

    /**
     * True for null data or a failed response (response 1).
     */
    public static boolean checkServerDataNull(String data, byte response) {
        // response 0 with null data still counts as a failure.
        return data == null || response != 0;
    }

    public static boolean checkDbDataNull(String data, byte response) {
        // Applies the same rule as a server result.
        return checkServerDataNull(data, response);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when a network is connected; otherwise tells the user so.
     */
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when no network is active.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            return true;
        showToast(context, "No internet connection");
        return false;
    }
}
