package config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import language.LanguageOption;

/**
 * Device and display figures the screens lay out by (screen width, status bar height, dp and sp
 * in pixels), the app language the user chose (kept in MMKV under "app_language" as a language
 * tag), and a few window and view settings. One class under the many package names the files
 * import it from.
 */
public final class AppConfig {
    private static final String KEY_LANGUAGE = "app_language";

    /** Chosen by setLanguage and not yet written by commit. */
    private static LanguageOption pendingLanguage;

    private AppConfig() {
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth();
    }

    /** The system's status bar height, 0 where the system defines none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight() {
        return getStatusBarHeight();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float toPxFloat(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float spToPx(int sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static float sp(int sp) {
        return spToPx(sp);
    }

    /** The languages the app offers: English and Simplified Chinese. */
    public static List<LanguageOption> languages() {
        List<LanguageOption> list = new ArrayList<>();
        list.add(new LanguageOption(Locale.US, "English"));
        list.add(new LanguageOption(Locale.CHINA, "中文（简体）"));
        return list;
    }

    /** The language chosen, or null while the user has chosen none. */
    public static LanguageOption getLanguage() {
        if (pendingLanguage != null) {
            return pendingLanguage;
        }
        String tag = MMKV.defaultMMKV(2, null).getString(KEY_LANGUAGE, null);
        if (tag == null) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(tag);
        for (LanguageOption option : languages()) {
            if (option.locale.equals(locale)) {
                return option;
            }
        }
        return new LanguageOption(locale, locale.getDisplayName(locale));
    }

    public static LanguageOption currentLanguage() {
        return getLanguage();
    }

    public static LanguageOption language() {
        return getLanguage();
    }

    /** Takes effect for getLanguage at once; commit writes it. */
    public static void setLanguage(LanguageOption option) {
        pendingLanguage = option;
    }

    /** Writes the chosen language and applies it to the app. */
    public static void commit() {
        if (pendingLanguage != null) {
            MMKV.defaultMMKV(2, null).putString(KEY_LANGUAGE, pendingLanguage.locale.toLanguageTag()).commit();
            applyLanguage();
        }
    }

    /** Shows the app in the chosen language (the application locales the share and link builders read back). */
    public static void applyLanguage() {
        LanguageOption option = getLanguage();
        if (option != null) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(option.locale));
        }
    }

    /** Chinese when the chosen language is, else when the device's is. */
    public static boolean isChinese() {
        LanguageOption option = getLanguage();
        Locale locale = option != null ? option.locale : Locale.getDefault();
        return "zh".equals(locale.getLanguage());
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    public static boolean isChinaLocale() {
        return isChinese();
    }

    /** Clips the view to a rounded rectangle of the given radius in pixels. */
    public static void setCornerRadius(View view, int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** The same for a radius in fractional pixels (the feeds' video cover). */
    public static void setCornerRadius(View view, float radius) {
        setCornerRadius(view, Math.round(radius));
    }

    public static void applyCornerRadius(View view, int radius) {
        setCornerRadius(view, radius);
    }

    /** Dark status bar icons when light is true. */
    public static void setLightStatusBar(Window window, boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }

    /** Opens the product page for productId. */
    public static void openProductDetail(Activity activity, long productId) {
        Intent intent = new Intent().setClassName(activity, "com.garlavio.product.ProductDetailActivity");
        intent.putExtra("id", productId);
        activity.startActivity(intent);
    }
}
