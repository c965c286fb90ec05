/*
 * Shows the entries of a list as a column of buttons in a RecyclerView. onCreateViewHolder
 * inflates one YYButton per row and wraps it in a CallbackDispatcher inside a ButtonViewHolder.
 * onBindViewHolder puts the key of the KeyTimestamp at that position on the button and attaches a
 * DispatchClickListener built from the holder and this adapter. getItemCount caps how many entries
 * appear using limit.
 */
package app.course.list;

import app.interaction.KeyTimestamp;
import app.dispatch.CallbackDispatcher;
import app.review.ui.DispatchClickListener;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.ui.views.YYButton;

import java.util.List;

public final class ButtonListAdapter extends RecyclerView.Adapter {
    public final DonnerActivity activity;
    /**
     * The callback is kept as a Kotlin Lambda, so the constructor's cast throws ClassCastException
     * for a Function1 that is not a Lambda subclass.
     */
    public final Lambda listener;
    /**
     * Maximum number of rows to show; zero or a negative value means no cap.
     */
    public final int limit;
    public final List list;

    public ButtonListAdapter(DonnerActivity donnerActivity, List list, int i, Function1 listener, Function1 listener2) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.activity = donnerActivity;
        this.list = list;
        this.limit = i;
        this.listener = (Lambda) listener;
    }

    @Override
    public final int getItemCount() {
        int size = this.list.size();
        int i = this.limit;
        // Example: 10 entries with limit 3 give 3 rows, while 2 entries with limit 3, or any size
        // with limit 0, give the full list size.
        if (size <= i || i <= 0) {
            return this.list.size();
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders always come from onCreateViewHolder, so this cast holds; list entries must be
        // KeyTimestamp or the next cast throws.
        ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
        ((YYButton) buttonViewHolder.binding.target).setText(((KeyTimestamp) this.list.get(i)).key);
        buttonViewHolder.itemView.setOnClickListener(new DispatchClickListener(buttonViewHolder, 11, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.activity).inflate(2131493194, viewGroup, false);
        // The inflated root itself is the YYButton, so no child lookup is needed.
        if (inflate != null) {
            YYButton yYButton = (YYButton) inflate;
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, yYButton);
            return new ButtonViewHolder(callbackDispatcher);
        }
        throw new NullPointerException("rootView");
    }
}
