/*
 * Shows challenge banners in a RecyclerView, each either a cover image loaded with Glide or an
 * embedded video player. Players are created lazily per adapter position and cached in
 * playerViews, so rebinding a position moves the same player view into the new holder's container.
 * A bind with a "resume" payload only hides the play overlay. hasPlayingVideo, pauseAll and
 * releaseAll walk the cache to query or control its players, and pauseAll logs an analytics event
 * for each player it actually pauses.
 */
package app.challenge.banner;

import com.google.android.exoplayer2.ExoPlayer;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import app.post.ui.PlayerListener;

import challenge.postlist.ChallengeDeferredAction;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventParamCollector;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.ChallengeBanner;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.holder2.FragmentDiscoveryBinding;

public final class ChallengeBannerAdapter extends RefreshableAdapter {
    public final Activity activity;
    public final List<ChallengeBanner> banners;
    public final ChallengeDetail challenge;
    /**
     * Invoked by BannerClickListener each time a video banner's play icon is tapped.
     */
    public final ChallengeDeferredAction listener;
    /**
     * Keyed by adapter position, not by banner; entries stay until releaseAll clears the map.
     */
    public final HashMap<Integer, ElteZoStandardView> playerViews;

    public ChallengeBannerAdapter(Activity activity, List<ChallengeBanner> list, ChallengeDetail challengeDetail, ChallengeDeferredAction deferredAction) {
        this.activity = activity;
        this.banners = list;
        this.challenge = challengeDetail;
        this.listener = deferredAction;
        this.playerViews = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.banners.size();
    }

    /**
     * Returns true at the first cached player that reports playing; an empty cache gives false.
     */
    public final boolean hasPlayingVideo() {
        Iterable<ElteZoStandardView> values = this.playerViews.values();
        Iterator<ElteZoStandardView> it = values.iterator();
        while (it.hasNext()) {
            if (it.next().isPlaying()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) recyclerHolder;
        ChallengeBanner challengeBanner = this.banners.get(position);
        // Video banners show the video container with the play icon and video tag; other banners
        // show only the cover image.
        if (challengeBanner.isVideo()) {
            FragmentDiscoveryBinding fragmentDiscoveryBinding = bannerViewHolder.binding;
            ((AppCompatImageView) fragmentDiscoveryBinding.coverImage).setVisibility(View.GONE);
            ((FrameLayout) fragmentDiscoveryBinding.videoContainer).setVisibility(View.VISIBLE);
            AppCompatImageView playImage = (AppCompatImageView) fragmentDiscoveryBinding.playImage;
            playImage.setVisibility(View.VISIBLE);
            AppCompatImageView videoTag = (AppCompatImageView) fragmentDiscoveryBinding.videoTag;
            videoTag.setVisibility(View.VISIBLE);
            SuperPlayerInfo playerInfo = challengeBanner.getPlayerInfo();
            // A player is attached only when the player info has a non-empty id; otherwise the
            // container and play icon are shown with no player and no click handler set here.
            if (!TextUtils.isEmpty(playerInfo != null ? playerInfo.getId() : null)) {
                ChallengeBannerAdapter challengeBannerAdapter = bannerViewHolder.adapter;
                SuperPlayerInfo bannerPlayerInfo = challengeBanner.getPlayerInfo();
                String playerId = bannerPlayerInfo != null ? bannerPlayerInfo.getId() : null;
                Activity activity = challengeBannerAdapter.activity;
                ElteZoStandardView elteZoStandardView = null;
                if (!(playerId == null || playerId.length() == 0)) {
                    // Reuse the player view cached for this position, or create and cache a new one
                    Iterator<Integer> it = challengeBannerAdapter.playerViews.keySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Integer key = it.next();
                            // Matches a cached entry for this exact position, e.g. position 2
                            // bound again after scrolling back reuses the view cached under key 2.
                            if (key != null && position == key.intValue() && challengeBannerAdapter.playerViews.get(key) != null) {
                                elteZoStandardView = challengeBannerAdapter.playerViews.get(key);
                                Intrinsics.checkNotNull(elteZoStandardView);
                                break;
                            }
                        } else {
                            // New players are paused with autoPlay off, so nothing plays until the
                            // play icon is tapped.
                            elteZoStandardView = new ElteZoStandardView(activity, null, 6);
                            elteZoStandardView.autoPlay = false;
                            elteZoStandardView.pause();
                            challengeBannerAdapter.playerViews.put(Integer.valueOf(position), elteZoStandardView);
                            // The player's top and bottom bars are hidden, leaving only the video
                            // surface and its start button.
                            elteZoStandardView.getBinding().topLayout.setVisibility(View.GONE);
                            elteZoStandardView.getBinding().bottomLayout.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
                if (elteZoStandardView != null) {
                    // The banner image URL is used both as the player's cover and, through Glide,
                    // as the video tag's image.
                    elteZoStandardView.setCoverImageUrl(challengeBanner.getImageUrl());
                    RequestManager requestManager = Glide.with(activity.getApplicationContext());
                    requestManager.load(challengeBanner.getImageUrl()).into(videoTag);
                    // A new listener is set on every bind so that taps act on the player and
                    // banner of this bind, not of an earlier one.
                    playImage.setOnClickListener(new BannerClickListener(bannerViewHolder, challengeBannerAdapter, elteZoStandardView, challengeBanner));
                    bannerViewHolder.playerView = elteZoStandardView;
                    FrameLayout playerContainer = (FrameLayout) fragmentDiscoveryBinding.playerContainer;
                    // Clears whatever player a previous bind left in this holder's container.
                    playerContainer.removeAllViews();
                    ElteZoStandardView viewToDetach = bannerViewHolder.playerView;
                    ViewParent parent = viewToDetach != null ? viewToDetach.getParent() : null;
                    // A cached player may still sit in another holder's container; Android refuses
                    // to add a view that already has a parent, so it is detached first.
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(bannerViewHolder.playerView);
                    }
                    ElteZoStandardView viewToResize = bannerViewHolder.playerView;
                    if (viewToResize != null) {
                        // The player fills the container.
                        viewToResize.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    playerContainer.addView(bannerViewHolder.playerView);
                    ElteZoStandardView viewToClear = bannerViewHolder.playerView;
                    if (viewToClear != null) {
                        // Listeners added by earlier binds, possibly from other holders, are
                        // dropped so only this holder's listener receives the player's events.
                        viewToClear.listeners.clear();
                    }
                    ElteZoStandardView viewToListen = bannerViewHolder.playerView;
                    if (viewToListen != null) {
                        PlayerListener playerListener = bannerViewHolder.playerListener;
                        if (playerListener == null) {
                            playerListener = new PlayerListener(bannerViewHolder, 2, challengeBannerAdapter);
                            bannerViewHolder.playerListener = playerListener;
                        }
                        viewToListen.addPlayerListener(playerListener);
                    }
                    // Leaves the player looking idle and ready, with the loading view hidden and
                    // the start button shown.
                    elteZoStandardView.getBinding().loadingLayout.setVisibility(View.GONE);
                    elteZoStandardView.getBinding().startButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            FragmentDiscoveryBinding imageBinding = bannerViewHolder.binding;
            ((AppCompatImageView) imageBinding.coverImage).setVisibility(View.VISIBLE);
            ((FrameLayout) imageBinding.videoContainer).setVisibility(View.GONE);
            // Image banners load the cover through the application context with a placeholder
            // drawable shown until the image arrives.
            Activity activity = this.activity;
            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            ((RequestBuilder) requestManager.load(challengeBanner.getImageUrl()).placeholder(2131231048)).into((AppCompatImageView) imageBinding.coverImage);
        }
    }

    /**
     * With no payloads this falls back to the full bind; with payloads it changes only the overlay
     * and never touches the player.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position, List list) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) recyclerHolder;
        if (list.isEmpty()) {
            onBindViewHolder(bannerViewHolder, position);
            return;
        }
        for (Object next : list) {
            // Only a "resume" payload has an effect, hiding the video tag and play icon; "pause"
            // and any other payload are ignored.
            if (!Intrinsics.areEqual(next, "pause") && Intrinsics.areEqual(next, "resume")) {
                FragmentDiscoveryBinding fragmentDiscoveryBinding = bannerViewHolder.binding;
                ((AppCompatImageView) fragmentDiscoveryBinding.videoTag).setVisibility(View.GONE);
                ((AppCompatImageView) fragmentDiscoveryBinding.playImage).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up five child views in a fixed order after inflating the row; missingId is advanced
     * before each lookup so the exception names the first view not found.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493091, viewGroup, false);
        int missingId = 2131296438;
        AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296438);
        if (coverImage != null) {
            missingId = 2131297010;
            AppCompatImageView playImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297010);
            if (playImage != null) {
                missingId = 2131297011;
                FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131297011);
                if (playerContainer != null) {
                    missingId = 2131297515;
                    FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131297515);
                    if (videoContainer != null) {
                        missingId = 2131297521;
                        AppCompatImageView videoTag = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297521);
                        if (videoTag != null) {
                            return new BannerViewHolder(this, new FragmentDiscoveryBinding((LinearLayout) view, coverImage, playImage, playerContainer, videoContainer, videoTag));
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Releases each cached ExoPlayer before its view, then empties the cache so later binds build
     * new players.
     */
    public final void releaseAll() {
        Iterable<ElteZoStandardView> values = this.playerViews.values();
        Iterator<ElteZoStandardView> it = values.iterator();
        while (it.hasNext()) {
            ElteZoStandardView elteZoStandardView = it.next();
            elteZoStandardView.getPlayer().release();
            elteZoStandardView.release();
        }
        this.playerViews.clear();
    }

    public final void pauseAll() {
        Iterable<ElteZoStandardView> values = this.playerViews.values();
        Iterator<ElteZoStandardView> it = values.iterator();
        while (it.hasNext()) {
            ElteZoStandardView elteZoStandardView = it.next();
            // Only players that were actually playing are paused and logged, so calling this twice
            // logs each pause once.
            if (elteZoStandardView.isPlaying()) {
                elteZoStandardView.pause();
                Bundle bundle = new Bundle();
                ChallengeDetail challengeDetail = this.challenge;
                String challengeId = challengeDetail.getChallengeId();
                String titleValue = "";
                if (challengeId == null) {
                    // Null challenge id and title are logged as empty strings.
                    challengeId = "";
                }
                bundle.putString("challenge_id", challengeId);
                String title = challengeDetail.getTitle();
                if (title != null) {
                    titleValue = title;
                }
                bundle.putString("challenge_title", titleValue);
                // Position is converted to whole seconds by integer division, e.g. 65400 ms is
                // logged as 65.
                bundle.putInt("video_play_time", (int) (elteZoStandardView.getPlayer().getCurrentPosition() / 1000L));
                EventParamCollector.logEvent(bundle, "Challenge_videobanner_play");
                continue;
            }
            // Players not playing get playWhenReady set to false, so a player still preparing does
            // not start once it is ready.
            elteZoStandardView.getPlayer().setPlayWhenReady(false);
        }
        // Rebinds every row; a full bind shows the play icon and video tag again on video banners.
        notifyDataSetChanged();
    }
}
