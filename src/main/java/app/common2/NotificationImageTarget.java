package app.common2;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.IconCompat;

import com.garlavio.DonnerApplication;
import com.garlavio.data.FcmMessage;

import app.filter.Filter;

import notification.BigPictureStyle;
import notification.NotificationBuilder;
import notification.NotificationManager;

import target.BaseTarget;

/**
 * Posts the notification only once the image has loaded. The resource must be a Bitmap.
 */
public final class NotificationImageTarget extends BaseTarget {
    public final NotificationBuilder builder;
    public final PendingIntent intent;
    public final FcmMessage message;
    public final String tag;
    public final DonnerApplication application;

    public NotificationImageTarget(NotificationBuilder builder, FcmMessage message, PendingIntent intent, DonnerApplication application, String str) {
        super();
        this.builder = builder;
        this.message = message;
        this.intent = intent;
        this.application = application;
        this.tag = str;
    }

    @Override // target.BaseTarget
    public void onLoadStarted(Drawable drawable) {
    }

    @Override // target.BaseTarget
    public void onResourceReady(Object resource, Filter transition) {
        Bitmap bitmap = (Bitmap) resource;
        BigPictureStyle bigPictureStyle = new BigPictureStyle();
        IconCompat iconCompat = new IconCompat(1);
        iconCompat.b_3 = bitmap;
        bigPictureStyle.pictureIcon = iconCompat;
        bigPictureStyle.bigLargeIcon = null;
        // With no big large icon set, the expanded view shows only the big picture.
        bigPictureStyle.bigLargeIconSet = true;
        NotificationBuilder builder = this.builder;
        builder.setStyle(bigPictureStyle);
        builder.setLargeIcon(bitmap);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(this.message.getTitle());
        builder.contentText = NotificationBuilder.limitCharSequenceLength(this.message.getContent());
        builder.setAutoCancel(true);
        builder.notification.icon = 2131231312;
        builder.contentIntent = this.intent;
        builder.setColor(-1);
        builder.category = "msg";
        builder.priority = 2;
        builder.visibility = 0;
        // The tag's hash is the notification ID, so the same tag replaces the earlier
        // notification. Different tags with equal hashes also replace each other.
        new NotificationManager(this.application).notify(this.tag.hashCode(), builder.build());
    }
}
