package app.dispatch3;

import app.adapter.AsynchronousMediaCodecAdapterFactory;
import app.analytics.AnalyticsCollector;
import app.binding.CoverSelectBinding;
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
import app.interaction.CommentItem;
import app.interaction.VoteCommentItem;
import app.keys2.LiveDataHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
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
import app.video.VideoUiRunnable;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.video.pages.VideoActivity;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs one of several deferred callbacks, chosen by {@code dispatchId}, on the captured arguments. */
public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch run() takes. Ids 0 to 19 each have their own case, and any other value
     * falls through to the default LiveData observer swap. The three Object fields hold whatever
     * that branch casts them to.
     */
    public final int dispatchId;

    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * This constructor always selects case 5. It stores the activity, the position holder and the
     * enabled flag in that order.
     */
    public CallbackRunner(MetronomeActivity target, int index, Ref.IntRef adapter, Ref.BooleanRef state) {
        this.dispatchId = 5;
        this.target = target;
        this.firstArg = adapter;
        this.secondArg = state;
    }

    @Override
    public final void run() {
        // Each case casts target, firstArg and secondArg to the exact types its caller stored. An
        // id paired with the wrong arguments fails here with ClassCastException.
        switch (dispatchId) {
            case 0 -> {
                final var result = (Intent) firstArg;
                final var receiver = (TaskSource) secondArg;
                final var source = (CommentTopViewHolder) target;
                // setResult(null) runs even when handleIntent throws. The exception still
                // propagates after it.
                try {
                    source.handleIntent(result);
                } finally {
                    receiver.setResult(null);
                }
            }

            case 1 -> {
                // The condition is read when run() executes, not when this runner was built.
                // Exactly one of the two runnables runs.
                if (((ConditionState) target).satisfied) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
            }

            case 2 -> {
                ((PageChangeListener) target).onEntry((EntryHandler) firstArg, (Map.Entry) secondArg);
            }

            case 3 -> {
                if (((FlagState) target).enabled) {
                    ((Runnable) firstArg).run();
                } else {
                    ((Runnable) secondArg).run();
                }
            }

            case 4 -> {
                AnalyticsListenerBridge bridge = (AnalyticsListenerBridge) target;
                // The built list replaces the tracker's queue as a copy.
                RegularImmutableList periods = ((ImmutableListBuilder) firstArg).build();
                AnalyticsCollector collector = bridge.collector;
                Player player = collector.player;
                MediaPeriodTracker tracker = collector.periodTracker;
                tracker.mediaPeriodQueue = ImmutableList.copyOf(periods);
                // On an empty list only the queue changes. The playing and reading periods keep
                // their earlier values.
                if (!periods.isEmpty()) {
                    tracker.playingMediaPeriod = (MediaPeriodId) periods.get(0);
                    tracker.readingMediaPeriod = (MediaPeriodId) secondArg;
                }
                // The current period is derived only when none is set yet, so an existing one
                // survives the queue change.
                if (tracker.currentMediaPeriod == null) {
                    tracker.currentMediaPeriod = MediaPeriodTracker.findCurrentMediaPeriod(player, (ImmutableList) tracker.mediaPeriodQueue, (MediaPeriodId) tracker.playingMediaPeriod, (TimelinePeriod) tracker.period);
                }
                // The timeline update comes last, once the queue and periods are in place.
                tracker.updateTimeline(((PlayerImpl) player).getCurrentTimeline());
            }

            case 5 -> {
                MetronomeActivity this$0 = (MetronomeActivity) target;
                Ref.IntRef data = (Ref.IntRef) firstArg;
                Ref.BooleanRef item = (Ref.BooleanRef) secondArg;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int currentIndex = data.element;
                boolean isEnabled = item.element;

                // The beat dots are spread over two rows. Each row child is expected to be a
                // FrameLayout whose first child is the dot ImageView; any other shape is skipped,
                // and so is an index past the end of a row, since getChildAt returns null there.
                int topRowCount = ((LinearLayout) this$0.getBinding().secondBeatRow).getChildCount();
                int bottomRowCount = ((LinearLayout) this$0.getBinding().firstBeatRow).getChildCount();
                int totalCount = topRowCount + bottomRowCount;

                for (int i = 0; i < totalCount; i++) {
                    // With 6 or fewer dots in total, only the bottom row is updated, indexed
                    // directly by i.
                    if (totalCount <= 6) {
                        ImageView dot = null;
                        View dotFrame = ((LinearLayout) this$0.getBinding().firstBeatRow).getChildAt(i);
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        dot = child instanceof ImageView ? (ImageView) child : null;
                        if (dot != null) {
                            // A dot is lit only when it is the current index and the holder's
                            // value is true; otherwise it is cleared.
                            MetronomeActivity.updateDotState(dot, currentIndex == i && isEnabled);
                        }
                    } else if (i < ((LinearLayout) this$0.getBinding().secondBeatRow).getChildCount()) {
                        ImageView topDot = null;
                        View dotFrame = ((LinearLayout) this$0.getBinding().secondBeatRow).getChildAt(i);
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        topDot = child instanceof ImageView ? (ImageView) child : null;
                        if (topDot != null) {
                            MetronomeActivity.updateDotState(topDot, currentIndex == i && isEnabled);
                        }
                        ImageView bottomDot = null;
                        View bottomFrame = ((LinearLayout) this$0.getBinding().firstBeatRow).getChildAt(i);
                        FrameLayout frame2 = bottomFrame instanceof FrameLayout ? (FrameLayout) bottomFrame : null;
                        View child2 = frame2 != null ? frame2.getChildAt(0) : null;
                        bottomDot = child2 instanceof ImageView ? (ImageView) child2 : null;
                        if (bottomDot != null) {
                            MetronomeActivity.updateDotState(bottomDot, false);
                        }
                    } else {
                        // For i past the top row, j = i - topCount indexes the bottom row. For
                        // example, with 4 top dots and currentIndex 5, i = 5 gives j = 1, so
                        // bottom dot 1 is lit. The earlier passes have already cleared the others.
                        int j = i - ((LinearLayout) this$0.getBinding().secondBeatRow).getChildCount();
                        ImageView topDot = null;
                        View dotFrame = ((LinearLayout) this$0.getBinding().secondBeatRow).getChildAt(i);
                        FrameLayout frame = dotFrame instanceof FrameLayout ? (FrameLayout) dotFrame : null;
                        View child = frame != null ? frame.getChildAt(0) : null;
                        topDot = child instanceof ImageView ? (ImageView) child : null;
                        if (topDot != null) {
                            MetronomeActivity.updateDotState(topDot, false);
                        }
                        ImageView bottomDot = null;
                        View bottomFrame = ((LinearLayout) this$0.getBinding().firstBeatRow).getChildAt(j);
                        FrameLayout frame2 = bottomFrame instanceof FrameLayout ? (FrameLayout) bottomFrame : null;
                        View child2 = frame2 != null ? frame2.getChildAt(0) : null;
                        bottomDot = child2 instanceof ImageView ? (ImageView) child2 : null;
                        if (bottomDot != null) {
                            MetronomeActivity.updateDotState(bottomDot, i == currentIndex && isEnabled);
                        }
                    }
                }
            }

            case 6 -> {
                // Any earlier request is cancelled first. If a cancel is pending, the new request
                // is refused and its cancellation completer is set. The request is then never
                // stored, and the flag is cleared so only one request is refused.
                final var navigator = (SurfaceRequestCallback) ((SurfaceViewPreview) this.target).surfaceCallback;
                navigator.cancelPreviousRequest();
                if (navigator.cancelPending) {
                    navigator.cancelPending = false;
                    final var selectedMediaFile = (SurfaceRequest) this.firstArg;
                    selectedMediaFile.willNotProvideSurface();
                    selectedMediaFile.cancellationCompleter.set(null);
                } else {
                    navigator.surfaceRequest = (SurfaceRequest) this.firstArg;
                    navigator.completeListener = (SurfaceCompleteListener) this.secondArg;
                    final Size surfaceSize = navigator.surfaceRequest.resolution;
                    navigator.targetSize = surfaceSize;
                    // The stored request and listener are replaced, and surfaceApplied is reset so
                    // tryToComplete treats this as a fresh request.
                    navigator.surfaceApplied = false;
                    if (!navigator.tryToComplete()) {
                        AppUtils.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                        // When the current surface cannot serve the request yet, the holder is
                        // given the requested resolution so a surface of that size gets created.
                        navigator.owner.surfaceView.getHolder().setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight());
                    }
                }
            }

            case 7 -> {
                final var target = (Call) ((AsynchronousMediaCodecAdapterFactory) this.target).delegate;
                final var entry = (Callback) firstArg;
                // Cancellation is checked when the callback runs, not when the response arrived. A
                // response for a call cancelled in between is reported as an IOException
                // "Canceled".
                if (target.rawCall.isCanceled()) {
                    entry.onFailure(target, new IOException("Canceled"));
                } else {
                    entry.onResponse(target, (Response) secondArg);
                }
            }

            case 8 -> {
                final var target = (Call) ((AsynchronousMediaCodecAdapterFactory) this.target).delegate;
                final var entry = (Callback) firstArg;
                // The failure is passed to the callback unchanged.
                entry.onFailure(target, (Throwable) secondArg);
            }

            case 9 -> {
                CommentActivity activity = (CommentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If the item is no longer in the list, indexOf gives -1, and that value is passed
                // on unchanged.
                List list = (List) firstArg;
                Intrinsics.checkNotNullParameter(list, "$list");
                CommentItem data = (CommentItem) secondArg;
                Intrinsics.checkNotNullParameter(data, "$data");
                ((RecyclerView) activity.getBinding().commentList).scrollToPosition(list.indexOf(data));
            }

            case 10 -> {
                BackgroundEmojiLoader loader = (BackgroundEmojiLoader) target;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                try {
                    // A missing font provider is thrown so it takes the same path as any other
                    // failure below.
                    FontRequestConfig config = DefaultEmojiConfig.create(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.m_2 metadataLoader = (androidx.emoji2.text.m_2) (androidx.emoji2.text.g_2) config.metadataLoader;
                    // The executor is handed to the loader under its lock before loading starts.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    ((androidx.emoji2.text.g_2) config.metadataLoader).b(new androidx.emoji2.text.i_2(callback, executor));
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
            }

            case 11 -> {
                VoteCommentActivity activity = (VoteCommentActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // If the item is no longer in the list, indexOf gives -1, and that value is passed
                // on unchanged.
                List list = (List) firstArg;
                Intrinsics.checkNotNullParameter(list, "$list");
                VoteCommentItem data = (VoteCommentItem) secondArg;
                Intrinsics.checkNotNullParameter(data, "$data");
                ((RecyclerView) activity.getBinding().d).scrollToPosition(list.indexOf(data));
            }

            case 12 -> {
                ((MediaSourceEventListener) firstArg).onMediaEvent(((EventDispatcher) target).windowIndex, ((EventDispatcher) target).mediaPeriodId, (MediaLoadData) secondArg);
            }

            case 13 -> {
                CoverSelectActivity activity = (CoverSelectActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String path = (String) secondArg;
                Intrinsics.checkNotNullParameter(path, "$path");
                CoverSelectBinding binding = activity.binding;
                // An unset binding ends the branch with an exception instead of continuing.
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((Group) binding.loadingGroup).setVisibility(8);
                activity.setResult(-1, new Intent().putExtra("url", (String) firstArg).putExtra("path", path));
                activity.finish();
            }

            case 14 -> {
                Animation currentAnimation = (TranslateAnimation) target;
                VideoActivity activity = (VideoActivity) firstArg;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Animation nextAnimation = (TranslateAnimation) secondArg;
                // The current animation is cancelled and detached before the next one is attached,
                // so only the next one runs on the text view.
                currentAnimation.cancel();
                app.binding.ActivityVideoBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.messageText.setAnimation(null);
                app.binding.ActivityVideoBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.messageText.setAnimation(nextAnimation);
                nextAnimation.start();
                Handler handler = activity.uiHandler;
                if (handler != null) {
                    // The next UI step is posted 499 ms later. Nothing is posted when the handler
                    // is null.
                    handler.postDelayed(new VideoUiRunnable(activity, 1), 499L);
                }
            }

            case 15 -> {
                // Adding a callback that is already present keeps one entry in the set and
                // replaces its executor in the map.
                CaptureCallbackSet callbackSet = ((CameraControlImpl) target).cameraCaptureCallbackSet;
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                CameraCaptureCallback callback = (CameraCaptureCallback) secondArg;
                callbacks.add(callback);
                ((ArrayMap) callbackSet.executors).put(callback, (Executor) firstArg);
            }

            case 16 -> {
                FocusMeteringControl control = (FocusMeteringControl) target;
                Completer completer = (Completer) firstArg;
                FocusMeteringAction action = (FocusMeteringAction) secondArg;
                // An inactive camera fails the completer with a cancellation and changes no focus
                // state.
                if (!control.active) {
                    completer.setException(new OperationCanceledException("Camera is not active."));
                } else {
                    Rect cropRegion = ((ZoomImpl) control.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                    Rational aspectRatio;
                    // Without a preview aspect ratio, the ratio of the crop region is used
                    // instead. For example, a 4000x3000 crop gives Rational(4000, 3000).
                    if (control.previewAspectRatio != null) {
                        aspectRatio = control.previewAspectRatio;
                    } else {
                        Rect defaultRegion = ((ZoomImpl) control.cameraControl.zoomControl.zoomImpl).getCropSensorRegion();
                        aspectRatio = new Rational(defaultRegion.width(), defaultRegion.height());
                    }
                    List afPoints = (List) action.afPoints;
                    // A camera that reports no region limit counts as 0 for that kind.
                    Integer maxAfRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List afRects = control.getMeteringRectangles(afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, cropRegion, 1);
                    List aePoints = (List) action.aePoints;
                    Integer maxAeRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List aeRects = control.getMeteringRectangles(aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, cropRegion, 2);
                    List awbPoints = (List) action.awbPoints;
                    Integer maxAwbRegions = (Integer) control.cameraControl.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List awbRects = control.getMeteringRectangles(awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, cropRegion, 4);
                    // When no point maps to a supported region, the request fails with
                    // IllegalArgumentException. Any running request, its listener and its timers
                    // are left untouched.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        completer.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        // The new request supersedes any running one. The old listener is removed,
                        // the old completer fails with a cancellation, and the pending auto-cancel
                        // is cancelled before the new completer is stored.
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
                        control.runningCompleter = completer;
                        MeteringRectangle[] empty = FocusMeteringControl.EMPTY_RECTANGLES;
                        MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(empty);
                        MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(empty);
                        MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(empty);
                        FocusResultListener currentListener = control.sessionListener;
                        CameraControlImpl cameraControl = control.cameraControl;
                        ((HashSet) cameraControl.sessionCallback.listeners).remove(currentListener);
                        // Both timers are cleared again right before the new rectangles are
                        // applied. This keeps a timer from an earlier request from running against
                        // this one.
                        Future pendingAutoCancel = control.autoCancelFuture;
                        if (pendingAutoCancel != null) {
                            pendingAutoCancel.cancel(true);
                            control.autoCancelFuture = null;
                        }
                        Future timeout = control.timeoutFuture;
                        if (timeout != null) {
                            timeout.cancel(true);
                            control.timeoutFuture = null;
                        }
                        control.afRects = afArray;
                        control.aeRects = aeArray;
                        control.awbRects = awbArray;
                        long sessionUpdateId;
                        // With AF regions, the code waits for focus, and an AF trigger is sent
                        // only if the camera is still active after the session update. Without AF
                        // regions, focus counts as completed straight away.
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
                                // A value of 1 for CONTROL_AF_TRIGGER is CONTROL_AF_TRIGGER_START.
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
                            control.waitForFocus = false;
                            control.focusCompleted = true;
                            sessionUpdateId = cameraControl.updateSessionConfigSynchronous();
                        }
                        // The AF state is reset before the new result listener is added. The
                        // listener gets the id returned by the session update made above.
                        control.afState = 0;
                        boolean continuousAf = cameraControl.getSupportedAfMode(1) == 1;
                        cameraControl.addCaptureResultListener(control.sessionListener = new FocusResultListener(control, continuousAf, sessionUpdateId));
                        // Each new request bumps the counter, for example from 7 to 8. Both the
                        // timeout runnable and the auto-cancel runnable carry that same id. The
                        // timeout always fires after 5000 ms; auto-cancel is scheduled only when
                        // the action's duration is above 0.
                        long timeoutId = control.focusTimeoutCounter + 1L;
                        control.focusTimeoutCounter = timeoutId;
                        FocusTimeoutRunnable timeoutRunnable = new FocusTimeoutRunnable(control, timeoutId, 0);
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        HandlerScheduledExecutor scheduler = control.scheduler;
                        control.timeoutFuture = scheduler.schedule(timeoutRunnable, 5000L, unit);
                        long autoCancelDuration = action.autoCancelDurationMs;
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
                // On an inactive camera, the ratio is reset to 1.0 and the snapshot is taken under
                // the same lock, so the published state matches the reset. The completer then
                // fails with a cancellation.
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
                // getClass() throws NullPointerException when the engine is null, before anything
                // is logged or removed.
                Log.d("RequestMonitor", "RequestListener " + (CameraCaptureHolder) this.firstArg + " done " + collection);
                ((List) collection.activeRequests).remove((RequestHandle) this.secondArg);
            }

            default -> {
                // A null previous observer is allowed and skipped. The new observer is added with
                // observeForever, so it stays until something removes it explicitly.
                LiveData liveData = (MutableLiveData) ((LiveDataHolder) target).liveData;
                ObserverAdapter previous = (ObserverAdapter) firstArg;
                if (previous != null) {
                    liveData.removeObserver(previous);
                }
                liveData.observeForever((ObserverAdapter) secondArg);
            }
        }
    }

    /**
     * This is the general constructor; note that dispatchId comes last here.
     */
    public CallbackRunner(Object target, Object firstArg, Object secondArg, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
