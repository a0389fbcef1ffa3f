package gartebex.telugunewspapers.callbacks;

import gartebex.telugunewspapers.model.NewsItems;

/**
 * Receives a tap on a newspaper row, with the row's item and adapter position.
 */
public interface NewsCallbacks {

    /**
     * From NewsAdapter, adapterPositon is never NO_POSITION; such taps are dropped.
     */
    void onCustomClick(NewsItems newsType, int adapterPositon);
}
