/*
 * Shows a guide as a pager whose pages the user cannot swipe; skip, back and next buttons drive it
 * through shared click listeners. onCreate inflates and binds the layout, then observes the
 * ViewModel's banner data and starts a coroutine task that reports back through a result handler.
 * updateNextButton enables and restyles the next button depending on whether it has text. The
 * ViewModel is created lazily, on its first use through getViewModel.
 */
package com.garlavio.guide.pages;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.guide.viewmodels.GuideViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;


import app.guide.GuideClickListener;
import app.guide.GuideResultHandler;
import app.guide.FunctionObserver;
import app.guide.DefaultFactoryProvider;
import app.guide.StoreOrExtrasProvider;

import app.community.PageChangeDispatcher;

import tasks.GuideDataTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.WindowManager;
import android.graphics.Color;

public final class GuideActivity extends Hilt_GuideActivity {
    public static final int INITIAL_PAGE;
    public final ViewModelLazy viewModel;
    public AlbumItemBinding binding;
    public String currentTitle;

    public GuideActivity() {
        // ViewModelLazy takes the class, a store provider, a factory provider and an extras
        // provider in that order. Flags 0 and 1 choose the store and the extras, and the factory
        // comes from the Hilt-aware default of the base class.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GuideViewModel.class), new StoreOrExtrasProvider(this, 0), new DefaultFactoryProvider(this), new StoreOrExtrasProvider(this, 1));
    }

    public final GuideViewModel getViewModel() {
        // The first call creates or fetches the ViewModel, and later calls return the same
        // instance.
        return (GuideViewModel)this.viewModel.getValue();
    }

    /**
     * TextUtils.isEmpty treats null like "", so a null text also disables the button.
     */
    public final void updateNextButton(final String text) {
        ((TextView)this.binding.actionButton).setEnabled(!TextUtils.isEmpty(text));
        int backgroundResource;
        // One drawable is used for the disabled state and another for the enabled one, and they
        // change together with setEnabled.
        if (TextUtils.isEmpty(text)) {
            backgroundResource = 2131230872;
        }
        else {
            backgroundResource = 2131230864;
        }
        ((TextView)this.binding.actionButton).setBackgroundResource(backgroundResource);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // These window flags are set before super.onCreate so that the status bar is drawn
        // transparent from the first frame.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(bundle);
        this.showProgressDialog();
        // The layout is inflated with no parent and not attached, because setContentView attaches
        // it later.
        final View root = this.getLayoutInflater().inflate(2131492926, null, false);

        // n holds the id of the child view currently being looked up
        int n = 2131296377;
        // Each lookup is nested inside the one before it, and the first view that is missing skips
        // to the throw at the end with n still set to its id.
        final ImageView backButton = (ImageView)ViewBindings.findChildViewById(root, n);
        if (backButton != null) {
            n = 2131296499;
            final TextView nextButton = (TextView)ViewBindings.findChildViewById(root, n);
            if (nextButton != null) {
                n = 2131296563;
                final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(root, n);
                if (linearLayout != null) {
                    n = 2131296990;
                    final ViewPager2 pager = (ViewPager2)ViewBindings.findChildViewById(root, n);
                    if (pager != null) {
                        n = 2131297246;
                        final TextView skipButton = (TextView)ViewBindings.findChildViewById(root, n);
                        if (skipButton != null) {
                            n = 2131297484;
                            final View spacerView = ViewBindings.findChildViewById(root, n);
                            if (spacerView != null) {
                                // The binding is assigned only after all six views are found, so
                                // the code below can use them without null checks.
                                this.binding = new AlbumItemBinding((ConstraintLayout)root, backButton, nextButton, linearLayout, pager, skipButton, spacerView);
                                this.setContentView((ConstraintLayout)root);
                                ((TextView)this.binding.skipButton).setOnClickListener((View.OnClickListener)new GuideClickListener(this, 0));
                                ((ImageView)this.binding.backButton).setOnClickListener((View.OnClickListener)new GuideClickListener(this, 1));
                                ((TextView)this.binding.actionButton).setOnClickListener((View.OnClickListener)new GuideClickListener(this, 2));
                                ((ViewPager2)this.binding.pager).setUserInputEnabled(false);
                                ((ViewPager2)this.binding.pager).setOffscreenPageLimit(10);
                                ((ViewPager2)this.binding.pager).registerOnPageChangeCallback(new PageChangeDispatcher(6, this));
                                // The observer follows the activity's lifecycle, so banner updates
                                // stop when the activity is destroyed.
                                this.getViewModel().bannerData.observe(this, new FunctionObserver(new GuideResultHandler(this, 0), 0));
                                final GuideViewModel viewModel = this.getViewModel();
                                final GuideResultHandler guideResultHandler = new GuideResultHandler(this, 1);
                                // The task runs in the ViewModel's scope rather than the
                                // activity's, so it outlives a configuration change; handler 1
                                // receives its result.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuideDataTask(viewModel, null, 0, guideResultHandler, null));
                                final Intent intent = this.getIntent();
                                if (intent != null) {
                                    intent.getBooleanExtra("verify_success", false);
                                }
                                // Returning here keeps the successful path away from the throw
                                // below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The exception names the resource of the first view that was missing, found through n.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(n)));
    }

    static {
        // The value is 0.
        INITIAL_PAGE = 0;
    }
}
