/*
 * One-argument callback run on a search-history entry. With id 0 it re-runs that search: it
 * refreshes the entry's timestamp, puts the key into the search box, searches and logs a click
 * event. With any other id it deletes the entry from the history list on screen, saves the
 * activity's history, and hides the history section once nothing is left.
 */
package search.ui;

import app.course.list.ButtonListAdapter;
import app.analytics.EventParamCollector;
import app.interaction.KeyTimestamp;

import android.os.Bundle;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.search.pages.SearchActivity;
import com.garlavio.search.viewmodels.SearchViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchHistoryAction extends Lambda implements Function1 {
    public final int id;
    public final SearchActivity activity;

    @Override
    public final Object invoke(Object keyTimestamp) {
        switch (this.id) {
            case 0:
                KeyTimestamp history = (KeyTimestamp) keyTimestamp;
                history.timestamp = System.currentTimeMillis();
                SearchActivity searchActivity = this.activity;
                String key = history.key;
                ((EditText) searchActivity.binding.searchInput).setText(key);
                searchActivity.performSearch(key);
                EventParamCollector.logEvent(new Bundle(), "Search_history_click");
                return Unit.INSTANCE;
            default:
                KeyTimestamp history2 = (KeyTimestamp) keyTimestamp;
                SearchActivity searchActivity2 = this.activity;
                RecyclerView.Adapter adapter = ((RecyclerView) searchActivity2.binding.historyRecycler).getAdapter();
                ButtonListAdapter listAdapter;
                if (adapter instanceof ButtonListAdapter) {
                    listAdapter = (ButtonListAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter != null) {
                    List list = listAdapter.list;
                    // The entry is removed only if the adapter's list contains it. The removal is
                    // announced at the entry's current index, found before it is taken out.
                    if (list.indexOf(history2) >= 0) {
                        listAdapter.notifyItemRemoved(list.indexOf(history2));
                        list.remove(history2);
                    }
                }
                SearchViewModel viewModel = searchActivity2.getViewModel();
                List list2 = searchActivity2.historyList;
                Objects.requireNonNull(viewModel);
                // The activity's historyList is what gets persisted, not the adapter's list read
                // above.
                SearchViewModel.saveHistory(list2);
                searchActivity2.hideClearButton();
                List list3 = searchActivity2.historyList;
                // A null or empty history hides the whole history group; 8 is View.GONE.
                if (list3 == null || list3.isEmpty()) {
                    ((Group) searchActivity2.binding.historyGroup).setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }

    public SearchHistoryAction(SearchActivity searchActivity, int i2) {
        super(1);
        this.id = i2;
        this.activity = searchActivity;
    }
}
