/*
 * Lists users for following, backed by a list that starts empty and is added to by addUsers. Each
 * user's follow type picks the row type: 1 and 2 are single text rows, and any other value is a
 * user card with avatar, name, identity badge and follow button. Binding fills only the cards; the
 * follow button, avatar and whole card each get their own listener, and FollowClickListener routes
 * taps to the follow handler or the profile handler with the tapped user. A "follow_state_changed"
 * payload redraws just the follow button.
 */
package app.list.adapters;

import androidx.recyclerview.widget.RecyclerView;
import recycler.RefreshableAdapter;

import app.post.ui.HolderClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.user.ui.FollowClickHandler;
import app.user.ui.ProfileClickHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garlavio.R;
import com.garlavio.data.User;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRoundedImageView;

import androidx.viewbinding.ViewBindings;
import config.AppConfig;
import app.util.DensityUtils;
import app.common2.UserSession;
import items.InstructorItemBinding;
import app.home.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class UserFollowAdapter extends RefreshableAdapter {
    /**
     * Receives the user when a card itself is tapped, including taps on the follow button of users
     * already followed.
     */
    public final ProfileClickHandler clickListener;
    public final FragmentActivity context;
    /**
     * Receives a user whose follow button was tapped while that user was not yet followed.
     */
    public final FollowClickHandler listener;
    public final ArrayList users;

    public UserFollowAdapter(FragmentActivity fragmentActivity, FollowClickHandler followClickHandler, ProfileClickHandler profileClickHandler) {
        this.context = fragmentActivity;
        this.listener = followClickHandler;
        this.clickListener = profileClickHandler;
        this.users = new ArrayList();
    }

    /**
     * Sets the follow button for one user; it is called from full binds and from the
     * follow_state_changed payload path.
     */
    public final void bindFollowState(UserCardViewHolder userCardViewHolder, User.UserInfo userInfo) {
        // The current session user's own card hides the follow button entirely and returns before
        // any styling.
        boolean isCurrentUser = UserSession.isCurrentUser(userInfo.getUserId());
        InstructorItemBinding instructorItemBinding = userCardViewHolder.binding;
        if (isCurrentUser) {
            ((YYLinearLayout) instructorItemBinding.followLayout).setVisibility(View.GONE);
            return;
        }
        // The corner radius is 2 dp converted to pixels for this device.
        AppConfig.applyCornerRadius((TextView) instructorItemBinding.followText, DensityUtils.dp(2));
        ((TextView) instructorItemBinding.followText).setText(this.context.getString(userInfo.getHasFollow() ? R.string.unfollowed : R.string.follow_btn));
        // The followed and not-followed states differ in background, text colour and whether the
        // follow icon shows.
        if (userInfo.getHasFollow()) {
            ((YYLinearLayout) instructorItemBinding.followLayout).setBackgroundResource(R.drawable.bg_user_attention_followed);
            ((TextView) instructorItemBinding.followText).setTextColor(this.context.getColor(R.color.common0));
            ((AppCompatImageView) instructorItemBinding.followIcon).setVisibility(View.GONE);
        } else {
            ((YYLinearLayout) instructorItemBinding.followLayout).setBackgroundResource(R.drawable.bg_user_attention_follow);
            ((TextView) instructorItemBinding.followText).setTextColor(this.context.getColor(R.color.common1));
            ((AppCompatImageView) instructorItemBinding.followIcon).setVisibility(View.VISIBLE);
        }
        // The button is made visible at the end because a recycled holder last bound to the
        // current user still has it set to GONE.
        YYLinearLayout followLayout = (YYLinearLayout) instructorItemBinding.followLayout;
        followLayout.setVisibility(View.VISIBLE);
    }

    @Override // recycler.RefreshableAdapter
    public final int getItemCount() {
        return this.users.size();
    }

    @Override // recycler.RefreshableAdapter
    public final int getItemViewType(int i) {
        // Each row's layout comes from its user's follow type, so onCreateViewHolder receives that
        // value as viewType.
        return ((User.UserInfo) this.users.get(i)).getFollowTypeForViewType();
    }

    @Override // recycler.RefreshableAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        String upperCase;
        Drawable drawable;
        User.UserInfo userInfo = (User.UserInfo) this.users.get(i);
        // Only user cards are filled; holders for the text rows are left as inflated.
        if (recyclerHolder instanceof UserCardViewHolder) {
            UserCardViewHolder userCardViewHolder = (UserCardViewHolder) recyclerHolder;
            InstructorItemBinding instructorItemBinding = userCardViewHolder.binding;
            ((TextView) instructorItemBinding.nickNameView).setText(userInfo.getNickName());
            FragmentActivity fragmentActivity = this.context;
            Intrinsics.checkNotNullParameter(fragmentActivity, "context");
            // Glide ties the image request to the activity, and the placeholder shows while the
            // avatar loads.
            RequestManager requestManager = Glide.with(fragmentActivity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            requestManager.load(userInfo.getAvatarUrl()).placeholder(R.drawable.default_instructor_avatar).into((YYRoundedImageView) instructorItemBinding.avatarView);
            bindFollowState(userCardViewHolder, userInfo);
            TextView textView = (TextView) instructorItemBinding.nickNameView;
            // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of the
            // device language, so "certified" and "Official" both count; a null type gets no
            // badge.
            String identityType = userInfo.getIdentityType();
            if (identityType != null) {
                upperCase = identityType.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            } else {
                upperCase = null;
            }
            // Certified and official accounts get the same badge next to the name.
            boolean hasBadge = Intrinsics.areEqual(upperCase, "CERTIFIED");
            if (!hasBadge) {
                String identityType2 = userInfo.getIdentityType();
                String upperCase2;
                if (identityType2 != null) {
                    upperCase2 = identityType2.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                } else {
                    upperCase2 = null;
                }
                hasBadge = Intrinsics.areEqual(upperCase2, "OFFICIAL");
            }
            if (hasBadge) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size; without this the badge would keep zero bounds and not show.
                drawable = ContextCompat.getDrawable(fragmentActivity, 2131231075);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            } else {
                drawable = null;
            }
            // Passing null clears a badge left on a recycled row.
            textView.setCompoundDrawables(null, null, drawable, null);
            TextView textView2 = (TextView) instructorItemBinding.followText;
            // Listeners are rebuilt on each bind and hold the holder, so a click reads the
            // holder's position at tap time rather than i.
            FollowClickListener followClickListener = new FollowClickListener(recyclerHolder, this, 0);
            textView2.setOnClickListener(followClickListener);
            YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) instructorItemBinding.avatarView;
            yYRoundedImageView.setOnClickListener(new HolderClickListener(recyclerHolder, 1));
            FollowClickListener followClickListener2 = new FollowClickListener(recyclerHolder, this, 1);
            recyclerHolder.itemView.setOnClickListener(followClickListener2);
        }
    }

    @Override // recycler.RefreshableAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list is a request for a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(recyclerHolder, i);
            return;
        }
        // Each "follow_state_changed" payload only restyles the follow button; any other payload
        // triggers a full rebind, once for each such payload.
        for (Object obj : payloads) {
            User.UserInfo userInfo = (User.UserInfo) this.users.get(i);
            if (Intrinsics.areEqual(obj, "follow_state_changed")) {
                if (recyclerHolder instanceof UserCardViewHolder) {
                    bindFollowState((UserCardViewHolder) recyclerHolder, userInfo);
                }
                continue;
            }
            onBindViewHolder(recyclerHolder, i);
        }
    }

    @Override // recycler.RefreshableAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FragmentActivity fragmentActivity = this.context;
        // View types 1 and 2 each inflate a layout whose root is a single TextView; every other
        // value gets the user card.
        if (i != 1) {
            if (i != 2) {
                View inflate = LayoutInflater.from(fragmentActivity).inflate(R.layout.instructor_item, viewGroup, false);
                // missingId is advanced before each lookup, so the exception names the first
                // required child not found, checked in the order avatarView, follow_text,
                // follow_icon, item_post_follow, text_view.
                int missingId = R.id.avatarView;
                YYRoundedImageView yYRoundedImageView = (YYRoundedImageView) ViewBindings.findChildViewById(inflate, R.id.avatarView);
                if (yYRoundedImageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.follow_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.follow_text);
                    if (textView != null) {
                        missingId = R.id.follow_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.follow_icon);
                        if (appCompatImageView != null) {
                            missingId = R.id.item_post_follow;
                            YYLinearLayout yYLinearLayout = (YYLinearLayout) ViewBindings.findChildViewById(inflate, R.id.item_post_follow);
                            if (yYLinearLayout != null) {
                                missingId = R.id.text_view;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view);
                                if (textView2 != null) {
                                    return new UserCardViewHolder(new InstructorItemBinding(constraintLayout, yYRoundedImageView, textView, appCompatImageView, yYLinearLayout, textView2, 6));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            View inflate2 = LayoutInflater.from(fragmentActivity).inflate(R.layout.simple_item3, viewGroup, false);
            if (inflate2 != null) {
                return new SimpleViewHolder((TextView) inflate2);
            }
            throw new NullPointerException("rootView");
        }
        View inflate3 = LayoutInflater.from(fragmentActivity).inflate(R.layout.simple_item2, viewGroup, false);
        if (inflate3 != null) {
            return new SimpleViewHolder((TextView) inflate3);
        }
        throw new NullPointerException("rootView");
    }

    public final void addUsers(List list) {
        // A null or empty list changes nothing.
        if (list != null && !list.isEmpty()) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                ArrayList arrayList = this.users;
                arrayList.addAll(list);
                // The new rows start at the old size: with 10 users and 5 added, the list holds 15
                // and rows 10 to 14 are announced as inserted.
                notifyItemRangeInserted(arrayList.size() - list.size(), list.size());
            }
        }
    }
}
