/*
 * Fragment that shows one web page inside a title bar and an error-state layout. onCreateView
 * binds the layout. onViewCreated moves the web container into it, reads url, data_source and
 * title from the arguments, loads the page and wires the buttons. While the fragment is resumed,
 * its back callback sits on a DonnerActivity host, so back presses reach handleBack before the
 * activity. Cache and history are cleared when the fragment is destroyed.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.binding.ErrorStateBinding;
import app.dispatch3.MainBinding;
import app.forms.FormItemsBinding;
import app.support.BackPressCallback;
import androidx.viewbinding.ViewBindings;
import com.garlavio.R;
import com.garlavio.base.page.DonnerActivity;
import com.garlavio.webview.DonnerWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public final class WebViewFragment extends HiltWebViewFragmentAlt {

    /**
     * Set only in onCreateView, so every method that reads it must run after the view exists.
     */
    public MainBinding binding;
    /**
     * HTML to render instead of fetching url; when empty, url is loaded directly.
     */
    public String dataSource;
    public boolean pendingReload;
    public String title;
    public String url;
    /**
     * Installed on the host activity in onResume and removed in onPause.
     */
    public final BackPressCallback backCallback = new BackPressCallback(2, this);

    /**
     * Back goes to handleBack first, and the activity acts only when it returns false. The handler
     * is cleared around onBackPressed so the press is not routed back here. Afterwards this
     * fragment's callback is put back, whatever was installed before.
     */
    public static final void navigateBack(WebViewFragment webViewFragment) {
        if (webViewFragment.handleBack()) {
            return;
        }
        FragmentActivity hostActivity = webViewFragment.requireActivity();
        DonnerActivity donnerActivity = null;
        if (hostActivity instanceof DonnerActivity) {
            donnerActivity = (DonnerActivity) hostActivity;
        }
        if (donnerActivity != null) {
            // Detach the handler so the activity performs its default back navigation
            donnerActivity.backPressHandler = null;
            donnerActivity.onBackPressed();
            donnerActivity.backPressHandler = webViewFragment.backCallback;
        }
    }

    @Override
    public final void onPageReady() {
        MainBinding mainBinding = this.binding;
        ((FrameLayout) ((ErrorStateBinding) mainBinding.errorState).loadingLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTitleChanged(String title) {
        if (TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.title)) {
            MainBinding mainBinding = this.binding;
            ((TextView) ((FormItemsBinding) mainBinding.formItems).titleText).setText(this.title);
            return;
        }
        MainBinding mainBinding2 = this.binding;
        ((TextView) ((FormItemsBinding) mainBinding2.formItems).titleText).setText(title);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_main4, viewGroup, false);
        int missingId = R.id.error_state;
        View errorStateView = ViewBindings.findChildViewById(inflate, R.id.error_state);
        if (errorStateView != null) {
            ErrorStateBinding errorState = ErrorStateBinding.bind(errorStateView);
            missingId = R.id.form_items;
            View formItemsView = ViewBindings.findChildViewById(inflate, R.id.form_items);
            if (formItemsView != null) {
                FormItemsBinding formItems = FormItemsBinding.bind(formItemsView);
                missingId = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                if (frameLayout != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new MainBinding(linearLayout, errorState, formItems, frameLayout, 20);
                    return linearLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Passing true also removes the disk cache, not only memory.
        getWebView().clearCache(true);
        getWebView().clearHistory();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Removing the handler while paused keeps back presses on other screens from reaching this
        // fragment.
        super.onPause();
        FragmentActivity hostActivity = requireActivity();
        DonnerActivity donnerActivity = null;
        if (hostActivity instanceof DonnerActivity) {
            donnerActivity = (DonnerActivity) hostActivity;
        }
        if (donnerActivity != null) {
            donnerActivity.backPressHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity hostActivity = requireActivity();
        DonnerActivity donnerActivity = null;
        if (hostActivity instanceof DonnerActivity) {
            donnerActivity = (DonnerActivity) hostActivity;
        }
        if (donnerActivity != null) {
            donnerActivity.backPressHandler = this.backCallback;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MainBinding mainBinding = this.binding;
        View container = getContainer();
        // The web container fills the frame in both directions.
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the container is detached from any earlier parent first.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        ((FrameLayout) mainBinding.container).addView(container);
        Bundle arguments = getArguments();
        // Arguments are required, since a null Bundle would throw here. url and data_source must
        // be read before loadPageUrl, which branches on dataSource.
        this.url = arguments.getString("url");
        Bundle arguments2 = getArguments();
        this.dataSource = arguments2.getString("data_source");
        Bundle arguments3 = getArguments();
        this.title = arguments3.getString("title");
        loadPageUrl(this.url);
        MainBinding mainBinding2 = this.binding;
        ((TextView) ((ErrorStateBinding) mainBinding2.errorState).backButton).setOnClickListener(new FragmentClickListener(this, 0));
        MainBinding mainBinding3 = this.binding;
        FormItemsBinding formItemsBinding = (FormItemsBinding) mainBinding3.formItems;
        ((AppCompatImageView) formItemsBinding.rightButton).setVisibility(View.VISIBLE);
        ((AppCompatImageView) formItemsBinding.leftButton).setOnClickListener(new FragmentClickListener(this, 1));
        ((AppCompatImageView) formItemsBinding.rightButton).setOnClickListener(new FragmentClickListener(this, 2));
    }

    public final void loadPageUrl(String str) {
        if (TextUtils.isEmpty(this.dataSource)) {
            DonnerWebView webView = getWebView();
            if (str == null) {
                str = "";
            }
            webView.loadUrl(str);
            JSHookAop.loadUrl(webView, str);
        } else {
            WebView webView2 = getWebView();
            String str2 = this.dataSource;
            if (str2 == null) {
                str2 = "";
            }
            webView2.loadDataWithBaseURL(str, str2, "text/html", "UTF-8", null);
            JSHookAop.loadDataWithBaseURL(webView2, str, str2, "text/html", "UTF-8", null);
        }
        // The inherited userAgent is applied to the settings after the load call, on every page
        // load.
        WebSettings settings = getWebView().getSettings();
        String userAgent = this.userAgent;
        settings.setUserAgentString(userAgent);
    }
}
