package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * For the dialogs anchored to the bottom of the screen: the window draws under the navigation
 * bar, so the sheet's background reaches the screen edge, and the sheet's content is padded up
 * by the bar's height so no row sits under it.
 */
public final class DialogInsets {
    private DialogInsets() {
    }

    public static void fitToNavigationBar(Dialog dialog, View root) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        int paddingBottom = root.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom + bars.bottom);
            return insets;
        });
    }
}
