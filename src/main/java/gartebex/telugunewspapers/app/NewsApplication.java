/*
 * Creates the app-wide ServicesAdapter and the NewsDetails singleton at startup and exposes them
 * through a static instance. The instance is assigned in onCreate, so getInstance() returns null
 * before the application has been created.
 */
package gartebex.telugunewspapers.app;

import android.app.Application;

import gartebex.telugunewspapers.adapters.ServicesAdapter;

/**
 * Custom Android Application class which runs instantly when app starts
 *
 */
public class NewsApplication extends Application {

    private ServicesAdapter mServicesRequest;
    private NewsDetails mNewsDetails;
    private static NewsApplication instance;

    public static synchronized NewsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Built here on the main thread, so its Handler delivers every fetch result on the main
        // thread.
        mServicesRequest = new ServicesAdapter();
        mNewsDetails = NewsDetails.getInstance();
    }

    public ServicesAdapter getServicesRequest() {
        return mServicesRequest;
    }

    public NewsDetails getNewsDetails() {
        return mNewsDetails;
    }

}
