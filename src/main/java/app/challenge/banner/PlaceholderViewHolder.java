/*
 * RecyclerView holder that uses an AccountDeleteBinding's root LinearLayout as the item view and
 * keeps the binding for access to its views.
 */
package app.challenge.banner;

import app.dispatch3.AccountDeleteBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
  public final AccountDeleteBinding binding;

  public PlaceholderViewHolder(AccountDeleteBinding accountDeleteBinding) {
    super((LinearLayout) accountDeleteBinding.root);
    this.binding = accountDeleteBinding;
  }
}
