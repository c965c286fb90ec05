/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory, read from
 * the activity on each call rather than captured when the function is built.
 */
package app.user.ui;

import com.garlavio.user.pages.ChangeEmailPrepareActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeEmailFactoryLambda extends Lambda implements Function0 {
    public final ChangeEmailPrepareActivity activity;

    public ChangeEmailFactoryLambda(ChangeEmailPrepareActivity changeEmailPrepareActivity) {
        super(0);
        this.activity = changeEmailPrepareActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
