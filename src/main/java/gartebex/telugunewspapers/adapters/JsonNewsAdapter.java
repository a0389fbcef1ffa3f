/*
 * Shows news items as cards whose titles are rendered from HTML in a font loaded from assets. It
 * sends three touch targets to two callbacks: a tap on the card or on the load button goes to the
 * news callback, and the share button goes to the share callback. Each callback receives the
 * adapter position, not the item. The receiver must therefore look up the same list that was
 * passed in here, and that list is held by reference, not copied.
 */
package gartebex.telugunewspapers.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import gartebex.telugunewspapers.R;
import gartebex.telugunewspapers.callbacks.CustomClickCallbacks;
import gartebex.telugunewspapers.model.JsonNewsItem;
import gartebex.telugunewspapers.utils.AppConstants;

public class JsonNewsAdapter extends RecyclerView.Adapter<JsonNewsAdapter.ViewHolder> implements AppConstants {

    private List<JsonNewsItem> mItems;
    private CustomClickCallbacks newsCallbacks;
    private CustomClickCallbacks shareCallbacks;
    private Context context;
    private Typeface typeface;
    private String thumbnailIcon;

    /**
     * thumbnailIcon is stored but not used by any code in this adapter.
     */
    public JsonNewsAdapter(ArrayList<JsonNewsItem> items, CustomClickCallbacks clickCallbacks, CustomClickCallbacks shareCallback, Context context,
                           String thumbnailIcon) {
        mItems = items;
        newsCallbacks = clickCallbacks;
        shareCallbacks = shareCallback;
        this.context = context;
        this.thumbnailIcon = thumbnailIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.json_card_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        JsonNewsItem item = mItems.get(position);

        try {
            // The font is loaded from assets again on every bind and kept in the field. Any
            // failure, such as a missing asset, is swallowed, and the title keeps its default
            // typeface.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/arial.ttf");
            holder.newsTitle.setTypeface(typeface);
        } catch (Exception e) {

        }

        // Html.fromHtml turns markup and entities in the title into styled text, so "&amp;" shows
        // as "&".
        holder.newsTitle.setText(Html.fromHtml(item.getTitle()));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView newsTitle;
        public ImageButton loadUrl;
        public Button shareUrl;
        public View view;

        public ViewHolder(View v) {
            super(v);

            view = v;
            newsTitle = (TextView) v.findViewById(R.id.josn_news_title);
            loadUrl = (ImageButton) v.findViewById(R.id.loadUrl);
            shareUrl = (Button) v.findViewById(R.id.shareUrl);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is passed on without a check, so this callback can
                    // receive RecyclerView.NO_POSITION (-1) while the list is changing and must
                    // handle that value.
                    newsCallbacks.onCustomClick(getAdapterPosition());
                }
            });

            loadUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The load button uses the same callback as a tap on the card, so both trigger
                    // the same action.
                    newsCallbacks.onCustomClick(getAdapterPosition());
                }
            });

            shareUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing uses a separate callback object but the same position-based
                    // contract.
                    shareCallbacks.onCustomClick(getAdapterPosition());
                }
            });
        }

    }
}
