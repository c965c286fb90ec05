/*
 * Lets page JavaScript close a web activity: backClick finishes the owner activity only while the
 * weakly held activity is still alive and not finishing.
 */
package app.photo;

import android.webkit.JavascriptInterface;

import com.garlavio.base.page.BaseWebViewActivity;

import java.lang.ref.WeakReference;

public final class JsBackBridge {

    public final BaseWebViewActivity activity;
    public final WeakReference activityRef;
    
    public JsBackBridge(BaseWebViewActivity owner, BaseWebViewActivity activityRef) {
        this.activity = owner;
        this.activityRef = new WeakReference(activityRef);
    }

    @JavascriptInterface
    public final void backClick() {
        // The reference is cleared once that activity is collected, which makes the call do
        // nothing.
        BaseWebViewActivity activity = (BaseWebViewActivity) this.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
