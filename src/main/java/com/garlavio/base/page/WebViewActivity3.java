/*
 * Hosts a ReviewWebFragment in an inflated layout and shapes the screen around it from Intent
 * extras. onCreate first checks that every required child view exists, then builds the binding and
 * reads the title options into fields. It passes url, data_source and other extras to the
 * fragment, attaches the fragment synchronously and sets itself as the fragment's listener. It
 * then picks one of three layouts (full screen, a visible title bar, or an edge-to-edge page
 * without a bar) and finally shows or hides the loading cover. titleBarShowing and titleText are
 * shared with onUrlChanged, which falls back to the page URL as title.
 */
package com.garlavio.base.page;

import config.AppConfig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.Title;
import com.garlavio.views.RoundedProgressBar;
import com.garlavio.webview.DonnerWebView;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

import app.photo.WebViewCallback;
import app.photo.ReviewWebFragment;

import app.user.ui.ClickDispatcher;

import app.common2.AppUtils;

import visibility.ViewVisibility;

@AndroidEntryPoint
public class WebViewActivity3 extends Hilt_WebViewActivity3 implements WebViewCallback {

    /**
     * Created in onCreate; its listener is assigned only after the fragment has been attached.
     */
    public ReviewWebFragment webFragment;
    public boolean titleBarShowing = true;
    public String titleText;

    public FormItemsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and make sure every required child view is present
        View view = getLayoutInflater().inflate(2131492981, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        ImageFilterView closeButton = null;
        Group loadingCover = null;
        View titleView = null;
        // missingId always holds the id about to be checked, and each successful lookup advances
        // it, so when the chain stops it names the first absent view. For example, if the first
        // view is found but the second is not, missingId stays at the second id and titleView
        // stays null.
        int missingId = 2131296489;
        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296489) != null) {
            missingId = 2131296824;
            if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131296824) != null) {
                missingId = 2131296825;
                closeButton = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296825);
                if (closeButton != null) {
                    missingId = 2131296826;
                    if ((ImageFilterView) ViewBindings.findChildViewById(view, 2131296826) != null) {
                        missingId = 2131296827;
                        loadingCover = (Group) ViewBindings.findChildViewById(view, 2131296827);
                        if (loadingCover != null) {
                            missingId = 2131296830;
                            if ((RoundedProgressBar) ViewBindings.findChildViewById(view, 2131296830) != null) {
                                missingId = 2131296831;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131296831) != null) {
                                    missingId = 2131297384;
                                    titleView = ViewBindings.findChildViewById(view, 2131297384);
                                }
                            }
                        }
                    }
                }
            }
        }
        // titleView is only assigned after every earlier lookup succeeded, so this one null check
        // covers a failure anywhere in the chain, the last lookup included.
        if (titleView == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Only the close button, loading cover and title view are kept in the binding; the other
        // lookups serve purely as presence checks.
        binding = new FormItemsBinding(layout, layout, closeButton, loadingCover, AlbumItemBinding.bind(titleView));
        setContentView(layout);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Intent intent = getIntent();
        // No Intent gives false, while an Intent without the extra gives true.
        titleBarShowing = intent != null && intent.getBooleanExtra("title_bar_showing", true);
        final Intent intent1 = getIntent();
        titleText = intent1 != null ? intent1.getStringExtra("title_text") : null;

        webFragment = new ReviewWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        bundle.putString("data_source", getIntent().getStringExtra("data_source"));
        bundle.putString("title_bar_showing", getIntent().getStringExtra("title"));
        Intent intent2 = getIntent();
        boolean smartGuitarMode = false;
        if (intent2 != null) {
            smartGuitarMode = intent2.getBooleanExtra("smart_guitar_mode", false);
        }
        // The flag is false both when the Intent is missing and when the extra is absent.
        bundle.putBoolean( "smart_guitar_mode", smartGuitarMode);
        webFragment.setArguments(bundle);
        // commitNow runs the transaction before returning, so the fragment is already in its
        // container (the first view checked above) when its listener is assigned on the next line.
        getSupportFragmentManager().beginTransaction().add(2131296489, webFragment).commitNow();
        // Sets this activity as the fragment's listener; the activity implements WebViewCallback,
        // whose methods follow below.
        webFragment.listener = this;

        Intent intent3 = getIntent();
        // Full-screen mode takes precedence over title_bar_showing: the bar is hidden here
        // whatever that extra says, yet the field keeps its value.
        if ((intent3 != null) && intent3.getBooleanExtra("full_screen_mode", false)){
            ViewVisibility.hide(((AlbumItemBinding) binding.titleBar).root);
            Window activityWindow = AppUtils.getActivityWindow(this);
            // AppUtils may return no window, in which case only the fullscreen flag step is
            // skipped.
            if (activityWindow != null) {
                activityWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // 隐藏状态栏和导航栏
            AppUtils.hideSystemUi(this);

            AppUtils.setLightStatusBar(this, true);
        }else {
            // With a bar, title_text is shown (possibly null until onUrlChanged fills it), and the
            // root fits system windows so its padding keeps content clear of the system bars.
            if (titleBarShowing) {
                ((TextView) ((AlbumItemBinding) binding.titleBar).titleView).setText(titleText);
                ViewVisibility.show(((AlbumItemBinding) binding.titleBar).root);
                showLoading();
                ((ConstraintLayout) binding.root).setFitsSystemWindows(true);
                ((ConstraintLayout) binding.root).setClipToPadding(true);
            } else {
                // Without a bar, the system bars become transparent and the root stops fitting
                // system windows, so the page can draw behind them.
                ViewVisibility.hide(((AlbumItemBinding) binding.titleBar).root);
                showErrorToast();
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
                ((ConstraintLayout) binding.root).setFitsSystemWindows(false);
                ((ConstraintLayout) binding.root).setClipToPadding(false);
            }
            // Runs for both non-full-screen cases, after the per-case root settings.
            AppConfig.setDecorFitsSystemWindows(getWindow(), false);
        }



        final Intent intent4 = getIntent();
        // The cover is shown only when this extra is true, and only then does the close button get
        // a click handler.
        if (intent4 != null && intent4.getBooleanExtra("loading_cover_showing", false)) {
            ViewVisibility.show((Group) binding.loadingCover);

            final ClickDispatcher clickDispatcher = new ClickDispatcher(18, this);
            ((ImageFilterView) binding.closeButton).setOnClickListener(clickDispatcher);
        } else {
            ViewVisibility.hide((Group) binding.loadingCover);
        }
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public final void onProgressChanged(DonnerWebView view, float progress) {

    }

    /**
     * The URL becomes the title only when the bar is enabled and no title_text was given. For
     * example, with title_text absent and title_bar_showing true, every URL change rewrites the
     * title. In full-screen mode the field can still be true, so the hidden bar's text is updated
     * too.
     */
    @Override
    public final void onUrlChanged(String url) {
        if (titleBarShowing && TextUtils.isEmpty(titleText)) {
          ((TextView) ((AlbumItemBinding) binding.titleBar).titleView).setText(url);
        }
    }

    /** Opens url in the portrait page with the given title, entrance and page options. */
    public static Intent getSmartCourseIntent(android.content.Context context, String titleText, String url, String entranceName, boolean fullScreenMode, boolean loadingCoverShowing, boolean titleBarShowing) {
        // Only full_screen_mode, loading_cover_showing, title_bar_showing, title_text and url
        // among the extras onCreate reads are set here. data_source, title and smart_guitar_mode
        // are not set, so onCreate falls back to null and false for them.
        Intent intent = new Intent(context, SmartCourseActivityPortrait.class);
        intent.putExtra("entrance_name", entranceName);
        intent.putExtra("full_screen_mode", fullScreenMode);
        intent.putExtra("loading_cover_showing", loadingCoverShowing);
        intent.putExtra("title_bar_showing", titleBarShowing);
        intent.putExtra("title_text", titleText);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Both subclasses add no members and reuse every behavior of this activity under their own
     * class names.
     */
    public static final class SmartCourseActivityPortrait extends WebViewActivity3 { }

    public static final class SmartCourseActivityLandscape extends WebViewActivity3 { }


}
