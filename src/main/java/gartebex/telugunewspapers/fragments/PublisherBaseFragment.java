/*
 * Base fragment that gives subclasses the application-wide NewsDetails, fetched in onCreate, and
 * forwards progress dialog calls to the host, which must be a MainActivity for the casts.
 */
package gartebex.telugunewspapers.fragments;

import android.os.Bundle;

import gartebex.telugunewspapers.BaseFragment;
import gartebex.telugunewspapers.MainActivity;
import gartebex.telugunewspapers.app.NewsApplication;
import gartebex.telugunewspapers.app.NewsDetails;

public class PublisherBaseFragment extends BaseFragment {
    /**
     * Null until onCreate has run.
     */
    public NewsDetails serverNewsDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serverNewsDetails = NewsApplication.getInstance().getNewsDetails();
    }

    public void showProgressDialog() {
        ((MainActivity) getActivity()).showProgressDialog();
    }

    public void dismissProgressDialog() {
        ((MainActivity) getActivity()).dismissProgressDialog();
    }

}
