/*
 * Wraps the inflated header of another user's page, finding each view once by id and keeping it in
 * a final field. bind is the only entry point, and getRoot returns the root as the ViewBinding
 * contract asks. The second name of each aliased pair is copied from the field just found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlavio.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYRoundedImageView;

/**
 * Header of another user's page (avatar, name, bio, counts, follow button). The page reads some
 * views under two names (its Kotlin body and its Java handlers); each pair is one view.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout infoCard;
    public final YYRoundedImageView avatar;
    public final YYRoundedImageView avatarImage;
    public final TextView nickNameText;
    public final TextView desc;
    public final TextView introduceText;
    public final TextView registerTimeText;
    public final LinearLayout baseInfoHeader;
    public final LinearLayout followersCount;
    public final TextView followerCountText;
    public final LinearLayout postsCount;
    public final TextView followingCountText;
    public final LinearLayout follow;
    public final YYButton followBtn;
    public final YYButton followButton;

    /**
     * Each findViewById searches the root's subtree. A missing id leaves its field null, so
     * callers must check before use.
     */
    private ProfileHeaderBinding(View root) {
        // The cast throws ClassCastException unless the inflated root is a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        this.infoCard = root.findViewById(R.id.up_info_card);
        this.avatar = root.findViewById(R.id.up_avatar);
        // Reuses the view found just above rather than searching the tree again.
        this.avatarImage = this.avatar;
        this.nickNameText = root.findViewById(R.id.up_nick_name);
        this.desc = root.findViewById(R.id.up_desc);
        this.introduceText = root.findViewById(R.id.up_introduce);
        this.registerTimeText = root.findViewById(R.id.up_register_time);
        this.baseInfoHeader = root.findViewById(R.id.up_base_info_header);
        this.followersCount = root.findViewById(R.id.up_followers_count);
        this.followerCountText = root.findViewById(R.id.up_follower_count_text);
        this.postsCount = root.findViewById(R.id.up_posts_count);
        this.followingCountText = root.findViewById(R.id.up_following_count_text);
        this.follow = root.findViewById(R.id.up_follow);
        this.followBtn = root.findViewById(R.id.up_follow_btn);
        // Reuses the view found just above, so followBtn and followButton stay the same object.
        this.followButton = this.followBtn;
    }

    public static ProfileHeaderBinding bind(View root) {
        return new ProfileHeaderBinding(root);
    }

    @Override
    public View getRoot() {
        // The root keeps its ConstraintLayout type in the field but is returned as a plain View
        // here.
        return this.root;
    }
}
