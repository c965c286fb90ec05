/*
 * Wraps a zero-argument action as a view click listener: on each click it runs the action first,
 * then reports the clicked view to Sensors analytics; the variant number is stored but leads to
 * identical work.
 */
package app.home;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Lambda action;

    public ActionClickListener(int i, Function0 function0) {
        this.variant = i;
        // The constructor casts to Lambda, so a Function0 that is not a Kotlin Lambda subclass
        // fails here with ClassCastException rather than at click time.
        this.action = (Lambda) function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every variant runs the action and reports the click the same way.
        switch (this.variant) {
            case 0:
                ((Function0) this.action).invoke();
                // Tracking runs after the action, so if invoke() throws, the click is never
                // reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                ((Function0) this.action).invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
