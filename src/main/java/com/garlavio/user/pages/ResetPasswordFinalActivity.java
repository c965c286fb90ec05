/*
 * Final step of a password reset. onCreate inflates the layout, requires six child views by id
 * (throwing with the name of the first one missing), and wraps them in a HeaderHolder stored in
 * binding. It then reads the email and verify_code extras from the launching intent and gives both
 * form rows the expanded style, a hint and a ResetPasswordTextWatcher. It also observes
 * resetResult on the lazily created ResetPasswordViewModel and attaches click listeners to two
 * text views. Every later use of binding checks it, so onCreate must have run first, and onDestroy
 * asks ToastUtils to cancel this activity's toasts.
 */
package com.garlavio.user.pages;

import app.clicks.FunctionObserverAdapter;

import app.binding.HeaderHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ActionHandler;
import app.user.ui.ResetPasswordClickListener;
import app.user.ui.ResetPasswordFinalFactoryProvider;
import app.user.ui.ResetPasswordStoreProvider;
import app.user.ui.ResetPasswordTextWatcher;

import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.Title;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;
import utils.ToastUtils;

import app.forms.FormItemsBinding;

public final class ResetPasswordFinalActivity extends Hilt_ResetPasswordFinalActivity {
    /**
     * Created on the first getValue() and cached afterwards. In the ViewModelLazy argument order,
     * ResetPasswordStoreProvider(this, 0) supplies the store and ResetPasswordStoreProvider(this,
     * 1) the creation extras.
     */
    public final ViewModelLazy viewModel;

    /**
     * This flag and confirmationEntered start false and are not assigned anywhere in this class.
     */
    public boolean passwordEntered;

    public boolean confirmationEntered;

    /**
     * Filled in onCreate from the intent's "email" extra; stays null when there is no intent or
     * the extra is absent.
     */
    public String email;

    /**
     * Assigned once in onCreate after every required child view is found; any read before that
     * ends in UninitializedPropertyAccessException through the checks below.
     */
    public HeaderHolder binding;

    /**
     * Filled in onCreate from the intent's "verify_code" extra, with the same null rule as email.
     */
    public String verifyCode;

    public ResetPasswordFinalActivity() {
        ResetPasswordFinalFactoryProvider resetPasswordFactoryProvider2 = new ResetPasswordFinalFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), new ResetPasswordStoreProvider(this, 0), resetPasswordFactoryProvider2, new ResetPasswordStoreProvider(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        // Inflated without a parent and not attached, so the root is handed to setContentView only
        // after all child lookups succeed.
        View view = getLayoutInflater().inflate(2131492944, null, false);
        // Look up each required child view; i holds the id reported if one is missing
        int i = 2131296384;
        // The Space must exist but is only checked, never stored in the binding.
        if (((Space) ViewBindings.findChildViewById(view, 2131296384)) != null) {
            i = 2131296423;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296423);
            if (textView != null) {
                i = 2131296486;
                View firstInputView = ViewBindings.findChildViewById(view, 2131296486);
                if (firstInputView != null) {
                    // Each included form row gets its own FormItemsBinding; the second row is
                    // bound the same way.
                    FormItemsBinding firstInput = FormItemsBinding.bind(firstInputView);
                    i = 2131296955;
                    View secondInputView = ViewBindings.findChildViewById(view, 2131296955);
                    if (secondInputView != null) {
                        FormItemsBinding secondInput = FormItemsBinding.bind(secondInputView);
                        i = 2131297384;
                        View titleBarView = ViewBindings.findChildViewById(view, 2131297384);
                        if (titleBarView != null) {
                            AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                            i = 2131297463;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297463);
                            if (textView2 != null) {
                                // The root is cast only after every lookup has passed; any null
                                // lookup falls through all the nested ifs to the throw at the end.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new HeaderHolder(constraintLayout, textView, firstInput, secondInput, titleBar, textView2);
                                setContentView(constraintLayout);
                                HeaderHolder headerHolder = this.binding;
                                // binding was just set to a non-null value, so this check and the
                                // same ones below cannot fire here;
                                // throwUninitializedPropertyAccessException always throws, so
                                // throw null is never reached.
                                if (headerHolder == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                headerHolder.dataSource.root.setTitleText(2131886872);
                                Intent intent = getIntent();
                                this.email = intent != null ? intent.getStringExtra("email") : null;
                                Intent intent2 = getIntent();
                                this.verifyCode = intent2 != null ? intent2.getStringExtra("verify_code") : null;
                                HeaderHolder headerHolder2 = this.binding;
                                if (headerHolder2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Each form row exposes its EditItem wrapper as first and its
                                // EditText as third; both rows get the expanded style before their
                                // hints are set.
                                EditItem editItem = (EditItem) headerHolder2.secondaryView.first;
                                editItem.setExpandedStyle();
                                HeaderHolder headerHolder3 = this.binding;
                                if (headerHolder3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                EditItem editItem2 = (EditItem) headerHolder3.primaryView.first;
                                editItem2.setExpandedStyle();
                                HeaderHolder headerHolder4 = this.binding;
                                if (headerHolder4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) headerHolder4.secondaryView.third).setHint(2131886699);
                                HeaderHolder headerHolder5 = this.binding;
                                if (headerHolder5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) headerHolder5.primaryView.third).setHint(2131886876);
                                HeaderHolder headerHolder6 = this.binding;
                                if (headerHolder6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) headerHolder6.secondaryView.third).addTextChangedListener(new ResetPasswordTextWatcher(this, 0));
                                HeaderHolder headerHolder7 = this.binding;
                                if (headerHolder7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((EditText) headerHolder7.primaryView.third).addTextChangedListener(new ResetPasswordTextWatcher(this, 1));
                                // With this activity as lifecycle owner, resetResult values reach
                                // the ActionHandler only while the activity is started, and the
                                // observer is removed when it is destroyed.
                                LiveData liveData = ((ResetPasswordViewModel) this.viewModel.getValue()).resetResult;
                                ActionHandler actionHandler = new ActionHandler(2, this);
                                liveData.observe(this, new FunctionObserverAdapter(16, actionHandler));
                                HeaderHolder headerHolder8 = this.binding;
                                if (headerHolder8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The two click listeners differ only by index: 0 for
                                // subtitleText, 1 for titleText.
                                headerHolder8.subtitleText.setOnClickListener(new ResetPasswordClickListener(this, 0));
                                HeaderHolder headerHolder9 = this.binding;
                                if (headerHolder9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                headerHolder9.titleText.setOnClickListener(new ResetPasswordClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. i was set just before that lookup, so if the
        // title bar is missing, the message names the title bar's id and not a later one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so toasts registered with ToastUtils for this activity are
        // cancelled as it goes away.
        ToastUtils.cancelForActivity(this);
    }
}
