/*
 * Routes several unrelated two-argument callbacks through one Function2, choosing the branch by
 * variant and casting target to the screen or helper that branch serves. The comment-reply
 * branches fill the pending item from the server's result, prepend a nested reply or seed an empty
 * reply list, broadcast the item on an event bus and refresh its adapter row. Other branches
 * handle a profile menu choice, permission results, a vote comment, a media preview and a scan
 * launch. Each branch returns Unit, and the arguments and target must have the types the chosen
 * variant casts them to, or a ClassCastException is thrown.
 */
package app.home.flow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.album.data.MediaItem;
import app.analytics.EventParamCollector;
import app.binding.EditBinding;
import app.comments.CommentListAdapter;
import app.common2.UserSession;
import app.dispatch.CallbackDispatcher;
import app.interaction.CommentItem;
import app.interaction.VoteCommentItem;
import app.logging.CodecAdapterFactory;
import app.logging.SignInNavigator;
import app.ui.PositionRunnable;
import app.photo.HandlerFragment;
import app.post.ui.CommentAdapter2;
import app.privacy.dialog.PolicyDialog;
import app.profile.FetchUserStats;
import app.user.ui.SwitchLambda;
import app.user.ui.TaskRunnable;
import app.user.ui.UserProfileUpdateHandler;

import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.album.viewmodels.AlbumViewModel;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentReply;
import com.garlavio.data.CommentResult;
import com.garlavio.data.ReplyReply;
import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteReplyCommentResult;
import com.garlavio.permission.pages.PermissionExplainActivity;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.scancode.ScanCodeActivity;
import com.garlavio.user.pages.ReportUserActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.viewmodels.UserProfileViewModel;
import com.garlavio.video.pages.VideoFullScreenActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

import utils.ToastUtils;
import app.forms.FormItemsBinding;
import app.widgets.AlbumItemBinding;
import scan.ScanHelper;
import album.loader.AlbumListLoader;
import widgets.IndexTitlePair;
import extensions.ViewExtensions;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineStart;

/* Several two-argument callbacks in one class; {@code variant} selects which one runs. */
public final class ActionDispatcher extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke; any value without its own case, such as 0, 1, 3 or 6, falls to
     * the default scan branch.
     */
    public final int variant;
    /**
     * Object the branch acts on; each case casts it to its own type, so it must match the variant
     * it is paired with.
     */
    public final Object target;

    public ActionDispatcher(int variant, Object target) {
        // Declares an arity of 2 to the Kotlin Lambda base, matching invoke's two parameters.
        super(2);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Locals each used by one branch: i is case 10's all-granted flag, obj4 and z hold case
        // 5's first refusal and overall result, and list receives case 2's mutable reply list.
        int i = 1;
        Object obj4 = null;
        boolean z = false;
        List<ReplyReply> list = null;
        switch (this.variant) {
            case 2:
                // Result of sending a reply from the comment screen, paired with the pending item
                // it was sent for.
                CommentResult commentResult = (CommentResult) obj;
                CommentItem commentItem = (CommentItem) obj2;
                Intrinsics.checkNotNullParameter(commentResult, "it");
                Intrinsics.checkNotNullParameter(commentItem, "newData");
                boolean isSucceed = commentResult.isSucceed();
                CommentActivity commentActivity = (CommentActivity) this.target;
                // On success depth goes to 0 and the draft is cleared; on failure depth goes to 2
                // and the server's message is toasted, and in both cases the row is refreshed
                // below.
                if (isSucceed) {
                    commentItem.depth = 0;
                    commentItem.draft = null;
                    Comment data = commentResult.getData();
                    // A successful result with no data fills in and broadcasts nothing, but the
                    // row refresh and the analytics event still run.
                    if (data != null) {
                        ReplyReply replyReply = commentItem.replyReply;
                        // A non-null replyReply means the item is a nested reply: it takes the new
                        // comment's id, text, author and time, while postId comes from the screen
                        // rather than the server.
                        if (replyReply != null) {
                            replyReply.setMoreReplyId(data.getCommentId());
                            replyReply.setPostId(commentActivity.postId);
                            replyReply.setMoreReplyContent(data.getCommentContent());
                            replyReply.setMoreReplyUserId(data.getCommentUserId());
                            replyReply.setMoreReplyUserNickName(data.getCommentUserNickName());
                            replyReply.setMoreReplyUserAvatarUrl(data.getCommentUserAvatarUrl());
                            replyReply.setMoreReplyUserIdentityType(data.getCommentUserIdentityType());
                            replyReply.setMoreReplyTime(data.getCommentTime());
                            // The reply still addresses the user the pending reply was written to
                            // (its reply-to fields), not its author set just above.
                            ReplyReply replyReply2 = commentItem.replyReply;
                            replyReply.setMoreReplyToUserId(replyReply2 != null ? replyReply2.getMoreReplyToUserId() : null);
                            ReplyReply replyReply3 = commentItem.replyReply;
                            replyReply.setMoreReplyToUserNickName(replyReply3 != null ? replyReply3.getMoreReplyToUserNickName() : null);
                            ReplyReply replyReply4 = commentItem.replyReply;
                            replyReply.setMoreReplyToUserAvatarUrl(replyReply4 != null ? replyReply4.getMoreReplyToUserAvatarUrl() : null);
                            CommentReply commentReply = commentItem.reply;
                            // A null reply or a null or read-only list leaves list null, so
                            // nothing is prepended.
                            List<ReplyReply> moreReplies = commentReply != null ? commentReply.getMoreReplyList() : null;
                            // The new reply is only prepended when the list can be modified
                            if (TypeIntrinsics.isMutableList(moreReplies)) {
                                list = moreReplies;
                            }
                            if (list != null) {
                                ReplyReply replyReply5 = commentItem.replyReply;
                                Intrinsics.checkNotNull(replyReply5);
                                // Index 0 puts the newest nested reply at the top of its parent's
                                // list.
                                list.add(0, replyReply5);
                            }
                        } else {
                            // Without replyReply the item's reply object is filled the same way
                            // from the server comment.
                            CommentReply commentReply2 = commentItem.reply;
                            if (commentReply2 != null) {
                                commentReply2.setReplyId(data.getCommentId());
                                commentReply2.setPostId(commentActivity.postId);
                                commentReply2.setReplyContent(data.getCommentContent());
                                commentReply2.setReplyUserId(data.getCommentUserId());
                                commentReply2.setReplyUserNickName(data.getCommentUserNickName());
                                commentReply2.setReplyUserAvatarUrl(data.getCommentUserAvatarUrl());
                                commentReply2.setReplyUserIdentityType(data.getCommentUserIdentityType());
                                commentReply2.setReplyTime(data.getCommentTime());
                                List<ReplyReply> moreReplyList = commentReply2.getMoreReplyList();
                                // A null or empty list is replaced with a new ArrayList, so a
                                // later nested reply to this one finds a mutable list to prepend
                                // into.
                                if (moreReplyList == null || moreReplyList.isEmpty()) {
                                    commentReply2.setMoreReplyList(new ArrayList());
                                }
                            }
                        }
                        Comment comment = commentItem.comment;
                        Intrinsics.checkNotNullParameter(comment, "<set-?>");
                        commentItem.comment = comment;
                        // The whole item, not just the server data, is broadcast, so listeners see
                        // the filled reply fields.
                        LiveEventBus.get("post_add_comment").post(new Pair("comment", commentItem));
                    }
                } else {
                    commentItem.depth = 2;
                    ToastUtils.showMessage(commentActivity, commentResult.msgForUi());
                }
                // A null adapter skips the refresh.
                CommentAdapter2 commentAdapter2 = commentActivity.adapter;
                if (commentAdapter2 != null) {
                    int indexOf = commentAdapter2.comments.indexOf(commentItem);
                    // A return of -1 means the item is no longer in the adapter's list.
                    if (indexOf >= 0) {
                        commentAdapter2.notifyItemChanged(indexOf);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("comment_success", commentResult.isSucceed());
                String str = commentActivity.postId;
                // A null postId is logged as an empty string, so the key is always present in the
                // bundle.
                if (str == null) {
                    str = "";
                }
                bundle.putString("comment_post_id", str);
                // reply_comment is true in this branch whatever the outcome.
                bundle.putBoolean("reply_comment", true);
                EventParamCollector.logEvent(bundle, "Inputbox_send_click");
                return Unit.INSTANCE;
            case 4:
                // Menu choice from a profile screen dialog, with the dialog it came from.
                IndexTitlePair indexTitlePair = (IndexTitlePair) obj;
                DialogInterface dialogInterface = (DialogInterface) obj2;
                Intrinsics.checkNotNullParameter(indexTitlePair, "item");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The dialog is dismissed before any choice is handled, so an index matching none
                // of the three constants just closes it.
                dialogInterface.dismiss();
                UserProfileActivity userProfileActivity = (UserProfileActivity) this.target;
                int i2 = indexTitlePair.index;
                // For this index a logged-in user opens the report screen for the profile's
                // userId; anyone else gets the sign-in screen.
                if (i2 == 2131231629) {
                    if (UserSession.isLoggedIn()) {
                        userProfileActivity.startActivity(new Intent(userProfileActivity, (Class<?>) ReportUserActivity.class).putExtra("user_id", userProfileActivity.userId));
                    } else {
                        userProfileActivity.startActivity(new Intent(userProfileActivity, (Class<?>) SignInActivity.class));
                    }
                } else if (i2 == 2131231066) {
                    // Needs both a session and a non-empty userId; the PolicyDialog's secondary
                    // button gets a CallbackDispatcher of variant 22 bound to this activity, and
                    // its primary button gets a CodecAdapterFactory(23).
                    if (UserSession.isLoggedIn() && !TextUtils.isEmpty(userProfileActivity.userId)) {
                        PolicyDialog policyDialog = new PolicyDialog(userProfileActivity, 3);
                        policyDialog.setMessage(2131886175);
                        policyDialog.setSecondaryButton(2131886200, false);
                        policyDialog.setPrimaryButton(2131886166, true);
                        policyDialog.setSecondaryListener(new CallbackDispatcher(22, userProfileActivity));
                        policyDialog.setPrimaryListener(new CodecAdapterFactory(23));
                        policyDialog.show();
                    } else {
                        userProfileActivity.startActivity(new Intent(userProfileActivity, (Class<?>) SignInActivity.class));
                    }
                } else if (i2 == 2131231624) {
                    // Logged-out users go through SignInNavigator with the profile_frontpage tag.
                    if (!UserSession.isLoggedIn()) {
                        SignInNavigator.navigate(userProfileActivity, "profile_frontpage", false, 2);
                    } else {
                        String str2 = userProfileActivity.userId;
                        UserProfileUpdateHandler userProfileUpdateHandler = new UserProfileUpdateHandler(userProfileActivity, 3);
                        UserProfileViewModel viewModel = userProfileActivity.getViewModel();
                        // getClass() here only forces a NullPointerException if getViewModel
                        // returned null.
                        viewModel.getClass();
                        // An empty userId skips the request and hands the update handler an empty
                        // BaseResult directly, so the handler is reached on this path too.
                        if (TextUtils.isEmpty(str2)) {
                            userProfileUpdateHandler.invoke(new BaseResult());
                        } else {
                            // FetchUserStats is launched in the view model's scope, which cancels
                            // it when the view model is cleared, and receives the handler, view
                            // model and userId.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchUserStats(null, userProfileUpdateHandler, viewModel, str2));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Map map = (Map) obj;
                List list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(map, "result");
                Intrinsics.checkNotNullParameter(list2, "deniedWithoutAsking");
                // The loop stops at the first false value; with none, including an empty map, obj4
                // stays null and result is true. Example: {camera=true, microphone=false} gives
                // result false. Values must be Booleans or the cast throws.
                Iterator it = map.values().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((Boolean) next).booleanValue()) {
                        obj4 = next;
                        break;
                    }
                }
                if (obj4 == null) {
                    z = true;
                }
                Intent putExtra2 = new Intent().putExtra("result", z);
                Intrinsics.checkNotNullExpressionValue(putExtra2, "putExtra(...)");
                // never_granted is true exactly when deniedWithoutAsking has at least one entry.
                putExtra2.putExtra("never_granted", true ^ list2.isEmpty());
                Activity activity = (PermissionExplainActivity) this.target;
                // RESULT_OK is returned even when permissions were refused, and the outcome
                // travels only in the extras.
                activity.setResult(Activity.RESULT_OK, putExtra2);
                // finish follows setResult so the caller receives these extras when the screen
                // closes.
                activity.finish();
                return Unit.INSTANCE;
            case 7:
                // Same flow as case 2 for vote comment replies, but the item is filled from a
                // VoteComment, broadcast on add_vote_comment, and no analytics event is logged.
                VoteReplyCommentResult voteReplyCommentResult = (VoteReplyCommentResult) obj;
                VoteCommentItem voteCommentItem = (VoteCommentItem) obj2;
                Intrinsics.checkNotNullParameter(voteReplyCommentResult, "it");
                Intrinsics.checkNotNullParameter(voteCommentItem, "newData");
                boolean isSucceed2 = voteReplyCommentResult.isSucceed();
                VoteCommentActivity voteCommentActivity = (VoteCommentActivity) this.target;
                if (isSucceed2) {
                    voteCommentItem.depth = 0;
                    voteCommentItem.draft = null;
                    VoteComment data2 = voteReplyCommentResult.getData();
                    if (data2 != null) {
                        VoteComment voteComment = voteCommentItem.replyComment;
                        // Every field of the pending replyComment, including parent id and comment
                        // type, is overwritten from the server copy, except productId, which comes
                        // from the screen.
                        if (voteComment != null) {
                            voteComment.setCommentId(data2.getCommentId());
                            voteComment.setProductId(voteCommentActivity.productId);
                            voteComment.setCommentContent(data2.getCommentContent());
                            voteComment.setUserId(data2.getUserId());
                            voteComment.setUserNickName(data2.getUserNickName());
                            voteComment.setUserAvatarUrl(data2.getUserAvatarUrl());
                            voteComment.setToUserNickName(data2.getToUserNickName());
                            voteComment.setToUserAvatarUrl(data2.getToUserAvatarUrl());
                            voteComment.setToUserId(data2.getToUserId());
                            voteComment.setCommentTime(data2.getCommentTime());
                            voteComment.setParentId(data2.getParentId());
                            voteComment.setToUserUid(data2.getToUserUid());
                            voteComment.setCommentType(data2.getCommentType());
                        }
                        VoteComment voteComment2 = voteCommentItem.comment;
                        Intrinsics.checkNotNullParameter(voteComment2, "<set-?>");
                        voteCommentItem.comment = voteComment2;
                        LiveEventBus.get("add_vote_comment").post(new Pair("comment", voteCommentItem));
                    }
                } else {
                    voteCommentItem.depth = 2;
                    ToastUtils.showMessage(voteCommentActivity, voteReplyCommentResult.msgForUi());
                }
                CommentListAdapter commentListAdapter = voteCommentActivity.adapter;
                if (commentListAdapter != null) {
                    int indexOf2 = commentListAdapter.comments.indexOf(voteCommentItem);
                    // Missing items (-1) are not refreshed.
                    if (indexOf2 >= 0) {
                        commentListAdapter.notifyItemChanged(indexOf2);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                // Receives a comment and an int that is handed to PositionRunnable; the comment is
                // stored on the detail screen and a reply input is built for it.
                VoteComment voteComment3 = (VoteComment) obj;
                int intValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(voteComment3, "comment");
                VoteDetailActivity voteDetailActivity = (VoteDetailActivity) this.target;
                voteDetailActivity.comment = voteComment3;
                Handler handler = voteDetailActivity.uiHandler;
                // Without a uiHandler the delayed PositionRunnable is skipped, but the reply input
                // still opens.
                if (handler != null) {
                    handler.postDelayed(new PositionRunnable(intValue, 6, voteDetailActivity), 200L);
                }
                VoteComment voteComment4 = voteDetailActivity.comment;
                Intrinsics.checkNotNull(voteComment4);
                // The new item wraps the comment just stored, with a null reply comment.
                VoteCommentItem voteCommentItem2 = new VoteCommentItem(voteComment4, (VoteComment) null, 0, 62);
                AlbumItemBinding albumItemBinding = voteDetailActivity.binding;
                // A binding not yet assigned throws UninitializedPropertyAccessException here,
                // before the reply input is set up.
                if (albumItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditBinding editBinding = (EditBinding) albumItemBinding.pageBinding;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(25, voteDetailActivity);
                ReplyInputPresenter replyInputAction = new ReplyInputPresenter(voteDetailActivity, editBinding, voteCommentItem2, callbackDispatcher, true);
                View rootLayout = editBinding.rootLayout;
                ViewExtensions.show(rootLayout);
                // The reply input opens 50 ms after the root layout has been shown again, on the root
                // layout.
                rootLayout.postDelayed(new TaskRunnable(1, replyInputAction), 50L);
                return Unit.INSTANCE;
            case 9:
                MediaItem mediaItem = (MediaItem) obj;
                View view = (View) obj2;
                Intrinsics.checkNotNullParameter(mediaItem, "item");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Only videos react; a path that is empty, missing on disk or zero bytes long is
                // ignored, so the full-screen player is not opened on an absent file. The view
                // argument is unused.
                if (mediaItem.isVideo()) {
                    String str3 = mediaItem.getPath();
                    if (!TextUtils.isEmpty(str3)) {
                        File file = new File(str3);
                        if (file.exists() && file.length() > 0) {
                            AddReviewActivity addReviewActivity = (AddReviewActivity) this.target;
                            addReviewActivity.startActivity(new Intent(addReviewActivity, (Class<?>) VideoFullScreenActivity.class).putExtra("path", mediaItem.getPath()).putExtra("preview", true));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                // Album permission outcome; the list argument is only null-checked.
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(map2, "result");
                Intrinsics.checkNotNullParameter((List) obj2, "<anonymous parameter 1>");
                // On Android 14 (API 34) and later, holding READ_MEDIA_VISUAL_USER_SELECTED means
                // access to selected media was granted, so the album list is reloaded behind
                // ToastUtils.showLoading even when full access was refused.
                boolean partialAccessSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                if (partialAccessSupported && ContextCompat.checkSelfPermission(albumActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showLoading(albumActivity, 2131296823);
                    AlbumViewModel viewModel2 = albumActivity.getViewModel();
                    viewModel2.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumListLoader(viewModel2, null));
                }
                // i ends at 0 if any value is false; an all-true or empty map leaves it at 1 and
                // hides the container. Example: {images=true, video=false} keeps the container
                // visible.
                Iterator it2 = map2.values().iterator();
                while (it2.hasNext()) {
                    if (!((Boolean) it2.next()).booleanValue()) {
                        i = 0;
                    }
                }
                if (i != 0) {
                    FormItemsBinding formItemsBinding = albumActivity.binding;
                    if (formItemsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewExtensions.hide((ConstraintLayout) formItemsBinding.container);
                }
                return Unit.INSTANCE;
            default:
                // Default branch: only an exact Boolean.TRUE first argument starts scanning; false
                // or null does nothing, and the second argument is ignored.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    ScanHelper scanLauncher = (ScanHelper) this.target;
                    // The helper's fragment must be an attached HandlerFragment, since
                    // requireActivity throws otherwise.
                    FragmentActivity requireActivity = ((HandlerFragment) scanLauncher.fragment).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) scanLauncher.launcher;
                    Intrinsics.checkNotNullParameter(activityResultLauncher, "launcher");
                    // Single-shot scanning is requested with codeType 3, and the result comes back
                    // through the helper's registered launcher.
                    activityResultLauncher.launch(new Intent(requireActivity, (Class<?>) ScanCodeActivity.class).putExtra("isContinuousScan", false).putExtra("codeType", 3));
                }
                return Unit.INSTANCE;
        }
    }
}
