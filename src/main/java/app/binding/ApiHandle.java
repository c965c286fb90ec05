package app.binding;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import app.gardano.popup.TagLongClickListener;
import app.group.GroupPostFragment;
import app.post.ui.PostFeedAdapter;
import app.topic.TopicPostFragment;

import com.garlavio.data.Post;

/**
 * A small binding: the root of a one-view layout, the layout's kind and its view. Callers cast
 * root and view to the types their layout has.
 * Kind 29 (R8 merged it here) is the listener of a post's reaction popup in the topic or group
 * feed: root is the feed's fragment and view the post. Moving over the reactions shows the
 * feed's hint for the one under the finger, lifting on a reaction likes the post with it, and the
 * popup then closes; its dismissal clears the hint.
 */
public final class ApiHandle implements TagLongClickListener {
    public final Object root;
    public final int kind;
    public final Object view;
    /** The view, under the name the image rows read it by. */
    public final Object image;
    /** The view under the name the list footers read. */
    public final Object textView;

    public ApiHandle(Object root, int kind, Object view) {
        this.root = root;
        this.kind = kind;
        this.view = view;
        this.image = view;
        this.textView = view;
    }

    @Override
    public void onReactionTouch(MotionEvent event, String type) {
        feedAdapter().updateLikeTouchType((Post) this.view, type);
    }

    @Override
    public void onReactionClick(View icon, String type) {
        // Lifting off every reaction (no type) closes the popup without a like.
        if (!TextUtils.isEmpty(type)) {
            feedAdapter().playProgressTracker.onPostAction((Post) this.view, type);
        }
        if (this.root instanceof TopicPostFragment) {
            ((TopicPostFragment) this.root).likePopup.dismiss();
        } else {
            ((GroupPostFragment) this.root).helper.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        feedAdapter().dismissLikePopup((Post) this.view);
    }

    private PostFeedAdapter feedAdapter() {
        return this.root instanceof TopicPostFragment ? ((TopicPostFragment) this.root).adapter : ((GroupPostFragment) this.root).adapter;
    }
}
