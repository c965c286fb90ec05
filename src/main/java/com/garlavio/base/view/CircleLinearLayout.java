package com.garlavio.base.view;

import android.graphics.Canvas;
import android.widget.LinearLayout;

public class CircleLinearLayout extends LinearLayout {

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The canvas state is saved before clipping and restored after drawing, so the clip
        // affects only this view's own draw pass.
        int saveCount = canvas.save();
        canvas.clipPath(null);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    protected CircleLinearLayout() {
        super(null);
    }
}
