/*
 * Bundles the vote detail screen's one-argument callbacks; kind chooses what the argument is and
 * what happens. Kind 0 opens the vote editor for the view model's product, 1 opens the comment
 * sort dialog, 2 toggles the current user's like on a comment, 3 opens a comment's option list and
 * 4 opens the comment input for a comment. Every other kind renders a VoteDetailResult. Kinds 2
 * and 3 hand work on to VoteCommentResultCallback and VoteCommentMenuAction. Each branch casts the
 * argument to its own type, so a mismatched argument throws ClassCastException.
 */
package app.vote.comment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.widgets.AlbumItemBinding;

import app.comments.VoteDetailAdapter;

import ui.dialog2.OptionListDialog;

import app.dialogs.sort.SortOptionDialog;

import app.home.flow.DialogActionHandler;

import app.launcher.IntentLauncher;

import app.common2.UserSession;

import utils.ToastUtils;

import app.util.AppUtils;

import app.views.ViewUtils;

import app.vote.SubmitDetailVote;

import kotlin.collections.CollectionsKt;
import java.util.Collection;

import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteDetail;
import com.garlavio.data.VoteDetailResult;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.viewmodels.VoteDetailViewModel;
import com.garlavio.ui.views.YYLinearLayout;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import widgets.IndexTitlePair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.ArraysKt;

public final class VoteDetailActions extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Fixed per instance; it picks the branch in invoke and therefore the argument type invoke
     * requires.
     */
    public final int kind;
    public final VoteDetailActivity activity;

    public VoteDetailActions(VoteDetailActivity activity, int i) {
        super(1);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Starts as VISIBLE and becomes GONE only when getNoUseCommentCount() is zero or less, so
        // the text view is shown by default.
        int visibility = View.VISIBLE;
        List asList;
        Unit unit = Unit.INSTANCE;
        VoteDetailActivity voteDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                long j = voteDetailActivity.getViewModel().productId;
                // The Boolean argument is forwarded unchanged, together with the product id and
                // the activity's resultLauncher.
                IntentLauncher.startVoteEdit(voteDetailActivity.resultLauncher, voteDetailActivity, j, booleanValue);
                return unit;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                voteDetailActivity.getClass();
                // The three order keys are kept with their display labels. The dialog receives
                // only the labels while DialogActionHandler receives the key-label pairs, both in
                // the same order, so a position in one list matches the same position in the
                // other.
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("POPULAR_DESC", AppUtils.orderTypeLabel(voteDetailActivity, "POPULAR_DESC"));
                pairArr[1] = new Pair("COMMENT_TIME_DESC", AppUtils.orderTypeLabel(voteDetailActivity, "COMMENT_TIME_DESC"));
                pairArr[2] = new Pair("COMMENT_TIME_ASC", AppUtils.orderTypeLabel(voteDetailActivity, "COMMENT_TIME_ASC"));
                List asList2 = ArraysKt.asList(pairArr);
                // The argument is the current order key; its label is passed to the dialog
                // alongside the options.
                String orderTypeLabel = AppUtils.orderTypeLabel(voteDetailActivity, it);
                // collectionSizeOrDefault returns 3 here because the input is a collection; the
                // default of 10 applies only to inputs that are not collections.
                int sizeOf = CollectionsKt.collectionSizeOrDefault(asList2, 10);
                ArrayList arrayList = new ArrayList(sizeOf);
                Iterator it2 = asList2.iterator();
                while (it2.hasNext()) {
                    arrayList.add((String) ((Pair) it2.next()).getSecond());
                }
                ArrayList copyOf = (ArrayList) CollectionsKt.toMutableList((Collection) arrayList);
                DialogActionHandler actionHandler = new DialogActionHandler(asList2, 5, voteDetailActivity);
                new SortOptionDialog(voteDetailActivity, orderTypeLabel, copyOf, actionHandler).show();
                return unit;
            case 2:
                VoteComment comment = (VoteComment) obj;
                Intrinsics.checkNotNullParameter(comment, "comment");
                VoteDetailViewModel viewModel = voteDetailActivity.getViewModel();
                String commentId = comment.getCommentId();
                // The request asks for the opposite of the current state: a comment the user
                // already likes sends false, and an unliked one sends true.
                boolean like = !comment.getCurrentUserIsLike();
                VoteCommentResultCallback voteCommentResultCallback = new VoteCommentResultCallback(1, comment, voteDetailActivity);
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitDetailVote(voteCommentResultCallback, like, viewModel, commentId, null));
                return unit;
            case 3:
                VoteComment comment2 = (VoteComment) obj;
                Intrinsics.checkNotNullParameter(comment2, "it");
                voteDetailActivity.getClass();
                boolean isCurrentUser = UserSession.isCurrentUser(comment2.getUserId());
                // Built with (activity, comment), so the menu action runs its kind 0 option-list
                // branch when an entry is chosen.
                VoteCommentMenuAction menuAction = new VoteCommentMenuAction(voteDetailActivity, comment2);
                // The author of a comment gets a single option, anyone else gets two
                if (isCurrentUser) {
                    asList = ArraysKt.asList(new IndexTitlePair[]{new IndexTitlePair(2131231132, voteDetailActivity.getString(2131886847))});
                } else {
                    asList = ArraysKt.asList(new IndexTitlePair[]{new IndexTitlePair(2131231394, voteDetailActivity.getString(2131886858)), new IndexTitlePair(2131231066, voteDetailActivity.getString(2131886166))});
                }
                new OptionListDialog(voteDetailActivity, new ArrayList(asList), menuAction).show();
                return unit;
            case 4:
                VoteComment it3 = (VoteComment) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                voteDetailActivity.showCommentInput(it3, true);
                return unit;
            default:
                VoteDetailResult voteDetailResult = (VoteDetailResult) obj;
                // The loading indicator is dismissed first, whether the result succeeded or
                // failed.
                ToastUtils.dismissLoading(voteDetailActivity);
                if (voteDetailResult.isSucceed() && voteDetailResult.getData() != null) {
                    VoteDetailAdapter voteDetailAdapter = voteDetailActivity.detailAdapter;
                    if (voteDetailAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                        throw null;
                    }
                    VoteDetail item = voteDetailResult.getData();
                    Intrinsics.checkNotNullParameter(item, "data");
                    // The detail adapter holds this single item, and each successful result
                    // replaces the previous one.
                    ArrayList items = voteDetailAdapter.items;
                    int itemCount = items.size();
                    items.clear();
                    items.add(item);
                    // Going from 0 items to 1 uses an insert notification. When a row already
                    // existed it is swapped, and the whole set is redrawn.
                    if (itemCount == 0) {
                        voteDetailAdapter.notifyItemInserted(0);
                    } else {
                        voteDetailAdapter.notifyDataSetChanged();
                    }
                    // The vote bar is hidden when the detail reports isVoted() and shown
                    // otherwise.
                    if (voteDetailResult.getData().isVoted()) {
                        AlbumItemBinding albumItemBinding = voteDetailActivity.binding;
                        if (albumItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.hide((YYLinearLayout) albumItemBinding.voteBar);
                    } else {
                        AlbumItemBinding albumItemBinding2 = voteDetailActivity.binding;
                        if (albumItemBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.show((YYLinearLayout) albumItemBinding2.voteBar);
                    }
                    AlbumItemBinding albumItemBinding3 = voteDetailActivity.binding;
                    if (albumItemBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With a count of 3 the string resource is formatted with 3 and the text stays
                    // visible. With 0 the view is hidden and its old text is left in place.
                    if (voteDetailResult.getData().getNoUseCommentCount() > 0) {
                        AlbumItemBinding albumItemBinding4 = voteDetailActivity.binding;
                        if (albumItemBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String string = voteDetailActivity.getString(2131887180);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String text = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(voteDetailResult.getData().getNoUseCommentCount())}, 1));
                        ((TextView) albumItemBinding4.noUseCommentText).setText(text);
                    } else {
                        visibility = View.GONE;
                    }
                    ((TextView) albumItemBinding3.noUseCommentText).setVisibility(visibility);
                } else {
                    // On failure the previous detail, vote bar and text are left as they were, and
                    // only the message is shown.
                    ToastUtils.showTimedToast(voteDetailActivity, voteDetailResult.msgForUi(), 1000);
                }
                return unit;
        }
    }
}
