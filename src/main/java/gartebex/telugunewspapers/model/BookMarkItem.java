/*
 * Holds the four values of one bookmark row, with a getter and setter for each and no checks.
 * Unset strings stay null, and adStatus stays 0.
 */
package gartebex.telugunewspapers.model;

/**
 * One saved bookmark, as read from the bookmarks table.
 */
public class BookMarkItem {

    private String title;
    private String newsPaperUrl;
    private String thumbnail;
    /**
     * Holds the table's ads column.
     */
    private int adStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsPaperUrl() {
        return newsPaperUrl;
    }

    public void setNewsPaperUrl(String newsPaperUrl) {
        this.newsPaperUrl = newsPaperUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }
}
