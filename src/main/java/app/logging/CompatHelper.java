/*
 * Static one-line wrappers around platform calls for notification channels, broadcast receivers,
 * strict mode, bitmap decoding options, configuration and text fields, so callers reach each API
 * through one method here. The class is abstract and keeps no state; each method acts only on the
 * object passed in.
 */
package app.logging;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.widget.EditText;

import com.tencent.connect.common.AssistActivity;

public abstract class CompatHelper {
  public static void doNothing() {}

  public static void enableVibration(NotificationChannel channel) {
    channel.enableVibration(true);
  }

  public static void showBadge(NotificationChannel channel) {
    channel.setShowBadge(true);
  }

  /**
   * VISIBILITY_PRIVATE shows the notification on a secure lock screen with its sensitive content
   * hidden.
   */
  public static void setLockscreenPrivate(NotificationChannel channel) {
    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
  }

  public static void setMessageDescription(NotificationChannel channel) {
    channel.setDescription("message");
  }

  public static void setFocusable(EditText editText) {
    editText.setFocusable(EditText.FOCUSABLE);
  }

  /**
   * Writes the field directly, with no range check on colorMode.
   */
  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
    options.inPreferredColorSpace = preferredColorSpace;
  }

  public static NotificationChannel createMessageChannel(String id) {
    // The channel id comes from the caller, but the visible name is always "message", with high
    // importance.
    return new NotificationChannel(id, "message", NotificationManager.IMPORTANCE_HIGH);
  }

  /**
   * All three register methods pass RECEIVER_EXPORTED, so the receiver can also get broadcasts
   * sent by other apps.
   */
  public static void registerAppReceiver(Application app, BroadcastReceiver receiver, IntentFilter filter) {
    app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void registerActivityReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
    activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void registerAssistReceiver(AssistActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
    activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
    builder.detectUnbufferedIo();
  }
}
