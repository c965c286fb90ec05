/*
 * A non-cancelable dialog that inflates a fixed layout whose root is a RoundedLinearLayout and
 * sets a window background after showing.
 */
package widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.garlavio.base.view.RoundedLinearLayout;

import androidx.viewbinding.ViewBindings;
public final class LoadingDialog extends Dialog {

  public void show() {
    super.show();
    Window window = this.getWindow();
    if (window != null) {
      // Runs after super.show(), and only when getWindow returns a window.
      window.setBackgroundDrawableResource(2131100509);
    }
  }

  public LoadingDialog(Context context) {
    super(context, 2131951916);
    // Inflated without a parent, so the layout root's own layout params are not applied.
    View inflated = LayoutInflater.from(context).inflate(2131493019, null, false);

    View viewById = ViewBindings.findChildViewById(inflated, 2131296832);
    // A missing required child fails construction with a NullPointerException that names the
    // resource.
    if (viewById == null) {
      String resourceName = inflated.getResources().getResourceName(2131296832);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    } else {
      // The cast requires the layout root to be a RoundedLinearLayout.
      RoundedLinearLayout rootView = (RoundedLinearLayout) inflated;
      this.setContentView(rootView);
      // Back presses and touches outside do not cancel it.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
    }
  }
}
