/*
 * Handles taps on a post card. PostListAdapter attaches type 0 to the card container and type 1 to
 * the like icon. Type 0 passes the post to the adapter's onItemClick callback, or opens the post
 * page when that callback is null. Any other type passes the post to onItemAction. Both paths look
 * up the post by the holder's current binding position and always report the click for tracking.
 */
package app.post.ui;

import android.view.View;

import app.logging.SignInNavigator;

import com.garlavio.data.Post;
import com.garlavio.post.pages.PostActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostClickListener implements View.OnClickListener {
    public final int type;
    public final PostViewHolder holder;
    public final PostListAdapter adapter;

    public PostClickListener(PostViewHolder holder, PostListAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        PostViewHolder postViewHolder = this.holder;
        PostListAdapter postListAdapter = this.adapter;
        switch (clickType) {
            case 0:
                // A negative position or one past the end means the holder no longer shows a
                // current post, so only tracking happens.
                int position = postViewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    List<Post> list = postListAdapter.posts;
                    if (position < list.size()) {
                        Function1 onItemClick = postListAdapter.onItemClick;
                        // unit stays null when no callback is set, and that is what selects the
                        // fallback below.
                        Unit unit = null;
                        if (onItemClick != null) {
                            onItemClick.invoke(list.get(position));
                            unit = Unit.INSTANCE;
                        }
                        // Without a click callback the post page is opened.
                        if (unit == null) {
                            int defaultPosition = PostActivity.DEFAULT_POSITION;
                            String postId = list.get(position).getPostId();
                            SignInNavigator.openPost(postListAdapter.fragment, postId, false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int actionPosition = postViewHolder.getBindingAdapterPosition();
                if (actionPosition >= 0) {
                    List<Post> list2 = postListAdapter.posts;
                    if (actionPosition < list2.size()) {
                        // onItemAction is invoked without a null check, so the adapter must be
                        // built with a non-null handler.
                        postListAdapter.onItemAction.invoke(list2.get(actionPosition));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
