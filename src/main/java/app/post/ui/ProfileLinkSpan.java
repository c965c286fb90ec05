/*
 * A clickable text span whose click and drawing behavior depend on kind, with data and target
 * holding different objects for each kind. The first constructor fits the profile kinds, taking an
 * adapter as target and a user id as data; the second accepts any data and target. Profile clicks
 * with a null id only track the click. The post kind skips holders that are not bound. Kinds 0 and
 * 3 set only a fixed hex text color and skip the base drawing; kinds 1 and 2 call the base
 * drawing, turn off the underline and take a color resource from a holder's context.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.comments.CommentListAdapter;
import app.common2.UserSession;
import com.garlavio.data.Post;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.pages.MyProfileActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

// Kinds 0 and 3 open a user's profile, 1 hands the post to the feed adapter, 2 forwards the click to an image.
public final class ProfileLinkSpan extends ClickableSpan {
    public final int kind;

    /**
     * Kinds 0 and 3 hold a user id String, kind 1 a BaseViewHolder and kind 2 a
     * YYRoundedImageView.
     */
    public final Object data;

    /**
     * Kind 0 holds a CommentAdapter2, kind 3 a CommentListAdapter, kind 1 a PostFeedAdapter and
     * kind 2 a BaseViewHolder, which is used only for the draw color.
     */
    public final Object target;

    public ProfileLinkSpan(RecyclerView.Adapter owner, String data, int kind) {
        this.kind = kind;
        this.target = owner;
        this.data = data;
    }

    public ProfileLinkSpan(Object data, int kind, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        Object thisObj = this.target;
        Object obj = this.data;
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(widget, "widget");
        switch (kind) {
            case 0:
                String uid = (String) obj;
                if (uid != null) {
                    if (UserSession.isLoggedIn() && UserSession.isCurrentUser(uid)) {
                        int companion = MyProfileActivity.INITIAL_STATE;
                        app.core.AppUtils.openProfile(((CommentAdapter2) thisObj).context);
                    } else {
                        int companion2 = UserProfileActivity.DEFAULT_FLAG6;
                        AnalyticsLogger.openUserProfile(((CommentAdapter2) thisObj).context, uid);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            case 1:
                // The position is read at click time. NO_POSITION (-1) means the holder is not
                // bound, so nothing is handed on.
                int position = ((BaseViewHolder) obj).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                PostFeedAdapter postFeedAdapter = (PostFeedAdapter) thisObj;
                String postId = postFeedAdapter.posts.get(position).getPostId();
                Post post = postFeedAdapter.posts.get(position);
                // The post at the holder's current position goes to
                // playProgressTracker.onLikePost.
                postFeedAdapter.playProgressTracker.onLikePost(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            case 2:
                ((YYRoundedImageView) obj).performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            default:
                String str = (String) obj;
                if (str != null) {
                    if (UserSession.isLoggedIn() && UserSession.isCurrentUser(str)) {
                        int companion3 = MyProfileActivity.INITIAL_STATE;
                        app.core.AppUtils.openProfile(((CommentListAdapter) thisObj).context);
                    } else {
                        int companion4 = UserProfileActivity.DEFAULT_FLAG6;
                        AnalyticsLogger.openUserProfile(((CommentListAdapter) thisObj).context, str);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(Color.parseColor("#4A46FF"));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(ds, "ds");
                // The base call applies the link color and underline; the next two lines then
                // replace both.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(((BaseViewHolder) this.data).itemView.getContext().getColor(2131100486));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Kind 2 reads the holder from target rather than data, because data holds the
                // image view.
                ds.setColor(((BaseViewHolder) this.target).itemView.getContext().getColor(2131100486));
                return;
            default:
                Intrinsics.checkNotNullParameter(ds, "ds");
                ds.setColor(Color.parseColor("#4A46FF"));
                return;
        }
    }
}
