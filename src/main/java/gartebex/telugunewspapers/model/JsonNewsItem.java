/*
 * A mutable holder for one feed article. It stores an id, title, thumbnail and link, but only
 * title and link have getters.
 */
package gartebex.telugunewspapers.model;

/**
 * One article of a news feed.
 */
public class JsonNewsItem {

    /**
     * Only ever written through setNewsId.
     */
    private String newsId;
    private String title;
    private String thumbnail;
    private String newsPaperUrl;

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getNewsPaperUrl() {
        return newsPaperUrl;
    }

    public void setNewsPaperUrl(String newsPaperUrl) {
        this.newsPaperUrl = newsPaperUrl;
    }
}
