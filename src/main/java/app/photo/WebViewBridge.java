/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. resize forwards its
 * float to the owner's onProgressChanged, and backClick finishes the owner's activity.
 */
package app.photo;

import android.webkit.JavascriptInterface;

import com.garlavio.base.page.BaseWebViewFragment;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBridge {
    public final BaseWebViewFragment owner;
    /**
     * Weak, so the bridge does not keep this fragment alive. backClick does nothing once the
     * fragment has been collected.
     */
    public final WeakReference<BaseWebViewFragment> ownerRef;

    @JavascriptInterface
    public final void resize(float f) {
        this.owner.onProgressChanged(f);
    }

    public WebViewBridge(BaseWebViewFragment baseWebViewFragment, BaseWebViewFragment baseWebViewFragment2) {
        Intrinsics.checkNotNullParameter(baseWebViewFragment2, "activity");
        this.owner = baseWebViewFragment;
        this.ownerRef = new WeakReference<>(baseWebViewFragment2);
    }

    @JavascriptInterface
    public final void backClick() {
        BaseWebViewFragment baseWebViewFragment = this.ownerRef.get();
        // The check uses the weakly held fragment's activity, but the activity finished is the
        // owner's; requireActivity throws IllegalStateException when a fragment is not attached.
        if (baseWebViewFragment != null && !baseWebViewFragment.requireActivity().isFinishing()) {
            this.owner.requireActivity().finish();
        }
    }
}
