/*
 * Lets the user pick a language group from a three-row list, saves the row position under
 * "selectedLanguage" and replaces itself with NewsFragment, which reads that value as its table
 * index. It also adds a banner ad, a menu button that opens DisclaimerFragment, and a back key
 * handler that asks the host activity to exit.
 */
package gartebex.telugunewspapers.fragments;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdSize;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.adapters.SelectLanguageAdapter;
import gartebex.telugunewspapers.utils.SharedPreferencesUtils;

public class SelectLanguageFragment extends BaseFragment {

    public static String TAG = "SelectLanguageFragment";

    private ListView listView;
    private LinearLayout adViewContainer;
    private com.facebook.ads.AdView adView;

    /**
     * Row order here decides the stored value: 0 Telugu, 1 English, 2 international, the same
     * order NewsFragment uses for its tables.
     */
    private Integer[] mThumbIds = {
            R.drawable.telugu,
            R.drawable.english,
            R.drawable.international
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_select_language, container, false);
        listView = (ListView) rootView.findViewById(R.id.listview);
        adViewContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
        // init must run after both views are looked up, since it sets the list adapter and adds
        // the banner into the container.
        init();
        return rootView;
    }

    private void init() {

        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).setDrawerSelectedItemPosition(1,7878);

        listView.setAdapter(new SelectLanguageAdapter(getActivity(), mThumbIds));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Writing before loadFragment matters because NewsFragment reads this key when it
                // creates its view.
                SharedPreferencesUtils.writeInteger(getActivity(), "selectedLanguage", position);

                loadFragment(2, new NewsFragment(), NewsFragment.TAG, null, false, false);

            }
        });

        adView = new com.facebook.ads.AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by another fragment's menu before this fragment's menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_change_news_paper, menu);
        final View actionView = MenuItemCompat.getActionView(menu.findItem(R.id.changenewspaper));
        Button actionViewBtn = (Button) actionView.findViewById(R.id.jsonActionViewBtn);
        actionViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadFragment(2, new DisclaimerFragment(),DisclaimerFragment.TAG, null, true, false);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only delegates; no items are changed before the menu is shown.
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On release of the back key, clickExit is called and true is returned, which
                // marks the event handled so it goes no further.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    ((MainActivity) getActivity()).clickExit();
                    return true;
                }
                return false;
            }
        });
    }
}
