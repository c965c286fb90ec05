/*
 * Creates a media metrics playback session through the "media_metrics" system service and wraps it
 * in a G6.j_2. When register is set, it adds that object to the player through player.s.f.a. It
 * returns a G6.l_2 holding the session's log id, or holding LogSessionId.LOG_SESSION_ID_NONE after
 * logging a warning when the service is missing.
 */
package app.media;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

public abstract class MetricsSessionHelper {
   public static G6.l_2 createMetricsSessionId(Context context, I_2 player, boolean register) {
      MediaMetricsManager manager = (MediaMetricsManager)context.getSystemService("media_metrics");
      G6.j_2 listener;
      if (manager == null) {
         listener = null;
      } else {
         listener = new G6.j_2(context, manager.createPlaybackSession());
      }

      if (listener == null) {
         y7.a_2.K("ExoPlayerImpl", "MediaMetricsService unavailable.");
         return new G6.l_2(LogSessionId.LOG_SESSION_ID_NONE);
      } else {
         if (register) {
            // Throws NullPointerException when player is null, before registration is attempted.
            player.getClass();
            player.s.f.a(listener);
         }

         return new G6.l_2(listener.c.getSessionId());
      }
   }
}
