/*
 * Lists tabs in a vertical RecyclerView with item spacing. onCreate checks that the list, loading
 * layout, network-error layout and title bar all exist, then binds them. It observes the view
 * model's liveData through TabsResultHandler and requests tabs with fetchTabs(false). It also
 * registers TabsAction to run when the list is scrolled to its end. The view model is created
 * lazily on its first use.
 */
package com.garlavio.tabs.pages;

import utils.ToastUtils;

import bindings.RecyclerPageBinding;

import tabadapter.TabsAdapter;

import app.tabs.pages.TabsAction;
import app.tabs.pages.TabsResultHandler;
import app.tabs.pages.TabsFactoryProvider;

import app.clicks.FunctionObserverAdapter;

import recycler.RecyclerViewExtensions;

import app.reaction.ItemSpacingDecoration;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.tabs.viewmodel.TabsViewModel;

import app.widgets.AlbumItemBinding;

public final class TabsActivity extends Hilt_TabsActivity {
    public RecyclerPageBinding binding;
    public TabsAdapter adapter;
    public final ViewModelLazy viewModel;

    public final RecyclerPageBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        View view = getLayoutInflater().inflate(2131492961, null, false);
        // missingId is moved forward before each lookup, so the exception names the first child
        // that was not found.
        int missingId = 2131296817;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
        if (recyclerView != null) {
            missingId = 2131296823;
            // The loading layout and the error layout are only checked for presence. The binding
            // does not keep them.
            if ((LoadingLayout) ViewBindings.findChildViewById(view, 2131296823) != null) {
                missingId = 2131296951;
                if ((NetWorkErrorLayout) ViewBindings.findChildViewById(view, 2131296951) != null) {
                    missingId = 2131297388;
                    View titleBar = ViewBindings.findChildViewById(view, 2131297388);
                    if (titleBar != null) {
                        this.binding = new RecyclerPageBinding((ConstraintLayout) view, recyclerView, AlbumItemBinding.bind(titleBar));
                        setContentView(getBinding().root);
                        // The loading indicator is shown before any data is requested.
                        ToastUtils.showLoading(this, 2131296823);
                        getBinding().titleBar.titleText.setText(getString(2131887100));
                        this.adapter = new TabsAdapter(this);
                        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        getBinding().recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
                        RecyclerView recyclerView2 = getBinding().recyclerView;
                        TabsAdapter tabsAdapter = this.adapter;
                        // The list is fully set up before the view model is observed and the first
                        // fetch is requested.
                        recyclerView2.setAdapter(tabsAdapter);
                        ((TabsViewModel) this.viewModel.getValue()).liveData.observe(this, new FunctionObserverAdapter(6, new TabsResultHandler(this)));
                        ((TabsViewModel) this.viewModel.getValue()).fetchTabs(false);
                        // Registered after the first fetch has been requested.
                        RecyclerViewExtensions.onScrollToEnd(getBinding().recyclerView, new TabsAction(this, 1));
                        return;
                    }
                }
            }
        }
        // Reached when any of the four required children is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TabsActivity() {
        // Only the lazy holder is built here. The view model itself is created on the first
        // getValue in onCreate.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TabsViewModel.class), new TabsAction(this, 2), new TabsFactoryProvider(this), new TabsAction(this, 3));
    }
}
