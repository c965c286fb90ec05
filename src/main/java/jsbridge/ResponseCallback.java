package jsbridge;

/**
 * A handler the page can call by name; response carries its answer back to the page.
 */
public interface ResponseCallback {
    void onMessage(Object data, BridgeResponse response);
}
