/*
 * Helper layout that uses only widgets[0]. It measures itself as padding plus that child's size,
 * floored by the minimum size and shaped by the mode codes. In addToSolver it centres the child by
 * tying four of the child's anchors to the same anchors of this layout, with bias 0.5.
 */
package ui.constraint;

import solver.LinearSystem;

public final class HelperLayout extends BaseHelperLayout {
    @Override
    public final void measureChildren(int widthMode, int widthSize, int heightMode, int heightSize) {
        int left = this.paddingLeft;
        int right = this.paddingRight;
        int top = this.paddingTop;
        int bottom = this.paddingBottom;
        int width = left + right;
        int height = top + bottom;
        boolean hasChildren = false;
        // Only the first widget counts; with no widgets, the content size is the padding alone.
        if (this.widgetCount > 0) {
            width += this.widgets[0].getWidth();
            height += this.widgets[0].getHeight();
        }
        int maxWidth = Math.max(this.minWidth, width);
        int maxHeight = Math.max(this.minHeight, height);
        // Mode 1073741824 keeps the given size, Integer.MIN_VALUE caps it at the content size, 0
        // takes the content size, and any other value gives 0. For example, padding of 4 and 4
        // with a 100-wide child gives 108, so MIN_VALUE with 80 yields 80 and with 200 yields 108.
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                widthSize = Math.min(maxWidth, widthSize);
            } else if (widthMode != 0) {
                widthSize = 0;
            } else {
                widthSize = maxWidth;
            }
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                heightSize = Math.min(maxHeight, heightSize);
            } else if (heightMode != 0) {
                heightSize = 0;
            } else {
                heightSize = maxHeight;
            }
        }
        this.measuredWidth = widthSize;
        this.measuredHeight = heightSize;
        setWidth(widthSize);
        setHeight(heightSize);
        if (this.widgetCount > 0) {
            hasChildren = true;
        }
        this.hasMeasuredChildren = hasChildren;
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean flag) {
        super.addToSolver(linearSystem, flag);
        if (this.widgetCount > 0) {
            ConstraintWidget constraintWidget = this.widgets[0];
            // The child is reset and re-centred, with zero margins, every time this layout is
            // added to the solver.
            constraintWidget.reset();
            constraintWidget.mHorizontalBiasPercent = 0.5f;
            constraintWidget.mVerticalBiasPercent = 0.5f;
            constraintWidget.connect(2, this, 2, 0);
            constraintWidget.connect(4, this, 4, 0);
            constraintWidget.connect(3, this, 3, 0);
            constraintWidget.connect(5, this, 5, 0);
        }
    }
}
