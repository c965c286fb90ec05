/*
 * Wraps a sample stream so that its buffer timestamps land on the outer timeline: reads add
 * offsetUs and skip targets subtract it.
 */
package app.media.source;

import app.banner.BannerItemBinding;

import app.media.decoder.DecoderInputBuffer;

public final class OffsetSampleStream implements BannerViewHolder {
    public final BannerViewHolder stream;
    public final long offsetUs;

    public OffsetSampleStream(BannerViewHolder bannerViewHolder, long j10) {
        this.stream = bannerViewHolder;
        this.offsetUs = j10;
    }

    @Override
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final int readData(BannerItemBinding bannerItemBinding, DecoderInputBuffer decoderInputBuffer, int i2) {
        int readData = this.stream.readData(bannerItemBinding, decoderInputBuffer, i2);
        // -4 means a buffer was read; shift its timestamp
        if (readData == -4) {
            // Clamped at zero: timeUs 100000 with offsetUs -300000 gives 0, not -200000.
            decoderInputBuffer.timeUs = Math.max(0L, decoderInputBuffer.timeUs + this.offsetUs);
        }
        return readData;
    }

    @Override
    public final int skipData(long j10) {
        // The skip target arrives on the outer timeline and subtracting converts it; for example,
        // 900000 with offsetUs 500000 skips to 400000.
        return this.stream.skipData(j10 - this.offsetUs);
    }
}
