package scrolling;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Setup of a screen's main scroll view: its content fills the screen even when short, and it shows
 * no overscroll glow.
 */
public final class ScrollViewUtils {
    private ScrollViewUtils() {
    }

    public static void setup(NestedScrollView scrollView) {
        scrollView.setFillViewport(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
