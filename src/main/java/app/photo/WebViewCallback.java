/*
 * Listener for a web view's load progress and text updates passed through onUrlChanged.
 */
package app.photo;

import com.garlavio.webview.DonnerWebView;

public interface WebViewCallback {
    void onProgressChanged(DonnerWebView webView, float progress);

    void onUrlChanged(String url);
}
