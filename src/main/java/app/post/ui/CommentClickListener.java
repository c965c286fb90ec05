/*
 * Handles taps inside a comment row, choosing the action from the integer type fixed at
 * construction. Types 0 and 1 open a profile page for the comment's author id or its reply-target
 * id. Type 2 flips the comment's show-all flag and asks the adapter to rebind that row with a
 * "read_more" payload. Any other type passes the comment to the adapter's onReplyClick callback.
 * Each path reads the holder's binding position at click time, and every path, including the early
 * return, ends by reporting the click to SensorsDataAutoTrackHelper.
 */
package app.post.ui;

import android.content.Context;
import android.view.View;

import app.common2.UserSession;
import app.core.AppUtils;
import app.analytics.AnalyticsLogger;

import com.garlavio.data.Comment;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 author profile, 1 reply-target profile, 2 expand toggle,
     * anything else the reply callback.
     */
    public final int type;
    public final CommentViewHolder holder;
    public final CommentAdapter adapter;

    public CommentClickListener(CommentViewHolder commentViewHolder, CommentAdapter commentAdapter, int type) {
        this.type = type;
        this.holder = commentViewHolder;
        this.adapter = commentAdapter;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.adapter;
        CommentViewHolder commentViewHolder = this.holder;
        // The position is read when the tap happens, so a row that moved after binding still maps
        // to its current comment; a holder no longer bound to the adapter reports a negative
        // position.
        int boundPosition = commentViewHolder.getBindingAdapterPosition();
        // For types 0 to 2, a position outside the list ends the click after tracking it; the
        // default branch makes its own range check further down.
        if (this.type >= 0 && this.type <= 2 && (boundPosition < 0 || boundPosition >= commentAdapter.comments.size())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (this.type) {
            case 0: {
                Context context = view.getContext();
                // Cases 0 to 2 index by the holder position, which is range-checked before the
                // switch.
                String commentUserId = commentAdapter.comments.get(commentViewHolder.getBindingAdapterPosition()).getCommentUserId();
                // A null id skips navigation, but the click is still tracked below.
                if (commentUserId != null) {
                    // The signed-in user's own id opens their own profile page.
                    if (UserSession.isLoggedIn() && UserSession.isCurrentUser(commentUserId)) {
                        int initialState = MyProfileActivity.INITIAL_STATE;
                        AppUtils.openProfile(context);
                    } else {
                        int defaultFlag = UserProfileActivity.DEFAULT_FLAG6;
                        AnalyticsLogger.openUserProfile(context, commentUserId);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                Context context = view.getContext();
                // Same flow as case 0, using the id of the user being replied to instead of the
                // author.
                String replyUserId = commentAdapter.comments.get(commentViewHolder.getBindingAdapterPosition()).getReplyUserId();
                if (replyUserId != null) {
                    if (UserSession.isLoggedIn() && UserSession.isCurrentUser(replyUserId)) {
                        int initialState = MyProfileActivity.INITIAL_STATE;
                        AppUtils.openProfile(context);
                    } else {
                        int defaultFlag = UserProfileActivity.DEFAULT_FLAG6;
                        AnalyticsLogger.openUserProfile(context, replyUserId);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                int position = commentViewHolder.getBindingAdapterPosition();
                ArrayList arrayList = commentAdapter.comments;
                ((Comment) arrayList.get(position)).setShowAll(!((Comment) arrayList.get(position)).isShowAll());
                // The "read_more" payload reaches the adapter's payload bind, letting it tell this
                // change apart from a full rebind.
                commentAdapter.notifyItemChanged(position, "read_more");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                int position = commentViewHolder.getBindingAdapterPosition();
                // Out-of-range clicks are dropped.
                if (position >= 0) {
                    ArrayList arrayList2 = commentAdapter.comments;
                    if (position < arrayList2.size()) {
                        Object obj = arrayList2.get(position);
                        commentAdapter.onReplyClick.invoke(obj);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }

    /**
     * Stores the same three fields as the first constructor, with the adapter and holder arguments
     * taken in the opposite order.
     */
    public CommentClickListener(CommentAdapter commentAdapter, CommentViewHolder commentViewHolder, int type) {
        this.type = type;
        this.adapter = commentAdapter;
        this.holder = commentViewHolder;
    }
}
