package gartebex.telugunewspapers.utils;

/**
 * The feed server's site keys, one per feed paper at positions 0 to 6 of NewsFragment's lists.
 */
public interface ServiceConstants {

    /**
     * Order matters: index i is the site key of the feed paper at position i.
     */
    String[] jsonSiteNames = {
            "vaartha",
            "eenadu_andhra",
            "eenadu_telangana",
            "sakshi",
            "andhrajyothy",
            "andhraprabha",
            "namasthetelangaana"
    };

    /**
     * Same seven positions as jsonSiteNames, for the other list.
     */
    String[] jsonSiteNamesEnglish = {
            "thehindu",
            "indianexpress",
            "timesofindia",
            "dnaindia",
            "livemint",
            "businessstandard",
            "economictimes"
    };

    /**
     * Constants of the feed's JSON; none are needed yet.
     */
    interface JsonConstants {
    }
}
