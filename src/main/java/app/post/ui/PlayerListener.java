package app.post.ui;

import android.view.View;

import app.challenge.banner.BannerViewHolder;

import com.google.android.exoplayer2.Player;

/**
 * Listener of a player hosted in a list row, added to the row's ElteZoStandardView. Kind 0 (a post
 * of the topic and group feeds, holder a PlayerViewHolder): the row's cover and play icon hide
 * while its video plays (the feed shows them again when it stops the video). Kind 2 (a
 * challenge banner, holder a BannerViewHolder): the banner's play button and video badge hide while
 * the video plays and the play button comes back when it stops.
 */
public final class PlayerListener implements Player.Listener {
    public final Object holder;
    public final int kind;
    public final Object adapter;

    public PlayerListener(Object holder, int kind, Object adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (this.kind == 0 && isPlaying) {
            PlayerViewHolder playerViewHolder = (PlayerViewHolder) this.holder;
            playerViewHolder.binding.coverImage.setVisibility(View.GONE);
            playerViewHolder.binding.muteIcon.setVisibility(View.GONE);
        }
        if (this.kind == 2) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) this.holder;
            ((View) bannerViewHolder.binding.playImage).setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            if (isPlaying) {
                ((View) bannerViewHolder.binding.videoTag).setVisibility(View.GONE);
            }
        }
    }
}
