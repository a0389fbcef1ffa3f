/*
 * Binds a list of NewsItems to cards in a RecyclerView and passes each card tap to a
 * NewsCallbacks. At bind time, the card image is found by looking up the item's thumbnail string
 * as a drawable name in this app's resources. The adapter reads the list it was given at bind and
 * click time, so a caller that changes that list must notify the adapter before the rows show the
 * change.
 */
package gartebex.telugunewspapers.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.callbacks.NewsCallbacks;
import gartebex.telugunewspapers.model.NewsItems;

/**
 * One row per newspaper: the drawable named by its thumbnail key, beside its title.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy.
     */
    private List<NewsItems> mItems;
    private NewsCallbacks mNewsCallbacks;

    public NewsAdapter(ArrayList<NewsItems> items, NewsCallbacks newsCallbacks) {
        mItems = items;
        mNewsCallbacks = newsCallbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_card_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        NewsItems item = mItems.get(position);
        Context context = holder.view.getContext();

        // getIdentifier turns a name into an id, so a thumbnail of "logo_one" gives
        // R.drawable.logo_one. It returns 0 when no drawable has that name.
        holder.newsIcon.setImageResource(context.getResources()
                .getIdentifier(item.getThumbnail(), "drawable", context.getPackageName()));
        holder.newsTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Not static, so it can read the adapter's mItems and mNewsCallbacks.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView newsIcon;
        public TextView newsTitle;
        public View view;

        public ViewHolder(View v) {
            super(v);

            view = v;
            newsIcon = (ImageView) v.findViewById(R.id.news_icon);
            newsTitle = (TextView) v.findViewById(R.id.news_title);

            // The whole card is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the list after any changes. It is
            // NO_POSITION while the holder is not bound, and the tap is then dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            mNewsCallbacks.onCustomClick(mItems.get(position), position);
        }
    }
}
