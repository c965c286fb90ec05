package app.post.edit;

/**
 * What a LikeLayout reports its touches to: the reaction popup that holds it (LikePopupWindow).
 */
public interface LikeActionListener {
}
