/*
 * A three-argument Kotlin function object that applies a track choice. invoke unboxes a selected
 * flag, casts the track information and list, and null-checks both. Only when the flag is true
 * does it pass them to PlaybackHelper's applyTrackSelection accessor, together with the context,
 * settings and player captured at construction. Both kind branches run the same steps, so kind
 * does not change the outcome, and the result is always Unit.
 */
package track.actions;

import app.dispatch.PlaybackHelper;

import app.media.TrackSettings;

import player.ui.TrackInformation;
import player.ui.TrackPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.List;

public final class TrackCompletionAction extends Lambda implements Function3 {
    public final int kind;
    public final PlaybackHelper handler;
    public final Context context;
    public final TrackSettings settings;
    public final TrackPlayer listener;

    public TrackCompletionAction(PlaybackHelper playbackHelper, Context context, TrackSettings trackSettings, TrackPlayer trackPlayer, int kind) {
        // Arity 3 is the parameter count that Lambda reports for this function.
        super(3);
        this.kind = kind;
        this.handler = playbackHelper;
        this.context = context;
        this.settings = trackSettings;
        this.listener = trackPlayer;
    }

    @Override
    public final Object invoke(Object selectedArg, Object trackArg, Object listArg) {
        switch (kind) {
            case 0: {
                // A null first argument fails here with NullPointerException, and a non-Boolean
                // one with ClassCastException, before any selection is applied.
                boolean booleanValue = ((Boolean) selectedArg).booleanValue();
                TrackInformation trackInformation = (TrackInformation) trackArg;
                List list = (List) listArg;
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                Intrinsics.checkNotNullParameter(list, "mutableList");
                // A false flag skips the selection, although the arguments were still validated
                // above.
                if (booleanValue) {
                    PlaybackHelper.access$applyTrackSelection(this.handler, this.context, trackInformation, list, this.settings, this.listener);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = ((Boolean) selectedArg).booleanValue();
                TrackInformation trackInformation = (TrackInformation) trackArg;
                List list = (List) listArg;
                Intrinsics.checkNotNullParameter(trackInformation, "trackInformation");
                Intrinsics.checkNotNullParameter(list, "mutableList");
                if (booleanValue) {
                    PlaybackHelper.access$applyTrackSelection(this.handler, this.context, trackInformation, list, this.settings, this.listener);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
