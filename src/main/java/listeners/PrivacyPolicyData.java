package listeners;

import android.app.Activity;

import app.common2.AppUtils;
import app.privacy.dialog.PolicyDialog;

import widgets.DialogDismissListener;

/**
 * A dialog button's action for an activity, chosen by kind. Kind 1 is the splash's privacy
 * dialog (agreeing goes on from the splash in activity); kind 2 is the update dialog's confirm
 * button: it closes the dialog and opens the app's page in the store.
 */
public final class PrivacyPolicyData implements DialogDismissListener {
    public final int kind;
    public final Object activity;

    public PrivacyPolicyData(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        if (this.kind == 2) {
            dialog.dismiss();
            AppUtils.openMarket(((Activity) this.activity).getPackageName());
        }
    }
}
