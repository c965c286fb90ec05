/*
 * Gives a ConstraintLayout a gradient background with per-corner radii taken from XML attributes,
 * and sends its drawing through a helper. The constructor fills the lazily created
 * TintedGradientStyle from the styled attributes and applies it as the background only when none
 * is set. It then creates backgroundHelper and copies the four resolved corner radii into its
 * radii rect. draw hands the canvas to backgroundHelper.drawClipped, and the parent draw is
 * reached only through callSuperDraw, which is exposed as the static draw$callSuperDraw.
 */
package com.garlavio.ui.views;

import app.dispatch2.MultiBranchLambda;

import kotlin.LazyKt;

import app.binding.ErrorStateBinding;

import kotlin.Lazy;

import ui.factories.ObjectFactory;

import app.ui.drawing.MutableRect;

import app.ui.drawing.TintedGradientStyle;

import styleables.AttributeStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ViewBackgrounds;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
public final class YYConstraintLayout extends ConstraintLayout {

    public final Lazy backgroundLazy;
    public final ErrorStateBinding backgroundHelper;

    public YYConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The Lazy must exist before the attribute block, because every
        // getUserDefinedBackground$ui_release call below reads its value.
        this.backgroundLazy = LazyKt.lazy(ObjectFactory.PRIMARY);
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, AttributeStyleables.YYConstraintLayout, 0, 0);
            try {
                // Example: radius 8 with only radiusTopRight 4 set gives corners 8, 4, 8, 8
                // (top-left, top-right, bottom-right, bottom-left). A corner given an explicit 0
                // still takes radius, because 0 and unset read the same.
                float radius = array.getDimension(9, 0.0f);
                float radiusTopLeft = array.getDimension(7, 0.0f);
                float radiusTopRight = array.getDimension(11, 0.0f);
                float radiusBottomRight = array.getDimension(10, 0.0f);
                float radiusBottomLeft = array.getDimension(6, 0.0f);
                // Unset corners fall back to the shared radius
                if (radiusTopLeft == 0.0f) {
                    radiusTopLeft = radius;
                }
                if (radiusTopRight == 0.0f) {
                    radiusTopRight = radius;
                }
                if (radiusBottomRight == 0.0f) {
                    radiusBottomRight = radius;
                }
                if (radiusBottomLeft == 0.0f) {
                    radiusBottomLeft = radius;
                }
                // Each line writes into the one shared style instance held by the Lazy, so these
                // assignments build a single background description.
                getUserDefinedBackground$ui_release().startColor = ViewFinder.getColorOrNull(array, 0);
                getUserDefinedBackground$ui_release().endColor = ViewFinder.getColorOrNull(array, 1);
                getUserDefinedBackground$ui_release().width = array.getDimensionPixelSize(4, 0);
                getUserDefinedBackground$ui_release().height = array.getDimensionPixelSize(3, 0);
                getUserDefinedBackground$ui_release().cornerRadius = array.getDimensionPixelSize(2, 0);
                getUserDefinedBackground$ui_release().tint = ViewFinder.getColorOrNull(array, 5);
                // When the attribute is absent, the tint mode defaults to 1.
                getUserDefinedBackground$ui_release().tintMode = array.getInt(8, 1);
                getUserDefinedBackground$ui_release().radiusTopLeft = radiusTopLeft;
                getUserDefinedBackground$ui_release().radiusTopRight = radiusTopRight;
                getUserDefinedBackground$ui_release().radiusBottomRight = radiusBottomRight;
                getUserDefinedBackground$ui_release().radiusBottomLeft = radiusBottomLeft;
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads above
                // throws.
                array.recycle();
            }
        }
        // A background already set from the layout XML or a style is kept, and the attribute-built
        // style is applied only when none exists.
        if (getBackground() == null) {
            ViewBackgrounds.apply(this, getUserDefinedBackground$ui_release());
        }
        // The helper is created after the background is settled, so it sees the view in its final
        // background state.
        this.backgroundHelper = new ErrorStateBinding(this);
        float radiusTopLeft2 = getUserDefinedBackground$ui_release().radiusTopLeft;
        float radiusTopRight2 = getUserDefinedBackground$ui_release().radiusTopRight;
        float radiusBottomRight2 = getUserDefinedBackground$ui_release().radiusBottomRight;
        float radiusBottomLeft2 = getUserDefinedBackground$ui_release().radiusBottomLeft;
        // The corners are read back from the style so they include the shared-radius fallback.
        // They are packed clockwise from top-left into left, top, right and bottom.
        MutableRect mutableRect = (MutableRect) this.backgroundHelper.radii;
        mutableRect.left = radiusTopLeft2;
        mutableRect.top = radiusTopRight2;
        mutableRect.right = radiusBottomRight2;
        mutableRect.bottom = radiusBottomLeft2;
    }

    // Calls the parent implementation of draw for the given layout.
    public static final void draw$callSuperDraw(YYConstraintLayout layout, Canvas canvas) {
        // This static entry point lets code outside the class run the parent draw for a layout,
        // because the override below does not call it directly.
        layout.callSuperDraw(canvas);
    }

    @Override // android.view.View
    public final void draw(Canvas canvas) {
        // If backgroundHelper is null, nothing is drawn, not even the children.
        ErrorStateBinding errorStateBinding = this.backgroundHelper;
        if (errorStateBinding != null) {
            // All drawing goes through drawClipped with the canvas and a MultiBranchLambda bound
            // to this layout.
            errorStateBinding.drawClipped(canvas, new MultiBranchLambda(15, this));
        }
    }

    /**
     * Returns the same style instance on every call; the Lazy creates it on first access.
     */
    public final TintedGradientStyle getUserDefinedBackground$ui_release() {
        return (TintedGradientStyle) this.backgroundLazy.getValue();
    }

    private void callSuperDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
