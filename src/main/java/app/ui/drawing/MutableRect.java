/*
 * A rectangle with mutable float edges that can be shrunk by intersection, tested for emptiness
 * and printed.
 */
package app.ui.drawing;

import app.core.AppUtils;

public final class MutableRect {
    public float bottom;
    public float left;
    public float right;
    public float top;
    public final int variant;

    /**
     * Keeps only the overlap: intersecting (0, 0, 10, 10) with (5, -2, 20, 8) leaves (5, 0, 10,
     * 8).
     */
    public void intersect(float newLeft, float newTop, float newRight, float newBottom) {
        this.left = Math.max(newLeft, this.left);
        this.top = Math.max(newTop, this.top);
        this.right = Math.min(newRight, this.right);
        this.bottom = Math.min(newBottom, this.bottom);
    }

    public boolean isEmpty() {
        // Zero width or height counts as empty, as does an intersection that left no overlap.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public String toString() {
        // Only variant 1 prints the four edges; any other variant falls back to Object's toString.
        switch (variant) {
            case 1:
                return "MutableRect(" + AppUtils.roundToString(this.left) + ", " + AppUtils.roundToString(this.top) + ", " + AppUtils.roundToString(this.right) + ", " + AppUtils.roundToString(this.bottom) + ")";
            default:
                return super.toString();
        }
    }

    public MutableRect(int variant) {
        this.variant = variant;
    }
}
