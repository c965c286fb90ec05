/*
 * A zero-argument Kotlin function that, each time it is invoked, returns the default ViewModel
 * provider factory of the ReportUserActivity it was built with.
 */
package app.user.ui;

import com.garlavio.user.pages.ReportUserActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportUserFactoryProvider extends Lambda implements Function0 {
    public final ReportUserActivity activity;

    public ReportUserFactoryProvider(ReportUserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
