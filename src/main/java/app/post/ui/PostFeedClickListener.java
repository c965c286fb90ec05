/*
 * Routes taps on a post feed row to the owning adapter by action code, using the post at the
 * holder's current binding position. Codes 0 and 1, and any code outside 0 to 4, call
 * playProgressTracker.onPostClick. Code 2 refreshes the player view, code 3 opens the author's
 * profile or the post, and code 4 calls onPostMore. Every case checks the position against both
 * ends of posts and tracks the click even when it exits early.
 */
package app.post.ui;

import android.content.Context;
import android.view.View;

import com.garlavio.data.Post;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.tracking.Analytics;
import app.common2.UserSession;
import app.core.AppUtils;
import app.analytics.AnalyticsLogger;

public final class PostFeedClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseViewHolder holder;
    public final PostFeedAdapter owner;

    /**
     * The two constructors differ only in argument order and store the same fields.
     */
    public PostFeedClickListener(PostFeedAdapter owner, BaseViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.owner = owner;
    }

    public PostFeedClickListener(BaseViewHolder holder, PostFeedAdapter owner, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        PostFeedAdapter receiver = owner;
        BaseViewHolder vh = holder;
        int position;
        Post post;
        switch (actionType) {
            case 0:
                // Every case casts the holder to PlayerViewHolder, so a holder of another
                // BaseViewHolder type throws ClassCastException.
                position = ((PlayerViewHolder) vh).getBindingAdapterPosition();
                if (position >= 0 && position < receiver.posts.size()) {
                    post = receiver.posts.get(position);
                    receiver.playProgressTracker.onPostClick(post);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1:
                position = ((PlayerViewHolder) vh).getBindingAdapterPosition();
                if (position >= 0 && position < receiver.posts.size()) {
                    post = receiver.posts.get(position);
                    receiver.playProgressTracker.onPostClick(post);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 2:
                position = ((PlayerViewHolder) vh).getBindingAdapterPosition();
                if (position >= 0 && position < receiver.posts.size()) {
                    // Passes true straight to updatePlayView for the current post.
                    receiver.updatePlayView((PlayerViewHolder) vh, receiver.posts.get(position), true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 3:
                // This branch range-checks the index. When the index is out of range, it does
                // nothing but track the click.
                position = ((PlayerViewHolder) vh).getBindingAdapterPosition();
                if (position >= 0 && position < receiver.posts.size()) {
                    // When topics are shown, the tap opens the post instead of the author.
                    if (!receiver.showTopics) {
                        // A signed-in user's own posts open their own profile through AppUtils.
                        // Any other author, or any author while signed out, goes to
                        // AnalyticsLogger.openUserProfile with the post's user id.
                        if (UserSession.isLoggedIn() && UserSession.isCurrentUser(receiver.posts.get(position).getUserId())) {
                            Context context = view.getContext();
                            AppUtils.openProfile(context);
                        } else {
                            Context context = view.getContext();
                            AnalyticsLogger.openUserProfile(context, receiver.posts.get(position).getUserId());
                        }
                        Analytics.trackEvent("Postlist_author_click");
                    } else {
                        post = receiver.posts.get(position);
                        receiver.playProgressTracker.onPostClick(post);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 4:
                PlayerViewHolder holderClass = (PlayerViewHolder) vh;
                position = holderClass.getBindingAdapterPosition();
                if (position < 0 || position >= receiver.posts.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                }
                post = receiver.posts.get(position);
                receiver.playProgressTracker.onPostMore(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                holderClass = (PlayerViewHolder) vh;
                position = holderClass.getBindingAdapterPosition();
                if (position < 0 || position >= receiver.posts.size()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                }
                post = receiver.posts.get(position);
                receiver.playProgressTracker.onPostClick(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
