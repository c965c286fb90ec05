/*
 * Builds the signed-out profile page from the same header binding as the signed-in page, but with
 * a ConstraintLayout root. onCreateView inflates the layout and stores the binding that
 * onViewCreated and addMenuItems read. onViewCreated shows the sign-in group, puts a fixed image
 * in the cover, builds the account and main menu rows and wires four click targets, and it
 * registers no data observers. Each onResume launches a job in the ProfileViewModel's scope that
 * loads the cache size.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.binding.BannerItemBinding;

import app.community.ComposeLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import scan.ScanHelper;

import app.profile.LoadCacheSizeJob;
import app.profile.menu.MenuItems;
import userui.ActionClickListener;
import app.user.ui.ProfileNotLoggedInHiltBase;
import app.user.ui.ProfileNotLoggedInClickListener;
import app.user.ui.ProfileResultCallback;
import app.user.ui.SwitchLambda;

import com.garlavio.R;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.viewmodels.ProfileViewModel;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ProfileNotLoggedInFragment extends ProfileNotLoggedInHiltBase {
    public final ViewModelLazy viewModel;
    public BannerItemBinding binding;
    public ScanHelper scanHelper;

    /**
     * ProfileViewModel is resolved lazily on first getValue, with both owner producers sharing one
     * Lazy so the owner lookup runs once.
     */
    public ProfileNotLoggedInFragment() {
        final ComposeLambda ownerProducer = new ComposeLambda(29, this);
        final Lazy lazy = LazyKt.lazy(new SwitchLambda(0, ownerProducer));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new OwnerStoreLambda(22, lazy), new OwnerStoreLambda(23, lazy), new ProviderFactoryLambda(this, 15, lazy));
    }
    /**
     * Same row rule as the signed-in page: weight 1 per item over a weight sum of 4, so two items
     * fill half the row. An empty list only sets the weight sum.
     */
    public final void addMenuItems(LinearLayout linearLayout, ArrayList arrayList) {
        // four equally weighted items per row
        linearLayout.setWeightSum(4.0f);
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            final MenuItem menuItem = (MenuItem) iterator.next();
            // The parent passed to inflate is the fragment's menuLayout cast to ConstraintLayout;
            // it supplies layout params only, since attach is false.
            final View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.item_menu, (ConstraintLayout) this.binding.menuLayout, false);
            ((TextView) inflate.findViewById(R.id.menuText)).setText(menuItem.title);
            ((ImageView) inflate.findViewById(R.id.menuIcon)).setImageResource(menuItem.iconRes);
            inflate.setOnClickListener(new ActionClickListener(menuItem, 1));
            inflate.setTag(menuItem.key);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            linearLayout.addView(inflate, params);
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home_not_logged_in, viewGroup, false);
        // The header view is required; without it, the resource name is resolved and a
        // NullPointerException naming it is thrown.
        View findOptionalViewById = ViewBindings.findChildViewById(inflate, 2131296721);
        if (findOptionalViewById != null) {
            DetailBinding detailBinding = DetailBinding.bind(findOptionalViewById);
            // The root must be a ConstraintLayout here, unlike the LinearLayout root of the
            // signed-in page.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new BannerItemBinding(constraintLayout, 23, detailBinding);
            return constraintLayout;
        }
        String resourceName = inflate.getResources().getResourceName(2131296721);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public void onResume() {
        super.onResume();
        ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel.getValue();
        // Launched on every resume, so the cache size is reloaded each time the page returns to
        // the foreground.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCacheSizeJob(profileViewModel, null));
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((Group) ((DetailBinding) this.binding.detail).layout2).setVisibility(View.VISIBLE);
        ((YYRoundedImageView) ((DetailBinding) this.binding.detail).coverImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((YYRoundedImageView) ((DetailBinding) this.binding.detail).coverImage).setImageResource(R.drawable.bg_bind_text);
        // The account and main menus go into the header's divider2 and divider3 rows, as on the
        // signed-in page.
        LinearLayout linearLayout = (LinearLayout) ((DetailBinding) this.binding.detail).divider2;
        FragmentActivity requireActivity = requireActivity();
        addMenuItems(linearLayout, MenuItems.buildAccountMenu(requireActivity));
        // Created before the main menu is built, whose ProfileResultCallback is bound to this
        // fragment.
        this.scanHelper = new ScanHelper(this);
        LinearLayout linearLayout2 = (LinearLayout) ((DetailBinding) this.binding.detail).divider3;
        FragmentActivity requireActivity2 = requireActivity();
        addMenuItems(linearLayout2, MenuItems.buildMainMenu(requireActivity2, new ProfileResultCallback(this, 2)));
        ((DetailBinding) this.binding.detail).actionButton.setOnClickListener(new ProfileNotLoggedInClickListener(this, 0));
        ((DetailBinding) this.binding.detail).label3.setOnClickListener(new ProfileNotLoggedInClickListener(this, 1));
        ((AppCompatImageView) ((DetailBinding) this.binding.detail).icon2).setOnClickListener(new ProfileNotLoggedInClickListener(this, 2));
        ((AppCompatImageView) ((DetailBinding) this.binding.detail).icon1).setOnClickListener(new ProfileNotLoggedInClickListener(this, 3));
    }
}
