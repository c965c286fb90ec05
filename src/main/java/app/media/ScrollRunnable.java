package app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;

/**
 * Scrolls a comment list to a row once the list has laid out: kind 2 the comment page's list, kind
 * 3 the post page's list (to the comment being replied to).
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public ScrollRunnable(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        RecyclerView list = this.kind == 2
                ? (RecyclerView) ((CommentActivity) this.target).getBinding().icon
                : ((PostActivity) this.target).getBinding().listView;
        list.smoothScrollToPosition(this.position);
    }
}
