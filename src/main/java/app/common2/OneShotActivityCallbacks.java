/*
 * Lifecycle callback that acts on the first activity resumed after registration and then
 * unregisters itself. It puts a full-size LinearLayout with fitsSystemWindows, wrapping a blank
 * probe view, into the activity's content view. It hands these views to RemoveLayoutListener,
 * which removes the layout once the probe sits below the window top. Every other lifecycle method
 * is empty.
 */
package app.common2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class OneShotActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application.ActivityLifecycleCallbacks[] callbacks;
    public final Application application;

    public OneShotActivityCallbacks(Application.ActivityLifecycleCallbacks[] callbacks, Application application) {
        this.callbacks = callbacks;
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    // Adds a temporary system-window-fitting layout to the first resumed activity, then unregisters itself
    @Override
    public final void onActivityResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks[] callbacks = this.callbacks;
        // Writing this into slot 0 of the caller-supplied array makes the unregister call below
        // remove this very object. The array must therefore have at least one element, and its
        // first entry is overwritten.
        callbacks[0] = this;
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = new View(activity);
        LinearLayout linearLayout = new LinearLayout(activity);

        // The listener is attached before the views are added so that it sees the first layout
        // pass containing them.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new RemoveLayoutListener(view, viewGroup, linearLayout));

        // The fitsSystemWindows layout pushes the probe view down by the
        // system window insets.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setFitsSystemWindows(true);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(view);
        viewGroup.addView(linearLayout);
        this.application.unregisterActivityLifecycleCallbacks(callbacks[0]);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
