/*
 * Acts as a one-argument Kotlin callback for the comment screen, with the type field choosing the
 * behaviour. Type 0 receives a comment list: while the list shows no items it swaps the loading
 * animation for either the empty-state layout or the list, then builds a new CommentAdapter2 over
 * the list and, when the screen was opened from a notification, fills the title with a clickable
 * sentence linking the post owner and the post. Any other type receives a position and posts a
 * ScrollRunnable to the list. Both paths return Unit and work through the activity's binding
 * fields.
 */
package app.post;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingHolder;
import app.binding.ErrorStateBinding;
import app.interaction.CommentItem;
import app.media.ScrollRunnable;
import app.post.ui.CommentAdapter2;
import app.common2.UserSession;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.views.PostEditTextLayout;

import java.util.List;
import java.util.Locale;

import app.listeners.CommentActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class CommentListObserver extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 handles a comment list, any other value handles a scroll
     * position.
     */
    public final int type;
    /**
     * Owning screen whose binding, adapter and postId this callback reads and writes.
     */
    public final CommentActivity activity;

    public CommentListObserver(CommentActivity activity, int type) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.type) {
            case 0:
                List list = (List) p;
                CommentActivity activity = this.activity;
                // Item count of the adapter already on the list; a missing adapter counts as zero,
                // so the visibility switch below runs only while nothing is shown yet.
                RecyclerView.Adapter adapter = ((RecyclerView) activity.getBinding().icon).getAdapter();
                boolean showEmpty = false;
                // Example: an empty list while no items are shown hides the animation, shows the
                // empty layout and hides the list; once the adapter has items, later lists leave
                // visibility unchanged.
                if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
                    if (list == null || list.isEmpty()) {
                        showEmpty = true;
                    }
                    ((LottieAnimationView) activity.getBinding().subtitle).setVisibility(View.GONE);
                    if (showEmpty) {
                        ((FrameLayout) ((ErrorStateBinding) activity.getBinding().footer).emptyLayout).setVisibility(View.VISIBLE);
                        ((RecyclerView) activity.getBinding().icon).setVisibility(View.GONE);
                    } else {
                        ((FrameLayout) ((ErrorStateBinding) activity.getBinding().footer).emptyLayout).setVisibility(View.GONE);
                        ((RecyclerView) activity.getBinding().icon).setVisibility(View.VISIBLE);
                    }
                }
                // Anything that is not a mutable list is dropped here, so the adapter and title
                // are only rebuilt for a list that can be handed on as mutable.
                if (!TypeIntrinsics.isMutableList(list)) {
                    list = null;
                }
                if (list != null) {
                    if (list.size() > 0) {
                        BindingHolder holder = activity.getBinding();
                        // The first item is handed to the input layout as its default comment.
                        CommentItem defaultCommentItem = (CommentItem) list.get(0);
                        ((PostEditTextLayout) holder.image).setDefaultCommentWrapper(defaultCommentItem);
                    }
                    // A fresh adapter replaces the previous one on every list, and the action
                    // listener is built over the same list instance as the adapter.
                    activity.adapter = new CommentAdapter2(activity, list, new CommentActionListener(activity, 22, list));
                    BindingHolder holder = activity.getBinding();
                    CommentAdapter2 adapter2 = activity.adapter;
                    ((RecyclerView) holder.icon).setAdapter(adapter2);
                    // The title sentence is built only when the intent carries the
                    // is_from_notification flag and there is at least one item; postId is set only
                    // on this path, from the first item.
                    if (list.size() > 0 && activity.getIntent().getBooleanExtra("is_from_notification", false)) {
                        activity.postId = ((CommentItem) list.get(0)).comment.getPostId();
                        ((TextView) activity.getBinding().title).setVisibility(View.VISIBLE);
                        // When the first comment's author is the current user, a fixed string
                        // resource replaces the nickname and no suffix string follows it.
                        boolean isMyComment = Intrinsics.areEqual(((CommentItem) list.get(0)).comment.getCommentUserId(), UserSession.getUserId());
                        String commenterName = isMyComment ? activity.getString(2131887219) : ((CommentItem) list.get(0)).comment.getCommentUserNickName();
                        // The same choice is made for the post owner, keyed on the comment's post
                        // user id; a missing nickname becomes an empty string so the length
                        // arithmetic below still works.
                        boolean isMyPost = Intrinsics.areEqual(((CommentItem) list.get(0)).comment.getUserId(), UserSession.getUserId());
                        String userName;
                        if (isMyPost) {
                            userName = activity.getString(2131887219);
                        } else {
                            userName = ((CommentItem) list.get(0)).comment.getUserNickName();
                            if (userName == null) {
                                userName = "";
                            }
                        }
                        Intrinsics.checkNotNull(userName);
                        String trailingText = activity.getString(2131886786);
                        Intrinsics.checkNotNullExpressionValue(trailingText, "getString(...)");
                        // Lowercased with Locale.ROOT so the result does not depend on the device
                        // locale; its length is used to find where the owner name starts.
                        String lowerCase = trailingText.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // Words are joined by single spaces: prefix string, commenter, commenter
                        // suffix, another string, owner, owner suffix, then the lowercased
                        // trailing text.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder()
                                .append(activity.getString(2131886853)).append(" ").append(commenterName).append(" ");
                        String commenterSuffix;
                        if (isMyComment) {
                            commenterSuffix = "";
                        } else {
                            commenterSuffix = activity.getString(2131887210);
                            Intrinsics.checkNotNullExpressionValue(commenterSuffix, "getString(...)");
                        }
                        SpannableStringBuilder spannableStringBuilderAppend2 = spannableStringBuilder.append(commenterSuffix).append(" ")
                                .append(activity.getString(2131886238)).append(" ").append(userName);
                        String ownerSuffix;
                        if (isMyPost) {
                            ownerSuffix = "";
                        } else {
                            ownerSuffix = activity.getString(2131887210);
                            Intrinsics.checkNotNullExpressionValue(ownerSuffix, "getString(...)");
                        }
                        SpannableStringBuilder spannableStringBuilderAppend4 = spannableStringBuilderAppend2.append(ownerSuffix).append(" ").append(lowerCase);
                        // With an empty owner name no profile link is attached.
                        if (!TextUtils.isEmpty(userName)) {
                            String postOwnerId = ((CommentItem) list.get(0)).comment.getUserId();
                            // Type 1 link span carrying the post owner's id, or an empty string
                            // when the id is absent.
                            UserLinkSpan userLinkSpan = new UserLinkSpan(activity, 1, postOwnerId == null ? "" : postOwnerId);
                            Intrinsics.checkNotNull(spannableStringBuilderAppend4);
                            // The owner link covers userName.length() characters, starting where
                            // the owner name was appended after the commenter name.
                            int ownerStart = spannableStringBuilderAppend4.length() - lowerCase.length() - ownerSuffix.length() - userName.length() - 1;
                            // Case-sensitive search for the owner name starting at ownerStart;
                            // example: builder length 40, trailing text 5, suffix 3, name 4 gives
                            // 40-5-3-4-1=27, where the name begins.
                            int nameStart = StringsKt.indexOf(spannableStringBuilderAppend4, userName, ownerStart, false);
                            int nameStart2 = StringsKt.indexOf(spannableStringBuilderAppend4, userName, ownerStart, false);
                            // The span covers userName.length() characters from the found index.
                            spannableStringBuilderAppend4.setSpan(userLinkSpan, nameStart, userName.length() + nameStart2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // The last five characters link to the post
                        String postId = activity.postId;
                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge
                        // does not join the span.
                        spannableStringBuilderAppend4.setSpan(new UserLinkSpan(activity, 0, postId != null ? postId : ""), spannableStringBuilderAppend4.length() - 5, spannableStringBuilderAppend4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) activity.getBinding().title).setText(spannableStringBuilderAppend4);
                        ((TextView) activity.getBinding().title).setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                // Returns Unit to satisfy the Function1 contract.
                return Unit.INSTANCE;
            default:
                // Non-zero types receive the position as a boxed Number.
                int position = ((Number) p).intValue();
                CommentActivity activity2 = this.activity;
                BindingHolder holder2 = activity2.getBinding();
                // Posting to the RecyclerView defers the scroll until work already queued on its
                // message queue, such as a layout pass, has run.
                ScrollRunnable scrollRunnable = new ScrollRunnable(position, 2, activity2);
                ((RecyclerView) holder2.icon).post(scrollRunnable);
                return Unit.INSTANCE;
        }
    }
}
