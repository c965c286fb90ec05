/*
 * Click listener for the close buttons of SnCodeDialog. Mode 0 and every other mode take identical
 * steps: cancel the dialog, then report the clicked view to the auto-tracking analytics helper.
 */
package ui.dialog2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DismissClickListener
        implements View.OnClickListener {
    public final SnCodeDialog dialog;
    /**
     * SnCodeDialog passes 0 from its details layout and 1 from its not-found layout. Both values
     * lead to the same steps, so the mode only records which layout installed the listener.
     */
    public final int mode;

    public DismissClickListener(SnCodeDialog snCodeDialog, int mode) {
        this.mode = mode;
        this.dialog = snCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
