/*
 * Gathers the settings screen's row actions and its view-model inputs into one Function0 selected
 * by kind. Kind 0 clears the cache, 1 opens the language screen, 2 opens account deletion, 3
 * returns the ViewModelStore, and every other kind returns the default creation extras. The action
 * kinds return Unit, so only kinds 3 and above give the caller a useful value.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;

import com.garlavio.R;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.settings.pages.LanguagesActivity;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.garlavio.user.pages.AccountDeleteActivity;


import utils.ToastUtils;

import settings.task.CacheRefresher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsActionProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsActionProvider(SettingsActivity settingsActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                SettingsModel settingsModel = (SettingsModel) settingsActivity.viewModel.getValue();
                settingsModel.getClass();
                // The clear runs in a coroutine while the next lines run at once, so the shown
                // size becomes 0 and the toast appears before the clear has finished.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheRefresher(settingsModel, null));
                settingsActivity.updateCacheSize(0L);
                ToastUtils.showToast(settingsActivity, R.string.clear_cache_tip, 1000);
                Bundle bundle = new Bundle();
                // The bundle is empty; only the event name identifies the click.
                EventParamCollector.logEvent(bundle, "Cache_click");
                return unit;
            case 1:
                // Unlike kinds 0 and 2, this branch logs no analytics event.
                settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) LanguagesActivity.class));
                return unit;
            case 2:
                settingsActivity.startActivity(new Intent(settingsActivity, (Class<?>) AccountDeleteActivity.class));
                Bundle bundle2 = new Bundle();
                EventParamCollector.logEvent(bundle2, "Helpcenter_deleteaccount_click");
                return unit;
            case 3:
                return settingsActivity.getViewModelStore();
            default:
                return settingsActivity.getDefaultViewModelCreationExtras();
        }
    }
}
