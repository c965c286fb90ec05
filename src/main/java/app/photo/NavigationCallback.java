/*
 * Answers a bridge response in one of two ways chosen by mode. For an activity host it logs every
 * back-forward history URL and whether the view can go back, then schedules a task five seconds
 * later. For any other mode it asks a fragment host to handle back navigation. The host object
 * must match the mode, since each branch casts it.
 */
package app.photo;

import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.base.page.BaseWebViewFragment;

import java.util.ArrayList;

import jsbridge.BridgeResponse;
import jsbridge.ResponseCallback;
import app.logging.CodecAdapterFactory;
import logs.LogBuffer;
import app.user.ui.TaskRunnable;

public final class NavigationCallback implements ResponseCallback {

    public final Object host;
    public final int mode;
    
    public NavigationCallback(int i, Object host) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void onMessage(Object obj, BridgeResponse bridgeResponse) {
        Object owner = this.host;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = LogBuffer.entries;
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) owner;
                WebView webView = baseWebViewActivity.webView;
                WebBackForwardList backForwardList = webView != null ? webView.copyBackForwardList() : null;
                if (backForwardList != null) {
                    // One log line per history entry, oldest first; three entries give lines for
                    // indexes 0 to 2.
                    int size = backForwardList.getSize();
                    for (int i = 0; i < size; i++) {
                        String url = backForwardList.getItemAtIndex(i).getUrl();
                        ArrayList arrayList2 = LogBuffer.entries;
                        CodecAdapterFactory.logDebug("copyBackForwardList getItemAtIndex:" + url);
                    }
                }
                WebView webView2 = baseWebViewActivity.webView;
                Boolean canGoBack = webView2 != null ? Boolean.valueOf(webView2.canGoBack()) : null;
                CodecAdapterFactory.logDebug("pop copyBackForwardList:" + backForwardList + "----" + canGoBack);
                View view = baseWebViewActivity.webView;
                if (view != null) {
                    // Posted through the web view after 5000 ms. If the activity's webView field
                    // is null, nothing is scheduled.
                    view.postDelayed(new TaskRunnable(15, baseWebViewActivity), 5000L);
                }
                return;
            default:
                ((BaseWebViewFragment) owner).handleBack();
                return;
        }
    }
}
