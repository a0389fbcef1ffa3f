package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import gartebex.telugunewspapers.fragments.AboutFragment;
import gartebex.telugunewspapers.fragments.BookMarkFragment;
import gartebex.telugunewspapers.fragments.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class NewsPapersTest {

    @Test
    public void choosingEnglishListsItsPapersWithIcons() {
        MainActivity activity = TestScreens.start();
        TestScreens.chooseLanguage(activity, 1);

        assertTrue(TestScreens.current(activity) instanceof NewsFragment);
        ListView list = (ListView) activity.findViewById(R.id.recycler_view);
        assertEquals(10, list.getCount());
        assertEquals("The Hindu", ((TextView) list.getChildAt(0).findViewById(R.id.news_title)).getText());
        assertEquals(R.drawable.hindu, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.news_icon))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void teluguWebPaperOpensTheWebViewOnlyWithANetwork() {
        MainActivity activity = TestScreens.start();
        TestScreens.chooseLanguage(activity, 0);
        assertEquals(11, ((ListView) activity.findViewById(R.id.recycler_view)).getCount());

        TestScreens.tapRow(activity, 7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://manatelangana.news/", started.getStringExtra("newsUrl"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestScreens.tapRow(activity, 8);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerReachesBookmarksAndAbout() {
        MainActivity activity = TestScreens.start();
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);

        TestScreens.openFromDrawer(activity, 2);
        assertTrue(TestScreens.current(activity) instanceof BookMarkFragment);
        assertEquals(2, drawer.getCheckedItemPosition());
        assertEquals(View.GONE, drawer.getVisibility());

        TestScreens.openFromDrawer(activity, 5);
        assertTrue(TestScreens.current(activity) instanceof AboutFragment);
    }

    @Test
    public void backOnTheLanguageScreenExits() {
        MainActivity activity = TestScreens.start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
