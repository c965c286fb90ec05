/*
 * Holds the views of the signed-in user's profile header, found once by id under an inflated root,
 * so callers read them from final fields instead of searching again. bind is the only entry point,
 * and getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlavio.R;
import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Header of my page: avatar, name, bio, join date, id, follower and following counts, edit link.
 */
public final class MyProfileHeaderBinding implements ViewBinding {
    public final View root;
    public final LinearLayout cardLayout;
    public final YYRoundedImageView avatar;
    public final TextView editIcon;
    public final TextView nickName;
    public final TextView introduce;
    public final TextView registerTime;
    public final LinearLayout extraLayout;
    public final TextView userIdView;
    public final LinearLayout followersLayout;
    public final TextView followerCount;
    public final LinearLayout followingLayout;
    public final TextView followingCount;

    /**
     * Each findViewById searches the root's subtree. An id absent from the layout leaves its field
     * null, and a view of another type fails here with a ClassCastException.
     */
    private MyProfileHeaderBinding(View root) {
        this.root = root;
        this.cardLayout = root.findViewById(R.id.mp_card);
        this.avatar = root.findViewById(R.id.mp_avatar);
        this.editIcon = root.findViewById(R.id.mp_edit);
        this.nickName = root.findViewById(R.id.mp_nick_name);
        this.introduce = root.findViewById(R.id.mp_introduce);
        this.registerTime = root.findViewById(R.id.mp_register_time);
        this.extraLayout = root.findViewById(R.id.mp_extra);
        this.userIdView = root.findViewById(R.id.mp_user_id);
        this.followersLayout = root.findViewById(R.id.mp_followers);
        this.followerCount = root.findViewById(R.id.mp_follower_count);
        this.followingLayout = root.findViewById(R.id.mp_following);
        this.followingCount = root.findViewById(R.id.mp_following_count);
    }

    /**
     * Only wraps a view that is already inflated, so the root must come from the layout these ids
     * belong to.
     */
    public static MyProfileHeaderBinding bind(View root) {
        return new MyProfileHeaderBinding(root);
    }

    @Override
    public View getRoot() {
        // Returns the same root passed to bind.
        return this.root;
    }
}
