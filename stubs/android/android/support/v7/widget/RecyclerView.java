/*
 * Stand-in for the support library's RecyclerView, which Maven Central does not serve: a ListView
 * that creates and binds its Adapter's ViewHolders and tells its OnScrollListeners, as RecyclerView
 * does, when a scroll or a layout changes the visible range of rows (dy counts rows, not pixels).
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {

    public static final int NO_POSITION = -1;

    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    // The visible range last told to the listeners; an empty list's first layout leaves it as is.
    private int mFirstVisible, mVisibleCount;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                if (first == mFirstVisible && visibleCount == mVisibleCount)
                    return;
                int dy = first - mFirstVisible;
                mFirstVisible = first;
                mVisibleCount = visibleCount;
                for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                    listener.onScrolled(RecyclerView.this, 0, dy);
                }
            }
        });
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layout) {
        layout.mRecyclerView = this;
    }

    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter.mListAdapter);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        // The ListView's own adapter: a row view carries its ViewHolder as its tag.
        private final BaseAdapter mListAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = convertView == null ? onCreateViewHolder(parent, 0) : (VH) convertView.getTag();
                holder.mPosition = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mListAdapter.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {

        RecyclerView mRecyclerView;
    }

    public abstract static class OnScrollListener {

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
