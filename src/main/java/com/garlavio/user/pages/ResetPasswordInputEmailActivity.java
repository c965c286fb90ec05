/*
 * First step of a password reset, with two flows chosen by UserSession.isLoggedIn(). onCreate
 * inflates the layout, requires six child views by id, and stores four of them with the root in a
 * FormItemsBinding. For a logged-in user it shows a RelativeLayout, observes sendCodeResult and at
 * once calls resetPassword with the session email, so nothing is typed. Otherwise it turns the
 * nested row into an email field with a hint, an email keyboard and a text watcher, observes
 * sendCodeResult with a different handler, and wires a click dispatcher. Both flows then subscribe
 * to the reset_password_succeed event.
 */
package com.garlavio.user.pages;

import app.community.LiveDataObserver;

import app.clicks.FunctionObserverAdapter;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ResetPasswordEmailHandler;
import app.user.ui.ResetPasswordInputEmailFactoryProvider;
import app.user.ui.ResetPasswordInputEmailStoreProvider;
import app.user.ui.ClickDispatcher;

import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.Title;
import com.garlavio.user.viewmodels.ResetPasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

import app.common2.UserSession;

import watchers.TextWatcherAdapter;

public final class ResetPasswordInputEmailActivity extends Hilt_ResetPasswordInputEmailActivity {
    /**
     * Created on the first getValue() and cached; store, factory and extras producers all receive
     * this activity, with the two store providers told apart by 0 and 1.
     */
    public final ViewModelLazy viewModel;

    /**
     * Starts false and is not assigned anywhere in this class.
     */
    public boolean emailEntered;

    public static final int STATE_IDLE = 0;

    /**
     * The same FormItemsBinding type serves as the page binding and, through its second field, as
     * the nested email row binding.
     */
    public FormItemsBinding binding;

    public ResetPasswordInputEmailActivity() {
        ResetPasswordInputEmailFactoryProvider resetPasswordInputEmailFactoryProvider = new ResetPasswordInputEmailFactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), new ResetPasswordInputEmailStoreProvider(this, 0), resetPasswordInputEmailFactoryProvider, new ResetPasswordInputEmailStoreProvider(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        // Inflated without a parent and not attached, so setContentView happens only after every
        // required child is found.
        View view = getLayoutInflater().inflate(2131492945, null, false);
        // Look up each required child view; i holds the id reported if one is missing
        int i = 2131296656;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296656);
        if (textView != null) {
            i = 2131296728;
            View emailInputView = ViewBindings.findChildViewById(view, 2131296728);
            if (emailInputView != null) {
                FormItemsBinding emailInput = FormItemsBinding.bind(emailInputView);
                i = 2131296828;
                // Kept in the binding because the logged-in flow makes it visible.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296828);
                if (relativeLayout != null) {
                    i = 2131297384;
                    View titleBarView = ViewBindings.findChildViewById(view, 2131297384);
                    if (titleBarView != null) {
                        AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                        i = 2131297484;
                        // This TextView and the LinearLayout below must exist but are only
                        // checked, not stored.
                        if (((TextView) ViewBindings.findChildViewById(view, 2131297484)) != null) {
                            i = 2131297485;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131297485)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // Later casts match this argument order: first is the TextView,
                                // second the email row, third the RelativeLayout, fourth the title
                                // bar.
                                this.binding = new FormItemsBinding(constraintLayout, textView, emailInput, relativeLayout, titleBar);
                                setContentView(constraintLayout);
                                FormItemsBinding formItemsBinding = this.binding;
                                // binding was just assigned, so this check and the same ones below
                                // cannot fire in this path.
                                if (formItemsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((AlbumItemBinding) formItemsBinding.fourth).root.setTitleText(2131886872);
                                // Logged in means the session email is used directly; otherwise
                                // the user has to type an address.
                                boolean loggedIn = UserSession.isLoggedIn();
                                Lazy lazyOwner = this.viewModel;
                                if (loggedIn) {
                                    FormItemsBinding formItemsBinding2 = this.binding;
                                    if (formItemsBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RelativeLayout) formItemsBinding2.third).setVisibility(View.VISIBLE);
                                    LiveData liveData = ((ResetPasswordViewModel) lazyOwner.getValue()).sendCodeResult;
                                    ResetPasswordEmailHandler resetPasswordEmailHandler = new ResetPasswordEmailHandler(this, 0);
                                    // Handler index 0 serves the logged-in flow, and the reset
                                    // request for the session email is sent right after, without
                                    // waiting for input.
                                    liveData.observe(this, new FunctionObserverAdapter(10, resetPasswordEmailHandler));
                                    ((ResetPasswordViewModel) lazyOwner.getValue()).resetPassword(UserSession.getEmail());
                                } else {
                                    FormItemsBinding formItemsBinding3 = this.binding;
                                    if (formItemsBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    EditItem editItem = (EditItem) ((FormItemsBinding) formItemsBinding3.second).first;
                                    // Normal style here, unlike the expanded style used in the
                                    // final step. The background is applied only when the EditItem
                                    // actually has an editText.
                                    editItem.setNormalStyle();
                                    View editText = editItem.editText;
                                    if (editText != null) {
                                        editText.setBackgroundResource(2131230877);
                                    }
                                    FormItemsBinding formItemsBinding4 = this.binding;
                                    if (formItemsBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((EditText) ((FormItemsBinding) formItemsBinding4.second).third).setHint(2131886360);
                                    FormItemsBinding formItemsBinding5 = this.binding;
                                    if (formItemsBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((EditText) ((FormItemsBinding) formItemsBinding5.second).third).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                                    FormItemsBinding formItemsBinding6 = this.binding;
                                    if (formItemsBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((EditText) ((FormItemsBinding) formItemsBinding6.second).third).addTextChangedListener(new TextWatcherAdapter(5, this));
                                    LiveData liveData2 = ((ResetPasswordViewModel) lazyOwner.getValue()).sendCodeResult;
                                    // Handler index 1 here versus 0 in the logged-in flow, so the
                                    // same sendCodeResult stream is handled differently in each
                                    // flow.
                                    ResetPasswordEmailHandler resetPasswordEmailHandler2 = new ResetPasswordEmailHandler(this, 1);
                                    liveData2.observe(this, new FunctionObserverAdapter(10, resetPasswordEmailHandler2));
                                    FormItemsBinding formItemsBinding7 = this.binding;
                                    if (formItemsBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) formItemsBinding7.first).setOnClickListener(new ClickDispatcher(5, this));
                                }
                                // Registered in both flows after their setup and tied to this
                                // activity's lifecycle, so the observer goes away with the
                                // activity.
                                LiveEventBus.get("reset_password_succeed").observe(this, new LiveDataObserver(10, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; i holds the id of the lookup that failed, e.g. a
        // missing email row reports its own id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
