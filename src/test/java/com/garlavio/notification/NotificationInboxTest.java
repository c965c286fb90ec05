/*
 * Runs against a stub server signed in as user 10001, and setUp has user 10002 unlike and like
 * post 801 twenty-one times, so the inbox starts with twenty-one like notifications. The as helper
 * swaps the stored access token for one issued to another user, makes a call through the app's
 * NetService inside runBlocking, and then puts the original token back. Tests open
 * NotificationActivity, wait for the adapter's items to reach a page of 20, and scroll to load
 * more. They check where each row routes, that an empty last page keeps the rows, the dialog for a
 * deleted post, and the profile tab's unread dot before and after the inbox is opened.
 */
package com.garlavio.notification;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.AccountDeleteBinding;
import app.binding.DetailBinding;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.NotificationMsg;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.net.NetService;
import com.garlavio.notification.pages.NotificationActivity;
import com.garlavio.notification.viewmodels.NotificationViewModel;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.function.BiFunction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import notification.NotificationViewHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mara's inbox: what others did to her (Tomas likes her post 21 times over, then Aiko follows her),
 * twenty a page, each row routed to its sender or its target, and the unread dot on the profile tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class NotificationInboxTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.as("10001", "Mara Lind");
    }

    @Before
    public void setUp() throws Exception {
        JSONObject post = new JSONObject().put("postId", "801");
        for (int i = 0; i < 21; i++) {
            // Each round unlikes and then likes again; twenty-one rounds give one more row than a
            // page of 20, so a second page is needed.
            as("10002", (net, c) -> net.disLikePost(post, c));
            as("10002", (net, c) -> net.likePost(post, c));
        }
    }

    @Test
    public void theInboxPagesAndRoutesEachRowToItsSenderOrTarget() throws Exception {
        JSONObject mara = new JSONObject().put("userId", "10001");
        // The follow from user 10003 is the newest event, so it becomes row 0 and the total
        // reaches 22.
        as("10003", (net, c) -> net.followUser(mara, c));
        NotificationActivity inbox = SignedIn.open(NotificationActivity.class, new Intent());
        await(() -> ((List<?>) inbox.adapter.items).size() == 20);
        assertEquals("Notifications", ((TextView) inbox.findViewById(R.id.titleTv)).getText().toString());
        // with rows there is no empty state
        assertFalse(inbox.findViewById(R.id.empty_button).isShown());
        RecyclerView list = (RecyclerView) inbox.binding.third;
        SignedIn.row(list, 0);
        // A large scroll reaches the end of the list, which loads the next page: 20 + 2 = 22 rows.
        list.scrollBy(0, 100000);
        await(() -> ((List<?>) inbox.adapter.items).size() == 22);

        List<?> items = (List<?>) inbox.adapter.items;
        assertEquals("Aiko Mori", ((NotificationMsg) items.get(0)).getSourceName());
        AccountDeleteBinding follow = ((NotificationViewHolder) SignedIn.row(list, 0)).binding;
        // On a follow row the avatar opens the sender's profile, whose id arrives in the user_id
        // extra.
        SignedIn.tap((View) follow.avatar);
        Intent sender = nextStarted();
        assertEquals("com.garlavio.user.pages.UserProfileActivity", sender.getComponent().getClassName());
        assertEquals("10003", sender.getStringExtra("user_id"));

        AccountDeleteBinding like = ((NotificationViewHolder) SignedIn.row(list, 1)).binding;
        ((View) like.container).performClick();
        Intent target = nextStarted();
        assertEquals("com.garlavio.post.pages.PostActivity", target.getComponent().getClassName());
        assertEquals("801", target.getStringExtra("post_id"));
    }

    @Test
    public void anEmptyLastPageKeepsTheRowsAndShowsNoEmptyState() throws Exception {
        // 19 more likes make 40 rows, two full pages, so the third page comes back empty
        JSONObject post = new JSONObject().put("postId", "801");
        // These 19 plus the 21 from setUp make 40 likes, exactly two pages of 20.
        for (int i = 0; i < 19; i++) {
            as("10002", (net, c) -> net.disLikePost(post, c));
            as("10002", (net, c) -> net.likePost(post, c));
        }
        NotificationActivity inbox = SignedIn.open(NotificationActivity.class, new Intent());
        await(() -> ((List<?>) inbox.adapter.items).size() == 20);
        RecyclerView list = (RecyclerView) inbox.binding.third;
        SignedIn.row(list, 0);
        list.scrollBy(0, 100000);
        await(() -> ((List<?>) inbox.adapter.items).size() == 40);
        // The view model sits behind a Kotlin lazy delegate field, and getValue returns the
        // instance the screen uses.
        NotificationViewModel model = (NotificationViewModel) inbox.viewModel$delegate.getValue();
        list.scrollBy(0, 100000);
        // The third request returns no rows, which clears hasMore; waiting for loading to end too
        // makes sure the empty reply has been handled.
        await(() -> !model.hasMore && !model.loading);

        assertEquals(40, ((List<?>) inbox.adapter.items).size());
        // The empty message stays hidden because the earlier 40 rows are kept.
        assertFalse(inbox.findViewById(R.id.empty_message).isShown());
    }

    @Test
    public void aRowWhosePostIsGoneSaysSoInsteadOfOpeningIt() throws Exception {
        JSONObject gone = new JSONObject().put("postId", "801");
        // The post's owner, user 10001, deletes it, so every like row now points to a post that is
        // gone.
        as("10001", (net, c) -> net.deletePost(gone, c));
        NotificationActivity inbox = SignedIn.open(NotificationActivity.class, new Intent());
        await(() -> ((List<?>) inbox.adapter.items).size() == 20);
        RecyclerView list = (RecyclerView) inbox.binding.third;

        SignedIn.tap((View) ((NotificationViewHolder) SignedIn.row(list, 0)).binding.container);

        // Null means the tap started no activity, shown by the application's record of started
        // activities.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("This post has been deleted.", ((TextView) tip.findViewById(R.id.card)).getText().toString());
        SignedIn.tap(tip, "Close");
        assertFalse(tip.isShowing());
    }

    @Test
    public void theProfileTabsDotShowsUnreadNotificationsUntilTheInboxIsOpened() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The profile tab is found by its view tag and clicked like a user's tap.
        controller.get().getWindow().getDecorView().findViewWithTag("profile").performClick();
        await(() -> SignedIn.shown(controller.get()) instanceof ProfileLoggedInFragment);
        View dot = ((DetailBinding) ((ProfileLoggedInFragment) SignedIn.shown(controller.get())).binding.detail).container2;
        // The likes from setUp are unread, so the dot has to appear.
        await(() -> dot.getVisibility() == View.VISIBLE);

        ((DetailBinding) ((ProfileLoggedInFragment) SignedIn.shown(controller.get())).binding.detail).icon1.performClick();
        Intent opened = nextStarted();
        // The main screen is paused and stopped while the inbox opens from the intent the tap
        // started, as when one screen covers another.
        controller.pause().stop();
        NotificationActivity inbox = SignedIn.open(NotificationActivity.class, opened);
        await(() -> ((List<?>) inbox.adapter.items).size() == 20);
        // Restarting and resuming the main screen after the inbox has loaded its rows is what the
        // dot's hiding is checked against.
        controller.restart().resume();
        await(() -> dot.getVisibility() == View.GONE);
    }

    /** Acts as another user through the app's own network client. */
    private void as(String userId, BiFunction<NetService, Continuation<Object>, Object> call) throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // The current token is saved so it can be restored once the other user's call is done.
        String mine = mmkv.getString("access_token", null);
        mmkv.putString("access_token", server.issueAccessToken(userId));
        // A fresh NetService is taken from AppModule after the token has been swapped.
        NetService net = new AppModule().netService.get();
        // runBlocking waits for the suspending call to finish, so the server has the change before
        // the test goes on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.apply(net, (Continuation<Object>) c));
        mmkv.putString("access_token", mine);
    }
}
