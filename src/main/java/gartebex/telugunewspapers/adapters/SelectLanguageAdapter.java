/*
 * Feeds an AdapterView with ImageViews, one for each drawable id in the array it was given.
 * getItem returns that id and getItemId returns the position.
 */
package gartebex.telugunewspapers.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One image row per language, in the order of the given drawable ids.
 */
public class SelectLanguageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Its length is the row count, and each entry is the image for that row.
     */
    private Integer[] mThumbIds;

    public SelectLanguageAdapter(Context context, Integer[] thumbIds) {
        mContext = context;
        mThumbIds = thumbIds;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused. The cast holds because this adapter only ever creates
        // ImageViews.
        ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }
}
