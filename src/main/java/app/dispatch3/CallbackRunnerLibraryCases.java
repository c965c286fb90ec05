/*
 * Runs one deferred callback chosen by dispatchId, reading what it needs from three untyped slots.
 * The target slot holds the object the case acts on, and firstArg and secondArg hold the call's
 * arguments. The cases relay intent handling, pick one of two runnables from a flag, refresh a
 * media-period queue, route a preview surface request, deliver HTTP results, start an emoji font
 * load, register capture callbacks, start focus and metering, set zoom, forward session events,
 * drop finished requests and swap a LiveData observer. The slots must already hold the types the
 * chosen case casts to, or run throws ClassCastException.
 */
package app.dispatch3;

// Left out of the build (see README): the cases of CallbackRunner that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: Firebase Messaging's intent handling, ExoPlayer's analytics queue and
// media-source events, CameraX's preview surface, capture callbacks, focus metering, zoom and
// session callbacks and request monitor, Retrofit's callback executor, Emoji2's font loader, and
// library condition and LiveData observer relays. Nothing in the app constructs these ids.

import app.adapter.AsynchronousMediaCodecAdapterFactory;
import app.analytics.AnalyticsCollector;
import app.camera.CameraCaptureHolder;
import app.camera.CameraControlImpl;
import app.camera.EmptyCaptureCallback;
import app.camera.FocusMeteringControl;
import app.camera.FocusResultListener;
import app.camera.FocusTimeoutRunnable;
import app.camera.MediaPeriodTracker;
import app.camera.ZoomImpl;
import app.camera.ZoomStateImpl;
import app.camera.control.ZoomControl;
import app.camera.core.CaptureConfigBuilder;
import app.camera.core.SurfaceRequest;
import app.camera.executor.HandlerScheduledExecutor;
import app.camera.focus.FocusMeteringAction;
import app.camera.impl.CameraCaptureCallback;
import app.camera.impl.MutableOptionsBundle;
import app.camera.impl.ObserverAdapter;
import app.camera.impl.OptionPriority;
import app.camera.impl.OptionsBundle;
import app.camera.options.CaptureOptions;
import app.camera.session.SessionCallbackWrapper;
import app.camera.zoom.ImmutableZoomState;
import app.collect.ImmutableList;
import app.collect.ImmutableListBuilder;
import app.collect.RegularImmutableList;
import app.concurrent.Completer;
import app.concurrent.RequestHandle;
import app.conditions.ConditionState;
import app.conditions.EntryHandler;
import app.core.AppUtils;
import app.emoji.BackgroundEmojiLoader;
import app.emoji.defaults.DefaultEmojiConfig;
import app.emoji.font.FontRequestConfig;
import app.flags.FlagState;
import app.http.Call;
import app.http.Callback;
import app.http.Response;
import app.keys2.LiveDataHolder;
import app.media.AnalyticsListenerBridge;
import app.media.Player;
import app.media.PlayerImpl;
import app.media.TimelinePeriod;
import app.media.events.EventDispatcher;
import app.media.source.MediaLoadData;
import app.media.source.MediaPeriodId;
import app.media.source.MediaSourceEventListener;
import app.multi.TaskSource;
import app.preview.CaptureCallbackSet;
import app.preview.SurfaceRequestCallback;
import app.preview.SurfaceViewPreview;
import app.tuner.TunerEngine;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds one pending call as an id plus three slots, and carries it out when run is called.
 */
final class CallbackRunnerLibraryCases {
    /**
     * Picks the branch of run. Any id without its own case, such as 5, 9, 11, 13 or 14, reaches
     * the default LiveData branch.
     */
    final int dispatchId = 0;
    /**
     * Each case reads these slots with its own casts, so a single holder can carry any of the
     * calls below.
     */
    Object target, firstArg, secondArg;

    /**
     * Executes the case for dispatchId on the calling thread and returns when that case finishes.
     * Exceptions from the called code propagate, except in case 10, which reports them to its
     * callback.
     */
    void run() {
        switch (dispatchId) {
            case 0 -> {
                final var result = (Intent) firstArg;
                final var receiver = (TaskSource) secondArg;
                final var source = (CommentTopViewHolder) target;
                try {
                    source.handleIntent(result);
                } finally {
                    // Runs whether handleIntent returns or throws, so the task source always gets
                    // its null result. An exception from handleIntent still leaves run afterwards.
                    receiver.setResult(null);
                }
            }

            case 1 -> {
                // Exactly one of the two runnables runs: firstArg when the condition is satisfied,
                // secondArg otherwise.
                if (((ConditionState) target).satisfied) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
            }

            // Hands the entry handler and map entry to the listener's onEntry unchanged.
            case 2 -> {
                ((PageChangeListener) target).onEntry((EntryHandler) firstArg, (Map.Entry) secondArg);
            }

            case 3 -> {
                // Same choice as case 1, driven by the flag's enabled field instead of a
                // condition.
                if (((FlagState) target).enabled) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
            }

            case 4 -> {
                AnalyticsListenerBridge bridge = (AnalyticsListenerBridge) target;
                // The builder is turned into a list once, and that list feeds both the queue copy
                // and the playing period.
                RegularImmutableList periods = ((ImmutableListBuilder) firstArg).build();
                AnalyticsCollector collector = bridge.collector;
                Player player = collector.player;
                MediaPeriodTracker tracker = collector.periodTracker;
                // The tracker's queue is replaced outright, so periods from the previous queue no
                // longer appear in it.
                tracker.mediaPeriodQueue = ImmutableList.copyOf(periods);
                // With an empty list, the playing and reading periods keep their earlier values.
                // Otherwise the first period plays and secondArg becomes the reading period.
                if (!periods.isEmpty()) {
                    tracker.playingMediaPeriod = (MediaPeriodId) periods.get(0);
                    tracker.readingMediaPeriod = (MediaPeriodId) secondArg;
                }
                // The current period is only computed when none is set yet. An existing one is
                // kept even if the queue changed.
                if (tracker.currentMediaPeriod == null) {
                    tracker.currentMediaPeriod = MediaPeriodTracker.findCurrentMediaPeriod(player, (ImmutableList) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (TimelinePeriod) tracker.period);
                }
                // Refreshes the tracker from the player's current timeline on every path through
                // this case.
                tracker.updateTimeline(((PlayerImpl) player).getCurrentTimeline());
            }

            case 6 -> {
                final var navigator = (SurfaceRequestCallback) ((SurfaceViewPreview) this.target).surfaceCallback;
                // Any earlier request is cancelled before the new one is looked at.
                navigator.cancelPreviousRequest();
                // A pending cancel consumes this request: the flag is cleared, the request is told
                // no surface will come and its cancellation completer gets null. Only one request
                // is refused per pending cancel.
                if (navigator.cancelPending) {
                    navigator.cancelPending = false;
                    final var selectedMediaFile = (SurfaceRequest) this.firstArg;
                    selectedMediaFile.willNotProvideSurface();
                    selectedMediaFile.cancellationCompleter.set(null);
                } else {
                    // Otherwise the request and its listener are stored. The target size is taken
                    // from the requested resolution, and surfaceApplied is reset before completion
                    // is tried.
                    navigator.surfaceRequest = (SurfaceRequest) this.firstArg;
                    navigator.completeListener = (SurfaceCompleteListener) this.secondArg;
                    final Size surfaceSize = navigator.surfaceRequest.resolution;
                    navigator.targetSize = surfaceSize;
                    navigator.surfaceApplied = false;
                    // When completion is not possible yet, the view's holder is given the
                    // requested size as its fixed size. For example, a 1280x720 resolution calls
                    // setFixedSize(1280, 720).
                    if (!navigator.tryToComplete()) {
                        AppUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                        navigator.owner.surfaceView.getHolder().setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight());
                    }
                }
            }

            case 7 -> {
                final var target = (Call) ((AsynchronousMediaCodecAdapterFactory) this.target).delegate;
                final var entry = (Callback) firstArg;
                // A cancelled raw call reports an IOException with message "Canceled" instead of
                // the response in secondArg. Such a call therefore never reaches onResponse here.
                if (target.rawCall.isCanceled()) {
                    entry.onFailure(target, new IOException("Canceled"));
                } else {
                    entry.onResponse(target, (Response) secondArg);
                }
            }

            case 8 -> {
                final var target = (Call) ((AsynchronousMediaCodecAdapterFactory) this.target).delegate;
                final var entry = (Callback) firstArg;
                // Passes the throwable in secondArg straight to the callback's onFailure, together
                // with the delegate call.
                entry.onFailure(target, (Throwable) secondArg);
            }

            case 10 -> {
                BackgroundEmojiLoader loader = (BackgroundEmojiLoader) target;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                try {
                    // The font config is built on the thread running this case. A null config is
                    // turned into a RuntimeException so that it takes the same failure path as any
                    // other error.
                    FontRequestConfig config = DefaultEmojiConfig.create(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.m_2 metadataLoader = (androidx.emoji2.text.m_2) (androidx.emoji2.text.g_2) config.metadataLoader;
                    // The executor is stored while holding the loader's lock, before the load is
                    // started with a callback wrapping the same callback and executor.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    ((androidx.emoji2.text.g_2) config.metadataLoader).b(new androidx.emoji2.text.i_2(callback, executor));
                } catch (Throwable e) {
                    // Any failure, including a missing font provider, goes to onFailed. On this
                    // path the executor is shut down, while on success it is handed to the load.
                    callback.onFailed(e);
                    executor.shutdown();
                }
            }

            case 12 -> {
                ((MediaSourceEventListener) firstArg).onMediaEvent(((EventDispatcher) target).windowIndex, ((EventDispatcher) target).mediaPeriodId, (MediaLoadData) secondArg);
            }

            case 15 -> {
                CaptureCallbackSet callbackSet = ((CameraControlImpl) target).cameraCaptureCallbackSet;
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                CameraCaptureCallback callback = (CameraCaptureCallback) secondArg;
                // Registering the same callback twice keeps one set entry, and the map put
                // replaces its executor with the one in firstArg.
                callbacks.add(callback);
                ((ArrayMap) callbackSet.executors).put(callback, (Executor) firstArg);
            }

            case 16 -> {
                FocusMeteringControl control = (FocusMeteringControl) target;
                Completer completer = (Completer) firstArg;
                FocusMeteringAction action = (FocusMeteringAction) secondArg;
                // An inactive camera fails the completer with OperationCanceledException and
                // leaves every other field unchanged.
                if (!control.active) {
                    completer.setException(new OperationCanceledException("Camera is not active."));
                } else {
                    Rect cropRegion = ((ZoomImpl) control.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                    Rational aspectRatio;
                    // Uses the preview's aspect ratio when known, otherwise the crop region's own.
                    // For example, a 4000x3000 crop gives 4000/3000.
                    if (control.previewAspectRatio != null) {
                        aspectRatio = control.previewAspectRatio;
                    } else {
                        Rect defaultRegion = ((ZoomImpl) control.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                        aspectRatio = new Rational(defaultRegion.width(), defaultRegion.height());
                    }
                    List afPoints = (List) action.afPoints;
                    Integer maxAfRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    // Turns each mode's points into rectangles, capped by the camera's maximum
                    // region count for that mode. The cap is 0 when the characteristic is absent.
                    List afRects = control.getMeteringRectangles(afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, cropRegion, 1);
                    List aePoints = (List) action.aePoints;
                    Integer maxAeRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List aeRects = control.getMeteringRectangles(aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, cropRegion, 2);
                    List awbPoints = (List) action.awbPoints;
                    Integer maxAwbRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List awbRects = control.getMeteringRectangles(awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, cropRegion, 4);
                    // When no mode yields a rectangle, the new request fails with
                    // IllegalArgumentException and the running request is left as it was.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        // Before the new request takes over, the old result listener is removed
                        // and any running completer is failed with a cancellation. This leaves at
                        // most one completer pending.
                        FocusResultListener previousListener = control.sessionListener;
                        ((HashSet) control.cameraControl.sessionCallback.listeners).remove(previousListener);
                        Completer running = control.runningCompleter;
                        if (running != null) {
                            running.setException(new OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                            control.runningCompleter = null;
                        }
                        ((HashSet) control.cameraControl.sessionCallback.listeners).remove(null);
                        Future autoCancel = control.autoCancelFuture;
                        if (autoCancel != null) {
                            autoCancel.cancel(true);
                            control.autoCancelFuture = null;
                        }
                        // From here on, this completer is the running one that later results or
                        // timeouts settle.
                        control.runningCompleter = completer;
                        MeteringRectangle[] empty = FocusMeteringControl.EMPTY_RECTANGLES;
                        MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(empty);
                        MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(empty);
                        MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(empty);
                        FocusResultListener currentListener = control.sessionListener;
                        CameraControlImpl cameraControl = control.cameraControl;
                        ((HashSet) cameraControl.sessionCallback.listeners).remove(currentListener);
                        Future pendingAutoCancel = control.autoCancelFuture;
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true);
                            control.autoCancelFuture = null;
                        }
                        // A pending timeout from the previous request is cancelled, so it does not
                        // fire against this one.
                        Future timeout = control.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            control.timeoutFuture = null;
                        }
                        control.afRects = afArray;
                        control.aeRects = aeArray;
                        control.awbRects = awbArray;
                        long sessionUpdateId;
                        // With AF rectangles, focus must be awaited. The session config is
                        // updated, and if the camera is still active, a request on the repeating
                        // surface sets the AF trigger to 1 and a required-priority AE mode.
                        if (afArray.length > 0) {
                            control.waitForFocus = true;
                            control.focusCompleted = false;
                            sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                            if (control.active) {
                                CaptureConfigBuilder builder = new CaptureConfigBuilder();
                                builder.templateType = control.templateType;
                                builder.useRepeatingSurface = true;
                                MutableOptionsBundle options = MutableOptionsBundle.create();
                                CaptureRequest.Key<Integer> triggerKey = CaptureRequest.CONTROL_AF_TRIGGER;
                                Integer trigger = 1;
                                options.insertOption(CaptureOptions.createOptionKey(triggerKey), trigger);
                                CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
                                Integer aeMode = CameraControlImpl.getSupportedAeMode(control.cameraControl.cameraCharacteristics, 1);
                                OptionPriority priority = OptionPriority.HIGH_PRIORITY_REQUIRED;
                                options.insertOptionWithPriority(CaptureOptions.createOptionKey(aeModeKey), priority, aeMode);
                                builder.addImplementationOptions(new CaptureOptions(6, OptionsBundle.from(options)));
                                builder.addCameraCaptureCallback(new EmptyCaptureCallback());
                                control.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                            }
                        } else {
                            // Without AF rectangles, focus counts as completed at once and only
                            // the session config is updated.
                            control.waitForFocus = false;
                            control.focusCompleted = true;
                            sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                        }
                        control.afState = 0;
                        boolean continuousAf = cameraControl.getSupportedAfMode(1) == 1;
                        // A fresh result listener is registered with the session update id from
                        // above and whether AF mode 1 is supported.
                        cameraControl.addCaptureResultListener(control.sessionListener = new FocusResultListener(control, continuousAf, sessionUpdateId));
                        // The counter is bumped and its new value given to each runnable scheduled
                        // here, so each started request has its own id. For example, a counter at
                        // 7 becomes 8.
                        long timeoutId = control.focusTimeoutCounter + 1L;
                        control.focusTimeoutCounter = timeoutId;
                        FocusTimeoutRunnable timeoutRunnable = new FocusTimeoutRunnable(control, timeoutId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        HandlerScheduledExecutor scheduler = control.scheduler;
                        // A 5000 ms timeout is scheduled on every successful start.
                        control.timeoutFuture = scheduler.schedule(timeoutRunnable, 5000L, unit);
                        long autoCancelDuration = action.autoCancelDurationMs;
                        // An auto-cancel is scheduled only for a positive duration, so 0 or a
                        // negative value disables it.
                        if (autoCancelDuration > 0L) {
                            control.autoCancelFuture = scheduler.schedule(new FocusTimeoutRunnable(control, timeoutId, 1), autoCancelDuration, unit);
                        }
                    }
                }
            }

            case 17 -> {
                ZoomControl zoomControl = (ZoomControl) target;
                Completer completer = (Completer) firstArg;
                ImmutableZoomState zoomState = (ImmutableZoomState) secondArg;
                // On an inactive camera, the ratio is reset to 1.0 and the state is snapshotted
                // under the state's lock. The snapshot is published afterwards, outside the lock,
                // and the completer is failed.
                if (!zoomControl.active) {
                    ImmutableZoomState resetState;
                    synchronized ((ZoomStateImpl) zoomControl.currentZoomState) {
                        ((ZoomStateImpl) zoomControl.currentZoomState).setZoomRatio(1.0F);
                        resetState = ImmutableZoomState.create((ZoomStateImpl) zoomControl.currentZoomState);
                    }
                    zoomControl.updateLiveData(resetState);
                    completer.setException(new OperationCanceledException("Camera is not active."));
                } else {
                    ((ZoomImpl) zoomControl.zoomImpl).setZoomRatio(zoomState.zoomRatio, completer);
                    ((CameraControlImpl) zoomControl.cameraControl).updateSessionConfigSynchronous();
                }
            }

            case 18 -> {
                ((SessionCallbackWrapper) target).wrappedCallback.onSurfacePrepared((CameraCaptureSession) firstArg, (Surface) secondArg);
            }

            case 19 -> {
                final var collection = (TunerEngine) this.target;
                collection.getClass();
                // Logs the finished listener before its handle is removed from the active list.
                // Removing a handle that is not in the list changes nothing.
                Log.d("RequestMonitor", "RequestListener " + (CameraCaptureHolder) this.firstArg + " done " + collection);
                ((List) collection.activeRequests).remove((RequestHandle) this.secondArg);
            }

            default -> {
                // Swaps observers on the held LiveData. A non-null previous observer from firstArg
                // is removed first, then secondArg observes forever, staying registered regardless
                // of any lifecycle until it is removed. A null firstArg only adds the new
                // observer.
                LiveData liveData = (MutableLiveData) ((LiveDataHolder) target).liveData;
                ObserverAdapter previous = (ObserverAdapter) firstArg;
                if (previous != null) {
                    liveData.removeObserver(previous);
                }
                liveData.observeForever((ObserverAdapter) secondArg);
            }
        }
    }
}
