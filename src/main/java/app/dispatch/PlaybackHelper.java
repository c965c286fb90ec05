/*
 * Routes sign-up code entry, comment reply input and picked-image callbacks to whatever screen
 * object is held in target, casting it to the screen type each callback needs. onCodeComplete
 * builds an email plus six-character code JSON request and launches it in the profile view model's
 * coroutine scope. onReplySubmit builds a local reply item, inserts it into the comment list and
 * hands it to the activity to submit. onUriSelected loads the picked image and refreshes the save
 * button. target is the only state, so it must hold the matching screen type before a callback
 * fires, and release clears it.
 */
package app.dispatch;

import com.bumptech.glide.Glide;

import app.tracking.Analytics;

import app.binding.BindingHolder;

import app.comments.CommentListAdapter;

import app.common2.UserSession;

import app.binding.VerifyCodeHolder;

import app.home.flow.ReplyInputPresenter;

import app.interaction.VoteCommentItem;

import app.photo.UriSelectionCallback;

import app.profile.SignUpUserLoader;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import verify.CodeCompleteListener;
import user.signin.ReplyDialogListener;

import app.vote.comment.VoteCommentListLambda;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.User;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackHelper implements CodeCompleteListener, ReplyDialogListener, UriSelectionCallback {
    /**
     * Set by the one-argument constructor and cleared by release; each callback casts it to its
     * own screen type, so a target of another type throws ClassCastException at the cast.
     */
    public Object target;

    public PlaybackHelper(Object target) {
        this.target = target;
    }

    @Override
    public void onCodeComplete() {
        // The whole body sits in a try so that any Throwable, including the checked JSONException
        // that put can throw, is rethrown unchanged through sneakyThrow without a throws clause.
        try {
            SignUpVerifyCodeActivity activity = (SignUpVerifyCodeActivity) this.target;
            VerifyCodeHolder binding = activity.binding;
            // An unset binding is reported as an uninitialized-property error; the throw null
            // after it is never reached, since the call before it always throws.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String code = String.valueOf(binding.codeInput.getText());
            // The request fires only when the trimmed input is exactly six characters. For
            // example, " 123456 " passes after trimming, while "12345" or an empty field does
            // nothing and shows no loading.
            if (!TextUtils.isEmpty(code) && StringsKt.trim(code).toString().length() == 6) {
                activity.showLoading();
                JSONObject object = new JSONObject();
                object.put("email", activity.email);
                object.put("verificationCode", StringsKt.trim(code).toString());
                ProfileViewModel viewModel = (ProfileViewModel) activity.viewModel.getValue();
                viewModel.getClass();
                // The request runs on the view model's scope, so its lifetime follows the view
                // model rather than this helper; the loading indicator shown above is not cleared
                // here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SignUpUserLoader(viewModel, object, null));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onReplySubmit(ReplyInputPresenter addVoteHelper, String text) {
        // Throws at once if the presenter argument is null.
        Intrinsics.checkNotNullParameter(addVoteHelper, "addVoteHelper");
        VoteCommentActivity activity = (VoteCommentActivity) this.target;
        activity.getClass();
        // Empty or null text is ignored, and so is a submit while the activity has no reply
        // presenter.
        if (!TextUtils.isEmpty(text)) {
            ReplyInputPresenter helper = activity.addVoteHelper;
            if (helper != null) {
                helper.hideKeyboard(activity);
                ReplyInputPresenter currentHelper = activity.addVoteHelper;
                if (currentHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addVoteHelper");
                    throw null;
                }
                // replyTarget is the item the user chose to answer. When none is set, the first
                // adapter item is used; with an empty or missing list, a bare item wrapping only
                // the activity's commentId is built instead.
                Object replyTarget = (VoteCommentItem) currentHelper.replyTarget;
                if (replyTarget == null) {
                    CommentListAdapter adapter = activity.adapter;
                    List items;
                    int size;
                    if (adapter != null && (items = adapter.items) != null) {
                        size = items.size();
                    } else {
                        size = 0;
                    }
                    if (size > 0) {
                        CommentListAdapter currentAdapter = activity.adapter;
                        Intrinsics.checkNotNull(currentAdapter);
                        replyTarget = currentAdapter.items.get(0);
                    } else {
                        VoteComment comment = new VoteComment();
                        comment.setCommentId(activity.commentId);
                        replyTarget = new VoteCommentItem(comment, null, 0, 62);
                    }
                }
                VoteCommentItem replied;
                // posting reuses the replied item's top-level comment; the new reply is attached
                // to it as replyComment further down.
                VoteCommentItem posting = new VoteCommentItem((replied = (VoteCommentItem) replyTarget).comment, null, 1, 54);
                VoteComment comment = new VoteComment();
                VoteComment repliedComment = replied.replyComment;
                // Answering a top-level comment makes that comment the parent and its author the
                // recipient. Answering a reply instead addresses the reply's author and uses the
                // reply's id as the parent.
                if (repliedComment == null) {
                    comment.setParentId(replied.comment.getCommentId());
                    comment.setToUserId(replied.comment.getUserId());
                    comment.setUserNickName(replied.comment.getUserNickName());
                    comment.setToUserAvatarUrl(replied.comment.getToUserAvatarUrl());
                } else {
                    comment.setToUserId(repliedComment.getUserId());
                    VoteComment nickSource = replied.replyComment;
                    comment.setUserNickName(nickSource != null ? nickSource.getUserNickName() : null);
                    VoteComment avatarSource = replied.replyComment;
                    comment.setToUserAvatarUrl(avatarSource != null ? avatarSource.getToUserAvatarUrl() : null);
                    VoteComment parentSource = replied.replyComment;
                    comment.setParentId(parentSource != null ? parentSource.getCommentId() : null);
                }
                // A random UUID with the _posting suffix gives each locally built reply a distinct
                // id.
                comment.setCommentId(UUID.randomUUID().toString() + "_posting");
                comment.setCommentContent(text.toString());
                // Author fields come from the current session and stay null when no user info is
                // available.
                User.UserInfo info = UserSession.getUserInfo();
                comment.setUserId(info != null ? info.getUserId() : null);
                User.UserInfo nickInfo = UserSession.getUserInfo();
                comment.setUserNickName(nickInfo != null ? nickInfo.getNickName() : null);
                User.UserInfo avatarInfo = UserSession.getUserInfo();
                comment.setUserAvatarUrl(avatarInfo != null ? avatarInfo.getAvatarUrl() : null);
                comment.setCommentTime(System.currentTimeMillis());
                posting.replyComment = comment;
                // The new reply goes in at index 0 of the parent's reply list, and the list is
                // created when absent; a list that is not mutable is left untouched.
                if (replied.comment.getReplyList() == null) {
                    replied.comment.setReplyList(new ArrayList<>());
                }
                List<VoteComment> replyList = replied.comment.getReplyList();
                if (!TypeIntrinsics.isMutableList(replyList)) {
                    replyList = null;
                }
                if (replyList != null) {
                    VoteComment reply = posting.replyComment;
                    Intrinsics.checkNotNull(reply);
                    replyList.add(0, reply);
                }
                VoteComment parent = replied.comment;
                Intrinsics.checkNotNullParameter(parent, "<set-?>");
                posting.comment = parent;
                // Insertion happens on the first pass when the list has at least one row: posting
                // goes in at position 1, right after the first row, the adapter refreshes, and the
                // lambda scrolls to index 1. An empty list gets nothing inserted.
                CommentListAdapter adapter = activity.adapter;
                if (adapter != null) {
                    VoteCommentListLambda scroll = new VoteCommentListLambda(activity, 1);
                    List items = adapter.items;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        VoteCommentItem item = (VoteCommentItem) items.get(index);
                        if (posting.replyComment != null) {
                            items.add(1, posting);
                            adapter.refresh();
                            scroll.invoke(1);
                            break;
                        }
                    }
                }
                ReplyInputPresenter clearingHelper = activity.addVoteHelper;
                if (clearingHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addVoteHelper");
                    throw null;
                }
                // Clears the reply input once the local copy is in the list.
                clearingHelper.clearReply();
                // draft holds the id the submission is filed under. When replying to a reply, it
                // is that reply's id; otherwise it is the new reply's parent id, falling back to
                // the activity's commentId when that is null.
                VoteComment repliedReply = replied.replyComment;
                String commentId;
                if (repliedReply != null) {
                    commentId = repliedReply.getCommentId();
                } else {
                    VoteComment postingReply = posting.replyComment;
                    if (postingReply != null) {
                        commentId = postingReply.getParentId();
                        if (commentId == null) {
                            commentId = activity.commentId;
                        }
                    } else {
                        commentId = activity.commentId;
                    }
                }
                posting.draft = commentId;
                // Hands the built item to the activity to send.
                activity.submitReply(posting, false);
            }
        }
    }

    @Override
    public void onUriSelected(Uri uri, String url) {
        // A null uri means nothing was picked, and the callback returns without touching the
        // screen.
        if (uri != null) {
            AccountInfoActivity activity = (AccountInfoActivity) this.target;
            Intrinsics.checkNotNullParameter(activity, "activity");
            RequestManager requestManager = Glide.with(activity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
            // Glide loads from url, not uri, into the binding's rounded image view.
            RequestBuilder request = requestManager.load(url);
            BindingHolder binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            request.into((YYRoundedImageView) binding.image);
            // The url is also stored in the profile view model's nickname field before
            // updateSaveButton re-evaluates the save button.
            activity.getProfileViewModel().nickname = url;
            activity.updateSaveButton();
        }
    }

    @Override
    public void onAnonymousToggled(ReplyInputPresenter addVoteHelper, boolean active) {
        Intrinsics.checkNotNullParameter(addVoteHelper, "addVoteHelper");
        VoteCommentActivity activity = (VoteCommentActivity) this.target;
        // Becoming active while a presenter exists only logs the analytics event. Becoming
        // inactive, or active with no presenter, clears the item being replied to.
        if (active && activity.addVoteHelper != null) {
            Analytics.logEvent("Comment_inputbox_active");
        } else {
            VoteCommentActivity.setReplyingItem(activity, null);
        }
    }

    @Override
    public void onCancel2(ReplyInputPresenter addVoteHelper) {
        // Only checks the argument; cancel needs no other handling here.
        Intrinsics.checkNotNullParameter(addVoteHelper, "addVoteHelper");
    }

    @Override
    public void onLabelSelected(ReplyInputPresenter addVoteHelper, VoteCommentItem item) {
        Intrinsics.checkNotNullParameter(addVoteHelper, "addVoteHelper");
        // Passes the chosen item to the activity as the item being replied to.
        VoteCommentActivity.setReplyingItem((VoteCommentActivity) target, item);
    }

    /**
     * Leaves target null, so no callback may run until target is assigned.
     */
    public PlaybackHelper() {}

    /**
     * Drops the object this helper wraps; the full-screen player calls it when the page closes.
     */
    public void release() {
        target = null;
    }

    /**
     * Casting to the type parameter lets a checked Throwable escape without being declared or
     * wrapped; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
