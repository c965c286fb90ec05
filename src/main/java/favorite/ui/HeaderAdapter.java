/*
 * Single-row adapter that shows one fixed title, for use as a header section inside a larger list.
 */
package favorite.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import items.TextItemBinding;
import recycler.RefreshableAdapter;

/**
 * The title row of one section of the favorites list (kind 1: a section title).
 */
public final class HeaderAdapter extends RefreshableAdapter {
    public final int kind;
    public final String title;

    public HeaderAdapter(int kind, String title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final int getItemCount() {
        // Always one row, so it takes up exactly one position wherever it is placed, even when the
        // title is null.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because the RecyclerView attaches the row itself.
        return new TextViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The title is set on every bind, so a recycled holder always shows this adapter's title.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextViewHolder) holder).binding.titleText.setText(this.title);
    }
}
