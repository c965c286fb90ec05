/*
 * Checked-change listener for TunerActivity. For kind 0 it logs an analytics event whose value is
 * "open" or "close" and copies the checked state into the view model's running flag. It then calls
 * highlightString with -1 and reports the click to the auto-track helper.
 */
package tuner.listeners;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.analytics.EventParamCollector;

import com.garlavio.tuner.pages.TunerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * With kind 0, target must be a TunerActivity; a mismatch throws ClassCastException. Other kinds
 * do nothing.
 */
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                TunerActivity tunerActivity = (TunerActivity) callback;
                int defaultIndex = com.garlavio.tuner.pages.TunerActivity.DEFAULT_VALUE;
                // The cast above lets a null target through, so this check is what rejects it,
                // before any event is logged.
                Intrinsics.checkNotNullParameter(tunerActivity, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("auto_switch_id", checked ? "open" : "close");
                EventParamCollector.logEvent(bundle, "Tuner_auto_click");
                // TunerPitchAction reads this flag. While it is true, a reading whose index
                // differs from pitchIndex moves the highlight. While it is false, readings are
                // shown only if pitchIndex is 0 or more.
                tunerActivity.getViewModel().running = checked;
                tunerActivity.highlightString(-1);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            default:
                // Other kinds were Chip's own checked-change relay, which R8 merged in here; the
                // library keeps it.
                return;
        }
    }
}
