/*
 * Builds the change-password screen by inflating a layout, checking that every required child view
 * exists, and storing the views in a VoteItemBinding holder before showing it. onCreate does all
 * the wiring in a fixed order: it sets the title, styles and hints on the three form items, then
 * adds text watchers and click listeners. It also registers an activity-result launcher and
 * observes the view model's passwordState and the "reset_password_succeed" event bus channel. If
 * any required view is missing, onCreate throws a NullPointerException naming the first missing
 * resource. Every later step reads the holder back through the binding field, so that field must
 * be set before any listener or observer is attached.
 */
package com.garlavio.user.pages;

import app.dispatch2.MultiBranchLambda;
import app.dispatch2.ReviewsObserverFactory;

import callbacks.ItemDecorationFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import app.binding.VoteItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ChangePasswordClickListener;
import app.user.ui.ChangePasswordFactoryLambda;
import app.user.ui.ChangePasswordStoreLambda;
import app.user.ui.ChangePasswordTextWatcher;

import app.clicks.SwitchClickListener;
import app.community.LiveDataObserver;

import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.Title;
import com.garlavio.user.viewmodels.ChangePasswordViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import app.forms.FormItemsBinding;

public final class ChangePasswordActivity extends Hilt_ChangePasswordActivity {

    public static final int INIT_MARKER = 0;
    public static final int $stable = 0;
    public static final int INITIAL_STATE = 0;

    /**
     * The view model is not built here; ViewModelLazy creates or fetches it on the first
     * getValue() call, which happens near the end of onCreate. ChangePasswordStoreLambda is passed
     * twice, with selectors 0 and 1, as the store producer and the extras producer, and
     * ChangePasswordFactoryLambda supplies the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), new ChangePasswordStoreLambda(this, 0), new ChangePasswordFactoryLambda(this), new ChangePasswordStoreLambda(this, 1));

    /**
     * Stays null until onCreate has found all required views, and is assigned once there. Each
     * read in onCreate checks it and throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" if it is null.
     */
    public VoteItemBinding binding;

    public boolean currentPasswordEntered;

    public boolean newPasswordEntered;

    public boolean confirmPasswordEntered;

    /**
     * The required views are found one by one through nested null checks, and missingId is set
     * before most lookups, so the exception at the end names the view that was not found. The
     * holder is then filled in and installed, and listeners and observers are attached in a single
     * pass that returns normally only when every step succeeds.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        // The layout is inflated with no parent and not attached, so it is standalone until
        // setContentView installs it below.
        View root = getLayoutInflater().inflate(2131492907, (ViewGroup) null, false);
        // missingId starts at the first looked-up ID and moves forward with each lookup, so when a
        // lookup returns null, the fall-through to the final throw reports that ID. For example,
        // if the view 2131296423 is missing, missingId already holds 2131296423 when control
        // reaches the throw.
        int missingId = 2131296384;
        // This Space is only checked for presence and is not kept in the holder.
        Space space = (Space) ViewBindings.findChildViewById(root, 2131296384);
        if (space != null) {
            missingId = 2131296423;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(root, 2131296423);
            if (firstTextView != null) {
                missingId = 2131296486;
                View firstItemView = ViewBindings.findChildViewById(root, 2131296486);
                if (firstItemView != null) {
                    // FormItemsBinding.bind wraps the found subtree, so the holder stores binding
                    // objects for the three form items rather than raw views.
                    FormItemsBinding firstItem = FormItemsBinding.bind(firstItemView);
                    // No missingId update precedes this lookup; instead the else branch below sets
                    // it to 2131296523 when the view is absent.
                    View secondItemView = ViewBindings.findChildViewById(root, 2131296523);
                    if (secondItemView != null) {
                        FormItemsBinding secondItem = FormItemsBinding.bind(secondItemView);
                        missingId = 2131296646;
                        TextView secondTextView = (TextView) ViewBindings.findChildViewById(root, 2131296646);
                        if (secondTextView != null) {
                            missingId = 2131296955;
                            View thirdItemView = ViewBindings.findChildViewById(root, 2131296955);
                            if (thirdItemView != null) {
                                FormItemsBinding thirdItem = FormItemsBinding.bind(thirdItemView);
                                missingId = 2131297384;
                                View titleBarView = ViewBindings.findChildViewById(root, 2131297384);
                                if (titleBarView != null) {
                                    AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
                                    missingId = 2131297463;
                                    TextView thirdTextView = (TextView) ViewBindings.findChildViewById(root, 2131297463);
                                    if (thirdTextView != null) {
                                        // The inflated root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException before anything is
                                        // shown.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                        // The holder gets the first text view in a, the three form
                                        // bindings in b, c and e, the second text view in d, the
                                        // title bar binding in f and the third text view in g. All
                                        // later steps reach the views only through these fields.
                                        VoteItemBinding holder = new VoteItemBinding();
                                        holder.a = firstTextView;
                                        holder.b = firstItem;
                                        holder.c = secondItem;
                                        holder.d = secondTextView;
                                        holder.e = thirdItem;
                                        holder.f = titleBar;
                                        holder.g = thirdTextView;
                                        this.binding = holder;
                                        // The content view is set before any styling, hints or
                                        // listeners are applied, so those changes act on views
                                        // that are already attached.
                                        setContentView(constraintLayout);
                                        VoteItemBinding forTitle = this.binding;
                                        if (forTitle != null) {
                                            ((AlbumItemBinding) forTitle.f).root.setTitleText(2131886205);
                                            VoteItemBinding forStyleC = this.binding;
                                            if (forStyleC != null) {
                                                ((EditItem) ((FormItemsBinding) forStyleC.c).root).setExpandedStyle();
                                                VoteItemBinding forStyleE = this.binding;
                                                if (forStyleE != null) {
                                                    ((EditItem) ((FormItemsBinding) forStyleE.e).root).setExpandedStyle();
                                                    VoteItemBinding forStyleB = this.binding;
                                                    if (forStyleB != null) {
                                                        ((EditItem) ((FormItemsBinding) forStyleB.b).root).setExpandedStyle();
                                                        VoteItemBinding forHintC = this.binding;
                                                        if (forHintC != null) {
                                                            ((EditText) ((FormItemsBinding) forHintC.c).editText).setHint(2131886300);
                                                            VoteItemBinding forHintE = this.binding;
                                                            if (forHintE != null) {
                                                                ((EditText) ((FormItemsBinding) forHintE.e).editText).setHint(2131886699);
                                                                VoteItemBinding forHintB = this.binding;
                                                                if (forHintB != null) {
                                                                    ((EditText) ((FormItemsBinding) forHintB.b).editText).setHint(2131886876);
                                                                    VoteItemBinding forWatcherC = this.binding;
                                                                    if (forWatcherC != null) {
                                                                        ((EditText) ((FormItemsBinding) forWatcherC.c).editText).addTextChangedListener(new ChangePasswordTextWatcher(this, 0));
                                                                        VoteItemBinding forWatcherE = this.binding;
                                                                        if (forWatcherE != null) {
                                                                            ((EditText) ((FormItemsBinding) forWatcherE.e).editText).addTextChangedListener(new ChangePasswordTextWatcher(this, 1));
                                                                            VoteItemBinding forWatcherB = this.binding;
                                                                            if (forWatcherB != null) {
                                                                                ((EditText) ((FormItemsBinding) forWatcherB.b).editText).addTextChangedListener(new ChangePasswordTextWatcher(this, 2));
                                                                                VoteItemBinding forClickG = this.binding;
                                                                                if (forClickG != null) {
                                                                                    ((TextView) forClickG.g).setOnClickListener(new ChangePasswordClickListener(this, 0));
                                                                                    VoteItemBinding forClickA = this.binding;
                                                                                    if (forClickA != null) {
                                                                                        ((TextView) forClickA.a).setOnClickListener(new ChangePasswordClickListener(this, 1));
                                                                                        // registerForActivityResult has to run while the
                                                                                        // activity is being created, before it reaches
                                                                                        // STARTED, so the launcher is registered here rather
                                                                                        // than inside a click handler.
                                                                                        // ItemDecorationFactory(11, this) receives the
                                                                                        // result.
                                                                                        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(11, this));
                                                                                        VoteItemBinding forLauncher = this.binding;
                                                                                        if (forLauncher != null) {
                                                                                            ((TextView) forLauncher.d).setOnClickListener(new SwitchClickListener(launcher, 25, this));
                                                                                            ViewModelLazy viewModelLazy = this.viewModel;
                                                                                            ((ChangePasswordViewModel) viewModelLazy.getValue()).passwordState.observe(this, new ReviewsObserverFactory(new MultiBranchLambda(29, this), 13));
                                                                                            // The event-bus observer is also tied to this
                                                                                            // activity's lifecycle, so "reset_password_succeed"
                                                                                            // events are handled only while the screen is alive.
                                                                                            LiveEventBus.get("reset_password_succeed").observe(this, new LiveDataObserver(8, this));
                                                                                            return;
                                                                                        }
                                                                                        // Intrinsics.throwUninitializedPropertyAccessException
                                                                                        // always throws, so the following throw null is
                                                                                        // never reached at run time.
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    // This branch runs when the title bar view is absent and sets
                                    // missingId to the value it already holds, so the final
                                    // exception names the title bar resource.
                                    missingId = 2131297384;
                                }
                            }
                        }
                    } else {
                        missingId = 2131296523;
                    }
                }
            }
        }
        // The view ID is turned into its resource name for the exception message, so the error
        // names the missing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
