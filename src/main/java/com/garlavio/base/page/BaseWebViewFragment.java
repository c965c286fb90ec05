/*
 * Hosts the same configured web view inside a Fragment. The container and web view are created
 * lazily and kept until onDestroy, so they outlive each view hierarchy; onViewCreated reattaches
 * them, adds a progress bar and sets up settings, user agent, clients, bridge and native handlers.
 * showCustomView and exitFullscreen move a page view into and out of a touch-consuming holder on
 * the activity's decor view. handleBack reports whether it consumed the press, leaving the host to
 * act on false. Chooser results return through onActivityResult, and empty hooks are left for
 * subclasses.
 */
package com.garlavio.base.page;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.community.ProviderFactoryLambda;


import kotlin.Lazy;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.SwitchLambda;

import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.common2.AppUtils2;

import app.goods.ui.GoodsViewModelOwnerLambda;

import app.deeplink.WebViewUtils;

import app.util.DensityUtils;

import java.util.ArrayList;

import app.photo.BaseWebChromeClient;
import app.photo.HostWebViewClient;
import app.photo.NavigationCallback;
import app.photo.UrlDecorator;
import app.photo.WebViewBridge;
import app.photo.InjectableFragment;
import kotlin.LazyKt;
import android.app.Activity;
import android.graphics.Color;

public abstract class BaseWebViewFragment extends InjectableFragment {
    /**
     * Fills the parent both ways; used both for the page view inside the holder and for the holder
     * on the decor view.
     */
    public final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Time in milliseconds of the previous back press; handleBack uses it to detect a repeat
     * within 400 ms.
     */
    public long lastBackTime;

    /**
     * WebViewViewModel, resolved lazily; its first read is in onViewCreated.
     */
    public final Lazy viewModel;
    /**
     * Set in onViewCreated to the platform default user agent plus a fixed suffix, then applied to
     * the settings.
     */
    public String userAgent;
    public FrameLayout container;
    /**
     * Created on the first getWebView call and nulled in onDestroy; code that reads the field
     * directly null-checks it.
     */
    public DonnerWebView webView;
    /**
     * Non-null only between setFilePathCallback and the matching onActivityResult.
     */
    public ValueCallback filePathCallback;
    public ProgressBar progressBar;
    /**
     * Non-null exactly while a page view is shown full screen; handleBack and exitFullscreen treat
     * it as the flag.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FullscreenHolder fullscreenHolder;

    /**
     * The store owner is itself a lazy value fed to the view model lazy, so nothing is resolved
     * until viewModel is first read, after the fragment is attached.
     */
    public BaseWebViewFragment() {
        SwitchLambda ownerProducer = new SwitchLambda(10, this);
        Lazy ownerLazy = LazyKt.lazy(new SwitchLambda(11, ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewViewModel.class),
                new GoodsViewModelOwnerLambda(ownerLazy, 5),
                new GoodsViewModelOwnerLambda(ownerLazy, 6),
                new ProviderFactoryLambda(this, 23, ownerLazy));
    }


    /**
     * Returning true from onTouchEvent consumes every touch its children leave unhandled, so
     * nothing under the overlay receives it.
     */
    public static final class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent evt) {
            Intrinsics.checkNotNullParameter(evt, "evt");
            return true;
        }
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise; the container is built
     * once and kept.
     */
    public final FrameLayout getContainer() {
        if (this.container == null) {
            this.container = new FrameLayout(requireActivity());
        }
        FrameLayout frameLayout = this.container;
        Intrinsics.checkNotNull(frameLayout);
        return frameLayout;
    }

    /**
     * Only on first creation does the web view get a transparent background colour, a fully
     * transparent background drawable and UrlDecorator as its URL transformer; later calls return
     * the same instance untouched.
     */
    public final DonnerWebView getWebView() {
        if (this.webView == null) {
            this.webView = new DonnerWebView(requireActivity());
            DonnerWebView webView = this.webView;
            webView.setBackgroundColor(Color.TRANSPARENT);
            View view = this.webView;
            Intrinsics.checkNotNull(view);
            Drawable background = view.getBackground();
            if (background != null) {
                background.setAlpha(0);
            }
            DonnerWebView webView2 = this.webView;
            Intrinsics.checkNotNull(webView2);
            webView2.setOriginalUrlTransformer(UrlDecorator.INSTANCE);
        }
        DonnerWebView webView3 = this.webView;
        Intrinsics.checkNotNull(webView3);
        return webView3;
    }

    /** The file chooser's callback, answered in onActivityResult. */
    public final void setFilePathCallback(ValueCallback callback) {
        this.filePathCallback = callback;
    }

    /**
     * If a view is already full screen, the new request is refused by telling its callback the
     * view is hidden. Otherwise the page view goes into a fresh holder with a resource-colour
     * background. The holder is added to the decor view when that is a FrameLayout, the state is
     * stored and the status bar is hidden.
     */
    public final void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (this.customView != null) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            return;
        }
        FullscreenHolder fullscreenHolder = new FullscreenHolder(requireContext());
        this.fullscreenHolder = fullscreenHolder;
        fullscreenHolder.setBackgroundColor(requireContext().getResources().getColor(2131099699));
        FullscreenHolder fullscreenHolder2 = this.fullscreenHolder;
        if (fullscreenHolder2 != null) {
            fullscreenHolder2.addView(view, this.fullscreenLayoutParams);
        }
        ViewGroup viewGroup = null;
        View decorView = requireActivity().getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            viewGroup = (FrameLayout) decorView;
        }
        ViewGroup frameLayout = viewGroup;
        if (frameLayout != null) {
            frameLayout.addView(this.fullscreenHolder, this.fullscreenLayoutParams);
        }
        // Stored only after the holder is in place, so a set customView always means a holder
        // exists for exitFullscreen to remove.
        this.customView = view;
        this.customViewCallback = customViewCallback;
        AppUtils2.setStatusBarVisible(requireActivity(), false);
    }

    /**
     * Mirrors showCustomView and does nothing when not full screen. It detaches the holder, clears
     * the state before notifying the page's callback, and shows the status bar again.
     */
    public final void exitFullscreen() {
        if (this.customView == null) {
            return;
        }
        ViewGroup viewGroup = null;
        View decorView = requireActivity().getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            viewGroup = (FrameLayout) decorView;
        }
        if (viewGroup != null) {
            viewGroup.removeView(this.fullscreenHolder);
        }
        this.fullscreenHolder = null;
        this.customView = null;
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        AppUtils2.setStatusBarVisible(requireActivity(), true);
    }

    /**
     * Returns true when full screen was left or history went back, and false otherwise, so the
     * host must perform its own back action on false. A press under 400 ms after the previous one
     * skips history: presses at 1000 and 1350 ms are 350 ms apart, so the second can only return
     * false.
     */
    public final boolean handleBack() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean quickRepeat = currentTimeMillis - this.lastBackTime < 400;
        this.lastBackTime = currentTimeMillis;
        if (this.customView != null) {
            exitFullscreen();
            return true;
        } else if (!quickRepeat && this.webView != null) {
            if (((WebView) this.webView).canGoBack()) {
                Intrinsics.checkNotNull(this.webView);
                ((WebView) this.webView).goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Before destroy, JavaScript is turned off and the page replaced with about:blank so the old
     * page stops running. The blank load is issued directly and again through JSHookAop, then
     * child views are removed and the field nulled.
     */
    @Override
    public void onDestroy() {
        DonnerWebView donnerWebView = this.webView;
        if (donnerWebView != null) {
            donnerWebView.getSettings().setJavaScriptEnabled(false);
            donnerWebView.loadUrl("about:blank");
            JSHookAop.loadUrl(donnerWebView, "about:blank");
            donnerWebView.removeAllViews();
            donnerWebView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the field rather than calling getWebView, so pausing or resuming never creates a web
     * view.
     */
    @Override
    public void onPause() {
        super.onPause();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Runs each time the fragment's view is created, which can happen more than once for the same
     * kept web view and container.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getContainer();
        getWebView();
        // A kept web view still has its earlier parent, and Android lets a view have only one
        // parent, so it is detached before being added again.
        if (getWebView().getParent() instanceof ViewGroup) {
            ((ViewGroup) getWebView().getParent()).removeView(getWebView());
        }
        getContainer().addView(getWebView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the web view so the bar is drawn over the page; maximum 100, three
        // density-independent pixels high.
        this.progressBar = new ProgressBar(requireContext(), null, 2131951914);
        ProgressBar progressBar = this.progressBar;
        Drawable drawable = getResources().getDrawable(2131231769, requireContext().getTheme());
        progressBar.setProgressDrawable(drawable);
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setMax(100);
        }
        View view2 = this.progressBar;
        if (view2 != null) {
            view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(Integer.valueOf(3))));
        }
        getContainer().addView(this.progressBar);
        DonnerWebView webView = getWebView();
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pinch zoom is allowed with the on-screen buttons hidden; text zoom 100 ignores the
        // system font scale.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        WebSettings settings2 = webView.getSettings();
        settings2.setBuiltInZoomControls(true);
        WebSettings settings3 = webView.getSettings();
        settings3.setDisplayZoomControls(false);
        WebSettings settings4 = webView.getSettings();
        settings4.setBlockNetworkImage(false);
        WebSettings settings5 = webView.getSettings();
        settings5.setJavaScriptEnabled(true);
        WebSettings settings6 = webView.getSettings();
        settings6.setTextZoom(100);
        WebSettings settings7 = webView.getSettings();
        // Pages may open windows from script without a user action, and media may start playing
        // without a gesture.
        settings7.setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings8 = webView.getSettings();
        settings8.setMediaPlaybackRequiresUserGesture(false);
        WebSettings settings9 = webView.getSettings();
        WebSettings.RenderPriority renderPriority = WebSettings.RenderPriority.HIGH;
        settings9.setRenderPriority(renderPriority);
        // Add userAgent
        WebSettings settings10 = webView.getSettings();
        // The suffix is appended to whatever user agent the settings report at this point.
        this.userAgent = settings10.getUserAgentString() + " GarlaVio/3.4.5";

        WebSettings settings11 = webView.getSettings();
        // LOAD_DEFAULT follows normal HTTP caching rules, unlike the activity's cache-first mode.
        settings11.setCacheMode(WebSettings.LOAD_DEFAULT);

        WebSettings settings12 = webView.getSettings();
        String userAgentValue = this.userAgent;
        // All remaining setup runs inside this branch; a null userAgent instead ends in an
        // uninitialized-property exception.
        if (userAgentValue != null) {
            settings12.setUserAgentString(userAgentValue);
            WebSettings settings13 = webView.getSettings();
            settings13.setDomStorageEnabled(true);
            WebSettings settings14 = webView.getSettings();
            settings14.setDatabaseEnabled(true);
            WebSettings settings15 = webView.getSettings();
            settings15.setAllowFileAccess(true);
            WebSettings settings16 = webView.getSettings();
            // Open multiple windows
            settings16.setSupportMultipleWindows(true);
            // Cookie acceptance is set on the shared CookieManager; the third-party setting
            // applies to this web view.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
            // Clients and the JavaScript interface are bound to this fragment; the native calls
            // WebViewUtils registers need the activity, taken with requireActivity.
            webView.setWebChromeClient(new BaseWebChromeClient(1, this));
            webView.setWebViewClient(new HostWebViewClient(webView, this));
            webView.addJavascriptInterface(new WebViewBridge(this, this), "Donner");
            Lazy state = WebViewUtils.bridges;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            WebViewUtils.registerNativeCalls(requireActivity, webView, (WebViewViewModel) viewModel.getValue());
            webView.registerHandler("pop", new NavigationCallback(1, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dmUserAgent");
        throw null;
    }

    /**
     * Handles only request 10000 while a callback is pending. Cancelled or intent-less results
     * give an empty array, a data string overrides any clip list with one URI, and null entries
     * are dropped. The callback is cleared so it is answered once.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10000 && this.filePathCallback != null) {
            Uri[] uriArr = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        uriArr = new Uri[clipData.getItemCount()];
                        int itemCount = clipData.getItemCount();
                        for (int index = 0; index < itemCount; index++) {
                            uriArr[index] = clipData.getItemAt(index).getUri();
                        }
                    }
                    if (dataString != null) {
                        uriArr = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            ArrayList<Uri> arrayList = new ArrayList<>();
            if (uriArr != null) {
                int length = uriArr.length;
                for (int index = 0; index < length; index++) {
                    Uri uri = uriArr[index];
                    if (uri != null) {
                        arrayList.add(uri);
                    }
                }
            }
            ValueCallback valueCallback = this.filePathCallback;
            Intrinsics.checkNotNull(valueCallback);
            valueCallback.onReceiveValue(arrayList.toArray(new Uri[0]));
            this.filePathCallback = null;
        }
    }

    /**
     * Empty hooks with default no-op behaviour; nothing in this class calls them, so subclasses
     * override only what they need.
     */
    public void onPageReady() {
    }

    public void onTitleChanged(String title) {
    }

    public void onProgressChanged(float progress) {
    }
}
