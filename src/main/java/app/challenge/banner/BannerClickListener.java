/*
 * Handles a tap on a video banner's play icon. It hides the play icon and video tag and fires the
 * adapter's deferred action. It then either toggles an already loaded player or starts the
 * banner's VOD URL from position zero, and finally reports the click to the analytics
 * auto-tracker. ChallengeBannerAdapter creates a new instance on each video bind, so the captured
 * holder, player view and banner are those of the latest bind.
 */
package app.challenge.banner;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.data.ChallengeBanner;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.holder2.FragmentDiscoveryBinding;

public final class BannerClickListener implements View.OnClickListener {
    public final ChallengeBanner banner;
    public final BannerViewHolder holder;
    public final ChallengeBannerAdapter adapter;
    public final ElteZoStandardView playerView;

    public BannerClickListener(BannerViewHolder bannerViewHolder, ChallengeBannerAdapter challengeBannerAdapter, ElteZoStandardView elteZoStandardView, ChallengeBanner challengeBanner) {
        this.holder = bannerViewHolder;
        this.adapter = challengeBannerAdapter;
        this.playerView = elteZoStandardView;
        this.banner = challengeBanner;
    }

    @Override
    public final void onClick(View view) {
        BannerViewHolder bannerViewHolder = this.holder;
        ChallengeBannerAdapter challengeBannerAdapter = this.adapter;
        ElteZoStandardView elteZoStandardView = this.playerView;
        ChallengeBanner challengeBanner = this.banner;
        FragmentDiscoveryBinding fragmentDiscoveryBinding = bannerViewHolder.binding;
        ((AppCompatImageView) fragmentDiscoveryBinding.playImage).setVisibility(View.GONE);
        ((AppCompatImageView) fragmentDiscoveryBinding.videoTag).setVisibility(View.GONE);
        // The adapter's deferred action runs before any playback call, on every tap and whichever
        // branch follows.
        challengeBannerAdapter.listener.invoke();
        ExoPlayer player = elteZoStandardView.getPlayer();
        // A loaded source is resumed; otherwise the video URL is handed to the player first
        if (player.getCurrentManifest() != null) {
            elteZoStandardView.togglePlayPause();
        } else {
            SuperPlayerInfo playerInfo = challengeBanner.getPlayerInfo();
            String videoVodUrl = playerInfo != null ? playerInfo.getVideoVodUrl() : null;
            // Throws if the banner has no player info or no VOD URL, so only banners carrying a
            // URL can be started here.
            Intrinsics.checkNotNull(videoVodUrl);
            // Playback starts at 0 ms; a later tap finds a manifest and goes through
            // togglePlayPause instead.
            elteZoStandardView.getBinding().player.startPlay(videoVodUrl, null, 0L);
        }
        // Reported after playback is handled, so a throw above skips the tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
