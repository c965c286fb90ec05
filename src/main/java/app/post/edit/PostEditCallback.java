package app.post.edit;

import app.interaction.CommentItem;

/**
 * Events reported by the edit layout; onSubmit receives the box text as typed.
 */
public interface PostEditCallback {
    void onCancel();

    void onItemPicked(CommentItem commentItem);

    void onLoadingChanged(boolean loading);

    void onSubmit(String str);

    /** The box sent content to its reply target; detail is true on a comment's own page. */
    default void onAddComment(CommentItem target, String content, boolean detail) {
        onSubmit(content);
    }

    /** Called after a send, once the box is cleared. */
    default void onCommentCreated() {
    }

    /** The input or its action text was tapped. */
    default void onInputClicked() {
    }
}
