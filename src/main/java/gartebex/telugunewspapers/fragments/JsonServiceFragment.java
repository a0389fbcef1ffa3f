/*
 * Shows a paged list of news items for one site, read from a JSON feed, with a banner ad beneath
 * it, and opens or shares an item when it is tapped. onActivityCreated runs init, which reads the
 * site name and title from the fragment arguments, binds a JsonNewsAdapter to the list held by
 * serverNewsDetails and requests the first page. A scroll listener then asks for the next page
 * through callIndividualAPI when the end of the list comes into view. The loading and
 * previousItemCount fields work together to allow one page request at a time and to stop paging
 * once a response adds no items.
 */
package gartebex.telugunewspapers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.adapters.JsonNewsAdapter;
import gartebex.telugunewspapers.app.NewsApplication;
import gartebex.telugunewspapers.callbacks.CustomClickCallbacks;
import gartebex.telugunewspapers.callbacks.ServerCallBack;
import gartebex.telugunewspapers.model.JsonNewsItem;
import gartebex.telugunewspapers.utils.AppUtils;
import gartebex.telugunewspapers.utils.NewsLogs;
import gartebex.telugunewspapers.utils.ServiceConstants;

public class JsonServiceFragment extends PublisherBaseFragment implements ServiceConstants {

    public static String TAG = JsonServiceFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mNewsAdapter;
    /**
     * This is the same list object that serverNewsDetails returns and the adapter shows. The
     * request callbacks only notify the adapter, so items reach the screen by being added to this
     * list.
     */
    private ArrayList<JsonNewsItem> jsonNewsItemsList;
    private ProgressBar progressBar;
    /**
     * previousItemCount keeps the list size from when the last page arrived. totalItemCount and
     * lastVisibleItem are refreshed on each scroll, the latter with the first visible position.
     */
    private int previousItemCount, totalItemCount, lastVisibleItem;
    private String siteConstant;
    private boolean englishSite;
    private Date publishedDate;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    private int i = 0;
    private long timeDiff = 0;
    private RelativeLayout adViewContainer;
    private Calendar calendar;
    private Date calendarDate;
    /**
     * Starts at 5 but is overwritten on each scroll with the number of item views on screen.
     */
    private int visibleThreshold = 5;
    /**
     * Gate for paging: cleared when a page request starts and set again only if that page made the
     * list grow.
     */
    private boolean loading = true;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        return inflater.inflate(R.layout.fragment_json_service, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();

        // Runs even when init returned early because the arguments were missing, so the banner is
        // added in every case.
        adViewContainer = (RelativeLayout) getView().findViewById(R.id.adViewContainer);
        // Instantiate an AdView object.
        adView =
                new AdView(getActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();
    }

    private void init() {

        Bundle arguments = getArguments();
        // Without arguments nothing else is set up: no list, adapter, request or scroll listener.
        if (arguments == null)
            return;
        ((MainActivity) getActivity()).setActionBarTitle(arguments.getString("newsTitle"), 1);

        siteConstant = arguments.getString("SITE_NAME");
        // The site counts as English when its name is in jsonSiteNamesEnglish, and this choice
        // sets the feed path in both requests.
        englishSite = Arrays.asList(jsonSiteNamesEnglish).contains(siteConstant);
        NewsLogs.i("language Index : " + arguments.getInt(siteConstant));

        jsonNewsItemsList = serverNewsDetails.getCategoryNewsItemsList();

        progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);
        String newsIcon = arguments.getString("newIcon");
        mNewsAdapter = new JsonNewsAdapter(jsonNewsItemsList, newsCallbacks, shareCallbacks, getActivity(), newsIcon);
        mRecyclerView.setAdapter(mNewsAdapter);
        calendar = Calendar.getInstance();
        // Cleared after the adapter is bound, so the first page is shown only once the request
        // below fills the list.
        jsonNewsItemsList.clear();
        previousItemCount = jsonNewsItemsList.size();

        // showProgressDialog covers only this first request; later pages toggle progressBar
        // instead.
        showProgressDialog();
        // Each "~" in the url is replaced in order by the strings in the array, here only the
        // site. An English site is read from the English feed, any other from the Telugu one.
        NewsApplication.getInstance().
                getNewsDetails().getData("http://feed.example/" + (englishSite ? "english/" : "") + "feed.php?page=0&limit=10&site=~", new String[]{siteConstant}, new ServerCallBack() {
            @Override
            public void taskComplete(String response, byte taskCode) {
                dismissProgressDialog();
                mNewsAdapter.notifyDataSetChanged();
            }
        });

        // This is to check the scrolling position and call the services based on total and visible items
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                              @Override
                                              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                  super.onScrolled(recyclerView, dx, dy);
                                                  // Example: 6 item views on screen, the first visible
                                                  // at position 5 and 10 items in all give 6 + 5 = 11
                                                  // ≥ 10, so the next page is requested, provided
                                                  // loading is true.
                                                  visibleThreshold = mLayoutManager.getChildCount();
                                                  totalItemCount = mLayoutManager.getItemCount();
                                                  lastVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                                                  if (loading && (visibleThreshold + lastVisibleItem >= totalItemCount)) {

                                                      // Cleared before the call so further scroll events
                                                      // don't start a second request while this one runs.
                                                      loading = false;
                                                      callIndividualAPI();
                                                  }
                                              }
                                          }

        );
    }

    private void callIndividualAPI() {
        // An empty site name makes no request and leaves loading false, so scrolling asks for
        // nothing more.
        if (siteConstant.isEmpty())
            return;
        progressBar.setVisibility(View.VISIBLE);
        // Pages hold 10 items. With 20 items loaded, 20 / 10 = 2 and page 3 is requested; with 25
        // items, integer division also gives 2, so page 3 again.
        int pageCount = 1 + (jsonNewsItemsList.size() / 10);
        NewsApplication.getInstance().
                getNewsDetails().getData("http://feed.example/" + (englishSite ? "english/" : "") + "feed.php?page=~&limit=10&site=~",
                new String[]{String.valueOf(pageCount), siteConstant}, new ServerCallBack() {
                    @Override
                    public void taskComplete(String response, byte taskCode) {
                        progressBar.setVisibility(View.GONE);
                        // On an empty list, or a response that AppUtils.checkDbDataNull rejects,
                        // only a toast is shown. loading stays false, so no later scroll requests
                        // another page.
                        if (jsonNewsItemsList.isEmpty() || AppUtils.checkDbDataNull(response, taskCode)) {
                            AppUtils.showToast(getActivity(), "Please wait while loading...");
                            return;
                        }
                        mNewsAdapter.notifyDataSetChanged();
                        NewsLogs.i("totalItemCount :" + totalItemCount);
                        NewsLogs.i("previousItemCount :" + previousItemCount);
                        NewsLogs.i("jsonNewsItemsList :" + jsonNewsItemsList.size());

                        // If this page added nothing, loading stays false and paging ends. If the
                        // list grew, the next scroll near the end may fetch another page.
                        if (previousItemCount == jsonNewsItemsList.size()) {
                            loading = false;
                        } else {
                            loading = true;
                        }
                        previousItemCount = jsonNewsItemsList.size();
                    }
                });
    }

    private CustomClickCallbacks newsCallbacks = new CustomClickCallbacks() {
        @Override
        public void onCustomClick(int position) {
            // Ignores stale positions and does nothing without an internet connection.
            if (position == RecyclerView.NO_POSITION || !AppUtils.checkInternetConnection(getActivity()))
                return;

            // getArguments gives the fragment's own bundle, so the newsUrl and newsTitle written
            // here replace the values stored in it, which init also reads for newsTitle.
            Bundle args = getArguments();
            args.putString("newsUrl", jsonNewsItemsList.get(position).getNewsPaperUrl());
            NewsLogs.d(TAG + jsonNewsItemsList.get(position).getNewsPaperUrl());
            args.putString("newsTitle", jsonNewsItemsList.get(position).getTitle());

            startWebViewActivity(args);

        }
    };
    private CustomClickCallbacks shareCallbacks = new CustomClickCallbacks() {
        @Override
        public void onCustomClick(int position) {
            if (position == RecyclerView.NO_POSITION)
                return;
            // The text is the title, the url, a blank line, two lines naming the app and a store
            // link built from this app's package name.
            StringBuffer buffer = new StringBuffer();
            buffer.append(jsonNewsItemsList.get(position).getTitle()).append("\n").
                    append(jsonNewsItemsList.get(position).getNewsPaperUrl()).append("\n\n");
                buffer.append("Via Telugu Newspapers").append("\n").append("Download now").append("\n");
            buffer.append("https://play.google.com/store/apps/details?id=").append(getActivity().getPackageName());

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, buffer.toString());
            // The subject is left empty and the chooser is titled with the item's title.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(Intent.createChooser(sharingIntent, jsonNewsItemsList.get(position).getTitle()));
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_main, menu);

        // The fullsite item uses an action view, so the click listener goes on the button inside
        // it rather than through onOptionsItemSelected.
        MenuItem item = menu.findItem(R.id.fullsite);
        Button actionViewBtn = (Button) MenuItemCompat.getActionView(item).findViewById(R.id.actionViewBtn);

        actionViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = getArguments();
                NewsLogs.w(args.getString("FULL_SITE") + "url");
                // FULL_SITE and FULL_TITLE from the arguments are copied into newsUrl and
                // newsTitle before the web view opens, overwriting any values an item tap stored
                // there.
                args.putString("newsUrl", args.getString("FULL_SITE"));
                args.putString("newsTitle", args.getString("FULL_TITLE"));

                startWebViewActivity(args);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

}
