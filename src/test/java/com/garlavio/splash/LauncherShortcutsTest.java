/*
 * Checks that starting the splash screen publishes exactly two dynamic launcher shortcuts, tuner
 * first and metronome second, each with an intent aimed at its activity. The test raises the
 * shortcut cap on Robolectric's shadow of the system ShortcutManager, builds the splash activity
 * through its lifecycle, then reads back what was registered.
 */
package com.garlavio.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.splash.pages.SplashActivity;
import com.garlavio.tuner.pages.TunerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen puts the tuner and the metronome on the launcher icon's long press. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {
    @Test
    public void splashSetsTheTunerAndMetronomeShortcuts() {
        ShortcutManager manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Set before setup so both shortcuts fit under the per-activity cap when the splash adds
        // them.
        shadowOf(manager).setMaxShortcutCountPerActivity(4);

        // setup() runs create, start and resume, so shortcuts registered in any of those steps are
        // present afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup();

        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        assertEquals("tuner", shortcuts.get(0).getId());
        assertEquals(TunerActivity.TunerActivityPortrait.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
        assertEquals("metronome", shortcuts.get(1).getId());
        assertEquals(MetronomeActivity.class.getName(), shortcuts.get(1).getIntent().getComponent().getClassName());
        // Only the metronome intent is also checked for the entrance_name extra; the tuner intent
        // is checked only for its target class.
        assertEquals("shortcutentrance", shortcuts.get(1).getIntent().getStringExtra("entrance_name"));
    }
}
