/*
 * Base WebView client that plays two roles chosen by mode. Mode 2, set by the DonnerWebView
 * constructor, recognizes wvjbscheme URLs sent by the page-side JavaScript bridge. A bridge-loaded
 * signal schedules a task on the view, and a queue signal makes the view run _fetchQueue and pass
 * the result on to a queue fetcher. Every such URL is consumed. Modes 0 and 1, set with a
 * WebViewTransport, answer every string-form navigation by opening the portrait course activity
 * instead of loading in place. All other URLs get the platform's default handling.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.webview.DonnerWebView;

import appcontext.AppContextHolder;
import jsbridge.BridgeMessageCallback;
import app.jsbridge.BridgeQueueFetcher;
import app.user.ui.TaskRunnable;
import kotlin.text.StringsKt;

public class WebViewBridgeClient extends WebViewClient {

    /**
     * Selects the branch each override takes. The type of target depends on it: a WebViewTransport
     * for 0 and 1, a DonnerWebView for 2.
     */
    public final int mode;
    public final Object target;


    public WebViewBridgeClient(WebView.WebViewTransport webViewTransport, int i) {
        this.mode = i;
        this.target = webViewTransport;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        boolean handled;
        switch (this.mode) {
            case 2:
                Uri url = webResourceRequest.getUrl();
                if (url == null || !"wvjbscheme".equalsIgnoreCase(url.getScheme())) {
                    handled = super.shouldOverrideUrlLoading(webView, webResourceRequest);
                } else {
                    String host = url.getHost();
                    boolean isBridgeLoaded = "__BRIDGE_LOADED__".equalsIgnoreCase(host);
                    DonnerWebView donnerWebView = (DonnerWebView) this.target;
                    if (isBridgeLoaded) {
                        // The task for the loaded bridge runs on the UI thread after a 100 ms
                        // delay.
                        donnerWebView.postDelayed(new TaskRunnable(14, donnerWebView), 100L);
                    } else if ("__WVJB_QUEUE_MESSAGE__".equalsIgnoreCase(host)) {
                        // The script result arrives asynchronously on the UI thread through a
                        // callback built around a BridgeQueueFetcher for this view.
                        donnerWebView.evaluateJavascript("WebViewJavascriptBridge._fetchQueue()", new BridgeMessageCallback(
                            new BridgeQueueFetcher(donnerWebView)));
                    }
                    // Other wvjbscheme hosts are still consumed, so the WebView never tries to
                    // load the bridge scheme.
                    handled = true;
                }
                return handled;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    public WebViewBridgeClient(DonnerWebView donnerWebView) {
        this.mode = 2;
        this.target = donnerWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean handled;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // The application context has no task of its own, so it can start an activity only
                // with the new-task flag.
                Context context = AppContextHolder.getAppContext();
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) target;
                WebView webView2 = webViewTransport.getWebView();
                // The launched screen gets the URL the transport's WebView currently reports, or
                // null when the transport holds no view.
                String url = webView2 != null ? webView2.getUrl() : null;
                // The extras fix the screen's look: not full screen, no loading cover, title bar
                // shown, no preset title.
                Intent intent = new Intent(context, WebViewActivity3.SmartCourseActivityPortrait.class);
                intent.putExtra("entrance_name", "coursepage");
                intent.putExtra("full_screen_mode", false);
                intent.putExtra("loading_cover_showing", false);
                intent.putExtra("title_bar_showing", true);
                intent.putExtra("title_text", (String) null);
                intent.putExtra("url", url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            // Same launch as mode 0.
            case 1:
                Context context2 = AppContextHolder.getAppContext();
                WebView.WebViewTransport webViewTransport2 = (WebView.WebViewTransport) target;
                WebView webView3 = webViewTransport2.getWebView();
                String url2 = webView3 != null ? webView3.getUrl() : null;
                Intent intent2 = new Intent(context2, WebViewActivity3.SmartCourseActivityPortrait.class);
                intent2.putExtra("entrance_name", "coursepage");
                intent2.putExtra("full_screen_mode", false);
                intent2.putExtra("loading_cover_showing", false);
                intent2.putExtra("title_bar_showing", true);
                intent2.putExtra("title_text", (String) null);
                intent2.putExtra("url", url2);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context2.startActivity(intent2);
                return true;
            default:
                if (StringsKt.startsWith(str, "wvjbscheme", false)) {
                    int bridgeLoadedIndex = StringsKt.indexOf(str, "__BRIDGE_LOADED__", 0, false);
                    DonnerWebView donnerWebView = (DonnerWebView) target;
                    if (bridgeLoadedIndex > 0) {
                        donnerWebView.postDelayed(new TaskRunnable(14, donnerWebView), 100L);
                    } else if (StringsKt.indexOf(str, "__WVJB_QUEUE_MESSAGE__", 0, false) > 0) {
                        donnerWebView.evaluateJavascript("WebViewJavascriptBridge._fetchQueue()", new BridgeMessageCallback(
                            new BridgeQueueFetcher(donnerWebView)));
                    }
                    handled = true;
                } else {
                    handled = super.shouldOverrideUrlLoading(webView, str);
                }
                return handled;
        }
    }
}
