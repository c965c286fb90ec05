/*
 * Holds a notification row's view binding and uses the binding's root as the item view. The cast
 * requires that root to be a ConstraintLayout.
 */
package notification;

import app.dispatch3.AccountDeleteBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final AccountDeleteBinding binding;

    public NotificationViewHolder(AccountDeleteBinding accountDeleteBinding) {
        super((ConstraintLayout) accountDeleteBinding.rootView);
        this.binding = accountDeleteBinding;
    }
}
