/*
 * Adapter with exactly one row: a text view whose visibility follows the visible flag and whose
 * clicks go to a ClickDispatcher built with code 25 and this adapter. onCreateViewHolder inflates
 * the row and wraps it in an ApiHandle and LinearViewHolder, failing fast if either required child
 * view is absent. onBindViewHolder then applies the text, the visibility and the listener. When
 * the row is attached under a StaggeredGridLayoutManager it is made to span every column.
 */
package app.user.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBindings;

import app.list.adapters.LinearViewHolder;
import app.binding.ApiHandle;
import app.clicks.ClickDispatcher;
import app.tracking.Analytics;

import kotlin.jvm.functions.Function0;

public final class ActionFooterAdapter extends RecyclerView.Adapter {
    /**
     * Selects the branch in onViewAttachedToWindow; every value, including 0, ends with the row
     * made full span.
     */
    public final int action;
    /**
     * When false, the text view is set to GONE on every bind, while the item count stays 1.
     */
    public final boolean visible;
    public final Function0 callback;

    public ActionFooterAdapter(boolean visible, Function0 callback, int i10) {
        super();
        this.action = i10;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at one, so the position passed to onBindViewHolder is always 0 and is
        // not read.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i10) {
        LinearViewHolder linearViewHolder = (LinearViewHolder) recyclerHolder;
        ((TextView) linearViewHolder.binding.textView).setVisibility(this.visible ? View.VISIBLE : View.GONE);
        String string = linearViewHolder.itemView.getContext().getString(2131886821);
        TextView textView = (TextView) linearViewHolder.binding.textView;
        textView.setText(string);
        // The dispatcher is given code 25 and this adapter; what a click does is decided inside
        // ClickDispatcher.
        textView.setOnClickListener(new ClickDispatcher(25, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = Analytics.inflate(viewGroup, "parent", 2131493167, viewGroup, false);
        // i11 records which required child is being checked, so the exception below names the
        // first one found missing.
        int i11 = 2131296305;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296305);
        if (textView != null) {
            i11 = 2131296497;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296497)) != null) {
                // Only the first child goes into the holder; the second is checked for presence
                // but not stored.
                ApiHandle apiHandle = new ApiHandle((LinearLayout) inflate, 1, textView);
                return new LinearViewHolder(apiHandle);
            }
        }
        // Reached when either lookup returns null; the message carries the resource name of i11,
        // so the second ID is named when only that child is absent.
        String resourceName = inflate.getResources().getResourceName(i11);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder recyclerHolder) {
        // Both branches do the same thing: staggered-grid layout params get full span, and any
        // other params, for example from a LinearLayoutManager, are left unchanged.
        switch (this.action) {
            case 0:
                ViewGroup.LayoutParams layoutParams = ((LinearViewHolder) recyclerHolder).itemView.getLayoutParams();
                if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                }
                return;
            default:
                ViewGroup.LayoutParams layoutParams2 = ((LinearViewHolder) recyclerHolder).itemView.getLayoutParams();
                if (layoutParams2 instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) layoutParams2).setFullSpan(true);
                }
                return;
        }
    }
}
