/*
 * Holds a root ConstraintLayout and its AppCompatImageView as public final fields, both set once
 * by the single constructor.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageItemBinding2 {
    public final ConstraintLayout root;

    public final AppCompatImageView image;

    public ImageItemBinding2(ConstraintLayout root,
                            AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }
}
