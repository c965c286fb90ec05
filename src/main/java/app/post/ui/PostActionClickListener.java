/*
 * Handles taps on a post row held by PostLikeViewHolder. The two open actions build a PostActivity
 * intent carrying the post id and an is_to_comment flag; when the post has no id, they start
 * nothing. The like action first requires a signed-in user. It then sends PostService an intent
 * with the opposite of the current like state, and reports a like event only for a new like. The
 * context comes from the holder's header view, and every branch tracks the click before returning.
 */
package app.post.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common2.UserSession;
import app.util.AppUtils;
import app.util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import com.garlavio.data.Post;
import com.garlavio.post.PostService;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.user.pages.SignInRouterActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

// Action 0 opens the post, 1 opens it at the comments, any other value toggles the like.
public final class PostActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction; onClick handles 0, 1 and every other value as three separate
     * cases.
     */
    public final int action;
    public final PostLikeViewHolder postHolder;
    public final Post post;

    public PostActionClickListener(PostLikeViewHolder postHolder, Post post, int action) {
        this.action = action;
        this.postHolder = postHolder;
        this.post = post;
    }

    @Override
    public final void onClick(View _view) {
        Post post = this.post;
        PostLikeViewHolder postHolder = this.postHolder;
        switch (this.action) {
            case 0:
                int companion = PostActivity.DEFAULT_POSITION;
                Context context = ((ConstraintLayout) postHolder.binding.header).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                String postId = post.getPostId();
                // With no id, no activity is started, but the click is still tracked.
                if (postId == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                    return;
                }
                Intent intent = new Intent(context, PostActivity.class);
                // entrance_name is always sent as null from this listener.
                intent.putExtra("entrance_name", (String) null);
                intent.putExtra("post_id", postId);
                // This false, against true in action 1, is the only difference between the two
                // open actions.
                intent.putExtra("is_to_comment", false);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                return;
            case 1:
                int companion2 = PostActivity.DEFAULT_POSITION;
                Context context2 = ((ConstraintLayout) postHolder.binding.header).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                String postId2 = post.getPostId();
                if (postId2 == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                    return;
                }
                Intent intent2 = new Intent(context2, PostActivity.class);
                intent2.putExtra("entrance_name", (String) null);
                intent2.putExtra("post_id", postId2);
                intent2.putExtra("is_to_comment", true);
                context2.startActivity(intent2);
                SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                return;
            default:
                Context context3 = ((ConstraintLayout) postHolder.binding.header).getContext();
                if (!UserSession.isLoggedIn()) {
                    // Liking needs a signed-in user, so route to sign-in instead.
                    int companion3 = SignInRouterActivity.DEFAULT_INT;
                    Intrinsics.checkNotNull(context3);
                    AppUtils.newLoaderConfig(context3).launch();
                    SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                    return;
                }
                // The like state is read from the Post before the request is sent. For example,
                // isPostLike true sends is_like false, an unlike, and no like event is reported.
                // The Post object itself is not changed here.
                boolean isPostLike = post.isPostLike();
                Intent intent3 = new Intent(context3, PostService.class);
                intent3.putExtra("post_id", post.getPostId());
                intent3.putExtra("is_like", !isPostLike);
                context3.startService(intent3);
                if (!isPostLike) {
                    ViewFinder.trackLikeEvent(post, "DEFAULT");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(_view);
                return;
        }
    }
}
