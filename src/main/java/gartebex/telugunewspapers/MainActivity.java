/*
 * Hosts every screen in one container. onCreate fills the drawer from R.array.drawer_items and
 * shows the language screen on a fresh start. Drawer taps go through onDrawerItemClick to
 * showFragment, which swaps what the container holds. The drawer is a plain ListView that is shown
 * and hidden by visibility, and any tap on a drawer row hides it first. The public methods serve
 * the hosted screens, so they rely on onCreate having set mDrawerList before a screen calls
 * setDrawerSelectedItemPosition.
 */
package gartebex.telugunewspapers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import gartebex.telugunewspapers.fragments.AboutFragment;
import gartebex.telugunewspapers.fragments.BookMarkFragment;
import gartebex.telugunewspapers.fragments.DisclaimerFragment;
import gartebex.telugunewspapers.fragments.NewsFragment;
import gartebex.telugunewspapers.fragments.SelectLanguageFragment;
import gartebex.telugunewspapers.utils.SharedPreferencesUtils;

/**
 * Hosts every screen in one container, with a drawer list that the action bar's home button
 * opens and closes.
 */
public class MainActivity extends Activity {

    /**
     * The drawer itself, toggled between VISIBLE and GONE rather than slid in.
     */
    private ListView mDrawerList;
    /**
     * Created on the first showProgressDialog and reused after that, so its message and cancel
     * setting are applied only once.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Rows: 0 Newspapers, 1 Languages, 2 Bookmarks, 3 Disclaimer, 4 Exit, 5 About; the
        // fragments mark theirs through setDrawerSelectedItemPosition.
        mDrawerList = (ListView) findViewById(R.id.drawer_list);
        // The activated row layout draws the checked state, which is how setItemChecked shows the
        // current screen's row.
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.drawer_items)));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDrawerItemClick(position);
            }
        });
        // Shows the home button that onOptionsItemSelected uses to open and close the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the earlier screen itself, so adding one
        // here would put a second screen over it.
        if (savedInstanceState == null) {
            // Left off the back stack, so back from this first screen leaves the activity.
            showFragment(new SelectLanguageFragment(), SelectLanguageFragment.TAG, false);
        }
    }

    /**
     * Any position outside 0 to 5 matches no case and only hides the drawer.
     */
    private void onDrawerItemClick(int position) {
        mDrawerList.setVisibility(View.GONE);
        switch (position) {
            case 0:
                // NewsFragment needs a saved language; without one the language screen opens.
                if (SharedPreferencesUtils.readInteger(this, "selectedLanguage", -99) == -99) {
                    showFragment(new SelectLanguageFragment(), SelectLanguageFragment.TAG, true);
                } else {
                    showFragment(new NewsFragment(), NewsFragment.TAG, true);
                }
                break;
            case 1:
                showFragment(new SelectLanguageFragment(), SelectLanguageFragment.TAG, true);
                break;
            case 2:
                showFragment(new BookMarkFragment(), BookMarkFragment.TAG, true);
                break;
            case 3:
                showFragment(new DisclaimerFragment(), DisclaimerFragment.TAG, true);
                break;
            case 4:
                clickExit();
                break;
            case 5:
                showFragment(new AboutFragment(), AboutFragment.TAG, true);
                break;
        }
    }

    /**
     * replace takes out whatever the container holds. With addToBackStack, back brings that
     * earlier screen back, and the tag also names the back stack entry. For example, from the
     * language screen, opening Disclaimer and then About makes back return to Disclaimer, then to
     * the language screen, and then leave the activity. commit is scheduled and not run at once.
     */
    void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the button enabled in onCreate. Each press flips the drawer's
        // visibility.
        if (item.getItemId() == android.R.id.home) {
            mDrawerList.setVisibility(mDrawerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // NewsFragment handles back itself, through the interstitial ad.
        if (getFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment) {
            // Returning without calling super leaves both the back stack and the activity
            // untouched.
            return;
        }
        super.onBackPressed();
    }

    /**
     * Marks the drawer row of the screen being shown; languageType is the saved language, or
     * 7878 from screens that have none.
     */
    public void setDrawerSelectedItemPosition(int position, int languageType) {
        // Only position is used; languageType is not read here.
        mDrawerList.setItemChecked(position, true);
    }

    /**
     * type is not read; only the title is set.
     */
    public void setActionBarTitle(String title, int type) {
        getActionBar().setTitle(title);
    }

    /**
     * Not cancelable, so the user cannot dismiss it. Each show needs a matching
     * dismissProgressDialog.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever made or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void clickExit() {
        // Reached from drawer row 4. It finishes the activity, and the screens it hosts go with
        // it.
        finish();
    }
}
