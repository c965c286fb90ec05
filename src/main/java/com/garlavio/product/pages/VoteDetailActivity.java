/*
 * Shows a vote's header and its comment thread in one vertical list and lets the user reply to
 * comments. onCreate binds the layout and reads the product id and product from the intent. It
 * then subscribes to event-bus keys and view-model LiveData and starts loading. Last, it builds a
 * header adapter and a comment adapter, which a shared ConcatAdapter stacks in that order. Replies
 * go from showCommentInput through the reply bar into submitReply, which may first insert the
 * reply into the list and then sends it in the view model's coroutine scope. updateReplyingState
 * moves the replying flag between comments and records the current one in replyTarget.
 */
package com.garlavio.product.pages;


import com.garlavio.R;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import app.clicks.FunctionObserverAdapter;

import app.decor.ListSpacingDecoration;

import app.interaction.VoteCommentItem;

import utils.ToastUtils;

import app.binding.EditBinding;
import app.binding.ErrorStateBinding;

import recycler.RefreshableAdapter;
import androidx.recyclerview.widget.ConcatAdapter;

import app.logging.CodecAdapterFactory;

import app.home.flow.ActionDispatcher;

import app.views.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.VoteCommentAdapter;
import app.comments.VoteDetailAdapter;

import app.callback.ViewCallback;

import com.garlavio.data.Product;
import com.garlavio.data.VoteComment;
import com.garlavio.product.viewmodels.VoteDetailViewModel;
import com.garlavio.ui.views.YYLinearLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.vote.comment.VoteDetailActions;
import app.vote.comment.VoteDetailReplyListener;
import app.home.flow.ReplyInputPresenter;
import app.vote.comment.VoteDetailCallbacks;
import app.vote.comment.VoteCommentMenuAction;
import app.vote.comment.VoteDetailFactoryProvider;
import app.vote.comment.VoteDetailClickListener;
import app.vote.comment.VoteDetailEventObserver;
import app.vote.comment.VoteCommentsResultHandler;

import app.vote.SendCommentReply;

import app.widgets.AlbumItemBinding;


import logs.LogBuffer;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fields that hold views and adapters are assigned in onCreate. Each read of them is preceded by a
 * null check that throws UninitializedPropertyAccessException, which stops use before onCreate has
 * built them.
 */
public final class VoteDetailActivity extends Hilt_VoteDetailActivity {

    public static final int DEFAULT_POSITION;

    /**
     * Read from the "product" intent extra in onCreate and handed to the header adapter. It stays
     * null when the extra is absent, and unlike a zero product id that does not close the screen.
     */
    public Product product;
    public VoteComment comment;
    public VoteDetailAdapter detailAdapter;
    /**
     * Adapter of the comment rows; updateReplyingState and submitReply look comments up in it and
     * refresh them through it.
     */
    public VoteCommentAdapter voteAdapter;
    /**
     * Item whose comment currently carries the replying flag, or null. In this class it is written
     * only by updateReplyingState.
     */
    public VoteCommentItem replyTarget;
    /**
     * Creates the VoteDetailViewModel on the first getValue and returns that same instance
     * afterwards, using the producers passed in the constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Created empty in the constructor. onCreate adds the header adapter first and the comment
     * adapter second, so header rows take the top positions of the combined list.
     */
    public final ConcatAdapter concatAdapter;
    public AlbumItemBinding binding;
    /**
     * Registered in the constructor because the activity result API requires registration before
     * the activity is started; results are handed to ViewCallback variant 1.
     */
    public final ActivityResultLauncher resultLauncher;

    /**
     * Clears the replying flag on the comment held in replyTarget and sets it on targetItem's
     * comment. Both rows are redrawn with the "update_replying_state" payload. A null targetItem
     * only clears the old flag. A comment that indexOf cannot find (-1) has its flag changed but
     * its row is not redrawn. Example: an old target at index 3 and a new one at index 5 give
     * refreshItem(3, ...) then refreshItem(5, ...). While voteAdapter is still null the whole call
     * does nothing, so calls made before onCreate builds the adapters are dropped.
     */
    public static final void updateReplyingState(VoteDetailActivity activity, VoteCommentItem targetItem) {
        VoteCommentAdapter adapter = activity.voteAdapter;
        if (adapter != null) {
            VoteCommentItem currentTarget = activity.replyTarget;
            VoteComment currentComment = currentTarget != null ? currentTarget.comment : null;

            if (currentComment != null) {
                currentComment.setReplying(false);
                int oldIndex = adapter.comments.indexOf(currentComment);
                if (oldIndex >= 0) {
                    adapter.refreshItem(oldIndex, "update_replying_state");
                }
            }

            if (targetItem != null) {
                VoteComment newComment = targetItem.comment;
                newComment.setReplying(true);
                adapter = activity.voteAdapter;
                if (adapter != null) {
                    int newIndex = adapter.comments.indexOf(newComment);
                    if (newIndex >= 0) {
                        adapter.refreshItem(newIndex, "update_replying_state");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                    throw null;
                }
            }

            // Stored only after both redraws, so the next call clears the flag on this item's
            // comment.
            activity.replyTarget = targetItem;
        }
    }

    public final VoteDetailViewModel getViewModel() {
        return (VoteDetailViewModel) viewModelLazy.getValue();
    }

    /**
     * Sends the reply carried in the comment's reply list. When isNewReply is true, the comment is
     * first given posting type 1 and merged into the comment adapter, so it shows before the send
     * completes. The text sent is the content of the first element of getReplyList(). A null list
     * fails checkNotNull and an empty list throws on get(0), so the new reply must sit at index 0.
     * A null content is sent as an empty string.
     */
    public final void submitReply(VoteComment comment, boolean isNewReply) {
        if (isNewReply) {
            comment.setPostingType(1);
            VoteCommentAdapter adapter = voteAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                throw null;
            }
            adapter.applyEditedComment(comment, null);
        }

        VoteDetailViewModel viewModel = getViewModel();
        List<VoteComment> replyList = comment.getReplyList();
        Intrinsics.checkNotNull(replyList);
        VoteComment firstReply = replyList.get(0);
        String content = firstReply.getCommentContent();
        if (content == null) content = "";
        VoteCommentMenuAction callback = new VoteCommentMenuAction(comment, this);
        viewModel.getClass();
        // Runs SendCommentReply in the view model's scope, so the send is cancelled if the view
        // model is cleared. Results come back through VoteCommentMenuAction, which holds both the
        // comment and this activity.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCommentReply(comment, content, callback, viewModel, null));
    }

    /**
     * Opens the reply bar under the list for comment, with the keyboard when showKeyboard; a text
     * sent there goes out as the comment's newest reply (VoteDetailReplyListener).
     */
    public final void showCommentInput(VoteComment comment, boolean showKeyboard) {
        VoteCommentItem item = new VoteCommentItem(comment, null, 0, 10);
        ((EditBinding) binding.pageBinding).rootLayout.setVisibility(View.VISIBLE);
        new ReplyInputPresenter(this, (EditBinding) binding.pageBinding, item, new VoteDetailReplyListener(this), showKeyboard);
    }

    /**
     * Builds the screen in a fixed order: view lookups and binding, intent extras, event and
     * LiveData subscriptions, the first loads, then the adapters and list setup.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showProgressDialog();
        View root = getLayoutInflater().inflate(R.layout.activity_vote_detail, null, false);
        // missingId always names the view about to be looked up. When any lookup returns null,
        // control falls through to the end of the method, and the NullPointerException thrown
        // there names that first missing view.
        int missingId = R.id.page;
        View page = ViewBindings.findChildViewById(root, R.id.page);
        if (page != null) {
            EditBinding pageBinding = EditBinding.bind(page);
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.empty_view;
                View emptyView = ViewBindings.findChildViewById(root, R.id.empty_view);
                if (emptyView != null) {
                    ErrorStateBinding.bind(emptyView);
                    missingId = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        AlbumItemBinding toolbarBinding = AlbumItemBinding.bind(toolbar);
                        missingId = R.id.title_view;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
                        if (titleView != null) {
                            missingId = R.id.bottom;
                            View bottomView = ViewBindings.findChildViewById(root, R.id.bottom);
                            if (bottomView != null) {
                                missingId = R.id.submit_button;
                                YYLinearLayout contentLayout = (YYLinearLayout) ViewBindings.findChildViewById(root, R.id.submit_button);
                                if (contentLayout != null) {
                                    missingId = R.id.group;
                                    // The group is looked up only to require that it exists; it is
                                    // not stored.
                                    if ((Group) ViewBindings.findChildViewById(root, R.id.group) != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        // From here on binding is non-null, which the later
                                        // uninitialized-property checks rely on.
                                        binding = new AlbumItemBinding(rootLayout, pageBinding, recyclerView, toolbarBinding, titleView, bottomView, contentLayout);
                                        setContentView(rootLayout);
                                        // A missing "product_id" extra reads as 0, and 0 is
                                        // treated as having no id.
                                        getViewModel().productId = getIntent().getLongExtra("product_id", 0L);
                                        product = (Product) getIntent().getParcelableExtra("product");
                                        // With no id, the activity logs a trace message and
                                        // finishes before it subscribes to anything or starts a
                                        // load.
                                        if (getViewModel().productId == 0L) {
                                            ArrayList entries = LogBuffer.entries;
                                            CodecAdapterFactory.logTrace("id 为空");
                                            finish();
                                            return;
                                        }
                                        AlbumItemBinding titleBinding = binding;
                                        if (titleBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) titleBinding.albumBinding).contentLayout).setText(getString(R.string.vote_all_comments));
                                        ToastUtils.showLoading(this);
                                        // Each event-bus key gets its own VoteDetailEventObserver,
                                        // with a second argument from 0 to 9 that differs per key.
                                        // Observing with this activity as owner ties every
                                        // subscription to the activity's lifecycle.
                                        LiveEventBus.get("vote_comment_like_change").observe(this, new VoteDetailEventObserver(this, 0));
                                        LiveEventBus.get("user_info_update").observe(this, new VoteDetailEventObserver(this, 1));
                                        LiveEventBus.get("signout").observe(this, new VoteDetailEventObserver(this, 2));
                                        LiveEventBus.get("signin").observe(this, new VoteDetailEventObserver(this, 3));
                                        LiveEventBus.get("vote_comment_deleted").observe(this, new VoteDetailEventObserver(this, 4));
                                        LiveEventBus.get("vote_comment_blocked").observe(this, new VoteDetailEventObserver(this, 5));
                                        LiveEventBus.get("add_vote_comment").observe(this, new VoteDetailEventObserver(this, 6));
                                        LiveEventBus.get("vote_deleted").observe(this, new VoteDetailEventObserver(this, 7));
                                        LiveEventBus.get("vote_add_or_changed").observe(this, new VoteDetailEventObserver(this, 8));
                                        LiveEventBus.get("vote_blocked").observe(this, new VoteDetailEventObserver(this, 9));
                                        // votesLiveData feeds VoteDetailActions variant 5 and
                                        // loadingLiveData feeds VoteCommentsResultHandler, each
                                        // wrapped in a FunctionObserverAdapter.
                                        LiveData voteItem = getViewModel().votesLiveData;
                                        VoteDetailActions actions = new VoteDetailActions(this, 5);
                                        voteItem.observe(this, new FunctionObserverAdapter(12, actions));
                                        LiveData loadingLiveData = getViewModel().loadingLiveData;
                                        VoteCommentsResultHandler commentsResultHandler = new VoteCommentsResultHandler(this);
                                        loadingLiveData.observe(this, new FunctionObserverAdapter(12, commentsResultHandler));
                                        // Loading starts only after the observers above are
                                        // attached: refresh() first, then loadComments with false.
                                        getViewModel().refresh();
                                        VoteDetailViewModel.loadComments(getViewModel(), false);
                                        AlbumItemBinding clickBinding = binding;
                                        if (clickBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The toolbar's action view is wired to
                                        // VoteDetailClickListener variant 0.
                                        VoteDetailClickListener clickListener = new VoteDetailClickListener(this, 0);
                                        ((TextView) clickBinding.actionView).setOnClickListener(clickListener);

                                        // Local copy of the product field; it is null when the
                                        // "product" extra was absent.
                                        Product product = this.product;
                                        VoteDetailActions voteDetailActions = new VoteDetailActions(this, 0);
                                        VoteDetailActions voteDetailActions2 = new VoteDetailActions(this, 1);
                                        // The header adapter receives the product and
                                        // VoteDetailActions variants 0 and 1. The comment adapter
                                        // receives the product id, variants 2, 3 and 4, and an
                                        // ActionDispatcher.
                                        detailAdapter = new VoteDetailAdapter(this, product, voteDetailActions, voteDetailActions2);
                                        Long productId = getViewModel().productId;
                                        VoteDetailActions voteDetailActions3 = new VoteDetailActions(this, 2);
                                        ActionDispatcher actionDispatcher = new ActionDispatcher(8, this);
                                        VoteDetailActions voteDetailActions4 = new VoteDetailActions(this, 3);
                                        VoteDetailActions voteDetailActions5 = new VoteDetailActions(this, 4);
                                        voteAdapter = new VoteCommentAdapter(this, productId, voteDetailActions3, actionDispatcher, voteDetailActions4, voteDetailActions5);
                                        VoteDetailAdapter headerAdapter = this.detailAdapter;
                                        if (headerAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("detailAdapter");
                                            throw null;
                                        }
                                        ConcatAdapter concatAdapter = this.concatAdapter;
                                        // Added before the comment adapter, so the header rows
                                        // come first in the combined positions.
                                        concatAdapter.addAdapter(headerAdapter);
                                        VoteCommentAdapter commentAdapter = this.voteAdapter;
                                        if (commentAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("voteAdapter");
                                            throw null;
                                        }
                                        concatAdapter.addAdapter(commentAdapter);
                                        AlbumItemBinding layoutBinding = this.binding;
                                        if (layoutBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                        ((RecyclerView) layoutBinding.recyclerView).setLayoutManager(layoutManager);
                                        AlbumItemBinding decorationBinding = this.binding;
                                        if (decorationBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ListSpacingDecoration itemDecoration = new ListSpacingDecoration(7);
                                        DensityUtils.dpToPx(16);
                                        ((RecyclerView) decorationBinding.recyclerView).addItemDecoration(itemDecoration);
                                        AlbumItemBinding adapterBinding = this.binding;
                                        if (adapterBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) adapterBinding.recyclerView).setAdapter(concatAdapter);
                                        AlbumItemBinding scrollBinding = this.binding;
                                        if (scrollBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Scroll events on the list are reported to
                                        // VoteDetailCallbacks variant 0.
                                        ResultKt.bindScrollListener((RecyclerView) scrollBinding.recyclerView, new VoteDetailCallbacks(this, 0));
                                        AlbumItemBinding footerBinding = this.binding;
                                        if (footerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The bottom layout, the binding's contentLayout found
                                        // under R.id.submit_button, is wired to
                                        // VoteDetailClickListener variant 1.
                                        VoteDetailClickListener voteDetailClickListener = new VoteDetailClickListener(this, 1);
                                        ((YYLinearLayout) footerBinding.contentLayout).setOnClickListener(voteDetailClickListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found. getResourceName turns missingId into
        // its full resource name for the message.
        String prefix = "Missing required view with ID: ";
        String name = root.getResources().getResourceName(missingId);
        String message = prefix + name;
        throw new NullPointerException(message);
    }

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Runs before onCreate, so it only prepares objects that need no views: the lazy view model,
     * the empty ConcatAdapter and the result launcher.
     */
    public VoteDetailActivity() {
        super();
        VoteDetailFactoryProvider provider = new VoteDetailFactoryProvider(this);
        // Arguments in ViewModelLazy order: the view model class, the store producer
        // (VoteDetailCallbacks 2), the factory producer, and the creation-extras producer
        // (VoteDetailCallbacks 3). Nothing is created until getViewModel first runs.
        ViewModelLazy lazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VoteDetailViewModel.class), new VoteDetailCallbacks(this, 2), provider, new VoteDetailCallbacks(this, 3));
        this.viewModelLazy = lazy;
        ConcatAdapter concatAdapter = new ConcatAdapter(new RefreshableAdapter[0]);
        this.concatAdapter = concatAdapter;
        ActivityResultContract q = new ActivityResultContracts.StartActivityForResult();
        ActivityResultLauncher launcher = this.registerForActivityResult(q, new ViewCallback(1));
        this.resultLauncher = launcher;
    }
}
