/*
 * Delivers messages posted on a given Looper to a HandlerFragment that is held only weakly. A
 * message is dropped when the reference is unset or cleared, or when the fragment is not added or
 * is detached.
 */
package app.photo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/** Forwards messages to the referenced fragment while it is attached. */
public final class FragmentMessageHandler extends Handler {
    /**
     * Null until a caller assigns it, and every message arriving before then is dropped. The weak
     * reference stops the message queue from keeping the fragment alive.
     */
    public WeakReference<HandlerFragment> fragmentRef;

    @Override
    public final void handleMessage(Message message) {
        HandlerFragment handlerFragment;
        Intrinsics.checkNotNullParameter(message, "msg");
        super.handleMessage(message);
        WeakReference<HandlerFragment> weakReference = this.fragmentRef;
        // All checks must pass before onHandleMessage runs, so a fragment that has been removed
        // never sees late messages.
        if (weakReference != null && (handlerFragment = weakReference.get()) != null && handlerFragment.isAdded() && !handlerFragment.isDetached()) {
            handlerFragment.onHandleMessage(message);
        }
    }

    public FragmentMessageHandler(Looper looper) {
        super(looper);
    }
}
