/*
 * A mutable set of options for building a GradientDrawable: colors, orientation, size, shape,
 * corner radii, a tint mode and a fallback style, with copy() duplicating it field by field.
 */
package app.ui.drawing;

import android.graphics.drawable.GradientDrawable;

public class GradientStyle {
    /**
     * Nullable, so an unset color can be told apart from any color value, including 0.
     */
    public Integer startColor;
    public Integer endColor;
    public int[] colors;
    public GradientDrawable.Orientation orientation;
    public int width;
    public int height;
    public int shape;
    public Integer centerColor;
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomRight;
    public float radiusBottomLeft;
    /** One radius for all four corners; used when it is set (non-zero). */
    public float cornerRadius;
    /** How a TintedGradientStyle's tint blends (the PorterDuff mode's ordinal). */
    public int tintMode;
    public GradientStyle fallback;

    public GradientStyle() {
        // Orientation defaults to top-to-bottom, and every other field starts at null or 0.
        this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    }

    // Copies every field except the fallback.
    public final GradientStyle copy() {
        // Always builds a plain GradientStyle, so copying a TintedGradientStyle drops its tint.
        GradientStyle copy = new GradientStyle();
        copy.startColor = this.startColor;
        copy.endColor = this.endColor;
        // The colors array is shared by reference, so changing its elements changes both styles.
        copy.colors = this.colors;
        copy.orientation = this.orientation;
        copy.width = this.width;
        copy.height = this.height;
        copy.shape = this.shape;
        copy.centerColor = this.centerColor;
        copy.radiusTopLeft = this.radiusTopLeft;
        copy.radiusTopRight = this.radiusTopRight;
        copy.radiusBottomRight = this.radiusBottomRight;
        copy.radiusBottomLeft = this.radiusBottomLeft;
        copy.cornerRadius = this.cornerRadius;
        copy.tintMode = this.tintMode;
        return copy;
    }
}
