/*
 * Inflates a layout holding two percentage labels and two YYItemProportionView segments. It reads
 * a progress value and bar height from attributes, and fails with a NullPointerException naming
 * the first child it cannot find. bindProgress writes progress and 100 minus progress as labels,
 * then leaves a ProportionWidthSetter to run once before the next draw.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.garlavio.R;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch3.MainBinding;

import app.viewmodel.factory.StyleableIds;

import app.util.DensityUtils;

import androidx.core.view.OneShotPreDrawListener;

import androidx.viewbinding.ViewBindings;
import ui.proportion.ProportionWidthSetter;

public final class YYProportionView extends ConstraintLayout {
    /**
     * This is a percentage; the second label shows 100 minus it.
     */
    public float progress;
    public int barHeight;
    public final MainBinding views;

    public YYProportionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The default is 60 dp, or 180 px in preview, and an attribute may replace it.
        this.barHeight = this.isInEditMode() ? 180 : DensityUtils.dp(60);
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.attrIdsDuo, 0, 0);

        try {
            this.progress = array.getFloat(1, 0.0F);
            this.barHeight = array.getDimensionPixelSize(0, this.barHeight);
        } finally {
            array.recycle();
        }

        // Removing children first means the inflated root is the only child. It is inflated
        // without attaching and then added explicitly.
        this.removeAllViews();
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_proportion, this, false);
        this.addView(rootView);
        // id of the child being looked up, reported when it is missing
        int missingId = R.id.percent_text;
        TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.percent_text);
        if (percentText != null) {
            missingId = R.id.remainder_text;
            TextView remainderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.remainder_text);
            if (remainderText != null) {
                missingId = R.id.proportion_item;
                YYItemProportionView proportionItem = (YYItemProportionView) ViewBindings.findChildViewById(rootView, R.id.proportion_item);
                if (proportionItem != null) {
                    missingId = R.id.remainder_item;
                    // remainder_item must be present but is not kept in the binding.
                    if ((YYItemProportionView) ViewBindings.findChildViewById(rootView, R.id.remainder_item) != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        this.views = new MainBinding(percentText, remainderText, proportionItem, 28);
                        // views must be set before this call, because bindProgress reads it.
                        bindProgress(this, this.progress);
                        return;
                    }
                }
            }
        }
        // Reached when any lookup fails; getResourceName gives the readable id of the missing
        // child.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Float appending keeps a decimal: progress 62 gives "62.0%" and "38.0%", and 62.5 gives
     * "62.5%" and "37.5%".
     */
    public static void bindProgress(YYProportionView view, float progress) {
        view.progress = progress;
        MainBinding binding = view.views;
        TextView percentView = (TextView) binding.percentText;
        StringBuilder percentBuilder = new StringBuilder();
        percentBuilder.append(progress);
        percentBuilder.append('%');
        percentView.setText(percentBuilder.toString());
        float remainder = 100;
        remainder -= progress;
        StringBuilder remainderBuilder = new StringBuilder();
        remainderBuilder.append(remainder);
        remainderBuilder.append('%');
        ((TextView) binding.remainderText).setText(remainderBuilder.toString());
        // OneShotPreDrawListener runs the setter once, just before the next draw when sizes are
        // known, then removes itself. Each call adds one such listener.
        OneShotPreDrawListener.add(view, new ProportionWidthSetter(view, view, progress));
    }

    /** Shows the server's own percent labels (for example "62%" and "38%") in place of the computed ones. */
    public final void setPercentText(String percent, String remainder) {
        ((TextView) this.views.percentText).setText(percent);
        ((TextView) this.views.remainderText).setText(remainder);
    }
}
