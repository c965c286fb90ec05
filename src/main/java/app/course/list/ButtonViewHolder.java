/*
 * Holds one button row: the YYButton kept as the dispatcher's target becomes the itemView, and the
 * dispatcher stays reachable as binding when the row is bound.
 */
package app.course.list;

import app.dispatch.CallbackDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ui.views.YYButton;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final CallbackDispatcher binding;

    public ButtonViewHolder(CallbackDispatcher callbackDispatcher) {
        super((YYButton) callbackDispatcher.target);
        this.binding = callbackDispatcher;
    }
}
