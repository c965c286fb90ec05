/*
 * Zero-argument Kotlin function that asks the held activity for its default ViewModelProvider
 * factory each time it is invoked; nothing is cached here.
 */
package app.clicks;

import com.garlavio.main.pages.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {

    public final MainActivity activity;

    public DefaultViewModelFactoryProvider(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
