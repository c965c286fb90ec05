/*
 * Supplies, on demand, either the activity's ViewModelStore (kind 0) or its default creation
 * extras (any other kind). Each invoke reads from the activity afresh, so the value reflects the
 * activity at the time of the call.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.help.pages.FeedbackActivity;

public final class FeedbackStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackStoreProvider(FeedbackActivity feedbackActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
