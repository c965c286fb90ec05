/*
 * Runs one of many small jobs, chosen by the kind given at construction, on whatever thread
 * executes this Runnable. target is the object the job acts on and argument is the value passed
 * in; each case casts both to the types it needs, so a mismatched pair throws ClassCastException.
 * Every case returns or throws after its own work. The locals positionUs, isLive and mode are read
 * only by kind 11 and the default case. Kinds 5, 22, 23 and any other unlisted value fall to the
 * default case.
 */
package app.sync;

// Left out of the build (see README): the kinds of app/sync/TaskRunner that were libraries' own
// code, which R8 had merged into that class, kept here as they were decompiled. The real libraries
// do this work themselves: datatransport's job service, ExoPlayer's spherical view, player events,
// internal messages, audio track release and media-source timeline, Firebase messaging's token task
// and component providers, CameraX's surface processors and preview views, the profile installer,
// Firebase's executors, appcompat's serial executor, lifecycle's dispatch queue and a font callback.
// Nothing in the app constructs these kinds.

import F6.A0_2;
import F6.B0;
import F6.F_2;
import F6.H_2;
import F6.I_2;
import F6.L0_2;
import F6.M_2;
import F6.P_2;
import J.r_2;
import K6.t_2;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Size;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.messaging.FirebaseMessaging;
import app.media.source.N;
import app.media.source.y_2;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import u.k0_2;
import y7.x_2;

final class TaskRunnerLibraryBranches implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnerLibraryBranches(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 18. It goes on only while provider.b still equals V8.p_2.d; once b has been replaced, a
     * further call throws. The callback is taken and cleared, and b is set, under the provider's
     * lock. callback.i runs after the lock is released, so the callback is never run while the
     * lock is held.
     */
    private final void deliverProvided() {
        V8.p_2 provider = (V8.p_2) target;
        t9.b value = (t9.b) argument;
        if (provider.b != V8.p_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        t9.a_2 callback;
        synchronized (provider) {
            callback = provider.a;
            provider.a = null;
            provider.b = value;
        }
        callback.i(value);
    }

    /**
     * Kind 19. Under the collector's lock, while collector.b is null the value object itself is
     * added to collector.a. Once b exists, the value is resolved with get() and that result is
     * added to b instead.
     */
    private final void appendResult() {
        V8.o_2 collector = (V8.o_2) target;
        t9.b value = (t9.b) argument;
        synchronized (collector) {
            if (collector.b == null) {
                collector.a.add(value);
            } else {
                collector.b.add(value.get());
            }
        }
    }

    @Override
    public final void run() {
        // Defaults for kind 11 and the default case; mode stays 1 unless one of those cases sets
        // it to 0.
        long positionUs = -9223372036854775807L;
        boolean isLive = false;
        int mode = 1;
        switch (kind) {
            case 0:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) argument;
                int jobServiceValue = JobInfoSchedulerService.a;
                // Reports the job as finished and passes false for rescheduling.
                service.jobFinished(jobParameters, false);
                return;
            case 1:
                SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                // Builds a Surface on the new SurfaceTexture and hands it to every listener. Only
                // after that are the old texture and surface released, each after a null check,
                // since none exists on the first call.
                SurfaceTexture oldSurfaceTexture = view.g;
                Surface oldSurface = view.h;

                SurfaceTexture newSurfaceTexture = (SurfaceTexture) argument;
                Surface newSurface = new Surface(newSurfaceTexture);
                view.g = newSurfaceTexture;
                view.h = newSurface;
                for (F_2 listener : (CopyOnWriteArrayList<F_2>) view.a) {
                    listener.a.O(newSurface);
                }

                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 2:
                A9.m_2 callbacks = (A9.m_2) this.target;
                Intent intent = (Intent) argument;
                // getClass() throws NullPointerException when target is null, before the static
                // call runs.
                callbacks.getClass();
                A9.m_2.a(intent);
                return;
            case 3:
                d8.h taskCompletionSource = (d8.h) argument;
                A2.c_2 messagingState = FirebaseMessaging.l;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                firebaseMessaging.getClass();
                // The completion source always completes: with the value of firebaseMessaging.a(),
                // or with the exception it threw. Kind 4 does the same with valueSource.a().
                try {
                    taskCompletionSource.b(firebaseMessaging.a());
                } catch (Exception error) {
                    taskCompletionSource.a(error);
                }
                return;
            case 4:
                d8.h taskCompletionSource2 = (d8.h) argument;
                A9.p_2 valueSource = (A9.p_2) this.target;
                valueSource.getClass();
                try {
                    Object providedValue = valueSource.a();
                    taskCompletionSource2.b(providedValue);
                } catch (Exception taskError) {
                    taskCompletionSource2.a(taskError);
                }
                return;
            case 6:
                // Obtains a Surface for the output on executor processor.c, passes it to
                // processor.a.g, and stores it in processor.h keyed by that output. Kind 10 does
                // the same on the dual processor.
                E.e_2 processor = (E.e_2) this.target;
                Surface surface = ((E.n_2) argument).b(processor.c, new A.e_2(processor, 1, (E.n_2) argument));
                processor.a.g(surface);
                processor.h.put((E.n_2) argument, surface);
                return;
            case 7:
                E.e_2 processor2 = (E.e_2) this.target;
                // Increments processor2.i before building the input surface. The SurfaceTexture
                // uses the renderer's texture id m and is sized to the request's resolution, and
                // its frame callbacks arrive on handler processor2.d.
                processor2.i++;
                E.g_2 renderer = processor2.a;
                G.i_2.d(renderer.a, true);
                G.i_2.c(renderer.c);
                int textureId = renderer.m;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                k0_2 request = (k0_2) argument;
                Size resolution = request.b;
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface2 = new Surface(surfaceTexture);
                request.b(processor2.c, new A6.k_2(processor2, 8, (k0_2) argument));
                request.a(surface2, processor2.c, new E.c_2(processor2, (k0_2) argument, surfaceTexture, surface2));
                surfaceTexture.setOnFrameAvailableListener(processor2, processor2.d);
                return;
            case 8:
                E.n_2 surfaceOutput = (E.n_2) this.target;
                surfaceOutput.getClass();
                ((k1.a_2) ((AtomicReference) argument).get()).a(new u.i_2(surfaceOutput));
                return;
            case 9:
                F.e_2 dualProcessor = (F.e_2) this.target;
                dualProcessor.e++;
                k0_2 request2 = (k0_2) argument;
                F.c_2 dualRenderer = dualProcessor.a;
                G.i_2.d(dualRenderer.a, true);
                G.i_2.c(dualRenderer.c);
                boolean primaryRequest = request2.e;
                // The request's e flag picks texture n or o, and the resulting SurfaceTexture is
                // stored in i or j. Only the j texture gets the frame listener, because the
                // primary branch returns first.
                int textureId2 = primaryRequest ? dualRenderer.n : dualRenderer.o;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId2);
                Size resolution2 = request2.b;
                surfaceTexture2.setDefaultBufferSize(resolution2.getWidth(), resolution2.getHeight());
                Surface surface3 = new Surface(surfaceTexture2);
                request2.a(surface3, dualProcessor.c, new F.d_2(dualProcessor, surfaceTexture2, surface3));
                if (primaryRequest) {
                    dualProcessor.i = surfaceTexture2;
                    return;
                }
                dualProcessor.j = surfaceTexture2;
                surfaceTexture2.setOnFrameAvailableListener(dualProcessor, dualProcessor.d);
                return;
            case 10:
                F.e_2 dualProcessor2 = (F.e_2) this.target;
                Surface surface4 = ((E.n_2) argument).b(dualProcessor2.c, new A.e_2(dualProcessor2, 2, (E.n_2) argument));
                dualProcessor2.a.g(surface4);
                dualProcessor2.h.put((E.n_2) argument, surface4);
                return;
            case 11:
                I_2 eventListener = (I_2) this.target;
                M_2 playbackInfoUpdate = (M_2) argument;
                int remaining = eventListener.F -= playbackInfoUpdate.c;
                if (playbackInfoUpdate.d) {
                    eventListener.G = playbackInfoUpdate.e;
                    eventListener.H = true;
                }
                if (playbackInfoUpdate.f) {
                    eventListener.I = playbackInfoUpdate.g;
                }
                if (remaining != 0) {
                    return;
                }
                L0_2 previousTimeline = playbackInfoUpdate.b.a;
                // When previousTimeline.p() is true but Q0.a.p() is not, R0 and S0 are reset to -1
                // and 0.
                if (!eventListener.Q0.a.p() && previousTimeline.p()) {
                    eventListener.R0 = -1;
                    eventListener.S0 = 0;
                }
                if (!previousTimeline.p()) {
                    // The child timelines in h must line up one to one with p, and each H_2 in p
                    // receives the timeline at its own index as b.
                    List<L0_2> timelines = Arrays.asList(((B0) previousTimeline).h);
                    y7.a_2.j(timelines.size() == eventListener.p.size());
                    for (int timelineIndex = 0; timelineIndex < timelines.size(); timelineIndex++) {
                        ((H_2) eventListener.p.get(timelineIndex)).b = timelines.get(timelineIndex);
                    }
                }
                if (eventListener.H) {
                    // With H set, mode drops to 0 when both the update's b.b and its position b.d
                    // match Q0's. Otherwise positionUs is b.d, plus the e offset that
                    // previousTimeline.g gives for the period, unless p() is true or b.b.a()
                    // holds. Without H, mode is 0 and positionUs keeps its starting value.
                    if (playbackInfoUpdate.b.b.equals(eventListener.Q0.b) && playbackInfoUpdate.b.d == eventListener.Q0.r) {
                        mode = 0;
                    }
                    if (mode != 0) {
                        if (previousTimeline.p() || playbackInfoUpdate.b.b.a()) {
                            positionUs = playbackInfoUpdate.b.d;
                        } else {
                            positionUs = playbackInfoUpdate.b.d + previousTimeline.g(playbackInfoUpdate.b.b.a, eventListener.o).e;
                        }
                    }
                } else {
                    positionUs = -9223372036854775807L;
                    mode = 0;
                }
                // H is cleared so the next completed batch starts without it; U receives mode != 0
                // as its fifth argument.
                eventListener.H = false;
                eventListener.U(playbackInfoUpdate.b, 1, eventListener.I, false, mode != 0, eventListener.G, positionUs, -1);
                return;
            case 12:
                P_2 internalPlayer = (P_2) this.target;
                A0_2 message = (A0_2) argument;
                internalPlayer.getClass();
                try {
                    synchronized (message) {
                    }
                    // message.b(true) sits in finally, so it runs whether or not message.a.c
                    // throws. An F6.o_2 is logged under the tag ExoPlayerImplInternal and rethrown
                    // wrapped in a RuntimeException.
                    try {
                        message.a.c(message.d, message.e);
                    } finally {
                        message.b(true);
                    }
                    return;
                } catch (F6.o_2 playbackException) {
                    y7.a_2.q("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackException);
                    throw new RuntimeException(playbackException);
                }
            case 13:
                H6.n_2 audioListener = (H6.n_2) this.target;
                I6.e_2 loadControl = (I6.e_2) argument;
                audioListener.getClass();
                synchronized ((I6.e_2) loadControl) {
                }

                F_2 eventDispatcher = audioListener.b;
                int sdkInt = x_2.a;
                G6.f_2 sink = eventDispatcher.a.s;
                // Sends event 1013 through sink.O, with the value sink.L gives for sink.d.e.
                sink.O(sink.L((y_2) sink.d.e), 1013, new G6.b(12));
                return;
            case 14:
                AudioTrack track = (AudioTrack) this.target;
                C.b complete = (C.b) argument;
                // complete.d() and the counter step sit in finally, so they run even if flush or
                // release throws. Under the H6.F_2.d0 lock, f0 is decremented, and the shared
                // executor e0 is shut down and cleared only at 0. With two releases pending, the
                // first leaves 1 and the second shuts e0 down.
                try {
                    track.flush();
                    track.release();
                } finally {
                    complete.d();
                    synchronized (H6.F_2.d0) {
                        int activeReleases = H6.F_2.f0 - 1;
                        H6.F_2.f0 = activeReleases;
                        if (activeReleases == 0) {
                            H6.F_2.e0.shutdown();
                            H6.F_2.e0 = null;
                        }
                    }
                }
                return;
            case 15:
                ((PreviewView) ((A9.i_2) this.target).b_3).l.k((k0_2) argument);
                return;
            case 16:
                r_2 textureViewImpl = (r_2) this.target;
                k0_2 request3 = textureViewImpl.h;
                // The stored request h and g are cleared only when the finished request is that
                // same object (reference equality). The listener l, if set, is called once and
                // cleared either way.
                if (request3 != null && request3 == ((k0_2) argument)) {
                    textureViewImpl.h = null;
                    textureViewImpl.g = null;
                }
                A9.o_2 surfaceListener = textureViewImpl.l;
                if (surfaceListener != null) {
                    surfaceListener.a();
                    textureViewImpl.l = null;
                    return;
                }
                return;
            case 17:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                profileInstallerInitializer.getClass();
                Handler handler;
                // On API 28 and above the main-looper Handler comes from J1.i_2.a; below that it
                // comes from the plain constructor.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = J1.i_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                Context context = (Context) argument;
                // Math.max(1000, 1) is 1000, so the delay lies between 5000 and 5999 ms.
                int maxPreloadJitterMillis = 5000 + new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new J1.f_2(context, 0), maxPreloadJitterMillis);
                return;
            case 18:
                deliverProvided();
                return;
            case 19:
                appendResult();
                return;
            case 20:
                W8.a_2 dispatchedTask = (W8.a_2) this.target;
                // The task's thread priority and, when present, its StrictMode thread policy are
                // applied to the current thread before the wrapped runnable runs. Both stay in
                // effect on the thread afterwards.
                android.os.Process.setThreadPriority(dispatchedTask.c);
                StrictMode.ThreadPolicy threadPolicy = dispatchedTask.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }

                ((Runnable) argument).run();
                return;
            case 21:
                Callable callable = (Callable) this.target;
                // The future comes from the b_3 field of the C9.c_2 argument. The callable's
                // result completes it via j, and a thrown exception completes it via k.
                W8.h future = (W8.h) ((C9.c_2) argument).b_3;
                try {
                    Object result = callable.call();
                    future.j(result);
                    return;
                } catch (Exception exception) {
                    future.k(exception);
                    return;
                }
            case 24:
                Runnable runnable = (Runnable) argument;
                androidx.appcompat.app.p_2 serialExecutor = (androidx.appcompat.app.p_2) this.target;
                serialExecutor.getClass();
                // serialExecutor.a() is in finally, so it runs after the task even when the task
                // throws, and the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.a();
                }
            case 25:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) argument);
                return;
            case 26:
                ((c1.b) this.target).h((Typeface) argument);
                return;
            default:
                // x takes the new timeline unless q is set, in which case a fresh K6.o_2 is used.
                // z is true only when E is false and the timeline's i() equals
                // -9223372036854775807L. A is then 7, and otherwise 1, since mode is still 1 here.
                N player = (N) this.target;
                b7.b stream = player.q;
                t_2 timeline = (t_2) argument;
                player.x = stream == null ? timeline : new K6.o_2(-9223372036854775807L);
                player.y = timeline.i();
                if (!player.E && timeline.i() == -9223372036854775807L) {
                    isLive = true;
                }
                player.z = isLive;
                player.A = isLive ? 7 : mode;
                long position = player.y;
                boolean isSeekable = timeline.e();
                boolean isDynamic = player.z;
                // Passes the seekable flag, z and the position to g.s; s() is called only while u
                // is false.
                player.g.s(isSeekable, isDynamic, position);
                if (player.u) {
                    return;
                }
                player.s();
                return;
        }
    }
}
