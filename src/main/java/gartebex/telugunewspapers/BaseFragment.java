package gartebex.telugunewspapers;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of every screen: moves between screens inside MainActivity and opens the web view.
 */
public class BaseFragment extends Fragment {

    /**
     * Replaces MainActivity's screen with fragment, given args, onto the back stack when asked.
     * Every caller passes type 2 and animate false; neither changes the result.
     */
    public void loadFragment(int type, Fragment fragment, String tag, Bundle args,
                             boolean addToBackStack, boolean animate) {
        // Set before showFragment commits, because the framework refuses new arguments once the
        // fragment is added and its state is saved.
        fragment.setArguments(args);
        ((MainActivity) getActivity()).showFragment(fragment, tag, addToBackStack);
    }

    /**
     * Opens WebViewActivity with args as its extras. It reads newsUrl, newsTitle, newIcon, newsAds
     * and fromBookmark from them.
     */
    public void startWebViewActivity(Bundle args) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }
}
