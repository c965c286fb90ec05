/*
 * One click listener class serves several buttons of an OptionListDialog, and the integer mode
 * given at construction picks what a click does. Mode 0 cancels the dialog, reads and trims the
 * text of the code input, and passes it to the onConfirm function of the dialog's callback. Mode 1
 * asks for the camera permission through the activity of the host fragment. Any other mode only
 * cancels. Every branch ends by reporting the clicked view to the auto-tracking analytics helper.
 * Modes 0 and 1 require the dialog's callback to be a CodeEntryState, or the cast fails.
 */
package ui.dialog2;

import app.home.flow.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import scan.ScanHelper;

import com.garlavio.base.page.DonnerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.text.StringsKt;


import dialogs.BaseDialog;

import app.photo.HandlerFragment;

import app.binding.BannerItemBinding;

import app.keys2.CodeEntryState;

import app.permission.PermissionHelper;

public final class DialogClickListener
        implements View.OnClickListener {
    /**
     * The dialog that every branch acts on; it is read again on each click rather than captured
     * per branch.
     */
    public final OptionListDialog dialog;
    /**
     * Selects the branch in onClick: 0 confirms the entered code, 1 starts the camera permission
     * request, and any other value, such as 2 or -1, only cancels.
     */
    public final int mode;

    public DialogClickListener(OptionListDialog dialog, int mode) {
        this.mode = mode;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Confirm: close the dialog and hand the trimmed code to the callback
                OptionListDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is cancelled before the code is read and delivered, so onConfirm runs
                // while the dialog is already closing.
                dialog.cancel();
                Editable text = ((EditText) ((BannerItemBinding) dialog.binding).codeInput).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Trimming turns "  AB12 " into "AB12", and an empty or all-blank input reaches
                // the callback as "".
                String code = StringsKt.trim(text).toString();
                CodeEntryState state = (CodeEntryState) dialog.callback;
                // getClass() acts only as a null check here: a null callback throws
                // NullPointerException before onConfirm is reached.
                state.getClass();
                Intrinsics.checkNotNullParameter(code, "code");
                state.onConfirm.invoke(code);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                // Scan: ask for the camera permission from the hosting activity
                OptionListDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                CodeEntryState state = (CodeEntryState) dialog.callback;
                state.getClass();
                ScanHelper host = (ScanHelper) state.host;
                // getActivity() can return null, for example when the fragment is detached. In
                // that case, or when the activity is not a DonnerActivity, no request is made and
                // only the click is tracked.
                FragmentActivity activity = ((HandlerFragment) host.fragment).getActivity();
                DonnerActivity donnerActivity;
                if (activity instanceof DonnerActivity) {
                    donnerActivity = (DonnerActivity) activity;
                } else {
                    donnerActivity = null;
                }
                if (donnerActivity != null) {
                    // The ActionDispatcher is built with code 12 and the scan helper, so it
                    // receives the permission result along with the helper it should act on.
                    PermissionHelper.requestPermissions(donnerActivity, new String[]{"android.permission.CAMERA"}, new ActionDispatcher(12, host));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Every mode other than 0 and 1 falls here and only closes the dialog, without reading
            // input or calling back.
            default: {
                BaseDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
