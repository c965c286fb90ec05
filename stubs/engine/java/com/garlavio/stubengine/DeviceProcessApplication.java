package com.garlavio.stubengine;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;

import com.garlavio.HiltDonnerApplication;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Stand-in for the device's process start (the application in src/test/resources/robolectric.properties):
 * a device creates the content providers the manifest declares when the app's process starts, before the
 * application's onCreate (so ExtensionContentProvider keeps its context and the androidx.startup initializers
 * run); Robolectric creates one only when its authority is first looked up. This creates each of them first,
 * then starts the manifest's application as it is. Robolectric keeps static state from one test to the next,
 * where a device starts each process afresh: androidx.startup's record of the initializers run so far is cleared
 * first, so they run for this process's application, and so are FileProvider's paths worked out so far (they name
 * the folders of the application that asked first, and each test's application has folders of its own).
 */
public final class DeviceProcessApplication extends HiltDonnerApplication {
    @Override
    public void onCreate() {
        try {
            Field initialized = AppInitializer.class.getDeclaredField("sInstance");
            initialized.setAccessible(true);
            initialized.set(null, null);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]).close();
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
