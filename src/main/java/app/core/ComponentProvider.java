/*
 * A Provider whose get() builds a new object on each call, choosing by kind. Kind 0 reads the
 * data-collection default for a registry: its per-key preference comes first, then the manifest
 * meta-data, and otherwise true. Kind 1 submits the task to its owner's executor and returns what
 * submit returns. Any other kind, including 2 from the two-argument constructor, builds a
 * HeartbeatInfo from the context and string.
 */
package app.core;

import tasks.PendingTask;
import tasks.TaskOwner;
import tasks.TaskRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import events.AppOptions;

import heartbeat.HeartbeatInfo;

import inject.Provider;

import datacollection.DataCollectionState;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object input;
    public final Object context;

    /**
     * Always selects the HeartbeatInfo branch of get().
     */
    public ComponentProvider(Context context, String input) {
        this.kind = 2;
        this.context = context;
        this.input = input;
    }

    /**
     * input and context must have the types that the chosen kind casts them to, or get() throws
     * ClassCastException.
     */
    public ComponentProvider(Object input, int kind, Object context) {
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                ComponentRegistry registry = (ComponentRegistry) this.input;
                String persistenceKey = registry.getPersistenceKey();
                AppOptions options = (AppOptions) registry.componentRuntime.get(AppOptions.class);
                Context appContext = (Context) this.context;
                DataCollectionState state = new DataCollectionState();
                // Device-protected storage can be read before the user unlocks the device.
                Context storageContext = ContextCompat.createDeviceProtectedStorageContext(appContext);
                // The persistence key gives each registry its own preferences file; mode 0 is
                // MODE_PRIVATE.
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:"
                        + persistenceKey, 0);
                boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                boolean enabled = true;
                if (contains) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // fall back to the manifest meta-data
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA, needed for metaData to be
                            // filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(),
                                    128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    // If the manifest lacks the key, enabled keeps its default of
                                    // true.
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                state.enabled = enabled;
                return state;
            }
            case 1: {
                PendingTask task = (PendingTask) this.input;
                TaskOwner owner = (TaskOwner) this.context;
                return owner.executor.submit(new TaskRunnable(owner, task));
            }
            default:
                // Reached for kind 2 and for any value other than 0 or 1.
                return new HeartbeatInfo((Context) this.context, (String) this.input);
        }
    }
}
