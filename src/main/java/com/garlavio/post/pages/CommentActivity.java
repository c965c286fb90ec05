/*
 * Shows the detail thread for a single comment. onCreate reads the comment and post ids from the
 * intent, binds the layout's views by hand, registers event-bus observers and the comment box
 * callbacks, then calls loadComment. loadComment has CommentViewModel fetch the comment and
 * deliver the result to a CommentListObserver. One reply target is tracked in replyingComment, and
 * updateReplyingState moves it between adapter rows by flipping their selected flags and sending
 * partial refreshes. loadMoreReplies can set an item's depth to 1 and refresh its row, then
 * launches a CommentPostRequest in the view model's scope.
 */
package com.garlavio.post.pages;

import app.interaction.CommentItem;

import app.binding.BindingHolder;
import app.binding.ErrorStateBinding;

import app.home.flow.ActionDispatcher;

import app.post.ui.CommentAdapter2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.post.CommentListObserver;
import app.post.CommentObserver;
import app.post.DefaultViewModelFactoryGetter;
import app.post.ViewModelOwnerGetter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.post.viewmodel.CommentViewModel;
import com.garlavio.post.views.PostEditTextLayout;
import app.post.CommentBoxCallback;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.post.comment.CommentPostRequest;
import app.post.comment.CommentDetailLoader;
import app.clicks.ClickDispatcher;
import app.widgets.AlbumItemBinding;
import privacy.PrivacyPolicyData;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentActivity extends Hilt_CommentActivity {
    public static final int DEFAULT_INDEX = 0;
    public BindingHolder binding;
    public CommentAdapter2 adapter;
    public String commentId;
    public CommentItem replyingComment;
    public String postId;
    /**
     * ViewModelLazy resolves the view model only on the first getValue. The two
     * ViewModelOwnerGetter instances, tagged 0 and 1, supply the store and the creation extras,
     * and the default factory getter supplies the factory.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CommentViewModel.class), new ViewModelOwnerGetter(this, 0), new DefaultViewModelFactoryGetter(this), new ViewModelOwnerGetter(this, 1));

    public final void loadComment() {
        CommentListObserver commentListObserver = new CommentListObserver(this, 0);
        CommentViewModel commentViewModel = (CommentViewModel) this.viewModel.getValue();
        String commentId = this.commentId;
        commentViewModel.getClass();
        // This repeats onCreate's empty-id check for any other caller. With a null or empty id, no
        // request is started.
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(commentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentDetailLoader(commentViewModel, commentId, commentListObserver));
    }

    /**
     * Moves the selection mark from the current reply target to commentItem. Example: with A at
     * index 2 selected and B at index 5 passed in, A.selected becomes false and row 2 is notified,
     * then B.selected becomes true and row 5 is notified. Passing null only clears the old mark.
     * Passing the current item clears and resets it, notifying the same row twice.
     */
    public static final void updateReplyingState(CommentActivity commentActivity, CommentItem commentItem) {
        CommentItem commentItem2;
        CommentAdapter2 commentAdapter = commentActivity.adapter;
        if (commentAdapter != null && (commentItem2 = commentActivity.replyingComment) != null) {
            commentItem2.selected = false;
            // A missing item gives -1 and skips the notification, but its selected flag has
            // already been cleared.
            int indexOf = commentAdapter.items.indexOf(commentActivity.replyingComment);
            if (indexOf >= 0) {
                commentAdapter.notifyItemChanged(indexOf, "update_replying_state");
            }
        }
        if (commentItem != null) {
            commentItem.selected = true;
            CommentAdapter2 commentAdapter2 = commentActivity.adapter;
            if (commentAdapter2 != null) {
                int indexOf2 = commentAdapter2.items.indexOf(commentItem);
                if (indexOf2 >= 0) {
                    commentAdapter2.notifyItemChanged(indexOf2, "update_replying_state");
                }
            }
        }
        // The target is stored even when the adapter is null, so a later call still finds the
        // right item to deselect.
        commentActivity.replyingComment = commentItem;
    }

    /**
     * Throws if called before onCreate has built the binding, for example after the early finish
     * when the id is missing.
     */
    public final BindingHolder getBinding() {
        BindingHolder bindingHolder = this.binding;
        if (bindingHolder != null) {
            return bindingHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the helper always throws.
        throw null;
    }

    /**
     * When expand is true, the item's depth is set to 1 and its row is refreshed before the
     * request starts. When expand is false, only the request runs.
     */
    public final void loadMoreReplies(CommentItem commentItem, boolean expand) {
        if (expand) {
            commentItem.depth = 1;
            CommentAdapter2 commentAdapter = this.adapter;
            if (commentAdapter != null) {
                int indexOf = commentAdapter.items.indexOf(commentItem);
                if (indexOf >= 0) {
                    commentAdapter.refreshItem(indexOf);
                }
            }
        }
        // The text is chosen by precedence: replyReply first, then reply, then the top-level
        // comment. An item holding both a reply and a replyReply therefore uses the replyReply's
        // text.
        String replyContent = commentItem.replyReply != null ? commentItem.replyReply.getMoreReplyContent() : commentItem.reply != null ? commentItem.reply.getReplyContent() : commentItem.comment.getCommentContent();
        CommentViewModel commentViewModel = (CommentViewModel) this.viewModel.getValue();
        String draft = commentItem.draft;
        ActionDispatcher actionDispatcher = new ActionDispatcher(2, this);
        commentViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(commentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentPostRequest(replyContent, draft, actionDispatcher, commentViewModel, commentItem));
    }

    @Override // com.garlavio.base.page.DonnerActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.commentId = getIntent().getStringExtra("id");
        this.postId = getIntent().getStringExtra("post_id");
        // A missing id finishes the activity before any layout is inflated, so binding stays
        // unset.
        if (TextUtils.isEmpty(this.commentId)) {
            finish();
            return;
        }
        // The progress dialog is shown before the layout is built.
        showProgressDialog();
        View inflate = getLayoutInflater().inflate(2131492911, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = 2131296588;
        // Views are looked up in a fixed order. The first null lookup stops the chain and leaves
        // id holding that view's resource id for the error message.
        PostEditTextLayout editTextLayout = (PostEditTextLayout) ViewBindings.findChildViewById(inflate, 2131296588);
        if (editTextLayout != null) {
            id = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
            if (recyclerView != null) {
                id = 2131296823;
                LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, 2131296823);
                if (loadingView != null) {
                    id = 2131296951;
                    View errorView = ViewBindings.findChildViewById(inflate, 2131296951);
                    if (errorView != null) {
                        ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(errorView);
                        id = 2131297393;
                        View titleBarView = ViewBindings.findChildViewById(inflate, 2131297393);
                        if (titleBarView != null) {
                            AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleBarView);
                            id = 2131297400;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297400);
                            if (textView != null) {
                                id = 2131297485;
                                View spacerView = ViewBindings.findChildViewById(inflate, 2131297485);
                                if (spacerView != null) {
                                    // The holder's generic fields map to the views as the casts
                                    // below use them: container is the root, image the edit box,
                                    // icon the list, subtitle the loading animation, footer the
                                    // error state and action the title bar.
                                    this.binding = new BindingHolder((ConstraintLayout) inflate, editTextLayout, recyclerView, loadingView, errorStateBinding, titleBinding, textView, spacerView);
                                    setContentView((ConstraintLayout) getBinding().container);
                                    // The activity is passed as lifecycle owner, so these
                                    // observers follow its lifecycle. The integer tag 0 to 3 picks
                                    // which handler each observer runs.
                                    LiveEventBus.get("user_info_update").observe(this, new CommentObserver(this, 0));
                                    LiveEventBus.get("comment_deleted").observe(this, new CommentObserver(this, 1));
                                    LiveEventBus.get("signin").observe(this, new CommentObserver(this, 2));
                                    LiveEventBus.get("signout").observe(this, new CommentObserver(this, 3));
                                    ((TextView) ((AlbumItemBinding) getBinding().action).title).setText(getString(2131886853));
                                    ((PostEditTextLayout) getBinding().image).setHintText(2131887214);
                                    ((LottieAnimationView) getBinding().subtitle).setVisibility(View.VISIBLE);
                                    ((RecyclerView) getBinding().icon).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                    ((PostEditTextLayout) getBinding().image).setOnEditCallbacks(new app.post.CommentBoxCallback(this));
                                    ((TextView) ((ErrorStateBinding) getBinding().footer).retryView).setOnClickListener(new ClickDispatcher(21, this));
                                    ((PostEditTextLayout) getBinding().image).setCommentDetail(true);
                                    // Loading starts only after the views, observers and callbacks
                                    // are in place.
                                    loadComment();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name makes the exception identify
        // the missing view.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
