/*
 * Passes background state changes from the platform listener to registries. For each registry that
 * has started, it walks its background listeners, and when the flag is false it flushes the
 * heartbeat controller of each listener's registry. A flag of true only logs.
 */
package app.core;

import android.util.Log;

import appstate.BackgroundStateListener;

import heartbeat.HeartbeatController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundStateListener {
    public static final AtomicReference reference = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (ComponentRegistry.lock) {
            // Walks a copy of the registry values taken while the lock is held.
            Iterator it = new ArrayList(ComponentRegistry.instances.values()).iterator();
            while (it.hasNext()) {
                ComponentRegistry registry = (ComponentRegistry) it.next();
                // Registries that have not started are skipped, so their listeners are not called.
                if (registry.started.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = registry.listeners.iterator();
                    while (it2.hasNext()) {
                        BackgroundListener listener = (BackgroundListener) it2.next();
                        ComponentRegistry registry2 = listener.registry;
                        if (!z) {
                            ((HeartbeatController) registry2.heartbeatRef.get()).flush();
                        }
                    }
                }
            }
        }
    }
}
