/*
 * Shows a course history list. onCreate checks that the inflated layout has every required child
 * view, builds a FormItemsBinding, and sets up a vertical RecyclerView backed by a
 * MultiTypeAdapter. It also subscribes to the view model's historyResult and attaches a load-more
 * listener to the list. Loading itself starts in onResume with loadHistory(false), so a load is
 * requested each time the screen comes back to the foreground. Results come back through the
 * historyResult observer, which onCreate has always registered before the first onResume.
 */
package com.garlavio.study.pages;

import app.dispatch2.MultiBranchLambda;
import app.clicks.FunctionObserverAdapter;

import app.dispatch3.ImagePreviewBinding;

import app.course.ui.MultiTypeAdapter;

import app.click.ActivityFactorySource;
import app.click.CourseHistoryHandler;

import app.clicks.ClickDispatcher;

import app.decor.ListSpacingDecoration;

import utils.ToastUtils;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.garlavio.ui.views.YYButton;

import app.forms.FormItemsBinding;

import app.util.DensityUtils;

import extensions.RecyclerViewExtensions;

import app.widgets.AlbumItemBinding;

public final class CourseHistoryActivity extends Hilt_CourseHistoryActivity {
    /**
     * ViewModelLazy takes the view model class, then producers for its store, its factory and its
     * creation extras (handler selector 2, ActivityFactorySource, handler selector 3); nothing is
     * built until the first getValue, which here happens when onCreate reads historyResult.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CourseViewModel.class), new CourseHistoryHandler(this, 2), new ActivityFactorySource(this), new CourseHistoryHandler(this, 3));
    public MultiTypeAdapter adapter;
    public FormItemsBinding binding;

    public final CourseViewModel getViewModel() {
        return (CourseViewModel) this.viewModel$delegate.getValue();
    }

    public final FormItemsBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        // Each lookup below first stores its view id in id, so when a view is missing the nested
        // ifs fall through to the throw with id still naming the one that failed; a missing
        // RecyclerView, for example, leaves id at the value set just before that lookup.
        View view = getLayoutInflater().inflate(2131492912, null, false);
        int id = 2131296597;
        View previewView = ViewBindings.findChildViewById(view, 2131296597);
        if (previewView != null) {
            ImagePreviewBinding previewBinding = ImagePreviewBinding.bind(previewView);
            id = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
            if (recyclerView != null) {
                id = 2131296828;
                // The loading and network-error layouts are only checked for presence; they are
                // not kept in the binding.
                if ((LoadingLayout) ViewBindings.findChildViewById(view, 2131296828) != null) {
                    id = 2131296951;
                    if ((NetWorkErrorLayout) ViewBindings.findChildViewById(view, 2131296951) != null) {
                        id = 2131297388;
                        View titleView = ViewBindings.findChildViewById(view, 2131297388);
                        if (titleView != null) {
                            AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                            this.binding = new FormItemsBinding((ConstraintLayout) view, previewBinding, recyclerView, titleBinding);
                            setContentView((ConstraintLayout) getBinding().root);
                            // Uses the same loading-layout id whose presence was checked above.
                            ToastUtils.attachLoadingLayout(this, 2131296828);
                            ((TextView) ((ImagePreviewBinding) getBinding().emptyState).tvTips).setText(getString(2131886184));
                            this.adapter = new MultiTypeAdapter(this);
                            FormItemsBinding layoutBinding = getBinding();
                            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                            ((RecyclerView) layoutBinding.recyclerView).setLayoutManager(manager);
                            FormItemsBinding decorationBinding = getBinding();
                            ListSpacingDecoration decoration = new ListSpacingDecoration(0);
                            DensityUtils.dp(24);
                            ((RecyclerView) decorationBinding.recyclerView).addItemDecoration(decoration);
                            FormItemsBinding binding2 = getBinding();
                            MultiTypeAdapter historyAdapter = this.adapter;
                            ((RecyclerView) binding2.recyclerView).setAdapter(historyAdapter);
                            ((YYButton) ((ImagePreviewBinding) getBinding().imagePreview).button).setOnClickListener(new ClickDispatcher(2, this));
                            RecyclerViewExtensions.addLoadMoreListener((RecyclerView) getBinding().recyclerView, new CourseHistoryHandler(this, 0));
                            // Observing with this activity as lifecycle owner means updates are
                            // delivered only while it is at least started, and the observer is
                            // removed when it is destroyed.
                            LiveData historyData = getViewModel().historyResult;
                            MultiBranchLambda historyHandler = new MultiBranchLambda(3, this);
                            historyData.observe(this, new FunctionObserverAdapter(3, historyHandler));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the failing id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which always comes after onCreate has
        // registered the historyResult observer.
        getViewModel().loadHistory(false);
    }
}
