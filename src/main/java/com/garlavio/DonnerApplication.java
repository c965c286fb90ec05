package com.garlavio;

import analytics.AnalyticsLogger;

import android.app.Application;
import android.provider.Settings;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import config.AppConfig;

/**
 * The application: sets the static instance, opens MMKV before anything reads it and configures
 * LiveEventBus. SDKs that the privacy policy concerns are started later, by MainActivity and
 * DonnerActivity.
 */
public class DonnerApplication extends Application {
    /** The running application, set first thing in onCreate. */
    public static DonnerApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        AppConfig.applyLanguage();
        AnalyticsLogger.context = this;
        AnalyticsLogger.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Observers get events while their owner is alive but not started (a tab in the background).
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false).setContext(this);
    }
}
