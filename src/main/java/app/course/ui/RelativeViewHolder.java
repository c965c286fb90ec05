/*
 * Row holder for InstructorCourseAdapter. Its BindingHolder container must be a RelativeLayout.
 */
package app.course.ui;

import app.binding.BindingHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.RelativeLayout;

public final class RelativeViewHolder extends ViewHolder {
    public final BindingHolder binding;

    public RelativeViewHolder(BindingHolder bindingHolder) {
        super((RelativeLayout) bindingHolder.container);
        this.binding = bindingHolder;
    }
}
