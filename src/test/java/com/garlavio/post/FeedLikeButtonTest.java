package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.post.ui.PlayerViewHolder;
import app.topic.TopicPostFragment;

import com.garlavio.R;
import com.garlavio.data.Post;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.views.LikeLayout;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.views.LongClickLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post feed's like button (the topic page's feed; the group page's runs the same code): a tap
 * likes the post; a long press opens the reaction popup, the finger slides onto a reaction, which
 * the row hints at, and lifting there likes the post with that reaction.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedLikeButtonTest extends ServerTest {
    @After
    public void tearDown() {
        Ui.cleanUp();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The finger over the reaction's icon, in the like button's coordinates as the button gets the
     * touch (the popup lines the two up at their bottoms).
     */
    private static void slideTo(LongClickLayout like, LikeLayout reactions, String type, int action) {
        ImageView icon = reactions.icons.get(type);
        int[] button = new int[2];
        int[] popup = new int[2];
        like.getLocationOnScreen(button);
        reactions.getLocationOnScreen(popup);
        float x = icon.getLeft() + icon.getWidth() / 2f - (button[0] - popup[0]);
        float y = icon.getTop() + icon.getHeight() / 2f - (reactions.getHeight() - like.getHeight());
        touch(like, action, x, y);
    }

    /** The topic page of post 801, signed in as a member who does not like the post yet. */
    private TopicActivity openTopic() {
        Ui.signIn(server, "10004");
        TopicActivity page = Ui.open(TopicActivity.class, new Intent().putExtra("id", "503"));
        Ui.await(() -> Ui.find(page.getSupportFragmentManager(), TopicPostFragment.class) != null);
        TopicPostFragment feed = Ui.find(page.getSupportFragmentManager(), TopicPostFragment.class);
        Ui.await(() -> feed.adapter != null && feed.adapter.posts.size() == 2);
        Ui.layout(page);
        return page;
    }

    private static PlayerViewHolder row(TopicPostFragment feed, String postId) {
        int row = 0;
        while (!postId.equals(((Post) feed.adapter.posts.get(row)).getPostId())) {
            row++;
        }
        return (PlayerViewHolder) ((RecyclerView) feed.binding.list).findViewHolderForAdapterPosition(row);
    }

    @Test
    public void aTapOnTheLikeButtonLikesThePostAndTheCommentCountOpensItsComments() {
        TopicActivity page = openTopic();
        TopicPostFragment feed = Ui.find(page.getSupportFragmentManager(), TopicPostFragment.class);
        PlayerViewHolder holder = row(feed, "801");
        Post post = (Post) feed.adapter.posts.get(holder.getBindingAdapterPosition());
        int likes = post.getLikeCount();
        holder.binding.likeButton.rootLayout.performClick();
        // the server took the like: the feed's post has it
        Ui.await(() -> post.isPostLike() && post.getLikeCount() == likes + 1);

        holder.binding.commentCount.performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("801", comments.getStringExtra("post_id"));
        assertTrue(comments.getBooleanExtra("is_to_comment", false));
    }

    @Test
    public void aLongPressOnTheLikeButtonOpensTheReactionsAndLiftingOnOneLikesThePostWithIt() {
        // a member who does not like post 801 yet
        TopicActivity page = openTopic();
        TopicPostFragment feed = Ui.find(page.getSupportFragmentManager(), TopicPostFragment.class);
        PlayerViewHolder holder = row(feed, "801");
        LongClickLayout like = (LongClickLayout) holder.binding.likeButton.rootLayout;

        // the finger stays down on the like button
        touch(like, MotionEvent.ACTION_DOWN, 5, 5);
        Ui.idle(ViewConfiguration.getLongPressTimeout() + 300);
        assertTrue(feed.likePopup != null && feed.likePopup.isShowing());

        // and slides onto the "LOVE" reaction: the row hints at it
        LikeLayout reactions = feed.likePopup.getBinding().likeLayout;
        Ui.await(() -> reactions.icons.get("LOVE").getWidth() > 0);
        touch(like, MotionEvent.ACTION_MOVE, 5, 5);
        slideTo(like, reactions, "LOVE", MotionEvent.ACTION_MOVE);
        Ui.layout(page);
        assertEquals(page.getString(R.string.like2), holder.binding.likeTouchText.getText().toString());

        // lifting there likes the post with it; the popup closes and the hint goes
        slideTo(like, reactions, "LOVE", MotionEvent.ACTION_UP);
        Ui.await(() -> !feed.likePopup.isShowing());
        Ui.layout(page);
        assertEquals(View.GONE, holder.binding.likeTouchText.getVisibility());
        // the server took it: the button shows the reaction, and the post page has it
        Ui.await(() -> {
            Ui.layout(page);
            return page.getString(R.string.love).equals(holder.binding.likeButton.textView.getText().toString());
        });
        PostActivity post = Ui.open(PostActivity.class, new Intent().putExtra("post_id", "801"));
        Ui.await(() -> post.postDetail != null);
        assertTrue(post.postDetail.isPostLike());
        assertEquals("LOVE", post.postDetail.getPostLikeType());
    }
}
