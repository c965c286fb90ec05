package com.garlavio.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.garlavio.community.Screens;
import com.garlavio.devtools.LaunchApp;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.pages.VideoSignActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: splash, app key and site region from the server, then sign-in or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    @Test
    public void withoutTokenTheSplashOpensTheSignInLanding() throws Exception {
        Activity last = LaunchApp.run(server, 4000);

        assertEquals(VideoSignActivity.class, last.getClass());
        // the splash stored what the server issued, so later requests are signed and encrypted
        assertNotNull(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_secret", null));
    }

    @Test
    public void withAValidTokenTheSplashOpensTheCourseTab() throws Exception {
        // as a sign-in leaves it: the session's token and the signed-in user
        Screens.signIn(server, "10001");

        Activity last = LaunchApp.run(server, 4000);

        assertEquals(MainActivity.class, last.getClass());
        MainActivity main = (MainActivity) last;
        assertEquals("course", main.getMainViewModel().selectedTab.getValue());
        // the screen brings its own title bar; the theme adds no action bar above it
        assertNull(main.getSupportActionBar());
        Fragment shown = main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("CourseHomeFragment", shown.getClass().getSimpleName());
    }

    @Test
    public void withAnExpiredTokenTheSplashRenewsItAndOpensTheMainScreen() throws Exception {
        Screens.signIn(server, "10001");
        server.expireAccessTokens();

        Activity last = LaunchApp.run(server, 4000);

        assertEquals(MainActivity.class, last.getClass());
        assertTrue(server.sessionActive(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("access_token", null)));
    }

    @Test
    public void afterThePolicyIsAgreedTheNextStartReachesTheMainScreen() throws Exception {
        // a sign-in through the landing agreed to the policy, so each screen now registers with WeChat
        Screens.signIn(server, "10001");
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putBoolean("privacy_policy_agreed_global", true);

        Activity last = LaunchApp.run(server, 4000);

        assertEquals(MainActivity.class, last.getClass());
    }
}
