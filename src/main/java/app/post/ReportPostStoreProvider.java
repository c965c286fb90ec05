/*
 * Zero-argument function for ReportPostActivity. Kind 0 returns the activity's ViewModelStore and
 * any other kind returns its default ViewModel creation extras, both read from the activity at
 * call time.
 */
package app.post;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.post.pages.ReportPostActivity;

public final class ReportPostStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final ReportPostActivity activity;

    public ReportPostStoreProvider(ReportPostActivity reportPostActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = reportPostActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReportPostActivity reportPostActivity = this.activity;
        switch (this.kind) {
            case 0:
                return reportPostActivity.getViewModelStore();
            default:
                return reportPostActivity.getDefaultViewModelCreationExtras();
        }
    }
}
