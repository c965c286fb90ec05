/*
 * Row holder for CourseProgressAdapter. Its item view is the binding's matrix view, which must be
 * a LinearLayout.
 */
package app.course.ui;

import app.binding.TransformAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class CourseItemViewHolder extends ViewHolder {
    public final TransformAnimator binding;

    public CourseItemViewHolder(TransformAnimator transformAnimator) {
        super((LinearLayout) transformAnimator.matrix);
        this.binding = transformAnimator;
    }
}
