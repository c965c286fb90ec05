/*
 * Feeds a RecyclerView with banner rows backed by a List, each showing one image fetched by URL
 * with Glide. Row creation inflates a layout whose root is a YYConstraintLayout and wraps it in a
 * BannerListViewHolder, which wires the row click back to this adapter. Binding loads the banner
 * image for the given position.
 */
package ui.adapters;

import app.binding.BannerItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import layout.LayoutInflation;

import app.home2.BannerClickHandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.Banners;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBindings;
import java.util.List;

public final class BannerListAdapter extends RefreshableAdapter {

    public final List<Banners.Banner> banners;
    public final BannerClickHandler listener;

    public BannerListAdapter(FragmentActivity activity, List<Banners.Banner> banners, BannerClickHandler action) {
        // The list is stored by reference, and the adapter must be notified after it changes.
        this.banners = banners;
        listener = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, 2131493144, parent, false);
        YYRoundedImageView image = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296702);
        // A layout lacking the image child stops here with a NullPointerException that carries the
        // resource name, so the holder never gets a null image.
        if (image == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296702));
            throw new NullPointerException(message);
        }
        BannerListViewHolder holder = new BannerListViewHolder(this, new BannerItemBinding((YYConstraintLayout) view, 29, image));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerListViewHolder itemHolder = (BannerListViewHolder) holder;
        BannerItemBinding binding = itemHolder.binding;

        ((RequestBuilder) Glide.with((YYRoundedImageView) binding.image)
                .load(banners.get(position % banners.size()).getBannerImageUrl())
                .placeholder(2131230859))
                .into((YYRoundedImageView) binding.image);
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

}
