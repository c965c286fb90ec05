/*
 * Shows one tab's detail as a title bar above a vertical list of the tab's images. onCreate reads
 * a Tab parcel and a tab id from the intent. It then binds the layout and fills in whatever the
 * parcel already holds. When an id is present, it launches LoadTabDetail in the view model's
 * scope. Results then arrive through the view model's liveData, which is observed through
 * MultiBranchLambda.
 */
package com.garlavio.tabs.pages;

import app.dispatch2.MultiBranchLambda;
import app.clicks.FunctionObserverAdapter;

import app.course.ui.MultiTypeAdapter;

import utils.ToastUtils;

import bindings.RecyclerPageBinding;

import app.tabs.pages.TabDetailAction;
import app.tabs.pages.TabDetailFactoryProvider;

import tabload.LoadTabDetail;


import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlavio.data.Tab;
import com.garlavio.tabs.viewmodel.TabDetailViewModel;


import app.widgets.AlbumItemBinding;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class TabDetailActivity extends Hilt_TabDetailActivity {
    public static final int STABLE = 0;
    public static final int flags = 0;
    public RecyclerPageBinding binding;
    public Tab currentTab;
    public String tabId;
    /**
     * The view model is resolved on the first getValue and reused after that. The TabDetailAction
     * objects and TabDetailFactoryProvider supply the store, the factory and the creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TabDetailViewModel.class), new TabDetailAction(this, 1), new TabDetailFactoryProvider(this), new TabDetailAction(this, 2));

    /**
     * A null list leaves the RecyclerView without an adapter. Otherwise the URLs are copied into a
     * new ArrayList for MultiTypeAdapter.
     */
    public final void setupImageList(List<String> imageUrls) {
        if (imageUrls != null) {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            RecyclerView recyclerView = getBinding().recyclerView;
            recyclerView.setAdapter(new MultiTypeAdapter(this, CollectionsKt.arrayListOf(imageUrls.toArray(new String[0])), 10));
        }
    }

    public final RecyclerPageBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getParcelableExtra returns null when the extra is absent, just as getStringExtra does
        // for the id.
        this.currentTab = (Tab) getIntent().getParcelableExtra("tab");
        this.tabId = getIntent().getStringExtra("tab_id");
        // At least one of the parcel or the id is required. With neither there is nothing to show,
        // so the activity closes before inflating anything.
        if (this.currentTab == null && TextUtils.isEmpty(this.tabId)) {
            finish();
            return;
        }
        showProgressDialog();
        View view = LayoutInflater.from(this).inflate(2131492959, null, false);
        // missingId always holds the view about to be looked up, so the exception below names the
        // child that was absent.
        int missingId = 2131296817;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
        if (recyclerView != null) {
            missingId = 2131297384;
            View titleBar = ViewBindings.findChildViewById(view, 2131297384);
            if (titleBar != null) {
                this.binding = new RecyclerPageBinding((ConstraintLayout) view, recyclerView, AlbumItemBinding.bind(titleBar));
                setContentView(getBinding().root);
                TextView textView = getBinding().titleBar.titleText;
                Tab tab = this.currentTab;
                // When only an id was passed, the title is set to null here, which shows as empty
                // text.
                textView.setText(tab != null ? tab.getTabsName() : null);
                Tab tab2 = this.currentTab;
                if (tab2 != null) {
                    setupImageList(tab2.getTabsImageUrlList());
                }
                // The id path shows a loading indicator over the content and requests the tab. A
                // parcel alone needs no request.
                if (!TextUtils.isEmpty(this.tabId)) {
                    ToastUtils.showLoading(this, android.R.id.content);
                    TabDetailViewModel tabDetailViewModel = (TabDetailViewModel) this.viewModel.getValue();
                    String id = this.tabId;
                    if (!TextUtils.isEmpty(id)) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(tabDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTabDetail(tabDetailViewModel, id, null));
                    }
                }
                ((TabDetailViewModel) this.viewModel.getValue()).liveData.observe(this, new FunctionObserverAdapter(5, new MultiBranchLambda(7, this)));
                return;
            }
        }
        // Reached only when the list or the title bar is missing from the inflated layout. The
        // page cannot be built without them.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
