/*
 * Holds one row of RadioOptionAdapter's variant 0 layout, keeping the adapter and the row binding
 * so binding code can reach the option list and views. The binding root must be a LinearLayout.
 */
package app.options;

import app.binding.ErrorStateBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleRadioViewHolder extends RecyclerView.ViewHolder {
    public final RadioOptionAdapter adapter;
    public final ErrorStateBinding binding;

    public SimpleRadioViewHolder(RadioOptionAdapter radioOptionAdapter, ErrorStateBinding errorStateBinding) {
        super((LinearLayout) errorStateBinding.root);
        this.adapter = radioOptionAdapter;
        this.binding = errorStateBinding;
    }
}
