package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Two row layouts under one name. The favorite-instructor row (avatar, course count, divider,
 * favorite icon, name) is read by position as a..f with a the root; the album cell (overlay,
 * count, thumbnail, selection mask, check icon) by its views' names.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View overlay;
    public final TextView countText;
    public final ImageView thumbnail;
    public final View selectedMask;
    public final ImageView checkIcon;

    public AlbumItemBinding(ConstraintLayout root, YYRoundedImageView avatar, TextView count, View divider, ImageView favoriteIcon, TextView name) {
        this.root = root;
        this.a = root;
        this.b = avatar;
        this.c = count;
        this.d = divider;
        this.e = favoriteIcon;
        this.f = name;
        this.overlay = null;
        this.countText = count;
        this.thumbnail = avatar;
        this.selectedMask = null;
        this.checkIcon = favoriteIcon;
    }

    public AlbumItemBinding(ConstraintLayout root, View overlay, TextView countText, ImageView thumbnail, View selectedMask, ImageView checkIcon) {
        this.root = root;
        this.a = root;
        this.b = overlay;
        this.c = countText;
        this.d = thumbnail;
        this.e = selectedMask;
        this.f = checkIcon;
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
