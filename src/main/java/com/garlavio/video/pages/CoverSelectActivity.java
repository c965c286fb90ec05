/*
 * Lets the user pick a cover frame from a local video whose path arrives as the "path" intent
 * extra. onCreate builds the view binding by hand and reads size, rotation and duration with
 * MediaMetadataRetriever. It then branches on isLongVideo: long videos keep the tvTitle container
 * and short ones keep the single cover image. Frames come through CoverSelectViewModel, whose
 * loader coroutine is started with the path and whose cover LiveData is observed; imageList must
 * be assigned in onCreate before findNearestImage runs. loadImage swaps the shown cover through
 * Glide, and the TextureView callbacks own the Surface and start a CoverPreviewThread when a
 * texture appears and no player is playing.
 */
package com.garlavio.video.pages;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import app.binding.CourseDetailBinding;

import app.dispatch.CallbackDispatcher;

import app.clicks.FunctionObserverAdapter;

import app.logging.LogUtils;

import logs.LogBuffer;

import app.post.comment.CoverSelectLoader;

import utils.ToastUtils;

import app.widgets.AlbumItemBinding;

import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.garlavio.R;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.post.viewmodel.CoverSelectViewModel;
import com.garlavio.views.CoverProgressView;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.video.ActivityViewModelFactory;
import app.video.CoverSelectViewModelSource;
import app.video.CoverPreviewThread;
import app.video.CoverSelectCallback;
import app.video.CoverSelectClickListener;

import discovery.featured.DispatchingLayoutListener;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Acts as its own SurfaceTextureListener, so the surface field is created and released only in the
 * callbacks below and in onDestroy.
 */
public final class CoverSelectActivity extends Hilt_CoverSelectActivity implements TextureView.SurfaceTextureListener {
    public static final int DEFAULT_POSITION = 0;
    public CourseDetailBinding binding;
    /**
     * URL last handed to Glide by loadImage, kept so the same image is not requested twice in a
     * row.
     */
    public String currentUrl;
    /**
     * Pairs whose Long is compared with a video position by findNearestImage; replaced by a new
     * synchronized list each time onCreate runs, and reading it before that throws.
     */
    public List<Pair<Long, String>> imageList;
    public MediaPlayer mediaPlayer;
    /**
     * Wraps the TextureView's SurfaceTexture and is null while no texture is available.
     */
    public Surface surface;
    public String path;
    /**
     * Filled in onCreate from retriever metadata; they stay 0 when the read fails, so a failed
     * read makes the video count as short.
     */
    public long videoDuration = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    public TextureView textureView;
    /**
     * Resolves CoverSelectViewModel on the first getValue call; ViewModelLazy takes the class, a
     * store producer, a factory producer and an extras producer, so ActivityViewModelFactory fills
     * the factory slot and the two CoverSelectViewModelSource instances fill the other two.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CoverSelectViewModel.class), new CoverSelectViewModelSource(this, 0), new ActivityViewModelFactory(this), new CoverSelectViewModelSource(this, 1));

    /**
     * Maps ratio, a fraction of the timeline, to the position videoTimestamp*ratio and to a
     * proportional list index. It then scans at most five entries, from two below to two above
     * that index and clamped to the list, for the one whose Long is closest to the position.
     * Example: 100 images, ratio 0.5 and timestamp 20000 give position 10000 and a scan of indices
     * 48 to 52; ties keep the lower index because the comparison is strict.
     */
    public final Pair<Long, String> findNearestImage(float ratio, long videoTimestamp) {
        if (imageList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageList");
            throw null;
        }
        if (imageList.isEmpty()) {
        }
        long position = (long) (videoTimestamp * ratio);
        int num = 2;
        int i = (int) ((imageList.size() * ratio) - num);

        if (i < 0) {
            i = 0;
        }
        int i2 = (int) ((imageList.size() * ratio) + num);
        if (i2 >= imageList.size()) {
            i2 = imageList.size() - 1;
        }
        if (i <= i2) {
            int minTime = Integer.MAX_VALUE;
            int matchedIndex = i;
            while (true) {
                long time = imageList.get(i).component1().longValue();
                long timeDiff = Math.abs(time - position);
                if (minTime > timeDiff) {
                    minTime = (int) timeDiff;
                    matchedIndex = i;
                }
                if (i == i2) {
                    break;
                }
                i += 1;
            }
            // matchedIndex starts at the first index of the window, so that entry is returned when
            // no difference beats the start value.
            i = matchedIndex;
        }
        return imageList.get(i);
    }

    /**
     * Compares videoDuration, parsed from metadata in onCreate, against 10000; a duration left at
     * 0 by a missing or failed read counts as short.
     */
    public final boolean isLongVideo() {
        return videoDuration > 10000;
    }

    /**
     * Loads str into coverView through Glide unless str is null or equals currentUrl, so repeated
     * calls for the same frame do nothing. The drawable shown now becomes the placeholder, so the
     * previous cover stays on screen until the new one is ready instead of the view going blank.
     */
    public final void loadImage(String str) {
        if (str == null || Intrinsics.areEqual(currentUrl, str)) {
            return;
        }
        LogUtils.logDebug("setImage url:" + str);
        // Set before the request starts, so a later call with the same URL is skipped even if this
        // load fails.
        this.currentUrl = str;
        RequestManager requestManager = Glide.with(this);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        BaseRequestOptions options = requestManager.load(str);
        CourseDetailBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RequestBuilder requestBuilder = (RequestBuilder) options.placeholder(((AppCompatImageView) currentBinding.coverView).getDrawable());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requestBuilder.into((AppCompatImageView) currentBinding.coverView);
    }

    /**
     * Finishes at once when the path is missing. Otherwise it builds the layout, sets up the
     * toolbar, reads metadata, picks the long or short layout and then starts cover loading. The
     * order matters: isLongVideo depends on the metadata read here, and imageList is assigned
     * before the observer and the loader are registered.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        String path;
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            path = intent.getStringExtra("path");
        } else {
            path = null;
        }
        // TextUtils.isEmpty covers both null (no intent or no extra) and an empty string.
        if (TextUtils.isEmpty(path)) {
            LogUtils.logTrace("没有视频路径");
            finish();
            return;
        }
        Intrinsics.checkNotNull(path);
        this.path = path;
        initViews();
        // Inflated without a parent. Each required child is then checked in turn, and i records
        // the ID under check, so a missing view falls through to the exception after the nested
        // checks with that ID.
        final View rootView = getLayoutInflater().inflate(R.layout.activity_cover_select, null, false);
        int i = R.id.cover_view;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cover_view);
        if (imageView != null) {
            i = R.id.cover_waves;
            final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cover_waves);
            if (recyclerView != null) {
                i = R.id.cover_waves_container;
                RoundedLinearLayout textureView = (RoundedLinearLayout) ViewBindings.findChildViewById(rootView, R.id.cover_waves_container);
                if (textureView != null) {
                    i = R.id.cvc;
                    final CoverProgressView coverProgressView = (CoverProgressView) ViewBindings.findChildViewById(rootView, R.id.cvc);
                    if (coverProgressView != null) {
                        i = R.id.loading;
                        final CircleProgressBar circleProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                        if (circleProgressBar != null) {
                            i = R.id.loading_bg;
                            final View loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_bg);
                            if (loadingView != null) {
                                i = R.id.loading_group;
                                final Group findNearestImage = (Group) ViewBindings.findChildViewById(rootView, R.id.loading_group);
                                if (findNearestImage != null) {
                                    i = R.id.lock;
                                    final TextView longVideo = (TextView) ViewBindings.findChildViewById(rootView, R.id.lock);
                                    if (longVideo != null) {
                                        i = R.id.reset_cover;
                                        // reset_cover and toolbar_barrier2 are only checked for
                                        // presence; no reference to them is kept.
                                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.reset_cover)) != null) {
                                            i = R.id.toolbar;
                                            final View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                final AlbumItemBinding bringBackward = AlbumItemBinding.bind(toolbar);
                                                i = R.id.toolbar_barrier2;
                                                if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.toolbar_barrier2)) != null) {
                                                    i = R.id.tv_title;
                                                    final FrameLayout bind = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                    if (bind != null) {
                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                        // Several binding fields alias one view:
                                                        // recyclerView and containerView both hold
                                                        // cover_waves, mainView and progressView hold cvc,
                                                        // groupView holds loading_group and loadingText
                                                        // holds the lock TextView.
                                                        CourseDetailBinding viewBinding = new CourseDetailBinding();
                                                        viewBinding.coverView = imageView;
                                                        viewBinding.coverWaves = recyclerView;
                                                        viewBinding.cvc = coverProgressView;
                                                        viewBinding.loading = circleProgressBar;
                                                        viewBinding.loadingBg = loadingView;
                                                        viewBinding.loadingGroup = findNearestImage;
                                                        viewBinding.lock = longVideo;
                                                        viewBinding.toolbar = bringBackward;
                                                        viewBinding.tvTitle = bind;
                                                        viewBinding.recyclerView = recyclerView;
                                                        viewBinding.containerView = recyclerView;
                                                        viewBinding.mainView = coverProgressView;
                                                        viewBinding.progressView = coverProgressView;
                                                        viewBinding.groupView = findNearestImage;
                                                        viewBinding.loadingText = longVideo;
                                                        // Must be set before the toolbar setup below, which
                                                        // reads it, and before loadImage, which throws while
                                                        // it is unset.
                                                        binding = viewBinding;
                                                        setContentView(rootLayout);
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).titleView).setText(getString(R.string.prev_show_cover));
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).titleView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                                        ((ImageView) ((AlbumItemBinding) binding.toolbar).backView).setImageResource(R.drawable.nav_top_back);
                                                        ((View) ((AlbumItemBinding) binding.toolbar).menuView).setVisibility(View.GONE);
                                                        // The action button shows only this icon; its text
                                                        // is set to empty below.
                                                        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.post_ic_video_cover);
                                                        if (drawable != null) {
                                                            // setCompoundDrawables uses the drawable's current
                                                            // bounds, so they are set to the intrinsic size here
                                                            // or the icon would not show.
                                                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                                        }
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).actionView).setCompoundDrawables(drawable, null, null, null);
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).actionView).setText("");
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).actionView).setVisibility(View.VISIBLE);
                                                        ((CircleProgressBar) binding.loading).setStyle(2);
                                                        ((TextView) ((AlbumItemBinding) binding.toolbar).actionView).setOnClickListener(new CoverSelectClickListener(this, 0));
                                                        ((ImageView) ((AlbumItemBinding) binding.toolbar).backView).setOnClickListener(new CoverSelectClickListener(this, 1));
                                                        ((CoverProgressView) binding.cvc).setOnCoverMoveListener(new CallbackDispatcher(29, this));
                                                        // The values read go to rotation, videoWidth,
                                                        // videoHeight and videoDuration in that order. A
                                                        // missing value makes Integer.valueOf throw, which
                                                        // skips the remaining reads and leaves those fields
                                                        // as they were, 0 on a first run.
                                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                                        try {
                                                            retriever.setDataSource(this, Uri.parse(this.path));
                                                            Integer rotation = Integer.valueOf(retriever.extractMetadata(24));
                                                            this.videoWidth = Integer.valueOf(retriever.extractMetadata(18)).intValue();
                                                            this.videoHeight = Integer.valueOf(retriever.extractMetadata(19)).intValue();
                                                            // Rotated videos report width and height the wrong way round
                                                            if (rotation != null && rotation.intValue() == 90 || rotation != null && rotation.intValue() == 270) {
                                                                // Example: a 1920x1080 frame with rotation 90 is
                                                                // stored as 1080x1920, so width and height describe
                                                                // the picture as displayed.
                                                                int height = this.videoHeight;
                                                                this.videoHeight = this.videoWidth;
                                                                this.videoWidth = height;
                                                            }
                                                            String duration = retriever.extractMetadata(9);
                                                            // A missing duration gives 0, which isLongVideo
                                                            // treats as short.
                                                            this.videoDuration = duration != null ? Long.parseLong(duration) : 0L;
                                                        } catch (Exception e) {
                                                            LogBuffer.logger.error(e);
                                                        } finally {
                                                            // Release is attempted even after a failed read; its
                                                            // declared IOException is passed on unchecked
                                                            // through rethrow.
                                                            try {
                                                                retriever.release();
                                                            } catch (IOException e) {
                                                                throw rethrow(e);
                                                            }
                                                        }

                                                        // Long videos drop the single cover image and keep
                                                        // the tvTitle container; short videos do the
                                                        // reverse.
                                                        if (isLongVideo()) {
                                                            ((AppCompatImageView) binding.coverView).setVisibility(View.GONE);
                                                        } else {
                                                            ((FrameLayout) binding.tvTitle).setVisibility(View.GONE);
                                                        }

                                                        // Loading indicator over the content view, shown
                                                        // before cover loading starts.
                                                        ToastUtils.showLoading(this, android.R.id.content);
                                                        // A synchronized wrapper, so each single call such
                                                        // as add or get on the shared list is serialized.
                                                        List<Pair<Long, String>> list = Collections.synchronizedList(new ArrayList<>());
                                                        Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(...)");
                                                        imageList = list;
                                                        LiveData coverImages = ((CoverSelectViewModel) this.viewModel.getValue()).getCoverLiveData();
                                                        CoverSelectCallback imagesCallback = new CoverSelectCallback(this, 0);
                                                        // Observation is tied to this activity's lifecycle,
                                                        // so the callback runs only while the activity is at
                                                        // least started and is removed on destroy.
                                                        coverImages.observe(this, new FunctionObserverAdapter(26, imagesCallback));
                                                        CoverSelectViewModel coverSelectViewModel = (CoverSelectViewModel) this.viewModel.getValue();
                                                        CoverSelectCallback loadCallback = new CoverSelectCallback(this, 1);
                                                        // Runs the loader in the view model's scope with the
                                                        // path and the second callback, so it is cancelled
                                                        // when the view model is cleared, not when this
                                                        // activity is recreated.
                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(coverSelectViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoverSelectLoader(loadCallback, coverSelectViewModel, this.path, null));
                                                        // Attached after setContentView, so the listener
                                                        // fires once tvTitle has gone through layout.
                                                        if (isLongVideo()) {
                                                            ((FrameLayout) binding.tvTitle).getViewTreeObserver().addOnGlobalLayoutListener(new DispatchingLayoutListener(4, this));
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null; i then holds that view's ID.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the player and the surface; surface is set to null so a later surface callback does
     * not release it again.
     */
    @Override
    public final void onDestroy() {
        MediaPlayer mediaPlayer;
        mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }

        super.onDestroy();
    }

    /**
     * Each new texture gets a fresh Surface, and any previous one is released first so only one is
     * held. A CoverPreviewThread is started unless the player exists and is already playing, which
     * stops a second preview when the texture comes back during playback.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int textureWidth, int textureHeight) {
        Intrinsics.checkNotNullParameter(surface, "surfaceTexture");
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = new Surface(surface);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }

        new CoverPreviewThread(this, this).start();
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself; the Surface wrapping it
     * is released here and cleared so onDestroy skips it.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = null;
        return true;
    }

    /**
     * Size changes need no handling; only the parameter check remains.
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Intrinsics.checkNotNullParameter(surface, "surface");
    }

    /**
     * Called for every new frame; nothing is done here.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
    }

    // Propagates a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
