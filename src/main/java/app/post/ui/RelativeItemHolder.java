/*
 * Keeps a BannerItemBinding whose RelativeLayout root becomes the item view, and holds on to the
 * binding for access to its child views.
 */
package app.post.ui;

import android.widget.RelativeLayout;

import app.binding.BannerItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeItemHolder extends RecyclerView.ViewHolder {

    public final BannerItemBinding binding;

    public RelativeItemHolder(BannerItemBinding bannerItemBinding) {
        super((RelativeLayout) bannerItemBinding.root);
        this.binding = bannerItemBinding;
    }
}
