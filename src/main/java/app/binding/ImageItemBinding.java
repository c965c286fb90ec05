/*
 * Holds a ConstraintLayout root with an image and a text; there is no factory, so whoever builds
 * it must pass views already found.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageItemBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageFilterView imageView;

    @NonNull public final TextView textView;

    public ImageItemBinding(ConstraintLayout rootLayout, ImageFilterView imageView, TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
