/*
 * Supplies a BaseWebViewActivity's default ViewModel provider factory as a no-argument Kotlin
 * function. The factory is read from the held activity on every invoke call, not captured once.
 */
package app.photo;

import com.garlavio.base.page.BaseWebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final BaseWebViewActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider(BaseWebViewActivity baseWebViewActivity) {
        super(0);
        this.activity = baseWebViewActivity;
    }
}
