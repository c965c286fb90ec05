/*
 * Thin static wrappers over platform APIs: one creates a ShortcutInfo builder bound to the splash
 * activity, one sets an EditorInfo's accepted content MIME types, and one replaces the whole
 * dynamic shortcut list.
 */
package app.common2;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import com.garlavio.splash.pages.SplashActivity;

import java.util.ArrayList;

public abstract class ShortcutUtils {

    public static ShortcutInfo.Builder createShortcutBuilder(SplashActivity splashActivity, String id) {
        return new ShortcutInfo.Builder(splashActivity, id);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] types) {
        editorInfo.contentMimeTypes = types;
    }

    public static void setShortcuts(ShortcutManager shortcutManager, ArrayList<ShortcutInfo> shortcutInfoList) {
        shortcutManager.setDynamicShortcuts(shortcutInfoList);
    }
}
