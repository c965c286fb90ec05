/*
 * Shows a tab's detail as a web page taken from the url extra. onCreate inflates a frame layout
 * and adds the base class's container to its inner frame. It then loads the url in the base
 * class's web view and hands the same view and url to JSHookAop. Download requests and page
 * messages are deliberately ignored.
 */
package com.garlavio.tabs.pages;

import app.holder.ComponentHolder;

import utils.ToastUtils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Objects;

public final class TabDetailActivityBackup extends Hilt_TabDetailActivityBackup {
    public ComponentHolder holder;
    public String url;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.url = getIntent().getStringExtra("url");
        // Without a url there is nothing to load, so the activity closes before inflating.
        if (TextUtils.isEmpty(this.url)) {
            finish();
            return;
        }
        showProgressDialog();
        View inflate = getLayoutInflater().inflate(2131492960, null, false);
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131297559);
        if (frameLayout != null) {
            // The holder keeps the inner frame as target, which receives the web view container
            // below.
            this.holder = new ComponentHolder((FrameLayout) inflate, frameLayout);
            setContentView(inflate);
            ToastUtils.showLoading(this, 2131296823);
            DonnerWebView webView = getWebView();
            ComponentHolder componentHolder = this.holder;
            ((FrameLayout) componentHolder.target).addView(getContainer());
            // The isEmpty check above already ensures the url is non-null here.
            String str = Objects.requireNonNull(this.url);
            webView.loadUrl(str);
            JSHookAop.loadUrl(webView, str);
            return;
        }
        // Thrown only when the inner frame is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297559)));
    }

    @Override
    public final void onDownloadRequest(Uri uri, String str) {
    }

    @Override
    public final void onPageMessage(String str) {
    }
}
