/*
 * Shows a list of newspapers for the language group saved under "selectedLanguage" and routes a
 * tap either to a web view or to a JSON-backed fragment. Four parallel tables hold ad flags, URLs,
 * titles and icon keys, each wrapped in a list where index 0, 1 and 2 is the Telugu, English and
 * international group. One languageType index picks the group and the adapter position picks the
 * entry. init fills the lists and opens the database from onCreateView, onActivityCreated builds
 * the adapter and banner, and onDestroyView closes the database. The language button and the back
 * key both load an interstitial whose display or failure leads to the language picker.
 */
package gartebex.telugunewspapers.fragments;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.adapters.NewsAdapter;
import gartebex.telugunewspapers.callbacks.NewsCallbacks;
import gartebex.telugunewspapers.database.Database;
import gartebex.telugunewspapers.model.NewsItems;
import gartebex.telugunewspapers.utils.AppUtils;
import gartebex.telugunewspapers.utils.ServiceConstants;
import gartebex.telugunewspapers.utils.SharedPreferencesUtils;

/**
 * Implements NewsCallbacks so the adapter reports taps through onCustomClick, and
 * InterstitialAdListener so this fragment receives its own interstitial events.
 */
public class NewsFragment extends BaseFragment implements NewsCallbacks,ServiceConstants,InterstitialAdListener {

    public static String TAG = "NewsFragment";

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Bundle bundle;
    private LinearLayout adViewContainer;
    private int languageType;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.AdView adView;
    /**
     * These outer lists are indexed by languageType; init adds the three group arrays to all four
     * lists in the same order, so one index refers to one group across all of them.
     */
    private ArrayList<Integer[]> newsPapersAdDetais = new ArrayList<>();
    private ArrayList<String[]> newsPaperUrls = new ArrayList<>();
    private ArrayList<String[]> newsPaperTitles = new ArrayList<>();
    private ArrayList<String[]> newsPapersIcon = new ArrayList<>();

    private Database mDbHelper;

    /**
     * Per-paper ad flag passed on as "newsAds" with a tap, aligned by position with the URL and
     * title arrays; here entries 1 and 7 are 0 and the rest are 1.
     */
    private Integer[] mEnglishNewsPapersAdDetais = {
            1, 0, 1, 1, 1, 1, 1, 0, 1, 1
    };

    private Integer[] mInternationalNewsPapersAdDetais = {
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1
    };

    /**
     * Eleven entries, one more than the other two groups, matching the eleven Telugu URLs, titles
     * and icon keys.
     */
    private Integer[] mGarteBexPapersAdDetais = {
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
    };

    private String[] mEnglishNewsPapersUrl = {
            "http://m.thehindu.com//",
            "http://indianexpress.com/",
            "http://timesofindia.indiatimes.com/",
            "http://www.dnaindia.com/",
            "http://www.livemint.com/",
            "http://www.business-standard.com/",
            "http://economictimes.indiatimes.com/",
            "http://www.hindustantimes.com/",
            "https://news.google.co.in/",
            "http://www.deccanchronicle.com/"
    };

    private String[] mIntrenationalNewsPapersUrl = {
            "http://www.forbes.com/",
            "http://www.wsj.com/",
            "http://www.nytimes.com/",
            "http://www.bbc.com/news",
            "http://www.theguardian.com/international",
            "http://mashable.com/",
            "http://www.huffingtonpost.in/",
            "http://edition.cnn.com/",
            "https://in.news.yahoo.com/",
            "http://www.foxnews.com/"
    };

    /**
     * Positions 1 and 2 share one URL but carry different titles, so two list rows open the same
     * site.
     */
    private String[] mGarteBexPapersUrl = {
            "http://www.vaartha.com/",
            "http://www.eenadu.net/home.aspx",
            "http://www.eenadu.net/home.aspx",
            "http://www.sakshi.com/",
            "http://www.andhrajyothy.com/",
            "http://www.prabhanews.com/",
            "http://namasthetelangaana.com/",
            "http://manatelangana.news/",
            "http://www.prajasakti.com/",
            "https://news.google.co.in/?edchanged=1&ned=te_in&authuser=0",
            "http://www.andhrabhoomi.net/"
    };

    private String[] mGarteBexPapersTitles = {
            "వార్త",
            "ఈనాడు ఆంధ్ర ",
            "ఈనాడు తెలంగాణ",
            "సాక్షి ",
            "ఆంధ్రజ్యోతి ",
            "ఆంధ్రప్రభ",
            "నమేస్తే తెలంగాణా ",
            "మన తెలంగాణా ",
            "ప్రజాశక్తి ",
            "గూగుల్ న్యూస్",
            "ఆంధ్రభూమి"
    };

    private String[] mInternationalNewsPapersTitles = {
            "Forbes",
            "Wall Street Journal",
            "NewYork Times",
            "BBC",
            "The Guardian",
            "Mashable",
            "Huffington Post",
            "CNN",
            "Yahoo News",
            "Fox News"
    };

    private String[] mEnglishNewsPapersTitles = {
            "The Hindu",
            "The Indian Express",
            "Times Of India",
            "DNA",
            "Live Mint",
            "Business Standard",
            "The Economic Times",
            "Hindustan Times",
            "Google News",
            "Deccan Chronicle"
    };

    /**
     * Thumbnail keys handed to NewsItems.setThumbnail; the length of this array sets how many rows
     * the list shows, and positions 1 and 2 repeat one key.
     */
    private String[] mTeluguNewspapers = {
            "vaartha",
            "eenadu",
            "eenadu",
            "sakshi",
            "andhrajyothi",
            "andhraprabha",
            "naamestheytelegana",
            "manatelangana",
            "prajasakti",
            "google",
            "andhrabhoomi"
    };

    private String[] mEnglishNewsPapers = {
            "hindu",
            "indianexpress",
            "toi",
            "dna",
            "mint",
            "business",
            "economic",
            "hindustantimes",
            "google",
            "dc"
    };

    private String[] mInternationalPapers = {
            "forbes",
            "wall",
            "ny",
            "bbc",
            "guardian",
            "mashable",
            "post",
            "cnn",
            "yahoo",
            "fox"
    };

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_newspaper, container, false);
        init();
        return rootView;
    }

    private void init() {

        // The connection stays open for the view's lifetime and is closed in onDestroyView;
        // onCustomClick needs it for the bookmark lookup.
        mDbHelper = new Database(getActivity());
        mDbHelper.open();

        // This add order fixes what each index means: 0 Telugu, 1 English, 2 international, the
        // same order as the picker rows in SelectLanguageFragment. The lists are instance fields,
        // so if onCreateView runs again on this instance they grow, but indexes 0 to 2 still hold
        // these arrays.
        newsPapersAdDetais.add(mGarteBexPapersAdDetais);
        newsPapersAdDetais.add(mEnglishNewsPapersAdDetais);
        newsPapersAdDetais.add(mInternationalNewsPapersAdDetais);

        newsPaperUrls.add(mGarteBexPapersUrl);
        newsPaperUrls.add(mEnglishNewsPapersUrl);
        newsPaperUrls.add(mIntrenationalNewsPapersUrl);

        newsPaperTitles.add(mGarteBexPapersTitles);
        newsPaperTitles.add(mEnglishNewsPapersTitles);
        newsPaperTitles.add(mInternationalNewsPapersTitles);

        newsPapersIcon.add(mTeluguNewspapers);
        newsPapersIcon.add(mEnglishNewsPapers);
        newsPapersIcon.add(mInternationalPapers);

        // The stored value is the row position written by SelectLanguageFragment; every later
        // get(languageType) needs it to be 0, 1 or 2.
        languageType = SharedPreferencesUtils.readInteger(getActivity(), "selectedLanguage", -99);
        ((MainActivity) getActivity()).setDrawerSelectedItemPosition(0,languageType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with open() in init, which runs from onCreateView, so each view creation and
        // destruction opens and closes one connection.
        mDbHelper.close();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bundle = new Bundle();

        // Without this, onCreateOptionsMenu is not called and the language button never appears.
        setHasOptionsMenu(true);

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Each row takes its icon key and title from the same index; the loop runs over the icon
        // array, so the title array must be at least as long. Example: languageType 0 gives 11
        // rows, while 1 or 2 give 10.
        ArrayList<NewsItems> mNewsItemses = new ArrayList<>();
        String[] mNewspapers = newsPapersIcon.get(languageType);
        String[] mTitles = newsPaperTitles.get(languageType);

        for (int i = 0; i < mNewspapers.length; i++) {
            NewsItems newsItem = new NewsItems();
            newsItem.setThumbnail(mNewspapers[i]);
            newsItem.setTitle(mTitles[i]);
            mNewsItemses.add(newsItem);
        }
        mAdapter = new NewsAdapter(mNewsItemses, this);
        mRecyclerView.setAdapter(mAdapter);

        adViewContainer = (LinearLayout) getView().findViewById(R.id.banner_container);
        // The banner is built here and added into the layout's container before it loads.
        adView = new com.facebook.ads.AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    public void onCustomClick(NewsItems newsType, int adapterPositon) {

        if (AppUtils.checkInternetConnection(getActivity())) {

            // One Bundle is reused across taps, so keys from an earlier tap, such as "SITE_NAME",
            // stay in it unless overwritten.
            bundle.putString("newsUrl", newsPaperUrls.get(languageType)[adapterPositon]);
            bundle.putString("newsTitle", newsPaperTitles.get(languageType)[adapterPositon]);
            bundle.putInt("newsAds", newsPapersAdDetais.get(languageType)[adapterPositon]);

            // "fromBookmark" is true when the tapped paper's URL is already stored in the
            // database.
            bundle.putBoolean("fromBookmark", mDbHelper.isUrlFound(newsPaperUrls.get(languageType)[adapterPositon]));

            // Telugu positions 7 to 10 and English positions 7 to 9 open the web view at once,
            // lower positions go through loadJsondata, and every international row opens the web
            // view. Example: Telugu position 3 puts SITE_NAME from jsonSiteNames[3] and loads the
            // JSON fragment, while Telugu position 9 opens the web view with the Telugu URL at
            // index 9.
            switch (languageType) {

                case 0: //language type - telugu

                    switch (adapterPositon) {
                        // There is no break between these cases, so positions 10, 9, 8 and 7 all
                        // reach the same startWebViewActivity call.
                        case 10:
                            //andhrabhoomi
                        case 9:
                            //google
                        case 8:
                            //prajasakti
                        case 7:
                            //manatelangana
                            startWebViewActivity(bundle);
                            break;
                        // Positions 0 to 6 also get the full title and URL, plus the site name
                        // from jsonSiteNames at the same position, before the JSON fragment is
                        // loaded.
                        default:
                            bundle.putString("FULL_TITLE", newsPaperTitles.get(languageType)[adapterPositon]);
                            bundle.putString("FULL_SITE", newsPaperUrls.get(languageType)[adapterPositon]);
                            bundle.putString("SITE_NAME", jsonSiteNames[adapterPositon]);
                            loadJsondata(adapterPositon, bundle);
                            break;
                    }
                    break;

                case 1: //language type - english

                    switch (adapterPositon) {
                        case 9:
                            //deccan chronicle
                        case 8:
                            //google
                        case 7:
                            //hindustantimes
                            startWebViewActivity(bundle);
                            break;
                        // Same as the Telugu branch, but positions 0 to 6 take their site name
                        // from jsonSiteNamesEnglish.
                        default:
                            bundle.putString("FULL_TITLE", newsPaperTitles.get(languageType)[adapterPositon]);
                            bundle.putString("FULL_SITE", newsPaperUrls.get(languageType)[adapterPositon]);
                            bundle.putString("SITE_NAME", jsonSiteNamesEnglish[adapterPositon]);
                            loadJsondata(adapterPositon, bundle);
                            break;
                    }
                    break;

                case 2: //language type - international
                    startWebViewActivity(bundle);
                    break;
            }
        }
    }

    private void loadJsondata(int adapterPositon, Bundle bundle) {
        // Rewrites "newsTitle" with the title onCustomClick already stored, then hands the shared
        // bundle to a new JsonServiceFragment.
        bundle.putString("newsTitle", newsPaperTitles.get(languageType)[adapterPositon]);
        JsonServiceFragment jsonServiceFragment = new JsonServiceFragment();
        loadFragment(2, jsonServiceFragment, jsonServiceFragment.getClass().getName(), bundle, true, false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items left by another fragment's menu before this fragment's
        // menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_change_language, menu);
        // The tap lands on the button inside the item's action view, so the listener goes on that
        // button rather than on the menu item.
        final View actionView = MenuItemCompat.getActionView(menu.findItem(R.id.changeLang));
        Button actionViewBtn = (Button) actionView.findViewById(R.id.actionViewBtn);
        actionViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing language goes through the interstitial; the picker is shown later from
                // onInterstitialDisplayed or onError.
                loadInterstitialAd();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release means one press loads one ad; returning false leaves
                // the event unconsumed, so other back handling can still run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    loadInterstitialAd();
                }
                return false;
            }
        });
    }

    private void loadInterstitialAd() {
        // Each call builds a new ad and replaces the field, so onAdLoaded shows the most recently
        // requested one.
        interstitialAd = new InterstitialAd(getActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed ad load still moves to the language picker, so the button and back key work
        // even without an ad.
        loadFragment(2, new SelectLanguageFragment(), SelectLanguageFragment.TAG, null, true, false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads; the move to the picker waits for
        // onInterstitialDisplayed.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // The picker is loaded while the ad is on screen, so it is already in place once the ad
        // closes; onInterstitialDismissed does nothing.
        loadFragment(2, new SelectLanguageFragment(), SelectLanguageFragment.TAG, null, true, false);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
