package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import app.ui.drawing.GradientStyle;
import app.ui.drawing.TintedGradientStyle;

import com.garlavio.ui.views.YYLinearLayout;

/**
 * Builds the styled backgrounds of the YY views from a GradientStyle, whose fields hold (as
 * YYButton fills them): startColor the fill, colors a gradient along orientation, the four corner
 * radii, centerColor and width the stroke colour and width, height and shape the stroke's dash
 * width and gap, endColor the GradientDrawable shape (rectangle when null). A fallback style is
 * what the view shows while pressed, focused or selected; a TintedGradientStyle's tint tints it.
 */
public final class ViewBackgrounds {
    private static final int[][] ACTIVE_STATES = {
            {android.R.attr.state_pressed}, {android.R.attr.state_focused}, {android.R.attr.state_selected}};

    private ViewBackgrounds() {
    }

    public static void apply(View view, GradientStyle style) {
        view.setBackground(drawable(style));
    }

    /** Sets the view's own background fill to color and applies it again. */
    public static void applyColor(YYLinearLayout view, int color) {
        GradientStyle style = view.getUserDefinedBackground$ui_release();
        style.startColor = color;
        apply(view, style);
    }

    public static Drawable drawable(GradientStyle style) {
        GradientDrawable normal = shape(style);
        if (style.fallback == null) {
            return normal;
        }
        GradientDrawable active = shape(style.fallback);
        StateListDrawable states = new StateListDrawable();
        for (int[] state : ACTIVE_STATES) {
            states.addState(state, active);
        }
        states.addState(new int[0], normal);
        return states;
    }

    private static GradientDrawable shape(GradientStyle style) {
        GradientDrawable drawable = new GradientDrawable();
        if (style.endColor != null) {
            drawable.setShape(style.endColor);
        }
        if (style.colors != null) {
            drawable.setOrientation(style.orientation);
            drawable.setColors(style.colors);
        } else if (style.startColor != null) {
            drawable.setColor(style.startColor);
        }
        drawable.setCornerRadii(new float[]{
                style.radiusTopLeft, style.radiusTopLeft, style.radiusTopRight, style.radiusTopRight,
                style.radiusBottomRight, style.radiusBottomRight, style.radiusBottomLeft, style.radiusBottomLeft});
        if (style.cornerRadius != 0f) {
            drawable.setCornerRadius(style.cornerRadius);
        }
        if (style.centerColor != null && style.width > 0) {
            drawable.setStroke(style.width, style.centerColor, style.height, style.shape);
        }
        if (style instanceof TintedGradientStyle && ((TintedGradientStyle) style).tint != null) {
            drawable.setTint(((TintedGradientStyle) style).tint);
        }
        return drawable;
    }
}
