/*
 * Runs one of three no-argument actions on a TabDetailActivity, chosen by kind. Kind 0 reloads the
 * tab: it clears any overlay, shows a loading view over the content area and, when tabId is
 * non-empty, launches LoadTabDetail. Kind 1 returns the activity's ViewModelStore, and any other
 * kind returns its default creation extras.
 */
package app.tabs.pages;

import utils.ToastUtils;

import kotlin.Unit;

import tabload.LoadTabDetail;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import app.core.AppUtils;

import com.garlavio.tabs.pages.TabDetailActivity;
import com.garlavio.tabs.viewmodel.TabDetailViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabDetailAction extends Lambda implements Function0 {
    public final int kind;

    public final TabDetailActivity activity;

    public TabDetailAction(TabDetailActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TabDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                AppUtils.clearActivityOverlay(activity);
                ToastUtils.showLoading(activity, android.R.id.content);
                int i = TabDetailActivity.flags;
                TabDetailViewModel value = (TabDetailViewModel) activity.viewModel.getValue();
                String s = activity.tabId;
                if (!TextUtils.isEmpty(s)) {
                    // Runs in the view model's scope, so the coroutine is cancelled when the view
                    // model is cleared. CoroutineStart.DEFAULT schedules it at once.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTabDetail(value, s, null));
                }
                return Unit.INSTANCE;
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
