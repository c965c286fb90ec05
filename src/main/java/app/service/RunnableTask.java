package app.service;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import app.metronome.MetronomeTouchView;

/**
 * A Runnable with two modes. Mode 0 starts a WorkManager foreground service and passes the service
 * type on Android Q and later. Mode 1 advances a fling on a MetronomeTouchView: it translates the
 * view's matrix by how far its scroller moved and then reposts itself each animation frame until
 * the scroller stops.
 */
public final class RunnableTask implements Runnable{
    public final int mode;

    public final Object target;
    public final Object payload;

    // mode 0: notification id and foreground service type; mode 1: last scroller position
    public int lastX;
    public int lastY;

    // mode 0: start the service in the foreground
    public RunnableTask(SystemForegroundService service, int notificationId, Notification notification, int foregroundServiceType) {
        this.mode = 0;
        this.target = service;
        this.lastX = notificationId;
        this.payload = notification;
        this.lastY = foregroundServiceType;
    }


    // mode 1: one fling animation step
    public RunnableTask(MetronomeTouchView touchView, Context context) {
        this.mode = 1;
        this.target = touchView;
        // A newly created OverScroller reports itself finished, so run does nothing until a fling
        // or scroll has been started on it.
        this.payload = new OverScroller(context);
    }


    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The three-argument startForeground with a service type exists only from API 29;
                // older devices use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ((SystemForegroundService) this.target).startForeground(this.lastX, ((Notification) this.payload), this.lastY);
                } else {
                    ((SystemForegroundService) this.target).startForeground(this.lastX, ((Notification) this.payload));
                }
                break;

            default: {

                OverScroller scroller = (OverScroller) this.payload;
                if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                    int newX = scroller.getCurrX();
                    int newY = scroller.getCurrY();
                    ((MetronomeTouchView) this.target).matrix.postTranslate(this.lastX - newX, this.lastY - newY);
                    ((MetronomeTouchView) this.target).updateMatrix();
                    this.lastX = newX;
                    this.lastY = newY;
                    ((MetronomeTouchView) this.target).targetView.postOnAnimation(this);
                }

            }
        }
    }


}
