/*
 * Shows a full-screen page for one challenge introduction. The id from the launching intent goes
 * into the shared view model, the window is stretched to fill the screen, and the layout is
 * inflated and checked view by view. The view from getContainer() is then placed inside the bound
 * frame before loading starts. loadIntro launches a ChallengeIntroLoader coroutine in the view
 * model's scope and hands it a ChallengeRuleCallback bound to this activity. onCreate must set
 * contentId before loadIntro reads it, and an empty or absent id closes the activity before any
 * view is built.
 */
package com.garlavio.challenge.pages;

import app.dispatch3.MainBinding;

import config.AppConfig;

import utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.user.ui.ClickDispatcher;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.challenge.viewmodels.ChallengeIntroViewModel;


import album.callbacks.HiltInjectionRunnable;

import challenge.postlist.ChallengeIntroDeferredAction;
import challenge.postlist.ChallengeIntroFactoryProvider;
import challenge.postlist.ChallengeRuleCallback;

import challenge.coroutines.ChallengeIntroLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChallengeIntroActivity extends Hilt_ChallengeIntroActivity {
    /**
     * Set in onCreate only after every required child view has been found; it stays null if the
     * activity finishes early for an empty id.
     */
    public MainBinding binding;
    /**
     * Resolves the view model on the first getValue() and returns that same instance afterwards,
     * so the contentId written in onCreate is the one loadIntro reads. By ViewModelLazy's
     * parameter order, the first deferred action supplies the store, the provider supplies the
     * factory and the second deferred action supplies the creation extras.
     */
    public final ViewModelLazy viewModel2 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChallengeIntroViewModel.class),
            new ChallengeIntroDeferredAction(this, 1), new ChallengeIntroFactoryProvider(this), new ChallengeIntroDeferredAction(this, 2));
    public static final int INITIAL_VALUE = 0;

    /**
     * Clears the injection flag and registers a Hilt injection callback, which runs once a context
     * is available during super.onCreate.
     */
    public ChallengeIntroActivity() {
        injected2 = false;
        addOnContextAvailableListener(new HiltInjectionRunnable(this, 20));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringExtra("data_source");
        getIntent().getStringExtra("title");
        ((ChallengeIntroViewModel) viewModel2.getValue()).contentId = getIntent().getStringExtra("id");

        // TextUtils.isEmpty treats null and "" alike, so a missing or empty id extra ends the
        // activity here, before the progress dialog or any layout is shown.
        if (TextUtils.isEmpty(((ChallengeIntroViewModel) viewModel2.getValue()).contentId)) {
            finish();
            return;
        }

        showProgressDialog();
        Window win = getWindow();
        View decorView = win.getDecorView();
        // Zeroing the decor padding lets the content reach the window edges once the window is
        // stretched below.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        Intrinsics.checkNotNullExpressionValue(lp, "getAttributes(...)");
        // The window fills the screen in both directions.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // setLayout pushes the new width and height to the window; editing lp alone does not
        // notify the window.
        getWindow().setLayout(lp.width, lp.height);

        // Bind the layout's views; the first one missing is reported by its resource name.
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // missingId is moved to each view's id just before that view is looked up, so whichever
        // lookup returns null leaves its own id here for the exception message at the end.
        int missingId = 2131296459;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296459);
        if (closeButton != null) {
            missingId = 2131296489;
            RoundedLinearLayout contentLayout = (RoundedLinearLayout) ViewBindings.findChildViewById(view, 2131296489);
            if (contentLayout != null) {
                missingId = 2131296828;
                // The loading layout, the network-error layout and the text view are only checked
                // for presence; none of them is kept in the binding.
                if ((LoadingLayout) ViewBindings.findChildViewById(view, 2131296828) != null) {
                    missingId = 2131296951;
                    if ((NetWorkErrorLayout) ViewBindings.findChildViewById(view, 2131296951) != null) {
                        missingId = 2131297384;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131297384) != null) {
                            missingId = 2131297559;
                            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131297559);
                            if (container != null) {
                                // The cast requires the inflated layout's top view to be a
                                // ConstraintLayout; any other type throws ClassCastException here.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new MainBinding(root, closeButton, contentLayout, container, 8);
                                setContentView(root);

                                ViewGroup.LayoutParams layoutParams = ((RoundedLinearLayout) binding.contentLayout).getLayoutParams();
                                // Margins are changed only when the content layout's params
                                // support them; otherwise its params stay untouched.
                                ViewGroup.MarginLayoutParams lpc = layoutParams instanceof ViewGroup.MarginLayoutParams
                                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                                if (lpc != null) {
                                    // A top margin equal to the status bar height keeps the
                                    // content below the status bar in the full-screen window.
                                    lpc.topMargin = AppConfig.getStatusBarHeight();
                                    ((RoundedLinearLayout) binding.contentLayout).setLayoutParams(lpc);
                                }

                                ((AppCompatImageView) binding.closeButton).setOnClickListener(new ClickDispatcher(26, this));

                                FrameLayout layout = (FrameLayout) binding.container;
                                // The view from getContainer() is added as a child of the bound
                                // container frame.
                                View v = getContainer();
                                layout.addView(v);

                                // Uses the same id as the loading layout whose presence was
                                // verified above.
                                ToastUtils.bindLoadingView(this, 2131296828);
                                // Loading starts only after the layout is set as content and the
                                // container has been filled.
                                loadIntro();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returns null; getResourceName turns the id held in
        // missingId into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Reads contentId from the shared view model and, only if it is neither null nor empty,
     * launches a ChallengeIntroLoader in viewModelScope with the scope's own context and default
     * start. The work is therefore cancelled when the view model is cleared. For an empty id
     * nothing is launched, so a call made before the id is set does nothing.
     */
    public final void loadIntro() {
        ChallengeIntroViewModel viewModel = (ChallengeIntroViewModel) viewModel2.getValue();
        String contentId = ((ChallengeIntroViewModel) viewModel2.getValue()).contentId;
        ChallengeRuleCallback callback = new ChallengeRuleCallback(this);
        if (!TextUtils.isEmpty(contentId)) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ChallengeIntroLoader(callback, viewModel, contentId, null));
        }
    }

    /**
     * Left empty, so messages from the page are ignored.
     */
    @Override
    public final void onPageMessage(String message) {
    }

    /**
     * Left empty, so download requests are not acted on.
     */
    @Override
    public final void onDownloadRequest(Uri url, String mime) {
    }

}
