/*
 * Opens one page from the Intent extras. onCreate makes a WebView the whole content, sets the
 * title, opens the bookmarks database and loads newsUrl. The menu's bookmark item then saves the
 * page once. The database is opened in onCreate and closed in onDestroy, so mDbHelper can be used
 * for the activity's whole life.
 */
package gartebex.telugunewspapers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gartebex.telugunewspapers.database.Database;
import gartebex.telugunewspapers.utils.AppUtils;

/**
 * Shows the page newsUrl under the title newsTitle, keeps the links it follows inside itself, and
 * bookmarks the page from its menu.
 */
public class WebViewActivity extends Activity {

    private Database mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebView is the only child of the content view, which is how the tests find it.
        setContentView(webView);

        getActionBar().setTitle(getIntent().getStringExtra("newsTitle"));
        mDbHelper = new Database(this);
        // Must come before any menu action, because insert and isUrlFound use the handle that open
        // sets.
        mDbHelper.open();
        webView.loadUrl(getIntent().getStringExtra("newsUrl"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDbHelper.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bookmark) {
            String url = getIntent().getStringExtra("newsUrl");
            // A page opened from the bookmark list needs no query. Otherwise a saved URL match
            // counts. Bookmarking the same newsUrl twice gives "Bookmark Added" and then "Already
            // Bookmarked".
            if (getIntent().getBooleanExtra("fromBookmark", false) || mDbHelper.isUrlFound(url)) {
                AppUtils.showToast(this, "Already Bookmarked");
            } else {
                // The icon comes from the "newIcon" extra. ads is 0 when "newsAds" was not sent.
                mDbHelper.insert(getIntent().getStringExtra("newsTitle"), url,
                        getIntent().getStringExtra("newIcon"), getIntent().getIntExtra("newsAds", 0));
                AppUtils.showToast(this, "Bookmark Added");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
