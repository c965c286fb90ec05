/*
 * Releases every registered ComponentRegistry when a broadcast arrives, then unregisters itself,
 * so one registration acts at most once.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import arraymaps.InstanceCollection;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();
    public final Context context;

    public AppBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The registry lock is held so the instance map cannot change while it is being walked.
        synchronized (ComponentRegistry.lock) {
            Iterator it = ((InstanceCollection) ComponentRegistry.instances.values()).iterator();
            while (it.hasNext()) {
                ((ComponentRegistry) it.next()).release();
            }
        }
        // Unregistering from the stored context rather than the one passed in; the receiver must
        // have been registered on that same context.
        this.context.unregisterReceiver(this);
    }
}
