/*
 * Shows the about screen from the fragment_about_us layout with an empty options menu, and opens
 * the disclaimer screen when its disclaimer text is tapped. The disclaimer view is looked up in
 * onCreateView, so it is already in place when onActivityCreated sets its listener.
 */
package gartebex.telugunewspapers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;

public class AboutFragment extends BaseFragment {

    public static String TAG = AboutFragment.class.getSimpleName();
    TextView about_disclaimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View inflate = inflater.inflate(R.layout.fragment_about_us, container, false);
        about_disclaimer = (TextView) inflate.findViewById(R.id.about_disclaimer);
        init();
        return inflate;
    }


    /**
     * Called from onCreateView. The cast needs the host activity to be a MainActivity, or a
     * ClassCastException is thrown.
     */
    private void init() {
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).setDrawerSelectedItemPosition(5, 7878);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        about_disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(2, new DisclaimerFragment(), DisclaimerFragment.TAG, null, true, false);
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the empty menu's entries are
        // shown.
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
