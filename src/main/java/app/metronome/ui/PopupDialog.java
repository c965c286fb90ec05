/*
 * Builds and sizes dialogs whose styling depends on a mode number. The listener constructor fixes
 * mode 2, inflates a layout and shows it as a full-width window anchored to the bottom. That
 * layout's required child sends its clicks through SwitchClickListener, which gets the callback
 * and this dialog. The three-argument constructor only records the mode and leaves the content to
 * the caller. show() reads the mode: modes 0, 1 and 3 are resized after showing, while any other
 * mode, including 2, shows unchanged.
 */
package app.metronome.ui;

import android.view.Gravity;
import app.listeners.CommentActionListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.clicks.SwitchClickListener;

import com.garlavio.base.view.RoundedLinearLayout;

import androidx.viewbinding.ViewBindings;
import app.util.DensityUtils;

public final class PopupDialog extends Dialog {
    /**
     * Picks the branch taken in show(). It is set once, at construction.
     */
    public final int mode;

    public PopupDialog(Context context, int themeResId, int m) {
        super(context, themeResId);
        mode = m;
    }
    /**
     * Throws NullPointerException naming the resource when the inflated layout lacks the required
     * child. A layout edit that drops that ID therefore fails here, not later on a click.
     */
    public PopupDialog(Context context, CommentActionListener callback) {
        super(context, 2131952375);
        this.mode = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        WindowManager.LayoutParams params = null;
        // Inflated with no parent because the dialog window hosts it. The root is then cast to
        // RoundedLinearLayout, so the layout's root must be that type.
        final View inflate = LayoutInflater.from(context).inflate(2131493014, null, false);
        final LinearLayout backButton = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296538);
        if (backButton != null) {
            final RoundedLinearLayout rootLayout = (RoundedLinearLayout) inflate;
            final Window window = this.getWindow();
            if (window != null) {
                // Feature 1 (Window.FEATURE_NO_TITLE) must be requested before setContentView
                // further down. Window throws if a feature is requested after content is added.
                window.requestFeature(1);
            }
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    // Removing the decor padding keeps the MATCH_PARENT width from being inset.
                    decorView.setPadding(0, 0, 0, 0);
                }
            }
            if (window != null) {
                // params stays null when there is no window, and each later assignment then does
                // nothing.
                params = window.getAttributes();
            }
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (params != null) {
                params.windowAnimations = 2131951900;
            }
            if (params != null) {
                params.gravity = Gravity.BOTTOM;
            }
            if (window != null) {
                // Writing the edited params back is what applies the width, height, animation and
                // bottom gravity.
                window.setAttributes(params);
            }
            if (window != null) {
                // The transparent background lets the rounded root layout's corners show through.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            this.setContentView(rootLayout);
            backButton.setOnClickListener(new SwitchClickListener(callback, 19, this));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296538)));
    }

    @Override
    public void show() {
        // Modes 0, 1 and 3 run identical code. Each calls super.show() first and only then edits
        // the window, so the size and background apply to a dialog that is already shown.
        switch (this.mode) {
            case 0: {
                super.show();
                final Window window = this.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // Width comes from DensityUtils.dp(288) and height wraps the content. The
                        // attributes are written back through a fresh getWindow() call.
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        final Window window2 = this.getWindow();
                        if (window2 != null) {
                            window2.setAttributes(attributes);
                        }
                    }
                }
                final Window window3 = this.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(2131100509);
                    break;
                }
                break;
            }
            case 1: {

                super.show();
                final Window window = this.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        final Window window2 = this.getWindow();
                        if (window2 != null) {
                            window2.setAttributes(attributes);
                        }
                    }
                }
                final Window window3 = this.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(2131100509);
                    break;
                }
                break;
            }
            case 3: {
                super.show();
                final Window window = this.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        final Window window2 = this.getWindow();
                        if (window2 != null) {
                            window2.setAttributes(attributes);
                        }
                    }
                }
                final Window window3 = this.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(2131100509);
                    break;
                }
                break;
            }
            // Mode 2 from the listener constructor lands here and keeps the window settings made
            // at construction.
            default: {
                super.show();
                break;
            }
        }
    }
}
