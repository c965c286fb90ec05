package jsbridge;

/**
 * One message between the page's WebViewJavascriptBridge and the app: a call of a handler
 * (handlerName, data and, when an answer is wanted, callbackId) or the answer to a call (responseId
 * and responseData).
 */
public final class BridgeMessage {
    public String callbackId;
    public Object data;
    public String handlerName;
    public String responseId;
    public Object responseData;
}
