/*
 * Tints an ImageView in a single colour taken from a colour resource.
 */
package views;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Tints an image with a colour resource.
 */
public final class TintUtils {
    public static void setTint(ImageView view, int colorRes) {
        // ColorStateList.valueOf gives every view state the same colour, so pressed and disabled
        // states look the same.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(view.getContext().getColor(colorRes)));
    }
}
