/*
 * Robolectric tests of the bookmark path: saving pages from WebViewActivity, the duplicate check,
 * the fromBookmark flag on opened pages, listing, opening and deleting saved pages, and the empty
 * screen. A second test checks that taps on an adapter card with no position do nothing. The main
 * test shares one database across its steps, so its order of calls matters.
 */
package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import gartebex.telugunewspapers.adapters.BookMarkAdapter;
import gartebex.telugunewspapers.fragments.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Opens WebViewActivity with these extras, checks the loaded URL and title, then presses the
     * bookmark menu item.
     */
    private void bookmark(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("newsUrl", url).putExtra("newsTitle", title).putExtra("newsAds", 1);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // setContentView(webView) makes the WebView child 0 of android.R.id.content.
        assertEquals(url, shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getLastLoadedUrl());
        assertEquals(title, activity.getActionBar().getTitle());
        shadowOf(activity).clickMenuItem(R.id.bookmark);
    }

    private void longTapAndSayYes(ListView list, int position) {
        list.getChildAt(position).performLongClick();
        // Confirms the delete dialog and waits for the list to update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestScreens.idle();
        assertEquals("Bookmark Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkedPagesAreListedOpenedAndDeleted() {
        bookmark("http://www.forbes.com/", "Forbes");
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        // The same url again is caught by isUrlFound, since fromBookmark is not set.
        bookmark("http://www.forbes.com/", "Forbes");
        assertEquals("Already Bookmarked", ShadowToast.getTextOfLatestToast());
        bookmark("http://www.bbc.com/news", "BBC");

        MainActivity activity = TestScreens.start();
        TestScreens.chooseLanguage(activity, 2);
        TestScreens.tapRow(activity, 0);
        // The first row tapped on this screen opens its page with fromBookmark set to true.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("fromBookmark", false));
        TestScreens.tapRow(activity, 1);
        // The default given is true, so a false result means the extra was sent as false.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("fromBookmark", true));
        TestScreens.openFromDrawer(activity, 2);
        ListView list = (ListView) activity.findViewById(R.id.recycler_view);
        // Two rows, not three, because the duplicate was refused, listed in insertion order.
        assertEquals(2, list.getCount());
        assertEquals("Forbes", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_title)).getText());
        assertEquals("BBC", ((TextView) list.getChildAt(1).findViewById(R.id.bookmark_title)).getText());

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://www.bbc.com/news", opened.getStringExtra("newsUrl"));
        assertTrue(opened.getBooleanExtra("fromBookmark", false));

        // Deleting the first row leaves only the second one.
        longTapAndSayYes(list, 0);
        assertEquals(1, list.getCount());
        assertEquals("BBC", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_title)).getText());

        longTapAndSayYes(list, 0);
        View empty = activity.findViewById(R.id.no_bookmarks);
        // Once the last bookmark is gone, the no_bookmarks view takes the list's place, and
        // tapping it opens the news screen.
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        TestScreens.idle();
        assertTrue(TestScreens.current(activity) instanceof NewsFragment);
    }

    /** A card tapped while the list changes has no position yet. */
    @Test
    public void aTapOnACardWithNoPositionIsIgnored() {
        // Empty list and null callbacks: a tap that reached the callbacks would throw.
        RecyclerView.Adapter<?> adapter = new BookMarkAdapter(new ArrayList<>(), null);
        // The holder is never bound or attached, so it has no adapter position. The test passes
        // only if neither tap throws.
        View card = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0).itemView;
        card.performClick();
        card.performLongClick();
    }
}
