/*
 * A three-argument Kotlin function object that applies a track override. invoke unboxes the
 * selected flag and casts and null-checks the track information and list. Only when the flag is
 * true does it pass the track and the captured TrackSettings to PlaybackHelper's
 * selectTrackOverride accessor. The list is checked but not passed on, and the result is always
 * Unit.
 */
package track.actions;

import app.dispatch.PlaybackHelper;

import app.media.TrackSettings;

import player.ui.TrackInformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TrackSelectionAction extends Lambda implements Function3 {
    public final int kind;
    public final PlaybackHelper handler;
    public final TrackSettings settings;

    public TrackSelectionAction(PlaybackHelper playbackHelper, TrackSettings trackSettings, int kind) {
        super(3);
        this.kind = kind;
        this.handler = playbackHelper;
        this.settings = trackSettings;
    }

    @Override
    public final Object invoke(Object selectedArg, Object trackArg, Object listArg) {
        switch (kind) {
            case 0: {
                boolean booleanValue = ((Boolean) selectedArg).booleanValue();
                TrackInformation trackInformation = (TrackInformation) trackArg;
                List list = (List) listArg;
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                Intrinsics.checkNotNullParameter(list, "mutableList");
                if (booleanValue) {
                    // getClass() on the captured handler throws NullPointerException if the
                    // handler is null, even though the static accessor below does not take it.
                    this.handler.getClass();
                    PlaybackHelper.access$selectTrackOverride(trackInformation, this.settings);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = ((Boolean) selectedArg).booleanValue();
                TrackInformation trackInformation = (TrackInformation) trackArg;
                List list = (List) listArg;
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                // This branch differs from kind 0 only in the parameter name that the null check
                // reports.
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 2>");
                if (booleanValue) {
                    this.handler.getClass();
                    PlaybackHelper.access$selectTrackOverride(trackInformation, this.settings);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
