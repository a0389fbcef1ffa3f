/*
 * Shows bookmark items as cards in a RecyclerView, filling in only each card's title, and passes
 * taps and long presses on a card to a BookmarkCallbacks object together with the item at that
 * card's current position. The adapter keeps the list it was given rather than a copy. After the
 * caller edits that list, it must call the adapter's change notifications so that positions and
 * the item count stay in step with the list.
 */
package gartebex.telugunewspapers.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.callbacks.BookmarkCallbacks;
import gartebex.telugunewspapers.model.BookMarkItem;

/**
 * RecyclerView adapter class for loading data into recyclerView
 */
public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {

    private BookmarkCallbacks mBookmarkCallbacks;
    private List<BookMarkItem> mItems;

    public BookMarkAdapter(ArrayList<BookMarkItem> items, BookmarkCallbacks clickCallbacks) {
        mItems = items;
        mBookmarkCallbacks = clickCallbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_card_item,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,  int position) {

        // The position comes from RecyclerView and is always within 0..getItemCount()-1, so get()
        // cannot go out of range here.
        BookMarkItem item = mItems.get(position);

        holder.bmTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{

        public ImageView imgThumbnail;
        public TextView bmTitle;
        public View view;

        public ViewHolder(View v) {
            super(v);

            view = v;
            imgThumbnail = (ImageView) v.findViewById(R.id.img_thumbnail);
            bmTitle = (TextView) v.findViewById(R.id.bookmark_title);

            // Both listeners sit on the card's root view, so a touch anywhere on the card counts,
            // including the thumbnail.
            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be NO_POSITION (-1) while the list is being changed; such a
            // tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            BookMarkItem item = mItems.get(position);

            mBookmarkCallbacks.onCustomClick(item);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // A long press during a list change is dropped, but it still returns true, so the same
            // gesture does not also fire onClick.
            if (position == RecyclerView.NO_POSITION)
                return true;
            BookMarkItem item = mItems.get(position);

            mBookmarkCallbacks.onCustomLongClick(item);

            // Returning true marks the long press as consumed, so a normal click does not follow
            // it.
            return true;
        }
    }
}
