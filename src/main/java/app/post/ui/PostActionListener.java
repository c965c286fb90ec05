package app.post.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garlavio.data.Post;
import com.garlavio.views.LongClickLayout;

/**
 * What a feed of posts (PostFeedAdapter: the topic and group feeds) asks its screen to do: open a
 * post or its comments, open its group or challenge, report how long a video played, like with a
 * reaction, show the reaction menu and pass it the long-press touches. The feed's click classes
 * call some of these under their own names, which the default methods lead here.
 */
public interface PostActionListener {
    void onOpenPost(Post post);

    void onSharePost(Post post);

    /** The post's group. */
    void onLikePost(Post post);

    void onSeek(long playTime);

    void onPostAction(Post post, String likeType);

    /** The post's challenge. */
    void onFollowPost(Post post);

    void onPostMenu(Post post, View view);

    void onTouchLayout(MotionEvent event, LongClickLayout layout);

    default void onPostClick(Post post) {
        onOpenPost(post);
    }

    default void onPostMore(Post post) {
        onFollowPost(post);
    }

    default void onPostLike(Post post) {
        onSharePost(post);
    }

    default void onPostLikeTypeSelected(Post post, String likeType) {
        onPostAction(post, likeType);
    }

    default void showExpressions(Post post, View view) {
        onPostMenu(post, view);
    }

    default void handleTouch(MotionEvent event, LongClickLayout layout) {
        onTouchLayout(event, layout);
    }
}
