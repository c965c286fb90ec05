package app.listeners;

/**
 * What a comment list hands its clicks and popups: the screen showing the comments (a post page
 * or a comment page), which of the two it is (kind 21 the comment page), and
 * the comment or the list the action is about.
 */
public final class CommentActionListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public CommentActionListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }
}
