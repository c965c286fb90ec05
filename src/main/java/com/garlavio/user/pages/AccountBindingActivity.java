/*
 * Builds a screen that shows the user's linked sign-in accounts and starts new linking flows.
 * onCreate inflates the layout, checks that every required child view exists, and stores them in a
 * FragmentBinding; every other instance method and static helper reads that binding and throws if
 * it is still null. onCreate then sets which groups and rows are visible from MenuItems.region and
 * subscribes to two event-bus topics and to five LiveData fields of the AccountBindingViewModel.
 * It also starts the bound-account load in the view model's scope and registers three
 * activity-result launchers. The row, status-text and analytics helpers are not called inside this
 * class; they receive the activity or a bind type as arguments and change the views or log events
 * directly.
 */
package com.garlavio.user.pages;

import app.clicks.FunctionObserverAdapter;

import app.analytics.EventParamCollector;

import app.binding.HeaderBinding;
import app.binding.FragmentBinding;

import items.InstructorItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.WechatBindResultLambda;
import app.user.ui.GoogleBindCallback;
import app.user.ui.TwitterBindCallback;
import app.user.ui.AccountBindingFactoryProvider;
import app.user.ui.AccountBindingStoreProvider;
import app.user.ui.RedditBindCallback;
import app.user.ui.BindingResultObserver;
import app.user.ui.AccountBindingClickListener;
import app.user.ui.VisibilityToggleClickListener;
import app.user.ui.AccountBindingResultCallback;
import app.user.ui.BoundAccountsUiLambda;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.user.viewmodels.AccountBindingViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;

import utils.ToastUtils;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;


import app.widgets.AlbumItemBinding;

import app.profile.LoadBoundAccounts;

import app.profile.menu.MenuItems;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountBindingActivity extends Hilt_AccountBindingActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int stable = 0;
    /**
     * Null until onCreate has found every required view. Each reader checks it and throws
     * UninitializedPropertyAccessException naming "binding", so calling a helper before onCreate
     * finishes, or after the view lookup failed, ends in that exception rather than in a plain
     * NullPointerException somewhere deeper.
     */
    public FragmentBinding binding;
    /**
     * ViewModelLazy creates or fetches the AccountBindingViewModel only on the first getValue,
     * then keeps returning that same instance. The two AccountBindingStoreProvider objects differ
     * only in their int argument, and AccountBindingFactoryProvider supplies how the model is
     * built.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AccountBindingViewModel.class), new AccountBindingStoreProvider(this, 0), new AccountBindingFactoryProvider(this), new AccountBindingStoreProvider(this, 1));
    /**
     * Only read in onActivityResult. While it is null, activity results go only to the superclass.
     */
    public TwitterAuthClient activityResultHandler;
    /**
     * This launcher and the two below it are null until onCreate assigns them with
     * registerForActivityResult. Each is paired with an AccountBindingResultCallback carrying its
     * own int: third-party 0, WeChat 1, Apple 2.
     */
    public ActivityResultLauncher wechatLauncher;
    public ActivityResultLauncher appleLauncher;
    public ActivityResultLauncher thirdPartyLauncher;

    /**
     * Builds a bundle with the single key bind_type and logs it under the success event name.
     * bindType is stored as given, so a null bindType is stored as a null string value, unlike the
     * reason in trackThirdPartyFail.
     */
    public static final void trackThirdPartySuccess(AccountBindingActivity accountBindingActivity, String bindType) {
        Bundle bundle = new Bundle();
        bundle.putString("bind_type", bindType);
        EventParamCollector.logEvent(bundle, "Account_thirdparty_success");
    }

    /**
     * Uses the same bundle shape as trackThirdPartySuccess and trackThirdPartyFail. All three use
     * the same bind_type key and differ in the event name and, for failures, in the extra reason
     * key.
     */
    public static final void trackThirdPartyClick(AccountBindingActivity accountBindingActivity, String bindType) {
        Bundle bundle = new Bundle();
        bundle.putString("bind_type", bindType);
        EventParamCollector.logEvent(bundle, "Account_thirdparty_click");
    }

    public static void trackThirdPartyFail(String bindType, String failReason) {
        Bundle bundle = new Bundle();
        bundle.putString("bind_type", bindType);
        // A null reason is replaced by "", so every failure event carries a fail_reason key. For
        // example, trackThirdPartyFail(type, null) logs bind_type=type and fail_reason="".
        bundle.putString("fail_reason", failReason == null ? "" : failReason);
        EventParamCollector.logEvent(bundle, "Account_thirdparty_fail");
    }

    /**
     * z picks one of two string resources for the second header's subtitle: true picks the first
     * id, false the second. The view keeps that text until the next call, and calling this before
     * onCreate has built the binding throws.
     */
    public final void setBindStatusText(boolean z) {
        FragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((HeaderBinding) fragmentBinding.secondHeader).subtitleView.setText(getString(z ? 2131886205 : 2131886121));
    }

    /**
     * Every call goes through viewModelDelegate, so repeated calls in onCreate return one shared
     * AccountBindingViewModel. Nothing needs to cache it in a field.
     */
    public final AccountBindingViewModel getViewModel() {
        return (AccountBindingViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Fills the first account row: sets the title (null shown as empty), makes the icon visible,
     * recolors the status text and sets a click handler on the clickable view. Unlike rows two to
     * four, whose handlers are VisibilityToggleClickListener instances built from the row binding,
     * this row's AccountBindingClickListener gets the activity itself, with int 0.
     */
    public static final void bindFirstAccountRow(AccountBindingActivity accountBindingActivity, String str) {
        FragmentBinding fragmentBinding = accountBindingActivity.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InstructorItemBinding instructorItemBinding = (InstructorItemBinding) fragmentBinding.firstAccountRow;
        TextView textView = (TextView) instructorItemBinding.titleView;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        ImageView imageView = (ImageView) instructorItemBinding.iconView;
        // The icon is made visible and the status color is set on every call, whatever the
        // layout's starting state. A row stays in this state for as long as the activity lives.
        imageView.setVisibility(View.VISIBLE);
        ((TextView) instructorItemBinding.statusView).setTextColor(accountBindingActivity.getColor(2131100486));
        View view = (View) instructorItemBinding.clickable;
        // Setting a listener replaces any earlier one on the same view, so calling this helper
        // twice leaves exactly one handler.
        view.setOnClickListener(new AccountBindingClickListener(accountBindingActivity, 0));
    }

    /**
     * Runs the same steps as bindFirstAccountRow on the second row. Its handler is a
     * VisibilityToggleClickListener over this row's own binding with int 0, attached to the
     * clickable view.
     */
    public static final void bindSecondAccountRow(AccountBindingActivity accountBindingActivity, String str) {
        FragmentBinding fragmentBinding = accountBindingActivity.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InstructorItemBinding instructorItemBinding = (InstructorItemBinding) fragmentBinding.secondAccountRow;
        TextView textView = (TextView) instructorItemBinding.titleView;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        ImageView imageView = (ImageView) instructorItemBinding.iconView;
        imageView.setVisibility(View.VISIBLE);
        ((TextView) instructorItemBinding.statusView).setTextColor(accountBindingActivity.getColor(2131100486));
        VisibilityToggleClickListener clickListener = new VisibilityToggleClickListener(instructorItemBinding, 0);
        View view = (View) instructorItemBinding.clickable;
        view.setOnClickListener(clickListener);
    }

    /**
     * Runs the same steps on the third row. Here the toggle listener gets int 2 and is attached to
     * the row's container ConstraintLayout rather than to the clickable view, so taps on the
     * container reach it.
     */
    public static final void bindThirdAccountRow(AccountBindingActivity accountBindingActivity, String str) {
        FragmentBinding fragmentBinding = accountBindingActivity.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InstructorItemBinding instructorItemBinding = (InstructorItemBinding) fragmentBinding.thirdAccountRow;
        TextView textView = (TextView) instructorItemBinding.titleView;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        ImageView imageView = (ImageView) instructorItemBinding.iconView;
        imageView.setVisibility(View.VISIBLE);
        ((TextView) instructorItemBinding.statusView).setTextColor(accountBindingActivity.getColor(2131100486));
        VisibilityToggleClickListener clickListener = new VisibilityToggleClickListener(instructorItemBinding, 2);
        ConstraintLayout constraintLayout = (ConstraintLayout) instructorItemBinding.container;
        // The clickable view of this row gets no listener from this helper; only the container
        // does.
        constraintLayout.setOnClickListener(clickListener);
    }

    /**
     * Runs the same steps on the fourth row, with a toggle listener given int 1 and attached to
     * the clickable view. onCreate shows this row only in the CN region.
     */
    public static final void bindFourthAccountRow(AccountBindingActivity accountBindingActivity, String str) {
        FragmentBinding fragmentBinding = accountBindingActivity.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InstructorItemBinding instructorItemBinding = (InstructorItemBinding) fragmentBinding.fourthAccountRow;
        TextView textView = (TextView) instructorItemBinding.titleView;
        if (str == null) {
            str = "";
        }
        textView.setText(str);
        ImageView imageView = (ImageView) instructorItemBinding.iconView;
        imageView.setVisibility(View.VISIBLE);
        ((TextView) instructorItemBinding.statusView).setTextColor(accountBindingActivity.getColor(2131100486));
        VisibilityToggleClickListener clickListener = new VisibilityToggleClickListener(instructorItemBinding, 1);
        View view = (View) instructorItemBinding.clickable;
        view.setOnClickListener(clickListener);
    }

    /**
     * headerLocked is true only when z is true and z2 is false. For example, (true, false) makes
     * the first header unclickable and its image INVISIBLE, while (true, true), (false, true) and
     * (false, false) leave the header clickable and its image VISIBLE.
     */
    public final void setLoadingState(boolean z, boolean z2) {
        boolean headerLocked = true;
        if (!z || z2) {
            headerLocked = false;
        }
        FragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((HeaderBinding) fragmentBinding.firstHeader).rootLayout.setClickable(!headerLocked);
        FragmentBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((HeaderBinding) fragmentBinding2.firstHeader).imageView.setVisibility(headerLocked ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarding happens only when a handler is present and the request code matches. Any
        // other combination skips it.
        TwitterAuthClient handler = this.activityResultHandler;
        // 140 is the request code handled by the result handler
        if (handler != null && requestCode == 140) {
            handler.onActivityResult(requestCode, resultCode, intent);
        }
        // The superclass call runs for every request code, including 140. So after the handler has
        // seen a result, the superclass still sees it too.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass onCreate runs before any work here, so its setup is in place before the
        // progress dialog, the inflation and the view-model access below.
        super.onCreate(bundle);
        showProgressDialog();
        // Inflated with no parent and attachToRoot false. The returned root is passed to
        // setContentView once all lookups have succeeded.
        View inflate = getLayoutInflater().inflate(2131492892, null, false);
        // i is set to each id just before that id is looked up. When any lookup returns null,
        // control falls out of the nested ifs with i still holding the first missing id, and the
        // code after the nest throws naming that resource.
        int i = 2131296373;
        // The barrier, the LoadingLayout, the two Space views and one TextView are only checked
        // for presence. They are not passed to the binding, but their absence still aborts
        // onCreate.
        if ((Barrier) ViewBindings.findChildViewById(inflate, 2131296373) != null) {
            i = 2131296591;
            View find = ViewBindings.findChildViewById(inflate, 2131296591);
            if (find != null) {
                // Header views, row views and the title bar are wrapped by their own binding
                // classes as soon as they are found. Later code reaches their children through
                // those wrappers.
                HeaderBinding bind2 = HeaderBinding.bind(find);
                i = 2131296592;
                Group group = (Group) ViewBindings.findChildViewById(inflate, 2131296592);
                if (group != null) {
                    i = 2131296661;
                    View find2 = ViewBindings.findChildViewById(inflate, 2131296661);
                    if (find2 != null) {
                        InstructorItemBinding bind3 = InstructorItemBinding.bind(find2);
                        i = 2131296773;
                        View find3 = ViewBindings.findChildViewById(inflate, 2131296773);
                        if (find3 != null) {
                            i = 2131296823;
                            if ((LoadingLayout) ViewBindings.findChildViewById(inflate, 2131296823) != null) {
                                i = 2131296997;
                                View find4 = ViewBindings.findChildViewById(inflate, 2131296997);
                                if (find4 != null) {
                                    HeaderBinding bind4 = HeaderBinding.bind(find4);
                                    i = 2131296998;
                                    Group group2 = (Group) ViewBindings.findChildViewById(inflate, 2131296998);
                                    if (group2 != null) {
                                        i = 2131297005;
                                        View find5 = ViewBindings.findChildViewById(inflate, 2131297005);
                                        if (find5 != null) {
                                            HeaderBinding bind5 = HeaderBinding.bind(find5);
                                            i = 2131297006;
                                            Group group3 = (Group) ViewBindings.findChildViewById(inflate, 2131297006);
                                            if (group3 != null) {
                                                i = 2131297090;
                                                View find6 = ViewBindings.findChildViewById(inflate, 2131297090);
                                                if (find6 != null) {
                                                    InstructorItemBinding bind6 = InstructorItemBinding.bind(find6);
                                                    i = 2131297384;
                                                    View find7 = ViewBindings.findChildViewById(inflate, 2131297384);
                                                    if (find7 != null) {
                                                        AlbumItemBinding titleBar = AlbumItemBinding.bind(find7);
                                                        i = 2131297452;
                                                        View find8 = ViewBindings.findChildViewById(inflate, 2131297452);
                                                        if (find8 != null) {
                                                            InstructorItemBinding bind7 = InstructorItemBinding.bind(find8);
                                                            i = 2131297481;
                                                            if ((Space) ViewBindings.findChildViewById(inflate, 2131297481) != null) {
                                                                i = 2131297484;
                                                                if ((Space) ViewBindings.findChildViewById(inflate, 2131297484) != null) {
                                                                    i = 2131297486;
                                                                    View find9 = ViewBindings.findChildViewById(inflate, 2131297486);
                                                                    if (find9 != null) {
                                                                        i = 2131297487;
                                                                        View find10 = ViewBindings.findChildViewById(inflate, 2131297487);
                                                                        if (find10 != null) {
                                                                            i = 2131297488;
                                                                            View find11 = ViewBindings.findChildViewById(inflate, 2131297488);
                                                                            if (find11 != null) {
                                                                                i = 2131297489;
                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131297489) != null) {
                                                                                    i = 2131297560;
                                                                                    View find12 = ViewBindings.findChildViewById(inflate, 2131297560);
                                                                                    if (find12 != null) {
                                                                                        InstructorItemBinding bind8 = InstructorItemBinding.bind(find12);
                                                                                        // The layout root must be a ConstraintLayout. It is
                                                                                        // both stored in the binding and set as the content
                                                                                        // view, and the cast throws ClassCastException for
                                                                                        // any other type.
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                        // The constructor takes the views in lookup order.
                                                                                        // Arguments of the same type (four
                                                                                        // InstructorItemBinding, three HeaderBinding and
                                                                                        // three Group) are told apart only by their
                                                                                        // position, so reordering them would still compile
                                                                                        // but wire up the wrong views.
                                                                                        this.binding = new FragmentBinding(constraintLayout, bind2, group, bind3, find3, bind4,
                                                                                                group2, bind5, group3, bind6, titleBar, bind7,
                                                                                                find9, find10, find11, bind8);
                                                                                        // The content view is set only after every required
                                                                                        // view has been found, so a missing view throws
                                                                                        // before anything is shown.
                                                                                        setContentView(constraintLayout);
                                                                                        FragmentBinding fragmentBinding = this.binding;
                                                                                        if (fragmentBinding == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((TextView) fragmentBinding.titleBar.titleView).setText(getString(2131886109));
                                                                                        // the mainland China region shows a different set of binding options
                                                                                        if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                                                                                            // Both branches set the same seven views to opposite
                                                                                            // states. CN hides the first and second groups and
                                                                                            // the first, third and second rows, and shows the
                                                                                            // third group and the fourth row. Other regions do
                                                                                            // the reverse. Because every view is set in both
                                                                                            // branches, the result does not depend on the
                                                                                            // layout's defaults.
                                                                                            FragmentBinding fragmentBinding2 = this.binding;
                                                                                            if (fragmentBinding2 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding2.firstGroup).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding3 = this.binding;
                                                                                            if (fragmentBinding3 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding3.secondGroup).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding4 = this.binding;
                                                                                            if (fragmentBinding4 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding4.firstAccountRow).container).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding5 = this.binding;
                                                                                            if (fragmentBinding5 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding5.thirdAccountRow).container).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding6 = this.binding;
                                                                                            if (fragmentBinding6 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding6.secondAccountRow).container).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding7 = this.binding;
                                                                                            if (fragmentBinding7 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding7.thirdGroup).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding8 = this.binding;
                                                                                            if (fragmentBinding8 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding8.fourthAccountRow).container).setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            FragmentBinding fragmentBinding9 = this.binding;
                                                                                            if (fragmentBinding9 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding9.firstGroup).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding10 = this.binding;
                                                                                            if (fragmentBinding10 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding10.secondGroup).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding11 = this.binding;
                                                                                            if (fragmentBinding11 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding11.firstAccountRow).container).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding12 = this.binding;
                                                                                            if (fragmentBinding12 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding12.thirdAccountRow).container).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding13 = this.binding;
                                                                                            if (fragmentBinding13 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding13.secondAccountRow).container).setVisibility(View.VISIBLE);
                                                                                            FragmentBinding fragmentBinding14 = this.binding;
                                                                                            if (fragmentBinding14 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((Group) fragmentBinding14.thirdGroup).setVisibility(View.GONE);
                                                                                            FragmentBinding fragmentBinding15 = this.binding;
                                                                                            if (fragmentBinding15 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            ((ConstraintLayout) ((InstructorItemBinding) fragmentBinding15.fourthAccountRow).container).setVisibility(View.GONE);
                                                                                        }
                                                                                        // Both event-bus topics and all LiveData fields are
                                                                                        // observed with the activity as lifecycle owner, so
                                                                                        // delivery follows the activity's lifecycle and
                                                                                        // stops when it is destroyed. BindingResultObserver
                                                                                        // gets int 0 for this topic and int 1 for the
                                                                                        // wechat_login topic below.
                                                                                        LiveEventBus.get("account_binding_changed").observe(this, new BindingResultObserver(this, 0));
                                                                                        // Each view-model field gets its own callback,
                                                                                        // wrapped in a FunctionObserverAdapter with the same
                                                                                        // int 4. LiveData passes its latest value to an
                                                                                        // observer when it becomes active, so a value posted
                                                                                        // before the observer was added is still delivered.
                                                                                        LiveData boundAccounts = getViewModel().boundAccounts;
                                                                                        boundAccounts.observe(this, new FunctionObserverAdapter(4, new BoundAccountsUiLambda(this)));
                                                                                        LiveData wechatResult = getViewModel().wechatResult;
                                                                                        wechatResult.observe(this, new FunctionObserverAdapter(4, new WechatBindResultLambda(this)));
                                                                                        LiveData googleResult = getViewModel().googleResult;
                                                                                        googleResult.observe(this, new FunctionObserverAdapter(4, new GoogleBindCallback(this)));
                                                                                        LiveData twitterResult = getViewModel().twitterResult;
                                                                                        twitterResult.observe(this, new FunctionObserverAdapter(4, new TwitterBindCallback(this)));
                                                                                        LiveData redditResult = getViewModel().redditResult;
                                                                                        redditResult.observe(this, new FunctionObserverAdapter(4, new RedditBindCallback(this)));
                                                                                        FragmentBinding fragmentBinding16 = this.binding;
                                                                                        if (fragmentBinding16 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((HeaderBinding) fragmentBinding16.firstHeader).rootLayout.setOnClickListener(new AccountBindingClickListener(this, 1));
                                                                                        FragmentBinding fragmentBinding17 = this.binding;
                                                                                        if (fragmentBinding17 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((HeaderBinding) fragmentBinding17.secondHeader).rootLayout.setOnClickListener(new AccountBindingClickListener(this, 2));
                                                                                        FragmentBinding fragmentBinding18 = this.binding;
                                                                                        if (fragmentBinding18 == null) {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ((HeaderBinding) fragmentBinding18.thirdHeader).rootLayout.setOnClickListener(new AccountBindingClickListener(this, 3));
                                                                                        // Passes the id of the LoadingLayout whose presence
                                                                                        // the lookup nest has already checked.
                                                                                        ToastUtils.bindLoadingLayout(this, 2131296823);
                                                                                        AccountBindingViewModel model = getViewModel();
                                                                                        // The load is started only after the boundAccounts
                                                                                        // observer above is attached, so its result reaches
                                                                                        // BoundAccountsUiLambda. It runs in the view model's
                                                                                        // scope with default start, so it is cancelled when
                                                                                        // the view model is cleared, not when this activity
                                                                                        // is destroyed.
                                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBoundAccounts(model, null));
                                                                                        // registerForActivityResult has to be called before
                                                                                        // the activity reaches STARTED. That is why all
                                                                                        // three launchers are registered here in onCreate,
                                                                                        // and why none can be registered later from a click.
                                                                                        this.thirdPartyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AccountBindingResultCallback(this, 0));
                                                                                        this.wechatLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AccountBindingResultCallback(this, 1));
                                                                                        this.appleLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AccountBindingResultCallback(this, 2));
                                                                                        // The wechat_login topic is observed only in the CN
                                                                                        // region, the same region whose branch above shows
                                                                                        // the third group and the fourth row.
                                                                                        if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                                                                                            LiveEventBus.get("wechat_login").observe(this, new BindingResultObserver(this, 1));
                                                                                        }
                                                                                        // Returning here is the success path. Falling out of
                                                                                        // the nest means a required view was missing, and
                                                                                        // the code below turns that into an exception.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id held in i into its resource name for the message.
        // The thrown NullPointerException aborts onCreate with binding still null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
