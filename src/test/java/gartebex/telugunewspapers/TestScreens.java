package gartebex.telugunewspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import gartebex.telugunewspapers.app.NewsApplication;

/**
 * Drives the app's screens from MainActivity, as a user would.
 */
final class TestScreens {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps row language (0 Telugu, 1 English, 2 International) of the language screen. */
    static void chooseLanguage(MainActivity activity, int language) {
        shadowOf((ListView) activity.findViewById(R.id.listview)).performItemClick(language);
        idle();
    }

    /** Opens the drawer with the action bar's home button and taps its row. */
    static void openFromDrawer(MainActivity activity, int row) {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf((ListView) activity.findViewById(R.id.drawer_list)).performItemClick(row);
        idle();
    }

    /** Taps row position of the list on the current screen. */
    static void tapRow(MainActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.recycler_view);
        list.setSelection(position);
        idle();
        list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
        idle();
    }

    static Fragment current(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's messages until every request sent so far has been answered. */
    static void awaitRequests() throws InterruptedException {
        // The one worker thread answers in order, so this request's answer comes last.
        idle();
        boolean[] answered = {false};
        NewsApplication.getInstance().getServicesRequest().getData("file:///", (data, response) -> answered[0] = true);
        for (int i = 0; i < 200 && !answered[0]; i++) {
            Thread.sleep(25);
            idle();
        }
    }
}
