/*
 * Shows one challenge, chosen by the "id" intent extra, and ties its banner video playback to the
 * page lifecycle and to app bar scrolling. onCreate checks the extra and builds ChallengeBinding
 * by looking up each required view. It then wires click and layout listeners, observes the view
 * model's resultLiveData, starts loadChallenge for the topic id and logs a page-show event. When
 * contentViewpager holds a ChallengeBannerAdapter, onOffsetChanged and onPause pause it,
 * onBackPressed asks its full-screen player to leave full screen, and onDestroy releases it.
 * showFallback, onOffsetChanged, onBackPressed and onPause read binding without a null check, so
 * they rely on onCreate having assigned it.
 */
package com.garlavio.challenge.pages;


import com.garlavio.R;
import utils.ToastUtils;

import app.binding.ChallengeBinding;

import discovery.featured.DispatchingLayoutListener;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.user.ui.ActionHandler;
import app.user.ui.TaskRunnable;

import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.eltezo.ElteZoStandardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Iterator;

import app.widgets.AlbumItemBinding;

import app.challenge.banner.ChallengeBannerAdapter;

import app.guide.FunctionObserver;

import app.analytics.EventParamCollector;

import challenge.postlist.ChallengeActionListener;
import challenge.postlist.ChallengeDeferredAction;
import challenge.postlist.ChallengeFactoryProvider;

@AndroidEntryPoint
public final class ChallengeActivity extends Hilt_ChallengeActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Passed as the action code to the back button's ChallengeActionListener; the other two
     * listeners set up in onCreate get codes 1 and 2.
     */
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAG2 = 0;

    /**
     * Assigned only in onCreate, after every required view has been found. onDestroy checks it for
     * null; the other lifecycle callbacks below read it without a null check.
     */
    public ChallengeBinding binding;
    /**
     * Cancelled by showFallback and by onDestroy whenever it is non-null.
     */
    public CountDownTimer countDownTimer;
    /**
     * By position, ViewModelLazy takes the class to build, then the producers for the
     * ViewModelStore, the factory and the creation extras. The view model is created on the first
     * getValue and the same instance is returned after that.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ChallengeViewModel.class),
            new ChallengeDeferredAction(this, 2),
            new ChallengeFactoryProvider(this),
            new ChallengeDeferredAction(this, 3));
    public ChallengeDetail challengeDetail;
    /**
     * Read from the optional "entrance_name" extra in onCreate and may stay null; the analytics
     * event sends it as an empty string in that case.
     */
    public String entranceName;

    /**
     * Stops any running countdown, hides the top tip and the apply button's layout, and shows the
     * date view instead. When z10 is true, it also posts a task with code 28 through uiHandler to
     * run 1500 ms later. onDestroy removes every pending uiHandler callback, so the delayed task
     * cannot run after the page is destroyed.
     */
    public final void showFallback(boolean z10) {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.topTip.setVisibility(View.GONE);
        binding.btnApplyLayout.setVisibility(View.GONE);
        binding.date.setVisibility(View.VISIBLE);
        if (z10) {
            Handler handler = uiHandler;
            if (handler != null) {
                handler.postDelayed(new TaskRunnable(28, this), 1500L);
            }
        }
    }

    /**
     * Goes through the lazy delegate, so the first call creates the view model and later calls
     * return that same instance.
     */
    public final ChallengeViewModel getChallengeViewModel() {
        return (ChallengeViewModel) viewModel$delegate.getValue();
    }

    /**
     * A null tab, or a tab without a custom text view, is ignored. selected true gives white text;
     * false gives common_fe5.
     */
    public final void setTabTextColor(TabLayout.Tab tab, boolean selected) {
        TextView textView = (TextView) (tab != null ? tab.getCustomView() : null);
        if (textView != null) {
            textView.setTextColor(getColor(selected ? R.color.white : R.color.common_fe5));
        }
    }

    /**
     * Called as the app bar collapses or expands. verticalOffset is 0 when the bar is fully expanded and
     * grows more negative as it scrolls up, so only its absolute value is used.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ChallengeBannerAdapter challengeBannerAdapter;
        // Only a ChallengeBannerAdapter has playback to manage; with any other adapter, or with
        // none, the method does nothing.
        RecyclerView.Adapter adapter = binding.contentViewpager.getAdapter();
        if (adapter instanceof ChallengeBannerAdapter) {
            challengeBannerAdapter = (ChallengeBannerAdapter) adapter;
        } else {
            challengeBannerAdapter = null;
        }

        ChallengeBannerAdapter challengeBannerAdapter2 = challengeBannerAdapter;
        if (challengeBannerAdapter2 != null) {
            int abs = Math.abs(verticalOffset);
            ArrayList entries = LogBuffer.entries;
            // Logs every offset change, so this runs on each scroll step of the app bar.
            CodecAdapterFactory.logDebug("onOffsetChanged " + verticalOffset);

            // Pauses only when the bar has scrolled at least the pager's full height, meaning the
            // banner is out of view. For example, with a 600 px pager, an offset of -600 gives abs
            // 600 >= 600 and pauses playback, while -300 leaves it playing. A pager height of 0,
            // before layout, never pauses.
            if (challengeBannerAdapter2.isPlaying() && abs > 0 && binding.contentViewpager.getHeight() > 0 && abs >= binding.contentViewpager.getHeight() && challengeBannerAdapter2.isPlaying()) {
                challengeBannerAdapter2.pause();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        ChallengeBannerAdapter challengeBannerAdapter;
        RecyclerView.Adapter adapter = binding.contentViewpager.getAdapter();
        if (adapter instanceof ChallengeBannerAdapter) {
            challengeBannerAdapter = (ChallengeBannerAdapter) adapter;
        } else {
            challengeBannerAdapter = null;
        }

        ChallengeBannerAdapter challengeBannerAdapter2 = challengeBannerAdapter;
        // Without a banner adapter there are no players to check, so the default back handling
        // runs.
        if (challengeBannerAdapter2 == null) {
            super.onBackPressed();
            return;
        }

        // A player in full screen leaves full screen instead of closing the page
        Iterator it = challengeBannerAdapter2.playerViews.values().iterator();
        while (it.hasNext()) {
            ElteZoStandardView elteZoStandardView = (ElteZoStandardView) it.next();
            // Only the first full-screen player found is switched back; clicking its full-screen
            // button stands in for the back press, and the page stays open.
            if (elteZoStandardView.fullScreen) {
                elteZoStandardView.getBinding().fullScreenButton.performClick();
                return;
            }
        }

        // With a banner adapter and no full-screen player, the page closes through finish() rather
        // than through the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The "id" extra is required: a null or empty value closes the page at once, before any
        // view is inflated, and binding stays null.
        String stringExtra = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(stringExtra)) {
            finish();
        } else {
            ChallengeViewModel challengeViewModel = getChallengeViewModel();
            // The topic id is stored on the view model before loading starts, because both
            // loadChallenge and the analytics event read it back from there.
            challengeViewModel.topicId = stringExtra;
            Intent intent = getIntent();
            this.entranceName = intent != null ? intent.getStringExtra("entrance_name") : null;

            // Inflated with no parent and without attaching, so the root can be passed to
            // setContentView below and cast to LinearLayout for the binding.
            View inflate = getLayoutInflater().inflate(R.layout.activity_challenge, null, false);
            // i10 always holds the ID of the view being looked up. When a lookup returns null the
            // nested ifs fall through, and the exception below names that view. For example, if
            // content_viewpager is missing, i10 is R.id.content_viewpager when control reaches the
            // throw.
            int i10 = R.id.btn_apply;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_apply);
            if (textView != null) {
                i10 = R.id.btn_apply_layout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_apply_layout);
                if (frameLayout != null) {
                    i10 = R.id.content_app_bar_layout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.content_app_bar_layout);
                    if (appBarLayout != null) {
                        i10 = R.id.content_barrier;
                        // The barrier is only checked for presence and is not kept in the binding;
                        // the same holds for details_layout, download_layout and
                        // one_minute_video_over_tips_layout below.
                        if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.content_barrier)) != null) {
                            i10 = R.id.content_viewpager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.content_viewpager);
                            if (viewPager2 != null) {
                                i10 = R.id.date;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date);
                                if (textView2 != null) {
                                    i10 = R.id.details;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.details);
                                    if (appCompatImageView != null) {
                                        i10 = R.id.details_layout;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.details_layout)) != null) {
                                            i10 = R.id.download_layout;
                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.download_layout)) != null) {
                                                i10 = R.id.download_view;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.download_view);
                                                if (textView3 != null) {
                                                    i10 = R.id.instructions;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.instructions);
                                                    if (textView4 != null) {
                                                        i10 = R.id.instructions_hint;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.instructions_hint);
                                                        if (textView5 != null) {
                                                            i10 = R.id.instructions_layout;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.instructions_layout);
                                                            if (textView6 != null) {
                                                                i10 = R.id.interview_info;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.interview_info);
                                                                if (textView7 != null) {
                                                                    i10 = R.id.interview_time;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.interview_time);
                                                                    if (textView8 != null) {
                                                                        i10 = R.id.meter_tip;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.meter_tip);
                                                                        if (textView9 != null) {
                                                                            i10 = R.id.min_viewpager;
                                                                            ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.min_viewpager);
                                                                            if (viewPager22 != null) {
                                                                                i10 = R.id.one_minute_countdown;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.one_minute_countdown);
                                                                                if (textView10 != null) {
                                                                                    i10 = R.id.one_minute_video_over_tips;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.one_minute_video_over_tips);
                                                                                    if (textView11 != null) {
                                                                                        i10 = R.id.one_minute_video_over_tips_layout;
                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.one_minute_video_over_tips_layout)) != null) {
                                                                                            i10 = R.id.tabLayout;
                                                                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                                                                            if (tabLayout != null) {
                                                                                                i10 = R.id.top_tip;
                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.top_tip);
                                                                                                if (linearLayout != null) {
                                                                                                    i10 = R.id.topics_empty_layout;
                                                                                                    View m10 = ViewBindings.findChildViewById(inflate, R.id.topics_empty_layout);
                                                                                                    if (m10 != null) {
                                                                                                        // The topics_empty_layout subtree is wrapped in its
                                                                                                        // own AlbumItemBinding, which provides the titleView
                                                                                                        // and backView used further down.
                                                                                                        AlbumItemBinding bind = AlbumItemBinding.bind(m10);
                                                                                                        i10 = R.id.topics_layout;
                                                                                                        View m11 = ViewBindings.findChildViewById(inflate, R.id.topics_layout);
                                                                                                        if (m11 != null) {
                                                                                                            // The only place binding is assigned. It is set
                                                                                                            // after every lookup has succeeded, and the argument
                                                                                                            // order must match ChallengeBinding's constructor.
                                                                                                            binding = new ChallengeBinding((LinearLayout) inflate, textView, frameLayout, appBarLayout, viewPager2, textView2, appCompatImageView, textView3, textView4, textView5, textView6, textView7, textView8, textView9, viewPager22, textView10, textView11, tabLayout, linearLayout, bind, m11);
                                                                                                            setContentView(inflate);
                                                                                                            showErrorToast();
                                                                                                            lightStatusBar = false;
                                                                                                            setupStatusBar(false, statusBarColor);
                                                                                                            // Called with the id of the window's content frame,
                                                                                                            // after setContentView, so that container already
                                                                                                            // holds the inflated layout.
                                                                                                            ToastUtils.showLoading(this, android.R.id.content);

                                                                                                            ((TextView) binding.topicsEmptyLayout.titleView).setText(getString(R.string.challenge_title));

                                                                                                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                                                                                                            // With three colours, GradientDrawable puts the
                                                                                                            // middle colour at the centre. The start colour
                                                                                                            // therefore blends into ic_default_color by the
                                                                                                            // midpoint and stays that colour to the right edge.
                                                                                                            GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{getColor(R.color.challenge_tip_top_start), getColor(R.color.ic_default_color), getColor(R.color.ic_default_color)});
                                                                                                            binding.oneMinuteVideoOverTips.setBackground(gradientDrawable);

                                                                                                            // Registered only after binding is assigned, since
                                                                                                            // onOffsetChanged reads binding.contentViewpager.
                                                                                                            binding.contentAppBarLayout.addOnOffsetChangedListener(this);
                                                                                                            ImageView backImage = (ImageView) binding.topicsEmptyLayout.backView;
                                                                                                            backImage.setImageResource(R.drawable.ic_white_btn_bk);
                                                                                                            backImage.setVisibility(View.VISIBLE);
                                                                                                            backImage.setOnClickListener(new ChallengeActionListener(this, DEFAULT_FLAG));

                                                                                                            binding.oneMinuteVideoOverTips.setOnClickListener(new ChallengeActionListener(this, 1));
                                                                                                            // A global layout listener runs on every layout pass
                                                                                                            // of the view tree until it is removed, and it
                                                                                                            // carries dispatch code 5.
                                                                                                            binding.oneMinuteVideoOverTips.getViewTreeObserver().addOnGlobalLayoutListener(new DispatchingLayoutListener(5, this));

                                                                                                            binding.btnApply.setOnClickListener(new ChallengeActionListener(this, 2));

                                                                                                            LiveData liveData = getChallengeViewModel().resultLiveData;
                                                                                                            ActionHandler actionHandler = new ActionHandler(29, this);
                                                                                                            // Bound to this activity's lifecycle, so results
                                                                                                            // from the view model arrive only while the page is
                                                                                                            // at least started, and the observer is dropped on
                                                                                                            // destroy. Each result is passed to an ActionHandler
                                                                                                            // with code 29.
                                                                                                            liveData.observe(this, new FunctionObserver(actionHandler, 3));

                                                                                                            // Starts loading after the result observer is
                                                                                                            // already registered.
                                                                                                            getChallengeViewModel().loadChallenge(getChallengeViewModel().topicId);

                                                                                                            // Each of the three event parameters is always
                                                                                                            // present: a missing entrance name, topic id or
                                                                                                            // "from_id" extra is sent as an empty string.
                                                                                                            Bundle bundle2 = new Bundle();
                                                                                                            String str = entranceName;
                                                                                                            if (str == null) {
                                                                                                                str = "";
                                                                                                            }
                                                                                                            bundle2.putString("entrance_name", str);
                                                                                                            String topicId = getChallengeViewModel().topicId;
                                                                                                            if (topicId == null) {
                                                                                                                topicId = "";
                                                                                                            }
                                                                                                            bundle2.putString("challenge_id", topicId);
                                                                                                            String stringExtra2 = getIntent().getStringExtra("from_id");
                                                                                                            if (stringExtra2 == null) {
                                                                                                                stringExtra2 = "";
                                                                                                            }
                                                                                                            bundle2.putString("from_id", stringExtra2);
                                                                                                            EventParamCollector.logEvent(bundle2, "Challenge_page_show");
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
            // Reached only when a required view lookup returned null. getResourceName gives the
            // full resource name of the ID in i10, so the message names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
        }
    }

    @Override
    public final void onDestroy() {
        ChallengeBannerAdapter challengeBannerAdapter;
        // binding is still null when onCreate finished early on an empty id, because finish()
        // inside onCreate goes straight to onDestroy, or when onCreate threw on a missing view.
        RecyclerView.Adapter adapter = binding != null ? binding.contentViewpager.getAdapter() : null;
        if (!(adapter instanceof ChallengeBannerAdapter)) {
            adapter = null;
        }
        challengeBannerAdapter = (ChallengeBannerAdapter) adapter;
        if (challengeBannerAdapter != null) {
            // Releases the banner players; it is done before super.onDestroy, while binding and
            // the adapter are still reachable.
            challengeBannerAdapter.release();
        }

        Handler handler = uiHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed task
            // that showFallback posts.
            handler.removeCallbacksAndMessages(null);
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing the banner adapter here stops playback whenever the page leaves the foreground;
        // binding is read without a null check.
        super.onPause();
        ChallengeBannerAdapter challengeBannerAdapter;
        RecyclerView.Adapter adapter = binding.contentViewpager.getAdapter();
        if (!(adapter instanceof ChallengeBannerAdapter)) {
            adapter = null;
        }
        challengeBannerAdapter = (ChallengeBannerAdapter) adapter;
        if (challengeBannerAdapter != null) {
            challengeBannerAdapter.pause();
        }
    }
}
