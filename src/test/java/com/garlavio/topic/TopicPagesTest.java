/*
 * Drives the topic screens against the stub server from Screens.startServer, using the Screens
 * helpers to open activities, poll conditions, collect fragments and follow started activities.
 * TopicActivity loads a topic by its "id" extra and fills two TopicPostFragment feeds.
 * TopicViewModel reports failure for an id the server lacks. The introduction and posting paths
 * start from taps on the topic page, and posting depends on whether Screens.signIn has run on the
 * server. TopicChooseActivity takes its earlier picks from "selected_list" and returns its picks
 * in "list".
 */
package com.garlavio.topic;

import static com.garlavio.community.Screens.await;
import static com.garlavio.community.Screens.awaitValue;
import static com.garlavio.community.Screens.fragments;
import static com.garlavio.community.Screens.ids;
import static com.garlavio.community.Screens.next;
import static com.garlavio.community.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.remote.FeedRepository;
import app.topic.TopicPostFragment;

import com.garlavio.community.Screens;
import com.garlavio.data.Topic;
import com.garlavio.data.TopicDetailResult;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.topic.pages.TopicIntroduceActivity;
import com.garlavio.topic.viewmodels.TopicViewModel;
import com.garlavio.user.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The topic page with its hot and new feeds, its introduction, posting to it, and the topic chooser. */
@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest extends ServerTest {
    /**
     * Gives ServerTest the server these tests run against, with the topics, posts and accounts the
     * assertions expect.
     */
    @Override
    protected StubServer start() {
        return Screens.startServer();
    }

    @Test
    public void theTopicPageShowsItsTopicWithItsHotAndNewPosts() {
        TopicActivity page = open(TopicActivity.class, new Intent().putExtra("id", "503"));
        await(() -> page.topic != null);
        assertEquals("Practice log", page.topic.getTopicName());
        assertEquals("What did you practise today?", page.binding.introText.getText().toString());

        // Moves the pager to its second page without animation; the next line then waits until
        // both feed fragments are attached.
        page.binding.viewPager.setCurrentItem(1, false);
        await(() -> fragments(page, TopicPostFragment.class).size() == 2);
        for (TopicPostFragment feed : fragments(page, TopicPostFragment.class)) {
            // Each feed is polled on its own, since the two fill independently from the server; a
            // feed's topicType decides which order it must show.
            await(() -> feed.adapter != null && feed.adapter.posts.size() == 2);
            // hot: the most liked first; new: the latest first
            assertEquals("HOT".equals(feed.topicType) ? List.of("801", "802") : List.of("802", "801"), ids(feed.adapter.posts));
        }
    }

    @Test
    public void anUnknownTopicIsRefusedAndAPageWithoutAnIdCloses() throws Exception {
        // Built directly on a FeedRepository so the failure is read from the view model, without
        // any screen.
        TopicViewModel viewModel = new TopicViewModel(new FeedRepository(Screens.netService()));
        viewModel.load("999");
        assertFalse(((TopicDetailResult) awaitValue(viewModel.liveData)).isSucceed());

        // A TopicActivity with no "id" extra is already finishing once it has been created.
        assertTrue(open(TopicActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void theIntroductionShowsTheTopicsText() {
        TopicActivity page = open(TopicActivity.class, new Intent().putExtra("id", "501"));
        // The introduction view must be visible before countLabel is tapped; the tap is expected
        // to open TopicIntroduceActivity, which next picks up.
        await(() -> page.topic != null && page.binding.introView.getVisibility() == View.VISIBLE);
        page.binding.countLabel.performClick();
        TopicIntroduceActivity intro = next(page, TopicIntroduceActivity.class);
        assertEquals("Share the first song you learned.", ((TextView) intro.binding.childView).getText().toString());
        // without a topic the introduction closes
        assertTrue(open(TopicIntroduceActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void postingToTheTopicOpensTheEditorWithItOrSignInFirst() {
        TopicActivity page = open(TopicActivity.class, new Intent().putExtra("id", "501"));
        await(() -> page.topic != null);
        // The first tap comes while signed out, so it must lead to the sign-in router, whose class
        // is checked by name.
        page.binding.nameText.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", started.getComponent().getClassName());

        // Signs in account 10003 on the server; the same tap then opens the editor with the page's
        // topic, id 501, as a parcelable extra.
        Screens.signIn(server, "10003");
        page.binding.nameText.performClick();
        started = shadowOf(page).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("501", ((Topic) started.getParcelableExtra("topic")).getTopicId());
    }

    @Test
    public void theChooserReturnsUpToThreePickedTopics() {
        // picked before: a topic the server no longer lists, and Practice log
        ArrayList<Topic> picked = new ArrayList<>(List.of(new Topic("599", "Old topic", null, null, 0), new Topic("503", "Practice log", null, null, 0)));
        TopicChooseActivity chooser = open(TopicChooseActivity.class, new Intent().putParcelableArrayListExtra("selected_list", picked));
        // The server lists three topics, so three chips appear; the pre-picked "599" is not among
        // them but still counts toward the limit.
        await(() -> chooser.binding.flexContainer.getChildCount() == 3);
        TextView done = chooser.binding.mActivityToolBarContainer.mCommonActionBarRightIcon;
        assertTrue(done.getText().toString().endsWith("(2/3)"));
        // the chips are First song, Gear talk, Practice log: a third pick fills the list, a fourth is ignored
        chooser.binding.flexContainer.getChildAt(0).performClick();
        chooser.binding.flexContainer.getChildAt(1).performClick();
        assertTrue(done.getText().toString().endsWith("(3/3)"));
        // a tap on a picked topic takes it out, which makes room again
        chooser.binding.flexContainer.getChildAt(2).performClick();
        assertTrue(done.getText().toString().endsWith("(2/3)"));
        // With Practice log removed this tap now adds Gear talk, leaving Old topic, First song,
        // Gear talk: kept picks first, then the new ones in tap order.
        chooser.binding.flexContainer.getChildAt(1).performClick();

        done.performClick();
        ShadowActivity shadow = shadowOf(chooser);
        // Done finishes the chooser with RESULT_OK and puts the picked topics in the "list" extra.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> names = new ArrayList<>();
        for (Topic topic : shadow.getResultIntent().<Topic>getParcelableArrayListExtra("list")) {
            names.add(topic.getTopicName());
        }
        assertEquals(List.of("Old topic", "First song", "Gear talk"), names);
    }
}
