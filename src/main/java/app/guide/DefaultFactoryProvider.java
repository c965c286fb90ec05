/*
 * Wraps a component activity in a no-argument Kotlin function whose invoke returns that activity's
 * default ViewModelProvider factory, read fresh on each call rather than captured at construction.
 */
package app.guide;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity guideActivity) {
        super(0);
        this.activity = guideActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
