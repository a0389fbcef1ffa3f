/*
 * Stand-in for the support library's LinearLayoutManager, which Maven Central does not serve: it
 * reads the rows of the ListView under the RecyclerView stand-in.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int getChildCount() {
        return mRecyclerView.getChildCount();
    }

    public int getItemCount() {
        return mRecyclerView.getCount();
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView.getFirstVisiblePosition();
    }
}
