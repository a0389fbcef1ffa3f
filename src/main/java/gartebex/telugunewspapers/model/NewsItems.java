package gartebex.telugunewspapers.model;

/**
 * One newspaper row: its thumbnail key (a drawable name) and its title.
 */
public class NewsItems {

    /**
     * thumbnail must name a drawable in this package, because NewsAdapter resolves it by name.
     */
    private String thumbnail;
    private String title;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
