/*
 * Routes a click to one of a PolicyDialog's two callbacks, chosen by mode, then reports the click
 * to SensorsDataAutoTrackHelper.
 */
package widgets;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.privacy.dialog.PolicyDialog;

public final class DialogClickListener implements View.OnClickListener {
  public final int mode;
  public final PolicyDialog host;

  public DialogClickListener(PolicyDialog host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        PolicyDialog dialog = this.host;
        // The cast requires secondaryCallback to hold a DialogDismissListener; a null callback is
        // skipped, but the click is still tracked.
        DialogDismissListener secondaryListener = (DialogDismissListener) dialog.secondaryCallback;
        if (secondaryListener != null) {
          secondaryListener.onAction(dialog);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }

      default: {
        PolicyDialog host = this.host;
        // Any mode other than 0 uses primaryCallback, which must hold a DialogActionListener when
        // set.
        DialogActionListener primaryListener = (DialogActionListener) host.primaryCallback;
        if (primaryListener != null) {
          primaryListener.onAction(host);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    }
  }
}
