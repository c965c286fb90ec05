/*
 * Observes event values for the vote detail screen and keeps its VoteCommentAdapter and view model
 * in step with changes made elsewhere; the type chosen at construction decides how a value is
 * read. Types 0 and 1 copy like state or the current user's profile into matching comments and
 * redraw those rows. Types 4, 5, 7 and the default remove a comment by id, type 6 inserts a new
 * reply into its parent, and types 2, 3 and 8 reload data through the view model. Types 7 and the
 * default also refresh the view model after removing.
 */
package app.vote.comment;

import androidx.lifecycle.Observer;

import app.comments.VoteCommentAdapter;
import app.interaction.VoteCommentItem;

import com.garlavio.data.User;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.viewmodels.VoteDetailViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class VoteDetailEventObserver implements Observer {
    /**
     * Selects the branch in onChanged; each branch casts the value to its own expected type, so a
     * value of another type fails at the cast.
     */
    public final int switching_field;
    public final VoteDetailActivity activity;

    public VoteDetailEventObserver(VoteDetailActivity voteDetailActivity, int type) {
        this.switching_field = type;
        this.activity = voteDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switching_field) {
            case 0: {
                // sync like state of a changed comment
                VoteCommentItem voteCommentItem = (VoteCommentItem) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoteCommentAdapter voteCommentAdapter = this.activity.voteAdapter;
                // Returns silently when the adapter is not built yet or the value is null, unlike
                // the removal branches, which throw on a missing adapter.
                if (voteCommentAdapter != null && voteCommentItem != null) {
                    ArrayList<VoteComment> arrayList = voteCommentAdapter.comments;
                    Iterator<VoteComment> it = arrayList.iterator();
                    VoteComment match;
                    // Linear search for the first comment whose id equals the item's top-level
                    // comment id; the item's reply is not looked at here.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = it.next();
                            if (Intrinsics.areEqual(match.getCommentId(), voteCommentItem.comment.getCommentId())) {
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        // Copies the flag and count as sent rather than toggling them, so the same
                        // event applied twice gives the same result.
                        match.setCurrentUserIsLike(voteCommentItem.comment.getCurrentUserIsLike());
                        match.setLikeCount(voteCommentItem.comment.getLikeCount());
                        // Redraws the whole matched row, with no payload.
                        voteCommentAdapter.notifyItemChanged(arrayList.indexOf(match));
                    }
                    return;
                }
                return;
            }
            case 1: {
                // update nickname and avatar of the current user
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoteCommentAdapter voteCommentAdapter2 = this.activity.voteAdapter;
                if (voteCommentAdapter2 != null) {
                    User.Data data = user.getData();
                    // The user id, nickname and avatar all come from this optional user info; the
                    // loop below checks every top-level comment in the adapter.
                    User.UserInfo userInfo = data != null ? data.getUserInfo() : null;
                    ArrayList<VoteComment> arrayList2 = voteCommentAdapter2.comments;
                    int size = arrayList2.size();
                    for (int index = 0; index < size; index++) {
                        if (Intrinsics.areEqual(arrayList2.get(index).getUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                            arrayList2.get(index).setUserNickName(userInfo != null ? userInfo.getNickName() : null);
                            arrayList2.get(index).setUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                            // The user_change payload lets the adapter rebind that row partially.
                            voteCommentAdapter2.notifyItemChanged(index, "user_change");
                        }
                        // Only the first entry of each reply list is compared and updated; a row
                        // whose comment and first reply both match is notified twice.
                        Collection replyList = arrayList2.get(index).getReplyList();
                        if (replyList != null && !replyList.isEmpty()) {
                            List<VoteComment> replyList2 = arrayList2.get(index).getReplyList();
                            Intrinsics.checkNotNull(replyList2);
                            if (Intrinsics.areEqual(replyList2.get(0).getUserId(), userInfo != null ? userInfo.getUserId() : null)) {
                                List<VoteComment> replyList3 = arrayList2.get(index).getReplyList();
                                Intrinsics.checkNotNull(replyList3);
                                replyList3.get(0).setUserNickName(userInfo != null ? userInfo.getNickName() : null);
                                List<VoteComment> replyList4 = arrayList2.get(index).getReplyList();
                                Intrinsics.checkNotNull(replyList4);
                                replyList4.get(0).setUserAvatarUrl(userInfo != null ? userInfo.getAvatarUrl() : null);
                                voteCommentAdapter2.notifyItemChanged(index, "user_change");
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The value is not read; the view model just refreshes.
                this.activity.getViewModel().refresh();
                return;
            }
            case 3: {
                User user2 = (User) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Reloads the comment list through the view model's static loadComments with
                // false.
                VoteDetailViewModel.loadComments(this.activity.getViewModel(), false);
                return;
            }
            case 4: {
                // a reply was deleted: (product id, comment id)
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // pair.first is compared as a long with this screen's productId; events for other
                // products are dropped.
                if (((Number) pair.getFirst()).longValue() == this.activity.getViewModel().productId) {
                    VoteCommentAdapter voteCommentAdapter3 = this.activity.voteAdapter;
                    if (voteCommentAdapter3 != null) {
                        // Unlike type 0, a missing adapter throws here instead of being skipped.
                        voteCommentAdapter3.removeComment((String) pair.getSecond());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoteCommentAdapter voteCommentAdapter4 = this.activity.voteAdapter;
                if (voteCommentAdapter4 != null) {
                    // Removes by the posted id with no product check, since the value is only a
                    // String id.
                    voteCommentAdapter4.removeComment(str);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
            }
            case 6: {
                // a reply was added: insert it into its parent comment
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Pairs whose first element equals "post" are ignored; any other first value
                // continues to the reply insertion.
                if (Intrinsics.areEqual(pair.getFirst(), "post")) {
                    return;
                }
                Object second = pair.getSecond();
                VoteCommentItem voteCommentItem2 = second instanceof VoteCommentItem ? (VoteCommentItem) second : null;
                VoteComment voteComment;
                // Stops unless the second element is a VoteCommentItem whose top-level comment
                // belongs to this screen's product.
                if (voteCommentItem2 == null || (voteComment = voteCommentItem2.comment) == null || this.activity.getViewModel().productId != voteComment.getProductId()) {
                    return;
                }
                VoteCommentItem voteCommentItem3 = second instanceof VoteCommentItem ? (VoteCommentItem) second : null;
                if (voteCommentItem3 != null) {
                    VoteCommentAdapter voteCommentAdapter5 = this.activity.voteAdapter;
                    if (voteCommentAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                        throw null;
                    } else if (voteCommentItem3.replyComment == null) {
                        return;
                    } else {
                        ArrayList<VoteComment> arrayList3 = voteCommentAdapter5.comments;
                        Iterator<VoteComment> it2 = arrayList3.iterator();
                        VoteComment parent;
                        // The parent is the first adapter comment whose id equals the item's
                        // top-level comment id; if none matches, nothing changes.
                        while (true) {
                            if (!it2.hasNext()) {
                                parent = null;
                                break;
                            }
                            parent = it2.next();
                            if (Intrinsics.areEqual(parent.getCommentId(), voteCommentItem3.comment.getCommentId())) {
                                break;
                            }
                        }
                        if (parent != null) {
                            // Runs for every matched parent before the reply list is checked: a
                            // count of 2 becomes 3.
                            parent.setMoreReplyCount(parent.getMoreReplyCount() + 1);
                            List<VoteComment> replyList5 = parent.getReplyList();
                            VoteComment existingReply = null;
                            if (replyList5 != null) {
                                // Looks for an existing reply with the new reply's id, so a reply
                                // that is already listed is not inserted a second time.
                                Iterator<VoteComment> it3 = replyList5.iterator();
                                while (it3.hasNext()) {
                                    VoteComment candidate = it3.next();
                                    VoteComment reply = voteCommentItem3.replyComment;
                                    if (Intrinsics.areEqual(candidate.getCommentId(), reply != null ? reply.getCommentId() : null)) {
                                        existingReply = candidate;
                                        break;
                                    }
                                }
                            }
                            if (existingReply == null) {
                                if (parent.getReplyList() == null) {
                                    // A parent with no reply list gets an empty one, so the new
                                    // reply has somewhere to go.
                                    parent.setReplyList(new ArrayList<>());
                                }
                                VoteComment reply = voteCommentItem3.replyComment;
                                if (reply != null) {
                                    List<VoteComment> replyList6 = parent.getReplyList();
                                    // The insert happens only if Kotlin treats the list as
                                    // mutable; a read-only list gets no insert, though the count
                                    // above has already changed.
                                    if (!TypeIntrinsics.isMutableList(replyList6)) {
                                        replyList6 = null;
                                    }
                                    if (replyList6 != null) {
                                        // Index 0 places the new reply at the front of the list.
                                        replyList6.add(0, reply);
                                    }
                                }
                            }
                            // Redraws the parent's whole row, with no payload.
                            voteCommentAdapter5.notifyItemChanged(arrayList3.indexOf(parent));
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoteCommentAdapter voteCommentAdapter6 = this.activity.voteAdapter;
                if (voteCommentAdapter6 != null) {
                    voteCommentAdapter6.removeComment(str2);
                    // The local removal is done before the refresh is requested.
                    this.activity.getViewModel().refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                throw null;
            }
            case 8: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getViewModel().refresh();
                // Type 8 refreshes first, then reloads comments with false.
                VoteDetailViewModel.loadComments(this.activity.getViewModel(), false);
                return;
            }
            default: {
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                VoteCommentAdapter voteCommentAdapter7 = this.activity.voteAdapter;
                if (voteCommentAdapter7 != null) {
                    // Same steps as type 7: remove by id, then refresh.
                    voteCommentAdapter7.removeComment(str4);
                    this.activity.getViewModel().refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                throw null;
            }
        }
    }
}
