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
}
