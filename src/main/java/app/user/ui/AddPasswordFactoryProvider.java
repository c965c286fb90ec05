/*
 * Hands the add-password activity's default ViewModel factory to a lazy ViewModel lookup as a
 * zero-argument Kotlin function, so the factory is fetched only when the lookup first needs it.
 */
package app.user.ui;

import com.garlavio.user.pages.AddPasswordActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddPasswordFactoryProvider extends Lambda implements Function0 {
    public final AddPasswordActivity activity;

    public AddPasswordFactoryProvider(AddPasswordActivity addPasswordActivity) {
        super(0);
        this.activity = addPasswordActivity;
    }

    @Override
    public final Object invoke() {
        // The factory is read from the activity on each call and is not kept by this object.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
