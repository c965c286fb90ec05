/*
 * Each test builds MainActivity against a stub server holding a token issued for user 10001, and
 * finds dialogs among those Robolectric has recorded as shown. The campaign popup and sign-in
 * reward tests build the screen a second time after ShadowDialog.reset() to check that the dialog
 * does not return the same day. updateDialog resets and rebuilds in the same way, so each version
 * setting given to the server yields a fresh update dialog. One test checks which pager tab an
 * intent extra opens on.
 */
package com.garlavio.main;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch3.ImagePreviewBinding;

import app.clicks.ActivityPopupDialog;
import app.metronome.ui.PopupDialog;
import app.privacy.dialog.PolicyDialog;

import com.garlavio.R;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The main screen's extras: the campaign popup, the update dialog and the sign-in reward. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasTest extends ServerTest {
    @Override
    protected StubServer start() {
        return SignedIn.token(SignedIn.server(), "10001");
    }

    @Test
    public void campaignPopupShowsOnceADayAndOpensWhereItPoints() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The popup arrives after an asynchronous request, so the test waits for it instead of
        // reading the dialog list at once.
        await(() -> shown(ActivityPopupDialog.class) != null);

        Dialog popup = shown(ActivityPopupDialog.class);
        popup.findViewById(R.id.icon_view).performClick();

        // One tap on the icon both dismisses the popup and starts the activity it points to.
        assertFalse(popup.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MetronomeActivity.class.getName(), next.getComponent().getClassName());
        // The started screen is told it was entered from the popup through the entrance_name
        // extra.
        assertEquals("popup", next.getStringExtra("entrance_name"));

        // the same day the popup stays away
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // Two seconds give the second screen time to request and show a popup, so finding none
        // afterwards is the same-day check.
        idle(2000);
        assertNull(shown(ActivityPopupDialog.class));
    }

    @Test
    public void forcedUpdateEndsTheAppWhenDeclinedAnOrdinaryOneDoesNot() {
        // the manifest's version is 3.4.5; the server offers 3.5.0 and still lets 3.0.0 run
        server.appVersions("3.5.0", "3.0.0");
        Dialog ordinary = updateDialog();
        ImagePreviewBinding views = (ImagePreviewBinding) ((PolicyDialog) ordinary).viewBinding;
        assertEquals("A new version is available.", ((TextView) views.message).getText().toString());
        assertEquals("Fixes and small improvements.", ((TextView) views.contentText).getText().toString());
        SignedIn.tap(ordinary, "Not now");
        assertFalse(ordinary.isShowing());
        // ShadowProcess records a kill of the current process instead of ending the test run, so
        // both outcomes can be asserted.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // Now the minimum is 3.5.0, above the installed 3.4.5, so the same "Not now" tap has to
        // end the app.
        server.appVersions("3.5.0", "3.5.0");
        SignedIn.tap(updateDialog(), "Not now");
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aFreshMainScreenOpensOnTheTabItIsStartedWith() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab_tag", "profile")).setup().get();

        assertEquals("profile", main.getMainViewModel().selectedTab.getValue());
        // The "profile" tab is pager position 3, selected in onCreate without any waiting.
        assertEquals(3, ((ViewPager2) main.binding.viewPager).getCurrentItem());
    }

    @Test
    public void firstSignInOfTheDayEarnsTheRewardPopupWhichOpensTheRewardPage() {
        Intent signedIn = new Intent().putExtra("is_sign", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signedIn).setup().get();
        // the day's campaign popup shows beside it
        await(() -> shown(PopupDialog.class) != null);

        shown(PopupDialog.class).findViewById(R.id.ivBtn).performClick();

        // The reward page's start is looked up on the application's shadow rather than on the
        // activity's.
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), next.getComponent().getClassName());
        // Only the path is checked, so the test does not depend on the host the stub server
        // serves.
        assertTrue(next.getStringExtra("url").endsWith("/account/reward-points"));

        // a second sign-in the same day earns nothing
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("is_sign", true)).setup();
        idle(2000);
        // Two seconds are given for a popup to appear; none means the same-day sign-in earned
        // nothing.
        assertNull(shown(PopupDialog.class));
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first shown dialog of the type, or null if there is none.
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    /** The update dialog the main screen shows after the server's version check of the installed version. */
    private static Dialog updateDialog() {
        // Resetting first means the await below finds this new screen's dialog, not one from an
        // earlier call.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        await(() -> shown(PolicyDialog.class) != null);
        return shown(PolicyDialog.class);
    }
}
