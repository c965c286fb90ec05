/*
 * Decides, just before a comment's text is drawn, whether the expand control and its background
 * should show. It gets the holder's content, expand and background views from CommentAdapter2 and
 * first detaches itself, so it acts once for each time it is registered. Text laid out in fewer
 * than 12 lines hides both controls. Text with 12 or more lines is compared with the full content
 * built from the CommentItem in the text view's tag: a match hides the controls, and a mismatch
 * shows them and sets the expand view's bottom margin. Every path returns true, so the frame is
 * drawn.
 */
package app.post.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.interaction.CommentItem;

import kotlin.jvm.internal.Intrinsics;
import app.util.DensityUtils;

public final class CollapseOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CommentAdapter2 adapter;
    public final CommentViewHolder holder;

    public CollapseOnPreDrawListener(CommentAdapter2 commentAdapter2, CommentViewHolder commentViewHolder) {
        this.adapter = commentAdapter2;
        this.holder = commentViewHolder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        CommentViewHolder commentViewHolder = holder;
        CommentAdapter2 commentAdapter2 = adapter;
        commentAdapter2.getClass();
        TextView textView = CommentAdapter2.getContentView(commentViewHolder);
        View expandTextView = CommentAdapter2.getExpandTextView(commentViewHolder);
        View backgroundView = CommentAdapter2.getBackgroundView(commentViewHolder);
        if (textView != null) {
            ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Detaching comes first, so the margin and visibility changes below trigger no
                // further call; running again needs a fresh registration.
                viewTreeObserver.removeOnPreDrawListener(this);
            }
        }
        if (textView != null) {
            Layout layout = textView.getLayout();
            // A null layout means the text has not been measured yet, so nothing changes on this
            // pass.
            if (layout != null) {
                int lineCount = layout.getLineCount();
                // Example: text laid out in 8 lines takes the else branch and hides both controls,
                // while 12 or more lines go to the comparison.
                if (lineCount >= 12) {
                    Object tag = textView.getTag();
                    // Without a CommentItem tag, nothing is changed and the views keep the
                    // visibility they had before.
                    CommentItem commentItem = tag instanceof CommentItem ? (CommentItem) tag : null;
                    if (commentItem != null) {
                        int i = 0;
                        for (int i2 = 0; i2 < lineCount; i2++) {
                            // i sums each line's character count, so after line index 11 it equals
                            // the end offset of the twelfth line. Example: twelve lines of 30
                            // characters give i = 360.
                            i += layout.getLineEnd(i2) - layout.getLineStart(i2);
                            // The loop does work only at index 11 and returns there, so lines past
                            // the twelfth are never counted.
                            if (i2 == 11) {
                                // Compare the full content with the text shown in the first twelve lines
                                String charSequence = commentAdapter2.buildContentText(commentItem).toString();
                                TextView textView2 = CommentAdapter2.getContentView(commentViewHolder);
                                CharSequence text = textView2 != null ? textView2.getText() : null;
                                // This takes the first i characters of the text as drawn. If the
                                // view or its text is null, String.valueOf gives the string
                                // "null", which does not match.
                                String string = String.valueOf(text != null ? text.subSequence(0, i) : null);
                                boolean areEqual = Intrinsics.areEqual(charSequence, string);
                                // The strings match when the whole content fits in the first
                                // twelve lines, for example text that lays out in exactly 12
                                // lines. In that case there is nothing to expand.
                                if (areEqual) {
                                    if (expandTextView != null) {
                                        expandTextView.setVisibility(View.GONE);
                                    }
                                    if (backgroundView == null) {
                                        return true;
                                    }
                                    backgroundView.setVisibility(View.GONE);
                                    return true;
                                }
                                if (expandTextView != null) {
                                    expandTextView.setVisibility(View.VISIBLE);
                                }
                                // Reply and more-reply holders get an 8dp bottom margin under the
                                // expand view, and every other holder gets 0. setLayoutParams has
                                // to be called again for the changed margin to take effect.
                                if (commentViewHolder instanceof CommentReplyViewHolder || (commentViewHolder instanceof MoreReplyViewHolder)) {
                                    ViewGroup.MarginLayoutParams bottomMargin = (expandTextView != null ? expandTextView.getLayoutParams() : null) instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)  (expandTextView != null ? expandTextView.getLayoutParams() : null) : null;
                                    if (bottomMargin != null) {
                                        bottomMargin.bottomMargin = DensityUtils.dpToPx(8);
                                        if (expandTextView != null) {
                                            expandTextView.setLayoutParams(bottomMargin);
                                        }
                                    }
                                } else {
                                    ViewGroup.MarginLayoutParams bottomMargin2 = (expandTextView != null ? expandTextView.getLayoutParams() : null) instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)  (expandTextView != null ? expandTextView.getLayoutParams() : null) : null;
                                    if (bottomMargin2 != null) {
                                        bottomMargin2.bottomMargin = 0;
                                        if (expandTextView != null) {
                                            expandTextView.setLayoutParams(bottomMargin2);
                                        }
                                    }
                                }
                                if (backgroundView == null) {
                                    return true;
                                }
                                backgroundView.setVisibility(View.VISIBLE);
                                return true;
                            }
                        }
                    }
                } else {
                    // These views are fetched again here, but they are the same lookups as above.
                    View expandView = CommentAdapter2.getExpandTextView(commentViewHolder);
                    if (expandView != null) {
                        expandView.setVisibility(View.GONE);
                    }
                    View background = CommentAdapter2.getBackgroundView(commentViewHolder);
                    if (background != null) {
                        background.setVisibility(View.GONE);
                    }
                }
            }
        }
        return true;
    }
}
