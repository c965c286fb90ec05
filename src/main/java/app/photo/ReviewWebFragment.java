/*
 * Hosts a web page inside this fragment's own layout and loads either a remote url or inline HTML.
 * It forwards progress and title changes to an optional WebViewCallback. onCreateView builds the
 * binding, then onViewCreated moves the web container into it, reads the url, data_source and
 * title arguments, loads the page, wires the retry button and observes video-progress events.
 * onCreate adds backCallback to the shared ActivityStack listeners and onDestroy removes it.
 * onResume installs backHandler on a DonnerActivity host and onPause clears it.
 */
package app.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bridge.ComponentWrapper;
import app.binding.ErrorStateBinding;
import app.common2.SharedState;
import app.community.LiveDataObserver;
import app.user.ui.ClickDispatcher;
import app.binding.BannerItemBinding;
import tracking.ActivityStack;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.webview.DonnerWebView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class ReviewWebFragment extends HiltWebViewFragment {
    /**
     * Added to SharedState.store.listeners in onCreate and removed in onDestroy; removal relies on
     * this being the same instance.
     */
    public final HostCallback backCallback = new HostCallback(this);
    /**
     * Set on the host DonnerActivity while the fragment is resumed, and put back after
     * handleBackPress hands a press to the activity.
     */
    public final ComponentWrapper backHandler;
    public BannerItemBinding binding;
    public WebViewCallback listener;
    /**
     * When non-empty, loadUrl renders this HTML and uses url only as its base URL.
     */
    public String dataSource;
    /**
     * Holds the url argument with from=app appended, or null when there is no url argument.
     */
    public String url;
    public boolean loaded;

    /**
     * The fragment gets the first chance at the press through handleBack. When that returns false,
     * the activity's handler is cleared while onBackPressed runs and is then restored to
     * backHandler. Hosts that are not a DonnerActivity are skipped.
     */
    public static final void handleBackPress(ReviewWebFragment fragment) {
        if (!fragment.handleBack()) {
            FragmentActivity fragmentActivity = fragment.requireActivity();
            DonnerActivity act;
            if (fragmentActivity instanceof DonnerActivity) {
                act = (DonnerActivity)fragmentActivity;
            } else {
                act = null;
            }

            if (act != null) {
                act.backPressHandler = null;
                act.onBackPressed();
                act.backPressHandler = fragment.backHandler;
            }
        }

    }

    /**
     * A null or empty dataSource makes it fetch path directly, with null path becoming an empty
     * string. Otherwise it loads dataSource as UTF-8 text/html with path as the base URL, so
     * relative links resolve against it. Each load is also passed to JSHookAop.
     */
    public final void loadUrl(String path) {
        if (TextUtils.isEmpty(dataSource)) {
            DonnerWebView webView = getWebView();
            webView.loadUrl(path != null ? path : "");
            JSHookAop.loadUrl(webView, path != null ? path : "");
        } else {
            WebView webView = getWebView();
            String baseUrl = path;
            String data = dataSource != null ? dataSource : "";
            String mimeType = "text/html";
            String encoding = "UTF-8";
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, (String)null);
            JSHookAop.loadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, (String)null);
        }

        // The user agent is set after the load call. userAgent is a lateinit value and throws if
        // it was never assigned.
        WebSettings settings = getWebView().getSettings();
        if (settings != null) {
            String agent = this.userAgent;
            if (agent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dmUserAgent");
                throw null;
            }

            settings.setUserAgentString(agent);
        }

    }

    @Override
    public final void onProgressChanged(float progress) {
        WebViewCallback callback = listener;
        if (callback != null) {
            DonnerWebView webView = getWebView();
            callback.onProgressChanged(webView, progress);
        }

    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BannerItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The container is detached from any earlier parent first because addView throws when the
        // child already has a parent, which can happen when the view is recreated.
        View webContainer = getContainer();
        webContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (webContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) webContainer.getParent()).removeView(webContainer);
        }
        ((FrameLayout) binding.container).addView(webContainer);
        Bundle arguments = requireArguments();
        String pageUrl = arguments.getString("url");
        // Appends the marker with the right separator: page?id=5 becomes page?id=5&from=app, and
        // page becomes page?from=app.
        url = pageUrl != null
                ? (StringsKt.contains(pageUrl, "?", false) ? pageUrl.concat("&from=app") : pageUrl.concat("?from=app"))
                : null;
        // This must be read before loadUrl, which chooses between fetching the url and rendering
        // inline HTML based on it.
        this.dataSource = arguments.getString("data_source");
        // The title argument is read, but its value is discarded.
        arguments.getString("title");
        this.loadUrl(url);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView retryButton = (TextView) (((ErrorStateBinding) binding.errorState).retryButton);
        retryButton.setOnClickListener(new ClickDispatcher(19, this));
        // The observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed even if the fragment lives on.
        LiveEventBus.get("video_progress_millis").observe(this.getViewLifecycleOwner(), new LiveDataObserver(22, this));
    }

    public final void onDestroy() {
        // Clears the web view's cache, including files on disk, and its history before
        // unregistering the callback.
        getWebView().clearCache(true);
        getWebView().clearHistory();
        ActivityStack store = SharedState.store;
        HostCallback callback = backCallback;
        store.getClass();
        Intrinsics.checkNotNullParameter(callback, "callback");
        store.listeners.remove(callback);
        super.onDestroy();
    }

    public ReviewWebFragment() {
        this.backHandler = new ComponentWrapper(this);
    }

    public final void onPause() {
        super.onPause();
        FragmentActivity fragmentActivity = this.getActivity();
        DonnerActivity act;
        if (fragmentActivity instanceof DonnerActivity) {
            act = (DonnerActivity)fragmentActivity;
        } else {
            act = null;
        }

        if (act != null) {
            act.backPressHandler = null;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout and looks up its two required children. missingId tracks which
        // lookup failed, so the exception names the missing view's resource.
        View view = inflater.inflate(2131493079, container, false);
        int missingId = 2131296951;
        View errorView = ViewBindings.findChildViewById(view, 2131296951);
        if (errorView != null) {
            ErrorStateBinding errorState = ErrorStateBinding.bind(errorView);
            FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131297559);
            if (webContainer != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new BannerItemBinding(root, errorState, webContainer, 25);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            missingId = 2131297559;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPageReady() {
        // Runs when the page reports it is ready and makes the loading layout in the error-state
        // binding visible.
        BannerItemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((FrameLayout) ((ErrorStateBinding) binding.errorState).loadingLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTitleChanged(String title) {
        // Passes the new title to the listener's onUrlChanged; nothing is sent when no listener is
        // set.
        WebViewCallback callback = listener;
        if (callback != null) {
            callback.onUrlChanged(title);
        }

    }

    public void onResume() {
        super.onResume();
        FragmentActivity fragmentActivity = this.getActivity();
        DonnerActivity act;
        if (fragmentActivity instanceof DonnerActivity) {
            act = (DonnerActivity)fragmentActivity;
        } else {
            act = null;
        }

        if (act != null) {
            act.backPressHandler = this.backHandler;
        }

    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack store = SharedState.store;
        HostCallback callback = this.backCallback;
        store.getClass();
        Intrinsics.checkNotNullParameter(callback, "callback");
        store.listeners.add(callback);
    }
}
