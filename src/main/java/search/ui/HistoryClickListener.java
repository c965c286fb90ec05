/*
 * Handles two kinds of click on the search history screen, chosen by the index given at
 * construction. Index 0 opens a confirmation dialog for clearing the history and logs an analytics
 * event; any other index closes the activity. Both branches report the click to the auto-tracking
 * helper as their last step.
 */
package search.ui;

import android.os.Bundle;
import android.view.View;

import app.actions.ResultWrapper;
import app.analytics.EventParamCollector;
import app.privacy.dialog.PolicyDialog;
import app.settings.Dispatcher;
import com.garlavio.R;
import com.garlavio.search.pages.SearchHistoryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryClickListener implements View.OnClickListener {
    public final SearchHistoryActivity activity;

    public final int index;

    public HistoryClickListener(SearchHistoryActivity searchHistoryActivity, int index) {
        this.index = index;
        this.activity = searchHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchHistoryActivity searchHistoryActivity = this.activity;
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(searchHistoryActivity, "this$0");
                // The dialog is fully configured before show, so its buttons, texts and listeners
                // are in place when it appears. The secondary button gets a wrapper around the
                // activity, and the primary button gets a dispatcher built with 21.
                PolicyDialog policyDialog = new PolicyDialog(searchHistoryActivity, 3);
                policyDialog.setSecondaryButton(R.string.dialog_negative, false);
                policyDialog.setPrimaryButton(R.string.confirm, true);
                policyDialog.setMessage(R.string.clear_history_message);
                policyDialog.setTitle(R.string.clear_history);
                policyDialog.setSecondaryListener(new ResultWrapper(searchHistoryActivity));
                policyDialog.setPrimaryListener(new Dispatcher(21));
                policyDialog.show();
                EventParamCollector.logEvent(new Bundle(), "Search_historydelete_click");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            // Finishing the activity is the whole action here: no dialog and no analytics event.
            default: {
                Intrinsics.checkNotNullParameter(searchHistoryActivity, "this$0");
                searchHistoryActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
