/*
 * Receives a message from the web page's JavaScript bridge and logs the size of the WebView's
 * back/forward history. It then passes the data and response to the registration's handler,
 * together with the hosting FragmentActivity and view model. The four references are fixed at
 * construction, so each instance serves one registered name for one WebView.
 */
package app.deeplink;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.functions.Function4;

import android.webkit.WebBackForwardList;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.webview.DonnerWebView;

import java.util.ArrayList;

import jsbridge.BridgeResponse;
import jsbridge.ResponseCallback;

public final class WebMessageHandler implements ResponseCallback {
    public final DonnerWebView webView;
    public final NamedHandler registration;
    public final FragmentActivity fragmentManager;
    public final WebViewViewModel viewModel;

    public WebMessageHandler(DonnerWebView awebView, NamedHandler aregistration,
                             FragmentActivity afragmentManager, WebViewViewModel aviewModel) {
        super();
        this.webView = awebView;
        this.registration = aregistration;
        this.fragmentManager = afragmentManager;
        this.viewModel = aviewModel;
    }

    @Override
    public final void onMessage(Object data, BridgeResponse response) {
        ArrayList ar = LogBuffer.entries;
        // When copyBackForwardList gives null, the log shows "null" instead of a size.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        CodecAdapterFactory.logDebug("----request-----copyBackForwardList:" +
                String.valueOf(webBackForwardList != null ? Integer.valueOf(webBackForwardList.getSize()) : null));

        ((Function4) registration.handler).invoke(data, response, fragmentManager, viewModel);
    }
}
