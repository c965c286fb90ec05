/*
 * Applies one page of tab results to a TabsActivity, with the page number choosing the path. Page
 * 1 hides the loading view, then shows a retry overlay on failure or replaces the adapter's list
 * on success. Later pages append to the list on success and change nothing on failure. The
 * activity's adapter must be assigned before a successful result arrives.
 */
package app.tabs.pages;

import tabadapter.TabsAdapter;

import utils.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.core.AppUtils;

import com.garlavio.data.Page;
import com.garlavio.data.Tab;
import com.garlavio.data.TabsResult;
import com.garlavio.tabs.pages.TabsActivity;

import java.util.ArrayList;
import java.util.List;

public final class TabsResultHandler extends Lambda implements Function1 {
    public final TabsActivity activity;

    public TabsResultHandler(TabsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        TabsResult result = (TabsResult) value;
        Page page = result.getPage();
        Integer pageNumber;
        // A missing page, or a page with no currentPage, counts as page 1, so the result replaces
        // the list instead of appending to it.
        int currentPage = (page == null || (pageNumber = page.getCurrentPage()) == null) ? 1 : pageNumber;
        boolean isFirstPage = false;
        if (currentPage == 1) {
            isFirstPage = true;
        }
        TabsActivity activity = this.activity;
        if (isFirstPage) {
            ToastUtils.hideLoading(activity);
            if (!result.isSucceed()) {
                // The overlay's retry is TabsAction kind 0, which reloads the first page.
                AppUtils.attachOverlay(activity, 0, new TabsAction(activity, 0), 3);
            }
        }
        if (result.isSucceed()) {
            if (isFirstPage) {
                AppUtils.clearActivityOverlay(activity);
                TabsAdapter adapter = activity.adapter;
                if (adapter == null) {
                    // Reading adapter before the activity assigns it throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List<Tab> list = null;
                TabsResult.Data data = result.getData();
                if (data != null) {
                    list = data.getList();
                }
                ArrayList items = adapter.items;
                // Clearing first makes a reload replace the rows instead of duplicating them. A
                // null list leaves the adapter empty.
                items.clear();
                if (list != null) {
                    items.addAll(list);
                }
                adapter.notifyDataSetChanged();
            } else {
                TabsAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List<Tab> list = null;
                TabsResult.Data data = result.getData();
                if (data != null) {
                    list = data.getList();
                }
                if (list != null) {
                    ArrayList items = adapter.items;
                    // The condition always yields the old size, because size is never negative.
                    // For example, 20 existing rows plus 10 new ones notifies 10 inserts starting
                    // at position 20.
                    int count = items.size() - 1 >= 0 ? items.size() : 0;
                    items.addAll(list);
                    adapter.notifyItemRangeInserted(count, list.size());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
