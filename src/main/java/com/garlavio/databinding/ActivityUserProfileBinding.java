/*
 * Binds the user profile layout by looking up each view by id once, in the constructor, and
 * keeping it in a public final field. The constructor is private, so inflate is the only way to
 * get an instance, and getRoot returns the inflated root typed as a ConstraintLayout. The header
 * area is bound through its own ProfileHeaderBinding, built from the up_header view, so its views
 * are reached through profile.
 */
package com.garlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ProfileHeaderBinding;

import com.garlavio.R;
import com.garlavio.ui.views.YYAvatarView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Another user's page. The page's Kotlin body and its Java handlers read one view under two
 * names (nameAtBar/toolbarFollowView). titleAtBar is the title in the collapsed bar, more opens the
 * report/block menu.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBarLayout;
    public final ProfileHeaderBinding profile;
    public final RecyclerView list;
    public final View barBg;
    public final ImageView back;
    public final YYAvatarView avatarAtBar;
    public final TextView titleAtBar;
    public final TextView nameAtBar;
    public final TextView toolbarFollowView;
    public final ImageView more;
    public final ImageView shareBig;

    private ActivityUserProfileBinding(View root) {
        // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        this.coordinator = root.findViewById(R.id.up_coordinator);
        this.appBarLayout = root.findViewById(R.id.up_app_bar);
        this.profile = ProfileHeaderBinding.bind(root.findViewById(R.id.up_header));
        this.list = root.findViewById(R.id.up_list);
        this.barBg = root.findViewById(R.id.up_bar_bg);
        this.back = root.findViewById(R.id.up_back);
        this.avatarAtBar = root.findViewById(R.id.up_avatar_at_bar);
        this.titleAtBar = root.findViewById(R.id.up_title_at_bar);
        this.nameAtBar = root.findViewById(R.id.up_follow_at_bar);
        // Both fields hold the view with id up_follow_at_bar, so a change made through one name
        // shows through the other.
        this.toolbarFollowView = this.nameAtBar;
        this.more = root.findViewById(R.id.up_more);
        this.shareBig = root.findViewById(R.id.up_share_big);
    }

    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned tree is not attached to
        // anything, and the caller must install it, for example as the screen's content.
        return new ActivityUserProfileBinding(inflater.inflate(R.layout.activity_user_profile, null, false));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
