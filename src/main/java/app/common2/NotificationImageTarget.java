/*
 * Glide target that finishes a prepared notification once an image loads, then posts it. The FCM
 * message supplies the title and text, the pending intent handles taps, and the application feeds
 * NotificationManagerCompat. The tag's hash becomes the notification id. Only onResourceReady
 * posts; the start and clear callbacks do nothing.
 */
package app.common2;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garlavio.DonnerApplication;
import com.garlavio.data.FcmMessage;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class NotificationImageTarget extends CustomTarget {
    public final NotificationCompat.Builder builder;
    public final PendingIntent intent;
    public final FcmMessage message;
    public final String tag;
    public final DonnerApplication application;

    public NotificationImageTarget(NotificationCompat.Builder builder, FcmMessage message, PendingIntent intent, DonnerApplication application, String str) {
        super();
        this.builder = builder;
        this.message = message;
        this.intent = intent;
        this.application = application;
        this.tag = str;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was loaded as a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        // A null expanded large icon leaves just the big picture when expanded. setLargeIcon below
        // keeps the bitmap as the collapsed thumbnail.
        bigPictureStyle.bigLargeIcon((Bitmap) null);
        NotificationCompat.Builder builder = this.builder;
        builder.setStyle(bigPictureStyle);
        builder.setLargeIcon(bitmap);
        builder.setContentTitle(this.message.getTitle());
        builder.setContentText(this.message.getContent());
        builder.setAutoCancel(true);
        builder.setSmallIcon(2131231312);
        builder.setContentIntent(this.intent);
        builder.setColor(Color.WHITE);
        builder.setCategory("msg");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        // Because the id is the tag's hashCode, a later message with the same tag replaces this
        // notification instead of adding another.
        NotificationManagerCompat.from(this.application).notify(this.tag.hashCode(), builder.build());
    }
}
