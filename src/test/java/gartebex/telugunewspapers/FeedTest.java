package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import feed.FeedServer;
import gartebex.telugunewspapers.fragments.JsonServiceFragment;
import gartebex.telugunewspapers.utils.ServiceConstants;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private HttpServer server;
    private MainActivity activity;
    private ListView list;

    private static String twelveItems(String site, String link) {
        StringBuilder feed = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            feed.append(site).append("\tStory ").append(i).append("\t").append(link).append(i).append("\timage\n");
        }
        return feed.toString();
    }

    /**
     * The Telugu feed holds twelve items of its first site and one of the first English site, the
     * English feed twelve of that site.
     */
    @Before
    public void startTheFeedServer() throws Exception {
        String english = ServiceConstants.jsonSiteNamesEnglish[0];
        Files.write(data.getRoot().toPath().resolve("feed.tsv"), (english + "\tOther story\thttp://other.example/\timage\n"
                + twelveItems(ServiceConstants.jsonSiteNames[0], "http://www.vaartha.com/news/")).getBytes(StandardCharsets.UTF_8));
        Files.write(data.newFolder("english").toPath().resolve("feed.tsv"),
                twelveItems(english, "http://www.thehindu.com/news/").getBytes(StandardCharsets.UTF_8));
        server = FeedServer.start(0, data.getRoot().toPath());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Opens the first site of language (0 Telugu, 1 English) and waits for its first page. */
    private void openTheFirstSite(int language) throws Exception {
        activity = TestScreens.start();
        TestScreens.chooseLanguage(activity, language);
        TestScreens.tapRow(activity, 0);
        list = (ListView) activity.findViewById(R.id.recycler_view);
        TestScreens.awaitRequests();
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void listsPageOneThenAppendsTheNextPageAtTheEnd() throws Exception {
        openTheFirstSite(0);
        Fragment fragment = TestScreens.current(activity);
        assertTrue(fragment instanceof JsonServiceFragment);
        assertEquals(ServiceConstants.jsonSiteNames[0], fragment.getArguments().getString("SITE_NAME"));
        assertEquals("వార్త", activity.getActionBar().getTitle());
        assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, list.getCount());
        assertEquals("Story 1", ((TextView) list.getChildAt(0).findViewById(R.id.josn_news_title)).getText().toString());

        list.setSelection(9);
        TestScreens.awaitRequests();
        assertEquals(12, list.getCount());
        list.setSelection(11);
        TestScreens.idle();
        assertEquals("Story 12", ((TextView) list.getChildAt(list.getChildCount() - 1)
                .findViewById(R.id.josn_news_title)).getText().toString());
    }

    @Test
    public void anEnglishSiteIsReadFromTheEnglishFeedAlone() throws Exception {
        openTheFirstSite(1);
        assertEquals(10, list.getCount());
        assertEquals("Story 1", ((TextView) list.getChildAt(0).findViewById(R.id.josn_news_title)).getText().toString());

        list.setSelection(9);
        TestScreens.awaitRequests();
        assertEquals(12, list.getCount());
    }

    @Test
    public void opensAnArticleTheFullSiteAndSharesAnArticle() throws Exception {
        openTheFirstSite(0);
        list.getChildAt(1).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://www.vaartha.com/news/2", article.getStringExtra("newsUrl"));
        assertEquals("Story 2", article.getStringExtra("newsTitle"));

        list.getChildAt(2).findViewById(R.id.loadUrl).performClick();
        assertEquals("http://www.vaartha.com/news/3", shadowOf(activity).getNextStartedActivity().getStringExtra("newsUrl"));

        shadowOf(activity).getOptionsMenu().findItem(R.id.fullsite).getActionView()
                .findViewById(R.id.actionViewBtn).performClick();
        assertEquals("http://www.vaartha.com/", shadowOf(activity).getNextStartedActivity().getStringExtra("newsUrl"));

        list.getChildAt(0).findViewById(R.id.shareUrl).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Story 1\nhttp://www.vaartha.com/news/1\n"));
    }
}
