package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root and its single image. Both views come from the caller; nothing is inflated here.
 */
public final class ImageItemBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView image;

    public ImageItemBinding(ConstraintLayout root,
                            AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }
}
