/*
 * Holds one banner row's inflated views and its adapter. playerView and playerListener stay null
 * until the row is bound to a video banner that has a player id.
 */
package app.challenge.banner;

import androidx.recyclerview.widget.RecyclerView;

import app.post.ui.PlayerListener;

import android.widget.LinearLayout;

import com.garlavio.eltezo.ElteZoStandardView;

import app.holder2.FragmentDiscoveryBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final FragmentDiscoveryBinding binding;
    public final ChallengeBannerAdapter adapter;
    public ElteZoStandardView playerView;
    /**
     * Created on the first such bind and reused by later binds of this holder.
     */
    public PlayerListener playerListener;

    public BannerViewHolder(ChallengeBannerAdapter challengeBannerAdapter, FragmentDiscoveryBinding fragmentDiscoveryBinding) {
        super((LinearLayout) fragmentDiscoveryBinding.root);
        this.adapter = challengeBannerAdapter;
        this.binding = fragmentDiscoveryBinding;
    }
}
