package app.course.ui;

import android.widget.LinearLayout;

import recycler.RecyclerHolder;
import app.dispatch3.AccountDeleteBinding;

/**
 * Row holder cast from the click target in case 0. The binding root becomes itemView.
 */
public final class ItemHolder extends RecyclerHolder {
    public final AccountDeleteBinding binding;

    public ItemHolder(AccountDeleteBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
