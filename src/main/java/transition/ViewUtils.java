/*
 * Picks a platform view helper once, when the class loads: the API 29 variant on SDK 29 and newer,
 * the base implementation otherwise. Static calls are routed through that helper.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsImpl IMPL;

    public static final ViewFloatProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsImpl();
        }
        translationAlphaProperty = new ViewFloatProperty(Float.class, "translationAlpha", 5);
        // Not stored.
        new ViewFloatProperty(Rect.class, "clipBounds", 6);
    }

    /**
     * Sets all four bounds in one call through the implementation chosen at class load.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }
}
