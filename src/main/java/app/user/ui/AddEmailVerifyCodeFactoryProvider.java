/*
 * Kotlin zero-argument function holding an AddEmailVerifyCodeActivity. Each invoke returns that
 * activity's default ViewModelProvider factory, fetched again on every call.
 */
package app.user.ui;

import com.garlavio.user.pages.AddEmailVerifyCodeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddEmailVerifyCodeFactoryProvider extends Lambda implements Function0 {
    public final AddEmailVerifyCodeActivity activity;

    public AddEmailVerifyCodeFactoryProvider(AddEmailVerifyCodeActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0's argument-free invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
