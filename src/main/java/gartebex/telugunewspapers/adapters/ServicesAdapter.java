/*
 * Fetches the text body of a URL on a background thread and delivers it to a ServerCallBack
 * through a Handler. getData wraps the URL in a DataObj and submits a WorkerThread to a one-thread
 * executor, so requests run one at a time in the order they were submitted. The worker reads the
 * reply and packs the text and a status byte into a DataHandler. It then posts a Message with what
 * 0, and handleMessage invokes the callback. The Handler is built without a Looper argument, so it
 * binds to the thread that constructs this object, and callbacks run on that thread.
 */
package gartebex.telugunewspapers.adapters;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import gartebex.telugunewspapers.callbacks.ServerCallBack;
import gartebex.telugunewspapers.utils.ServiceConstants;

public class ServicesAdapter implements ServiceConstants {

    private ExecutorService executorService;

    public ServicesAdapter() {
        // With a single thread, a slow request delays every request queued after it.
        executorService = Executors.newFixedThreadPool(1);
    }

    public class DataObj {
        private String urlToFetchData;

        public DataObj(String urlToFetchData) {
            this.urlToFetchData = urlToFetchData;
        }

        public String getUrlToFetchData() {
            return urlToFetchData;
        }
    }

    public void getData(String urlToFetchData, ServerCallBack callback) {

        DataObj dataObj = new DataObj(urlToFetchData);
        // operation 0 = read data
        executorService.submit(new WorkerThread((byte) 0, dataObj, callback));
    }

    private class DataHandler {
        private String data;
        private byte response;
        private ServerCallBack callback;

        public DataHandler(String data, byte response, ServerCallBack callback) {
            this.data = data;
            this.response = response;
            this.callback = callback;
        }

        public ServerCallBack getCallback() {
            return callback;
        }

        public String getData() {
            return data;
        }

        public byte getResponse() {
            return response;
        }
    }

    /**
     * Messages whose what is not 0 are ignored, and a null callback means the result is dropped
     * without an error.
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DataHandler mHandler = (DataHandler) msg.obj;
                if (mHandler.getCallback() != null) {
                    mHandler.getCallback().taskComplete(mHandler.getData(), mHandler.getResponse());
                }
            }
        }
    };

    private class WorkerThread implements Runnable {

        private DataObj data;
        private ServerCallBack callback;
        /**
         * Only operation 0 does any work. A WorkerThread with any other value sends no message, so
         * its callback is never called.
         */
        private byte operation = -1;

        public WorkerThread(byte op, DataObj obj, ServerCallBack callback) {
            operation = op;
            data = obj;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (operation == 0) {
                handleRead();
            }
        }

        private void handleRead() {
            // Each request builds its own Message, because a Message must not be sent twice.
            Message msg = new Message();
            msg.what = 0;
            HttpURLConnection connection = null;
            try {

                URL dataUrl = new URL(data.getUrlToFetchData());
                StringBuffer chaine = new StringBuffer("");
                String line;
                connection = (HttpURLConnection) dataUrl.openConnection();
                connection.connect();

                // getContent() is cast to InputStream. Every line is appended with "\n", so a body
                // "a\nb" comes back as "a\nb\n" whether or not the original ended in a newline.
                InputStreamReader inputStreamReader = new InputStreamReader((InputStream) connection.getContent());
                BufferedReader buffer = new BufferedReader(inputStreamReader);
                while ((line = buffer.readLine()) != null) {
                    chaine.append(line + "\n");
                }

                // response 0 = success, 1 = failure
                msg.obj = new DataHandler(chaine.toString(), (byte) 0, callback);
                inputStreamReader.close();

            } catch (Exception ex) {
                // Any exception, including a malformed URL or a failed cast, yields null data with
                // response 1.
                msg.obj = new DataHandler(null, (byte) 1, callback);
            } finally {
                // Runs on both paths, so the connection is always released and the callback always
                // gets exactly one reply per request.
                if (connection != null)
                    connection.disconnect();
                dataHandler.sendMessage(msg);
            }
        }
    }
}
