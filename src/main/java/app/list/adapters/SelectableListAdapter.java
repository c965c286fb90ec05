/*
 * Shows a list of text rows, each with an icon that marks whether the row equals the chosen value.
 * Rows are compared against selectedValue when bound, and a click passes the row's item to the
 * onItemSelected callback through ItemClickListener. A partial bind with the "checked_change"
 * payload redraws only the icon.
 */
package app.list.adapters;

import app.binding.IconItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.R;
import com.garlavio.user.pages.AccountDeleteActivity;

import androidx.viewbinding.ViewBindings;
import app.dispatch2.MultiBranchLambda;

import app.tracking.Analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter extends RefreshableAdapter {
    public final ArrayList items;
    /**
     * Compared with equals against each item on bind; any item equal to it shows as checked, so
     * duplicate items are all checked together.
     */
    public String selectedValue;
    public final MultiBranchLambda onItemSelected;

    public SelectableListAdapter(AccountDeleteActivity accountDeleteActivity, ArrayList arrayList, MultiBranchLambda multiBranchLambda) {
        this.items = arrayList;
        this.selectedValue = "";
        this.onItemSelected = multiBranchLambda;
    }

    @Override // recycler.RefreshableAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // recycler.RefreshableAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        CheckableViewHolder checkableViewHolder = (CheckableViewHolder) recyclerHolder;
        IconItemBinding iconItemBinding = checkableViewHolder.binding;
        iconItemBinding.textView.setText((CharSequence) this.items.get(i));
        // A new listener is set on each bind, and it replaces the one the holder set when it was
        // created.
        checkableViewHolder.itemView.setOnClickListener(new ItemClickListener(checkableViewHolder, this, 0));
        iconItemBinding.iconView.setImageResource(Intrinsics.areEqual(this.selectedValue, this.items.get(i)) ? R.drawable.ic_checked_green : R.drawable.ic_not_check);
    }

    @Override // recycler.RefreshableAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i, List list) {
        CheckableViewHolder checkableViewHolder = (CheckableViewHolder) recyclerHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");
        // No payload means RecyclerView asked for a full bind.
        if (list.isEmpty()) {
            onBindViewHolder(checkableViewHolder, i);
            return;
        }
        // Only "checked_change" is acted on; other payloads leave the row as it was, without a
        // rebind.
        for (Object obj : list) {
            if (Intrinsics.areEqual(obj, "checked_change")) {
                checkableViewHolder.binding.iconView.setImageResource(Intrinsics.areEqual(this.selectedValue, this.items.get(i)) ? R.drawable.ic_checked_green : R.drawable.ic_not_check);
            }
        }
    }

    @Override // recycler.RefreshableAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = Analytics.inflate(viewGroup, "parent", R.layout.icon_item, viewGroup, false);
        // missingId tracks the view being looked up, so the exception names the first one absent:
        // icon_view, or text_view if only that one is missing.
        int missingId = R.id.icon_view;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon_view);
        if (appCompatImageView != null) {
            missingId = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
            if (textView != null) {
                return new CheckableViewHolder(this, new IconItemBinding((LinearLayout) inflate, appCompatImageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
