/*
 * Callback that DialogClickListener invokes with the PolicyDialog when its mode is 0.
 */
package widgets;

import app.privacy.dialog.PolicyDialog;

public interface DialogDismissListener {
  void onAction(PolicyDialog dialog);
}
