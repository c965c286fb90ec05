/*
 * Bottom-anchored dialog that lists option rows. The list constructor first stores the callback
 * and wraps the inflated root layout in a Binding. It then makes the window full width,
 * wrap-content height, bottom gravity and transparent background, sets the root as content and
 * fits it to the navigation bar. Each IndexTitlePair becomes one row showing an icon and a title,
 * whose click goes to a DispatchClickListener built with code 13 and that item. The second
 * constructor only passes the theme to the superclass and leaves binding and callback null.
 */
package ui.dialog2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.base.view.RoundedLinearLayout;

import androidx.viewbinding.ViewBindings;
import app.review.ui.DispatchClickListener;

import bindings.Binding;

import widgets.IndexTitlePair;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import dialogs.BaseDialog;

public final class OptionListDialog
extends BaseDialog {
    /**
     * Holds the Binding around the root layout after the list constructor. DialogClickListener
     * reads it as a BannerItemBinding, so the type stored must match the listener that uses it.
     */
    public Object binding;
    /**
     * Set to the Function2 by the list constructor. DialogClickListener casts it to
     * CodeEntryState, so the stored type depends on which constructor and caller filled it.
     */
    public Object callback;
    /** The gender list's views (IconLabelBinding) in the profile form's form of the dialog. */
    public Object viewBinding;

    public OptionListDialog(Context context, ArrayList<IndexTitlePair> items, Function2 function2) {
        super(context, 2131951901);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = function2;
        View rootView = LayoutInflater.from(context).inflate(2131493010, null, false);
        // The inflate result is checked before the cast so that a null root fails with a named
        // NullPointerException rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RoundedLinearLayout rootLayout = (RoundedLinearLayout) rootView;
        this.binding = new Binding(3, rootLayout);
        // Full-width dialog anchored to the bottom of the screen
        Window window = this.getWindow();
        if (window != null) {
            // FEATURE_NO_TITLE must be requested before setContentView below,
            // because requestFeature throws once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams layoutParams;
        // Each window attribute step is guarded separately, so a dialog without a window keeps its
        // default size, gravity and background.
        if (window != null) {
            layoutParams = window.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = 2131951900;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        if (window != null) {
            // Writes the changed attributes back so the window applies the new width, height,
            // animation and gravity.
            window.setAttributes(layoutParams);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        this.setContentView(rootLayout);
        // Runs after setContentView, so it adjusts the root layout that is already installed in
        // the dialog.
        app.ui.DialogInsets.fitToNavigationBar(this, rootLayout);
        // Rows are added in list order. An empty list leaves the root with no rows, and duplicate
        // items produce duplicate rows.
        for (IndexTitlePair item : items) {
            View itemView = LayoutInflater.from(context).inflate(2131493011, null, false);
            // missingId holds the ID about to be looked up, so a failed lookup names the icon or
            // title view that is absent.
            int missingId = 2131296702;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, 2131296702);
            if (iconView != null) {
                missingId = 2131296933;
                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, 2131296933);
                if (titleView != null) {
                    LinearLayout itemLayout = (LinearLayout) itemView;
                    itemLayout.setOnClickListener(new DispatchClickListener(this, 13, item));
                    // item.index is used directly as the drawable resource for the row's icon.
                    iconView.setImageResource(item.index);
                    titleView.setText(item.title);
                    ((RoundedLinearLayout) ((Binding) this.binding).target).addView(itemLayout);
                    continue;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            // A missing icon or title aborts the constructor, and any rows added before that point
            // remain in the root layout.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public OptionListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
