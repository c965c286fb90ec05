package jsbridge;

import java.util.HashMap;

/**
 * The object the web view exposes to its pages as WebViewJavascriptBridgeInterface.
 */
public final class JsBridgeInterface {
    public HashMap<String, Object> handlers;
}
