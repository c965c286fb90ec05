/*
 * Delivers one load event to a MediaSourceEventListener when run, with eventType choosing the
 * callback. Errors go through LoadErrorNotifier instead, because they carry more arguments.
 */
package app.media.source;

import app.media.dispatch.WindowMediaPeriod;

public final class MediaEventRunnable implements Runnable {
    /**
     * 0 calls onLoadCompleted and 1 calls onLoadStarted. Any other value, such as 2 or -1, calls
     * onLoadCanceled.
     */
    public final int eventType;
    public final WindowMediaPeriod event;
    /**
     * Always a MediaSourceEventListener, since the constructor accepts only that type, so the cast
     * in run cannot fail.
     */
    public final Object target;
    public final LoadEventInfo listener;
    public final MediaLoadData extra;

    public MediaEventRunnable(WindowMediaPeriod windowMediaPeriod, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i2) {
        this.eventType = i2;
        this.event = windowMediaPeriod;
        this.target = mediaSourceEventListener;
        this.listener = loadEventInfo;
        this.extra = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                ((MediaSourceEventListener) this.target).onLoadCompleted(this.event.windowIndex, this.event.mediaPeriodId, this.listener, this.extra);
                return;
            case 1:
                ((MediaSourceEventListener) this.target).onLoadStarted(this.event.windowIndex, this.event.mediaPeriodId, this.listener, this.extra);
                return;
            default:
                ((MediaSourceEventListener) this.target).onLoadCanceled(this.event.windowIndex, this.event.mediaPeriodId, this.listener, this.extra);
                return;
        }
    }
}
