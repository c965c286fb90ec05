package com.garlavio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.clicks.ActivityPopupDialog;
import app.main.callbacks.MainCallbacks;
import app.metronome.ui.PopupDialog;
import app.privacy.dialog.PolicyDialog;

import com.garlavio.R;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.data.CheckVersionResult;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.stubserver.StubServer;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The main screen's extras: the campaign popup, the update dialog and the sign-in reward. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasTest {
    private StubServer server;

    @Before
    public void signIn() {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        mmkv.putString("base_url", server.baseUrl());
        mmkv.putString("access_token", server.issueAccessToken("10001"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void campaignPopupShowsOnceADayAndOpensWhereItPoints() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActivityPopupDialog);

        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.icon_view).performClick();

        assertFalse(popup.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MetronomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("popup", next.getStringExtra("entrance_name"));

        // the same day the popup stays away
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle(2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ActivityPopupDialog);
    }

    @Test
    public void forcedUpdateEndsTheAppWhenDeclinedAnOrdinaryOneDoesNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        new MainCallbacks(main, 0).invoke(version(false));
        Dialog ordinary = ShadowDialog.getLatestDialog();
        assertTrue(ordinary instanceof PolicyDialog);
        ordinary.findViewById(2131296950).performClick();
        assertFalse(ordinary.isShowing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        new MainCallbacks(main, 0).invoke(version(true));
        ShadowDialog.getLatestDialog().findViewById(2131296950).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void firstSignInOfTheDayEarnsTheRewardPopupWhichOpensTheRewardPage() {
        Intent signedIn = new Intent().putExtra("is_sign", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signedIn).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.ivBtn).performClick();

        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/account/reward-points"));

        // a second sign-in the same day earns nothing
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("is_sign", true)).setup();
        idle(2000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PopupDialog);
    }

    private static CheckVersionResult version(boolean force) {
        String json = "{\"rc\":1,\"data\":{\"isUpdate\":true,\"forceUpdate\":" + force
                + ",\"updateDescription\":\"Faster tuner.\"}}";
        return new Gson().fromJson(json, CheckVersionResult.class);
    }

    /** Runs the main looper with real time (the server answers on its own threads) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(10);
        }
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
