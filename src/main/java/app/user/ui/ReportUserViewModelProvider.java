/*
 * Supplies ReportUserActivity's ViewModel parts on demand: mode 0 returns its ViewModelStore and
 * every other mode returns its default CreationExtras, so each is read only when invoked.
 */
package app.user.ui;

import com.garlavio.user.pages.ReportUserActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportUserViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ReportUserActivity activity;

    public ReportUserViewModelProvider(ReportUserActivity reportUserActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = reportUserActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
