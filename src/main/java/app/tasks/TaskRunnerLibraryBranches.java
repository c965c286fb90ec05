/*
 * Runs one deferred action chosen by a case number, each case reading its receiver from target and
 * its input from argument and casting both to the types that case expects. The cases cover an
 * event upload that then releases a waiting latch, a URI load, camera update futures, removal of
 * callbacks, listeners and observers, capture-result matching, surface release, use-case attach
 * checks and deactivation, node refreshes and updates, observer delivery, a size measurement, and
 * player listener and decoder events. Cases share no state beyond the objects passed in. A target
 * or argument of the wrong type throws ClassCastException, so the case number and the two objects
 * must be set together.
 */
package app.tasks;

// Left out of the build (see README): the task ids of app/tasks/TaskRunner that were libraries'
// own code, which R8 had merged into that class, kept here as they were decompiled. The real
// libraries do this work themselves: datatransport's upload of a report, an image loader's URI load,
// CameraX's camera state, capture callbacks, surfaces and use-case attach states, the Compose UI
// node updates, LiveData observer wrappers, view size measuring and ExoPlayer's session and decoder
// events. Nothing in the app constructs these ids.

import app.dispatch3.AccountDeleteBinding;
import app.listeners.AvatarClickListener;
import app.media.SessionUpdateInvoker;
import app.media.GroupPostAdapter;
import app.media.PlayerImpl;
import config.AppConfig;
import app.video.CourseVideoViewHolder;
import app.core.AppUtils;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.Surface;
import androidx.lifecycle.MutableLiveData;
import androidx.camera.core.impl.ImageReaderProxy;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;
import app.keys2.TagLongClickListener;
import app.camera.FragmentDiscoveryBinding;
import app.camera.CameraController;
import app.camera.CameraSession;
import app.camera.CaptureResultCallback;
import app.camera.CaptureResultListener;
import app.nodes.NodeUpdater;
import app.nodes.NodePresenter;
import app.nodes.ComposeOwnerNode;
import app.nodes.NodeObserver;
import app.transport.EventContext;
import app.transport.EventRuntime;
import app.events.EventPriority;
import app.camera.core.AttachInfo;
import app.camera.core.RefreshableAdapter;
import app.camera.core.GoodsViewHolder;
import app.camera.core.StateFlowHolder;
import app.camera.core.CallbackDispatcher;
import app.camera.core.ItemScheduler;
import app.camera.core.ScheduledItem;
import app.camera.core.StateValue;
import app.camera.core.ObserverWrapper;
import app.measure.SizeCallback;
import app.photo.PhotoResultListener;
import app.platform.Measurer;
import app.platform.Platform;
import app.callbacks.CallbackSet;
import app.completer.Completer;
import app.chain.FutureChain;
import app.loader.UriLoader;
import app.decoder.DecoderStats;
import app.analytics.AnalyticsCollector;
import app.analytics.EventTime;
import app.source.PeriodId;
import app.eventtasks.EventTask;

/**
 * Every case ends in break except 14, which either returns or throws.
 */
final class TaskRunnerLibraryBranches {
            case 0: {
                // getClass() here only forces a null check, so a null sender throws
                // NullPointerException before any upload starts.
                ReportSender sender = (ReportSender) this.target;
                sender.getClass();
                try {
                    AccountDeleteBinding transport = sender.transport;
                    EventPriority priority = EventPriority.HIGHEST;

                    // The transport's context is turned into an event at HIGHEST priority before
                    // the runtime's uploader is given it.
                    EventContext event = ((EventContext) transport.context).withPriority(priority);
                    EventRuntime binding = EventRuntime.getInstance();
                    binding.uploader.upload(event, 1);
                } catch (SQLException ignored) {
                }
                // The latch is counted down after the try, so a waiting thread is released whether
                // the upload finished or threw SQLException; any other exception skips the
                // countdown and leaves the waiter blocked.
                CountDownLatch latch = (CountDownLatch) this.argument;
                latch.countDown();
                break;
            }
            case 2: {
                UriLoader loader = (UriLoader) this.target;
                // The loading flag is reset before the URI in argument is loaded.
                loader.loading = false;
                loader.load((Uri) this.argument);
                break;
            }
            case 3: {
                CameraController holder = (CameraController) this.target;
                // Each run takes a new update id from the controller and pairs it with the
                // controller in the task that becomes the future.
                long time = holder.nextUpdateId();
                Completer callback = (Completer) this.argument;
                AvatarClickListener task = new AvatarClickListener(holder, time);

                // CallbackToFutureAdapter wraps the task as a future, which FutureChain.propagate
                // links to the Completer on the app's executor.
                FutureChain.propagate(true, androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(task), callback, AppConfig.executor());
                break;
            }
            case 4: {
                CameraController holder = (CameraController) this.target;
                CallbackSet callbackSet = holder.callbackSet;
                CallbackDispatcher listener = (CallbackDispatcher) this.argument;
                ((HashSet) callbackSet.callbacks).remove(listener);

                ((ArrayMap) callbackSet.executors).remove(listener);
                break;
            }
            case 5: {
                CaptureResultCallback result = (CaptureResultCallback) this.target;
                result.getClass();

                // Listeners whose onCaptureResult returns true are collected first and removed
                // after the loop, because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException. For example, with three listeners of which one
                // returns true, two remain.
                HashSet<CaptureResultListener> matched = new HashSet<>();
                HashSet all = (HashSet) result.listeners;
                for (CaptureResultListener item : (HashSet<CaptureResultListener>) all) {
                    if (item.onCaptureResult((TotalCaptureResult) this.argument)) {
                        matched.add(item);
                    }
                }
                if (!matched.isEmpty()) {
                    all.removeAll(matched);
                    break;
                }
                break;
            }
            case 6: {
                Surface surface = (Surface) this.target;
                // Both the surface in target and the texture in argument are released here, so
                // neither may be used after this case runs.
                surface.release();

                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                surfaceTexture.release();
                break;
            }
            case 7: {
                CameraSession holder = (CameraSession) this.target;
                FragmentDiscoveryBinding callback = holder.currentBinding;
                Completer completer = (Completer) this.argument;
                // With no current binding the answer is false; otherwise the attach state is
                // looked up by the binding's key. Both branches set the Completer, so a waiter
                // always gets a value.
                if (callback == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    String key = CameraSession.keyOf(callback);
                    completer.set(holder.attachState.isAttached(key));
                }
                break;
            }
            case 8: {
                CameraSession holder = (CameraSession) this.target;
                holder.getClass();
                String useCase = (String) this.argument;
                holder.log("Use case " + useCase + " INACTIVE", null);

                LinkedHashMap useCases = (LinkedHashMap) holder.attachState.attachInfos;
                // Only a use case already in the map is changed. Its entry is marked inactive and
                // is dropped only when it is also not attached; an attached one stays. updateState
                // runs in every case, even for an unknown name.
                if (useCases.containsKey(useCase)) {
                    AttachInfo state = (AttachInfo) useCases.get(useCase);
                    state.active = false;
                    if (!state.attached) {
                        useCases.remove(useCase);
                    }
                }
                holder.updateState();
                break;
            }
            case 9: {
                ScheduledItem item = (ScheduledItem) this.argument;
                ItemScheduler scheduler = (ItemScheduler) this.target;
                // The item in argument is handed to the scheduler in target.
                scheduler.schedule(item);
                break;
            }
            case 10: {
                ImageReaderProxy holder = (ImageReaderProxy) this.target;
                // Null check on the reader before it is unregistered from the holder in argument.
                holder.getClass();
                GoodsViewHolder viewHolder = (GoodsViewHolder) this.argument;
                viewHolder.unregister(holder);
                break;
            }
            case 11: {
                NodePresenter presenter = (NodePresenter) this.target;
                presenter.refresh();

                NodePresenter other = (NodePresenter) this.argument;
                // The second presenter is optional: a null argument refreshes only the target.
                if (other != null) {
                    other.refresh();
                    break;
                }
                break;
            }
            case 12: {
                NodeObserver holder = (NodeObserver) this.target;
                // Null check on the observer before it is unregistered from the holder in
                // argument.
                holder.getClass();
                GoodsViewHolder viewHolder = (GoodsViewHolder) this.argument;
                viewHolder.unregister(holder);
                break;
            }
            case 13: {
                NodeUpdater action = (NodeUpdater) this.target;
                // The node in argument is passed to the updater held in target.
                action.update((ComposeOwnerNode) this.argument);
                break;
            }
            case 14: {
                RefreshableAdapter holder = (RefreshableAdapter) this.target;
                String stackTrace = (String) this.argument;
                holder.getClass();
                try {
                    // get() blocks until the termination future completes. On success, the active
                    // count is decremented and logged with the total. Any exception, including
                    // interruption, logs the stack trace carried in argument and is rethrown as
                    // IllegalArgumentException. The holder's lock is held while closed and
                    // useCount are read into the message.
                    holder.terminationFuture.get();
                    holder.logCounts(RefreshableAdapter.activeCount.decrementAndGet(), "Surface terminated", RefreshableAdapter.totalCount.get());
                    return;
                } catch (Exception e) {
                    AppUtils.logError("DeferrableSurface", "Unexpected surface termination for " + holder + "\nStack Trace:\n" + stackTrace);
                    synchronized (holder.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", holder, holder.closed, holder.useCount), e);
                    }
                }
            }
            case 15: {
                TagLongClickListener listener = (TagLongClickListener) this.target;
                MutableLiveData liveData = (MutableLiveData) listener.liveData;
                ObserverWrapper observer = (ObserverWrapper) this.argument;
                // The wrapper in argument is removed from the listener's LiveData, so it gets no
                // further values.
                liveData.removeObserver(observer);
                break;
            }
            case 16: {
                ObserverWrapper observer = (ObserverWrapper) this.target;
                // A value is delivered only while the wrapper's active flag is set; an inactive
                // wrapper drops it.
                if (observer.active.get()) {
                    StateFlowHolder value = (StateFlowHolder) this.argument;
                    value.getClass();
                    StateValue result = value.value;
                    observer.observer.onNewData(result);
                    break;
                }
                break;
            }
            case 17: {
                Measurer measurer = (Measurer) this.target;
                // The size is measured synchronously and passed straight to the callback in
                // argument.
                int size = measurer.measure();
                SizeCallback measurements = (SizeCallback) this.argument;
                measurements.onSize(size);
                break;
            }
            case 18: {
                CourseVideoViewHolder holder = (CourseVideoViewHolder) this.target;
                holder.getClass();
                int sdkInt = Platform.sdkInt;
                PlayerImpl player = holder.adapter.player;

                PhotoResultListener listener = (PhotoResultListener) this.argument;
                // The listener is stored on the player first and is then sent to the player's
                // listener set, wrapped in a SessionUpdateInvoker.
                player.resultListener = listener;

                player.listeners.send(25, new SessionUpdateInvoker(listener));
                break;
            }
            /**
             * Any number not matched above lands here, with target as a course video holder and
             * argument as decoder stats.
             */
            default: {
                CourseVideoViewHolder holder = (CourseVideoViewHolder) this.target;
                DecoderStats stateLock = (DecoderStats) this.argument;
                holder.getClass();
                // Entering and leaving the stats' monitor waits for any thread that currently
                // holds it to release it.
                synchronized (stateLock) {
                }
                GroupPostAdapter adapter = holder.adapter;
                int sdkInt = Platform.sdkInt;
                AnalyticsCollector collector = adapter.player.analyticsCollector;
                // The event time is built for the collector's current period, and that same time
                // goes into both the dispatch and the task carrying the stats.
                PeriodId periodId = (PeriodId) collector.periodTracker.currentPeriod;
                EventTime info = collector.createEventTime(periodId);
                collector.dispatchEvent(info, 1020, new EventTask(info, stateLock, 23));
                break;
            }
}
