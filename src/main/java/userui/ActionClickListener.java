package userui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import menu.MenuItem;

/**
 * Click on one entry of a profile tab menu row (kind 0 on the signed-in page, 1 on the signed-out
 * page): runs the entry's action, then reports the click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final int kind;

    public ActionClickListener(MenuItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.item.action.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
