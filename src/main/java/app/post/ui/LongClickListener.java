/*
 * Reacts to long presses according to the type and target given at construction. Types 0 and 1
 * pass the press on to the content container of a comment or vote-comment holder. Type 2 runs a
 * LongClickLayout's expression picker in the post feed. Any other value shows a toast on the
 * settings screen. The target is cast per type, so a type paired with the wrong target throws
 * ClassCastException on the first long press.
 */
package app.post.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.EventParamCollector;
import app.binding.CommentItemViews;
import app.binding.ProductDetailBinding;
import app.common2.UserSession;
import app.comments.VoteCommentViewHolder;
import adapters.AdapterCallback;
import app.logging.SignInNavigator;
import utils.ToastUtils;
import com.garlavio.data.Post;
import com.garlavio.settings.SettingsActivity;
import com.garlavio.views.LongClickLayout;
import binding.PostItemBinding;
import widgets.LongClickLayoutListener;

public final class LongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public LongClickListener(int n10, Object object) {
        this.type = n10;
        this.target = object;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = true;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                CommentViewHolder holder = (CommentViewHolder) target;
                // Performing a long click on the container lets whatever long-click listener it
                // carries handle presses on this view too.
                holder.binding.content.container.performLongClick();
                return true;
            }
            case 1: {
                VoteCommentViewHolder holder = (VoteCommentViewHolder) target;
                holder.binding.content.container
                        .performLongClick();
                return true;
            }
            case 2: {
                LongClickLayout layout = (LongClickLayout) target;
                // The layout is marked as long-clicking first, even when no listener is set and
                // the method returns false.
                layout.longClicking = true;
                // The parent is told to stop intercepting touches only when a listener exists, so
                // the rest of the gesture stays with this layout.
                layout.getParent().requestDisallowInterceptTouchEvent(layout.longClickListener != null);
                LongClickLayoutListener listener = layout.longClickListener;
                if (listener != null) {
                    // The listener is cast to AdapterCallback, so any other
                    // LongClickLayoutListener implementation would throw here.
                    AdapterCallback handler = (AdapterCallback) listener;
                    EventParamCollector.logEvent(new Bundle(), "Postlist_expression_show");
                    boolean loggedIn = UserSession.isLoggedIn();
                    PostFeedAdapter postFeedAdapter = handler.target;
                    // A signed-out user goes to sign-in instead, and the press still counts as
                    // handled.
                    if (!loggedIn) {
                        SignInNavigator.openSignIn(postFeedAdapter.activity, null, false, 6);
                    } else {
                        PlayerViewHolder playerViewHolder = handler.holder;
                        int position = playerViewHolder.getBindingAdapterPosition();
                        // A row being removed has no position, and the press is dropped.
                        if (position < 0) {
                            return true;
                        }
                        // Marks the post at the holder's position before the hint text and the
                        // expression panel appear.
                        postFeedAdapter.posts.get(position).setLikeTouchType(2);
                        PostItemBinding binding = playerViewHolder.binding;
                        binding.hintText.setVisibility(View.VISIBLE);
                        String text = postFeedAdapter.activity.getString(2131887104);
                        binding.hintText.setText(text);
                        int currentPosition = playerViewHolder.getBindingAdapterPosition();
                        Post post = postFeedAdapter.posts.get(currentPosition);
                        // Looks the post up again by binding position and opens the expressions
                        // anchored at the pressed view.
                        postFeedAdapter.playProgressTracker.showExpressions(post, view);
                    }
                } else {
                    // Without a listener the press is not consumed, so the view's default
                    // long-press handling can continue.
                    handled = false;
                }
                return handled;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) target;
                // Shows a fixed text through ToastUtils and consumes the press.
                ToastUtils.show(activity, "p\n3.4.5\n52\nplay", 3000);
                return true;
            }
        }
    }
}
