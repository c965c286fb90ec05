/*
 * Lazily supplies the activity's default ViewModelProvider factory; each invoke reads it from the
 * activity again instead of caching it.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.help.pages.FeedbackActivity;

public final class FeedbackViewModelFactoryProvider extends Lambda implements Function0 {
    public final FeedbackActivity activity;

    public FeedbackViewModelFactoryProvider(FeedbackActivity feedbackActivity) {
        super(0);
        this.activity = feedbackActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
