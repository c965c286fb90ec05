/*
 * Tests the pages about other users against a stub server signed in as 10001: a profile page's
 * follow button and the options in its more menu (report, block, unfollow), the following list and
 * its per-row follow buttons, and the report form. Server-side results are checked through the
 * app's own NetService using runBlocking, in the follow and followed helpers. The UI alone is not
 * enough, because it changes before the request completes. Menu options are read from the latest
 * dialog's content view, and list rows are read from the FollowFragment that is not the followers
 * list.
 */
package com.garlavio.user;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.idle;
import static com.garlavio.user.SignedIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.list.adapters.UserCardViewHolder;
import app.privacy.dialog.PolicyDialog;
import app.user.ui.FollowFragment;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Post;
import com.garlavio.data.User;
import com.garlavio.data.UserFollowedResult;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.ReportUserActivity;
import com.garlavio.user.pages.UserProfileActivity;

import java.util.Set;
import java.util.TreeSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * People as their callers open them: another user's page (user_id) and its follow button, the
 * following tab of the follow lists (user_id, is_to_follower), and reporting a user. Mara (10001)
 * is signed in; the server's seed has Tomas (10002) following Mara and Aiko (10003).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class PeoplePagesTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.as("10001", "Mara Lind");
    }

    @Test
    public void followingAUserIsKeptByTheServer() {
        // The profile page reads the user to show from the user_id extra. In the seed, 10003 is
        // not followed by 10001, so the follow button starts enabled.
        UserProfileActivity page = open(UserProfileActivity.class, new Intent().putExtra("user_id", "10003"));
        await(() -> page.getViewModel().user != null);
        assertEquals("Aiko Mori", ((TextView) page.binding.profile.nickNameText).getText().toString().trim());
        assertTrue(page.binding.profile.followBtn.isEnabled());

        page.binding.profile.followBtn.performClick();
        // The button is already disabled when performClick returns, before any server answer
        // arrives.
        assertFalse(page.binding.profile.followBtn.isEnabled());
        await(() -> page.getViewModel().user.getData().getUserInfo().getHasFollow());
        // the button turns to followed before the request goes out: wait until the server holds the follow
        NetService net = new AppModule().netService.get();
        await(() -> followed(net, "10003"));

        // a fresh page asks the server again
        UserProfileActivity again = open(UserProfileActivity.class, new Intent().putExtra("user_id", "10003"));
        // A new activity builds a fresh view model, so its follow flag comes from a new server
        // answer and not from the first page's state.
        await(() -> again.getViewModel().user != null);
        User.UserInfo info = again.getViewModel().user.getData().getUserInfo();
        assertTrue(info.getHasFollow());
    }

    @Test
    public void signedOutTheFollowButtonAsksToSignIn() {
        // With the session cleared, the profile still loads, but the follow click starts the
        // sign-in router instead of sending a follow.
        SignedIn.signOut();
        UserProfileActivity page = open(UserProfileActivity.class, new Intent().putExtra("user_id", "10003"));
        await(() -> page.getViewModel().user != null);
        page.binding.profile.followBtn.performClick();
        // Robolectric records started activities instead of launching them; this reads the next
        // one it recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", next.getComponent().getClassName());
    }

    @Test
    public void theFollowingTabListsWhomTheUserFollows() {
        // user_id 10002 with is_to_follower false opens the list of users whom 10002 follows. In
        // the seed, 10002 follows 10001 and 10003.
        FollowActivity page = open(FollowActivity.class, new Intent().putExtra("user_id", "10002")
                .putExtra("is_to_follower", false).putExtra("user_name", "Tomas Berg"));
        // At least two rows are needed before both followed users can be read. Further rows may
        // follow them.
        await(() -> following(page) != null && following(page).adapter != null && following(page).adapter.users.size() >= 2);
        // the followed users come first; a header row (view type 2) then leads the suggestions
        Set<String> names = new TreeSet<>();
        for (Object user : following(page).adapter.users) {
            // Any view type other than 0 marks the end of the followed users, so the loop stops at
            // the first such row and does not pick up the suggestion names.
            if (((User.UserInfo) user).getFollowTypeForViewType() != 0) {
                break;
            }
            names.add(((User.UserInfo) user).getNickName());
        }
        assertEquals(Set.of("Aiko Mori", "Mara Lind"), names);
    }

    @Test
    public void aReportSendsThePickedReasonAndNothingWithoutOne() {
        ReportUserActivity page = open(ReportUserActivity.class, new Intent().putExtra("user_id", "10002"));
        TextView submit = (TextView) page.binding.submitButton;
        // An index of -1 means no reason is picked, and the click that follows must send nothing
        // to the server.
        page.adapter.selectedIndex = -1;
        submit.performClick();
        // The test idles for 500 before checking, so a report the click might have sent would have
        // time to reach the server.
        idle(500);
        assertTrue(server.reportReasons("USER", "10002").isEmpty());

        // Index 0 picks the first reason. Exactly one report must then exist for 10002, which also
        // confirms that the first click sent none.
        page.adapter.selectedIndex = 0;
        submit.performClick();
        await(() -> !server.reportReasons("USER", "10002").isEmpty());
        assertEquals(1, server.reportReasons("USER", "10002").size());
        // the sent report closes the page
        await(page::isFinishing);
    }

    @Test
    public void theUsersPageListsTheirPostsAndItsMenuReportsOrBlocks() throws Exception {
        UserProfileActivity page = open(UserProfileActivity.class, new Intent().putExtra("user_id", "10003"));
        // The profile and the posts load through separate calls, so both are awaited. In the seed,
        // 10003 has the one post 803.
        await(() -> page.getViewModel().user != null && page.postsAdapter.posts.size() == 1);
        assertEquals("803", ((Post) page.postsAdapter.posts.get(0)).getPostId());
        // not followed: report, then block
        option(page, 0).performClick();
        Intent report = SignedIn.nextStarted();
        assertEquals(ReportUserActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10003", report.getStringExtra("user_id"));

        // option clicks the more button again, so each option is read from a freshly shown menu
        // dialog.
        option(page, 1).performClick();
        // Blocking asks for confirmation in a PolicyDialog. The block is sent only when its
        // "Block" button is tapped.
        PolicyDialog confirm = (PolicyDialog) ShadowDialog.getLatestDialog();
        SignedIn.tap(confirm, "Block");
        // The toast is matched against the page's own string resource, not against literal text.
        await(() -> ShadowToast.showedToast(page.getString(R.string.user_block_doneprofile)));
        // the server then keeps the two apart: Mara can no longer follow Aiko
        NetService net = new AppModule().netService.get();
        JSONObject aiko = new JSONObject().put("userId", "10003");
        // A follow sent after the block comes back not succeeded, which shows the server recorded
        // the block.
        assertFalse(follow(net, aiko));
        // The test idles so that work still pending from the block settles before it ends.
        idle(300);
    }

    @Test
    public void anUnfollowFromTheMenuTurnsTheButtonBackToFollow() throws Exception {
        NetService net = new AppModule().netService.get();
        // Following 10003 first, through the network client, makes the menu's first option
        // Unfollow instead of report.
        assertTrue(follow(net, new JSONObject().put("userId", "10003")));
        UserProfileActivity page = open(UserProfileActivity.class, new Intent().putExtra("user_id", "10003"));
        await(() -> page.getViewModel().user != null);
        View unfollow = option(page, 0);
        assertEquals("Unfollow", ((TextView) unfollow.findViewById(R.id.sku_name_view)).getText().toString());
        unfollow.performClick();
        // The server state and the view model are awaited separately, because the test does not
        // assume which of the two changes first.
        await(() -> !followed(net, "10003"));
        await(() -> !page.getViewModel().user.getData().getUserInfo().getHasFollow());
        // the follow button grows back
        await(() -> page.binding.profile.followBtn.isShown() && page.binding.profile.followBtn.getWidth() > 0);
    }

    /**
     * Sends followUser for the given JSON user and returns the result's success flag.
     * runBlocking's InterruptedException is rethrown as an unchecked exception, so the calling
     * lambdas and tests need no extra throws.
     */
    private static boolean follow(NetService net, JSONObject user) {
        try {
            return ((BaseResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.followUser(user, c))).isSucceed();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aFollowButtonInTheListsFollowsThatUser() {
        FollowActivity page = open(FollowActivity.class, new Intent().putExtra("user_id", "10002")
                .putExtra("is_to_follower", false).putExtra("user_name", "Tomas Berg"));
        await(() -> following(page) != null && following(page).adapter != null && following(page).adapter.users.size() >= 2);
        // Row order is not fixed, so the index of 10003's row is found by name. The other followed
        // user, 10001, then sits in whichever of rows 0 and 1 is left, as computed next.
        int aiko = 0;
        while (!"Aiko Mori".equals(((User.UserInfo) following(page).adapter.users.get(aiko)).getNickName())) {
            aiko++;
        }
        int mara = aiko == 0 ? 1 : 0;
        UserCardViewHolder row = (UserCardViewHolder) SignedIn.row(following(page).binding.recyclerView, aiko);
        UserCardViewHolder mine = (UserCardViewHolder) SignedIn.row(following(page).binding.recyclerView, mara);
        // a row per person, and no follow button on one's own row
        assertTrue(row.itemView.getHeight() > 0 && row.itemView.getHeight() < 1920 / 4);
        assertFalse(((View) mine.binding.followText).isShown());
        TextView followText = (TextView) row.binding.followText;
        assertEquals("Follow", followText.getText().toString());
        SignedIn.tap(followText);
        // The row's data object is captured once, and the await below watches that object's own
        // follow flag.
        User.UserInfo aikoRow = (User.UserInfo) following(page).adapter.users.get(aiko);
        await(aikoRow::getHasFollow);
        // at copies aiko into an effectively final local so the lambda can use it.
        int at = aiko;
        // The label is looked up again through SignedIn.row on each check of the condition, so it
        // is read from whatever holder is then bound at that position.
        await(() -> "Following".equals(((TextView) ((UserCardViewHolder) SignedIn.row(following(page).binding.recyclerView, at)).binding.followText).getText().toString()));
        NetService net = new AppModule().netService.get();
        await(() -> followed(net, "10003"));
        // the follow's own update reaches the list before the next test
        idle(300);
    }

    /**
     * Asks the server, through isUserFollowed, whether the signed-in user follows userId. It
     * returns false when the answer has no data. JSONObject.put's checked JSONException is wrapped
     * together with the interrupt.
     */
    private static boolean followed(NetService net, String userId) {
        try {
            JSONObject user = new JSONObject().put("userId", userId);
            UserFollowedResult result = (UserFollowedResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.isUserFollowed(user, c));
            return result.getData() != null && result.getData().getHasFollow();
        } catch (InterruptedException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks the more button, then treats the first child of the latest dialog's content view as
     * the list of options. The index picks an option by position, so callers depend on the menu's
     * order.
     */
    private static View option(UserProfileActivity page, int index) {
        page.binding.more.performClick();
        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return options.getChildAt(index);
    }

    /**
     * Returns the first FollowFragment not marked as the followers list, or null before it is
     * added; the await that calls it keeps waiting on the null.
     */
    private static FollowFragment following(FollowActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FollowFragment && !((FollowFragment) fragment).isFollowers) {
                return (FollowFragment) fragment;
            }
        }
        return null;
    }
}
