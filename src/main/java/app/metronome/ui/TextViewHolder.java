/*
 * Wraps a RelativeItemBinding as a RecyclerView holder. Its root view becomes the item view, and
 * its TextView is exposed for setting text.
 */
package app.metronome.ui;

import app.binding.RelativeItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final RelativeItemBinding binding;

    public TextViewHolder(RelativeItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        this.textView = binding.textView;
    }
}
