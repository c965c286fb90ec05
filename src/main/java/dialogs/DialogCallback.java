package dialogs;

import app.privacy.dialog.PolicyDialog;

import widgets.DialogDismissListener;

/**
 * A dialog button's action, chosen by kind. Kind 28 (the notification's redirect tip): the
 * button closes the dialog.
 */
public final class DialogCallback implements DialogDismissListener {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAction(PolicyDialog dialog) {
        dialog.dismiss();
    }
}
