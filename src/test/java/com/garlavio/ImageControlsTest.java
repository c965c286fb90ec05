/*
 * Taps two image views the app listens on and checks each one reacts: the remove icon of a picked
 * topic in TopicChooseActivity, and the play button of a video banner in ChallengeActivity. Both
 * screens open through Screens against the test server with the phone qualifiers from SignedIn.
 * Each test waits for its data to load before tapping.
 */
package com.garlavio;

import static com.garlavio.community.Screens.await;
import static com.garlavio.community.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.challenge.banner.BannerViewHolder;
import app.challenge.banner.ChallengeBannerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.community.Screens;
import com.garlavio.data.Topic;
import com.garlavio.stubserver.StubServer;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import topic.TopicViewHolder;

/** Image views the code listens on, which the layouts left without art: each shows and takes a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class ImageControlsTest extends ServerTest {
    @Override
    protected StubServer start() {
        return Screens.startServer();
    }

    @Test
    public void aPickedTopicIsTakenOutByItsRemoveIcon() {
        // One topic is passed in as already selected under selected_list, so the chooser starts
        // with a count of one.
        ArrayList<Topic> picked = new ArrayList<>(List.of(new Topic("503", "Practice log", null, null, 0)));
        TopicChooseActivity chooser = open(TopicChooseActivity.class, new Intent().putParcelableArrayListExtra("selected_list", picked));
        // Topic chips exist only once the flex container has children, so the test waits before
        // reading the counter.
        await(() -> chooser.binding.flexContainer.getChildCount() > 0);
        TextView done = chooser.binding.mActivityToolBarContainer.mCommonActionBarRightIcon;
        // The done label ends with picked/limit; the limit of three comes from the screen.
        assertTrue(done.getText().toString().endsWith("(1/3)"));
        TopicViewHolder row = (TopicViewHolder) SignedIn.row(chooser.binding.mActivitySelectedRV, 0);
        // Tapping the icon on the first selected row removes that topic, and the counter drops
        // from 1/3 to 0/3.
        SignedIn.tap(row.binding.iconView);
        assertTrue(done.getText().toString().endsWith("(0/3)"));
    }

    @Test
    public void theVideoBannersPlayButtonStartsItsPlayer() {
        ChallengeActivity page = open(ChallengeActivity.class, new Intent().putExtra("id", "701"));
        await(() -> page.challengeDetail != null);
        ChallengeBannerAdapter banners = (ChallengeBannerAdapter) page.binding.bannerPager.getAdapter();
        // The player for position 0 is created asynchronously, so the banner's holder is read only
        // after it exists.
        await(() -> banners.playerViews.containsKey(0));
        // The pager's first child is cast to the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) page.binding.bannerPager.getChildAt(0);
        BannerViewHolder banner = (BannerViewHolder) SignedIn.row(pages, 0);
        View play = (View) banner.binding.playImage;
        SignedIn.tap(play);
        // The play button hides itself once playback starts.
        assertEquals(View.GONE, play.getVisibility());
    }
}
