/*
 * Image view that draws its drawable as a rounded rectangle or a circle, optionally with a drop
 * shadow. The constructor reads the radius, circle and shadow settings from styled attributes.
 * Each onDraw works out the area inside the padding, scales the drawable's bitmap to it and masks
 * it through a BitmapShader into a new bitmap. With a shadow, that bitmap is laid onto a larger
 * shadow bitmap before it is painted at the padding offset.
 */
package com.garlavio.ui.views;

import styleables.AttributeStyleables;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.R;

import app.util.DensityUtils;

public final class YYAvatarView extends AppCompatImageView {

    public final Paint paint;
    public int contentWidth;
    public int contentHeight;
    public int drawWidth;
    public int drawHeight;
    public boolean circle;
    public final float radius;
    public final boolean shadow;
    public final int shadowColor;
    public float shadowRadius;

    public YYAvatarView(Context context, AttributeSet attributeSet) {
        // The two-argument form passes mask 4, and since 4 & 2 is 0 the given attributes are kept.
        this(context, attributeSet, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public YYAvatarView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        // Bit 2 of the mask replaces the attribute set with none.
        if ((defaultsMask & 2) != 0) {
            attributeSet = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, AttributeStyleables.AVATAR_VIEW, 0, 0);
        try {
            // The defaults are a corner radius of 10 dp and, below, a shadow radius of 4 dp; the
            // layout editor uses the fixed pixel values 30 and 12 instead.
            float dimension = obtainStyledAttributes.getDimension(4, isInEditMode() ? 30.0f : DensityUtils.dpToPx(10));
            this.radius = dimension;
            this.circle = obtainStyledAttributes.getBoolean(1, false);
            this.shadow = obtainStyledAttributes.getBoolean(0, false);
            this.shadowColor = obtainStyledAttributes.getColor(7, obtainStyledAttributes.getResources().getColor(R.color.color_c));
            float defaultShadowRadius = isInEditMode() ? 12.0f : DensityUtils.dpToPx(4);
            this.shadowRadius = obtainStyledAttributes.getDimension(8, defaultShadowRadius);
            // recycle runs on the normal path and in the catch before rethrowing, so the
            // TypedArray is returned even when reading an attribute fails.
            obtainStyledAttributes.recycle();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            this.paint = paint;
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.contentWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
        this.contentHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
        // Without a shadow the field itself is zeroed, so shadowRadius stays 0 for later draws and
        // the inset below is 0.
        if (!this.shadow) {
            this.shadowRadius = 0.0f;
        }
        // The shadow radius is truncated before it is doubled.
        int shadowInset = (int) this.shadowRadius * 2;
        // With content 100 px and shadowRadius 4.5, the inset is (int)4.5*2 = 8, leaving a 92 px
        // image area with room for the shadow on each side.
        this.drawWidth = this.contentWidth - shadowInset;
        this.drawHeight = this.contentHeight - shadowInset;
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // With no drawable the method returns before drawing anything.
            return;
        }
        // A BitmapDrawable's own bitmap is used as it is. Any other drawable is rendered into a
        // new ARGB bitmap at its intrinsic size, which must be positive for createBitmap to
        // succeed.
        Bitmap sourceBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        if (!(drawable instanceof BitmapDrawable)) {
            Canvas drawableCanvas = new Canvas(sourceBitmap);
            drawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
            drawable.draw(drawableCanvas);
        }
        int targetWidth = this.drawWidth;
        int targetHeight = this.drawHeight;
        int width = sourceBitmap.getWidth();
        int height2 = sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled separately to fill the image area, so the aspect ratio is not kept;
        // a 200×100 bitmap drawn into 92×92 scales by 0.46 and 0.92.
        matrix.postScale((float) targetWidth / width, (float) targetHeight / height2);
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height2, matrix, true);
        if (this.circle) {
            if (scaledBitmap == null) {
                throw new NullPointerException("Bitmap can't be null");
            }
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // CLAMP repeats the edge pixels beyond the bitmap, and the shader paints the scaled
            // image wherever the shape is filled.
            BitmapShader bitmapShader = new BitmapShader(scaledBitmap, tileMode, tileMode);
            int shapeWidth = this.drawWidth;
            int shapeHeight = this.drawHeight;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap shapeBitmap = Bitmap.createBitmap(shapeWidth, shapeHeight, config);
            Intrinsics.checkNotNullExpressionValue(shapeBitmap, "createBitmap(...)");
            Canvas shapeCanvas = new Canvas(shapeBitmap);
            Paint paint = this.paint;
            paint.setShader(bitmapShader);
            int circleWidth = this.drawWidth;
            // The horizontal centre comes from drawWidth and the vertical from drawHeight; with
            // integer division, drawWidth 91 gives centre 45.
            float center = circleWidth / 2;
            // The radius is half the smaller image side, so a 92×60 area gives radius 30 and the
            // circle fits inside the shape bitmap.
            shapeCanvas.drawCircle(center, this.drawHeight / 2, Math.min(circleWidth, this.drawHeight) / 2, paint);
            if (this.shadow) {
                paint.setShader(null);
                paint.setColor(this.shadowColor);
                // The shadow pass draws a solid shadowColor circle, centred in the whole content
                // area, with a blurred shadow layer offset by 1 px. The avatar bitmap is then
                // drawn on top at offset shadowRadius.
                paint.setShadowLayer(this.shadowRadius, 1.0f, 1.0f, this.shadowColor);
                Bitmap shadowBitmap = Bitmap.createBitmap(this.contentWidth, this.contentHeight, config);
                Intrinsics.checkNotNullExpressionValue(shadowBitmap, "createBitmap(...)");
                Canvas shadowCanvas = new Canvas(shadowBitmap);
                shadowCanvas.drawCircle(this.contentWidth / 2, this.contentHeight / 2, Math.min(this.drawWidth, this.drawHeight) / 2, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                // The shadow layer is cleared before the avatar bitmap is drawn so the avatar
                // casts no second shadow. The paint is shared across draws, so its colour and
                // transfer mode stay set.
                paint.setShadowLayer(0.0f, 0.0f, 0.0f, 16777215);
                shadowCanvas.drawBitmap(shapeBitmap, this.shadowRadius, this.shadowRadius, paint);
                shapeBitmap = shadowBitmap;
            }
            // All sizes above were measured inside the padding, so the finished bitmap is placed
            // at the padding offset.
            canvas.drawBitmap(shapeBitmap, getPaddingLeft(), getPaddingTop(), (Paint) null);
            return;
        }
        if (scaledBitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader2 = new BitmapShader(scaledBitmap, tileMode2, tileMode2);
        int shapeWidth = this.drawWidth;
        int shapeHeight = this.drawHeight;
        Bitmap.Config config2 = Bitmap.Config.ARGB_8888;
        Bitmap shapeBitmap = Bitmap.createBitmap(shapeWidth, shapeHeight, config2);
        Intrinsics.checkNotNullExpressionValue(shapeBitmap, "createBitmap(...)");
        Canvas shapeCanvas = new Canvas(shapeBitmap);
        Paint paint2 = this.paint;
        paint2.setShader(bitmapShader2);
        // The rounded-rectangle path uses the radius attribute for both corner axes.
        shapeCanvas.drawRoundRect(new RectF(0.0f, 0.0f, this.drawWidth, this.drawHeight), this.radius, this.radius, paint2);
        if (this.shadow) {
            paint2.setShader(null);
            paint2.setColor(this.shadowColor);
            paint2.setShadowLayer(this.shadowRadius, 1.0f, 1.0f, this.shadowColor);
            Bitmap shadowBitmap = Bitmap.createBitmap(this.contentWidth, this.contentHeight, config2);
            Intrinsics.checkNotNullExpressionValue(shadowBitmap, "createBitmap(...)");
            Canvas shadowCanvas = new Canvas(shadowBitmap);
            // The shadow rectangle is inset by shadowRadius on every side of the content area,
            // which matches where the avatar bitmap is drawn next.
            shadowCanvas.drawRoundRect(new RectF(this.shadowRadius, this.shadowRadius, this.contentWidth - this.shadowRadius, this.contentHeight - this.shadowRadius), this.radius, this.radius, paint2);
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint2.setShadowLayer(0.0f, 0.0f, 0.0f, 16777215);
            shadowCanvas.drawBitmap(shapeBitmap, this.shadowRadius, this.shadowRadius, paint2);
            shapeBitmap = shadowBitmap;
        }
        canvas.drawBitmap(shapeBitmap, getPaddingLeft(), getPaddingTop(), (Paint) null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are taken from the measure specs as they are, ignoring the mode and the
        // drawable's size, so under wrap_content the view gets the parent's limit.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public final void setIsCircle(boolean circle) {
        // Only the flag is stored, and no redraw is requested, so the new shape appears at the
        // next onDraw.
        this.circle = circle;
    }
}
