/*
 * Callbacks for history entries, chosen by index: index 0 handles a tap on an entry, and any other
 * index deletes one. A tap stamps the entry with the current time, reloads the history through the
 * activity and logs an event. A delete removes the entry from the list adapter, then from the
 * activity's own history list, and saves that list through the view model.
 */
package search.ui;

import android.os.Bundle;

import app.analytics.EventParamCollector;
import app.binding.ListHolder;
import app.course.list.ButtonListAdapter;
import app.interaction.KeyTimestamp;
import com.garlavio.search.pages.SearchHistoryActivity;
import com.garlavio.search.viewmodels.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemAction extends Lambda implements Function1 {
    public final SearchHistoryActivity activity;

    public final int index;

    public HistoryItemAction(SearchHistoryActivity searchHistoryActivity, int index) {
        super(1);
        this.index = index;
        this.activity = searchHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list;
        Unit unit = Unit.INSTANCE;
        SearchHistoryActivity searchHistoryActivity = this.activity;
        switch (this.index) {
            case 0:
                KeyTimestamp keyTimestamp = (KeyTimestamp) obj;
                Intrinsics.checkNotNullParameter(keyTimestamp, "it");
                // The entry is updated in place, so any list holding this same object sees the new
                // time.
                keyTimestamp.timestamp = System.currentTimeMillis();
                searchHistoryActivity.loadSearchHistory2();
                EventParamCollector.logEvent(new Bundle(), "Search_history_click");
                return unit;
            default:
                KeyTimestamp keyTimestamp2 = (KeyTimestamp) obj;
                Intrinsics.checkNotNullParameter(keyTimestamp2, "it");
                ListHolder listHolder = searchHistoryActivity.binding;
                if (listHolder == null) {
                    // Reaching this before the activity has set binding throws here instead of
                    // carrying on with null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object adapter = listHolder.listView.getAdapter();
                ButtonListAdapter buttonListAdapter = adapter instanceof ButtonListAdapter ? (ButtonListAdapter) adapter : null;
                if (buttonListAdapter != null) {
                    list = buttonListAdapter.list;
                    // The position is looked up before removal because notifyItemRemoved needs the
                    // index the item held; an entry missing from the adapter list gives -1 and is
                    // skipped.
                    if (list.indexOf(keyTimestamp2) >= 0) {
                        buttonListAdapter.notifyItemRemoved(list.indexOf(keyTimestamp2));
                        list.remove(keyTimestamp2);
                    }
                }
                List list2 = searchHistoryActivity.historyList;
                if (list2 != null) {
                    list2.remove(keyTimestamp2);
                }
                ((SearchViewModel) searchHistoryActivity.viewModel.getValue()).saveHistory(searchHistoryActivity.historyList);
                return unit;
        }
    }
}
