package gartebex.telugunewspapers.callbacks;

/**
 * Receives a tap on a feed card, with the card's adapter position.
 */
public interface CustomClickCallbacks {

    /**
     * position is the card's adapter position at tap time.
     */
    void onCustomClick(int position);
}
