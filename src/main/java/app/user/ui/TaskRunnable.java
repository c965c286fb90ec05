package app.user.ui;

import databinding.ActivitySearchBinding;
import android.graphics.Typeface;
import android.hardware.camera2.CameraDevice;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.R;
import com.garlavio.base.page.BaseWebViewActivity;
import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.search.pages.SearchActivity;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.webview.DonnerWebView;
import com.google.android.material.tabs.TabLayout;
import com.king.logx.LogX;

import app.binding.CoverSelectBinding;
import app.binding.SearchBinding;
import jsbridge.BridgeMessage;
import jsbridge.BridgeMessageCallback;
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
import app.group.GroupPostFragment;
import app.media.MediaTarget;
import app.photo.ReviewWebFragment;
import app.photo.WebViewFragment;
import app.home.flow.ReplyInputPresenter;
import app.result.ResultWrapper;
import app.scan.CameraScanner;
import app.scan.ScanAnalyzer;
import app.scan.config.ScanConfig;
import app.scan.filter.SizeFilter;
import app.stream.SpecHolder;
import app.task.DeferredTask;
import utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Scanner;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs one of several small deferred tasks on its target, chosen by {@code taskId}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); each value expects a different type of target, and any value
     * not listed below is treated as a ScheduledFuture to cancel.
     */
    public final int taskId;

    /**
     * Cast to the type its taskId branch expects only when run() executes, so a mismatched pair
     * fails there with a ClassCastException, not at construction.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns right after its work, so exactly one branch runs per call.
        switch (this.taskId) {
            case 28:
                int challengeFlag = ChallengeActivity.DEFAULT_FLAG2;
                ChallengeActivity challengeActivity = (ChallengeActivity) this.target;
                challengeActivity.getChallengeViewModel().reload(challengeActivity.getChallengeViewModel().currentTab);
                return;
            case 27:
                SafeFuture safeFuture = (SafeFuture) this.target;
                safeFuture.cancel(true);
                return;
            case 26:
                KindedHolder cameraHolder = (KindedHolder) this.target;
                // Resumes the open only while the device is still in state 9; in any other state
                // this run does nothing.
                if (((CameraDeviceImpl) cameraHolder.value).state == 9) {
                    ((CameraDeviceImpl) cameraHolder.value).resumeOpen();
                    return;
                }
                return;
            case 25:
                AvailabilityCallback availabilityCallback = (AvailabilityCallback) this.target;
                // Opens the device only if it is still in state 4 when this runs, so a stale post
                // does nothing.
                if (availabilityCallback.camera.state == 4) {
                    availabilityCallback.camera.openDevice(false);
                    return;
                }
                return;
            case 24:
                PendingOperation pendingOperation = (PendingOperation) this.target;
                pendingOperation.execute();
                return;
            case 23:
                DeferredTask deferredTask = (DeferredTask) this.target;
                ((MediaTarget) deferredTask.target).getClass();
                return;
            case 22:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.target;
                ToastUtils.showToast(imagePreviewActivity, R.string.gray_cameraroll_permission, 1000);
                return;
            case 21:
                ((PreviewUseCase) this.target).restartSession();
                return;
            case 20:
                ImageProcessor imageProcessor = (ImageProcessor) this.target;
                // Runs entirely under the processor lock, so clearing the scheduled task and
                // taking the queued frame happen atomically with respect to code that queues
                // frames under the same lock.
                synchronized (imageProcessor.lock) {
                    // Cleared first so that a frame arriving from here on can schedule a fresh
                    // task.
                    imageProcessor.pendingTask = null;
                    ImageFrame queuedImage = imageProcessor.queuedImage;
                    if (queuedImage != null) {
                        // The queued frame is detached before processing, so it is processed at
                        // most once.
                        imageProcessor.queuedImage = null;
                        imageProcessor.process(queuedImage);
                    }
                }
                return;
            case 19:
                CompletionTracker completionTracker = (CompletionTracker) this.target;
                Completer completer = completionTracker.completer;
                if (completer != null) {
                    completer.set(null);
                    // Dropping the completer after setting it makes a repeated run a no-op.
                    completionTracker.completer = null;
                    return;
                }
                return;
            case 18:
                int searchFlag = SearchActivity.DEFAULT_FLAG;
                SearchActivity searchActivity = (SearchActivity) this.target;
                ActivitySearchBinding searchBinding = searchActivity.binding;
                int currentItem = ((ViewPager2) searchBinding.viewPager).getCurrentItem();
                TabLayout.Tab tab = ((TabLayout) searchBinding.tabLayout).getTabAt(currentItem);
                if (tab != null) {
                    TabLayout.TabView tabView = tab.view;
                    if (tabView != null) {
                        TextView firstTextView = searchActivity.findFirstTextView(tabView);
                        if (firstTextView != null) {
                            firstTextView.setTypeface(Typeface.DEFAULT_BOLD);
                            firstTextView.setTextColor(searchActivity.getColor(R.color.main));
                        }
                    }
                }
                ActivitySearchBinding searchBinding2 = searchActivity.binding;
                // Runs even when the tab or its text view is missing, so the indicator always
                // follows the current page.
                searchActivity.updateTabIndicator(((ViewPager2) searchBinding2.viewPager).getCurrentItem());
                return;
            case 17:
                ReviewWebFragment reviewWebFragment = (ReviewWebFragment) this.target;
                if (reviewWebFragment.loaded) {
                    ReviewWebFragment.handleBackPress(reviewWebFragment);
                    // Reset after handling, so the back action runs once for each time the flag is
                    // set.
                    reviewWebFragment.loaded = false;
                    return;
                }
                return;
            case 16:
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                if (webViewFragment.pendingReload) {
                    WebViewFragment.navigateBack(webViewFragment);
                    // Reset after handling, so the back navigation runs once for each time the
                    // flag is set.
                    webViewFragment.pendingReload = false;
                    return;
                }
                return;
            case 15:
                BaseWebViewActivity baseWebViewActivity = (BaseWebViewActivity) this.target;
                baseWebViewActivity.handleBack();
                return;
            case 14:
                int webViewFlag = DonnerWebView.NONE;
                DonnerWebView donnerWebView = (DonnerWebView) this.target;
                try {
                    // The bridge script is read from assets only while the cached value is empty;
                    // later runs reuse it.
                    if (TextUtils.isEmpty(donnerWebView.lastHandlerName)) {
                        InputStream bridgeStream = donnerWebView.getResources().getAssets().open("WebViewJavascriptBridge.js");
                        String script = "";
                        try {
                            // The "\A" delimiter makes the whole stream a single token; an empty
                            // asset yields no token and leaves the script empty.
                            Scanner scanner = new Scanner(bridgeStream, "UTF-8").useDelimiter("\\A");
                            if (scanner.hasNext()) {
                                String nextToken = scanner.next();
                                script = nextToken;
                            }
                            bridgeStream.close();
                        } catch (IOException readException) {
                            readException.printStackTrace();
                        }
                        donnerWebView.lastHandlerName = script;
                    }
                    String bridgeScript = donnerWebView.lastHandlerName;
                    // Skipped if the asset cannot be opened, but the queued startup messages below
                    // are still dispatched.
                    donnerWebView.evaluateJavascript(bridgeScript, new BridgeMessageCallback(null));
                } catch (IOException openException) {
                    openException.printStackTrace();
                }
                ArrayList startupMessages = donnerWebView.startupMessages;
                if (startupMessages != null) {
                    Iterator iterator = startupMessages.iterator();
                    while (iterator.hasNext()) {
                        BridgeMessage message = (BridgeMessage) iterator.next();
                        donnerWebView.dispatchMessage(message);
                    }
                    // Set to null after dispatch, so queued startup messages are sent only once
                    // and a later run skips this loop.
                    donnerWebView.startupMessages = null;
                    return;
                }
                return;
            case 13:
                View insetView = ((androidx.core.view.insets.a_2) this.target).a;
                ViewParent parent = insetView.getParent();
                // Detaches the view only when its parent is a ViewGroup; a view with no parent is
                // left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(insetView);
                    return;
                }
                return;
            case 12:
                ((AvailabilityCallbackWrapper) this.target).callback.onCameraAccessPrioritiesChanged();
                return;
            case 11:
                for (SessionCallback sessionCallback : (LinkedHashSet<SessionCallback>) this.target) {
                    // Each callback receives itself as the argument.
                    sessionCallback.onSessionFinished(sessionCallback);
                }
                return;
            case 10:
                RequestQueue requestQueue = (RequestQueue) this.target;
                // The whole batch is handled under the queue lock, so requests added meanwhile
                // wait until the pending list is cleared.
                synchronized (requestQueue.lock) {
                    if (!requestQueue.pending.isEmpty()) {
                        try {
                            requestQueue.submit(requestQueue.pending);
                        } finally {
                            // Cleared in finally, so a failing submit still drops the batch and it
                            // is not submitted again.
                            requestQueue.pending.clear();
                        }
                    }
                }
                return;
            case 9:
                androidx.fragment.app.i_2 stateHolder = (androidx.fragment.app.i_2) this.target;
                // Does nothing once b is set.
                if (!stateHolder.b) {
                    DeviceStateCallback stateCallback = (DeviceStateCallback) stateHolder.d;
                    // Requires the camera to be in state 7 or 6 here; any other state fails the
                    // check before a reopen or open is attempted.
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
            case 7:
                CameraDeviceImpl cameraDevice = (CameraDeviceImpl) this.target;
                // Both flags are cleared before the state is examined, so every exit below leaves
                // them false.
                cameraDevice.configAndClosePending = false;
                cameraDevice.configAndCloseRunning = false;
                cameraDevice.debugLog("OpenCameraConfigAndClose is done, state: ".concat(CameraStates.name(cameraDevice.state)), null);
                // The checks below use the ordinal from CameraStates, not the raw state field.
                int stateOrdinal = CameraStates.ordinal(cameraDevice.state);
                if (stateOrdinal == 1 || stateOrdinal == 4) {
                    // Closing from ordinal 1 or 4 requires that no sessions are still open.
                    UtilityClass.checkState(null, cameraDevice.openSessions.isEmpty());
                    cameraDevice.finishClose();
                    return;
                }
                if (stateOrdinal != 6) {
                    cameraDevice.debugLog("OpenCameraConfigAndClose finished while in state: ".concat(CameraStates.name(cameraDevice.state)), null);
                    return;
                }
                // In ordinal 6 a non-zero error code is reported and the device is not reopened.
                if (cameraDevice.errorCode != 0) {
                    cameraDevice.debugLog("OpenCameraConfigAndClose in error: ".concat(CameraDeviceImpl.errorName(cameraDevice.errorCode)), null);
                    cameraDevice.errorReporter.report();
                    return;
                }
                // Reached only in ordinal 6 with no error code.
                cameraDevice.openDevice(false);
                return;
            case 6:
                GroupPostFragment groupPostFragment = (GroupPostFragment) this.target;
                GroupPostFragment.refreshPosts(groupPostFragment);
                return;
            case 5:
                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method")).showSoftInput(inputView, 0);
                return;
            case 4:
                ((ResultWrapper) this.target).deliver();
                return;
            case 3:
                CoverSelectActivity coverSelectActivity = (CoverSelectActivity) this.target;
                ToastUtils.showToast(coverSelectActivity, R.string.global_a45919, 1000);
                CoverSelectBinding coverBinding = coverSelectActivity.binding;
                ((Group) coverBinding.group).setVisibility(8);
                return;
            case 2:
                CameraScanner cameraScanner = (CameraScanner) this.target;
                try {
                    // Builds a preview and an analysis use case, each with its own resolution
                    // rules, and binds both to the lifecycle together.
                    LinkedHashSet cameraFilters = new LinkedHashSet<>();
                    CameraSelection cameraSelection = new CameraSelection(cameraFilters);
                    ScanConfig previewConfig = cameraScanner.config;
                    MutableOptions previewOptions = (MutableOptions) new KindedHolder(18).value;
                    AspectRatioRule previewAspect = (AspectRatioRule) previewConfig.aspectRatio;
                    SizeRule previewSizeRule = new SizeRule((Size) previewConfig.previewSize);
                    SizeFilter previewFilter = new SizeFilter(previewConfig, 1);
                    ResolutionRules previewRules = new ResolutionRules(previewAspect, previewSizeRule, previewFilter);
                    // The same option key is used for both use cases; each gets its own rules,
                    // built from its own configured size.
                    OptionKey resolutionOption = ImageOutputOptions.RESOLUTION_SELECTOR_OPTION;
                    previewOptions.put(resolutionOption, previewRules);
                    PreviewOptions previewUseCaseOptions = new PreviewOptions(ImmutableOptions.from(previewOptions));
                    ImageOutputOptions.validate(previewUseCaseOptions);
                    PreviewUseCase preview = new PreviewUseCase(previewUseCaseOptions);
                    preview.setSurfaceProvider(cameraScanner.previewView.getSurfaceProvider());
                    ScanConfig analysisConfig = cameraScanner.config;
                    MutableOptions analysisOptions = (MutableOptions) new OptionsBuilder(6).options;
                    // Analysis output mode is set to 1 and backpressure to 0.
                    analysisOptions.put(AnalysisOptions.OUTPUT_MODE_OPTION, 1);
                    analysisOptions.put(AnalysisOptions.BACKPRESSURE_OPTION, 0);
                    AspectRatioRule analysisAspect = (AspectRatioRule) analysisConfig.aspectRatio;
                    SizeRule analysisSizeRule = new SizeRule((Size) analysisConfig.analysisSize);
                    SizeFilter analysisFilter = new SizeFilter(analysisConfig, 0);
                    analysisOptions.put(resolutionOption, new ResolutionRules(analysisAspect, analysisSizeRule, analysisFilter));
                    AnalysisOptions analysisUseCaseOptions = new AnalysisOptions(ImmutableOptions.from(analysisOptions));
                    ImageOutputOptions.validate(analysisUseCaseOptions);
                    AnalysisUseCase imageAnalysis = new AnalysisUseCase(analysisUseCaseOptions);
                    imageAnalysis.setAnalyzer(cameraScanner.analysisExecutor, new ScanAnalyzer(cameraScanner));
                    // Bound use cases are cleared before a camera that already exists is rebound,
                    // so only the new pair stays bound.
                    if (cameraScanner.camera != null) {
                        ((ProcessCameraProvider) cameraScanner.providerFuture.get()).unbindAll();
                    }
                    // Waits on the provider future; any failure here or above is caught and
                    // logged, leaving the camera field as it was.
                    cameraScanner.camera = ((ProcessCameraProvider) cameraScanner.providerFuture.get()).bindToLifecycle(cameraScanner.lifecycleOwner, cameraSelection, preview, imageAnalysis);
                    // Resolutions are logged only for use cases that have an attached spec after
                    // binding.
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
                    LogX.e(e);
                    return;
                }
            case 1:
                ReplyInputPresenter replyInputPresenter = (ReplyInputPresenter) this.target;
                replyInputPresenter.showKeyboard();
                return;
            case 0:
                AccountInfoActivity accountInfoActivity = (AccountInfoActivity) this.target;
                accountInfoActivity.finish();
                return;
            default:
                ((ScheduledFuture) this.target).cancel(true);
                return;
        }
    }
}
