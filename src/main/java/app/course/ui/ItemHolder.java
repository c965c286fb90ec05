/*
 * ViewHolder over an AccountDeleteBinding's LinearLayout root. ItemClickListener kind 0 reads its
 * adapter position to pick the clicked lesson.
 */
package app.course.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import app.dispatch3.AccountDeleteBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final AccountDeleteBinding binding;

    public ItemHolder(AccountDeleteBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
