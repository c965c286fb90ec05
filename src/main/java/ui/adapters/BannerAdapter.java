/*
 * Supplies RecyclerView rows that each show one banner image, loaded by URL through Glide.
 * onCreateViewHolder inflates the row and wraps it in a BannerItemBinding and a BannerViewHolder,
 * whose constructor attaches the click listener. onBindViewHolder then loads the image for a
 * position, and the item count equals the list size.
 */
package ui.adapters;

import app.binding.BannerItemBinding;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import layout.LayoutInflation;

import app.home2.BannerClickAction;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.Banners;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBindings;
import java.util.ArrayList;

public final class BannerAdapter extends RefreshableAdapter {

    public final ArrayList<Banners.Banner> banners;
    public final BannerClickAction listener;

    public BannerAdapter(FragmentActivity activity, ArrayList<Banners.Banner> banners, BannerClickAction action) {
        // The list is kept by reference, so later edits show only after the adapter is notified.
        this.banners = banners;
        listener = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, 2131493089, parent, false);
        YYRoundedImageView image = (YYRoundedImageView) ViewBindings.findChildViewById(view, 2131296702);
        // The image child is required: a layout without it fails at once with a
        // NullPointerException naming the resource, rather than binding a null view later.
        if (image == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131296702));
            throw new NullPointerException(message);
        }
        BannerViewHolder holder = new BannerViewHolder(this, new BannerItemBinding((ConstraintLayout) view, 26, image));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder itemHolder = (BannerViewHolder) holder;
        BannerItemBinding binding = itemHolder.binding;

        ((RequestBuilder) Glide.with((YYRoundedImageView) binding.image)
                .load(banners.get(position % banners.size()).getBannerImageUrl())
                .placeholder(2131231048))
                .into((YYRoundedImageView) binding.image);
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

}
