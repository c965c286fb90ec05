/*
 * Callback that DialogClickListener invokes with the PolicyDialog for any mode other than 0.
 */
package widgets;

import app.privacy.dialog.PolicyDialog;

public interface DialogActionListener {
  void onAction(PolicyDialog dialog);
}
