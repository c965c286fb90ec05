/*
 * Runs Reddit's OAuth authorize page in a web view and returns the outcome to the calling activity
 * through setResult. onCreate inflates and binds the layout by hand, sets the title, adds the web
 * view container and loads the authorize URL with a fresh random state value. onPageMessage checks
 * each reported URL. A URL carrying a code whose state matches finishes the screen with a "code"
 * extra, error=access_denied finishes it with an "error" extra, and any other URL is ignored.
 * oauthState is the only state shared between the two methods, and onDownloadRequest only logs the
 * URL without its query.
 */
package com.garlavio.user.pages;

import app.binding.BannerItemBinding;

import debug.DebugLog;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ActivityInjector;
import app.user.ui.SigninRedditFactoryProvider;
import app.user.ui.SigninRedditStoreProvider;

import com.garlavio.user.viewmodels.ProfileViewModel;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import views.ViewLookup;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.UUID;

import text.TextJoin;

import app.widgets.AlbumItemBinding;

public final class SigninRedditActivity extends Hilt_SigninRedditActivity {
    public BannerItemBinding binding;
    private String oauthState;

    public SigninRedditActivity() {
        injected = false;
        // The injector, built with selector 15, runs once a context is available, which
        // ComponentActivity signals during onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 15));
        SigninRedditFactoryProvider factoryProvider = new SigninRedditFactoryProvider(this);
        new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new SigninRedditStoreProvider(this, 0), factoryProvider, new SigninRedditStoreProvider(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        View view = getLayoutInflater().inflate(2131492957, null, false);
        // viewId always holds the ID of the lookup being tried, so the exception below names
        // whichever view was missing.
        int viewId = 2131296489;
        FrameLayout container = (FrameLayout) ViewLookup.findChild(view, 2131296489);
        if (container != null) {
            viewId = 2131297393;
            View titleView = ViewLookup.findChild(view, 2131297393);
            if (titleView != null) {
                AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                LinearLayout root = (LinearLayout) view;
                this.binding = new BannerItemBinding(root, container, titleBinding, 13);
                setContentView(root);

                BannerItemBinding bannerItemBinding = this.binding;
                if (bannerItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) ((AlbumItemBinding) bannerItemBinding.titleBar).titleLabel).setText(getString(2131887052));

                DonnerWebView webView = getWebView();
                BannerItemBinding bannerItemBinding2 = this.binding;
                if (bannerItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout webContainer = getContainer();
                ((FrameLayout) bannerItemBinding2.content).addView(webContainer);
                // A new value is made on every onCreate; onPageMessage accepts a code only from a
                // redirect that carries this exact value.
                oauthState = UUID.randomUUID().toString();
                // Asks for an authorization code with identity scope and appends the state value.
                String url = "https://www.reddit.com/api/v1/authorize?client_id=YOUR_REDDIT_CLIENT_ID&response_type=code&state="
                        + oauthState + "&redirect_uri=http://oauth-callback.example/my/redirect/uri&scope=identity";
                webView.loadUrl(url);
                JSHookAop.loadUrl(webView, url);
                return;
            }
        }
        // Reached when either lookup returns null, because the success path returns early.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPageMessage(String str) {
        ArrayList loggers = LogBuffer.entries;
        // The query is left out of the log so the authorization code is not written there
        DebugLog.print(TextJoin.join("onPageFinished:", str != null && str.indexOf('?') >= 0 ? str.substring(0, str.indexOf('?')) : str));
        // Only a page carrying a code with the expected state, or access_denied, ends the screen. Every other page load is
        // ignored.
        if ((str == null || !StringsKt.contains(str, "?code=", false)) && (str == null || !StringsKt.contains(str, "&code=", false))) {
            // A denial still finishes with RESULT_OK, so the caller has to tell success from
            // denial by whether the extra is "code" or "error".
            if (str != null && StringsKt.contains(str, "error=access_denied", false)) {
                DebugLog.print("ACCESS_DENIED_HERE");
                setResult(RESULT_OK, new Intent().putExtra("error", "ACCESS_DENIED_HERE"));
                finish();
                return;
            }
            return;
        }
        // A missing or different state leaves the screen open. Example: with oauthState "abc", a
        // URL ending in "?state=abc&code=xyz" passes and "xyz" is returned, while
        // "?state=zzz&code=xyz" is ignored.
        if (oauthState == null || !oauthState.equals(Uri.parse(str).getQueryParameter("state"))) {
            return;
        }
        String queryParameter = Uri.parse(str).getQueryParameter("code");
        DebugLog.print(TextJoin.join("CODE : ", queryParameter != null ? "<hidden>" : null));
        // A URL with "code=" and no value gives an empty string here.
        setResult(RESULT_OK, new Intent().putExtra("code", queryParameter));
        finish();
    }

    @Override
    public final void onDownloadRequest(Uri uri, String str) {
        ArrayList loggers = LogBuffer.entries;
        // Expects a non-null str, and logs only the part before the first '?'.
        DebugLog.print("shouldOverrideUrlLoading:".concat(str.indexOf('?') >= 0 ? str.substring(0, str.indexOf('?')) : str));
    }
}
