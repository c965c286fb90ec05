/*
 * Shows the comment thread for the ID in the "id" extra and lets the user reply. onCreate binds
 * the layout by hand, creates a ReplyInputPresenter over the input row, subscribes to six
 * LiveEventBus events, then calls loadComments. loadComments launches a detail coroutine on the
 * ViewModel's scope that reports back through a VoteCommentListLambda. submitReply launches
 * another coroutine that sends an item's draft together with the reply or comment text.
 * setReplyingItem moves the selected mark between items and refreshes their rows with a
 * partial-update payload. binding and addVoteHelper are only set once onCreate has run.
 */
package com.garlavio.product.pages;

import app.dispatch.PlaybackHelper;

import app.interaction.VoteCommentItem;

import app.binding.EditBinding;
import app.binding.ErrorStateBinding;

import app.home.flow.ActionDispatcher;
import app.home.flow.ReplyInputPresenter;

import results.ItemDecorationFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.binding.VoteItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentListAdapter;

import app.user.ui.ClickDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.data.VoteComment;
import com.garlavio.product.viewmodels.VoteCommentViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.vote.comment.VoteCommentListLambda;
import app.vote.comment.VoteCommentFactoryGetter;
import app.vote.comment.VoteCommentStoreGetter;
import votepages.LiveEventObserver;

import app.widgets.AlbumItemBinding;


import app.vote.VoteCommentCoroutine;
import app.vote.VoteCommentDetailCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoteCommentActivity extends Hilt_VoteCommentActivity {
    public static final int DEFAULT_STATE;
    public String commentId;
    /**
     * Set in onCreate; the getters throw if it is read earlier.
     */
    public ReplyInputPresenter addVoteHelper;
    public CommentListAdapter adapter;
    public VoteItemBinding binding;
    /**
     * The item currently marked selected; setReplyingItem keeps this field and the items' selected
     * flags in step.
     */
    public VoteCommentItem replyingItem;
    public final ViewModelLazy viewModel;
    /**
     * Matches the default used in getLongExtra, so -1 also means the extra was absent.
     */
    public long productId = -1L;

    static {
        DEFAULT_STATE = 0;
    }

    public VoteCommentActivity() {
        VoteCommentFactoryGetter factoryGetter = new VoteCommentFactoryGetter(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VoteCommentViewModel.class), new VoteCommentStoreGetter(this, 0), factoryGetter, new VoteCommentStoreGetter(this, 1));
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this runs in the constructor.
        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemDecorationFactory(16, this));
    }

    // Clears the replying mark on the previous item and sets it on the new one.
    public static final void setReplyingItem(VoteCommentActivity activity, VoteCommentItem item) {
        // The previous item is cleared before the new one is set, so passing the same item again
        // still leaves it selected: cleared, then set, with its row notified twice. Passing null
        // only clears the mark and leaves replyingItem null.
        CommentListAdapter commentAdapter = activity.adapter;
        if (commentAdapter != null) {
            VoteCommentItem previous = activity.replyingItem;
            if (previous != null) {
                previous.selected = false;
                // indexOf uses the item's equals; -1 means it has left the list, and no row is
                // notified.
                int indexOf = commentAdapter.comments.indexOf(previous);
                if (indexOf >= 0) {
                    // The "update_replying_state" payload lets the adapter do a partial rebind of
                    // the row instead of a full one.
                    commentAdapter.notifyItemChanged(indexOf, "update_replying_state");
                }
            }
        }
        if (item != null) {
            // The flag is set even when no adapter exists yet; only the row refresh waits for the
            // adapter.
            item.selected = true;
            CommentListAdapter currentAdapter = activity.adapter;
            if (currentAdapter != null) {
                int indexOf = currentAdapter.comments.indexOf(item);
                if (indexOf >= 0) {
                    currentAdapter.notifyItemChanged(indexOf, "update_replying_state");
                }
            }
        }
        activity.replyingItem = item;
    }

    public final VoteItemBinding getBinding() {
        VoteItemBinding commentBinding = this.binding;
        // Guards every view access made through getBinding; it fails fast before onCreate has
        // assigned binding.
        if (commentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return commentBinding;
    }

    public final void loadComments() {
        VoteCommentViewModel value = (VoteCommentViewModel) this.viewModel.getValue();
        String id = this.commentId;
        VoteCommentListLambda callback = new VoteCommentListLambda(this, 0);
        // The page size is written before the launch, so the coroutine reads 1000.
        value.pageSize = 1000;
        // An empty or null ID launches nothing, so the callback never runs and the list stays as
        // it is.
        if (!TextUtils.isEmpty(id)) {
            // Launched on viewModelScope, so the load is cancelled when the ViewModel is cleared
            // rather than when the activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoteCommentDetailCoroutine(value, callback, id, null));
        }
    }

    public final void submitReply(VoteCommentItem item, boolean retry) {
        // On a retry the item's depth is reset to 1 and its row rebound before the request is sent
        // again.
        if (retry) {
            item.depth = 1;
            CommentListAdapter commentListAdapter = this.adapter;
            if (commentListAdapter != null) {
                int indexOf = commentListAdapter.comments.indexOf(item);
                // Items missing from the list (index -1) are skipped.
                if (indexOf >= 0) {
                    commentListAdapter.notifyItemChanged(indexOf);
                }
            }
        }
        VoteComment voteComment = item.replyComment;
        // The reply's content is used when the item has a replyComment; otherwise it falls back to
        // the item's own comment content.
        String content = voteComment != null ? voteComment.getCommentContent() : item.comment.getCommentContent();
        VoteCommentViewModel value = (VoteCommentViewModel) this.viewModel.getValue();
        String draft = item.draft;
        ActionDispatcher dispatcher = new ActionDispatcher(7, this);
        // The coroutine gets the item itself as well as the ViewModel, so it can work on that
        // exact item once the request finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoteCommentCoroutine(content, draft, dispatcher, value, item, null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIntent is not null-checked here; an absent "id" extra leaves commentId null, which
        // the isEmpty check below treats like "".
        this.commentId = this.getIntent().getStringExtra("id");
        this.productId = this.getIntent().getLongExtra("product_id", -1L);
        // Exiting before showProgressDialog means an activity opened without an ID never shows the
        // dialog.
        if (TextUtils.isEmpty(this.commentId)) {
            this.finish();
            return;
        }
        this.showProgressDialog();
        // Inflated with a null parent and attachToRoot false, so setContentView below attaches the
        // root.
        View view = this.getLayoutInflater().inflate(2131492975, null, false);
        // missingId always holds the ID of the view being looked up, so when a lookup fails,
        // control falls through to the throw and names that view. For example, if the RecyclerView
        // is absent, missingId is still the ID set just before its lookup.
        int missingId = 2131296588;
        View editView = ViewBindings.findChildViewById(view, 2131296588);
        if (editView != null) {
            EditBinding editBinding = EditBinding.bind(editView);
            missingId = 2131296817;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
            if (recyclerView != null) {
                missingId = 2131296823;
                LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296823);
                if (lottieView != null) {
                    missingId = 2131296951;
                    View errorView = ViewBindings.findChildViewById(view, 2131296951);
                    if (errorView != null) {
                        ErrorStateBinding errorState = ErrorStateBinding.bind(errorView);
                        View albumView = ViewBindings.findChildViewById(view, 2131297393);
                        if (albumView != null) {
                            AlbumItemBinding albumBinding = AlbumItemBinding.bind(albumView);
                            missingId = 2131297400;
                            // This TextView only has to exist; it is not kept in the binding.
                            if ((TextView) ViewBindings.findChildViewById(view, 2131297400) != null) {
                                missingId = 2131297485;
                                View emptyView = ViewBindings.findChildViewById(view, 2131297485);
                                if (emptyView != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    // The binding fields are filled from the views found above
                                    // before binding is published, so getBinding never returns a
                                    // half-filled object.
                                    VoteItemBinding commentBinding = new VoteItemBinding();
                                    commentBinding.b = rootLayout;
                                    commentBinding.a = editBinding;
                                    commentBinding.d = recyclerView;
                                    commentBinding.e = lottieView;
                                    commentBinding.f = errorState;
                                    commentBinding.g = albumBinding;
                                    commentBinding.c = emptyView;
                                    this.binding = commentBinding;
                                    // Content is set before the presenter and observers are
                                    // created, so they work on attached views.
                                    this.setContentView((ConstraintLayout) this.getBinding().b);
                                    EditBinding inputBinding = (EditBinding) this.getBinding().a;
                                    PlaybackHelper playbackHelper = new PlaybackHelper((Object) this);
                                    this.addVoteHelper = new ReplyInputPresenter(this, inputBinding, null, playbackHelper, false);
                                    // Each observer is bound to this activity as lifecycle owner,
                                    // so events are delivered only while it is active and the
                                    // subscriptions end when it is destroyed.
                                    LiveEventBus.get("user_info_update").observe(this, new LiveEventObserver(this, 0));
                                    LiveEventBus.get("vote_comment_deleted").observe(this, new LiveEventObserver(this, 1));
                                    LiveEventBus.get("signin").observe(this, new LiveEventObserver(this, 2));
                                    LiveEventBus.get("signout").observe(this, new LiveEventObserver(this, 3));
                                    LiveEventBus.get("vote_comment_blocked").observe(this, new LiveEventObserver(this, 4));
                                    LiveEventBus.get("vote_blocked").observe(this, new LiveEventObserver(this, 5));
                                    ((TextView) ((AlbumItemBinding) this.getBinding().g).title).setText(this.getString(2131886853));
                                    ((EditBinding) this.getBinding().a).editText.setHint(this.getString(2131887214));
                                    ((LottieAnimationView) this.getBinding().e).setVisibility(View.VISIBLE);
                                    VoteItemBinding listBinding = this.getBinding();
                                    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                    ((RecyclerView) listBinding.d).setLayoutManager(manager);
                                    ((TextView) ((ErrorStateBinding) this.getBinding().f).retryView).setOnClickListener(new ClickDispatcher(13, this));
                                    ReplyInputPresenter presenter = this.addVoteHelper;
                                    if (presenter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("addVoteHelper");
                                        throw null;
                                    }
                                    // The presenter is enabled only after all views and observers
                                    // are ready, and just before the first load.
                                    presenter.enabled = true;
                                    this.loadComments();
                                    return;
                                }
                            }
                        } else {
                            // The album view is the one lookup whose ID is not preset, so it is
                            // recorded here on failure.
                            missingId = 2131297393;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name, so the error names the
        // missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
