package com.garlavio.user;

import static com.garlavio.user.AccountScreens.open;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.garlavio.R;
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
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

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

    @Test
    public void chineseShowsTheAppInChineseAndEnglishBringsItBack() {
        assertEquals("语言", pick(1));
        // picking the language already shown only closes the list
        LanguagesActivity again = open(LanguagesActivity.class, new Intent());
        AccountScreens.row(again.binding.recyclerView, 1).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("Language", pick(0));
    }

    /** Picks the language of this row; then, as the system does with the app's locales, shows the settings page in them and reads its language row. */
    private static String pick(int row) {
        LanguagesActivity languages = open(LanguagesActivity.class, new Intent());
        AccountScreens.row(languages.binding.recyclerView, row).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
        RuntimeEnvironment.setQualifiers(locale.getLanguage() + "-r" + locale.getCountry());
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        return ((TextView) ((View) settings.getBinding().settingsLayout).findViewWithTag("language").findViewById(R.id.text_desc)).getText().toString();
    }
}
