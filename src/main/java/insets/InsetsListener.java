package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of a screen, chosen by kind. Kind 6 (main screen): the bottom of the
 * view is kept clear of the navigation bar, so the tab bar stays above it. Kind 7 (the first
 * resumed window's decor view): the view applies the insets as it would without a listener.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (this.kind == 6) {
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        } else if (this.kind == 7) {
            return ViewCompat.onApplyWindowInsets(view, insets);
        }
        return insets;
    }
}
