/*
 * Shows one video player full screen, either playing the path passed in the launching intent or
 * re-hosting the shared player held by PlayerHolder when no path is given. onCreate reads the
 * intent extras, decides whether the video is landscape, locks the orientation to match, hides the
 * system bars and attaches the player listener. Every step finds its player through getPlayerView,
 * so a non-empty videoPath selects the layout's own player and an empty one selects the shared
 * player, falling back to the layout's. onPause and onResume pause and resume that view, and
 * onDestroy detaches the shared player, removes the listener, releases the shared controller and
 * takes the shared player out of full screen.
 */
package com.garlavio.video.pages;

import app.binding.BannerItemBinding;

import config.AppConfig;

import androidx.core.view.WindowInsetsCompat;

import kotlin.Pair;

import playerui.PlayerBinding;

import logs.LogBuffer;

import logging.ErrorLogger;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common2.AppUtils2;

import androidx.core.view.WindowInsetsControllerCompat;

import listeners.VideoPlayerListener;

import com.garlavio.R;
import com.garlavio.eltezo.ElteZoStandardView;

import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

import display.DisplayCutoutHelper;


import app.dispatch.PlaybackHelper;
import playback.PlayerHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;


import views.TintUtils;
import android.graphics.Color;

public final class VideoFullScreenActivity extends Hilt_VideoFullScreenActivity {
    public static final int UNSET_FLAG = 0;
    public BannerItemBinding binding;
    public String videoPath;
    public String coverUrl;
    public boolean isPreview;
    public boolean sizeResolved;

    /**
     * Built once per activity, so the addListener call in onCreate and the removal in onDestroy
     * refer to the same instance.
     */
    public final VideoPlayerListener playerListener = new VideoPlayerListener(this, 1);

    /**
     * A non-empty videoPath selects the layout's own view. A null or "" path selects the shared
     * PlayerHolder player, or the layout's view when none is held.
     */
    public final ElteZoStandardView getPlayerView() {
        ElteZoStandardView videoView;
        if (!TextUtils.isEmpty(this.videoPath)) {
            videoView = (ElteZoStandardView) binding.player;
        } else {
            videoView = PlayerHolder.INSTANCE.player;
            if (videoView == null) {
                videoView = (ElteZoStandardView) binding.player;
            }
        }
        return videoView;
    }

    public final boolean isHttpUrl() {
        return (this.videoPath != null && StringsKt.startsWith(this.videoPath, "http://", false))
                || (this.videoPath != null && StringsKt.startsWith(this.videoPath, "https://", false));
    }

    @Override
    public final void finish() {
        // The orientation lock is cleared only when a path was given and the video was judged
        // landscape. In the shared-player case the orientation is left as it is.
        if (!TextUtils.isEmpty(this.videoPath)) {
            ElteZoStandardView videoView = getPlayerView();
            if (videoView != null && videoView.getVideoIsLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags are applied only on releases before R. From R on, the insets controller
        // hides the bars instead.
        int flagLayoutHide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        this.showErrorToast();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The layout is inflated by hand, and a missing player child fails at once with that
        // view's resource name rather than leaving a binding with a null player.
        View inflated = this.getLayoutInflater().inflate(2131492972, null, false);
        ElteZoStandardView player = (ElteZoStandardView) ViewBindings.findChildViewById(inflated, 2131297012);
        if (player == null) {
            String resourceName = inflated.getResources().getResourceName(2131297012);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) inflated;
        this.binding = new BannerItemBinding(layout, 15, player);
        this.setContentView(layout);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = this.getIntent();
        // A missing intent or extra leaves videoPath and coverUrl null and isPreview false.
        this.videoPath = intent != null ? intent.getStringExtra("path") : null;
        Intent intent2 = this.getIntent();
        this.coverUrl = intent2 != null ? intent2.getStringExtra("cover_url") : null;
        Intent intent3 = this.getIntent();
        this.isPreview = intent3 != null && intent3.getBooleanExtra("preview", false);

        if (!TextUtils.isEmpty(this.videoPath)) {
            if (isHttpUrl()) {
                // For remote videos the orientation comes from the size parsed from the cover URL.
                // A pair (1920, 1080) has first > second and sets landscape, while (1080, 1920) or
                // a square pair sets portrait. Both values must be positive to count.
                Pair size = AppUtils2.parseImageSize(this.coverUrl);
                if (size != null && ((Number) size.getSecond()).intValue() > 0 && ((Number) size.getFirst()).intValue() > 0) {
                    ElteZoStandardView videoView = getPlayerView();
                    if (videoView != null) {
                        videoView.setVideoIsLandscape(((Number) size.getFirst()).intValue() > ((Number) size.getSecond()).intValue());
                    }
                    this.sizeResolved = true;
                }
                // If no positive size was parsed, the inner player view is made invisible and the
                // video is treated as portrait.
                if (!this.sizeResolved) {
                    View view;
                    ElteZoStandardView videoView = getPlayerView();
                    PlayerBinding videoBinding = videoView != null ? videoView.getBinding() : null;
                    if (videoBinding != null) {
                        view = videoBinding.player;
                    } else {
                        view = null;
                    }

                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }

                    ElteZoStandardView videoView2 = getPlayerView();
                    if (videoView2 != null) {
                        videoView2.setVideoIsLandscape(false);
                    }
                }
            } else {
                // For other paths the file's metadata decides, and a rotation of 90 or 270 swaps
                // the stored dimensions. Width 1920 with height 1080 is landscape at rotation 0
                // but portrait at rotation 90. Width 1080 with height 1920 at rotation 90 is
                // landscape. Equal sides give portrait.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(this.videoPath);
                    int rotation = Integer.parseInt(String.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
                    int videoWidth = Integer.parseInt(String.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                    int videoHeight = Integer.parseInt(String.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                    boolean landScape = (videoWidth > videoHeight && rotation != 90 && rotation != 270)
                            || (videoHeight > videoWidth && (rotation == 90 || rotation == 270));
                    this.sizeResolved = true;
                    ElteZoStandardView videoView3 = getPlayerView();
                    if (videoView3 != null) {
                        videoView3.setVideoIsLandscape(landScape);
                    }
                } catch (Exception e) {
                    ArrayList entries = LogBuffer.entries;
                    ErrorLogger.loge(e);
                } finally {
                    try {
                        // Release sits in finally so the retriever is freed on both success and
                        // failure, and an error from release itself is swallowed.
                        mediaMetadataRetriever.release();
                    } catch (Exception ignore) {
                        // ignore
                    }
                }
            }
        }

        ElteZoStandardView videoView4 = getPlayerView();
        boolean isLandscape = true;
        // A null player counts as portrait.
        if (videoView4 == null || !videoView4.getVideoIsLandscape()) {
            isLandscape = false;
        }
        // A landscape video requests landscape orientation and every other case portrait.
        setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppConfig.setLightStatusBar(this.getWindow(), false);
            Window window = this.getWindow();
            ConstraintLayout root = (ConstraintLayout) this.binding.root;
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, root);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            ConstraintLayout root = (ConstraintLayout) this.binding.root;
            root.setSystemUiVisibility(flagLayoutHide);
        }

        // From P on, one device brand gets extra window flags through a reflective Window call,
        // and a missing method there is silently ignored. Every other device gets the cutout mode
        // set on the attributes, which only takes effect once they are written back with
        // setAttributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            if (lp != null) {
                String manufacturer = Build.BRAND;
                String mf = manufacturer.toLowerCase(Locale.ROOT);
                if (mf.equals("xiaomi")) {
                    try {
                        Method method = Window.class.getDeclaredMethod("addExtraFlags", Integer.TYPE);
                        // MIUI-specific extra window flags
                        method.invoke(this.getWindow(), 1792);
                    } catch (Exception ignore) {
                        // ignore
                    }
                } else {
                    DisplayCutoutHelper.setCutoutMode(lp);
                    this.getWindow().setAttributes(lp);
                }
            }

        }

        // The listener goes to whichever view getPlayerView returns, which is the same lookup
        // onDestroy uses to remove it.
        ElteZoStandardView videoView5 = getPlayerView();
        if (videoView5 != null) {
            videoView5.addListener(this.playerListener);
        }

        ElteZoStandardView elteZo = getPlayerView();
        if (elteZo != null) {
            elteZo.setShowMute(false);
        }

        // In the shared-player case the view is first removed from its current parent, because a
        // view can have only one parent and addView would throw otherwise. It then gets
        // status-bar-height top padding on its full-screen icon and match-parent layout params
        // before being added to the root.
        if (TextUtils.isEmpty(this.videoPath)) {
            ElteZoStandardView videoView6 = getPlayerView();
            ViewParent viewParent = videoView6 != null ? videoView6.getParent() : null;
            ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
            if (viewGroup != null) {
                viewGroup.removeView(getPlayerView());
            }

            ElteZoStandardView videoView7 = getPlayerView();
            if (videoView7 != null) {
                PlayerBinding bindingPlayer = videoView7.getBinding();
                if (bindingPlayer != null) {
                    bindingPlayer.fullScreenIcon.setPadding(
                            bindingPlayer.fullScreenIcon.getPaddingLeft(),
                            AppConfig.getStatusBarHeight(),
                            bindingPlayer.fullScreenIcon.getPaddingRight(),
                            bindingPlayer.fullScreenIcon.getPaddingBottom()
                    );
                }
            }

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            ElteZoStandardView videoView8 = getPlayerView();
            if (videoView8 != null) {
                videoView8.setLayoutParams(layoutParams);
            }

            ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.root;
            ElteZoStandardView videoView9 = getPlayerView();
            constraintLayout.addView(videoView9);
        } else {
            ElteZoStandardView videoView10 = getPlayerView();
            if (videoView10 != null) {
                // With a path, playback starts on the layout's own player from position 0.
                videoView10.getBinding().player.startPlay(this.videoPath, null, 0L);
            }
        }

        // Preview mode sets the full-screen button's temporary flag and swaps in the shrink icon
        // tinted white_66.
        if (this.isPreview) {
            ElteZoStandardView videoView11 = getPlayerView();
            if (videoView11 != null) {
                videoView11.setDontNeedFullScreenButtonTemp(true);
            }

            ElteZoStandardView videoView12 = getPlayerView();
            if (videoView12 != null) {
                PlayerBinding playerBinding = videoView12.getBinding();
                if (playerBinding != null) {
                    AppCompatImageView fullScreenIcon = playerBinding.fullScreenIcon;
                    fullScreenIcon.setImageResource(R.drawable.dm_shrink);
                    TintUtils.setTint(fullScreenIcon, R.color.white_66);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Whatever the mode, the holder's player is removed from the root, the holder's controller
        // is released and the holder's player exits full screen. The listener is taken straight
        // out of the current player's listener list.
        PlayerHolder holder = PlayerHolder.INSTANCE;
        ((ConstraintLayout) this.binding.root).removeView(holder.player);
        ElteZoStandardView videoView = getPlayerView();
        if (videoView != null) {
            VideoPlayerListener listener = this.playerListener;
            if (listener != null) {
                videoView.listeners.remove(listener);
            }
        }

        PlaybackHelper playbackHelper = holder.controller;
        if (playbackHelper != null) {
            playbackHelper.release();
        }

        ElteZoStandardView videoView2 = holder.player;
        if (videoView2 != null) {
            videoView2.exitFullScreen();
        }
        super.onDestroy();
    }

    /**
     * Playback follows the activity's visibility, pausing here and resuming in onResume on the
     * same getPlayerView lookup.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ElteZoStandardView videoView = getPlayerView();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ElteZoStandardView videoView = getPlayerView();
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }
}
