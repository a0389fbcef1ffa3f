/*
 * Lists the bookmarks stored in the local database and lets the user open one in the web view or
 * delete it after a confirmation dialog. The database is opened in onCreateView through init and
 * closed in onDestroyView. onActivityCreated reads every row into BookMarkItem objects, then
 * either binds them to a BookMarkAdapter, which reports taps back through the BookmarkCallbacks
 * methods, or shows a faded-in empty view. After a delete, onActivityCreated is run again to
 * rebuild the list from the database.
 */
package gartebex.telugunewspapers.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.adapters.BookMarkAdapter;
import gartebex.telugunewspapers.callbacks.BookmarkCallbacks;
import gartebex.telugunewspapers.database.Database;
import gartebex.telugunewspapers.model.BookMarkItem;
import gartebex.telugunewspapers.utils.AppUtils;

public class BookMarkFragment extends BaseFragment implements BookmarkCallbacks {

    public static String TAG = BookMarkFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private RelativeLayout noBookmarks;
    private Database mDbHelper;
    /**
     * True while the empty view is shown. Both callbacks check it first, so in that state a tap or
     * long tap opens the news list and the item, which may be null, is never read.
     */
    private boolean noItems = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View inflate = inflater.inflate(R.layout.fragment_bookmark, container, false);
        init();
        return inflate;
    }

    private void init() {
        setHasOptionsMenu(true);
        // The database is opened here and kept in mDbHelper for fetching and deleting bookmarks
        // until the fragment's view is destroyed.
        mDbHelper = new Database(getActivity());
        mDbHelper.open();
        ((MainActivity) getActivity()).setDrawerSelectedItemPosition(2, 7878);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the open in init, which runs for each created view, so each view gets its own
        // Database instance.
        mDbHelper.close();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up again on every call because this method also runs after each delete
        // to refresh the list.
        noBookmarks = (RelativeLayout) getView().findViewById(R.id.no_bookmarks);
        noBookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null. onCustomClick reads noItems first, and noItems is set true in the
                // same step that makes this view visible, so the null item is not used.
                onCustomClick(null);
            }
        });
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);
        final ArrayList<BookMarkItem> bookmarkList = new ArrayList<>();
        // Each row's title, url, icon and ads columns become one BookMarkItem in query order, and
        // the cursor is closed once all rows are read.
        Cursor c = mDbHelper.fetchall();
        while (c.moveToNext()) {
            String title = c.getString(c.getColumnIndex("title"));
            String url = c.getString(c.getColumnIndex("url"));
            String icon = c.getString(c.getColumnIndex("icon"));
            int ads = c.getInt(c.getColumnIndex("ads"));


            BookMarkItem bookMarkItem = new BookMarkItem();
            bookMarkItem.setTitle(title);
            bookMarkItem.setNewsPaperUrl(url);
            bookMarkItem.setThumbnail(icon);
            bookMarkItem.setAdStatus(ads);

            bookmarkList.add(bookMarkItem);
        }
        c.close();
        // With no rows, the list is hidden and the empty view fades from transparent to opaque
        // over 1000 ms, speeding up as it goes. Otherwise a new adapter replaces any earlier one.
        if (bookmarkList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noBookmarks.setVisibility(View.VISIBLE);
            noItems = true;

            // Fades in the no-bookmarks view
            Animation myFadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            myFadeInAnimation.setInterpolator(new AccelerateInterpolator());
            myFadeInAnimation.setDuration(1000);

            noBookmarks.setAnimation(myFadeInAnimation);
        } else {
            noBookmarks.setVisibility(View.GONE);
            noItems = false;
            mAdapter = new BookMarkAdapter(bookmarkList, this);
            mRecyclerView.setAdapter(mAdapter);

        }


    }

    @Override
    public void onCustomClick(final BookMarkItem bookMarkItem) {
        if (noItems) {
            //this is to call the click method when user clicks on the whole layout when no bookmarks items
            loadFragment(2, new NewsFragment(), NewsFragment.TAG, null, false, false);
        } else {
            // The item's url, title, icon and ad status are packed with fromBookmark set to true
            // and handed to startWebViewActivity. The newsUrl, newsTitle and newIcon keys match
            // those JsonServiceFragment reads and writes.
            Bundle args = new Bundle();
            args.putString("newsUrl", bookMarkItem.getNewsPaperUrl());
            args.putString("newsTitle", bookMarkItem.getTitle());
            args.putString("newIcon", bookMarkItem.getThumbnail());
            args.putInt("newsAds", bookMarkItem.getAdStatus());
            args.putBoolean("fromBookmark", true);

            startWebViewActivity(args);
        }
    }

    @Override
    public void onCustomLongClick(final BookMarkItem bookMarkItem) {
        if (noItems) {
            //this is to call the click method when user clicks on the whole layout when no bookmarks items
            loadFragment(2, new NewsFragment(), NewsFragment.TAG, null, false, false);
        } else {
            // Deletion happens only on yes; No closes the dialog without a change.
            final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("Are you sure you want to delete this Bookmark?");
            dialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String url = bookMarkItem.getNewsPaperUrl();
                    // The row is removed by its url. onActivityCreated then re-reads the table and
                    // rebuilds the list, or switches to the empty view if this was the last
                    // bookmark.
                    mDbHelper.delete(url);
                    onActivityCreated(getArguments());
                    AppUtils.showToast(getActivity(), "Bookmark Deleted");
                }
            });
            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.create().show();

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the empty menu's entries
        // appear.
        menu.clear();
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
