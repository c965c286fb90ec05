/*
 * Supplies the settings activity's default view-model provider factory on each invoke, completing
 * the store and extras that SettingsActionProvider returns for kind 3 and its default kind.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.garlavio.settings.SettingsActivity;

public final class SettingsFactoryProvider extends Lambda implements Function0 {
    public final SettingsActivity activity;

    public SettingsFactoryProvider(SettingsActivity settingsActivity) {
        super(0);
        this.activity = settingsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
