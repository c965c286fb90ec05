/*
 * Gives a FrameLayout the same attribute-driven gradient background and per-corner radii as the
 * constraint-based variant, and sends its drawing through a helper. The style comes from a Lazy
 * built with ObjectFactory.SECONDARY and is filled from the styled attributes. It is applied as
 * the background only when none exists. backgroundHelper then receives the four resolved radii in
 * its radii rect. draw passes the canvas to backgroundHelper.drawClipped, and the parent draw is
 * reached only through callSuperDraw and its static wrapper.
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
import android.widget.FrameLayout;

import com.bumptech.glide.ViewBackgrounds;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
public final class YYFrameLayout extends FrameLayout {

    /**
     * As a field initializer, this Lazy is ready before the constructor body reads the style.
     */
    public final Lazy backgroundLazy = LazyKt.lazy(ObjectFactory.SECONDARY);
    public final ErrorStateBinding backgroundHelper;

    public YYFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, AttributeStyleables.YYFrameLayout, 0, 0);
            try {
                // Example: radius 12 with only radiusBottomLeft 6 set gives corners 12, 12, 12, 6
                // (top-left, top-right, bottom-right, bottom-left). A corner explicitly set to 0
                // still takes radius.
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
                // Every getter call returns the same style instance, so these writes all build one
                // background description.
                getUserDefinedBackground$ui_release().startColor = ViewFinder.getColorOrNull(array, 0);
                getUserDefinedBackground$ui_release().endColor = ViewFinder.getColorOrNull(array, 1);
                getUserDefinedBackground$ui_release().width = array.getDimensionPixelSize(4, 0);
                getUserDefinedBackground$ui_release().height = array.getDimensionPixelSize(3, 0);
                getUserDefinedBackground$ui_release().cornerRadius = array.getDimensionPixelSize(2, 0);
                getUserDefinedBackground$ui_release().tint = ViewFinder.getColorOrNull(array, 5);
                // Without the attribute, the tint mode is 1.
                getUserDefinedBackground$ui_release().tintMode = array.getInt(8, 1);
                getUserDefinedBackground$ui_release().radiusTopLeft = radiusTopLeft;
                getUserDefinedBackground$ui_release().radiusTopRight = radiusTopRight;
                getUserDefinedBackground$ui_release().radiusBottomRight = radiusBottomRight;
                getUserDefinedBackground$ui_release().radiusBottomLeft = radiusBottomLeft;
            } finally {
                // The finally block recycles the TypedArray even when a read throws.
                array.recycle();
            }
        }
        // A background from XML or a style wins, and the attribute style is applied only when none
        // is present.
        if (getBackground() == null) {
            ViewBackgrounds.apply(this, getUserDefinedBackground$ui_release());
        }
        // Created after the background step, so the helper sees the final background state.
        this.backgroundHelper = new ErrorStateBinding(this);
        float radiusTopLeft2 = getUserDefinedBackground$ui_release().radiusTopLeft;
        float radiusTopRight2 = getUserDefinedBackground$ui_release().radiusTopRight;
        float radiusBottomRight2 = getUserDefinedBackground$ui_release().radiusBottomRight;
        float radiusBottomLeft2 = getUserDefinedBackground$ui_release().radiusBottomLeft;
        // The resolved radii go in clockwise from top-left: left, top, right and bottom.
        MutableRect mutableRect = (MutableRect) this.backgroundHelper.radii;
        mutableRect.left = radiusTopLeft2;
        mutableRect.top = radiusTopRight2;
        mutableRect.right = radiusBottomRight2;
        mutableRect.bottom = radiusBottomLeft2;
    }

    // Calls the parent implementation of draw for the given layout.
    public static final void draw$callSuperDraw(YYFrameLayout layout, Canvas canvas) {
        // Public static access to the parent draw, because the override below never calls it
        // directly.
        layout.callSuperDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        // With a null helper, nothing is drawn at all, children included.
        ErrorStateBinding errorStateBinding = backgroundHelper;
        if (errorStateBinding != null) {
            // Drawing is passed to drawClipped along with a MultiBranchLambda bound to this
            // layout.
            errorStateBinding.drawClipped(canvas, new MultiBranchLambda(16, this));
        }
    }

    public final TintedGradientStyle getUserDefinedBackground$ui_release() {
        // The Lazy creates the style on first use and then returns the same instance on every
        // call.
        return (TintedGradientStyle) this.backgroundLazy.getValue();
    }

    private void callSuperDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
