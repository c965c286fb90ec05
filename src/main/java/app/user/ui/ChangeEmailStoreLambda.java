/*
 * Zero-argument function returning one of two view-model inputs from the activity, chosen by
 * action: 0 gives its ViewModelStore, any other value its default CreationExtras. Each call reads
 * the activity afresh.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangeEmailPrepareActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeEmailStoreLambda extends Lambda implements Function0 {
    public final int action;
    public final ChangeEmailPrepareActivity activity;

    public ChangeEmailStoreLambda(ChangeEmailPrepareActivity changeEmailPrepareActivity, int i10) {
        super(0);
        this.action = i10;
        this.activity = changeEmailPrepareActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
