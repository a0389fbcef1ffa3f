package gartebex.telugunewspapers.callbacks;

import gartebex.telugunewspapers.model.BookMarkItem;

/**
 * Receives taps and long taps on a bookmark card.
 */
public interface BookmarkCallbacks {

    /**
     * Called with the bookmark of the tapped card.
     */
    void onCustomClick(BookMarkItem bookMarkItem);

    /**
     * Called with the bookmark of the long-tapped card.
     */
    void onCustomLongClick(BookMarkItem bookMarkItem);
}
