/*
 * Hosts one DonnerWebView in a lazily built FrameLayout container, configures its settings,
 * clients, JavaScript bridge and native handlers in onCreate, and destroys it in onDestroy.
 * Full-screen page video is tracked through customView, customViewCallback and fullscreenHolder,
 * and exitFullscreen undoes it. A back press flows from onKeyDown to handleBack, which leaves full
 * screen, steps back in page history, or falls through to onBackPressed. onBackPressed asks the
 * page through its onBackPress handler and schedules a delayed message; handleMessage then
 * finishes the activity if pendingFinish is still set. File chooser results come back through
 * onActivityResult to the stored filePathCallback.
 */
package com.garlavio.base.page;

import kotlin.Lazy;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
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

import androidx.lifecycle.ViewModelLazy;

import app.common2.AppUtils2;
import app.deeplink.WebViewUtils;
import app.home2.HomeDataObserver;

import com.garlavio.base.viewmodel.WebViewViewModel;
import com.garlavio.webview.DonnerWebView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.DensityUtils;

import java.util.ArrayList;

import app.photo.ActivityViewModelFactoryProvider;
import app.photo.BackPressResultCallback;
import app.photo.BaseWebChromeClient;
import app.photo.HostWebViewClient;
import app.photo.JsBackBridge;
import app.photo.NavigationCallback;
import app.photo.ViewModelStoreOrExtrasProvider;
import android.content.pm.ActivityInfo;

public abstract class BaseWebViewActivity extends Hilt_BaseWebViewActivity {
    /**
     * Fills the parent in both directions; the same instance is handed out by
     * getFullscreenLayoutParams.
     */
    public final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Time in milliseconds of the previous back press; handleBack compares the current press
     * against it to detect a repeat within 400 ms.
     */
    public long lastBackTime;
    /**
     * Set by onBackPressed before asking the page; handleMessage finishes the activity only while
     * this is still true, and clears it afterwards.
     */
    public boolean pendingFinish;
    /**
     * Resolves WebViewViewModel from this activity's store; the first getValue in onCreate creates
     * or fetches the instance.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WebViewViewModel.class),
            new ViewModelStoreOrExtrasProvider(this, 0),
            new ActivityViewModelFactoryProvider(this),
            new ViewModelStoreOrExtrasProvider(this, 1));
    /**
     * Created on the first getWebView call and reset to null in onDestroy, so code that reads the
     * field directly must null-check it.
     */
    public DonnerWebView webView;
    public FrameLayout container;
    /**
     * Non-null only between setFilePathCallback and the matching onActivityResult, which answers
     * it and clears it.
     */
    public ValueCallback filePathCallback;
    public ProgressBar progressBar;
    /**
     * Non-null exactly while a page view is shown full screen; exitFullscreen and handleBack treat
     * it as the full-screen flag.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FullscreenHolder fullscreenHolder;


    /**
     * Full-screen wrapper: returning true from onTouchEvent consumes every touch its children
     * leave unhandled, so none falls through to views beneath the overlay.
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
     * Builds the container once and returns the same instance afterwards, so the web view and
     * progress bar added in onCreate share one parent.
     */
    public final FrameLayout getContainer() {
        if (this.container == null) {
            this.container = new FrameLayout(this);
        }
        FrameLayout frameLayout = this.container;
        Intrinsics.checkNotNull(frameLayout);
        return frameLayout;
    }

    /**
     * Creates the web view on the first call and logs the instance on every call; a call after
     * onDestroy creates a new one.
     */
    public final DonnerWebView getWebView() {
        if (this.webView == null) {
            this.webView = new DonnerWebView(this);
        }
        ArrayList entries = LogBuffer.entries;
        CodecAdapterFactory.logDebug("getWebView:" + this.webView);
        DonnerWebView webView = this.webView;
        Intrinsics.checkNotNull(webView);
        return webView;
    }

    /** The page's full-screen video state, as the chrome client reads and sets it. */
    public final View getCustomView() {
        return this.customView;
    }

    public final FullscreenHolder getFullscreenHolder() {
        return this.fullscreenHolder;
    }

    public final void setFullscreenHolder(FullscreenHolder holder) {
        this.fullscreenHolder = holder;
    }

    public final FrameLayout.LayoutParams getFullscreenLayoutParams() {
        return this.fullscreenLayoutParams;
    }

    public final void setCustomViewCallback(WebChromeClient.CustomViewCallback callback) {
        this.customViewCallback = callback;
    }

    /** The file chooser's callback, answered in onActivityResult. */
    public final void setFilePathCallback(ValueCallback callback) {
        this.filePathCallback = callback;
    }

    public final void setCustomView(View view) {
        this.customView = view;
    }

    /**
     * Does nothing unless customView is set. Otherwise it detaches the holder from the decor view
     * when that is a FrameLayout, and clears both fields before notifying the page's callback. It
     * then shows the status bar again and releases any orientation lock.
     */
    public final void exitFullscreen() {
        if (this.customView == null) {
            return;
        }
        ViewGroup viewGroup = null;
        View decorView = getWindow().getDecorView();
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
        AppUtils2.setStatusBarVisible(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Always returns true. Leaving full screen comes first; otherwise history navigation, unless
     * this press came under 400 ms after the previous one; otherwise onBackPressed. Example:
     * presses at 1000 and 1300 ms are 300 ms apart, so the second press skips goBack and reaches
     * onBackPressed even when history remains.
     */
    public final boolean handleBack() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean quickRepeat = currentTimeMillis - this.lastBackTime < 400;
        // Recorded before any branch, so every press, including one that only leaves full screen,
        // restarts the repeat window.
        this.lastBackTime = currentTimeMillis;
        if (this.customView != null) {
            exitFullscreen();
            return true;
        } else if (!quickRepeat && this.webView != null) {
            Intrinsics.checkNotNull(this.webView);
            if (((WebView) this.webView).canGoBack()) {
                Intrinsics.checkNotNull(this.webView);
                ((WebView) this.webView).goBack();
                return true;
            }
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getContainer();
        getWebView();
        // The web view is added before the progress bar, and a FrameLayout draws later children on
        // top, so the bar appears over the page.
        getContainer().addView(getWebView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Style and drawable are resource constants; a maximum of 100 matches a 0 to 100 progress
        // scale.
        this.progressBar = new ProgressBar(this, null, 2131951914);
        ProgressBar progressBar = this.progressBar;

        Drawable drawable = getResources().getDrawable(2131231769, getTheme());
        progressBar.setProgressDrawable(drawable);
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setMax(100);
        }
        View view = this.progressBar;
        if (view != null) {
            // The bar is three density-independent pixels high, converted to pixels for the
            // current screen.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(Integer.valueOf(3))));
        }
        getContainer().addView(this.progressBar);
        DonnerWebView webView = getWebView();
        // Remote debugging of page contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pinch zoom is allowed but the on-screen zoom buttons are hidden; text zoom 100 keeps
        // page text at its own size whatever the system font scale.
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
        // The composed user agent is only checked here, never applied to the settings
        Intrinsics.checkNotNullParameter(settings7.getUserAgentString() + " GarlaVio/3.4.5", "<set-?>");
        WebSettings settings8 = webView.getSettings();
        settings8.setJavaScriptCanOpenWindowsAutomatically(true);
        WebSettings settings9 = webView.getSettings();
        settings9.setMediaPlaybackRequiresUserGesture(false);
        WebSettings settings10 = webView.getSettings();
        WebSettings.RenderPriority renderPriority = WebSettings.RenderPriority.HIGH;
        settings10.setRenderPriority(renderPriority);
        WebSettings settings11 = webView.getSettings();
        // Cached resources are used whenever present, even when expired, and the network only when
        // nothing is cached.
        settings11.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings settings12 = webView.getSettings();
        settings12.setDomStorageEnabled(true);
        WebSettings settings13 = webView.getSettings();
        settings13.setDatabaseEnabled(true);
        WebSettings settings14 = webView.getSettings();
        settings14.setAllowFileAccess(true);
        WebSettings settings15 = webView.getSettings();
        // Open multiple windows
        settings15.setSupportMultipleWindows(true);
        // Cookie acceptance is set on the shared CookieManager for the whole app; the third-party
        // setting applies to this web view.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        // Clients and bridges are attached after the settings. The page reaches native code
        // through the JavaScript interface, through the calls WebViewUtils registers against the
        // view model, and through the pop handler.
        webView.setWebChromeClient(new BaseWebChromeClient(0, this));
        webView.setWebViewClient(new HostWebViewClient(this, this.webView));
        webView.addJavascriptInterface(new JsBackBridge(this, this), "Donner");
        Lazy state = WebViewUtils.bridges;
        WebViewUtils.registerNativeCalls(this, webView, (WebViewViewModel) viewModel$delegate.getValue());
        webView.registerHandler("pop", new NavigationCallback(0, this));
        // Observes the signin event tied to this activity's lifecycle, so delivery stops once the
        // activity is destroyed.
        LiveEventBus.get("signin").observe(this, new HomeDataObserver(1, this));
    }

    /**
     * Reads the field rather than calling getWebView, so pausing never creates a web view; the
     * same holds in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The back key is always consumed and routed through handleBack; any other key gets the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page gets a chance to respond through its onBackPress handler. Fifty milliseconds later,
     * message 1000 reaches handleMessage, which finishes the activity unless pendingFinish was
     * cleared in the meantime. If calling the handler throws, the platform's back handling runs
     * instead.
     */
    @Override
    public final void onBackPressed() {
        try {
            this.pendingFinish = true;
            DonnerWebView webView = getWebView();
            BackPressResultCallback backPressResultCallback = new BackPressResultCallback(0, this);
            int none = DonnerWebView.NONE;
            webView.callHandler("onBackPress", null, backPressResultCallback);
            // uiHandler comes from the superclass; when it is null, no delayed finish is
            // scheduled.
            Handler handler = uiHandler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1000, 50);
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Ignores every other message. Clearing the flag after finish makes a second queued 1000
     * message do nothing.
     */
    @Override
    public final void handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what != 1000 || !this.pendingFinish) {
            return;
        }
        finish();
        this.pendingFinish = false;
    }

    /**
     * The web view's children are removed and it is destroyed before the activity's own teardown.
     * Nulling the field lets onPause and onResume skip it.
     */
    @Override
    public final void onDestroy() {
        DonnerWebView donnerWebView = this.webView;
        if (donnerWebView != null) {
            donnerWebView.removeAllViews();
            donnerWebView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * Subclasses must implement these two; nothing in this class calls them.
     */
    public abstract void onPageMessage(String message);

    public abstract void onDownloadRequest(Uri uri, String mimeType);

    /**
     * Handles only request 10000 while a callback is pending. A cancelled result or a missing
     * intent yields an empty array. A clip list is read first, but a data string replaces it with
     * a single URI, and null entries are dropped. Example: two clip items with no data string give
     * two URIs, and any data string gives exactly one. The callback is cleared so it is answered
     * only once.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10000 && this.filePathCallback != null) {
            Uri[] uriArr = null;
            if (resultCode == RESULT_OK) {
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
            ArrayList arrayList = new ArrayList();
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
}
