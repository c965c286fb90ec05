/*
 * Applies a loaded page of vote comments to the detail screen's comment adapter, or shows the
 * result's message when the load failed. The view model's page field decides whether the items
 * replace or extend the adapter list. That field is read when the result arrives, so it must
 * already hold the requested page by then.
 */
package app.vote.comment;

import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteCommentsResult;
import com.garlavio.product.pages.VoteDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.comments.VoteCommentAdapter;

import app.core.AppUtils;

import utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoteCommentsResultHandler extends Lambda<Unit> implements Function1<VoteCommentsResult, Unit> {
    public final VoteDetailActivity activity;

    public VoteCommentsResultHandler(VoteDetailActivity voteDetailActivity) {
        super(1);
        this.activity = voteDetailActivity;
    }

    @Override
    public final Unit invoke(VoteCommentsResult voteCommentsResult) {
        VoteCommentsResult voteCommentsResult2 = voteCommentsResult;
        boolean succeed = voteCommentsResult2.isSucceed();
        VoteDetailActivity voteDetailActivity = this.activity;
        // All three conditions must hold before the list changes. A success whose data is null, or
        // a result that arrives before voteAdapter is set, falls through to the toast branch
        // instead.
        if (succeed && voteCommentsResult2.getData() != null && voteDetailActivity.voteAdapter != null) {
            // The first page replaces the list, later pages are appended
            if (voteDetailActivity.getViewModel().page == 1) {
                if (!voteCommentsResult2.isSucceed()) {
                    AppUtils.attachOverlay(voteDetailActivity, 0, new VoteDetailCallbacks(voteDetailActivity, 1), 3);
                } else {
                    Collection list = voteCommentsResult2.getData().getList();
                    if (list != null) {
                        list.isEmpty();
                    }
                }
                VoteCommentAdapter voteCommentAdapter = voteDetailActivity.voteAdapter;
                if (voteCommentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
                List<VoteComment> list2 = voteCommentsResult2.getData().getList();
                // A null list leaves the adapter unchanged. An empty list clears it, so a first
                // page with no comments empties the screen.
                if (list2 != null) {
                    ArrayList arrayList = voteCommentAdapter.items;
                    arrayList.clear();
                    arrayList.addAll(list2);
                    voteCommentAdapter.notifyDataSetChanged();
                }
            } else {
                VoteCommentAdapter voteCommentAdapter2 = voteDetailActivity.voteAdapter;
                if (voteCommentAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
                List<VoteComment> list3 = voteCommentsResult2.getData().getList();
                if (list3 != null) {
                    // Appending keeps earlier pages: 20 shown items plus a page of 10 gives 30.
                    // The whole list is redrawn, not only the new range.
                    voteCommentAdapter2.items.addAll(list3);
                    voteCommentAdapter2.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.showToast(voteDetailActivity, voteCommentsResult2.msgForUi());
        }
        return Unit.INSTANCE;
    }
}
