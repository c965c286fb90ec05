package com.garlavio.ui.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar built from a context and attributes; its drawing pass reads padding, width and height.
 */
public final class YYCenterSeekBar extends AppCompatSeekBar {

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (getPaddingLeft() == 0) {
            getPaddingRight();
        } else {
            getPaddingLeft();
        }
        Intrinsics.checkNotNull(null);
        getHeight();
        getWidth();
        getHeight();
        throw null;
    }

    protected YYCenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
