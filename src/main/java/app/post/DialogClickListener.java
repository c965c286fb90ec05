package app.post;

import app.privacy.dialog.PolicyDialog;
import widgets.DialogActionListener;
import widgets.DialogDismissListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action listener for a PolicyDialog. It acts on the dialog given to the constructor, and the
 * argument is only passed to Intrinsics.checkNotNullParameter.
 */
public final class DialogClickListener implements DialogDismissListener, DialogActionListener {
    public final PolicyDialog dialog;
    // 0 dismisses the dialog, any other value cancels it
    public final int type;

    @Override
    public final void onAction(PolicyDialog it) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "dialog");
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "dialog");
                dialog.cancel();
                return;
            }
        }
    }

    public DialogClickListener(PolicyDialog _dialog, int _id) {
        type = _id;
        dialog = _dialog;
    }
}
