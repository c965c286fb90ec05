/*
 * Runs one of four no-argument actions on a TabsActivity, chosen by kind. Kind 0 is the retry
 * passed to the overlay that TabsResultHandler attaches when a first page fails: it clears that
 * overlay, shows loading in a container view and calls fetchTabs(false). Kind 1 calls
 * fetchTabs(true) without showing loading. Kind 2 returns the ViewModelStore, and any other kind
 * returns the default creation extras.
 */
package app.tabs.pages;

import utils.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.core.AppUtils;

import com.garlavio.tabs.pages.TabsActivity;
import com.garlavio.tabs.viewmodel.TabsViewModel;

public final class TabsAction extends Lambda implements Function0 {
    public final int kind;
    public final TabsActivity activity;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TabsActivity activity = this.activity;
                AppUtils.clearActivityOverlay(activity);
                ToastUtils.showLoading(activity, 2131296823);
                ((TabsViewModel) activity.viewModel.getValue()).fetchTabs(false);
                return Unit.INSTANCE;
            }
            case 1:
                ((TabsViewModel)this.activity.viewModel.getValue()).fetchTabs(true);
                return Unit.INSTANCE;
            case 2:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }


    public TabsAction(TabsActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;

    }
}
