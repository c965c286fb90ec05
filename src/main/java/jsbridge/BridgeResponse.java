package jsbridge;

/**
 * Receives the answer to a bridge call: the page's answer to a call of the app, or the app's answer
 * that a handler hands back to the page.
 */
public interface BridgeResponse {
    void onResult(Object data);
}
