/*
 * Builds a request URL from a base URL and path parts, fetches it through the app's
 * ServicesAdapter, and parses the JSON reply into JsonNewsItem objects. The parsed items are
 * appended to a shared list that getCategoryNewsItemsList returns. The caller's callback runs only
 * after parsing, with the raw data and status, so the list is already filled when the callback
 * runs.
 */
package gartebex.telugunewspapers.app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import gartebex.telugunewspapers.callbacks.ServerCallBack;
import gartebex.telugunewspapers.model.JsonNewsItem;
import gartebex.telugunewspapers.utils.AppConstants;
import gartebex.telugunewspapers.utils.AppUtils;
import gartebex.telugunewspapers.utils.NewsLogs;
import gartebex.telugunewspapers.utils.ServiceConstants;

/**
 * Singleton class of news application
 * Loads the json data and store it into arraylist
 *
 */
public class NewsDetails implements AppConstants, ServiceConstants.JsonConstants {

    private static NewsDetails mInstance;
    private ArrayList<JsonNewsItem> categoryNewsItemsList;


    public NewsDetails() {

        categoryNewsItemsList = new ArrayList<JsonNewsItem>();
    }

    /**
     * Lazy creation without synchronization, so only one thread should call this.
     */
    public static NewsDetails getInstance() {
        if (mInstance == null) {
            mInstance = new NewsDetails();
        }

        return mInstance;
    }

    public ArrayList<JsonNewsItem> getCategoryNewsItemsList() {
        return categoryNewsItemsList;
    }

    public void getData(final String mainUrl, String[] jsonUrls,
                        final ServerCallBack serverCallBack) {

        String urlToConnect = AppUtils.getStringUrl(mainUrl, jsonUrls);

        NewsLogs.i("urlToConnect : " + urlToConnect);

        NewsApplication.getInstance().getServicesRequest().getData(urlToConnect, new ServerCallBack() {
            @Override
            public void taskComplete(String data, byte response) {
                NewsLogs.i("getData : " + data);
                // When AppUtils reports empty data or a failure, the reply goes straight to the
                // caller without being parsed.
                if (AppUtils.checkServerDataNull(data, response)) {
                    serverCallBack.taskComplete(data, response);
                } else {
                    parseDataNewsData(data, response, serverCallBack);
                }
            }
        });
    }

    private void parseDataNewsData(String data, byte response, ServerCallBack callback) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Expected shape: an object whose "panda" array holds objects that each have string
            // keys np_id, np_title, np_image and np_link.
            JSONArray jsonArray = jsonObject.getJSONArray("panda");
            JsonNewsItem item;

            for (int i = 0; i < jsonArray.length(); i++) {
                item = new JsonNewsItem();
                jsonObject = jsonArray.getJSONObject(i);
                item.setNewsId(jsonObject.getString("np_id"));
                item.setTitle(jsonObject.getString("np_title"));
                item.setThumbnail(jsonObject.getString("np_image"));
                item.setNewsPaperUrl(jsonObject.getString("np_link"));
                // The list is never cleared here, so each successful call adds to the items that
                // earlier calls loaded.
                categoryNewsItemsList.add(item);
            }
            callback.taskComplete(data, response);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.taskComplete(data, response);
        }
    }
}
