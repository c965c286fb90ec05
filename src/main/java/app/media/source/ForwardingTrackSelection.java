/*
 * Pairs a TrackSelection with a TrackGroup and exposes the pair as a TrackSelection of its own.
 * Every interface method passes straight through to the delegate with the same arguments, except
 * getTrackGroup, which answers with the stored group instead of asking the delegate. Equality and
 * hashing combine both fields, so two wrappers around equal selections still differ when their
 * groups differ. Both fields are fixed at construction, and nothing here checks them for null.
 */
package app.media.source;

import app.media.Format;

import app.media.chunk.Chunk;
import app.media.chunk.MediaChunk;

import app.media.selection.TrackSelection;

import java.util.List;

public final class ForwardingTrackSelection implements TrackSelection {
    /**
     * Receives every forwarded call; equals and hashCode dereference it, so a null delegate makes
     * both throw.
     */
    public final TrackSelection delegate;
    /**
     * Returned by getTrackGroup in place of whatever group the delegate holds.
     */
    public final TrackGroup group;

    public ForwardingTrackSelection(TrackSelection trackSelection, TrackGroup trackGroup) {
        this.delegate = trackSelection;
        this.group = trackGroup;
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final void enable() {
        this.delegate.enable();
    }

    @Override
    public final int evaluateQueueSize(long j10, List list) {
        return this.delegate.evaluateQueueSize(j10, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForwardingTrackSelection)) {
            return false;
        }
        ForwardingTrackSelection forwardingTrackSelection = (ForwardingTrackSelection) obj;
        TrackSelection trackSelection = this.delegate;
        TrackSelection trackSelection2 = forwardingTrackSelection.delegate;
        // Both fields must match: the delegate's own equals decides the first test and the group's
        // equals the second.
        if (!trackSelection.equals(trackSelection2) || !this.group.equals(forwardingTrackSelection.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final Format getFormat(int i2) {
        return this.delegate.getFormat(i2);
    }

    @Override
    public final int getIndexInTrackGroup(int i2) {
        return this.delegate.getIndexInTrackGroup(i2);
    }

    @Override
    public final Format getSelectedFormat() {
        return this.delegate.getSelectedFormat();
    }

    @Override
    public final int getSelectedIndex() {
        return this.delegate.getSelectedIndex();
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.delegate.getSelectedIndexInTrackGroup();
    }

    @Override
    public final Object getSelectionData() {
        return this.delegate.getSelectionData();
    }

    @Override
    public final int getSelectionReason() {
        return this.delegate.getSelectionReason();
    }

    /**
     * Not forwarded, so callers see the paired group even if the delegate reports a different one.
     */
    @Override
    public final TrackGroup getTrackGroup() {
        return this.group;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal wrappers get equal hashes.
        // With a group hash of 1 and a delegate hash of 2: (1 + 527) * 31 + 2 = 16370.
        return this.delegate.hashCode() + ((this.group.hashCode() + 527) * 31);
    }

    @Override
    public final int indexOf(int i2) {
        return this.delegate.indexOf(i2);
    }

    @Override
    public final boolean isBlacklisted(int i2, long j10) {
        return this.delegate.isBlacklisted(i2, j10);
    }

    @Override
    public final boolean blacklist(int i2, long j10) {
        return this.delegate.blacklist(i2, j10);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final void maybeThrowError() {
        this.delegate.maybeThrowError();
    }

    @Override
    public final void onPlaybackEnded() {
        this.delegate.onPlaybackEnded();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z10) {
        this.delegate.onPlayWhenReadyChanged(z10);
    }

    @Override
    public final void setPlaybackSpeed(float f10) {
        this.delegate.setPlaybackSpeed(f10);
    }

    @Override
    public final boolean shouldCancelChunkLoad(long j10, Chunk chunk, List list) {
        return this.delegate.shouldCancelChunkLoad(j10, chunk, list);
    }

    @Override
    public final void updateSelectedTrack(long j10, long j11, long j12, List list, MediaChunk[] mediaChunkArr) {
        this.delegate.updateSelectedTrack(j10, j11, j12, list, mediaChunkArr);
    }
}
