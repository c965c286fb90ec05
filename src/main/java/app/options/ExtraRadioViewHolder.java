/*
 * Holds one row of RadioOptionAdapter's variant 1 layout, keeping the adapter and the row binding
 * so binding code can reach the option list and views. The binding root must be a LinearLayout.
 */
package app.options;

import app.dispatch3.ImagePreviewBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtraRadioViewHolder extends RecyclerView.ViewHolder {
    public final RadioOptionAdapter adapter;
    public final ImagePreviewBinding binding;

    public ExtraRadioViewHolder(RadioOptionAdapter radioOptionAdapter, ImagePreviewBinding imagePreviewBinding) {
        super((LinearLayout) imagePreviewBinding.root);
        this.adapter = radioOptionAdapter;
        this.binding = imagePreviewBinding;
    }
}
