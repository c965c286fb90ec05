/*
 * Static helpers for window styling, image file names, date checks and package or settings
 * lookups. Most of them use the application context in AppUtils2.app. createImageFileName and
 * openAppSettings throw Kotlin's uninitialized-property exception while that context is null;
 * isPackageInstalled and openMarket swallow it like any other failure. The window helpers unwrap
 * the given context to an Activity through findActivity and then work on its Window.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlavio.base.page.DonnerActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppUtils {

    /**
     * Does nothing below API 28 or when the window has no attributes. On the one brand matched
     * below, it calls the hidden addExtraFlags method through reflection with 1792 or 0, ignores
     * any failure and stops there. Every other device gets layoutInDisplayCutoutMode set to 1 or
     * 0.
     */
    public static void setLightStatusBar(DonnerActivity donnerActivity, boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams attributes = donnerActivity.getWindow().getAttributes();
        if (attributes == null) {
            return;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so the brand
        // comparison cannot be altered by locale rules such as the Turkish dotless i.
        String lowerCase = Build.BRAND.toLowerCase(Locale.ROOT);
        if (lowerCase.equals("xiaomi")) {
            // Xiaomi devices expose the flag only through a hidden Window method
            try {
                Class[] parameterTypes = {int.class};
                Window.class.getDeclaredMethod("addExtraFlags", parameterTypes).invoke(donnerActivity.getWindow(), enabled ? 1792 : 0);
            } catch (Exception unused) {
            }
            return;
        }
        attributes.layoutInDisplayCutoutMode = enabled ? 1 : 0;
        donnerActivity.getWindow().setAttributes(attributes);
    }

    /**
     * The name is the trimmed resource text, then an underscore, the current epoch milliseconds
     * and .jpg. For example, text T at 1700000000000 gives T_1700000000000.jpg, so two calls in
     * the same millisecond produce the same name.
     */
    public static String createImageFileName() {
        Context application = AppUtils2.app;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        String string = application.getString(2131886147);
        return StringsKt.trim((CharSequence) string).toString() + "_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Both branches repeat the same lookup, so the result is simply the window of whatever
     * Activity findActivity reaches, or null when it reaches none.
     */
    public static Window getActivityWindow(DonnerActivity donnerActivity) {
        Activity activity = findActivity(donnerActivity);
        Window currentWindow = null;
        if (activity != null) {
            Activity foundActivity = findActivity(donnerActivity);
            if (foundActivity != null) {
                currentWindow = foundActivity.getWindow();
            }
        } else {
            Activity foundActivity = findActivity(donnerActivity);
            if (foundActivity != null) {
                currentWindow = foundActivity.getWindow();
            }
        }
        return currentWindow;
    }

    /**
     * Sets system UI visibility to 5638 on the decor view. It is a no-op when no activity, window
     * or decor view is found.
     */
    public static void hideSystemUi(DonnerActivity donnerActivity) {
        Window activityWindow = getActivityWindow(donnerActivity);
        if (activityWindow != null) {
            View decorView = activityWindow.getDecorView();
            if (decorView != null) {
                decorView.getSystemUiVisibility();
            }
        }
        Window activityWindow2 = getActivityWindow(donnerActivity);
        View decorView = activityWindow2 != null ? activityWindow2.getDecorView() : null;
        if (decorView != null) {
            decorView.setSystemUiVisibility(5638);
        }
    }

    /**
     * Returns true only when the package manager lookup succeeds. Any Throwable gives false,
     * whether it is a package that is not installed or an unset application context.
     */
    public static boolean isPackageInstalled(String str) {
        try {
            Context application = AppUtils2.app;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            application.getPackageManager().getPackageInfo(str, 1);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Calendar field 1 is YEAR and field 6 is DAY_OF_YEAR. Both are compared, in the default time zone.
     */
    public static boolean isSameDay(long time) {
        // Both calendars use the default zone, so a timestamp with the same day number in a
        // different year, such as day 45 of last year, still fails the YEAR check.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time));
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * Moves the reference back 86,400,000 ms (24 hours) and then compares year and day-of-year as
     * isSameDay does. On the first day of a year the reference lands on the previous year's last
     * day, so the year check still matches that day.
     */
    public static boolean isYesterday(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeMillis - 86400000L));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(time));
        return calendar.get(1) == calendar2.get(1) && calendar.get(6) == calendar2.get(6);
    }

    /**
     * Opens the system app-details screen for this app's own package, addressed by a package: URI
     * built from its package name.
     */
    public static void openAppSettings() {
        Context application = AppUtils2.app;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        String packageName = application.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void openMarket(String str) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("market://details?id=".concat(str)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context application = AppUtils2.app;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            application.startActivity(intent);
        } catch (Throwable unused) {
        }
    }

    /**
     * Recurses through each ContextWrapper's base context until an Activity appears. It returns
     * null for a null context or for a non-wrapper context that is not an Activity.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
