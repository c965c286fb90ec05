/*
 * Routes a hosted WebView's page events and link clicks to an activity host or a fragment host,
 * chosen once by the constructor and kept in mode2 (0 for the activity, 1 for the fragment). Each
 * callback switches on mode2, casts host to the matching type, logs what it sees, and then calls
 * into the host for progress bar hiding, page messages, error state and URL routing. Link clicks
 * arrive in either shouldOverrideUrlLoading form. They are URL-decoded and offered to
 * handleActivityUrl or handleFragmentUrl. They fall through to WebViewBridgeClient only when the
 * host declines. Both constructors use the base class's DonnerWebView constructor, so the base URL
 * overrides always run their bridge-scheme branch.
 */
package app.photo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.base.page.BaseWebViewFragment;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.deeplink.WebViewUtils;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;

public final class HostWebViewClient extends WebViewBridgeClient {

    /**
     * Either a BaseWebViewActivity or a BaseWebViewFragment. Each callback casts it according to
     * mode2, so the two fields must stay paired as the constructors set them.
     */
    public final Object host;

    /**
     * Only 0 and 1 are ever set. Most callbacks treat anything but 0 as the fragment case, while
     * shouldInterceptRequest acts only on 1.
     */
    public final int mode2;

    /**
     * Activity-host form. The web view goes only to the base class, which uses it for bridge
     * messages.
     */
    public HostWebViewClient(BaseWebViewActivity baseWebViewActivity, final DonnerWebView donnerWebView) {
        super(donnerWebView);
        this.mode2 = 0;
        this.host = baseWebViewActivity;
    }

    /**
     * Routes a URL for the activity host. garlavio links go to the redirect handler and are
     * always consumed; other URLs are decided by WebViewUtils.
     */
    public boolean handleActivityUrl(Uri uri, String str) {
        ArrayList arrayList = LogBuffer.entries;
        CodecAdapterFactory.logDebug("shouldOverrideUrlLoading:".concat(str));
        BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) this.host;
        // Every URL, custom scheme or not, is first reported to the activity's download hook; the
        // fragment path has no such step.
        baseWebViewActivity.onDownloadRequest(uri, str);
        if (Objects.equals(uri.getScheme(), "garlavio")) {
            WebViewUtils.handleRedirectLink(baseWebViewActivity, uri);
            return true;
        }
        return WebViewUtils.shouldOverrideUrl(baseWebViewActivity, str, uri);
    }

    /**
     * Fragment counterpart of handleActivityUrl, with the same scheme split. The activity comes
     * from requireActivity(), which throws IllegalStateException when the fragment is not
     * attached, and no download hook is called.
     */
    public boolean handleFragmentUrl(Uri uri, String str) {
        ArrayList arrayList = LogBuffer.entries;
        CodecAdapterFactory.logDebug("shouldOverrideUrlLoading:".concat(str));
        BaseWebViewFragment baseWebViewFragment = (BaseWebViewFragment) this.host;
        if (Objects.equals(uri.getScheme(), "garlavio")) {
            FragmentActivity requiredActivity = baseWebViewFragment.requireActivity();
            WebViewUtils.handleRedirectLink(requiredActivity, uri);
            return true;
        }
        FragmentActivity requiredActivity2 = baseWebViewFragment.requireActivity();
        return WebViewUtils.shouldOverrideUrl(requiredActivity2, str, uri);
    }

    @Override 
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode2) {
            case 0:
                super.onPageFinished(webView, str);
                // The history copy is taken only for the log line. A null webView yields a null
                // size and null settings in the log rather than a crash.
                WebBackForwardList backForwardList = webView != null ? webView.copyBackForwardList() : null;
                ArrayList arrayList = LogBuffer.entries;
                String cookie = CookieManager.getInstance().getCookie(str);
                WebSettings settings = webView != null ? webView.getSettings() : null;
                // Cookie values are session secrets; only log whether they are present
                CodecAdapterFactory.logDebug("onPageFinished url:" + str + "-----CookieManager:" + (cookie != null ? "<hidden>" : null) + " ---ua:" + (settings != null ? settings.getUserAgentString() : null) + "-----copyBackForwardList:" + (backForwardList != null ? Integer.valueOf(backForwardList.getSize()) : null));
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) this.host;
                View view = baseWebViewActivity.progressBar;
                if (view != null) {
                    // Hide the progress bar once loading finishes. The bar may not
                    // exist.
                    view.setVisibility(View.GONE);
                }
                // Runs after the progress bar is hidden and passes the finished URL to the
                // activity.
                baseWebViewActivity.onPageMessage(str);
                return;
            // Fragment host: the same logging without the history size, then the page is asked to
            // report its body height.
            default:
                super.onPageFinished(webView, str);
                ArrayList arrayList2 = LogBuffer.entries;
                String cookie2 = CookieManager.getInstance().getCookie(str);
                WebSettings settings2 = webView != null ? webView.getSettings() : null;
                CodecAdapterFactory.logDebug("onPageFinished url:" + str + "-----CookieManager:" + (cookie2 != null ? "<hidden>" : null) + " ---ua:" + (settings2 != null ? settings2.getUserAgentString() : null));
                BaseWebViewFragment baseWebViewFragment = (BaseWebViewFragment) this.host;
                View view2 = baseWebViewFragment.progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                DonnerWebView donnerWebView = baseWebViewFragment.webView;
                if (donnerWebView != null) {
                    // Passes the document body's current height in CSS pixels to the page-side
                    // Donner.resize. It needs the finished page, which is why it sits in
                    // onPageFinished; if the fragment has no webView yet, nothing runs.
                    donnerWebView.loadUrl("javascript:Donner.resize(document.body.getBoundingClientRect().height)");
                    JSHookAop.loadUrl(donnerWebView, "javascript:Donner.resize(document.body.getBoundingClientRect().height)");
                    return;
                }
                return;
        }
    }

    @Override 
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.mode2) {
            case 0:
                ArrayList arrayList = LogBuffer.entries;
                // Held as Object so the same local can first hold the history list and then its
                // size as a boxed Integer. A null webView logs "null"; three history entries log
                // "------copyBackForwardList:3".
                Object listSize = webView != null ? webView.copyBackForwardList() : null;
                if (listSize != null) {
                    listSize = ((WebBackForwardList) listSize).getSize();
                }
                CodecAdapterFactory.logDebug("onPageStarted:" + str + "------copyBackForwardList:" + listSize);
                super.onPageStarted(webView, str, bitmap);
                return;
            default:
                ArrayList arrayList2 = LogBuffer.entries;
                WebSettings settings = webView != null ? webView.getSettings() : null;
                CodecAdapterFactory.logDebug("onPageStarted:" + str + "---" + (settings != null ? settings.getUserAgentString() : null));
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int i10, String str, String str2) {
        switch (this.mode2) {
            case 0:
                super.onReceivedError(webView, i10, str, str2);
                return;
            default:
                // Fragment host: after the default handling the host's onPageReady is called,
                // whatever the error code.
                super.onReceivedError(webView, i10, str, str2);
                ((BaseWebViewFragment) this.host).onPageReady();
                return;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode2) {
            // Only the fragment host (mode2 1) inspects sub-resource requests; the activity host
            // goes straight to the default.
            case 1:
                ArrayList arrayList = LogBuffer.entries;
                Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                StringBuffer stringBuffer = new StringBuffer();
                Map<String, String> requestHeaders = webResourceRequest != null ? webResourceRequest.getRequestHeaders() : null;
                if (requestHeaders != null) {
                    for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        stringBuffer.append(key + ":" + value + "\t");
                    }
                }
                CodecAdapterFactory.logDebug("shouldInterceptRequest url:" + url + " ------ header:" + stringBuffer.toString());
                // The header map is fetched again and the fragment's userAgent is put into it
                // under User-Agent before the default handler runs.
                Map<String, String> requestHeaders2 = webResourceRequest != null ? webResourceRequest.getRequestHeaders() : null;
                if (requestHeaders2 != null) {
                    String str = ((BaseWebViewFragment) this.host).userAgent;
                    requestHeaders2.put("User-Agent", str);
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode2) {
            case 0:
                Uri url = webResourceRequest.getUrl();
                String decoded = url.toString();
                if (!TextUtils.isEmpty(decoded)) {
                    try {
                        decoded = URLDecoder.decode(decoded, "UTF-8");
                    } catch (Exception unused) {
                        decoded = "";
                    }
                }
                // The host routes first; the bridge handling of the base class runs only if the
                // host declines (its String form: the request form would hand the url back to this
                // class's String form, which routes it again).
                return handleActivityUrl(url, decoded) || super.shouldOverrideUrlLoading(webView, url.toString());
            default:
                Uri url2 = webResourceRequest.getUrl();
                String decoded2 = url2.toString();
                if (!TextUtils.isEmpty(decoded2)) {
                    try {
                        decoded2 = URLDecoder.decode(decoded2, "UTF-8");
                    } catch (Exception unused2) {
                        decoded2 = "";
                    }
                }
                return handleFragmentUrl(url2, decoded2) || super.shouldOverrideUrlLoading(webView, url2.toString());
        }
    }

    public HostWebViewClient(DonnerWebView donnerWebView, BaseWebViewFragment baseWebViewFragment) {
        super(donnerWebView);
        this.mode2 = 1;
        this.host = baseWebViewFragment;
    }

    /**
     * String form of link routing. An empty or null url skips host routing and goes straight to
     * the bridge check in the base class.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode2) {
            case 0:
                if (!TextUtils.isEmpty(str)) {
                    String decoded = "";
                    try {
                        decoded = URLDecoder.decode(str, "UTF-8");
                    } catch (Exception unused) {
                        // an undecodable url is handled as an empty one
                    }
                    // Unlike the request form, the Uri is parsed from the decoded text. An encoded
                    // %3F in a link becomes a real ? and changes where the Uri splits path from
                    // query; after a decoding failure Uri.parse("") has no scheme at all.
                    Uri uri = Uri.parse(decoded);
                    if (handleActivityUrl(uri, decoded)) {
                        return true;
                    }
                }
                // Reached when the host declined or the url was empty; the original, undecoded
                // string goes to the base class's bridge check.
                return super.shouldOverrideUrlLoading(webView, str);
            default:
                if (!TextUtils.isEmpty(str)) {
                    String decoded2 = "";
                    try {
                        decoded2 = URLDecoder.decode(str, "UTF-8");
                    } catch (Exception unused2) {
                        // an undecodable url is handled as an empty one
                    }
                    Uri uri2 = Uri.parse(decoded2);
                    if (handleFragmentUrl(uri2, decoded2)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
