/*
 * Routes Android activity lifecycle callbacks to one of several roles picked by the kind given at
 * construction. In kind 1 it keeps an ActivityStack current: it records created activities, tracks
 * the resumed one through a weak reference, flips a foreground flag and tells each registered web
 * host listener when the app shows or hides. On destroy it clears overlays and toasts, and once no
 * tracked activity remains it evicts cached players and resets the app-open time. Kind 2 installs
 * an insets listener on the first resumed activity and then unregisters itself. Any other kind
 * only casts the target, except that kind 0 does nothing in the callbacks that list it.
 */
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
import cache.ImageCache;
import logs.LogBuffer;
import app.core.AppUtils;
import app.photo.HostCallback;
import app.photo.WebMessageListener;
import utils.ToastUtils;
import tracking.ActivityStack;
import insets.InsetsListener;

import androidx.core.view.ViewCompat;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callbacks class serves several roles, picked by kind. The type of target depends on kind: 1
 * an ActivityStack, 2 the Application, anything else a ComponentWrapper. A mismatched pair fails with ClassCastException on the first callback.
 */
public final class LifecycleDispatcher implements android.app.Application.ActivityLifecycleCallbacks {

    /**
     * Read by every callback to pick its branch and never changed after construction.
     */
    public final int kind;
    public final Object target;

    /**
     * The int becomes kind as given; nothing here checks that the target matches it, so a mismatch
     * only shows on the first callback.
     */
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
        // Kind 0 has no case here, so it falls to default and casts the target to
        // ComponentWrapper, unlike the destroyed, resumed, saved, started and stopped callbacks,
        // where kind 0 is a no-op.
        switch (this.kind) {
            case 1:
                // Only activities created after this dispatcher is registered enter the list, so
                // the emptiness check on destroy counts just those.
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((ActivityStack) target).activities.add(activity);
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
                // The overlay and toast cleanup apply only to DonnerActivity instances, while the
                // stack removal after them runs for every destroyed activity.
                boolean z = activity instanceof DonnerActivity;
                if (z) {
                    DonnerActivity donnerActivity = (DonnerActivity) activity;
                    AppUtils.clearActivityOverlay(donnerActivity);
                    // getFragments lists only fragments added directly to this manager, so child
                    // fragments nested inside them are not visited.
                    Iterable fragments = donnerActivity.getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    for (Fragment fragment : (Iterable<Fragment>) fragments) {
                        Intrinsics.checkNotNull(fragment);
                        AppUtils.clearFragmentOverlays(fragment);
                    }
                }
                DonnerApplication app2 = DonnerApplication.instance;
                AppContextHolder.ensureInitialized();
                if (z) {
                    DonnerActivity donnerActivity = (DonnerActivity) activity;
                    ToastUtils.cancelForActivity(donnerActivity);
                    Iterable dialogFragments = donnerActivity.getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(dialogFragments, "getFragments(...)");
                    for (Fragment fragment : (Iterable<Fragment>) dialogFragments) {
                        Intrinsics.checkNotNull(fragment);
                        ToastUtils.cancelForFragment(fragment);
                    }
                }
                ActivityStack activityStack = (ActivityStack) target;
                activityStack.activities.remove(activity);
                Intrinsics.areEqual(null, activity);
                // Removing an activity that was never added changes nothing, so the list empties
                // only when the last tracked activity goes; then cached players are evicted and
                // the open time drops to 0.
                if (activityStack.activities.size() == 0) {
                    ImageCache.players.evictAll();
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
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Paused reports state 2 to the stack; resumed reports 1 and stopped reports 0.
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
        // JSONObject.put declares the checked JSONException, which this override cannot declare,
        // so the catch rethrows it unchecked through sneakyThrow.
        try {
            switch (this.kind) {
                case 0:
                    break;
                case 1: {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    ActivityStack activityStack = (ActivityStack) target;
                    ActivityStack.changeState(activityStack, 1);
                    AtomicBoolean foreground = activityStack.foreground;
                    // The show notice fires only on the move from background: resuming a second
                    // activity while the flag is already true skips the log and every listener
                    // call.
                    if (!foreground.get()) {
                        foreground.set(true);
                        ArrayList logs = LogBuffer.entries;
                        LogBuffer.write("move to front");
                        for (HostCallback hostCallback : (ArrayList<HostCallback>) activityStack.listeners) {
                            JSONObject obj = new JSONObject();
                            obj.put("rc", 1);
                            // Each listener's web view gets onAppShow with the payload {"rc":1}.
                            hostCallback.host.getWebView().callHandler("onAppShow", obj, new WebMessageListener(1));
                        }
                    }
                    Reference activityRef = (WeakReference) activityStack.currentActivity;
                    boolean z = Intrinsics.areEqual(activityRef != null ? (android.app.Activity) activityRef.get() : null, activity);
                    // Example: A resumes, so current is A; B resumes, so current becomes B;
                    // resuming B again keeps the same reference.
                    if (!z) {
                        activityStack.currentActivity = new WeakReference<>(activity);
                    }
                    break;
                }
                case 2: {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    View decorView = activity.getWindow().getDecorView();
                    // Kind 2 acts once: it wires an InsetsListener to the first resumed activity's
                    // decor view, then unregisters from the Application target, so later
                    // activities get no listener from this dispatcher.
                    ViewCompat.setOnApplyWindowInsetsListener(decorView, new InsetsListener(7));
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
                // Both arguments are only null-checked; nothing is written to the bundle.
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
                ((ComponentWrapper) target).getClass();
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
                    // Background is entered only when changeState returns 0. Unlike the show path,
                    // the hide notice is not guarded by the flag's old value, so every such return
                    // sends onAppHide again.
                    if (type == 0) {
                        activityStack.foreground.set(false);
                        ArrayList logs = LogBuffer.entries;
                        LogBuffer.write("move to background");
                        for (HostCallback hostCallback : (ArrayList<HostCallback>) activityStack.listeners) {
                            JSONObject obj2 = new JSONObject();
                            obj2.put("rc", 1);
                            hostCallback.host.getWebView().callHandler("onAppHide", obj2, new WebMessageListener(0));
                        }
                    }
                    Reference weakReference = (WeakReference) activityStack.currentActivity;
                    boolean z = Intrinsics.areEqual(weakReference != null ? (android.app.Activity) weakReference.get() : null, activity);
                    // The reference is cleared only if it still points at the stopping activity.
                    // Example: A resumes, B resumes (current B), then A stops; A is not current,
                    // so B's reference stays.
                    if (z) {
                        Reference ref = (WeakReference) activityStack.currentActivity;
                        if (ref != null) {
                            // clear empties the reference in place and keeps the field set, so the
                            // next resume sees get() return null, finds no match and installs a
                            // new reference.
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At a call site written as throw sneakyThrow(...), T is inferred as RuntimeException and
        // the erased cast does no check, so the original throwable propagates unchanged. The
        // RuntimeException return type exists only so callers can write throw for flow analysis.
        throw (T) thrown;
    }
}
