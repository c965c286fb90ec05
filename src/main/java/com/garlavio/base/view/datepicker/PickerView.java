/*
 * The wheel holds a list of Pair2 entries and one index into it. setDataList and setSelected set
 * the index from code. A finished drag is turned into a whole number of row steps by moveBy, which
 * is the only place that calls the listener. onDraw uses the same index, the same looping flag and
 * the same wrap formula, so the rows it draws match what moveBy picks. The view's height is split
 * into three equal rows.
 */
package com.garlavio.base.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.picker.OnSelectListener;
import tuples.Pair2;

/**
 * A wheel of (value, label) entries: the selected label is drawn in the middle, its neighbours
 * above and below in grey. Dragging up or down by a row moves the selection (wrapping round when
 * looping is on) and tells the listener.
 */
public final class PickerView extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The label drawn for an entry is its second element.
     */
    private List<Pair2> dataList = new ArrayList<>();
    /**
     * Index of the middle row: inside the list when the list has entries, and 0 when it is empty.
     */
    private int selected;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;
    /**
     * Y of the last ACTION_DOWN; ACTION_UP measures the drag from it.
     */
    private float downY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.selectedPaint.setColor(Color.BLACK);
        this.selectedPaint.setTextSize(18 * density);
        this.selectedPaint.setTextAlign(Paint.Align.CENTER);
        this.otherPaint.setColor(Color.GRAY);
        this.otherPaint.setTextSize(14 * density);
        this.otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List dataList) {
        this.dataList = new ArrayList<Pair2>(dataList);
        // Keeps the old selection inside the new list: selected 7 with 5 entries becomes 4, and an
        // empty list gives max(0, -1) = 0.
        this.selected = Math.max(0, Math.min(this.selected, this.dataList.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indices are ignored, and no listener call happens here.
        if (index >= 0 && index < this.dataList.size()) {
            this.selected = index;
            invalidate();
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** Stops any pending movement (the wheel is going away). */
    public void e() {
        clearAnimation();
    }

    /** Shows a change of selection made from code: a short fade when animation is on. */
    public void f() {
        if (this.canShowAnim) {
            setAlpha(0.5f);
            animate().alpha(1f).setDuration(150).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the view does not take the gesture when scrolling is off or there
        // is nothing to show.
        if (!this.canScroll || this.dataList.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downY = event.getY();
            // Taking the down event is what lets the view receive the later up event of the same
            // gesture.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float row = getHeight() / 3f;
            // Rounds the drag to whole rows, with an upward drag counting as positive. On a 300 px
            // view the rows are 100 px, so a 160 px drag up gives round(1.6) = 2 steps. A height
            // of 0 gives 0 steps and avoids the division.
            int steps = row > 0 ? Math.round((this.downY - event.getY()) / row) : 0;
            moveBy(steps);
            // Runs once for every release, including a tap of zero steps.
            performClick();
            return true;
        }
        // Move events are taken but change nothing; the selection changes only on release.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveBy(int steps) {
        if (steps == 0) {
            return;
        }
        int size = this.dataList.size();
        int next = this.selected + steps;
        if (this.canScrollLoop) {
            // Wraps both ways. With 5 entries, 4 + 2 = 6 gives 1, and 0 - 1 = -1 gives (-1 + 5) %
            // 5 = 4. The added size is needed because Java's % keeps the sign of a negative
            // number.
            next = ((next % size) + size) % size;
        } else {
            next = Math.max(0, Math.min(next, size - 1));
        }
        // Clamping at an end can leave the index as it was; then there is no redraw and no
        // listener call.
        if (next != this.selected) {
            this.selected = next;
            invalidate();
            if (this.onSelectListener != null) {
                this.onSelectListener.onSelect(this, this.dataList.get(next));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.dataList.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float row = getHeight() / 3f;
        for (int offset = -1; offset <= 1; offset++) {
            int index = this.selected + offset;
            if (this.canScrollLoop) {
                // The first entry's upper neighbour is the last entry; with a single entry, all
                // three rows show it.
                index = ((index % this.dataList.size()) + this.dataList.size()) % this.dataList.size();
            } else if (index < 0 || index >= this.dataList.size()) {
                continue;
            }
            Paint paint = offset == 0 ? this.selectedPaint : this.otherPaint;
            // Puts the text's middle at the row's middle. ascent is negative, so with 100 px rows
            // the middle label is drawn around y = 150.
            float y = row * (offset + 1) + row / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(this.dataList.get(index).second), x, y, paint);
        }
    }
}
