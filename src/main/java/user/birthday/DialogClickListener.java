/*
 * Handles clicks on the birthday dialog's two buttons, with the action chosen by kind. Kind 0
 * cancels the dialog. Any other kind sets selectedDate's milliseconds as the birthday on the
 * AccountInfoActivity held as the callback's target, refreshes its birthday text, saves the
 * profile and then cancels the dialog. Both paths end by reporting the click to Sensors Data
 * auto-tracking.
 */
package user.birthday;

import android.view.View;

import dialogs.BaseDialog;
import app.dispatch3.MultiTypeHandler;

import com.garlavio.user.pages.AccountInfoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 对话框点击监听器
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BirthdayDatePickerDialog record;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                BaseDialog dialog = record;
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1:
            default: {
                BirthdayDatePickerDialog dialog = record;
                long timeInMillis = dialog.selectedDate.getTimeInMillis();
                MultiTypeHandler callback = dialog.func;
                Long birthday = timeInMillis;
                // The callback's target has to be an AccountInfoActivity, or this cast throws
                // ClassCastException.
                AccountInfoActivity activity = (AccountInfoActivity) callback.target;
                activity.birthday = birthday;
                AccountInfoActivity.updateBirthdayText(activity);
                activity.saveProfile();
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
    public DialogClickListener(BirthdayDatePickerDialog birthdayDatePickerDialog, int n) {
        this.kind = n;
        record = birthdayDatePickerDialog;
        
    }
}
