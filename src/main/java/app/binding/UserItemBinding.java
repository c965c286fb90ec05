package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.ui.views.YYAvatarView;

/**
 * infoLayout is the comment body binding, not a view. Parameter order differs from field order, so swapping
 * dividerTop and dividerBottom compiles but binds the wrong views.
 */
public final class UserItemBinding {
    public final ConstraintLayout root;

    public final TextView nameText;

    public final YYAvatarView avatar;

    public final View badge;

    public final View dividerTop;

    public final CommentItemViews infoLayout;

    public final View dividerBottom;

    public UserItemBinding(ConstraintLayout root,
                           CommentItemViews infoLayout,
                           View dividerTop,
                           View dividerBottom,
                           TextView nameText,
                           YYAvatarView avatar,
                           View badge) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.avatar = avatar;
        this.badge = badge;
    }
}
