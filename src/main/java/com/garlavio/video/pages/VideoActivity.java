/*
 * Runs the lesson page. onCreate wires the views, the LiveData observers and the orientation
 * listener, then calls reload, which loads the current lesson's detail in a coroutine on the view
 * model's scope; the observers fill the page from what comes back. The view model holds the state
 * that every step shares: currentVideo, read by each reload and switch, and startTime, the last
 * position read from the player, which loadVideo reports. A lesson switch goes through selectVideo
 * and then playVideo, which pause the player, report and reload. While the page is resumed,
 * progressTicker reads the position each second; onPause stops it and reports, and onDestroy makes
 * a last report and releases the player.
 */
package com.garlavio.video.pages;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.garlavio.R;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.VideoDetail;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.video.viewmodels.VideoViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.binding.ActivityVideoBinding;
import app.click.ResultHandler;
import app.guide.FunctionObserver;
import app.handlers.ResultHandlerLambda;
import app.navigation.ShareVideoHandler;
import app.post.ImageLoadCallback;
import app.privacy.dialog.PolicyDialog;
import app.review.media.MultiRoleDelegate;
import app.share.ShareDialog;
import app.share.ShareItem;
import app.video.TopMarginAnimationListener;
import app.video.VideoActivityCallback;
import app.video.VideoClickListener;
import app.video.VideoCourseFragment;
import app.video.VideoOrientationListener;
import app.video.VideoStateObserver;
import app.video.coroutines.LessonCompleteReporterKt;
import app.video.coroutines.VideoDetailLoaderKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The lesson page: plays the lesson given in the "video" extra, lists the course's other lessons
 * under the player and reports how far the user watched. Started by IntentLauncher.startVideo.
 */
public final class VideoActivity extends Hilt_VideoActivity {
    public static final int NO_VALUE = 0;
    public static final int ID = 0;
    public static final int defaultValue = 0;
    public static final int companionMarker = 0;

    /** How often the played position is read from the player, and how many reads make a report. */
    private static final long TICK_MILLIS = 1000L;
    /**
     * With a 1000 ms tick and 10 reads per report, a lesson that keeps playing is reported about
     * every 10 seconds. Ticks while paused don't count, because ticks only grows in the playing
     * branch of onProgressTick.
     */
    private static final int TICKS_PER_REPORT = 10;

    /**
     * getViewModel resolves this on its first call and returns the same VideoViewModel on every
     * later call.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Set in onCreate, and every view access below goes through it, so none of the other methods
     * may run before onCreate.
     */
    public ActivityVideoBinding binding;
    public VideoCourseFragment courseAdapter;
    public PolicyDialog activeDialog;
    /** 1 keeps the sensor from turning back to portrait, 2 from turning to landscape. */
    public int pendingState;
    /**
     * Read once in onCreate from the system auto-rotate setting, where 1 means on; it is not read
     * again while the page is open.
     */
    public boolean autoRotateEnabled;
    public byte[] scratchBuffer;
    public IWXAPI shareApi;
    public boolean isSwitchingVideo;
    public View tunerButton;
    /**
     * The content height that setDetailVisible took last; the detail panel slides over this
     * distance.
     */
    public int panelHeight;
    /** Opens the unlock screen for a locked lesson; a success reloads the lesson. */
    public final ActivityResultLauncher loginLauncher2;
    private VideoOrientationListener orientationListener;
    /**
     * Counts the position reads taken while the lesson plays, across resumes. Its remainder by
     * TICKS_PER_REPORT picks which read sends a report.
     */
    private int ticks;
    /**
     * A single Runnable instance is kept so that onPause's removeCallbacks removes exactly what
     * onResume and each tick posted.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
        }
    };

    public VideoActivity() {
        super();
        // The store, the factory and the extras are passed as suppliers, so nothing is read from
        // the activity until the first getValue.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VideoViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
        // Registered in the constructor because activity-result launchers must be registered
        // before the activity starts. RESULT_OK reloads with the loading view shown; any other
        // result leaves the page as it was.
        this.loginLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                reload(true, false);
            }
        });
    }

    public final VideoViewModel getViewModel() {
        return (VideoViewModel) this.viewModel$delegate.getValue();
    }

    public final ElteZoStandardView getPlayerView() {
        return this.binding.playerView;
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.tunerButton = this.binding.tunerButton;

        VideoViewModel viewModel = getViewModel();
        // A missing extra leaves currentVideo null, and reload then returns without loading
        // anything.
        viewModel.currentVideo = (CourseVideo) getIntent().getParcelableExtra("video");

        this.courseAdapter = new VideoCourseFragment();
        this.courseAdapter.activityRef = new MultiRoleDelegate(0, this);
        // commitNow attaches the lesson-list fragment synchronously, so it is in place before
        // onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(this.binding.lessonsContainer.getId(), this.courseAdapter).commitNow();

        // The integer picks which action the shared VideoClickListener runs. The two select-list
        // bars reuse 6 and 5, the same actions as the course title and the detail panel's close
        // button.
        this.binding.tunerButton.setOnClickListener(new VideoClickListener(this, 0));
        this.binding.lessonListButton.setOnClickListener(new VideoClickListener(this, 1));
        this.binding.nextButton.setOnClickListener(new VideoClickListener(this, 2));
        this.binding.replayButton.setOnClickListener(new VideoClickListener(this, 3));
        this.binding.courseDetail.closeButton.setOnClickListener(new VideoClickListener(this, 5));
        this.binding.courseTitle.setOnClickListener(new VideoClickListener(this, 6));
        this.binding.menuHolder.selectBar.videoSelectList.setOnClickListener(new VideoClickListener(this, 6));
        this.binding.courseDetail.menuHolder.selectBar.videoSelectList.setOnClickListener(new VideoClickListener(this, 5));
        this.binding.backButton.setOnClickListener(v -> onBackPressed());
        this.binding.shareButton.setOnClickListener(v -> openShare());

        viewModel.videoLiveData.observe(this, new FunctionObserver(new VideoActivityCallback(this, 0), 0));
        viewModel.completeLiveData.observe(this, new FunctionObserver(new VideoActivityCallback(this, 1), 0));
        viewModel.progressLiveData.observe(this, new FunctionObserver(new VideoActivityCallback(this, 3), 0));
        // The lesson-show event goes out for the first detail only.
        Ref.BooleanRef firstShow = new Ref.BooleanRef();
        firstShow.element = true;
        // The BooleanRef is a mutable box the handler can flip, so the flag outlives onCreate and
        // every later delivery of a detail sees the same value.
        viewModel.progressLiveData.observe(this, new FunctionObserver(new ResultHandlerLambda(this, 16, firstShow), 0));
        viewModel.errorLiveData.observe(this, new FunctionObserver(new VideoActivityCallback(this, 4), 0));
        // These bus observers are tied to this activity's lifecycle, so they receive events only
        // while it is active and are dropped when it is destroyed.
        LiveEventBus.get("invitation_code_verified").observe(this, new VideoStateObserver(this, 0));
        LiveEventBus.get("signin").observe(this, new VideoStateObserver(this, 1));

        // The default of 0 treats a missing setting as auto-rotate off.
        this.autoRotateEnabled = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        this.orientationListener = new VideoOrientationListener(this);
        // Enabled here and disabled in onDestroy; the two calls must stay paired, or sensor
        // callbacks keep arriving after the page is gone.
        this.orientationListener.enable();
        reload(true, false);
    }

    /**
     * Loads the current lesson's detail again; its observers then fill the page and start the
     * player at the position the server holds.
     */
    public final void reload(boolean showLoading, boolean autoPlay) {
        VideoViewModel viewModel = getViewModel();
        CourseVideo video = viewModel.currentVideo;
        // The check comes before the loading view is shown, so a lesson with no id never leaves a
        // spinner on screen.
        if (video == null || video.getVideoId() == null) {
            return;
        }
        if (showLoading) {
            getPlayerView().getBinding().loadingView.setVisibility(View.VISIBLE);
        }
        String videoId = video.getVideoId();
        ResultHandler onFinish = new ResultHandler(true, this, 4);
        // videoId was copied into a local first, so a later change of currentVideo cannot change
        // which lesson this load fetches. The coroutine lives on the view model's scope and ends
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VideoDetailLoaderKt.loadVideoDetail(videoId, viewModel, onFinish, continuation));
    }

    /** A lesson picked by the user: a locked one goes to the unlock flow, any other one plays. */
    public final void selectVideo(CourseVideo video, boolean autoPlay) {
        if (!video.getVideoVisible()) {
            new VideoActivityCallback(this, 6).invoke(video);
            return;
        }
        playVideo(video, autoPlay);
    }

    /** Reports how far the current lesson got, then switches the page to the given one. */
    public final void playVideo(CourseVideo video, boolean autoPlay) {
        VideoViewModel viewModel = getViewModel();
        CourseVideo current = viewModel.currentVideo;
        // Picking the lesson already on screen does nothing: if the current id and the picked id
        // are both "a", the method returns before pausing. A picked lesson with a null id never
        // matches, so it always switches.
        if (current != null && video.getVideoId() != null && video.getVideoId().equals(current.getVideoId())) {
            return;
        }
        getPlayerView().pause();
        // loadVideo runs while currentVideo and startTime still hold the old lesson; both are
        // replaced only after it.
        viewModel.loadVideo(false);
        viewModel.currentVideo = video;
        // The old lesson's positions are cleared, so the new lesson starts from the position its
        // loaded detail brings.
        viewModel.lastPosition = -1;
        viewModel.startTime = 0;
        reload(true, autoPlay);
    }

    /** Marks the current lesson complete on the server. */
    public final void onActionClick() {
        VideoViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LessonCompleteReporterKt.reportLessonComplete(viewModel, continuation));
    }

    /**
     * The lesson's share sheet, once its detail is loaded: ShareVideoHandler shares the lesson's
     * title and intro with its course's link; the lesson's picture becomes the shares' thumbnail.
     */
    public final void openShare() {
        VideoDetail detail = getViewModel().progressLiveData.getValue();
        // Sharing needs the loaded detail for the title, the intro and the course id, so before
        // the first detail arrives the share button does nothing.
        if (detail == null) {
            return;
        }
        CourseVideo video = getViewModel().currentVideo;
        // The preload runs alongside the dialog, so the picture may arrive after the sheet is
        // already shown. A null currentVideo passes a null URL.
        Glide.with(this).load(video != null ? video.getVideoImageUrl() : null).listener(new ImageLoadCallback(2, this)).preload();
        // The dialog gets two item lists: five app targets first, then the system share and
        // copy-link. Each item pairs an icon and a label with an action id.
        new ShareDialog(this,
                List.of(new ShareItem(R.drawable.ic_share_wechat, R.string.replace_label_share_to_wechat_chat, R.id.action_qrcode_moment_share),
                        new ShareItem(R.drawable.ic_share_moments, R.string.replace_label_share_to_wechat_moments, R.id.action_qrcode_timeline_share),
                        new ShareItem(R.drawable.ic_share_weibo, R.string.replace_label_share_to_weibo, R.id.action_timeline_share),
                        new ShareItem(R.drawable.ic_share_qq, R.string.replace_label_share_to_qq, R.id.action_qq_share),
                        new ShareItem(R.drawable.ic_share_qzone, R.string.lesson_share_qzone, R.id.action_qzone_share)),
                List.of(new ShareItem(R.drawable.ic_app, R.string.more, R.id.action_sms_share),
                        new ShareItem(R.drawable.ic_share_copy_link, R.string.text_copy_link, R.id.action_clipboard)),
                new ShareVideoHandler(this, detail.getVideoInfo().getVideoTitle(), detail.getIntro(), detail.getCourseId(), 1)).show();
    }

    /** Slides the lesson's detail panel in over the page, or back out. */
    public final void setDetailVisible(boolean visible) {
        View container = this.binding.courseDetail.container;
        // The distance is read at call time, so it matches the current layout. With a content
        // height of 1200 px, the animator runs from 1200 to 0 over 300 ms.
        this.panelHeight = this.binding.content.getHeight();
        // The panel is made visible in both directions so that the slide-out can be seen; it is
        // hidden only when the slide-out ends.
        container.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat((float) this.panelHeight, 0f);
        animator.setDuration(300L);
        // The animator always runs from full height down to 0; the listener gets !visible to tell
        // the slide-in from the slide-out.
        animator.addUpdateListener(new TopMarginAnimationListener(this, !visible));
        if (!visible) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    container.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    /** Hides the tip over the lesson-list bar and its mask. */
    public final void hideTitleViews() {
        this.binding.tipText.setVisibility(View.GONE);
        this.binding.tipMask.setVisibility(View.GONE);
    }

    /**
     * Reads the played position while the lesson plays: web pages of the lesson follow it through
     * the bus, and every few reads it is reported to the server.
     */
    private void onProgressTick() {
        ElteZoStandardView playerView = getPlayerView();
        // Only a playing player is read, so a pause freezes both the bus value and the tick count.
        // The reschedule at the end runs either way, so the loop keeps going until onPause removes
        // it.
        if (playerView.isPlaying()) {
            long position = playerView.getPlayer().getCurrentPosition();
            VideoViewModel viewModel = getViewModel();
            viewModel.startTime = position;
            LiveEventBus.get("video_progress_millis").post(position);
            // Because of the pre-increment, the 10th, 20th and 30th reads report, so the first
            // report comes about 10 seconds into playback.
            if (++this.ticks % TICKS_PER_REPORT == 0) {
                viewModel.loadVideo(false);
            }
        }
        this.uiHandler.postDelayed(this.progressTicker, TICK_MILLIS);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Landscape gives the whole screen to the player; portrait puts the page back under it.
        ViewGroup.LayoutParams params = this.binding.playerContainer.getLayoutParams();
        // 211 dp converted to pixels: at density 3.0 this is 633 px, and the cast drops any
        // fraction.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (211 * getResources().getDisplayMetrics().density);
        this.binding.playerContainer.setLayoutParams(params);
        this.binding.content.setVisibility(landscape ? View.GONE : View.VISIBLE);
        this.binding.lessonListButton.setVisibility(landscape ? View.VISIBLE : View.GONE);
        getPlayerView().fullScreen = landscape;
    }

    @Override
    public void onBackPressed() {
        // Back from full screen turns the screen back first.
        if (isLandscape()) {
            this.pendingState = 2;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayerView().resumePlayback();
        // Each resume posts one tick, and each tick posts the next. onPause removes the pending
        // one, so resumes never stack more than one chain.
        this.uiHandler.postDelayed(this.progressTicker, TICK_MILLIS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ticker stops first, so no tick can overwrite startTime after it is saved below.
        this.uiHandler.removeCallbacks(this.progressTicker);
        ElteZoStandardView playerView = getPlayerView();
        // A stopped player at position 0 has played nothing, so this check keeps the saved
        // startTime instead of resetting it to 0.
        if (playerView.isPlaying() || playerView.getPlayer().getCurrentPosition() > 0) {
            getViewModel().startTime = playerView.getPlayer().getCurrentPosition();
        }
        playerView.pausePlayback();
        // A report on every pause keeps the server current when the user leaves, even between the
        // ten-read reports.
        getViewModel().loadVideo(false);
    }

    @Override
    public void onDestroy() {
        // Disabled first, so no sensor callback arrives while the page is being torn down.
        this.orientationListener.disable();
        // The last report runs outside the view model's scope, which ends with this screen.
        getViewModel().loadVideo(true);
        getPlayerView().release();
        super.onDestroy();
    }
}
