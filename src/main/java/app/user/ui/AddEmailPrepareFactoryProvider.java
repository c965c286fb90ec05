/*
 * Kotlin zero-argument function holding an AddEmailPrepareActivity. Each invoke returns that
 * activity's default ViewModelProvider factory, read again on every call rather than cached.
 */
package app.user.ui;

import com.garlavio.user.pages.AddEmailPrepareActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddEmailPrepareFactoryProvider extends Lambda implements Function0 {
    public final AddEmailPrepareActivity activity;

    public AddEmailPrepareFactoryProvider(AddEmailPrepareActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0's invoke with no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
