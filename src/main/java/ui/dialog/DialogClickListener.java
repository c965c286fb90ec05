/*
 * Handles clicks for a PopupDialog's buttons, and the type field tells which button an instance
 * serves. Type 0 cancels the dialog. Any other value opens the points page through
 * MainSelectionFunction, with the dialog as the argument.
 */
package ui.dialog;

import app.clicks.MainSelectionFunction;

import app.metronome.ui.PopupDialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final PopupDialog owner;

    public DialogClickListener(PopupDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                owner.cancel();
                break;
            default:
                MainSelectionFunction.OPEN_POINTS_PAGE.invoke(owner);
                break;
        }
        // The click is reported to the analytics helper after the action in every case, including
        // cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
