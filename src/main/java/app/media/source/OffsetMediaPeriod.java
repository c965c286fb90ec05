/*
 * Moves positions between two timelines. Values passed in are reduced by offsetUs before they
 * reach the wrapped period, and values coming back are increased by it. prepare must run first,
 * because it stores the outer callback and registers this wrapper as the inner period's callback.
 * From then on the wrapper relays onPrepared and onContinueLoadingRequested upward, naming itself
 * as the source. selectTracks keeps every exposed stream wrapped in an OffsetSampleStream, so
 * sample timestamps are shifted the same way.
 */
package app.media.source;

import app.media.SeekParameters;

import app.media.selection.TrackSelection;

/**
 * Wraps a period and shifts all of its positions by offsetUs.
 */
public final class OffsetMediaPeriod implements PhotoResultListener, PeriodCallback {
    /**
     * Null until prepare runs; a relayed callback that arrives earlier would throw.
     */
    public PeriodCallback callback;
    public final PhotoResultListener period;
    public final long offsetUs;

    public OffsetMediaPeriod(PhotoResultListener photoResultListener, long j10) {
        this.period = photoResultListener;
        this.offsetUs = j10;
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.period.getBufferedPositionUs();
        // Long.MIN_VALUE is passed through unshifted, so adding the offset never changes it.
        // Otherwise an inner 1000000 with offsetUs 500000 becomes 1500000.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.period.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : this.offsetUs + nextLoadPositionUs;
    }

    @Override
    public final CourseRepository getTrackGroups() {
        return this.period.getTrackGroups();
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.period.maybeThrowPrepareError();
    }

    @Override
    public final void onContinueLoadingRequested(StateFlowHolder stateFlowHolder) {
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(PhotoResultListener photoResultListener) {
        // Reports this wrapper rather than the inner period, so the outer callback never sees the
        // unshifted period.
        this.callback.onPrepared(this);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j10, SeekParameters seekParameters) {
        // Example with offsetUs 500000: a request for 2000000 asks the inner period about 1500000,
        // and an answer of 1400000 comes back as 1900000.
        return this.period.getAdjustedSeekPositionUs(j10 - this.offsetUs, seekParameters) + this.offsetUs;
    }

    @Override
    public final void reevaluateBuffer(long j10) {
        this.period.reevaluateBuffer(j10 - this.offsetUs);
    }

    @Override
    public final long seekToUs(long j10) {
        long j11 = this.offsetUs;
        return this.period.seekToUs(j10 - j11) + j11;
    }

    @Override
    public final void discardBuffer(long j10) {
        this.period.discardBuffer(j10 - this.offsetUs);
    }

    @Override
    public final boolean continueLoading(long j10) {
        return this.period.continueLoading(j10 - this.offsetUs);
    }

    @Override
    public final long selectTracks(TrackSelection[] trackSelectionArr, boolean[] zArr, BannerViewHolder[] bannerViewHolderArr, boolean[] zArr2, long j10) {
        // Unwrap the offset streams before handing them to the wrapped period
        BannerViewHolder[] bannerViewHolderArr2 = new BannerViewHolder[bannerViewHolderArr.length];
        int i2 = 0;
        while (true) {
            int length = bannerViewHolderArr.length;
            BannerViewHolder bannerViewHolder = null;
            if (i2 >= length) {
                break;
            }
            // Each incoming stream must be null or an OffsetSampleStream made here; any other type
            // fails this cast.
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) bannerViewHolderArr[i2];
            if (offsetSampleStream != null) {
                bannerViewHolder = offsetSampleStream.stream;
            }
            bannerViewHolderArr2[i2] = bannerViewHolder;
            i2++;
        }
        long j11 = j10 - this.offsetUs;
        long selectTracks = this.period.selectTracks(trackSelectionArr, zArr, bannerViewHolderArr2, zArr2, j11);
        // Re-wrap streams that are new or changed
        for (int i10 = 0; i10 < bannerViewHolderArr.length; i10++) {
            // The inner period may have cleared, kept or replaced each stream. A kept stream keeps
            // its existing wrapper, new or changed streams get a fresh wrapper, and cleared slots
            // become null.
            BannerViewHolder bannerViewHolder2 = bannerViewHolderArr2[i10];
            if (bannerViewHolder2 == null) {
                bannerViewHolderArr[i10] = null;
            } else {
                BannerViewHolder bannerViewHolder3 = bannerViewHolderArr[i10];
                if (bannerViewHolder3 == null || ((OffsetSampleStream) bannerViewHolder3).stream != bannerViewHolder2) {
                    bannerViewHolderArr[i10] = new OffsetSampleStream(bannerViewHolder2, this.offsetUs);
                }
            }
        }
        return selectTracks + this.offsetUs;
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long j10) {
        // Stored before the inner prepare, so callbacks relayed from then on have a target.
        this.callback = periodCallback;
        this.period.prepare(this, j10 - this.offsetUs);
    }

    @Override
    public final long readDiscontinuity() {
        long readDiscontinuity = this.period.readDiscontinuity();
        // This value is returned unshifted, like the Long.MIN_VALUE marker above.
        return readDiscontinuity == -9223372036854775807L ? -9223372036854775807L : this.offsetUs + readDiscontinuity;
    }

    @Override
    public final boolean isLoading() {
        return this.period.isLoading();
    }
}
