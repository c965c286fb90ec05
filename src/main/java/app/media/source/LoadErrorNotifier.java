/*
 * Carries one load error to a MediaSourceEventListener as a Runnable, so the report can be posted
 * and delivered later on whatever thread runs it.
 */
package app.media.source;

import app.media.dispatch.WindowMediaPeriod;

import java.io.IOException;

public final class LoadErrorNotifier implements Runnable {
    public final WindowMediaPeriod event;
    /**
     * Holds the MediaSourceEventListener, while listener holds the LoadEventInfo and extra holds
     * the MediaLoadData.
     */
    public final Object target;
    public final LoadEventInfo listener;
    public final MediaLoadData extra;
    public final IOException error;
    public final boolean cancelled;

    public LoadErrorNotifier(WindowMediaPeriod windowMediaPeriod, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean cancele) {
        this.event = windowMediaPeriod;
        this.target = mediaSourceEventListener;
        this.listener = loadEventInfo;
        this.extra = mediaLoadData;
        this.error = iOException;
        this.cancelled = cancele;
    }

    @Override
    public final void run() {
        // Window index and period id are read from the WindowMediaPeriod when run executes, not
        // when the object is built.
        int windowIndex = this.event.windowIndex;
        Object mPeriod = this.target;
        LoadEventInfo event = this.listener;
        MediaLoadData info = this.extra;
        IOException request = this.error;
        boolean scale = this.cancelled;
        ((MediaSourceEventListener) mPeriod).onLoadError(windowIndex, this.event.mediaPeriodId, event, info, request, scale);
    }
}
