/*
 * Opens ChallengeActivity for challenges the test server knows: 701 running, 702 ended and 999
 * unknown. Tests check the title, rules text, post list, countdown, banners, like, share and join.
 * openChallenge waits until challengeDetail is set, and the page reads in later steps depend on
 * that wait. Liking and joining need a session, stored through SignedIn or Screens. The last test
 * follows the rules link into ChallengeIntroActivity and checks its web view content and close
 * button.
 */
package com.garlavio.challenge;

import static com.garlavio.community.Screens.await;
import static com.garlavio.community.Screens.first;
import static com.garlavio.community.Screens.ids;
import static com.garlavio.community.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.banner.ChallengeBannerAdapter;
import app.post.ui.PostViewHolder;

import challenge.postlist.ChallengePostListFragment;

import com.garlavio.challenge.pages.ChallengeActivity;
import com.garlavio.challenge.pages.ChallengeIntroActivity;
import com.garlavio.community.Screens;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.Post;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The challenge page (its posts, countdown, share and join) and its rules page. */
@RunWith(RobolectricTestRunner.class)
public class ChallengePageTest extends ServerTest {
    @Override
    protected StubServer start() {
        return Screens.startServer();
    }

    /**
     * Opening only starts the load; waiting on challengeDetail keeps tests from reading views
     * before the server's answer is bound.
     */
    private static ChallengeActivity openChallenge(String id) {
        ChallengeActivity page = open(ChallengeActivity.class, new Intent().putExtra("id", id));
        await(() -> page.challengeDetail != null);
        return page;
    }

    @Test
    public void theChallengePageShowsItsChallengeItsPostsAndCountsDown() {
        ChallengeActivity page = openChallenge("701");
        assertEquals("30 days of chords", page.binding.titleText.getText().toString());
        assertEquals("Post a video of one chord change each day.", page.binding.ruleIntroText.getText().toString());
        // first waits until the fragment manager holds a ChallengePostListFragment before
        // returning it.
        ChallengePostListFragment posts = first(page, ChallengePostListFragment.class);
        await(() -> posts.adapter != null && !posts.adapter.posts.isEmpty());
        // Post 802 is the only post of challenge 701.
        assertEquals(List.of("802"), ids(posts.adapter.posts));
        // a post of the challenge opens its page
        SignedIn.tap(SignedIn.row((RecyclerView) posts.binding.list, 0).itemView);
        // The post page is started with the post's id under post_id.
        assertEquals("802", SignedIn.nextStarted().getStringExtra("post_id"));

        // ends 2030-01-01 00:00 UTC, counted from the server's time
        assertEquals(View.VISIBLE, page.binding.countdownView.getVisibility());
        // The expected days are derived the way the page counts them: milliseconds left from the
        // server's systemTime, divided by 86400000 (a day) and truncated. For example, a gap of
        // 3.5 days shows 3.
        long left = page.challengeDetail.getEndTime() - page.challengeDetail.getSystemTime();
        assertEquals(String.valueOf(left / 86400000), page.binding.daysText.getText().toString());
        String seconds = page.binding.secondsText.getText().toString();
        // The seconds field is two characters wide.
        assertEquals(2, seconds.length());
        // the countdown ticks on the main looper's clock: move that clock on by a tick and a bit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // 1100 ms is more than one second, so at least one tick has passed and the seconds text
        // must differ.
        assertNotEquals(seconds, page.binding.secondsText.getText().toString());
    }

    @Test
    public void aPostLikedInTheChallengesListShowsLiked() {
        // Signs in as user 10002 so the like is sent on a user's behalf.
        SignedIn.signIn(server, "10002", "Lena");
        ChallengeActivity page = openChallenge("701");
        ChallengePostListFragment posts = first(page, ChallengePostListFragment.class);
        await(() -> posts.adapter != null && !posts.adapter.posts.isEmpty());
        Post post = (Post) posts.adapter.posts.get(0);
        // The test later waits on this same Post object, so the list must update it in place after
        // the tap.
        assertFalse(post.isPostLike());
        // the heart under the post: the like is sent and the row then shows the post liked
        PostViewHolder row = (PostViewHolder) SignedIn.row((RecyclerView) posts.binding.list, 0);
        SignedIn.tap((View) row.binding.subtitle);
        await(() -> post.isPostLike());
        assertEquals(Integer.valueOf(2), post.getLikeCount());
    }

    @Test
    public void theBannerShowsTheChallengesVideoAndImageInsteadOfTheCover() {
        ChallengeActivity page = openChallenge("701");
        // With banner media present, the cover image is hidden.
        assertEquals(View.GONE, page.binding.coverImage.getVisibility());
        ChallengeBannerAdapter banners = (ChallengeBannerAdapter) page.binding.bannerPager.getAdapter();
        // Two banners: the video and an image.
        assertEquals(2, banners.getItemCount());
        // the first banner, a video, gets a player that waits for a tap on play
        await(() -> banners.playerViews.containsKey(0));
        // Only position 0, the video, gets a player; the image banner gets none.
        assertEquals(Set.of(0), banners.playerViews.keySet());
        // The player exists but does not start on its own.
        assertFalse(banners.playerViews.get(0).isPlaying());
    }

    @Test
    public void anEndedChallengeShowsItsDatesAndAnUnknownOneIsRefused() {
        ChallengeActivity ended = openChallenge("702");
        // An ended challenge shows its date range and hides the join button layout.
        assertEquals(View.VISIBLE, ended.binding.date.getVisibility());
        assertEquals(View.GONE, ended.binding.btnApplyLayout.getVisibility());

        ChallengeActivity unknown = open(ChallengeActivity.class, new Intent().putExtra("id", "999"));
        // An unknown id never sets challengeDetail. The test waits on the view model's raw result
        // instead and expects it to report failure.
        await(() -> unknown.getChallengeViewModel().resultLiveData.getValue() != null);
        assertFalse(((ChallengeDetailResult) unknown.getChallengeViewModel().resultLiveData.getValue()).isSucceed());
    }

    @Test
    public void aLinkWithoutAnIdClosesThePageQuietly() {
        // finish() in onCreate: the system goes straight on to onDestroy
        ActivityController<ChallengeActivity> page = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeActivity.class)).create();
        // With no id extra, create() alone leaves the activity finishing; destroy() then completes
        // the lifecycle.
        assertTrue(page.get().isFinishing());
        page.destroy();
    }

    @Test
    public void sharingSendsTheChallengesLink() {
        ChallengeActivity page = openChallenge("701");
        ((ImageView) page.binding.topicsEmptyLayout.backView).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. Its text must carry the title and end
        // with the challenge's /community/activity/701 path.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("30 days of chords") && text.endsWith("/community/activity/701"));
    }

    @Test
    public void joiningOpensTheEditorWithTheChallengeOrSignInFirst() {
        ChallengeActivity page = openChallenge("701");
        page.binding.btnApply.performClick();
        // Without a session, joining routes to SignInRouterActivity instead of the editor.
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Once a session for user 10003 is stored, the same button opens EditPostActivity with the
        // challenge id under challenge_id.
        Screens.signIn(server, "10003");
        page.binding.btnApply.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(EditPostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("701", started.getStringExtra("challenge_id"));
    }

    @Test
    public void theRulesPageShowsTheRulesTheServerHas() {
        ChallengeActivity page = openChallenge("701");
        page.binding.oneMinuteVideoOverTips.performClick();
        // The click on oneMinuteVideoOverTips starts the rules page; Screens.next builds the
        // activity that click started.
        ChallengeIntroActivity rules = Screens.next(page, ChallengeIntroActivity.class);
        // The rules come from the server and go into the web view as data, so the test waits until
        // loadDataWithBaseURL has been called.
        await(() -> shadowOf(rules.getWebView()).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules.getWebView()).getLastLoadDataWithBaseURL().data.startsWith("1. Post a video tagged with this challenge."));
        SignedIn.tap((View) rules.binding.closeButton);
        // The close button finishes the rules page.
        assertTrue(rules.isFinishing());
        // without an id the rules page closes
        assertTrue(open(ChallengeIntroActivity.class, new Intent()).isFinishing());
    }
}
