package app.media.source;

import android.os.Handler;

/**
 * Pairs a handler with an object.
 */
public final class EventDispatcherHolder {
    /**
     * Both fields are mutable and stay null until assigned.
     */
    public Handler handler;
    public Object payload;
}
