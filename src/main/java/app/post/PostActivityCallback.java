/*
 * Handles one-argument callbacks for the post page, picking the branch by a type code fixed at
 * construction and casting the single argument to the type that branch expects. Cases 0, 1, 2 and
 * the default react to a BaseResult: case 0 hides loading and toasts the outcome, cases 1 and 2
 * broadcast follow changes on LiveEventBus or toast and reset the follow state, and the default
 * bumps the share count. The other cases open a user profile, toggle follow for a post's author,
 * like a comment through a view-model coroutine, open a comment popup, post a comment, or append a
 * page of comments to the adapter. Every branch returns Unit and acts only through the
 * PostActivity passed in.
 */
package app.post;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentListResult;
import com.garlavio.data.CommentListResult.Data;
import com.garlavio.data.PostDetail;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.viewmodel.PostViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.core.AppUtils;
import app.analytics.EventParamCollector;
import app.binding.ProfileHeaderHolder;
import app.common2.UserSession;
import app.handlers.ResultHandlerLambda;
import app.logging.SignInNavigator;
import app.metronome.ui.PopupDialog;
import app.post.comment.ToggleCommentLikeJob;
import app.post.ui.CommentAdapter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsLogger;
import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostActivityCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; values above 8 all fall into the default share-count branch.
     */
    public final int type;
    public final PostActivity activity;

    public PostActivityCallback(PostActivity postActivity, int type) {
        super(1);
        this.type = type;
        this.activity = postActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Fallback share count shown when no post detail is loaded.
        int noShares = 0;
        // Null fallback used as the author id in follow broadcasts when no post detail is loaded.
        Object noUserId = null;
        Unit unit = Unit.INSTANCE;
        PostActivity postActivity = this.activity;
        switch (this.type) {
            case 0: {
                BaseResult result = (BaseResult) value;
                Intrinsics.checkNotNullParameter(result, "r");
                // Loading is dismissed before either toast, so it does not stay up whichever way
                // the result goes.
                ToastUtils.dismissLoading(postActivity);
                if (result.isSucceed()) {
                    ToastUtils.showSuccessToast(postActivity, 2131886168, 1000);
                    // On success the post id is posted on the post_blocked key for any
                    // LiveEventBus observers of it.
                    LiveEventBus.get("post_blocked").post(postActivity.postId);
                } else {
                    ToastUtils.showErrorToast(postActivity, result.msgForUi(), 1000);
                }
                return unit;
            }
            case 1: {
                BaseResult result = (BaseResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.isSucceed()) {
                    PostDetail postDetail = postActivity.postDetail;
                    // A success broadcasts the pair (author id, true) on update_follow; the id is
                    // null when no detail is loaded.
                    LiveEventBus.get("update_follow").post(new Pair(postDetail != null ? postDetail.getUserId() : noUserId, Boolean.TRUE));
                } else {
                    ToastUtils.showToast(postActivity, result.msgForUi());
                    // Only reached on failure, where isSucceed() is false, so this calls
                    // updateFollowState(false).
                    postActivity.updateFollowState(result.isSucceed());
                }
                return unit;
            }
            case 2: {
                BaseResult result = (BaseResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.isSucceed()) {
                    PostDetail postDetail = postActivity.postDetail;
                    LiveEventBus.get("update_follow").post(new Pair(postDetail != null ? postDetail.getUserId() : noUserId, Boolean.FALSE));
                } else {
                    ToastUtils.showToast(postActivity, result.msgForUi());
                    // Only reached on failure, where !isSucceed() is true, so this calls
                    // updateFollowState(true), the mirror of case 1.
                    postActivity.updateFollowState(!result.isSucceed());
                }
                return unit;
            }
            case 3: {
                String userId = (String) value;
                Intrinsics.checkNotNullParameter(userId, "userId");
                // The signed-in user's own id opens their own profile without logging; any other
                // id, or any id while signed out, opens that user's profile and logs
                // Postpage_author_click.
                if (UserSession.isLoggedIn() && UserSession.isCurrentUser(userId)) {
                    AppUtils.openProfile(postActivity);
                } else {
                    AnalyticsLogger.openUserProfile(postActivity, userId);
                    EventParamCollector.logEvent(new Bundle(), "Postpage_author_click");
                }
                return unit;
            }
            case 4: {
                PostDetail postDetail = (PostDetail) value;
                Intrinsics.checkNotNullParameter(postDetail, "it");
                // Passes true as toggleFollow's third argument, whereas the more-menu path in
                // PostActivityActionHandler passes false.
                PostActivity.toggleFollow(postActivity, postDetail.getUserId(), true);
                return unit;
            }
            case 5: {
                Comment comment = (Comment) value;
                Intrinsics.checkNotNullParameter(comment, "comment");
                if (!UserSession.isLoggedIn()) {
                    SignInNavigator.startSignIn(postActivity, null, false, 6);
                } else {
                    PostViewModel viewModel = postActivity.getViewModel();
                    // The ResultHandlerLambda built with code 11 captures the comment and activity
                    // and is handed to the like job, which runs in the view model's scope and is
                    // cancelled when that view model is cleared.
                    ResultHandlerLambda resultHandlerLambda = new ResultHandlerLambda(comment, 11, postActivity);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCommentLikeJob(resultHandlerLambda, viewModel, comment, null));
                }
                return unit;
            }
            case 6: {
                Comment comment = (Comment) value;
                Intrinsics.checkNotNullParameter(comment, "it");
                // The popup opens for any posting type other than 1, and for type 1 only when the
                // reply id is non-empty.
                if (comment.getPostingType() != 1 || !TextUtils.isEmpty(comment.getReplyId())) {
                    new PopupDialog(postActivity, new app.listeners.CommentActionListener(postActivity, 23, comment)).show();
                }
                return unit;
            }
            case 7: {
                Comment comment = (Comment) value;
                Intrinsics.checkNotNullParameter(comment, "it");
                int position = PostActivity.DEFAULT_POSITION;
                postActivity.postComment(comment, true);
                return unit;
            }
            case 8: {
                CommentListResult commentListResult = (CommentListResult) value;
                // A failed result, missing adapter, missing data or null list each leave the
                // adapter unchanged.
                if (commentListResult.isSucceed()) {
                    CommentAdapter commentAdapter = postActivity.commentAdapter;
                    if (commentAdapter != null) {
                        Data data = commentListResult.getData();
                        List<Comment> list = data != null ? data.getList() : null;
                        if (list != null) {
                            // Comments are appended, never replaced, and the whole list is
                            // redrawn.
                            commentAdapter.comments.addAll(list);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }
                return unit;
            }
            default: {
                BaseResult result = (BaseResult) value;
                Intrinsics.checkNotNullParameter(result, "it");
                if (result.isSucceed()) {
                    PostDetail postDetail = postActivity.postDetail;
                    if (postDetail != null) {
                        // Increments the cached count locally instead of reloading the post, e.g.
                        // 4 becomes 5 and the text then shows "5".
                        postDetail.setShareCount(postDetail.getShareCount() + 1);
                    }
                    ProfileHeaderHolder binding = postActivity.getBinding();
                    PostDetail updatedDetail = postActivity.postDetail;
                    // Reads the field again after the increment; with no detail loaded the text
                    // shows "0".
                    binding.countText.setText(String.valueOf(updatedDetail != null ? updatedDetail.getShareCount() : noShares));
                }
                return unit;
            }
        }
    }
}
