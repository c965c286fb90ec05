package menus;

import android.view.View;

import app.dispatch3.MultiTypeHandler;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The click of one entry of a menu row; index says which entry it is.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MultiTypeHandler callback;
    public final int index;

    public ActionClickListener(MultiTypeHandler callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onMenuClick(view, this.index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
