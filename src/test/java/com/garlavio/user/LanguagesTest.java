package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garlavio.settings.SettingsActivity;
import com.garlavio.settings.pages.LanguagesActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the app's language from the settings: it is kept, the open screens close and the app starts again from the splash. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest extends ServerTest {
    @Override
    protected StubServer start() {
        return AccountScreens.startServer("10001", "mara@example.com");
    }

    @After
    public void tearDown() {
        // the chosen language is held in memory too; later tests start with none
        AppConfig.setLanguage(null);
    }

    @Test
    public void aNewLanguageIsKeptAndTheAppRestarts() {
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        ((View) settings.getBinding().settingsLayout).findViewWithTag("language").performClick();
        Intent pick = nextStarted();
        assertEquals(LanguagesActivity.class.getName(), pick.getComponent().getClassName());

        LanguagesActivity languages = open(LanguagesActivity.class, pick);
        AccountScreens.row(languages.binding.recyclerView, 1).performClick();

        assertEquals("zh-CN", MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("app_language", null));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the other screens close on the language change
        assertTrue(settings.isFinishing());
    }
}
