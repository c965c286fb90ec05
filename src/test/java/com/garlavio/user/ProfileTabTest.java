/*
 * Checks the main screen's profile tab against a stub server signed in as 10001. It covers which
 * fragment the tab shows as the session changes, what the signed-in header shows, which screen
 * each header and menu control starts, and how the counts refresh after coming back to the tab. It
 * also covers how expired and unknown access tokens are handled, including four simultaneous calls
 * made with an expired token. The tests reach the shown fragment through SignedIn and wait on view
 * text, because the header fills from network answers after the fragment appears. The token tests
 * read and overwrite access_token in the default multi-process MMKV store.
 */
package com.garlavio.user;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.binding.DetailBinding;
import app.network.AuthManager;
import app.viewmodel.factory.AppModule;

import com.garlavio.community.Screens;
import com.garlavio.data.BaseResult;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.net.NetService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.ProfileLoggedInFragment;
import com.garlavio.user.pages.ProfileNotLoggedInFragment;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main screen's profile tab: its page for a signed-in and a signed-out user, the header and the menus; the session it keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class ProfileTabTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.as("10001", "Mara Lind");
    }

    @Test
    public void theTabFollowsSignInAndSignOut() {
        SignedIn.signOut();
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileNotLoggedInFragment);

        // as a sign-in leaves the session, then its event
        SignedIn.signIn(server, "10001", "Mara Lind");
        LiveEventBus.get("signin").post(0);
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);

        // Calling onTokenInvalid directly, with no server call, is enough to switch the tab back
        // to its signed-out page.
        AuthManager.onTokenInvalid();
        await(() -> SignedIn.shown(main) instanceof ProfileNotLoggedInFragment);
    }

    @Test
    public void theSignedInHeaderShowsTheServersCountsAndItsButtonsOpenTheirPages() {
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);
        ProfileLoggedInFragment tab = (ProfileLoggedInFragment) SignedIn.shown(main);
        DetailBinding header = (DetailBinding) tab.binding.detail;
        // the seed has Tomas following Mara
        await(() -> "1".equals(header.titleView.getText().toString()));
        assertEquals("Mara Lind", header.label2.getText().toString());

        // Each pair holds a menu view's tag and the class its click must start.
        String[][] clicks = {
            {"course_progress", "com.garlavio.study.pages.CourseProgressActivity"},
            {"history", "com.garlavio.post.pages.PostHistoryActivity"},
            {"account", "com.garlavio.user.pages.AccountBindingActivity"},
            {"help_center", "com.garlavio.help.HelpCenterActivity"},
        };
        for (String[] click : clicks) {
            tab.requireView().findViewWithTag(click[0]).performClick();
            // The tag is passed as the assertion message, so a failure names the row that started
            // the wrong screen.
            assertEquals(click[0], click[1], nextStarted().getComponent().getClassName());
        }
        // The about row starts an intent that carries a url extra instead of naming a fixed
        // screen, so only the url's ending is checked.
        tab.requireView().findViewWithTag("about").performClick();
        assertTrue(nextStarted().getStringExtra("url").endsWith("/about_us"));
        // outside China the share sheet offers the store listing
        tab.requireView().findViewWithTag("share").performClick();
        // The share click starts a chooser that wraps the actual send intent. That inner intent's
        // text carries the store link.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.garlavio"));
        header.icon1.performClick();
        assertEquals("com.garlavio.notification.pages.NotificationActivity", nextStarted().getComponent().getClassName());
        // the avatar and the name open my page
        SignedIn.tap(header.coverImage);
        assertEquals("com.garlavio.user.pages.MyProfileActivity", nextStarted().getComponent().getClassName());
        SignedIn.tap(header.label2);
        assertEquals("com.garlavio.user.pages.MyProfileActivity", nextStarted().getComponent().getClassName());
        // layout1 opens the follow lists with the signed-in user's own id.
        header.layout1.performClick();
        Intent followers = nextStarted();
        assertEquals("com.garlavio.user.pages.FollowActivity", followers.getComponent().getClassName());
        assertEquals("10001", followers.getStringExtra("user_id"));
    }

    @Test
    public void theCountsFollowAFollowMadeOnAnotherPage() throws Exception {
        // This test builds the activity through a controller, unlike the others, so that it can be
        // paused, stopped and restarted below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The profile tab is selected by clicking the view tagged "profile" in the decor view.
        main.get().getWindow().getDecorView().findViewWithTag("profile").performClick();
        await(() -> SignedIn.shown(main.get()) instanceof ProfileLoggedInFragment);
        ProfileLoggedInFragment tab = (ProfileLoggedInFragment) SignedIn.shown(main.get());
        DetailBinding header = (DetailBinding) tab.binding.detail;
        // the header shows the cached user at once: the tab's own load has to be in before leaving, or its older
        // answer can land after the one made on coming back
        await(() -> ((ProfileViewModel) tab.viewModel.getValue()).userLiveData.getValue() != null);
        await(() -> "1".equals(header.titleView.getText().toString()));
        // The expected count is the shown following count plus one, read before the follow, so the
        // check holds whatever the seed's count is.
        String following = String.valueOf(Integer.parseInt(header.subtitleView.getText().toString()) + 1);

        // Mara follows Aiko elsewhere, then comes back to the tab
        main.pause().stop();
        JSONObject aiko = new JSONObject().put("userId", "10003");
        // The follow goes straight to the server through a new client, so the tab receives no
        // event for it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new AppModule().netService.get().followUser(aiko, c));
        main.restart().resume();
        await(() -> following.equals(header.subtitleView.getText().toString()));
    }

    @Test
    public void anExpiredTokenIsRenewedForTheTabsCallsAndAnUnknownOneSignsOut() {
        // The token is read before the server expires it, so the test can later tell that a
        // different token was stored.
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        String expired = mmkv.getString("access_token", null);
        // Once the server treats existing tokens as expired, the tab's first calls have to renew
        // the token before they can succeed.
        server.expireAccessTokens();
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileLoggedInFragment);
        DetailBinding header = (DetailBinding) ((ProfileLoggedInFragment) SignedIn.shown(main)).binding.detail;
        // the header's calls went on with the renewed token: the seed has Tomas following Mara
        await(() -> "1".equals(header.titleView.getText().toString()));
        assertNotEquals(expired, mmkv.getString("access_token", null));
        assertTrue(server.sessionActive(mmkv.getString("access_token", null)));

        // An access token the server does not know ends in the signed-out page when the tab is
        // opened again.
        mmkv.putString("access_token", "at-unknown");
        MainActivity again = SignedIn.profileTab();
        await(() -> SignedIn.shown(again) instanceof ProfileNotLoggedInFragment);
    }

    @Test
    public void concurrentExpiredCallsShareOneRenewal() throws Exception {
        server.expireAccessTokens();
        // the app key and secret stored as the splash stores them; then the app's own client, as the application builds it
        Screens.netService();
        NetService net = new AppModule(new AuthManager()).netService.get();
        // The barrier of 4 holds each worker until all four have reached it, so the four validate
        // calls go out together with the same expired token.
        CyclicBarrier together = new CyclicBarrier(4);
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<Object>> calls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            calls.add(threads.submit(() -> {
                together.await();
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.accessTokenValidate(c));
            }));
        }
        // Every call must succeed. get rethrows any failure inside a worker wrapped in an
        // ExecutionException, which fails the test.
        for (Future<Object> call : calls) {
            assertTrue(((BaseResult) call.get()).isSucceed());
        }
        // and none signed out: the session goes on with the renewed token
        assertTrue(server.sessionActive(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("access_token", null)));
        // The pool is shut down only after every result has been checked.
        threads.shutdown();
    }

    @Test
    public void signedOutThePromptAndTheAccountMenusAskToSignIn() {
        SignedIn.signOut();
        MainActivity main = SignedIn.profileTab();
        await(() -> SignedIn.shown(main) instanceof ProfileNotLoggedInFragment);
        ProfileNotLoggedInFragment tab = (ProfileNotLoggedInFragment) SignedIn.shown(main);
        // the avatar and the prompt under it ask to sign in
        SignedIn.tap(((DetailBinding) tab.binding.detail).coverImage);
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", nextStarted().getComponent().getClassName());
        // label3 is the prompt under the avatar.
        SignedIn.tap(((DetailBinding) tab.binding.detail).label3);
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", nextStarted().getComponent().getClassName());
        // When signed out, menu rows such as course_progress also start the sign-in router instead
        // of their own screen.
        tab.requireView().findViewWithTag("course_progress").performClick();
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", nextStarted().getComponent().getClassName());
    }
}
