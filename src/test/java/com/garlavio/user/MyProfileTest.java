/*
 * Drives the signed-in user's own profile page against a stub server started for user 10001. One
 * test checks that the post list loads, that the follower count arrives from a separate profile
 * call, and that the list reloads after a post is created and the "post_success" event fires. The
 * other test clicks each header button and the post button, and checks the intent each click
 * starts. Both tests open the page with an empty Intent and wait on adapter or field state instead
 * of asserting at once, because the loads finish after open returns.
 */
package com.garlavio.user;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static com.garlavio.user.SignedIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.user.ui.FollowFragment;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.Post;
import com.garlavio.data.User;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.MyFollowingsFollowersActivity;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.ShowPictureActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My page as the profile tab opens it: my posts, my counts, and the avatar, follow lists, editor and new-post buttons. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends ServerTest {
    @Override
    protected StubServer start() {
        // The stub server is seeded for user 10001 under this name, and the ids, the viewer's name
        // and the avatar file checked below depend on that seed.
        return SignedIn.as("10001", "Mara Lind");
    }

    @Test
    public void myPageListsMyPostsAndReloadsThemAfterANewPost() throws Exception {
        MyProfileActivity page = open(MyProfileActivity.class, new Intent());
        // The seed gives this user exactly one post, 801. Waiting for a size of exactly 1, and not
        // just a non-empty list, keeps the later size-2 check meaningful.
        await(() -> page.adapter.posts.size() == 1);
        assertEquals("801", ((Post) page.adapter.posts.get(0)).getPostId());
        // the counts come with my profile, a call apart from the posts'
        await(() -> page.user != null);
        // The follower count of 1 comes from the seed, in which one other user follows 10001.
        assertEquals("1", page.binding.header.followerCount.getText().toString());

        // a post sent from the editor, which then posts "post_success"
        NetService net = new AppModule().netService.get();
        JSONObject post = new JSONObject().put("contentText", "Open G tuning, first try");
        // runBlocking waits on the suspend postPost, so the server already holds the new post when
        // the event fires. Firing the event first could let the reload run before the post exists.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.postPost(post, c));
        LiveEventBus.get("post_success").post(0);
        // The list must grow to two items: the new post plus 801.
        await(() -> page.adapter.posts.size() == 2);
        // the newest first
        assertEquals("801", ((Post) page.adapter.posts.get(1)).getPostId());
    }

    @Test
    public void myPageButtonsOpenTheAvatarTheFollowListsTheEditorAndANewPost() {
        MyProfileActivity page = open(MyProfileActivity.class, new Intent());
        await(() -> page.user != null);

        // nextStarted is read straight after each click, so each check sees the intent of the
        // click just made and not one left over from an earlier click.
        page.binding.header.avatar.performClick();
        Intent picture = nextStarted();
        assertEquals(ShowPictureActivity.class.getName(), picture.getComponent().getClassName());
        // The viewer is opened by hand from the recorded intent, because the click only records
        // the intent and does not create the activity.
        ShowPictureActivity viewer = open(ShowPictureActivity.class, picture);
        assertEquals("Mara Lind", ((TextView) viewer.findViewById(R.id.show_picture_name)).getText().toString());
        assertTrue(picture.getStringExtra("url").endsWith("/files/avatar-10001.png"));

        page.binding.header.followersLayout.performClick();
        Intent followers = nextStarted();
        assertEquals(MyFollowingsFollowersActivity.class.getName(), followers.getComponent().getClassName());
        assertEquals("10001", followers.getStringExtra("user_id"));
        // The followers button sends true for is_to_follower. The following button, clicked below,
        // must send false for the same extra.
        assertTrue(followers.getBooleanExtra("is_to_follower", false));
        // the followers tab: Tomas follows Mara
        MyFollowingsFollowersActivity lists = open(MyFollowingsFollowersActivity.class, followers);
        // Each link in this chain can be null or empty while the fragment is being added and its
        // adapter filled, so every link is checked before a name is read.
        await(() -> followersTab(lists) != null && followersTab(lists).adapter != null && !followersTab(lists).adapter.users.isEmpty());
        assertEquals("Tomas Berg", ((User.UserInfo) followersTab(lists).adapter.users.get(0)).getNickName());
        page.binding.header.followingLayout.performClick();
        assertTrue(!nextStarted().getBooleanExtra("is_to_follower", true));

        page.binding.header.editIcon.performClick();
        // These screens are matched by class-name strings because their classes are not imported
        // here.
        assertEquals("com.garlavio.user.pages.AccountInfoActivity", nextStarted().getComponent().getClassName());
        page.binding.postButton.performClick();
        assertEquals("com.garlavio.post.pages.EditPostActivity", nextStarted().getComponent().getClassName());
    }

    /**
     * Returns the FollowFragment marked as the followers list, or null if it has not been added
     * yet; the await above tolerates the null and keeps waiting.
     */
    private static FollowFragment followersTab(MyFollowingsFollowersActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FollowFragment && ((FollowFragment) fragment).isFollowers) {
                return (FollowFragment) fragment;
            }
        }
        return null;
    }
}
