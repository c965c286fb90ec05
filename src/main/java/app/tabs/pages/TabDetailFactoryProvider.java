/*
 * Returns the given TabDetailActivity's default ViewModelProvider factory on each invoke, wrapped
 * as a no-argument Kotlin function.
 */
package app.tabs.pages;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.garlavio.tabs.pages.TabDetailActivity;

public final class TabDetailFactoryProvider extends Lambda implements Function0 {
    public final TabDetailActivity activity;

    public TabDetailFactoryProvider(TabDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
