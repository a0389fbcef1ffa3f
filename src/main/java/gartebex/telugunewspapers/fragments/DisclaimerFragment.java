/*
 * Shows the disclaimer layout, marks drawer row 3, and puts an empty menu in the action bar while
 * it is shown.
 */
package gartebex.telugunewspapers.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.R;

/**
 * Shows the disclaimer text, with an empty menu in the action bar.
 */
public class DisclaimerFragment extends BaseFragment {

    /**
     * Used as both the fragment tag and the back stack name when MainActivity shows this screen.
     */
    public static String TAG = DisclaimerFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result is not used; the inflated layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);

        View inflate = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
        ((MainActivity) getActivity()).setDrawerSelectedItemPosition(3, 7878);
        return inflate;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items that the activity or other fragments added, so only
        // menu_empty's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
