/*
 * Stand-in for the support library's MenuItemCompat, which Maven Central does not serve: the
 * framework's MenuItem already holds the action view.
 */
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class MenuItemCompat {

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
