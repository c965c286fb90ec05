/*
 * When CoverSelectActivity's media player finishes preparing, logs the event, then starts and at
 * once pauses the activity's player, leaving it paused. The player argument is replaced by the
 * activity's mediaPlayer field, and checkNotNull throws if that field is null.
 */
package app.video;

import android.media.MediaPlayer;

import app.logging.CodecAdapterFactory;

import com.garlavio.video.pages.CoverSelectActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import logs.LogBuffer;

public final class CoverPreparedListener implements MediaPlayer.OnPreparedListener {
   public final CoverSelectActivity activity;

   public CoverPreparedListener(CoverSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      Intrinsics.checkNotNullParameter(this.activity, "this$0");
      ArrayList loggers = LogBuffer.loggers;
      CodecAdapterFactory.logDebug("onPrepared");
      player = this.activity.mediaPlayer;
      Intrinsics.checkNotNull(player);
      player.start();
      player = this.activity.mediaPlayer;
      Intrinsics.checkNotNull(player);
      player.pause();
   }
}
