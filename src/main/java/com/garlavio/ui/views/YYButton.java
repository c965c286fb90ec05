/*
 * Text view that builds its background and text colours from styled attributes. The constructor
 * reads the corner radii, background and gradient colours, stroke settings, state colours, shape,
 * angle and text colour, then calls refreshBackground. refreshBackground packs these into a
 * GradientStyle for the normal state, plus a copy for the pressed state, and sets the drawable
 * from ViewBackgrounds. It also sets a state colour list for the text. Each setter stores its
 * value and rebuilds through the same method.
 */
package com.garlavio.ui.views;

import styleables.AttributeStyleables;

import kotlin.jvm.internal.Intrinsics;

import app.ui.drawing.GradientStyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.ViewBackgrounds;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
public final class YYButton extends AppCompatTextView {

    public int shape;

    public int angle;

    public float radiusTopLeft;

    public float radiusTopRight;

    public float radiusBottomRight;

    public float radiusBottomLeft;

    public Integer backgroundNormalColor;

    public Integer backgroundGradientStartColor;

    public Integer backgroundGradientEndColor;

    public Integer normalStrokeColor;

    public int normalStrokeWidth;

    public int normalStrokeDashWidth;

    public int normalStrokeDashGap;

    public Integer pressedBackgroundColor;

    public Integer selectedBackgroundColor;

    public Integer focusedBackgroundColor;

    public Integer textColor;

    public YYButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Shape 1 and angle 270 (top to bottom) hold when no attributes are given, and the getInt
        // calls below fall back to the same values.
        this.shape = 1;
        this.angle = 270;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, AttributeStyleables.BUTTON, 0, 0);
            try {
                // Index 14 is a shared radius for any corner whose own value is 0 or absent; with
                // shared 8 and top-left 4, top-left stays 4 and the other three corners become 8.
                float dimension = obtainStyledAttributes.getDimension(14, 0.0f);
                this.radiusTopLeft = obtainStyledAttributes.getDimension(12, 0.0f);
                this.radiusTopRight = obtainStyledAttributes.getDimension(16, 0.0f);
                this.radiusBottomRight = obtainStyledAttributes.getDimension(15, 0.0f);
                this.radiusBottomLeft = obtainStyledAttributes.getDimension(11, 0.0f);
                if (this.radiusTopLeft == 0.0f) {
                    this.radiusTopLeft = dimension;
                }
                if (this.radiusTopRight == 0.0f) {
                    this.radiusTopRight = dimension;
                }
                if (this.radiusBottomRight == 0.0f) {
                    this.radiusBottomRight = dimension;
                }
                if (this.radiusBottomLeft == 0.0f) {
                    this.radiusBottomLeft = dimension;
                }
                // Colours are kept as Integer so that null can mean unset, and refreshBackground
                // builds a gradient only when both of its end colours are non-null.
                Integer normalColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 0);
                this.backgroundNormalColor = normalColor;
                this.backgroundGradientStartColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 2);
                this.backgroundGradientEndColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 1);
                this.normalStrokeColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 3);
                this.normalStrokeWidth = obtainStyledAttributes.getDimensionPixelSize(6, 0);
                this.normalStrokeDashWidth = obtainStyledAttributes.getDimensionPixelSize(5, 0);
                this.normalStrokeDashGap = obtainStyledAttributes.getDimensionPixelSize(4, 0);
                this.pressedBackgroundColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 7);
                this.selectedBackgroundColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 9);
                this.focusedBackgroundColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 8);
                this.shape = obtainStyledAttributes.getInt(13, 1);
                this.textColor = ViewFinder.getColorOrNull(obtainStyledAttributes, 17);
                this.angle = obtainStyledAttributes.getInt(10, 270);
                // The TypedArray is recycled on success and again in the catch before rethrowing,
                // so it is released even when reading fails.
                obtainStyledAttributes.recycle();
            } catch (Throwable th) {
                obtainStyledAttributes.recycle();
                throw th;
            }
        }
        // refreshBackground runs even without attributes, so the view gets a background built from
        // the defaults.
        refreshBackground();
    }

    public final GradientDrawable.Orientation getGradientOrientation() {
        // Only the eight listed angles map to directions; 270 and any other value, such as 60,
        // give TOP_BOTTOM.
        switch (this.angle) {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                break;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.TOP_BOTTOM;
        }
        return GradientDrawable.Orientation.TOP_BOTTOM;
    }

    public final void refreshBackground() {
        GradientStyle gradientStyle = new GradientStyle();
        gradientStyle.startColor = this.backgroundNormalColor;
        // The gradient pair is assigned only when both gradient colours exist; if one is missing,
        // colors is left unassigned and only startColor is given.
        if (this.backgroundGradientStartColor != null && this.backgroundGradientEndColor != null) {
            Integer startColor = this.backgroundGradientStartColor;
            Intrinsics.checkNotNull(startColor);
            int startValue = startColor.intValue();
            Integer endColor = this.backgroundGradientEndColor;
            Intrinsics.checkNotNull(endColor);
            gradientStyle.colors = new int[]{startValue, endColor.intValue()};
        }
        GradientDrawable.Orientation gradientOrientation = getGradientOrientation();
        Intrinsics.checkNotNullParameter(gradientOrientation, "<set-?>");
        gradientStyle.orientation = gradientOrientation;
        float topLeft = this.radiusTopLeft;
        float topRight = this.radiusTopRight;
        float bottomRight = this.radiusBottomRight;
        float bottomLeft = this.radiusBottomLeft;
        gradientStyle.radiusTopLeft = topLeft;
        gradientStyle.radiusTopRight = topRight;
        gradientStyle.radiusBottomRight = bottomRight;
        gradientStyle.radiusBottomLeft = bottomLeft;
        // The stroke colour, width, dash width and dash gap, and then the shape, are copied in
        // that order into the style's centerColor, width, height, shape and endColor fields.
        gradientStyle.centerColor = this.normalStrokeColor;
        gradientStyle.width = this.normalStrokeWidth;
        gradientStyle.height = this.normalStrokeDashWidth;
        gradientStyle.shape = this.normalStrokeDashGap;
        gradientStyle.endColor = this.shape;
        // The pressed style starts as a copy of the normal one and takes the pressed colour as
        // startColor. It gets a gradient from the selected and focused colours when both are set,
        // and no gradient otherwise.
        GradientStyle pressedStyle = gradientStyle.copy();
        pressedStyle.startColor = this.pressedBackgroundColor;
        if (this.selectedBackgroundColor != null && this.focusedBackgroundColor != null) {
            Integer pressedStartColor = this.selectedBackgroundColor;
            Intrinsics.checkNotNull(pressedStartColor);
            int pressedStartValue = pressedStartColor.intValue();
            Integer pressedEndColor = this.focusedBackgroundColor;
            Intrinsics.checkNotNull(pressedEndColor);
            pressedStyle.colors = new int[]{pressedStartValue, pressedEndColor.intValue()};
        } else {
            pressedStyle.colors = null;
        }
        GradientDrawable.Orientation gradientOrientation2 = getGradientOrientation();
        Intrinsics.checkNotNullParameter(gradientOrientation2, "<set-?>");
        pressedStyle.orientation = gradientOrientation2;
        // The pressed style is attached through the normal style's fallback field, so one drawable
        // call receives both.
        gradientStyle.fallback = pressedStyle;
        setBackground(ViewBackgrounds.drawable(gradientStyle));
        Integer textColorValue = this.textColor;
        if (textColorValue != null) {
            int activeColor = textColorValue.intValue();
            // ColorStateList picks the first matching entry. A view that is pressed, selected or
            // focused gets textColor, and one in none of those states matches a negated entry and
            // keeps the earlier colour.
            int[][] states = {new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_pressed}, new int[]{-android.R.attr.state_selected}, new int[]{-android.R.attr.state_focused}};
            // The earlier colour is read for an empty state set. After a previous refresh that set
            // matches the negated entries, so repeated refreshes keep the same resting colour.
            int currentTextColor = getTextColors().getColorForState(new int[0], getCurrentTextColor());
            int currentTextColor2 = currentTextColor;
            int currentTextColor3 = currentTextColor;
            int[] colors = new int[6];
            colors[0] = activeColor;
            colors[1] = activeColor;
            colors[2] = activeColor;
            colors[3] = currentTextColor;
            colors[4] = currentTextColor2;
            colors[5] = currentTextColor3;
            setTextColor(new ColorStateList(states, colors));
        }
    }

    public final void setYYBackgroundNormalColor(int color) {
        this.backgroundNormalColor = Integer.valueOf(color);
        // Every setter rebuilds the whole background, so setting several values in a row rebuilds
        // once per call.
        refreshBackground();
    }

    public final void setYYNormalStrokeColor(int color) {
        this.normalStrokeColor = Integer.valueOf(color);
        refreshBackground();
    }

    public final void setYYNormalStrokeDashGap(int dashGap) {
        this.normalStrokeDashGap = dashGap;
        refreshBackground();
    }

    public final void setYYNormalStrokeDashWidth(int dashWidth) {
        this.normalStrokeDashWidth = dashWidth;
        refreshBackground();
    }

    public final void setYYNormalStrokeWidth(int strokeWidth) {
        this.normalStrokeWidth = strokeWidth;
        refreshBackground();
    }

    /**
     * All four corners are set at once, replacing any per-corner radii read from attributes.
     */
    public final void setYYRadius(float radius) {
        this.radiusTopLeft = radius;
        this.radiusTopRight = radius;
        this.radiusBottomRight = radius;
        this.radiusBottomLeft = radius;
        refreshBackground();
    }
}
