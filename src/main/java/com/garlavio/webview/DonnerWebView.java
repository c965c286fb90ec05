/*
 * Extends WebView with a JavaScript message bridge and URL rewriting. The constructor enables
 * JavaScript, exposes a bridge object to page scripts and installs a client bound to this view.
 * callHandler builds a BridgeMessage and may store its response listener under a fresh callback
 * id. It then either queues the message in startupMessages or passes it to dispatchMessage, which
 * serialises it to JSON and evaluates a call to the page's bridge function. jsonToMessage maps
 * JSON back to a BridgeMessage using the same keys, and both loadUrl overloads run http and https
 * URLs through an optional transformer first.
 */
package com.garlavio.webview;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jsbridge.BridgeMessage;
import jsbridge.BridgeMessageCallback;
import jsbridge.BridgeResponse;
import jsbridge.JsBridgeInterface;
import jsbridge.ResponseCallback;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.photo.WebViewBridgeClient;

public class DonnerWebView extends WebView {
    public static final int NONE = 0;
    public ArrayList startupMessages;
    /**
     * Response listeners stored by callHandler, keyed by the generated callback id that is sent
     * with the message.
     */
    public final HashMap<String, Object> responseCallbacks;
    /**
     * Handlers keyed by handler name, filled by registerHandler.
     */
    public final HashMap<String, ResponseCallback> messageHandlers;
    public String lastHandlerName;
    /**
     * Incremented before each use, so ids start at "java_cb_1".
     */
    public long callbackIdCounter;
    /**
     * Optional function that both loadUrl overloads apply to http and https URLs; null leaves URLs
     * unchanged.
     */
    public Function1 originalUrlTransformer;

    public DonnerWebView(FragmentActivity context) {
        super(context);
        startupMessages = new ArrayList();
        responseCallbacks = new HashMap();
        messageHandlers = new HashMap();
        JsBridgeInterface bridge = new JsBridgeInterface();
        bridge.handlers = new HashMap<>();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // JavaScript is enabled first, then the bridge object is exposed to page scripts under
        // this name.
        addJavascriptInterface(bridge, "WebViewJavascriptBridgeInterface");
        WebViewBridgeClient client = new WebViewBridgeClient(this);
        setWebViewClient(client);
    }

    public final void callHandler(String handlerName, Object data, BridgeResponse listener) {
        // A message goes out when it has data or a non-empty handler name. With neither, nothing
        // is queued and the listener is not stored.
        if (data != null || !TextUtils.isEmpty(handlerName)) {
            BridgeMessage message = new BridgeMessage();
            if (data != null) {
                message.data = data;
            }
            if (listener != null) {
                // The counter is bumped before the id is built, so each listener on this view gets
                // a distinct id: the first "java_cb_1", the next "java_cb_2".
                callbackIdCounter += 1L;
                String callbackId = "java_cb_" + callbackIdCounter;
                responseCallbacks.put(callbackId, listener);
                message.callbackId = (callbackId);
            }
            message.handlerName = (handlerName);

            // messages are queued until the page has loaded, then sent directly
            if (startupMessages != null) {
                startupMessages.add(message);
            } else {
                dispatchMessage(message);
            }
        }
    }

    public final void dispatchMessage(BridgeMessage message) {
        // Only non-null fields are written, so the page sees absent keys rather than nulls. A
        // JSONException is printed, and the JSON built up to that point is still sent.
        JSONObject jo = new JSONObject();
        try {
            if (message.callbackId != null) {
                jo.put("callbackId", message.callbackId);
            }
            if (message.data != null) {
                jo.put("data", message.data);
            }
            if (message.handlerName != null) {
                jo.put("handlerName", message.handlerName);
            }
            if (message.responseId != null) {
                jo.put("responseId", message.responseId);
            }
            if (message.responseData != null) {
                jo.put("responseData", message.responseData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jo.toString();
        // escape the JSON so it can be embedded in a single-quoted JavaScript string
        json = json.replace("\\", "\\\\");
        json = json.replace("\"", "\\\"");
        json = json.replace("'", "\\'");
        json = json.replace("\n", "\\n");
        json = json.replace("\r", "\\r");
        json = json.replace("\f", "\\f");
        String javascriptCommand = "WebViewJavascriptBridge._handleMessageFromJava('" + json + "');";
        BridgeMessageCallback callback = new BridgeMessageCallback(null);
        // evaluateJavascript runs the command in the current page and must be called on the UI
        // thread; its result is handed to the callback.
        evaluateJavascript(javascriptCommand, callback);
    }

    public final void registerHandler(String handlerName, ResponseCallback callback) {
        // Null or empty names are ignored, and a repeated name overwrites the earlier callback.
        if (!TextUtils.isEmpty(handlerName)) {
            messageHandlers.put(handlerName, callback);
        }
    }

    @Override
    public final void loadUrl(String url) {
        if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            Function1 f = originalUrlTransformer;
            if (f != null) {
                // The transformer's result is cast to String, so any other return type throws
                // ClassCastException.
                url = (String) f.invoke(url);
            }
        }
        super.loadUrl(url);
    }

    public final void setOriginalUrlTransformer(Function1 f) {
        originalUrlTransformer = f;
    }

    @Override
    public final void loadUrl(String url, Map additionalHttpHeaders) {
        // Same rewriting as the one-argument overload; the extra headers are passed on unchanged.
        if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            Function1 f = originalUrlTransformer;
            if (f != null) {
                url = (String) f.invoke(url);
            }
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Reverses dispatchMessage's mapping: each key present in the JSON fills the matching field,
     * and absent keys leave it null. If a read throws, the fields filled so far are kept and the
     * partly filled message is still returned.
     */
    public static BridgeMessage jsonToMessage(JSONObject message) {
        BridgeMessage msg = new BridgeMessage();
        try {
            if (message.has("callbackId")) {
                msg.callbackId = message.getString("callbackId");
            }
            if (message.has("data")) {
                msg.data = message.get("data");
            }
            if (message.has("handlerName")) {
                msg.handlerName = message.getString("handlerName");
            }
            if (message.has("responseId")) {
                msg.responseId = message.getString("responseId");
            }
            if (message.has("responseData")) {
                msg.responseData = message.get("responseData");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
}
