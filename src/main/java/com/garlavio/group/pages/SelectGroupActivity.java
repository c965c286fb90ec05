/*
 * Screen for choosing a group from a list. onCreate inflates the layout and checks the list view,
 * the title view and three children inside the title. It wraps the title and list into a binding,
 * styles the title bar and sets up a vertical RecyclerView with a MultiTypeAdapter that starts
 * empty. It then attaches a list helper action, observes the view model's groups and asks for the
 * first load. Group results go to SelectGroupResultHandler, which is handed this activity.
 */
package com.garlavio.group.pages;

import app.guide.FunctionObserver;

import app.binding.BannerItemBinding;

import app.course.ui.MultiTypeAdapter;

import adapters.ListAdapterHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.ui.ActionHandler;

import com.garlavio.base.view.Title;
import com.garlavio.group.viewmodels.GroupsViewModel;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

import app.group.SelectGroupAction;
import app.group.SelectGroupResultHandler;
import app.group.SelectGroupViewModelFactory;

import privacy.PrivacyPolicyData;

public final class SelectGroupActivity extends Hilt_SelectGroupActivity {
    public static final int DEFAULT_INDEX = 0;
    public MultiTypeAdapter adapter;
    /**
     * Null until onCreate assigns it; each read rechecks it and throws
     * UninitializedPropertyAccessException when it is unset.
     */
    public BannerItemBinding binding;
    public final ViewModelLazy viewModel;

    public SelectGroupActivity() {
        SelectGroupViewModelFactory factory = new SelectGroupViewModelFactory(this);
        // The view model is resolved lazily on first getValue, with SelectGroupAction lambdas 1
        // and 2 supplying the store and extras and the factory lambda the factory.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GroupsViewModel.class), new SelectGroupAction(this, 1), factory, new SelectGroupAction(this, 2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        View view = LayoutInflater.from(this).inflate(2131492952, null, false);
        // missingId names the top-level view being looked up, so the exception at the end points
        // at the first one absent from the layout.
        int missingId = 2131296817;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
        if (listView != null) {
            missingId = 2131297384;
            View titleView = ViewBindings.findChildViewById(view, 2131297384);
            if (titleView != null) {
                // Children of the title view get their own tracker, and a missing one is reported
                // through the title view's resources.
                int missingTitleId = 2131296377;
                // These three lookups only confirm that the views exist; the binding keeps the
                // Title view itself, not its children.
                if ((ImageView) ViewBindings.findChildViewById(titleView, 2131296377) != null) {
                    missingTitleId = 2131296877;
                    if ((TextView) ViewBindings.findChildViewById(titleView, 2131296877) != null) {
                        missingTitleId = 2131297397;
                        if ((TextView) ViewBindings.findChildViewById(titleView, 2131297397) != null) {
                            PrivacyPolicyData titleBinding = new PrivacyPolicyData(6, (Title) titleView);
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new BannerItemBinding(root, listView, titleBinding, 11);
                            // The binding is stored before setContentView, and every step below
                            // reads the views back through the field.
                            setContentView(root);
                            BannerItemBinding bannerItemBinding = this.binding;
                            if (bannerItemBinding != null) {
                                ((Title) ((PrivacyPolicyData) bannerItemBinding.titleBar).root).setTitleText(2131886916);
                                BannerItemBinding bannerItemBinding2 = this.binding;
                                // Within this check, removing the outline provider leaves the
                                // title with no outline, so elevation draws no shadow under it.
                                if (bannerItemBinding2 != null) {
                                    ((Title) ((PrivacyPolicyData) bannerItemBinding2.titleBar).root).setOutlineProvider(null);
                                    BannerItemBinding bannerItemBinding3 = this.binding;
                                    if (bannerItemBinding3 != null) {
                                        RecyclerView recyclerView = (RecyclerView) bannerItemBinding3.recyclerView;
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                        recyclerView.setLayoutManager(linearLayoutManager);
                                        // The adapter begins with an empty list, and its item
                                        // actions go to an ActionHandler built around this
                                        // activity.
                                        this.adapter = new MultiTypeAdapter(new ArrayList(), new ActionHandler(18, this), 11);
                                        BannerItemBinding bannerItemBinding4 = this.binding;
                                        if (bannerItemBinding4 != null) {
                                            RecyclerView recyclerView2 = (RecyclerView) bannerItemBinding4.recyclerView;
                                            recyclerView2.setAdapter(this.adapter);
                                            BannerItemBinding bannerItemBinding5 = this.binding;
                                            if (bannerItemBinding5 != null) {
                                                RecyclerView recyclerView3 = (RecyclerView) bannerItemBinding5.recyclerView;
                                                ListAdapterHelper.bindList(recyclerView3, new SelectGroupAction(this, 0));
                                                ((GroupsViewModel) this.viewModel.getValue()).groups.observe(this, new FunctionObserver(new SelectGroupResultHandler(this), 29));
                                                // Called after the groups observer is registered, so
                                                // the observer, active while this activity is
                                                // started, receives the latest value. Unlike the
                                                // groups list screen, no extra loading overlay is
                                                // shown, only the progress dialog from the start of
                                                // onCreate.
                                                GroupsViewModel.loadGroups((GroupsViewModel) this.viewModel.getValue(), false);
                                                return;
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
                    }
                }
                String titleResourceName = titleView.getResources().getResourceName(missingTitleId);
                // Reached when one of the title view's children is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(titleResourceName));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when the list view or the title view itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
