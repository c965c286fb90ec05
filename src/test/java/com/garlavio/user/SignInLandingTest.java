/*
 * Exercises the sign-in landings against a server with no signed-in account, following each tap to
 * the screen it starts. Tests open the global landing, the CN landing, the whole app through
 * `LaunchApp` with the server's site region set to "CN`, or the sign-in page. They click or feed
 * back results, then check the next started intent, toasts, MMKV consent flags and `UserSession`.
 * `next()` idles the main looper so posted starts happen, then pops one started intent. Each tap
 * is therefore followed by one `next()` to keep the queue in step. `MenuItems.region` is static
 * and is cleared in `finally` after the CN-start tests so later tests begin without it.
 */
package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.tap;
import static com.garlavio.user.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.common2.UserSession;
import app.profile.menu.MenuItems;

import com.garlavio.R;
import com.garlavio.devtools.LaunchApp;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.EmailSignInActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;
import com.garlavio.user.pages.SigninRedditActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.garlavio.user.pages.VideoSignInCNActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in landings' ways in: global (skip, email, Google, Reddit, Twitter) and CN (privacy consent, terms box, phone, WeChat), and third-party sign-ins the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class SignInLandingTest extends ServerTest {
    /**
     * Null id and account: every test here starts signed out.
     */
    @Override
    protected StubServer start() {
        return AccountScreens.startServer(null, null);
    }

    @Test
    public void eachGlobalOptionStartsItsSignIn() {
        VideoSignActivity landing = open(VideoSignActivity.class, new Intent());

        landing.findViewById(R.id.landing_email).performClick();
        // Consumes the intent this tap started, so the next option's intent is the one popped
        // next.
        Intent email = next();
        assertEquals(EmailSignInActivity.class.getName(), email.getComponent().getClassName());
        // choosing a way in counts as agreeing to the policy
        assertTrue(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getBoolean("privacy_policy_agreed_global", false));

        // Google's sign-in page opens and, with no Google services here, comes back cancelled
        landing.findViewById(R.id.landing_google).performClick();
        // With no Google services present, the started intent still targets Google's auth
        // activity, which the prefix check accepts.
        Intent google = next();
        assertTrue(google.getComponent().getClassName().startsWith("com.google.android.gms.auth"));
        // Handing back `RESULT_CANCELED` completes the Google flow before the next option is
        // tapped; `isLoggedIn` below confirms no account came of it.
        shadowOf(landing).receiveResult(google, Activity.RESULT_CANCELED, null);

        landing.findViewById(R.id.landing_reddit).performClick();
        assertEquals(SigninRedditActivity.class.getName(), next().getComponent().getClassName());

        // Twitter's sign-in ends as cancelled at once: nothing opens
        landing.findViewById(R.id.landing_twitter).performClick();
        // Null means the Twitter tap started no activity at all.
        assertNull(next());
        assertFalse(UserSession.isLoggedIn());

        landing.findViewById(R.id.login_skip).performClick();
        Intent guest = next();
        assertEquals(MainActivity.class.getName(), guest.getComponent().getClassName());
        // The default is true, so this passes only when `is_sign` is present and false; a missing
        // extra would return true and fail.
        assertFalse(guest.getBooleanExtra("is_sign", true));
    }

    @Test
    public void theCnLandingWaitsForTheTermsBox() {
        VideoSignInCNActivity landing = open(VideoSignInCNActivity.class, new Intent());
        View phone = landing.findViewById(R.id.landing_cn_phone);

        // Before the terms box is ticked the phone option starts nothing and only toasts the
        // agreement reminder.
        phone.performClick();
        assertNull(next());
        assertEquals(landing.getString(R.string.read_agree_agreement), ShadowToast.getTextOfLatestToast());

        // Ticking the box lets the same phone view start the CN sign-in screen.
        landing.findViewById(R.id.landing_cn_agree).performClick();
        phone.performClick();
        assertEquals(SignInCNActivity.class.getName(), next().getComponent().getClassName());
        // WeChat isn't installed here, so its page in the app market opens instead
        landing.findViewById(R.id.landing_cn_wechat).performClick();
        // The data string identifies the intent as the market page for the WeChat package.
        assertEquals("market://details?id=com.tencent.mm", next().getDataString());
    }

    @Test
    public void theCnStartAsksForThePrivacyPolicyFirst() throws Exception {
        // Setting the site region to "CN" makes the launched app take the CN start with its
        // privacy dialog.
        server.siteRegion("CN");
        try {
            Activity splash = LaunchApp.run(server, 3000);
            assertEquals(SplashActivity.class, splash.getClass());
            // declining shows the policy once more; agreeing there goes on to the CN landing
            SignedIn.tap(ShadowDialog.getLatestDialog(), "Decline");
            SignedIn.tap(ShadowDialog.getLatestDialog(), "Agree");
            assertTrue(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getBoolean("privacy_policy_agreed_cn", false));
            // Advances the main looper's clock by three seconds so work the splash delays runs
            // before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(VideoSignInCNActivity.class.getName(), next().getComponent().getClassName());
        } finally {
            MenuItems.region = null;
        }
    }

    @Test
    public void declinedTwiceTheCnStartCloses() throws Exception {
        server.siteRegion("CN");
        try {
            Activity splash = LaunchApp.run(server, 3000);
            SignedIn.tap(ShadowDialog.getLatestDialog(), "Decline");
            // After one decline the repeated dialog offers "Exit", which finishes the splash.
            SignedIn.tap(ShadowDialog.getLatestDialog(), "Exit");
            assertTrue(splash.isFinishing());
            // The default is true, so false here means the flag was stored as false, not merely
            // left unset.
            assertFalse(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getBoolean("privacy_policy_agreed_cn", true));
        } finally {
            MenuItems.region = null;
        }
    }

    @Test
    public void aWechatSignInIsRefusedByTheServer() {
        VideoSignInCNActivity landing = open(VideoSignInCNActivity.class, new Intent());
        // what the WeChat callback screen (WXEntryActivity) posts with the code WeChat hands it; the
        // WeChat SDK's own classes don't pass the JVM's verifier under Robolectric
        LiveEventBus.get("wechat_login").post("wx-code-1");

        waitFor(() -> ShadowToast.showedToast("wechat sign-in is not available"));
        assertTrue(ShadowToast.showedToast("wechat sign-in is not available"));
        // The landing keeps the code it received even though the server refused the sign-in.
        assertEquals("wx-code-1", landing.wechatCode);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aRedditCodeIsRefusedByTheServer() {
        SignInActivity page = open(SignInActivity.class, new Intent());
        // The `subtitle` view on the sign-in page opens the Reddit page for a result.
        tap(page, (View) page.binding.subtitle);
        // the Reddit page comes back with the code its redirect carried
        Intent reddit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SigninRedditActivity.class.getName(), reddit.getComponent().getClassName());
        // `RESULT_OK` with a `code` extra is what the page sends on to the server, which refuses
        // it.
        shadowOf(page).receiveResult(reddit, Activity.RESULT_OK, new Intent().putExtra("code", "reddit-code-1"));

        waitFor(() -> ShadowToast.showedToast("reddit sign-in is not available"));
        assertTrue(ShadowToast.showedToast("reddit sign-in is not available"));
        assertFalse(UserSession.isLoggedIn());
    }

    /**
     * Returns null when nothing was started since the last call.
     */
    private static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
