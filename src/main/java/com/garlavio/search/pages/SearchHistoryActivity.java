/*
 * Shows the saved search keywords as a vertical list under a bold title bar. onCreate checks that
 * the list view and the navigator exist, builds the binding, wires the right and back icons, and
 * then calls showHistory. showHistory reads the history through SearchViewModel, sorts it in place
 * and hands it to a ButtonListAdapter. loadSearchHistory2 writes the current list back, sets
 * RESULT_OK and redraws.
 */
package com.garlavio.search.pages;

import sorting.SortComparator;

import app.binding.ListHolder;

import app.course.list.ButtonListAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.search.viewmodels.SearchViewModel;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import java.util.ArrayList;
import java.util.List;

import search.ui.ActivityViewModelFactory;
import search.ui.ActivityViewModelSource;
import search.ui.HistoryClickListener;
import search.ui.HistoryItemAction;
import android.graphics.Typeface;

public final class SearchHistoryActivity extends Hilt_SearchHistoryActivity {
    public static final int DEFAULT_FLAG3 = 0;
    public ListHolder binding;
    public List historyList;
    /**
     * By ViewModelLazy's argument order, the ActivityViewModelSource with selector 0 gives the
     * store, the one with selector 1 gives the creation extras, and ActivityViewModelFactory gives
     * the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ActivityViewModelSource(this, 0), new ActivityViewModelFactory(this), new ActivityViewModelSource(this, 1));

    public final void showHistory() {
        // loadHistory is static, so getValue here only makes sure the model exists. The first
        // loadHistory result is discarded and the second one becomes historyList.
        viewModel.getValue();
        SearchViewModel.loadHistory();
        viewModel.getValue();
        historyList = SearchViewModel.loadHistory();
        // loadHistory returns null when the stored string is null, so an empty list is used
        // instead and a list always reaches the adapter.
        if (historyList == null) {
            historyList = new ArrayList();
        }
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List list = historyList;
        Intrinsics.checkNotNull(list);
        // Lists of zero or one entry skip the sort. The sort works in place, so historyList itself
        // is reordered.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new SortComparator(14));
        }
        RecyclerView recyclerView = getBinding().listView;
        List list2 = historyList;
        Intrinsics.checkNotNull(list2);
        // The adapter holds the same list object that loadSearchHistory2 later saves, and each
        // HistoryItemAction gets this activity and its own selector.
        recyclerView.setAdapter(new ButtonListAdapter(this, list2, 0, new HistoryItemAction(this, 0), new HistoryItemAction(this, 1)));
    }

    /**
     * A tapped keyword (its time just renewed) is saved, the list is shown again in its new order
     * and the search page reloads its history when this page closes.
     */
    public final void loadSearchHistory2() {
        // saveHistory sorts the list in place and stores at most 20 entries. showHistory then
        // reads the list back and builds a new adapter.
        SearchViewModel.saveHistory(historyList);
        setResult(RESULT_OK);
        showHistory();
    }

    private final ListHolder getBinding() {
        ListHolder listHolder = binding;
        if (listHolder != null) {
            return listHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate is called first so that the context-available listener from
        // Hilt_SearchHistoryActivity runs before showHistory first reads the view model.
        super.onCreate(savedInstanceState);
        initPage();
        // viewId names the child being looked up, so the error thrown at the end reports the first
        // missing one: list_view, then navigator.
        View inflate = getLayoutInflater().inflate(R.layout.list_view, null, false);
        int viewId = R.id.list_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list_view);
        if (recyclerView != null) {
            viewId = R.id.navigator;
            View navigatorView = ViewBindings.findChildViewById(inflate, R.id.navigator);
            if (navigatorView != null) {
                AlbumItemBinding navigator = AlbumItemBinding.bind(navigatorView);
                ConstraintLayout root = (ConstraintLayout) inflate;
                this.binding = new ListHolder(root, recyclerView, navigator);
                setContentView(root);
                getBinding().dataSource.titleText.setText(getString(R.string.search_search_history));
                getBinding().dataSource.titleText.setTypeface(getBinding().dataSource.titleText.getTypeface(), Typeface.BOLD);
                ((ImageView) getBinding().dataSource.rightIcon).setImageResource(R.drawable.chronology_delete_icon_111827);
                ((ImageView) getBinding().dataSource.rightIcon).setVisibility(View.VISIBLE);
                ((ImageView) getBinding().dataSource.rightIcon).setOnClickListener(new HistoryClickListener(this, 0));
                getBinding().dataSource.backIcon.setOnClickListener(new HistoryClickListener(this, 1));
                // Runs only after the binding is set, because showHistory reads the list view
                // through getBinding.
                this.showHistory();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
