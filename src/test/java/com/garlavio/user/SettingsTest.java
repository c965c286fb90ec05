package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.AccountScreens.waitFor;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common2.UserSession;

import com.bumptech.glide.Glide;
import com.garlavio.R;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.pages.VideoSignActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the image cache's size and clearing it, and signing out after the confirmation (then the app starts again). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    @Test
    public void theCacheShowsItsSizeAndEmpties() throws IOException, ReflectiveOperationException {
        // Glide is made once per process and keeps the cache folder of the application it was made with, while each
        // test has an application with a folder of its own: so Glide is made anew for this test's application. The one
        // made before is dropped, not shut down as Glide.tearDown() would (screens of earlier tests may still load
        // through it, and its stopped thread pools would refuse their loads). It is made here at once, under Glide's
        // lock: made lazily, the first Glide.get could come from an earlier test's screen (an event reaching it late)
        // and make Glide with that test's application and cache folder
        Field made = Glide.class.getDeclaredField("glide");
        made.setAccessible(true);
        synchronized (Glide.class) {
            made.set(null, null);
            Glide.get(RuntimeEnvironment.getApplication());
        }
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture"))) {
            out.write(new byte[3 * 1024]);
        }
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        View row = ((View) settings.getBinding().settingsLayout).findViewWithTag("clear_cache");
        TextView size = row.findViewById(R.id.text_subscript);
        waitFor(() -> "3K".contentEquals(size.getText()));
        assertEquals("3K", size.getText().toString());

        row.performClick();
        assertEquals("0K", size.getText().toString());
        assertEquals(settings.getString(R.string.clear_cache_tip), ShadowToast.getTextOfLatestToast());
        File picture = new File(cache, "picture");
        waitFor(() -> !picture.exists());
        assertFalse(picture.exists());
    }

    @Test
    public void signingOutAsksFirstAndEndsTheSession() {
        String token = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("access_token", null);
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        ((TextView) settings.getBinding().updateServer).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, views(dialog, settings.getString(2131886265)).size());
        // the other button keeps the session
        SignedIn.tap(dialog, settings.getString(2131886283));
        assertFalse(dialog.isShowing());
        assertTrue(server.sessionActive(token));

        ((TextView) settings.getBinding().updateServer).performClick();
        SignedIn.tap(ShadowDialog.getLatestDialog(), settings.getString(2131886200));

        waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(server.sessionActive(token));
        // the open screen hands over to the sign-in router, which starts the app again from the splash
        Intent router = nextStarted();
        assertEquals(SignInRouterActivity.class.getName(), router.getComponent().getClassName());
        open(SignInRouterActivity.class, router);
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("is_from_signout", false));
        // with the token gone, the splash has none to validate and goes on to the sign-in landing, with no error
        open(SplashActivity.class, splash);
        assertEquals(VideoSignActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(ShadowToast.showedToast(settings.getString(R.string.net_err_network_unavailable)));
    }

    private static ArrayList<View> views(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }
}
