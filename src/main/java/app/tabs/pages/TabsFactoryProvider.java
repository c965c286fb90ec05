/*
 * Returns the given TabsActivity's default ViewModelProvider factory on each invoke, wrapped as a
 * no-argument Kotlin function.
 */
package app.tabs.pages;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.garlavio.tabs.pages.TabsActivity;

public final class TabsFactoryProvider extends Lambda implements Function0 {
    public final TabsActivity activity;

    public TabsFactoryProvider(TabsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
