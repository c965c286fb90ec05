/*
 * Routes the page's JSON reply to one of three owners chosen by kind: 0 a BaseWebViewActivity, 1 a
 * WebViewFragment, any other value a ReviewWebFragment. Each branch clears the owner's pending
 * flag, logs the reply, and then either leaves the owner open or closes it through finish,
 * navigateBack or handleBackPress. The close decision runs inside a try, so a malformed reply
 * closes the owner rather than propagating.
 */
package app.photo;

import android.os.Handler;

import app.logging.CodecAdapterFactory;

import com.garlavio.base.page.BaseWebViewActivity;

import java.util.ArrayList;

import jsbridge.BridgeResponse;

import logs.LogBuffer;

import org.json.JSONObject;

/**
 * Handles the page's reply to a back press: the owner is closed unless the page
 * answered with a successful result whose "value" is true.
 */
public final class BackPressResultCallback implements BridgeResponse {
    /**
     * Selects the branch and the cast applied to target; a target of the wrong type throws
     * ClassCastException before the try is reached.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onResult(Object obj) {
        Object obj2 = this.target;
        Object param = obj;
        switch (this.kind) {
            case 0:
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) obj2;
                // Cleared first, so any reply that arrives ends the waiting state, even one that
                // is later ignored.
                baseWebViewActivity.pendingFinish = false;
                ArrayList logEntries = LogBuffer.entries;
                CodecAdapterFactory.logDebug("onBackPress:" + param);
                Handler handler = baseWebViewActivity.uiHandler;
                if (handler != null) {
                    // Drops any queued what=1000 message on the activity's UI handler now that the
                    // reply has arrived.
                    handler.removeMessages(1000);
                }
                try {
                    // Trace: {"rc":0,"data":{"value":true}} returns with the activity open,
                    // {"rc":-1} finishes at once, and {"rc":0,"data":{"value":false}} finishes.
                    // optInt returns 0 when "rc" is absent.
                    if (param instanceof JSONObject) {
                        if (((JSONObject) param).optInt("rc") == -1) {
                            baseWebViewActivity.finish();
                            return;
                        } else if (!((JSONObject) param).getJSONObject("data").getBoolean("value")) {
                            baseWebViewActivity.finish();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        // A reply that is not a JSONObject, for example null or a plain string,
                        // leaves the activity open.
                        return;
                    }
                } catch (Exception unused) {
                    baseWebViewActivity.finish();
                    return;
                }
            case 1:
                // This branch's flag is pendingReload on the fragment.
                WebViewFragment webViewFragment = (WebViewFragment) obj2;
                // Same rules as above, with navigateBack in place of finish and no handler message
                // to cancel.
                webViewFragment.pendingReload = false;
                ArrayList logEntries2 = LogBuffer.entries;
                CodecAdapterFactory.logDebug("onBackPress:" + param);
                try {
                    if (param instanceof JSONObject) {
                        if (((JSONObject) param).optInt("rc") == -1) {
                            WebViewFragment.navigateBack(webViewFragment);
                            return;
                        } else if (!((JSONObject) param).getJSONObject("data").getBoolean("value")) {
                            WebViewFragment.navigateBack(webViewFragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception unused2) {
                    WebViewFragment.navigateBack(webViewFragment);
                    return;
                }
            default:
                // Reached for every kind other than 0 and 1.
                ReviewWebFragment reviewWebFragment = (ReviewWebFragment) obj2;
                // Here the flag cleared is the fragment's loaded field.
                reviewWebFragment.loaded = false;
                ArrayList logEntries3 = LogBuffer.entries;
                CodecAdapterFactory.logDebug("onBackPress:" + param);
                try {
                    if (param instanceof JSONObject) {
                        if (((JSONObject) param).optInt("rc") == -1) {
                            ReviewWebFragment.handleBackPress(reviewWebFragment);
                            return;
                        } else if (!((JSONObject) param).getJSONObject("data").getBoolean("value")) {
                            ReviewWebFragment.handleBackPress(reviewWebFragment);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception unused3) {
                    // As in the other branches, a missing "data" or "value" hands the fragment to
                    // handleBackPress.
                    ReviewWebFragment.handleBackPress(reviewWebFragment);
                    return;
                }
        }
    }

    public BackPressResultCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
