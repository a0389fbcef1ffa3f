package gartebex.telugunewspapers.callbacks;

/**
 * Receives the body of a server request; response 0 = success, 1 = failure.
 */
public interface ServerCallBack {

    /**
     * On failure data can be null; AppUtils.checkServerDataNull tests both.
     */
    void taskComplete(String data, byte response);
}
