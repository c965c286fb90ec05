package dialog;

import app.privacy.dialog.PolicyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A click in the lesson-list dialog. Kind 0, a lesson picked: the dialog closes and hands the
 * lesson to its primary callback. Kind 1, a locked lesson's lock: handed to its secondary callback.
 */
public final class DialogActionCallback extends Lambda implements Function1 {
    public final PolicyDialog dialog;
    public final int kind;

    public DialogActionCallback(PolicyDialog dialog, int kind) {
        super(1);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                ((Function1) this.dialog.primaryCallback).invoke(item);
                break;
            default:
                ((Function1) this.dialog.secondaryCallback).invoke(item);
                break;
        }
        return Unit.INSTANCE;
    }
}
