/*
 * Routes clicks on the search screen to one of five actions chosen by the selector: clearing the
 * input, closing the screen, confirming deletion of the search history, opening the full history
 * screen, or submitting the typed keyword. Every branch ends by reporting the click to the Sensors
 * auto-track helper. The last three also log a named event through EventTracker.
 */
package search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.garlavio.search.pages.SearchActivity;
import com.garlavio.search.pages.SearchHistoryActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import basic.DialogLambda;
import databinding.ActivitySearchBinding;
import dialog.ConfirmDialog;
import pages.SearchPageLambda;

/** Click handlers of SearchActivity, chosen by {@code which}. */
public final class SearchActivityClickListener implements View.OnClickListener {
    /**
     * 0 clears the input, 1 closes the screen, 2 deletes the history, 3 opens the history screen,
     * and any other value submits.
     */
    public final int which;
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity searchActivity, int which) {
        this.which = which;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        switch (this.which) {
            case 0:
                {
                    // Clear the search input.
                    ActivitySearchBinding binding = activity.binding;
                    ((EditText) binding.searchInput).setText("");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    // finish only schedules the activity to close, so the click is still reported
                    // afterwards.
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    // Ask before deleting the search history.
                    ConfirmDialog dialog = new ConfirmDialog(activity, 3);
                    dialog.setTitle(2131886314, false);
                    dialog.setContent(2131886200, true);
                    dialog.setConfirmText(2131886322);
                    dialog.setCancelText(2131886198);
                    dialog.setOnConfirmListener(new SearchPageLambda(4, activity));
                    dialog.setOnCancelListener(new DialogLambda(20));
                    dialog.show();
                    // Logged when the dialog is shown, before the user confirms or cancels.
                    EventTracker.track(new Bundle(), "Search_historydelete_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    ActivityResultLauncher launcher = activity.historyLauncher;
                    // With no launcher registered, the history screen is not opened, but the click
                    // is still logged.
                    if (launcher != null) {
                        launcher.launch(new Intent(activity, SearchHistoryActivity.class));
                    }
                    EventTracker.track(new Bundle(), "Search_historymore_click");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    // Submit the typed keyword.
                    ActivitySearchBinding binding = activity.binding;
                    Editable text = ((EditText) binding.searchInput).getText();
                    // Empty text yields an empty keyword. Only a null Editable yields null, which
                    // search receives as is while the analytics bundle gets an empty string.
                    String keyword = text != null ? text.toString() : null;
                    activity.search(keyword);
                    Bundle bundle = new Bundle();
                    bundle.putString("searchword", keyword != null ? keyword : "");
                    EventTracker.track(bundle, "Search_page_submit");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
