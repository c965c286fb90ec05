/*
 * Dispatches two kinds of two-argument callbacks from the post page, picking the branch by a type
 * code fixed at construction. Type 0 receives a comment and its list position: a signed-out user
 * is sent to sign-in, otherwise the comment becomes the activity's pending comment, is bound into
 * the edit layout, and a scroll to that position is scheduled. Any other type receives an option
 * picked from the post's more-menu together with the dialog showing it; the dialog is cancelled
 * first and the option's index then selects the action. All state read or written lives on the
 * PostActivity passed in.
 */
package app.post;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garlavio.data.Comment;
import com.garlavio.data.PostDetail;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.garlavio.post.views.PostEditTextLayout;

import java.util.Collection;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.holder.ComponentHolder;
import app.logging.SignInNavigator;
import app.media.ScrollRunnable;
import app.interaction.CommentItem;
import app.post.ui.PostDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tracking.Analytics;
import app.privacy.dialog.PolicyDialog;
import utils.ToastUtils;
import widgets.IndexTitlePair;

public final class PostActivityActionHandler extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the comment path, any other value for a more-menu
     * option; PostActivityClickListener builds one with 1.
     */
    public final int type;
    public final PostActivity activity;

    public PostActivityActionHandler(PostActivity postActivity, int type) {
        // super(2) declares the arity to Kotlin's Lambda base, matching invoke's two parameters.
        super(2);
        this.type = type;
        this.activity = postActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Every branch returns Unit, as the Kotlin function type expects.
        Unit unit = Unit.INSTANCE;
        // Null fallback passed as the user id when no post detail is loaded.
        String noUserId = null;
        PostActivity postActivity = this.activity;
        switch (this.type) {
            case 0: {
                Comment comment = (Comment) first;
                int position = ((Number) second).intValue();
                // Throws on a null comment before the login check runs.
                Intrinsics.checkNotNullParameter(comment, "comment");
                if (!UserSession.isLoggedIn()) {
                    SignInNavigator.startSignIn(postActivity, null, false, 6);
                } else {
                    // The pending comment is set first and read back below, so the edit layout is
                    // bound to the same comment the activity now holds.
                    postActivity.pendingComment = comment;
                    PostEditTextLayout postEditTextLayout = (PostEditTextLayout) postActivity.getBinding().editLayout;
                    Comment pendingComment = postActivity.pendingComment;
                    Intrinsics.checkNotNull(pendingComment);
                    postEditTextLayout.bindComment(new CommentItem(pendingComment, null, null, 0, 126), false);
                    Handler handler = postActivity.uiHandler;
                    if (handler != null) {
                        // The scroll runs 200 ms later through the activity's UI handler; when
                        // that handler is null no scroll is scheduled.
                        handler.postDelayed(new ScrollRunnable(position, 3, postActivity), 200L);
                    }
                }
                return unit;
            }
            default: {
                IndexTitlePair indexTitlePair = (IndexTitlePair) first;
                DialogInterface dialogInterface = (DialogInterface) second;
                Intrinsics.checkNotNullParameter(indexTitlePair, "item");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // Cancelling before acting closes the menu whichever branch follows, including the
                // one that only shows a toast.
                dialogInterface.cancel();
                // These index values are the ones PostActivityClickListener puts in the menu; this
                // one is added only when the view model's isPostLoaded flag is set and the region
                // is not CN, and it opens EditPostActivity with edit_mode true.
                if (indexTitlePair.index == 2131231150) {
                    PostDetail postDetail = postActivity.postDetail;
                    // With no post detail loaded, nothing opens and Writepost_click is not logged,
                    // but the edit-click event after this block still fires.
                    if (postDetail != null) {
                        postActivity.startActivity(new Intent(postActivity, EditPostActivity.class).putExtra("group_id", postDetail.getGroupId()).putExtra("post_id", postActivity.postId).putExtra("edit_mode", true));
                        Bundle bundle = new Bundle();
                        String postId = postDetail.getPostId();
                        // Null post id and title become empty strings, so the bundle never holds a
                        // null for these keys.
                        if (postId == null) {
                            postId = "";
                        }
                        bundle.putString("from_id", postId);
                        bundle.putString("entrance_name", "postpage");
                        String postTitle = postDetail.getPostTitle();
                        if (postTitle == null) {
                            postTitle = "";
                        }
                        bundle.putString("from_title", postTitle);
                        EventParamCollector.logEvent(bundle, "Writepost_click");
                    }
                    Analytics.track("Postpage_more_edit_click");
                } else if (indexTitlePair.index == 2131231132) {
                    int position = PostActivity.DEFAULT_POSITION;
                    // The activity is handed to the secondary button's listener holder; the
                    // primary listener is built without it.
                    PolicyDialog policyDialog = new PolicyDialog(postActivity, 3);
                    policyDialog.setMessage(2131886328);
                    policyDialog.setSecondaryButton(2131886200, false);
                    policyDialog.setPrimaryButton(2131886314, true);
                    policyDialog.setSecondaryListener(new ComponentHolder(21, postActivity));
                    policyDialog.setPrimaryListener(new app.logging.CodecAdapterFactory(10));
                    policyDialog.show();
                    // Logged when the dialog is shown, before either button is pressed.
                    EventParamCollector.logEvent(new Bundle(), "Postpage_more_delet_click");
                } else if (indexTitlePair.index == 2131231394) {
                    // Reporting needs a signed-in user; the report screen takes the post id from
                    // the view model, not the activity field, and the report event is tracked
                    // either way.
                    if (UserSession.isLoggedIn()) {
                        postActivity.startActivity(new Intent(postActivity, ReportPostActivity.class).putExtra("post_id", postActivity.getViewModel().postId));
                    } else {
                        SignInNavigator.startSignIn(postActivity, null, false, 6);
                    }
                    Analytics.track("Postpage_more_report_click");
                } else if (indexTitlePair.index == 2131231624) {
                    // A missing adapter is treated like an empty one, so follow toggling runs only
                    // once the adapter holds at least one item.
                    PostDetailAdapter postDetailAdapter = postActivity.detailAdapter;
                    Collection items;
                    if (postDetailAdapter != null) {
                        items = postDetailAdapter.items;
                    } else {
                        items = null;
                    }
                    if (items != null && !items.isEmpty()) {
                        PostDetail postDetail = postActivity.postDetail;
                        // With no post detail loaded, toggleFollow receives a null user id and
                        // false as its third argument.
                        PostActivity.toggleFollow(postActivity, postDetail != null ? postDetail.getUserId() : noUserId, false);
                    }
                } else if (indexTitlePair.index == 2131231067) {
                    int position = PostActivity.DEFAULT_POSITION;
                    // The menu adds this index beside the report option when isPostLoaded is not
                    // set.
                    postActivity.showConfirmDialog();
                } else {
                    // Any index not matched above only shows a toast.
                    ToastUtils.showToast(postActivity, "clicked failed?");
                }
                return unit;
            }
        }
    }
}
