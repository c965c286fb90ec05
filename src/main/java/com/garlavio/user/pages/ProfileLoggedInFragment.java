/*
 * Builds the signed-in profile page. onCreateView inflates the layout and stores a binding that
 * every later step reads, so addMenuItems and bindUserInfo need it set first. onViewCreated pads
 * the header under the status bar and subscribes to profile-update events and to the view model's
 * user and sign-out data. It then fills the header from the cached session and builds the account
 * and main menu rows. Each onResume asks the view model to refresh and launches a user-info fetch
 * in the view model's scope, and the ProfileViewModel itself is resolved lazily on the first
 * getValue call.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.binding.BannerItemBinding;

import app.community.ComposeLambda;
import app.community.LiveDataObserver;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;


import app.click.ClickRouter;

import app.binding.DetailBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import menu.MenuItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import scan.ScanHelper;

import app.common2.UserSession;
import app.clicks.FunctionObserverAdapter;
import app.profile.FetchUserInfoContinuation;
import app.profile.menu.MenuItems;
import userui.ActionClickListener;
import app.user.ui.BaseHiltFragment;
import app.user.ui.NotifyDotCallback;
import app.user.ui.ProfileLoggedInClickListener;
import app.user.ui.ProfileScanCallbackLambda;
import app.user.ui.ProfileUserInfoLambda;
import app.user.ui.AgreementClickLambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.R;
import com.garlavio.data.User;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import config.AppConfig;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ProfileLoggedInFragment extends BaseHiltFragment {
    /**
     * Created on first getValue; its store and extras producers share one Lazy owner, so the owner
     * lookup runs once.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreateView, which assigns a new binding each time the view is inflated.
     */
    public BannerItemBinding binding;
    public ScanHelper scanHelper;

    public ProfileLoggedInFragment() {
        // Wrapping the owner producer in a Lazy below lets both OwnerStoreLambda producers reuse
        // the same resolved owner.
        final ComposeLambda ownerProducer = new ComposeLambda(27, this);
        final Lazy lazy = LazyKt.lazy(new ComposeLambda(28, ownerProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new OwnerStoreLambda(20, lazy), new OwnerStoreLambda(21, lazy), new ProviderFactoryLambda(this, 14, lazy));
    }
    /**
     * Each item gets width 0 and weight 1 against a weight sum of 4, so one item takes a quarter
     * of the row: three items fill three quarters and leave the last quarter empty. An empty list
     * adds nothing and only sets the weight sum.
     */
    public final void addMenuItems(LinearLayout linearLayout, ArrayList arrayList) {
        // four equally weighted items per row
        linearLayout.setWeightSum(4.0f);
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            final MenuItem menuItem = (MenuItem) iterator.next();
            // The item is inflated with the fragment's menuLayout as the parent for layout params
            // but is not attached; it is added to the given row below with fresh weighted params.
            final View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.item_menu, (LinearLayout) this.binding.menuLayout, false);
            ((TextView) inflate.findViewById(R.id.menuText)).setText(menuItem.title);
            ((ImageView) inflate.findViewById(R.id.menuIcon)).setImageResource(menuItem.iconRes);
            inflate.setOnClickListener(new ActionClickListener(menuItem, 0));
            inflate.setTag(menuItem.key);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            linearLayout.addView(inflate, params);
        }
    }
    /**
     * A null userInfo leaves the header untouched. The avatar loads with the default cover as
     * placeholder and a 200 ms crossfade. Counts show as plain integers, so 1200 followers reads
     * "1200": the following count goes in subtitleView, the follower count in titleView and total
     * likes in label1.
     */
    public final void bindUserInfo(User.UserInfo userInfo) {
        if (userInfo != null) {
            ((DetailBinding) this.binding.detail).label2.setText(userInfo.getNickName());
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this).load(userInfo.getAvatarUrl()).placeholder(R.drawable.default_user_cover);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade(200)).into((YYRoundedImageView) ((DetailBinding) this.binding.detail).coverImage);
            ((DetailBinding) this.binding.detail).subtitleView.setText(String.valueOf(userInfo.getFollowingNum()));
            ((DetailBinding) this.binding.detail).titleView.setText(String.valueOf(userInfo.getFollowerNum()));
            ((DetailBinding) this.binding.detail).label1.setText(String.valueOf(userInfo.getTotalLikeNum()));
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home_logged_in, viewGroup, false);
        // The header view is required; if it is absent, the resource name is looked up and a
        // NullPointerException naming it is thrown instead of returning a view.
        View findOptionalViewById = ViewBindings.findChildViewById(inflate, R.id.topHeaderLayout);
        if (findOptionalViewById != null) {
            DetailBinding detailBinding = DetailBinding.bind(findOptionalViewById);
            LinearLayout linearLayout = (LinearLayout) inflate;
            // The root must be a LinearLayout, and the binding keeps both the root and the
            // header's DetailBinding.
            this.binding = new BannerItemBinding(linearLayout, 22, detailBinding);
            return linearLayout;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.topHeaderLayout);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onResume() {
        super.onResume();
        ((ProfileViewModel) this.viewModel.getValue()).refreshProfile(false);
        ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel.getValue();
        NotifyDotCallback notifyDotCallback = new NotifyDotCallback(this);
        // The fetch runs in the view model's scope, so its lifetime follows the view model rather
        // than this fragment's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchUserInfoContinuation(notifyDotCallback, profileViewModel, null));
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View child = ((DetailBinding) this.binding.detail).root;
        // Padding grows only while the current top padding is below the bar height. With a 24 px
        // bar, 0 becomes 24 and 10 becomes 34, while 30 is left as is, so a header that is already
        // padded enough is not padded again.
        int statusBarHeight = AppConfig.getStatusBarHeight();
        // keep the header below the status bar
        if (child.getPaddingTop() < statusBarHeight) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop() + statusBarHeight, child.getPaddingRight(), child.getPaddingBottom());
        }
        // Observed with the view's lifecycle, so this subscription ends when the view is
        // destroyed and is added again for a recreated view.
        LiveEventBus.get("user_info_update").observe(getViewLifecycleOwner(), new LiveDataObserver(9, this));
        // User data updates the header through ProfileUserInfoLambda bound to this fragment; the
        // sign-out observer uses a shared static lambda that does not capture the fragment.
        ViewModelLazy viewModelLazy = this.viewModel;
        ((ProfileViewModel) viewModelLazy.getValue()).userLiveData.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(9, new ProfileUserInfoLambda(this)));
        ((ProfileViewModel) viewModelLazy.getValue()).signedOut.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(9, AgreementClickLambda.GOODS_ASSETS_IGNORED));
        ((Group) ((DetailBinding) this.binding.detail).layout2).setVisibility(View.GONE);
        // Fills the header from the session's cached user info before the view model emits. The
        // next line then sets the nickname from the session, so a name appears even when the
        // cached info is null and bindUserInfo skipped everything.
        bindUserInfo(UserSession.getUserInfo());
        ((DetailBinding) this.binding.detail).label2.setText(UserSession.getNickName());
        LinearLayout linearLayout = (LinearLayout) ((DetailBinding) this.binding.detail).divider2;
        FragmentActivity requireActivity = requireActivity();
        addMenuItems(linearLayout, MenuItems.buildAccountMenu(requireActivity));
        // Built before the main menu, whose callback is bound to this fragment.
        this.scanHelper = new ScanHelper(this);
        LinearLayout linearLayout2 = (LinearLayout) ((DetailBinding) this.binding.detail).divider3;
        FragmentActivity requireActivity2 = requireActivity();
        // The main menu takes a ProfileScanCallbackLambda bound to this fragment, while the
        // account menu needs only the activity.
        addMenuItems(linearLayout2, MenuItems.buildMainMenu(requireActivity2, new ProfileScanCallbackLambda(this, 2)));
        ((DetailBinding) this.binding.detail).actionButton.setOnClickListener(new ProfileLoggedInClickListener(this, 0));
        ((AppCompatImageView) ((DetailBinding) this.binding.detail).icon2).setOnClickListener(new ProfileLoggedInClickListener(this, 1));
        ((AppCompatImageView) ((DetailBinding) this.binding.detail).icon1).setOnClickListener(new ProfileLoggedInClickListener(this, 2));
        ((DetailBinding) this.binding.detail).layout3.setOnClickListener(new ProfileLoggedInClickListener(this, 3));
        ((DetailBinding) this.binding.detail).layout1.setOnClickListener(new ProfileLoggedInClickListener(this, 4));
        ((LinearLayout) ((DetailBinding) this.binding.detail).divider1).setOnClickListener(new ClickRouter(10));
    }
}
