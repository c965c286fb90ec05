/*
 * Static one-line wrappers that forward a single value to the android.media.metrics builders
 * TrackChangeEvent.Builder and PlaybackMetrics.Builder, or that create a
 * PlaybackStateEvent.Builder. None of them keeps state, and the callers own the builders and build
 * them afterwards. These classes exist only from API level 31, so calls must be limited to such
 * devices.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsHelper {
   public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
      // 0 is TrackChangeEvent.TRACK_STATE_OFF.
      builder.setTrackState(0);
   }

   public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
      // 1 is TrackChangeEvent.TRACK_STATE_ON.
      builder.setTrackState(1);
   }

   public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
      builder.setLanguage(language);
   }

   public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
      builder.setLanguageRegion(languageRegion);
   }

   public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
      builder.setCodecName(codecName);
   }

   public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setSampleMimeType(mimeType);
   }

   public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setContainerMimeType(mimeType);
   }

   public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
      builder.setVideoFrameRate(frameRate);
   }

   public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
      builder.setAudioSampleRate(sampleRate);
   }

   public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
      // reason is passed through unchecked and is expected to be one of TrackChangeEvent's
      // TRACK_CHANGE_REASON constants.
      builder.setTrackChangeReason(reason);
   }

   public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
      // streamSource is expected to be one of PlaybackMetrics' STREAM_SOURCE constants.
      builder.setStreamSource(streamSource);
   }

   public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
      // Each call returns a new, empty builder.
      return new PlaybackStateEvent.Builder();
   }

   public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
      builder.setVideoFramesPlayed(framesPlayed);
   }

   public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int framesDropped) {
      builder.setVideoFramesDropped(framesDropped);
   }

   public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
      // bytesRead and durationMillis are forwarded unchanged as longs.
      builder.setNetworkBytesRead(bytesRead);
   }

   public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
      builder.setNetworkTransferDurationMillis(durationMillis);
   }
}
