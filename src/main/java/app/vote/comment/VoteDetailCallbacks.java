/*
 * Supplies no-argument callbacks for the vote detail screen, selected by kind. Kind 0 logs
 * "whenScrollToBottom" and loads the next comment page, and kind 1 reloads comments from an
 * overlay. The remaining kinds return the activity's ViewModelStore or its default CreationExtras.
 * VoteCommentsResultHandler passes kind 1 to AppUtils.attachOverlay.
 */
package app.vote.comment;

import app.comments.VoteCommentAdapter;

import app.core.AppUtils;

import app.logging.CodecAdapterFactory;

import utils.ToastUtils;

import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.viewmodels.VoteDetailViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logs.LogBuffer;

public final class VoteDetailCallbacks extends Lambda implements Function0 {
    public final int kind;
    public final VoteDetailActivity activity;

    public VoteDetailCallbacks(VoteDetailActivity voteDetailActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = voteDetailActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VoteDetailActivity voteDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                ArrayList logEntries = LogBuffer.entries;
                CodecAdapterFactory.logDebug("whenScrollToBottom");
                VoteCommentAdapter voteCommentAdapter = voteDetailActivity.voteAdapter;
                if (voteCommentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
                // Only page further once the first page has been loaded
                if (voteCommentAdapter.items.size() != 0) {
                    // This paging call passes true to loadComments, while the reload in kind 1
                    // passes false.
                    VoteDetailViewModel.loadComments(voteDetailActivity.getViewModel(), true);
                }
                return unit;
            case 1:
                // The overlay is removed and a loading indicator is shown before the reload
                // starts.
                AppUtils.clearActivityOverlay(voteDetailActivity);
                ToastUtils.showLoading(voteDetailActivity, 2131296823);
                VoteDetailViewModel.loadComments(voteDetailActivity.getViewModel(), false);
                return unit;
            case 2:
                // Together with VoteDetailFactoryProvider, this store and the extras below are the
                // three inputs ViewModelProvider takes.
                return voteDetailActivity.getViewModelStore();
            default:
                return voteDetailActivity.getDefaultViewModelCreationExtras();
        }
    }
}
