package com.garlavio.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Base of every screen: an AppCompatActivity that colours the system bars. The static helpers take a
 * colour resource; the bar icons turn dark on a light colour and light on a dark one.
 */
public abstract class QuarolioActivity extends AppCompatActivity {
    /** When set (before onCreate), the window draws the status bar background itself. */
    public boolean useImmersiveStatusBar;
    /** When set (before onCreate), the window draws the navigation bar background itself. */
    public boolean useImmersiveNavigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (this.useImmersiveStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (this.useImmersiveNavigationBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (this.useImmersiveStatusBar || this.useImmersiveNavigationBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /** Hides the soft keyboard if a view of this screen holds it. */
    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Status bar in the given colour resource, icons readable on it; content stays below the bar. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        int color = activity.getColor(colorRes);
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(color);
        lightStatusBarIcons(window, ColorUtils.calculateLuminance(color) < 0.5);
    }

    /** Status bar in the given colour resource with light icons, whatever the colour. */
    public static void applyDarkStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, true);
        window.setStatusBarColor(activity.getColor(colorRes));
        lightStatusBarIcons(window, true);
    }

    /** Content is laid out under a transparent status bar; icons are chosen for the given colour. */
    public static void applyImmersiveStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        lightStatusBarIcons(window, ColorUtils.calculateLuminance(activity.getColor(colorRes)) < 0.5);
    }

    /** Navigation bar in the given colour resource, buttons readable on it. */
    public static void applyNavigationBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        int color = activity.getColor(colorRes);
        window.setNavigationBarColor(color);
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(color) >= 0.5);
    }

    private static void lightStatusBarIcons(Window window, boolean lightIcons) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!lightIcons);
    }
}
