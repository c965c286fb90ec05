package app.jsbridge;

import android.text.TextUtils;

import com.garlavio.webview.DonnerWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import jsbridge.BridgeMessage;
import jsbridge.BridgeResponse;
import jsbridge.ResponseCallback;

/**
 * Handles the page's message queue (the JSON array WebViewJavascriptBridge._fetchQueue() returns):
 * an answer goes to the listener of the call it answers, a call goes to the handler registered
 * under its name, whose answer is sent back to the page when the call asked for one.
 */
public final class BridgeQueueFetcher {
    public final DonnerWebView webView;

    public BridgeQueueFetcher(DonnerWebView webView) {
        this.webView = webView;
    }

    public final void onQueue(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return;
        }
        try {
            // evaluateJavascript hands the script's result over as JSON, so a string result
            // arrives quoted and is unquoted first.
            Object parsed = new JSONTokener(value).nextValue();
            JSONArray queue = parsed instanceof String ? new JSONArray((String) parsed) : (JSONArray) parsed;
            for (int i = 0; i < queue.length(); i++) {
                BridgeMessage message = DonnerWebView.jsonToMessage(queue.getJSONObject(i));
                if (!TextUtils.isEmpty(message.responseId)) {
                    Object listener = this.webView.responseCallbacks.remove(message.responseId);
                    if (listener != null) {
                        ((BridgeResponse) listener).onResult(message.responseData);
                    }
                    continue;
                }
                ResponseCallback handler = this.webView.messageHandlers.get(message.handlerName);
                if (handler == null) {
                    continue;
                }
                String callbackId = message.callbackId;
                BridgeResponse response = data -> {
                    if (!TextUtils.isEmpty(callbackId)) {
                        BridgeMessage answer = new BridgeMessage();
                        answer.responseId = callbackId;
                        answer.responseData = data;
                        this.webView.dispatchMessage(answer);
                    }
                };
                handler.onMessage(message.data, response);
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
    }
}
