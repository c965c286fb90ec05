package app.course.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.banner.ObserverRegistry;
import app.camera.CameraResult;
import app.capture.CallbackDispatcher;
import app.capture.SessionResult;
import app.events.EventDispatcher;
import app.listeners.SubscriberCallback;
import app.listeners.SubscriberEntry;
import app.wrappers.CameraCaptureHolder;
import app.wrappers.CameraDeviceHolder;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

// Runs one of several deferred callbacks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object extra;

    /**
     * Takes target, an int argument, an extra object and the kind, in that order.
     */
    public DispatchRunnable(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
        this.extra = obj2;
    }

    /**
     * Sets the same fields, but the int argument comes after the AutoCloseable extra.
     */
    public DispatchRunnable(Object obj, AutoCloseable autoCloseable, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.extra = autoCloseable;
        this.arg = i;
    }

    @Override
    public final void run() {
        // Each kind expects specific types in target and extra; a mismatch throws
        // ClassCastException only when run.
        switch (this.kind) {
            case 0:
                ((ObserverRegistry) this.target).register(this.arg, new CourseVideoSelector((ClassroomAdapter) this.extra, 1));
                break;
            case 1:
                ((EventDispatcher) this.target).sink.post(this.arg, (Serializable) this.extra);
                break;
            case 2:
                CameraResult cameraResult = (CameraResult) this.extra;
                ((CallbackDispatcher) this.target).dispatchCaptureResult(this.arg, cameraResult);
                break;
            case 3:
                SessionResult sessionResult = (SessionResult) this.extra;
                ((CallbackDispatcher) this.target).dispatchSessionResult(this.arg, sessionResult);
                break;
            case 4:
                ((CameraCaptureSession.CaptureCallback) ((CameraCaptureHolder) this.target).callback).onCaptureSequenceAborted((CameraCaptureSession) this.extra, this.arg);
                break;
            case 5:
                ((CameraDevice.StateCallback) ((CameraDeviceHolder) this.target).callback).onError((CameraDevice) this.extra, this.arg);
                break;
            default:
                // The default kind notifies every subscriber that is not released. Iterating a
                // CopyOnWriteArraySet walks a snapshot, so changes made during callbacks do not
                // affect this pass.
                Iterator it = ((CopyOnWriteArraySet) this.target).iterator();
                while (it.hasNext()) {
                    SubscriberEntry subscriberEntry = (SubscriberEntry) it.next();
                    if (!subscriberEntry.released) {
                        // An arg of -1 means no flag; any other value is added to the entry's
                        // flags before the callback.
                        int i3 = this.arg;
                        if (i3 != -1) {
                            subscriberEntry.flags.add(i3);
                        }
                        subscriberEntry.notified = true;
                        ((SubscriberCallback) this.extra).invoke(subscriberEntry.subscriber);
                    }
                }
                break;
        }
    }
}
