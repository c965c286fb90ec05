package app.media;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.ErrorStateBinding;
import app.photo.ReviewWebFragment;
import app.photo.WebViewCallback;

import com.garlavio.webview.DonnerWebView;

/**
 * Web page callbacks, by kind. Kind 27: the product description page inside the product detail
 * screen, whose loading view goes once the page has loaded.
 */
public final class AsynchronousMediaCodecAdapterFactory implements WebViewCallback {
    public final Object owner;
    public final int kind;
    public final Object host;

    public AsynchronousMediaCodecAdapterFactory(Object owner, int kind, Object host) {
        this.owner = owner;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(DonnerWebView webView, float progress) {
        if (this.kind == 27 && progress >= 100f) {
            ReviewWebFragment fragment = (ReviewWebFragment) this.owner;
            ((FrameLayout) ((ErrorStateBinding) fragment.binding.errorState).loadingLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        // The product page keeps its own title; the page's title is not shown.
    }
}
