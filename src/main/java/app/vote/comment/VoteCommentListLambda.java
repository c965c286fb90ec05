/*
 * Handles two kinds of values on the vote comment screen, chosen by type: type 0 receives a loaded
 * comment list, and any other type receives a list position. For a list, it switches between the
 * empty state and the RecyclerView, but only while the current adapter has no items. It then
 * builds a new CommentListAdapter over the list and gives the first item to the reply input
 * presenter. For a position, it posts a PositionRunnable to the RecyclerView.
 */
package app.vote.comment;

import android.view.View;
import app.binding.ErrorStateBinding;
import app.comments.CommentListAdapter;
import app.home.flow.ReplyInputPresenter;
import app.interaction.VoteCommentItem;
import app.ui.PositionRunnable;


import android.widget.FrameLayout;

import app.binding.VoteItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.product.pages.VoteCommentActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class VoteCommentListLambda extends Lambda implements Function1 {
    public final int switching_field;
    public final VoteCommentActivity activity;

    public VoteCommentListLambda(VoteCommentActivity voteCommentActivity, int type) {
        super(1);
        this.switching_field = type;
        this.activity = voteCommentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                List list = (List) obj;
                RecyclerView.Adapter adapter = ((RecyclerView) this.activity.getBinding().d).getAdapter();
                // The visibility switch runs only while the list is still unfilled; once the
                // adapter has items, later lists replace the adapter without touching visibility.
                // A null adapter counts as zero items.
                if ((adapter != null ? adapter.getItemCount() : 0) == 0) {
                    // Null and empty lists both count as empty: either one shows the error state
                    // and hides the RecyclerView.
                    boolean empty = true;
                    if (list != null) {
                        if (!list.isEmpty()) {
                            empty = false;
                        }
                    }
                    ((LottieAnimationView) this.activity.getBinding().e).setVisibility(View.GONE);
                    // The loading animation is hidden in both cases.
                    if (empty) {
                        ((FrameLayout) ((ErrorStateBinding) this.activity.getBinding().f).root).setVisibility(View.VISIBLE);
                        ((RecyclerView) this.activity.getBinding().d).setVisibility(View.GONE);
                    } else {
                        ((FrameLayout) ((ErrorStateBinding) this.activity.getBinding().f).root).setVisibility(View.GONE);
                        ((RecyclerView) this.activity.getBinding().d).setVisibility(View.VISIBLE);
                    }
                }
                // Only a list Kotlin treats as mutable is used; for any other value, including
                // null, no adapter is built and the current one stays.
                List list2 = !TypeIntrinsics.isMutableList(list) ? null : list;
                if (list2 != null) {
                    VoteCommentActivity voteCommentActivity = this.activity;
                    if (list2.size() > 0) {
                        ReplyInputPresenter replyInputPresenter = voteCommentActivity.addVoteHelper;
                        if (replyInputPresenter == null) {
                            // Throws if the presenter was never set up; the first item becomes its
                            // pending task only when the list has at least one element.
                            Intrinsics.throwUninitializedPropertyAccessException("addVoteHelper");
                            throw null;
                        }
                        replyInputPresenter.pendingTask = (VoteCommentItem) list2.get(0);
                    }
                    voteCommentActivity.adapter = new CommentListAdapter(this.activity, list2, null);
                    VoteItemBinding binding = this.activity.getBinding();
                    CommentListAdapter commentListAdapter = this.activity.adapter;
                    ((RecyclerView) binding.d).setAdapter(commentListAdapter);
                }
                return Unit.INSTANCE;
            default:
                int position = ((Number) obj).intValue();
                VoteItemBinding binding2 = this.activity.getBinding();
                // Posting queues the runnable to run later on the UI thread instead of inside this
                // call.
                PositionRunnable runnable = new PositionRunnable(position, 5, this.activity);
                ((RecyclerView) binding2.d).post(runnable);
                return Unit.INSTANCE;
        }
    }
}
