package app.user.ui;

import android.content.Intent;
import android.view.View;

import com.garlavio.data.BoundAccountsResult;
import com.garlavio.user.pages.AccountBindingActivity;
import com.garlavio.user.pages.AddEmailPrepareActivity;
import com.garlavio.user.pages.AddPasswordActivity;
import com.garlavio.user.pages.ChangeEmailPrepareActivity;
import com.garlavio.user.pages.ChangePasswordActivity;
import com.garlavio.user.pages.ChangePhoneVerifyOldPhoneActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import items.InstructorItemBinding;

/**
 * Taps on the linked-accounts screen's bound rows and headers, chosen by mode: 0 the bound Google
 * row shows or hides its details; 1 the email header adds an email, or changes the bound one; 2 the
 * password header sets a password (its result comes back through the screen's launcher), or
 * changes the one set; 3 the phone header starts the phone change with the bound number.
 */
public final class AccountBindingClickListener implements View.OnClickListener {
    public final AccountBindingActivity activity;
    public final int mode;

    public AccountBindingClickListener(AccountBindingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AccountBindingActivity activity = this.activity;
        BoundAccountsResult.Data accounts = (BoundAccountsResult.Data) activity.getViewModel().boundAccounts.getValue();
        switch (this.mode) {
            case 0:
                new VisibilityToggleClickListener((InstructorItemBinding) activity.binding.firstAccountRow, 0).onClick(view);
                return;
            case 1:
                boolean hasEmail = accounts != null && accounts.getEmailIdentifier() != null && !accounts.getEmailIdentifier().isEmpty();
                activity.startActivity(new Intent(activity, hasEmail ? ChangeEmailPrepareActivity.class : AddEmailPrepareActivity.class));
                break;
            case 2:
                if (accounts != null && accounts.getPasswordState() == 1) {
                    activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
                } else if (activity.appleLauncher != null) {
                    activity.appleLauncher.launch(new Intent(activity, AddPasswordActivity.class));
                }
                break;
            default:
                activity.startActivity(new Intent(activity, ChangePhoneVerifyOldPhoneActivity.class)
                        .putExtra("phone", accounts != null ? accounts.getPhoneIdentifier() : null));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
