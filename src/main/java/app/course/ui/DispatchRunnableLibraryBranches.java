/*
 * Runs one callback chosen by a kind number. Each case casts the shared target and extra fields to
 * the types its kind expects and passes the int arg along. The cases post an event, forward a
 * capture or session result, report an aborted capture sequence or a device error, or by default
 * notify each live subscriber in a copy-on-write set.
 */
package app.course.ui;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import app.camera.CameraResult;
import app.capture.CallbackDispatcher;
import app.capture.SessionResult;
import app.events.EventDispatcher;
import app.listeners.SubscriberCallback;
import app.listeners.SubscriberEntry;
import app.wrappers.CameraCaptureHolder;
import app.wrappers.CameraDeviceHolder;

/**
 * The cases R8 had merged into DispatchRunnable that are libraries' own code (ExoPlayer's event
 * dispatch and listener set, CameraX's capture and device callbacks), moved here unchanged; this file
 * stays out of the build.
 */
final class DispatchRunnableLibraryBranches {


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
                /**
                 * Iterating a CopyOnWriteArraySet walks a snapshot. Entries added or removed by a
                 * callback during this loop do not disturb the iteration and are not visited.
                 */
                Iterator it = ((CopyOnWriteArraySet) this.target).iterator();
                while (it.hasNext()) {
                    SubscriberEntry subscriberEntry = (SubscriberEntry) it.next();
                    if (!subscriberEntry.released) {
                        int i3 = this.arg;
                        // -1 means there is no flag to record. For example, arg 5 adds 5 to the
                        // entry's flags before the callback runs, while arg -1 only marks the
                        // entry notified.
                        if (i3 != -1) {
                            subscriberEntry.flags.add(i3);
                        }
                        subscriberEntry.notified = true;
                        ((SubscriberCallback) this.extra).invoke(subscriberEntry.subscriber);
                    }
                }
                break;
}
