package app.dispatch3;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.DonnerActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.EventParamCollector;
import appcontext.AppContextHolder;
import app.bridge.ComponentWrapper;
import clock.SessionClock;
import image.ImageCache;
import logs.LogBuffer;
import app.logging.CodecAdapterFactory;
import page.PageCleaner;
import app.photo.HostCallback;
import app.photo.WebMessageListener;
import session.SessionController;
import state.SessionState;
import app.sync.TaskRunner;
import task.SessionUploadTask;
import utils.ToastUtils;
import tracking.ActivityStack;
import view.ViewCallback;

import l1.S;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callbacks class serves several roles, picked by kind. The type of target depends on kind: 0
 * a weak-keyed Set of Intents, 1 an ActivityStack, 2 the Application, anything else a
 * ComponentWrapper. A mismatched pair fails with ClassCastException on the first callback.
 */
public final class LifecycleDispatcher implements android.app.Application.ActivityLifecycleCallbacks {

    public final int kind;
    public final Object target;

    /**
     * Kind 0 keys the set weakly, so a remembered Intent does not keep itself alive once its
     * activity lets go of it.
     */
    public LifecycleDispatcher() {
        this.kind = 0;
        this.target = java.util.Collections.newSetFromMap(new java.util.WeakHashMap());
    }

    public LifecycleDispatcher(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    private final void onActivityPreStart(android.app.Activity activity) {
    }

    private final void onActivityPreStop(android.app.Activity activity) {
    }

    private final void onActivityPreSave(android.app.Activity activity, android.os.Bundle bundle) {
    }

    private final void onActivityPreResume(android.app.Activity activity) {
    }

    private final void onActivityPreDestroy(android.app.Activity activity) {
    }

    @Override
    public final void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
        switch (this.kind) {
            case 0:
                android.content.Intent intent = activity.getIntent();
                // Set.add returns false for an Intent already seen, so an activity re-created with
                // the same Intent object is logged only once.
                if (intent != null && ((java.util.Set) target).add(intent)) {
                    int i = Build.VERSION.SDK_INT;
                    // On API 25 and lower the logging is posted to the main looper and runs on a
                    // later turn rather than inside this callback.
                    if (i > 25) {
                        LifecycleDispatcher.logAnalyticsFromIntent(intent);
                    } else {
                        Object obj = new android.os.Handler(android.os.Looper.getMainLooper());
                        ((android.os.Handler) obj).post(new TaskRunner(this, 2, intent));
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((java.util.ArrayList) ((ActivityStack) target).activities).add(activity);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                ((ComponentWrapper) target).getClass();
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(android.app.Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                DonnerApplication app = DonnerApplication.instance;
                AppContextHolder.ensureInitialized();
                // Pages are cleared first, then toasts are cancelled, each for the activity and
                // then for every fragment it currently holds. Activities other than DonnerActivity
                // skip both steps.
                boolean z = activity instanceof DonnerActivity;
                if (z) {
                    DonnerActivity donnerActivity = (DonnerActivity) activity;
                    PageCleaner.clearActivity(donnerActivity);
                    Iterable fragments = donnerActivity.u().c.f();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    for (Fragment fragment : (Iterable<Fragment>) fragments) {
                        Intrinsics.checkNotNull(fragment);
                        PageCleaner.clearFragment(fragment);
                    }
                }
                DonnerApplication app2 = DonnerApplication.instance;
                AppContextHolder.ensureInitialized();
                if (z) {
                    DonnerActivity donnerActivity = (DonnerActivity) activity;
                    ToastUtils.cancelForActivity(donnerActivity);
                    Iterable dialogFragments = donnerActivity.u().c.f();
                    Intrinsics.checkNotNullExpressionValue(dialogFragments, "getFragments(...)");
                    for (Fragment fragment : (Iterable<Fragment>) dialogFragments) {
                        Intrinsics.checkNotNull(fragment);
                        ToastUtils.cancelForFragment(fragment);
                    }
                }
                ActivityStack activityStack = (ActivityStack) target;
                ((java.util.ArrayList) activityStack.activities).remove(activity);
                Intrinsics.areEqual(null, activity);
                // When the last tracked activity is gone, the image cache is emptied and the
                // app-open time is reset to 0.
                if (((java.util.ArrayList) activityStack.activities).size() == 0) {
                    ImageCache.cache.evictAll();
                    EventParamCollector.appOpenTime = 0L;
                }
                break;
            }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                ((ComponentWrapper) target).getClass();
                break;
        }
    }

    @Override
    public final void onActivityPaused(android.app.Activity activity) {
        switch (this.kind) {
            case 0:
                // Only a finishing activity releases its Intent. A paused activity that may resume
                // keeps its entry, so it is not logged again.
                if (activity.isFinishing()) {
                    ((java.util.Set) target).remove(activity.getIntent());
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ActivityStack.changeState((ActivityStack) target, 2);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                ((ComponentWrapper) target).getClass();
                break;
        }
    }

    @Override
    public final void onActivityResumed(android.app.Activity activity) {
        // JSONObject.put declares a checked JSONException. sneakyThrow passes it on unchecked,
        // because the overridden callback cannot declare it.
        try {
            switch (this.kind) {
                case 0:
                    break;
                case 1: {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    ActivityStack activityStack = (ActivityStack) target;
                    ActivityStack.changeState(activityStack, 1);
                    AtomicBoolean foreground = (AtomicBoolean) activityStack.foreground;
                    // The foreground flag changes only on a background-to-foreground transition.
                    // Listeners get onAppShow once per transition, not on every resume.
                    if (!foreground.get()) {
                        foreground.set(true);
                        ArrayList logs = CodecAdapterFactory.logDebug;
                        LogBuffer.write("move to front");
                        for (HostCallback hostCallback : (ArrayList<HostCallback>) activityStack.listeners) {
                            JSONObject obj = new JSONObject();
                            obj.put("rc", 1);
                            hostCallback.host.getBridge().call("onAppShow", obj, new WebMessageListener(1));
                        }
                    }
                    Reference activityRef = (WeakReference) activityStack.currentActivity;
                    boolean z = Intrinsics.areEqual(activityRef != null ? (android.app.Activity) activityRef.get() : null, activity);
                    // The weak reference is replaced only when it points at a different or already
                    // collected activity.
                    if (!z) {
                        activityStack.currentActivity = new WeakReference<>(activity);
                    }
                    break;
                }
                // This kind acts once. On the first resume after registration it hooks the decor
                // view and then unregisters itself from the Application held in target.
                case 2: {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    View decorView = activity.getWindow().getDecorView();
                    ViewCallback obj6 = new ViewCallback(7);
                    WeakHashMap viewMap = S.a;
                    l1.I_2.l(decorView, obj6);
                    android.app.Application obj8 = (android.app.Application) target;
                    obj8.unregisterActivityLifecycleCallbacks(this);
                    break;
                }
                default:
                    ((ComponentWrapper) target).getClass();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle bundle) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                break;
            default:
                ((ComponentWrapper) target).getClass();
                break;
        }
    }

    @Override
    public final void onActivityStarted(android.app.Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                ComponentWrapper componentWrapper = (ComponentWrapper) target;
                SessionController sessionController = (SessionController) componentWrapper.target;
                com.twitter.sdk.android.core.Session session = ((com.twitter.sdk.android.core.SessionManager) sessionController.sessionManager).getActiveSession();
                ((SessionClock) sessionController.clock).getClass();
                // The time is read from System.currentTimeMillis; the clock is only dereferenced.
                long j = System.currentTimeMillis();
                if (session != null) {
                    SessionState sessionState = (SessionState) sessionController.state;
                    synchronized (sessionState) {
                        long l = sessionState.lastTime;
                        // more than six hours since the last run
                        boolean timedOut = j - l > 21600000L;
                        // Day and year are compared separately because day-of-year repeats every
                        // year. Example: last run at 23:00 and now 01:00 the next day is only 2
                        // hours, but the day differs, so the upload runs. 08:00 to 15:00 on the
                        // same day is 7 hours, so it runs too.
                        Calendar calendar = sessionState.calendar;
                        calendar.setTimeInMillis(j);
                        int dayOfYear = calendar.get(6);
                        int year = calendar.get(1);
                        calendar.setTimeInMillis(l);
                        int dayOfYear2 = calendar.get(6);
                        int year2 = calendar.get(1);
                        boolean sameDay = dayOfYear == dayOfYear2 && year == year2;
                        // This return leaves the whole method, not only the switch. No upload is
                        // started while one is marked in progress.
                        if (sessionState.inProgress || !timedOut && sameDay) {
                            return;
                        }
                        // The flag is set under the lock before the task is submitted. A second
                        // start arriving in between sees inProgress and returns.
                        sessionState.inProgress = true;
                    }
                    ((ThreadPoolExecutor) sessionController.executor).submit(new SessionUploadTask(27, sessionController));
                }
                break;
        }
    }

    @Override
    public final void onActivityStopped(android.app.Activity activity) {
        try {
            switch (this.kind) {
                case 0:
                    break;
                case 1: {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    ActivityStack activityStack = (ActivityStack) target;
                    int type = ActivityStack.changeState(activityStack, 0);
                    // A result of 0 from changeState is treated as the app going to the
                    // background. Listeners then get onAppHide.
                    if (type == 0) {
                        ((AtomicBoolean) activityStack.foreground).set(false);
                        ArrayList logs = CodecAdapterFactory.logDebug;
                        LogBuffer.write("move to background");
                        for (HostCallback hostCallback : (ArrayList<HostCallback>) activityStack.listeners) {
                            JSONObject obj2 = new JSONObject();
                            obj2.put("rc", 1);
                            hostCallback.host.getBridge().call("onAppHide", obj2, new WebMessageListener(0));
                        }
                    }
                    Reference weakReference = (WeakReference) activityStack.currentActivity;
                    boolean z = Intrinsics.areEqual(weakReference != null ? (android.app.Activity) weakReference.get() : null, activity);
                    // The reference is cleared only if it still points at this activity. A stop
                    // that arrives after another activity has resumed leaves the newer one in
                    // place.
                    if (z) {
                        Reference ref = (WeakReference) activityStack.currentActivity;
                        if (ref != null) {
                            ref.clear();
                        }
                    }
                    break;
                }
                case 2:
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    break;
                default:
                    ((ComponentWrapper) target).getClass();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the nested "gcm.n.analytics_data" bundle from the Intent extras. Nothing more happens
     * unless that bundle has "google.c.a.e" set to "1".
     */
    public static void logAnalyticsFromIntent(android.content.Intent intent) {
        android.os.Bundle bundle = null;
        try {
            android.os.Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException e) {
            bundle = null;
            android.util.Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
        }

        if (bundle == null ? false : "1".equals(bundle.getString("google.c.a.e"))) {
            if (bundle != null) {
                Object obj = "1";
                // Only "google.c.a.tc" equal to "1" takes the conversion-tracking branch. Any
                // other value, including a missing one, only logs at debug level.
                if (obj.equals(bundle.getString("google.c.a.tc"))) {
                    S8.g_2 instance = S8.g_2.b();
                    instance.a();
                    if (instance.d.a(T8.a_2.class) != null) {
                        throw new java.lang.ClassCastException();
                    }
                    if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
                        android.util.Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                    }
                    android.util.Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                } else {
                    if (android.util.Log.isLoggable("FirebaseMessaging", 3)) {
                        android.util.Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                    }
                }
            }
            // Runs for every bundle that passed the "google.c.a.e" check, whatever the conversion
            // flag was.
            a.a_2.G(bundle, "_no");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
