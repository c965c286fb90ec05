/*
 * Builds a rounded, tinted gradient background from layout attributes and hands drawing to an
 * ErrorStateBinding. The constructor fills one lazily created TintedGradientStyle and installs it
 * as the background only when none is set. It then copies the style's four corner radii into the
 * binding's rect. At draw time the binding draws its background and receives a callback, which
 * reaches LinearLayout's own draw through callSuperDraw and superDraw.
 */
package com.garlavio.ui.views;

import app.dispatch2.MultiBranchLambda;

import kotlin.LazyKt;

import app.binding.ErrorStateBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import ui.factories.ObjectFactory;

import app.ui.drawing.MutableRect;

import app.ui.drawing.TintedGradientStyle;

import styleables.AttributeStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.ViewBackgrounds;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
public final class YYLinearLayout extends LinearLayout {
    /**
     * The style is created on first access and later calls return the same instance, so every
     * assignment in the constructor lands on one style object.
     */
    public final Lazy userDefinedBackgroundLazy = LazyKt.lazy(ObjectFactory.TERTIARY);
    public final TintedGradientStyle getUserDefinedBackground$ui_release() {
        return (TintedGradientStyle)this.userDefinedBackgroundLazy.getValue();
    }

    public final ErrorStateBinding errorStateBinding;

    public YYLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Without attributes nothing is read and the style is left as it was created.
        if(attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttributeStyleables.YYLinearLayout, 0, 0);

            try {
                float radius = a.getDimension(9, 0.0F);
                float radiusTopLeft = a.getDimension(7, 0.0F);
                float radiusTopRight = a.getDimension(11, 0.0F);
                float radiusBottomRight = a.getDimension(10, 0.0F);
                float radiusBottomLeft = a.getDimension(6, 0.0F);
                // A corner value of zero falls back to the shared radius. For example, radius 8
                // with top-left 0 gives 8, while top-left 4 keeps 4.
                float topLeft = radiusTopLeft == 0.0F?radius:radiusTopLeft;
                float topRight = radiusTopRight == 0.0F?radius:radiusTopRight;
                float bottomRight = radiusBottomRight == 0.0F?radius:radiusBottomRight;
                float bottomLeft = radiusBottomLeft == 0.0F?radius:radiusBottomLeft;
                this.getUserDefinedBackground$ui_release().startColor = ViewFinder.getColorStateList(a, 0);
                this.getUserDefinedBackground$ui_release().centerColor = ViewFinder.getColorStateList(a, 1);
                this.getUserDefinedBackground$ui_release().width = a.getDimensionPixelSize(4, 0);
                this.getUserDefinedBackground$ui_release().height = a.getDimensionPixelSize(3, 0);
                this.getUserDefinedBackground$ui_release().shape = a.getDimensionPixelSize(2, 0);
                this.getUserDefinedBackground$ui_release().tint = ViewFinder.getColorStateList(a, 5);
                this.getUserDefinedBackground$ui_release().tintMode = a.getInt(8, 1);
                this.getUserDefinedBackground$ui_release().radiusTopLeft = topLeft;
                this.getUserDefinedBackground$ui_release().radiusTopRight = topRight;
                this.getUserDefinedBackground$ui_release().radiusBottomRight = bottomRight;
                this.getUserDefinedBackground$ui_release().radiusBottomLeft = bottomLeft;
            } finally {
                // This runs even if a read throws, so the TypedArray is always recycled.
                a.recycle();
            }
        }

        // A background set in XML or by the super constructor takes precedence; the style is
        // applied only when none exists.
        if(this.getBackground() == null) {
            ViewBackgrounds.apply(this, this.getUserDefinedBackground$ui_release());
        }



        this.errorStateBinding = new ErrorStateBinding(this);
        float left = this.getUserDefinedBackground$ui_release().radiusTopLeft;
        float top = this.getUserDefinedBackground$ui_release().radiusTopRight;
        float right = this.getUserDefinedBackground$ui_release().radiusBottomRight;
        float bottom = this.getUserDefinedBackground$ui_release().radiusBottomLeft;
        // The rect carries corner radii rather than edges: left holds top-left, top holds
        // top-right, right holds bottom-right and bottom holds bottom-left.
        MutableRect rect = (MutableRect) this.errorStateBinding.rect;
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
    }

    // Lets the draw callback reach LinearLayout's own draw()
    public static final void callSuperDraw(YYLinearLayout layout, Canvas canvas) {
        layout.superDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // draw() can run from the super constructor before the binding exists
        ErrorStateBinding binding = this.errorStateBinding;
        // While the binding is still null, nothing, not even the children, is drawn for that pass.
        if(binding != null) {
            binding.drawBackground(canvas, new MultiBranchLambda(17, this));
        }

    }

    /**
     * The static callSuperDraw wraps this method so the callback can run the superclass draw
     * without re-entering the overridden draw.
     */
    private void superDraw(Canvas canvas) {
        super.draw(canvas);
    }
}
