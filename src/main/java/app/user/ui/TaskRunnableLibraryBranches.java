/*
 * Runs one action on target, chosen by taskId, with target cast to the type that case expects. An
 * id with no case falls through the switch and does nothing. A mismatched target type throws
 * ClassCastException. The actions cover camera device opening, reopening and closing; session and
 * availability callbacks; request and image queues; future cancellation and completion; removing a
 * view from its parent; result delivery; and binding a scanner's preview and analysis to a
 * lifecycle.
 */
package app.user.ui;

// Left out of the build (see README): the cases of TaskRunnable that were libraries' own code, which
// R8 had merged into that class, kept here as they were decompiled. The real libraries do this work
// themselves: CameraX's camera device states, session callbacks, request queue, image processor and
// preview restart, concurrent-futures cancellation and completion, a window-insets view remover, a
// deferred result delivery and the camera-scan library's camera start. Nothing in the app runs
// these cases.

import android.hardware.camera2.CameraDevice;
import android.util.Size;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.king.logx.LogX;
import app.camera.compat.AvailabilityCallbackWrapper;
import app.camera.config.AnalysisOptions;
import app.camera.config.ImageOutputOptions;
import app.camera.config.ImmutableOptions;
import app.camera.config.MutableOptions;
import app.camera.config.OptionKey;
import app.camera.config.PreviewOptions;
import app.camera.core.AnalysisUseCase;
import app.camera.core.CameraSelection;
import app.camera.core.ImageFrame;
import app.camera.core.ImageProcessor;
import app.camera.core.PreviewUseCase;
import app.camera.core.StreamSpec;
import app.camera.core.UtilityClass;
import app.camera.device.AvailabilityCallback;
import app.camera.device.CameraDeviceImpl;
import app.camera.device.CameraStates;
import app.camera.device.DeviceStateCallback;
import app.camera.device.OptionsBuilder;
import app.camera.device.RequestQueue;
import app.camera.device.SessionCallback;
import app.camera.interop.CompletionTracker;
import app.camera.resolution.AspectRatioRule;
import app.camera.resolution.ResolutionRules;
import app.camera.resolution.SizeRule;
import app.camera.work.PendingOperation;
import app.common.KindedHolder;
import app.concurrent.Completer;
import app.concurrent.SafeFuture;
import app.media.MediaTarget;
import app.result.ResultWrapper;
import app.scan.CameraScanner;
import app.scan.ScanAnalyzer;
import app.scan.config.ScanConfig;
import app.scan.filter.SizeFilter;
import app.stream.SpecHolder;
import app.task.DeferredTask;

final class TaskRunnableLibraryBranches {
    /**
     * Picks the case in run; target must match the type that case casts to.
     */
    private int taskId;
    private Object target;

    public final void run() {
        switch (this.taskId) {
            // Cancels the future with true, which asks for the running task to be interrupted.
            case 27:
                SafeFuture safeFuture = (SafeFuture) this.target;
                safeFuture.cancel(true);
                return;
            // Resumes opening only while the device state equals 9. Any other state leaves the
            // device untouched.
            case 26:
                KindedHolder cameraHolder = (KindedHolder) this.target;
                if (((CameraDeviceImpl) cameraHolder.value).state == 9) {
                    ((CameraDeviceImpl) cameraHolder.value).resumeOpen();
                    return;
                }
                return;
            // Opens the device, passing false, only while the camera's state equals 4.
            case 25:
                AvailabilityCallback availabilityCallback = (AvailabilityCallback) this.target;
                if (availabilityCallback.camera.state == 4) {
                    availabilityCallback.camera.openDevice(false);
                    return;
                }
                return;
            case 24:
                PendingOperation pendingOperation = (PendingOperation) this.target;
                pendingOperation.execute();
                return;
            // Only reads the class of the held target, so a null or mistyped target fails here.
            case 23:
                DeferredTask deferredTask = (DeferredTask) this.target;
                ((MediaTarget) deferredTask.target).getClass();
                return;
            case 21:
                ((PreviewUseCase) this.target).restartSession();
                return;
            // Under the processor lock, pendingTask is cleared first, and the queued frame is
            // taken and nulled before processing. A frame that arrives during process is therefore
            // queued for a later run rather than lost or handled twice.
            case 20:
                ImageProcessor imageProcessor = (ImageProcessor) this.target;
                synchronized (imageProcessor.lock) {
                    imageProcessor.pendingTask = null;
                    ImageFrame queuedImage = imageProcessor.queuedImage;
                    if (queuedImage != null) {
                        imageProcessor.queuedImage = null;
                        imageProcessor.process(queuedImage);
                    }
                }
                return;
            // Completes the tracker with null at most once: the completer is dropped after set, so
            // a second run finds null and does nothing.
            case 19:
                CompletionTracker completionTracker = (CompletionTracker) this.target;
                Completer completer = completionTracker.completer;
                if (completer != null) {
                    completer.set(null);
                    completionTracker.completer = null;
                    return;
                }
                return;
            // Detaches the view only when its parent is a ViewGroup. A view with no parent, or one
            // under another kind of parent, is left alone.
            case 13:
                View insetView = ((androidx.core.view.insets.a_2) this.target).a;
                ViewParent parent = insetView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(insetView);
                    return;
                }
                return;
            case 12:
                ((AvailabilityCallbackWrapper) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
            // Each callback in the set, in insertion order, receives itself as the argument to
            // onSessionFinished.
            case 11:
                for (SessionCallback sessionCallback : (LinkedHashSet<SessionCallback>) this.target) {
                    sessionCallback.onSessionFinished(sessionCallback);
                }
                return;
            // The pending list is submitted as one batch under the queue lock. The finally clears
            // it even when submit throws, so a failed batch is not resubmitted. An empty list
            // skips submission.
            case 10:
                RequestQueue requestQueue = (RequestQueue) this.target;
                synchronized (requestQueue.lock) {
                    if (!requestQueue.pending.isEmpty()) {
                        try {
                            requestQueue.submit(requestQueue.pending);
                        } finally {
                            requestQueue.pending.clear();
                        }
                    }
                }
                return;
            // Does nothing once the holder's flag b is set. Otherwise it requires the camera state
            // to be 7 or 6, failing the check in any other state, then reopens with true when
            // shouldRetryNow allows it and opens with true when it does not.
            case 9:
                androidx.fragment.app.i_2 stateHolder = (androidx.fragment.app.i_2) this.target;
                if (!stateHolder.b) {
                    DeviceStateCallback stateCallback = (DeviceStateCallback) stateHolder.d;
                    UtilityClass.checkState(null, stateCallback.camera.state == 7 || ((DeviceStateCallback) stateHolder.d).camera.state == 6);
                    if (((DeviceStateCallback) stateHolder.d).shouldRetryNow()) {
                        ((DeviceStateCallback) stateHolder.d).camera.reopenDevice(true);
                        return;
                    } else {
                        ((DeviceStateCallback) stateHolder.d).camera.openDevice(true);
                        return;
                    }
                }
                return;
            case 8:
                ((CameraDevice) this.target).close();
                return;
            // Clears both config-and-close flags before inspecting the state, so they are reset
            // whichever branch follows.
            case 7:
                CameraDeviceImpl cameraDevice = (CameraDeviceImpl) this.target;
                cameraDevice.configAndClosePending = false;
                cameraDevice.configAndCloseRunning = false;
                cameraDevice.debugLog("OpenCameraConfigAndClose is done, state: ".concat(CameraStates.name(cameraDevice.state)), null);
                int stateOrdinal = CameraStates.ordinal(cameraDevice.state);
                // With state ordinal 1 or 4, the close finishes; that path requires that no
                // sessions are still open.
                if (stateOrdinal == 1 || stateOrdinal == 4) {
                    UtilityClass.checkState(null, cameraDevice.openSessions.isEmpty());
                    cameraDevice.finishClose();
                    return;
                }
                // Any ordinal other than 1, 4 or 6 is logged and left as it is.
                if (stateOrdinal != 6) {
                    cameraDevice.debugLog("OpenCameraConfigAndClose finished while in state: ".concat(CameraStates.name(cameraDevice.state)), null);
                    return;
                }
                // At ordinal 6, a nonzero error code is logged and reported instead of opening the
                // device. A zero code opens it with false.
                if (cameraDevice.errorCode != 0) {
                    cameraDevice.debugLog("OpenCameraConfigAndClose in error: ".concat(CameraDeviceImpl.errorName(cameraDevice.errorCode)), null);
                    cameraDevice.errorReporter.report();
                    return;
                }
                cameraDevice.openDevice(false);
                return;
            case 4:
                ((ResultWrapper) this.target).deliver();
                return;
            // Builds a preview and an image analysis use case from the scanner's config, each with
            // its own resolution rules. The preview takes its size from previewSize with a filter
            // built from 1, the analysis takes its size from analysisSize with a filter built from
            // 0, and both use the config's aspect ratio.
            case 2:
                CameraScanner cameraScanner = (CameraScanner) this.target;
                try {
                    LinkedHashSet cameraFilters = new LinkedHashSet<>();
                    CameraSelection cameraSelection = new CameraSelection(cameraFilters);
                    ScanConfig previewConfig = cameraScanner.config;
                    MutableOptions previewOptions = (MutableOptions) new KindedHolder(18).value;
                    AspectRatioRule previewAspect = (AspectRatioRule) previewConfig.aspectRatio;
                    SizeRule previewSizeRule = new SizeRule((Size) previewConfig.previewSize);
                    SizeFilter previewFilter = new SizeFilter(previewConfig, 1);
                    ResolutionRules previewRules = new ResolutionRules(previewAspect, previewSizeRule, previewFilter);
                    // Both use cases store their resolution rules under this same option key.
                    OptionKey resolutionOption = ImageOutputOptions.RESOLUTION_SELECTOR_OPTION;
                    previewOptions.put(resolutionOption, previewRules);
                    PreviewOptions previewUseCaseOptions = new PreviewOptions(ImmutableOptions.from(previewOptions));
                    ImageOutputOptions.validate(previewUseCaseOptions);
                    PreviewUseCase preview = new PreviewUseCase(previewUseCaseOptions);
                    // The preview draws onto the scanner's preview view surface.
                    preview.setSurfaceProvider(cameraScanner.previewView.getSurfaceProvider());
                    ScanConfig analysisConfig = cameraScanner.config;
                    MutableOptions analysisOptions = (MutableOptions) new OptionsBuilder(6).options;
                    analysisOptions.put(AnalysisOptions.OUTPUT_MODE_OPTION, 1);
                    analysisOptions.put(AnalysisOptions.BACKPRESSURE_OPTION, 0);
                    AspectRatioRule analysisAspect = (AspectRatioRule) analysisConfig.aspectRatio;
                    SizeRule analysisSizeRule = new SizeRule((Size) analysisConfig.analysisSize);
                    SizeFilter analysisFilter = new SizeFilter(analysisConfig, 0);
                    analysisOptions.put(resolutionOption, new ResolutionRules(analysisAspect, analysisSizeRule, analysisFilter));
                    AnalysisOptions analysisUseCaseOptions = new AnalysisOptions(ImmutableOptions.from(analysisOptions));
                    ImageOutputOptions.validate(analysisUseCaseOptions);
                    AnalysisUseCase imageAnalysis = new AnalysisUseCase(analysisUseCaseOptions);
                    // Frames are analysed on the scanner's analysis executor by a ScanAnalyzer
                    // over this scanner.
                    imageAnalysis.setAnalyzer(cameraScanner.analysisExecutor, new ScanAnalyzer(cameraScanner));
                    // When a camera is already bound, every use case is unbound first, so a
                    // repeated start replaces the old binding rather than adding to it.
                    if (cameraScanner.camera != null) {
                        ((ProcessCameraProvider) cameraScanner.providerFuture.get()).unbindAll();
                    }
                    // Binds the front/back selection with no filters, the preview and the analysis
                    // to the scanner's lifecycle owner, and keeps the returned camera for the next
                    // start.
                    cameraScanner.camera = ((ProcessCameraProvider) cameraScanner.providerFuture.get()).bindToLifecycle(cameraScanner.lifecycleOwner, cameraSelection, preview, imageAnalysis);
                    // Each resolution is logged only when its use case has an attached stream
                    // spec.
                    SpecHolder previewSpec = preview.getAttachedSpec();
                    if (previewSpec != null) {
                        LogX.d("Preview resolution: " + ((StreamSpec) previewSpec.spec).resolution);
                    }
                    SpecHolder analysisSpec = imageAnalysis.getAttachedSpec();
                    if (analysisSpec != null) {
                        LogX.d("ImageAnalysis resolution: " + ((StreamSpec) analysisSpec.spec).resolution);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure while building, unbinding or binding is logged, and the scanner
                    // keeps whatever camera it had before.
                    LogX.e(e);
                    return;
                }
        }
    }
}
