/*
 * Decides, just before a comment row's text is drawn, whether to show the "more" toggle and its
 * shadow. It first unregisters itself, so each registration runs once. It then counts the laid-out
 * lines. With 12 or more lines it compares the text of the first 12 lines with the comment's full
 * content. Fewer lines hide the toggle. Other types just let drawing go ahead.
 */
package app.post.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;


import app.binding.CommentItemBinding;
import app.binding.CommentItemViews;
import com.garlavio.data.Comment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 checks a comment row's text. The CoordinatorLayout and Glide size branches that R8 merged
 * in here belong to those libraries and are left to them.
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
                // Since it removes itself, later relayouts of the same text skip this check unless
                // the listener is added again.
                holder.binding.content.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = holder.binding.content.contentText.getLayout();
                int lineCount;
                if (layout != null) {
                    lineCount = layout.getLineCount();
                } else {
                    // Having no layout yet counts as zero lines, which leads to the else branch
                    // and hides the toggle.
                    lineCount = 0;
                }
                if (lineCount >= 12) {
                    Object tag = holder.binding.content.contentText.getTag();
                    Comment comment;
                    if (tag instanceof Comment) {
                        comment = (Comment) tag;
                    } else {
                        comment = null;
                    }
                    // When the text view has no Comment tag, the toggle keeps whatever visibility
                    // it had.
                    if (comment != null) {
                        int length = 0;
                        for (int line = 0; line < lineCount; line++) {
                            length += layout.getLineEnd(line) - layout.getLineStart(line);
                            // hide the "more" toggle when the first 12 lines already hold the whole comment
                            if (line == 11) {
                                // areEqual copes with null content; equality means the first 12
                                // lines already hold the whole comment.
                                boolean fullyShown = Intrinsics.areEqual(comment.getCommentContent(),
                                        holder.binding.content.contentText.getText().subSequence(0, length).toString());
                                CommentItemBinding binding = holder.binding;
                                if (fullyShown) {
                                    binding.content.moreText.setVisibility(View.GONE);
                                    binding.content.moreShadow.setVisibility(View.GONE);
                                    return true;
                                }
                                binding.content.moreText.setVisibility(View.VISIBLE);
                                binding.content.moreShadow.setVisibility(View.VISIBLE);
                                return true;
                            }
                        }
                        return true;
                    }
                } else {
                    holder.binding.content.moreText.setVisibility(View.GONE);
                    holder.binding.content.moreShadow.setVisibility(View.GONE);
                }
                // Returning true lets the current frame draw.
                return true;
            }
            default:
                return true;
        }
    }
}
