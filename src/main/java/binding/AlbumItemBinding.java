package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Two row layouts under one name: the favorite-instructor row (avatar, course count, divider,
 * favorite icon, name) and the album cell (overlay, count, thumbnail, selection mask, check icon),
 * each read by its views' names. The instructor row also fills countText, thumbnail and checkIcon;
 * the album cell leaves the instructor row's fields null.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final YYRoundedImageView avatar;
    public final TextView courseCount;
    public final View divider;
    public final ImageView favoriteIcon;
    public final TextView name;
    public final View overlay;
    public final TextView countText;
    public final ImageView thumbnail;
    public final View selectedMask;
    public final ImageView checkIcon;

    public AlbumItemBinding(ConstraintLayout root, YYRoundedImageView avatar, TextView count, View divider, ImageView favoriteIcon, TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.courseCount = count;
        this.divider = divider;
        this.favoriteIcon = favoriteIcon;
        this.name = name;
        this.overlay = null;
        this.countText = count;
        this.thumbnail = avatar;
        this.selectedMask = null;
        this.checkIcon = favoriteIcon;
    }

    public AlbumItemBinding(ConstraintLayout root, View overlay, TextView countText, ImageView thumbnail, View selectedMask, ImageView checkIcon) {
        this.root = root;
        this.avatar = null;
        this.courseCount = null;
        this.divider = null;
        this.favoriteIcon = null;
        this.name = null;
        this.overlay = overlay;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.selectedMask = selectedMask;
        this.checkIcon = checkIcon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
