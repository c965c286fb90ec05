package app.post.ui;

import com.bumptech.glide.request.target.SizeReadyCallback;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.CommentItemBinding;
import app.binding.CommentItemViews;
import com.garlavio.data.Comment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 checks a comment row's text and type 1 acts on a CoordinatorLayout. Type 2, also set by
 * the second constructor, reports a view's size to waiting callbacks.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    public PreDrawListener(int n10, Object object) {
        this.type = n10;
        this.target = object;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0: {
                CommentViewHolder holder = (CommentViewHolder) this.target;
                ((TextView) ((CommentItemViews) holder.binding.content).contentText).getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = ((TextView) ((CommentItemViews) holder.binding.content).contentText).getLayout();
                int lineCount;
                if (layout != null) {
                    lineCount = layout.getLineCount();
                } else {
                    // With no layout yet the count is 0, which takes the branch that hides the
                    // toggle.
                    lineCount = 0;
                }
                // Text shorter than 12 lines never needs the more toggle.
                if (lineCount >= 12) {
                    Object tag = ((TextView) ((CommentItemViews) holder.binding.content).contentText).getTag();
                    Comment comment;
                    if (tag instanceof Comment) {
                        comment = (Comment) tag;
                    } else {
                        comment = null;
                    }
                    // Text without a Comment tag leaves the toggle as it was.
                    if (comment != null) {
                        int length = 0;
                        for (int line = 0; line < lineCount; line++) {
                            // Sums the characters on the lines laid out so far. Lines of 30, 28
                            // and 31 characters give 89 after line 2, and at line 11 the sum
                            // covers the first 12 lines.
                            length += layout.getLineEnd(line) - layout.getLineStart(line);
                            // hide the "more" toggle when the first 12 lines already hold the whole comment
                            if (line == 11) {
                                boolean fullyShown = Intrinsics.areEqual(comment.getCommentContent(),
                                        ((TextView) ((CommentItemViews) holder.binding.content).contentText).getText().subSequence(0, length).toString());
                                CommentItemBinding binding = holder.binding;
                                if (fullyShown) {
                                    ((TextView) ((CommentItemViews) binding.content).moreText).setVisibility(8);
                                    ((View) ((CommentItemViews) binding.content).moreShadow).setVisibility(8);
                                    return true;
                                }
                                ((TextView) ((CommentItemViews) binding.content).moreText).setVisibility(0);
                                ((View) ((CommentItemViews) binding.content).moreShadow).setVisibility(0);
                                return true;
                            }
                        }
                        return true;
                    }
                } else {
                    ((TextView) ((CommentItemViews) holder.binding.content).moreText).setVisibility(8);
                    ((View) ((CommentItemViews) holder.binding.content).moreShadow).setVisibility(8);
                }
                return true;
            }
            case 1:
                ((CoordinatorLayout) this.target).m(0);
                return true;
            default: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The determiner is held weakly so this listener does not keep it alive. A cleared
                // reference makes this a no-op.
                Z2.e_2 sizeDeterminer = (Z2.e_2) ((WeakReference) this.target).get();
                if (sizeDeterminer != null) {
                    ArrayList callbacks = sizeDeterminer.b;
                    if (!callbacks.isEmpty()) {
                        View view = sizeDeterminer.a;
                        int paddingLeft = view.getPaddingLeft();
                        int horizontalPadding = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // A view without LayoutParams counts as 0 here.
                        int paramWidth = layoutParams != null ? layoutParams.width : 0;
                        int width = sizeDeterminer.a(view.getWidth(), paramWidth, horizontalPadding);
                        int paddingTop = view.getPaddingTop();
                        int verticalPadding = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
                        int paramHeight = layoutParams1 != null ? layoutParams1.height : 0;
                        int height = sizeDeterminer.a(view.getHeight(), paramHeight, verticalPadding);
                        // Integer.MIN_VALUE is accepted just like a positive size. Zero or any
                        // other negative value waits for a later pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterates over a copy so a callback can change the list without a
                            // ConcurrentModificationException.
                            for (Iterator iterator = new ArrayList<>(callbacks).iterator(); iterator.hasNext();) {
                                Z2.c_2 callback = (Z2.c_2) iterator.next();
                                ((SizeReadyCallback) callback).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // ViewTreeObserver throws IllegalStateException when used after it is
                            // no longer alive.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.c);
                            }
                            // Clearing the listener reference and the callbacks means each waiting
                            // callback gets the size only once.
                            sizeDeterminer.c = null;
                            callbacks.clear();
                        }
                    }
                }
                // Always true, so the pending draw is never cancelled.
                return true;
            }
        }
    }

    /**
     * Holds the determiner weakly, so it can be collected while this listener is still registered.
     */
    public PreDrawListener(Z2.e_2 sizeDeterminer) {
        this.type = 2;
        this.target = new WeakReference<>(sizeDeterminer);
    }
}
