/*
 * Screen where the user types an invitation code. onCreate builds the binding by hand and lays out
 * a transparent status bar with the back button pushed below it. It also observes the myCodes
 * LiveData of a lazily created MyCodesViewModel, wires the back and submit buttons and a text
 * watcher on the code field, and logs a show event with the entrance and lesson names from the
 * intent. updateSubmitButton keeps the submit button enabled and opaque only while the code field
 * holds text. It reads binding, so it may only run once onCreate has assigned it.
 */
package com.garlavio.invite.pages;

import app.dispatch3.MainBinding;

import config.AppConfig;

import watchers.TextWatcherAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.invite.viewmodels.MyCodesViewModel;

import androidx.viewbinding.ViewBindings;
import app.instructor.InstructorResultCallback;

import app.guide.FunctionObserver;

import app.analytics.EventParamCollector;

import invite.verify.InviteClickListener;
import invite.verify.DefaultFactoryProvider;
import invite.verify.StoreProvider;
import android.view.WindowManager;
import android.graphics.Color;

public final class VerifyInvitationCodeActivity extends Hilt_VerifyInvitationCodeActivity {

    /**
     * ViewModelLazy arguments in order: the MyCodesViewModel class, StoreProvider 0 as the store
     * source, DefaultFactoryProvider as the factory source and StoreProvider 1 as the extras
     * source. The ViewModel is only created on the first getValue call.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Set in onCreate once all required views exist; every read throws
     * UninitializedPropertyAccessException while it is null.
     */
    public MainBinding binding;
    public static final int DEFAULT_INT = 0;

    public VerifyInvitationCodeActivity() {
        super();
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyCodesViewModel.class), new StoreProvider(this, 0), factoryProvider, new StoreProvider(this, 1));
    }

    /**
     * Enabled means non-empty text with no trimming: an empty field gives a disabled button at
     * alpha 0.5, while even a single space gives an enabled one at alpha 1.
     */
    public final void updateSubmitButton() {
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CharSequence text = ((EditText) binding.codeInput).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        boolean enabled;
        if (text.length() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        float alpha = enabled ? 1.0F : 0.5F;
        ((TextView) binding.submitButton).setAlpha(alpha);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) binding.submitButton).setEnabled(enabled);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Draw the system bar backgrounds with a transparent status bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A fully transparent status bar lets the layout show through behind it.
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Inflated with no parent; the root becomes the content view below.
        View view = LayoutInflater.from(this).inflate(2131492969, null, false);
        // missingId is updated before each lookup, so a null result drops out of the nested checks
        // to the exception at the end, which names that id's resource.
        int missingId = 2131296377;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296377);
        if (backButton != null) {
            missingId = 2131296672;
            // Some views are only required to exist and are not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, 2131296672) != null) {
                missingId = 2131296726;
                EditText codeInput = (EditText) ViewBindings.findChildViewById(view, 2131296726);
                if (codeInput != null) {
                    missingId = 2131297484;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131297484) != null && (TextView) ViewBindings.findChildViewById(view, 2131297484) != null) {
                        missingId = 2131297485;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131297485) != null) {
                            missingId = 2131297511;
                            TextView submitButton = (TextView) ViewBindings.findChildViewById(view, 2131297511);
                            if (submitButton != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                this.binding = new MainBinding(rootView, backButton, codeInput, submitButton, 13);
                                this.setContentView(rootView);
                                MainBinding binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                // Push the back button below the status bar
                                ViewGroup.LayoutParams layoutParams = ((AppCompatImageView) binding.backButton).getLayoutParams();
                                ConstraintLayout.LayoutParams params;
                                // Without ConstraintLayout params the margin step is skipped and
                                // the button keeps its layout position.
                                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                    params = (ConstraintLayout.LayoutParams) layoutParams;
                                } else {
                                    params = null;
                                }

                                if (params != null) {
                                    // The status bar height replaces the top margin rather than
                                    // adding to it.
                                    params.topMargin = AppConfig.getStatusBarHeight();
                                    binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    ((AppCompatImageView) binding.backButton).setLayoutParams(params);
                                }

                                binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                ((AppCompatImageView) binding.backButton).setOnClickListener(new InviteClickListener(this, 0));
                                // Reading the delegate here creates MyCodesViewModel on first use;
                                // the observer is tied to this activity's lifecycle.
                                LiveData myCodes = ((MyCodesViewModel) this.viewModel$delegate.getValue()).myCodes;
                                InstructorResultCallback resultCallback = new InstructorResultCallback(1, this);
                                myCodes.observe(this, new FunctionObserver(resultCallback, 6));
                                binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                ((TextView) binding.submitButton).setOnClickListener(new InviteClickListener(this, 1));
                                // Sets the button state once from the field's current text, before
                                // the text watcher is attached.
                                this.updateSubmitButton();
                                binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                TextWatcherAdapter textWatcher = new TextWatcherAdapter(14, this);
                                ((EditText) binding.codeInput).addTextChangedListener(textWatcher);
                                // Missing entrance_name or lesson_name extras are logged as empty
                                // strings rather than left out of the bundle.
                                Bundle eventParams = new Bundle();
                                String extra = this.getIntent().getStringExtra("entrance_name");
                                if (extra == null) {
                                    extra = "";
                                }

                                eventParams.putString("entrance_name", extra);
                                extra = this.getIntent().getStringExtra("lesson_name");
                                if (extra == null) {
                                    extra = "";
                                }

                                eventParams.putString("lesson_name", extra);
                                // Logged on every onCreate that gets this far, so a recreated
                                // activity logs the event again.
                                EventParamCollector.logEvent(eventParams, "Invitation_verify_show");
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view lookup returned null; the message carries the resource
        // name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
