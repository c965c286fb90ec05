package app.actions;

import android.app.Activity;

import com.garlavio.search.pages.SearchHistoryActivity;
import com.garlavio.search.viewmodels.SearchViewModel;

import app.privacy.dialog.PolicyDialog;

import java.util.ArrayList;

import widgets.DialogDismissListener;

/**
 * The clear-history dialog's clear button: every saved keyword is dropped, the page shows the
 * empty list and the search page reloads its history when this page closes.
 */
public final class ResultWrapper implements DialogDismissListener {
    public final SearchHistoryActivity activity;

    public ResultWrapper(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        dialog.dismiss();
        SearchViewModel.saveHistory(new ArrayList());
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.showHistory();
    }
}
