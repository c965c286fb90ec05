package display;

import android.view.WindowManager;

/**
 * Lets a full-screen window draw into the display cutout on the short edges.
 */
public final class DisplayCutoutHelper {
    private DisplayCutoutHelper() {
    }

    public static void setCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
