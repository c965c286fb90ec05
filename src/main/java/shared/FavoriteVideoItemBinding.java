/*
 * Holds the views of one favorite-lesson row so the code that binds the row needs no view lookups.
 */
package shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Favorite-lesson row: the root, the divider, the favorite icon, the cover, the tag row and the
 * title.
 */
public final class FavoriteVideoItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ImageView favoriteIcon;
    public final YYRoundedImageView cover;
    public final LinearLayout tagRow;
    public final TextView title;

    /**
     * Only stores what it is given: the caller must have found each view in the inflated row, and
     * nothing here checks for null.
     */
    public FavoriteVideoItemBinding(ConstraintLayout root, View divider, ImageView favoriteIcon, YYRoundedImageView cover, LinearLayout tagRow, TextView title) {
        this.root = root;
        this.divider = divider;
        this.favoriteIcon = favoriteIcon;
        this.cover = cover;
        this.tagRow = tagRow;
        this.title = title;
    }

    /**
     * Returns the constraint layout, which is the view that a holder or parent attaches.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
