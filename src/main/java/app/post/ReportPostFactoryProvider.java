/*
 * Zero-argument function that returns the ReportPostActivity's default ViewModel factory whenever
 * it is invoked, so the lookup waits until a caller needs the factory.
 */
package app.post;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.post.pages.ReportPostActivity;

public final class ReportPostFactoryProvider extends Lambda implements Function0 {
    public final ReportPostActivity activity;

    public ReportPostFactoryProvider(ReportPostActivity reportPostActivity) {
        super(0);
        this.activity = reportPostActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReportPostActivity reportPostActivity = this.activity;
        return reportPostActivity.getDefaultViewModelProviderFactory();
    }
}
