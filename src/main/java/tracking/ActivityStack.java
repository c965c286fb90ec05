package tracking;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * The app's activity stack (SharedState.store): the created activities in order, whether the app is
 * in the foreground, the web-page host callbacks told when it comes and goes, and the activity last
 * resumed. dispatcher is the lifecycle callback that keeps it, registered by the application.
 */
public final class ActivityStack {
    /** changeState events: an activity stopped, resumed or paused. */
    public static final int STOPPED = 0;
    public static final int RESUMED = 1;
    public static final int PAUSED = 2;

    public Lock lock;
    public ArrayList activities;
    public AtomicBoolean foreground;
    public ArrayList listeners;
    public Application.ActivityLifecycleCallbacks dispatcher;
    public WeakReference<Activity> currentActivity;
    /** Activities resumed and not yet paused. */
    public int resumedCount;

    /**
     * Counts a resume up and a pause down (not below 0) and returns the count, so after a stop 0
     * means no activity of the app is on screen any more: a resume of the next activity comes
     * before the stop of the one it covers.
     */
    public static int changeState(ActivityStack stack, int event) {
        synchronized (stack) {
            if (event == RESUMED) {
                stack.resumedCount++;
            } else if (event == PAUSED && stack.resumedCount > 0) {
                stack.resumedCount--;
            }
            return stack.resumedCount;
        }
    }
}
