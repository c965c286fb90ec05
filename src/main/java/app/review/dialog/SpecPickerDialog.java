/*
 * Shows a list of strings as full-width rows pinned to the bottom of the screen, and reports a
 * tapped row through a click listener tied to this dialog.
 */
package app.review.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.review.ui.DispatchClickListener;
import app.util.DensityUtils;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * A one-choice list at the bottom of the screen: one row per option, the current choice in bold.
 * A tapped row hands its option and this dialog to callback (through DispatchClickListener kind
 * 14); the callback closes the dialog.
 */
public class SpecPickerDialog extends AppCompatDialog {
    public final Object callback;
    public final LinearLayout list;

    public SpecPickerDialog(Context context, String selected, List<String> options, Function2 callback) {
        super(context);
        this.callback = callback;
        // The title feature has to be dropped before setContentView adds content, or the window
        // rejects the request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.list = new LinearLayout(context);
        this.list.setOrientation(LinearLayout.VERTICAL);
        this.list.setBackgroundColor(0xFFFFFFFF);
        int padding = DensityUtils.dp(16);
        // With no options the column stays empty but is still shown.
        for (String option : options) {
            TextView row = new TextView(context);
            row.setText(option);
            row.setPadding(padding, padding, padding, padding);
            // Matching uses equals, so a null selected bolds no row, and every option equal to it
            // is bolded.
            boolean chosen = option.equals(selected);
            row.setTextColor(chosen ? 0xFFFFB702 : 0xFF222222);
            row.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setOnClickListener(new DispatchClickListener(this, 14, option));
            this.list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(this.list);
        Window window = getWindow();
        if (window != null) {
            // Layout and gravity are set after setContentView so the dialog spans the width and
            // sits at the bottom; a null window keeps the default placement.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
