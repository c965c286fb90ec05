/*
 * Holds the views of activity_challenge that the caller passes in. The constructor stores each
 * view under its id-derived name, then stores the same objects again under the role names read by
 * the result handler, the countdown and the banner listeners. The role fields are aliases, not
 * separate views: titleText is interviewInfo, and bannerPager and bannerList are both
 * contentViewpager, so a change made through one name shows under the other. Nothing is looked up
 * or checked here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.widgets.AlbumItemBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the challenge page (activity_challenge). The constructor takes the views in the
 * layout's id order; the page's helpers also read them under their own names: the result handler
 * (title, participants, post count, rule intro, cover, banner pager, post pager, the countdown,
 * ended and join views), the countdown (its four labels), the banner's page and layout listeners.
 */
public final class ChallengeBinding {
    public final LinearLayout root;
    public final TextView btnApply;
    public final FrameLayout btnApplyLayout;
    public final AppBarLayout contentAppBarLayout;
    public final ViewPager2 contentViewpager;
    public final TextView date;
    public final AppCompatImageView details;
    public final TextView downloadView;
    public final TextView instructions;
    public final TextView instructionsHint;
    public final TextView instructionsLayout;
    public final TextView interviewInfo;
    public final TextView interviewTime;
    public final TextView meterTip;
    public final ViewPager2 minViewpager;
    public final TextView oneMinuteCountdown;
    public final TextView oneMinuteVideoOverTips;
    public final TabLayout tabLayout;
    public final LinearLayout topTip;
    /**
     * A nested binding rather than a view, so it has no alias among the role fields.
     */
    public final AlbumItemBinding topicsEmptyLayout;
    public final View topicsLayout;

    /**
     * Each role field below points at one of the parameters above. Changing which view a parameter
     * receives moves every alias of it too.
     */
    public final ViewPager2 viewPager;
    public final TextView titleText;
    public final TextView participantsText;
    public final TextView postCountText;
    public final TextView ruleIntroText;
    public final AppCompatImageView coverImage;
    public final ViewPager2 bannerPager;
    public final ViewPager2 bannerList;
    public final TextView bannerView;
    public final View countdownView;
    public final View endedView;
    public final View activeView;
    public final TextView daysText;
    public final TextView hoursText;
    public final TextView minutesText;
    public final TextView secondsText;

    /**
     * Each argument is stored as given. A null argument leaves that field, and every alias of it,
     * null.
     */
    public ChallengeBinding(LinearLayout root, TextView btnApply, FrameLayout btnApplyLayout, AppBarLayout contentAppBarLayout,
            ViewPager2 contentViewpager, TextView date, AppCompatImageView details, TextView downloadView, TextView instructions,
            TextView instructionsHint, TextView instructionsLayout, TextView interviewInfo, TextView interviewTime, TextView meterTip,
            ViewPager2 minViewpager, TextView oneMinuteCountdown, TextView oneMinuteVideoOverTips, TabLayout tabLayout,
            LinearLayout topTip, AlbumItemBinding topicsEmptyLayout, View topicsLayout) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnApplyLayout = btnApplyLayout;
        this.contentAppBarLayout = contentAppBarLayout;
        this.contentViewpager = contentViewpager;
        this.date = date;
        this.details = details;
        this.downloadView = downloadView;
        this.instructions = instructions;
        this.instructionsHint = instructionsHint;
        this.instructionsLayout = instructionsLayout;
        this.interviewInfo = interviewInfo;
        this.interviewTime = interviewTime;
        this.meterTip = meterTip;
        this.minViewpager = minViewpager;
        this.oneMinuteCountdown = oneMinuteCountdown;
        this.oneMinuteVideoOverTips = oneMinuteVideoOverTips;
        this.tabLayout = tabLayout;
        this.topTip = topTip;
        this.topicsEmptyLayout = topicsEmptyLayout;
        this.topicsLayout = topicsLayout;
        // The post pager is minViewpager.
        this.viewPager = minViewpager;
        // Title, participant count and post count are shown in interviewInfo, interviewTime and
        // meterTip. The rule intro is shown in instructions, and the cover in details.
        this.titleText = interviewInfo;
        this.participantsText = interviewTime;
        this.postCountText = meterTip;
        this.ruleIntroText = instructions;
        this.coverImage = details;
        // bannerPager and bannerList both name contentViewpager. A page callback or adapter set
        // through either name lands on that one pager.
        this.bannerPager = contentViewpager;
        this.bannerList = contentViewpager;
        // The banner text is oneMinuteVideoOverTips.
        this.bannerView = oneMinuteVideoOverTips;
        // The countdown container is the topTip row, the ended view is the date text, and the
        // active view is the apply button's frame, so showing one state and hiding another acts on
        // those views.
        this.countdownView = topTip;
        this.endedView = date;
        this.activeView = btnApplyLayout;
        // The countdown labels for days, hours, minutes and seconds are downloadView,
        // instructionsHint, instructionsLayout and oneMinuteCountdown, in that order; swapping two
        // parameters swaps the units shown.
        this.daysText = downloadView;
        this.hoursText = instructionsHint;
        this.minutesText = instructionsLayout;
        this.secondsText = oneMinuteCountdown;
    }
}
