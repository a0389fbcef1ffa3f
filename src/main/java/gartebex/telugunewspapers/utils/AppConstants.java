package gartebex.telugunewspapers.utils;

/**
 * Constants shared by the app's classes; none are needed yet.
 */
public interface AppConstants {
}
