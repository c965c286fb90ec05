/*
 * Shows one post with its comment thread. onCreate looks up every required view, reads the post id
 * from the intent and finishes when it is empty, subscribes to LiveEventBus topics, and stacks
 * four adapters into one ConcatAdapter on a vertical list: post detail, comment count header,
 * footer, then comments. The view model loads the post; results come back through LiveData
 * observers and callback objects built with this activity, which reach the public update methods
 * here to refresh counts, follow state, the reply target and the error panel. Following,
 * unfollowing and posting comments each launch a coroutine in the view model's scope with a
 * handler for the result. The post's video player is paused, resumed and released in step with the
 * lifecycle, and also when a new intent switches to another post.
 */
package com.garlavio.post.pages;

import app.privacy.dialog.PolicyDialog;

import app.holder.ComponentHolder;
import callbacks.DialogConfirmListener;

import app.handlers.ResultHandlerLambda;

import app.analytics.EventParamCollector;

import app.interaction.CommentItem;

import app.click.ClickRouter;

import app.binding.ErrorStateBinding;
import app.binding.ProfileHeaderHolder;

import androidx.recyclerview.widget.ConcatAdapter;

import app.logging.SignInNavigator;
import app.logging.CodecAdapterFactory;

import app.post.edit.PostEditClickListener;
import app.post.ui.CommentAdapter;
import app.post.ui.PostDetailAdapter;
import app.post.ui.PostFooterAdapter;
import app.post.ui.CommentCountAdapter;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import app.video.ActivityViewModelFactory;
import app.post.CommentResultHandler;
import app.post.PostActivityClickListener;
import app.post.PostActivityCallback;
import app.post.PostActivityActionHandler;
import app.post.PostActivityAction;
import app.post.PostEventObserver;
import app.post.PostScrollListener;

import app.post.comment.UserIdRequest;
import app.post.comment.CommentReplyRequest;
import app.post.comment.UserProfileRequest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.PostDetail;
import com.garlavio.data.SuperPlayerInfo;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.views.PostEditTextLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.common2.UserSession;
import app.common2.AppUtils2;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import playerui.PlayerBinding;

import cache.ImageCache;
import cache.ImageCacheMap;

import config.AppConfig;

import app.util.DensityUtils;

import edit.PostCommentBoxCallbacks;

import app.views.ResultKt;

import app.clicks.SwitchClickListener;
import app.clicks.FunctionObserverAdapter;

import app.decor.ListSpacingDecoration;

import insets.ItemDecorationFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Most state is held in public mutable fields, so the listener, observer and callback objects that
 * are constructed with this activity can reach them.
 */
public final class PostActivity extends Hilt_PostActivity {
    /**
     * A zero constant; the three constants below hold the same value.
     */
    public static final int STABILITY = 0;
    // The same marker under the names the callers read.
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    public Comment pendingComment;
    public byte[] pendingImageBytes;
    /**
     * Comes from the intent's post_id extra. onCreate finishes the page when it is empty, and
     * onNewIntent replaces it before reloading.
     */
    public String postId;
    /**
     * The comment currently being replied to, or null. updateReplyTarget keeps this field and the
     * comments' replying flags in step.
     */
    public CommentItem replyTarget;
    /**
     * Read from the is_to_comment extra and false when that extra is absent.
     */
    public boolean isToComment;
    /**
     * Assigned once in onCreate, after every required view has been found; getBinding throws if it
     * is read before then.
     */
    public ProfileHeaderHolder binding;
    /**
     * The four adapters are created in onCreate and appended to concatAdapter in the order detail,
     * header, footer, comments, which fixes their order in the list.
     */
    public PostDetailAdapter detailAdapter;
    public CommentAdapter commentAdapter;
    public CommentCountAdapter headerAdapter;
    public PostFooterAdapter footerAdapter;
    public ConcatAdapter concatAdapter;
    /**
     * Null until the post has been set. Count updates, updateFollowState and onNewIntent all check
     * for null before using it.
     */
    public PostDetail postDetail;
    /**
     * Lazily supplies the PostViewModel; nothing is built until getViewModel first reads it.
     */
    public final ViewModelLazy viewModel$delegate;

    public PostActivity() {
        // After the class come the three producers, in ViewModelLazy's order: the store, the
        // factory (built with this activity) and the creation extras.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PostViewModel.class), new PostActivityAction(this, 3), new ActivityViewModelFactory(this), new PostActivityAction(this, 4));
    }

    /**
     * Follows or unfollows userId from the post page. An empty id does nothing at all. A
     * logged-out user is sent to sign in, with no request and no event. When logged in,
     * follow=true launches a UserIdRequest and false launches a UserProfileRequest, carrying a
     * PostActivityCallback tagged 1 or 2 respectively for the result. In both directions a
     * Follow_click event is then logged.
     */
    public static final void toggleFollow(PostActivity activity, String userId, boolean follow) {
        if (!TextUtils.isEmpty(userId)) {
            if (!UserSession.isLoggedIn()) {
                SignInNavigator.startSignIn(activity, null, false, 6);
            } else {
                if (follow) {
                    PostViewModel model = activity.getViewModel();
                    Intrinsics.checkNotNull(userId);
                    PostActivityCallback callback = new PostActivityCallback(activity, 1);
                    if (TextUtils.isEmpty(userId)) {
                        callback.invoke(new BaseResult());
                    } else {
                        // The request runs in the view model's scope, so it keeps running after
                        // this method returns and is cancelled together with the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserIdRequest(callback, model, userId));
                    }
                } else {
                    PostViewModel model = activity.getViewModel();
                    Intrinsics.checkNotNull(userId);
                    PostActivityCallback callback = new PostActivityCallback(activity, 2);
                    if (TextUtils.isEmpty(userId)) {
                        callback.invoke(new BaseResult());
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileRequest(callback, model, userId));
                    }
                }
                // The event is logged as soon as the request is launched, without waiting for its
                // result.
                Bundle bundle = new Bundle();
                bundle.putString("entrance_name", "postpage");
                String fromId = activity.postId;
                // A null post id is logged as an empty string, so the from_id key is always
                // present in the bundle.
                bundle.putString("from_id", fromId == null ? "" : fromId);
                EventParamCollector.logEvent(bundle, "Follow_click");
            }
        }
    }

    /**
     * Moves the replying highlight from the previous target to target, and a null target just
     * clears it. The old comment's flag is cleared and its row is refreshed with the
     * update_replying_state payload, so only that part rebinds; then the new comment is flagged
     * and refreshed the same way. For example, with the old reply at index 3 and the new one at
     * index 5, rows 3 and 5 each get one partial update. A comment not found in the adapter's list
     * (index -1) gets no row refresh.
     */
    public static final void updateReplyTarget(PostActivity activity, CommentItem target) {
        CommentAdapter adapter = activity.commentAdapter;
        if (adapter != null) {
            CommentItem current = activity.replyTarget;
            Comment comment;
            if (current != null && (comment = current.comment) != null) {
                comment.setReplying(false);
            } else {
                comment = null;
            }
            if (comment != null) {
                int index = adapter.comments.indexOf(comment);
                if (index >= 0) {
                    adapter.notifyItemChanged(index, "update_replying_state");
                }
            }
        }
        if (target != null) {
            target.comment.setReplying(true);
            CommentAdapter targetAdapter = activity.commentAdapter;
            if (targetAdapter != null) {
                Comment comment = target.comment;
                if (comment != null) {
                    int index = targetAdapter.comments.indexOf(comment);
                    if (index >= 0) {
                        targetAdapter.notifyItemChanged(index, "update_replying_state");
                    }
                }
            }
        }
        // The field is replaced last, in every path, so the next call clears the flag on this
        // target.
        activity.replyTarget = target;
    }

    /**
     * Does nothing without a post id. Otherwise it shows a PolicyDialog with a title and two
     * buttons: the primary button runs a DialogConfirmListener tagged 23 that holds this activity,
     * and the secondary button a CodecAdapterFactory tagged 10.
     */
    public final void showConfirmDialog() {
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        PolicyDialog dialog = new PolicyDialog(this, 3);
        dialog.setTitleText(2131886169);
        dialog.setSecondaryButton(2131886166, false);
        dialog.setPrimaryButton(2131886200, true);
        dialog.setPrimaryListener(new DialogConfirmListener(23, this));
        dialog.setSecondaryListener(new CodecAdapterFactory(10));
        dialog.show();
    }

    /**
     * A lateinit-style getter that throws UninitializedPropertyAccessException naming "adapter"
     * until onCreate creates the ConcatAdapter. The throw null after that call is never reached,
     * because the Intrinsics call always throws.
     */
    public final ConcatAdapter getConcatAdapter() {
        ConcatAdapter concatAdapter = this.concatAdapter;
        if (concatAdapter != null) {
            return concatAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Same pattern for the view holder: it throws, naming "binding", if read before onCreate
     * assigns it.
     */
    public final ProfileHeaderHolder getBinding() {
        ProfileHeaderHolder profileHeaderHolder = this.binding;
        if (profileHeaderHolder != null) {
            return profileHeaderHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Every call goes through the lazy delegate, which creates the view model on first use and
     * returns that same instance afterwards.
     */
    public final PostViewModel getViewModel() {
        return (PostViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Redraws the whole count header adapter, then writes the post's comment count as text into
     * titleText. Without postDetail only the header is redrawn.
     */
    public final void updateCommentCount() {
        RecyclerView.Adapter adapter = headerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        PostDetail detail = postDetail;
        if (detail != null) {
            ProfileHeaderHolder holder = getBinding();
            String count = String.valueOf(detail.getCommentCount());
            holder.titleText.setText(count);
        }
    }

    /** The comment and like counts under the names the page's event observer calls. */
    public final void refreshCommentCount() {
        updateCommentCount();
    }

    public final void refreshLikeCount() {
        updateLikeState();
    }

    /**
     * Shows the like count in subtitleText, with a null count shown as "0". It also swaps the
     * moreButton icon: one drawable when the post's like type is null or empty, and the other when
     * it has any value. Nothing changes until postDetail is set.
     */
    public final void updateLikeState() {
        PostDetail detail = postDetail;
        if (detail != null) {
            ProfileHeaderHolder holder = getBinding();
            Integer likeCount = detail.getLikeCount();
            String count = String.valueOf(likeCount != null ? likeCount.intValue() : 0);
            holder.subtitleText.setText(count);
            ProfileHeaderHolder iconHolder = getBinding();
            int iconRes = TextUtils.isEmpty(detail.getPostLikeType()) ? 2131231335 : 2131231336;
            iconHolder.moreButton.setImageResource(iconRes);
        }
    }

    /**
     * With show true, it hides the list, shows the error container and picks text by code. For
     * -83002 it shows a fixed string and hides the action. For -83001 it shows message, or a fixed
     * fallback when message is null, and hides the action. Any other code shows the action and a
     * generic string. For example, (null, -83001, true) shows the fallback string without the
     * action. With show false, the container is hidden, the list is shown again, and message and
     * code are ignored.
     */
    public final void showErrorState(String message, int code, boolean show) {
        if (show) {
            ((FrameLayout) ((ErrorStateBinding) getBinding().appBar).container).setVisibility(View.VISIBLE);
            getBinding().listView.setVisibility(View.GONE);
            switch (code) {
                case -83002:
                    ((ErrorStateBinding) getBinding().appBar).actionText.setVisibility(View.GONE);
                    ((ErrorStateBinding) getBinding().appBar).messageText.setText(getString(2131886790));
                    break;
                case -83001:
                    ((ErrorStateBinding) getBinding().appBar).actionText.setVisibility(View.GONE);
                    ((ErrorStateBinding) getBinding().appBar).messageText.setText(message == null ? getString(2131886791) : message);
                    break;
                default:
                    ((ErrorStateBinding) getBinding().appBar).actionText.setVisibility(View.VISIBLE);
                    ((ErrorStateBinding) getBinding().appBar).messageText.setText(getString(2131886694));
                    break;
            }
        } else {
            ((FrameLayout) ((ErrorStateBinding) getBinding().appBar).container).setVisibility(View.GONE);
            getBinding().listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends comment for the current post. With showPending, the comment is first given posting
     * type 1 and added to the comment adapter, so it appears before the server answers. The text
     * sent is the reply content when that is non-empty, otherwise the comment content, with null
     * sent as "". For example, reply "" and comment "hi" sends "hi". CommentResultHandler receives
     * the result together with the same comment object, so it can update the row that was added
     * here.
     */
    public final void postComment(Comment comment, boolean showPending) {
        if (showPending) {
            comment.setPostingType(1);
            CommentAdapter adapter = commentAdapter;
            if (adapter != null) {
                adapter.addComment(comment, null);
            }
        }
        PostViewModel model = getViewModel();
        String id = postId;
        String commentContent;
        if (TextUtils.isEmpty(comment.getReplyContent())) {
            commentContent = comment.getCommentContent();
            if (commentContent == null) {
                commentContent = "";
            }
        } else {
            commentContent = comment.getReplyContent();
            if (commentContent == null) {
                commentContent = "";
            }
        }
        CommentResultHandler callback = new CommentResultHandler(comment, this);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentReplyRequest(comment, id, commentContent, callback, model));
    }

    /**
     * Writes followed into the detail adapter's first item, which is cast to PostDetail, and
     * refreshes only that row with the update_follow payload. An empty list is skipped. On an
     * unfollow it also passes the author's id to UserSession.onUnfollow, or null when postDetail
     * is unset.
     */
    public final void updateFollowState(boolean followed) {
        PostDetailAdapter adapter = detailAdapter;
        if (adapter != null) {
            ArrayList items = adapter.items;
            if (!items.isEmpty()) {
                ((PostDetail) items.get(0)).setHasFollow(followed);
                adapter.notifyItemChanged(0, "update_follow");
            }
        }
        if (!followed) {
            PostDetail detail = postDetail;
            UserSession.onUnfollow(detail != null ? detail.getUserId() : null);
        }
    }

    /**
     * When the detail adapter's current player is in full screen, back becomes a click on the
     * player's full-screen icon instead of closing the page. Otherwise the activity finishes.
     * super.onBackPressed is not called on either path.
     */
    @Override
    public final void onBackPressed() {
        PostDetailAdapter postDetailAdapter = this.detailAdapter;
        if (postDetailAdapter != null) {
            ElteZoStandardView player = postDetailAdapter.currentPlayer;
            if (player != null && player.fullScreen) {
                PlayerBinding playerBinding = player.getBinding();
                if (playerBinding != null) {
                    playerBinding.fullScreenIcon.performClick();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the page layout and then checks each required child in turn. Before each
        // lookup, i is set to the id being checked, so the throw at the end can name the first
        // view that was missing.
        View view = getLayoutInflater().inflate(2131492937, null, false);
        int i = 2131296377;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296377);
        if (imageView != null) {
            i = 2131296407;
            final LinearLayout toolbarContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131296407);
            if (toolbarContainer != null) {
                i = 2131296470;
                final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131296470);
                if (subtitleText != null) {
                    i = 2131296472;
                    final LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(view, 2131296472);
                    if (listView != null) {
                        i = 2131296588;
                        final PostEditTextLayout moreButton = (PostEditTextLayout) ViewBindings.findChildViewById(view, 2131296588);
                        if (moreButton != null) {
                            i = 2131296724;
                            final View bottomBar = ViewBindings.findChildViewById(view, 2131296724);
                            if (bottomBar != null) {
                                i = 2131296800;
                                final TextView shareButton = (TextView) ViewBindings.findChildViewById(view, 2131296800);
                                if (shareButton != null) {
                                    i = 2131296801;
                                    final AppCompatImageView retryButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296801);
                                    if (retryButton != null) {
                                        i = 2131296803;
                                        final LinearLayout coverImage = (LinearLayout) ViewBindings.findChildViewById(view, 2131296803);
                                        if (coverImage != null) {
                                            i = 2131296817;
                                            final RecyclerView errorLayout = (RecyclerView) ViewBindings.findChildViewById(view, 2131296817);
                                            if (errorLayout != null) {
                                                i = 2131296823;
                                                final LottieAnimationView appBar = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296823);
                                                if (appBar != null) {
                                                    i = 2131296897;
                                                    final AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296897);
                                                    if (backButton != null) {
                                                        i = 2131296951;
                                                        final View containerView = ViewBindings.findChildViewById(view, 2131296951);
                                                        if (containerView != null) {
                                                            // This child is bound as its own ErrorStateBinding
                                                            // and passed into the holder along with the plain
                                                            // views.
                                                            final ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(containerView);
                                                            // The inflated root itself is the ConstraintLayout,
                                                            // so no lookup is needed for it.
                                                            final ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                            i = 2131297229;
                                                            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131297229);
                                                            if (titleText != null) {
                                                                i = 2131297230;
                                                                final LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131297230);
                                                                if (tabContainer != null) {
                                                                    i = 2131297389;
                                                                    final View shadowView = ViewBindings.findChildViewById(view, 2131297389);
                                                                    if (shadowView != null) {
                                                                        i = 2131297392;
                                                                        final View tagContainer = ViewBindings.findChildViewById(view, 2131297392);
                                                                        if (tagContainer != null) {
                                                                            i = 2131297484;
                                                                            final View tvTitle = ViewBindings.findChildViewById(view, 2131297484);
                                                                            if (tvTitle != null) {
                                                                                i = 2131297485;
                                                                                final View tvContent = ViewBindings.findChildViewById(view, 2131297485);
                                                                                if (tvContent != null) {
                                                                                    i = 2131297488;
                                                                                    final View layoutContainer = ViewBindings.findChildViewById(view, 2131297488);
                                                                                    if (layoutContainer != null) {
                                                                                        i = 2131297498;
                                                                                        final Barrier toolbarBarrier = (Barrier) ViewBindings.findChildViewById(view, 2131297498);
                                                                                        if (toolbarBarrier != null) {
                                                                                            i = 2131297504;
                                                                                            final Barrier header = (Barrier) ViewBindings.findChildViewById(view, 2131297504);
                                                                                            if (header != null) {
                                                                                                i = 2131297510;
                                                                                                final Barrier footer = (Barrier) ViewBindings.findChildViewById(view, 2131297510);
                                                                                                if (footer != null) {
                                                                                                    // Built only when every lookup has succeeded. The
                                                                                                    // root is passed twice: as the first argument and as
                                                                                                    // the fifteenth.
                                                                                                    this.binding = new ProfileHeaderHolder(rootLayout, imageView, toolbarContainer, subtitleText, listView, moreButton, bottomBar, shareButton, retryButton, coverImage, errorLayout, appBar, backButton, errorStateBinding, rootLayout, titleText, tabContainer, shadowView, tagContainer, tvTitle, tvContent, layoutContainer);
                                                                                                    this.setContentView(this.getBinding().rootLayout);
                                                                                                    this.setupSystemBars();
                                                                                                    // ItemDecorationFactory tagged 3 receives the window
                                                                                                    // insets of the whole content view.
                                                                                                    final View contentView = this.findViewById(android.R.id.content);
                                                                                                    Intrinsics.checkNotNull(contentView);
                                                                                                    final ItemDecorationFactory listener = new ItemDecorationFactory(3, this);
                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(contentView, listener);
                                                                                                    this.postId = this.getIntent().getStringExtra("post_id");
                                                                                                    this.isToComment = this.getIntent().getBooleanExtra("is_to_comment", false);
                                                                                                    // With no post id the page closes before any
                                                                                                    // subscription, adapter or load is set up, so
                                                                                                    // nothing below ever runs with an empty id.
                                                                                                    if (TextUtils.isEmpty(this.postId)) {
                                                                                                        this.finish();
                                                                                                        return;
                                                                                                    }
                                                                                                    // Each subscription is tied to this activity's
                                                                                                    // lifecycle, so it stops delivering once the page is
                                                                                                    // destroyed. A single PostEventObserver class serves
                                                                                                    // every topic, and its second argument selects which
                                                                                                    // handler runs.
                                                                                                    LiveEventBus.get("comment_like_change").observe(this, new PostEventObserver(this, 1));
                                                                                                    LiveEventBus.get("user_info_update").observe(this, new PostEventObserver(this, 2));
                                                                                                    LiveEventBus.get("post_add_comment").observe(this, new PostEventObserver(this, 3));
                                                                                                    LiveEventBus.get("post_like_change").observe(this, new PostEventObserver(this, 4));
                                                                                                    LiveEventBus.get("signout").observe(this, new PostEventObserver(this, 5));
                                                                                                    LiveEventBus.get("signin").observe(this, new PostEventObserver(this, 6));
                                                                                                    LiveEventBus.get("comment_deleted").observe(this, new PostEventObserver(this, 7));
                                                                                                    LiveEventBus.get("update_follow").observe(this, new PostEventObserver(this, 8));
                                                                                                    LiveEventBus.get("signin").observe(this, new PostEventObserver(this, 9));
                                                                                                    LiveEventBus.get("signout").observe(this, new PostEventObserver(this, 10));
                                                                                                    LiveEventBus.get("user_blocked").observe(this, new PostEventObserver(this, 11));
                                                                                                    LiveEventBus.get("post_blocked").observe(this, new PostEventObserver(this, 12));
                                                                                                    ((LottieAnimationView)this.getBinding().coverImage).setVisibility(View.VISIBLE);
                                                                                                    // Starts with no adapters; the sections are appended
                                                                                                    // below once they exist.
                                                                                                    this.concatAdapter = new ConcatAdapter(new RecyclerView.Adapter[0]);
                                                                                                    ProfileHeaderHolder holder = this.getBinding();
                                                                                                    final ListSpacingDecoration listSpacingDecoration = new ListSpacingDecoration(4);
                                                                                                    holder.listView.addItemDecoration(listSpacingDecoration);
                                                                                                    // Each adapter gets tagged callbacks and actions
                                                                                                    // that hold this activity, so its row events come
                                                                                                    // back here.
                                                                                                    this.detailAdapter = new PostDetailAdapter(this, new PostActivityCallback(this, 3), new PostActivityCallback(this, 4));
                                                                                                    this.commentAdapter = new CommentAdapter(this, this.postId, new PostActivityCallback(this, 5), new PostActivityActionHandler(this, 0), new PostActivityCallback(this, 6), new PostActivityCallback(this, 7));
                                                                                                    this.headerAdapter = new CommentCountAdapter(this, new PostActivityAction(this, 0));
                                                                                                    this.footerAdapter = new PostFooterAdapter(this, new PostActivityAction(this, 1));
                                                                                                    // ConcatAdapter lays out its sections in the order
                                                                                                    // they were added: detail, count header, footer, and
                                                                                                    // comments last.
                                                                                                    final ConcatAdapter detailConcat = this.getConcatAdapter();
                                                                                                    Intrinsics.checkNotNull(this.detailAdapter);
                                                                                                    detailConcat.addAdapter(this.detailAdapter);
                                                                                                    final ConcatAdapter concatAdapter = this.getConcatAdapter();
                                                                                                    Intrinsics.checkNotNull(this.headerAdapter);
                                                                                                    concatAdapter.addAdapter(this.headerAdapter);
                                                                                                    final ConcatAdapter footerConcat = this.getConcatAdapter();
                                                                                                    Intrinsics.checkNotNull(this.footerAdapter);
                                                                                                    footerConcat.addAdapter(this.footerAdapter);
                                                                                                    final ConcatAdapter commentConcat = this.getConcatAdapter();
                                                                                                    Intrinsics.checkNotNull(this.commentAdapter);
                                                                                                    commentConcat.addAdapter(this.commentAdapter);
                                                                                                    // The custom layout manager records each row's
                                                                                                    // height so it can report a scroll offset across
                                                                                                    // rows of different heights.
                                                                                                    this.getBinding().listView.setLayoutManager(new OffsetLinearLayoutManager());
                                                                                                    this.getBinding().listView.setAdapter(this.getConcatAdapter());
                                                                                                    ((ErrorStateBinding)this.getBinding().appBar).actionText.setOnClickListener(new PostActivityClickListener(this, 0));
                                                                                                    this.getBinding().backButton.setOnClickListener(new PostActivityClickListener(this, 1));
                                                                                                    ((AppCompatImageView)this.getBinding().shareButton).setOnClickListener(new PostActivityClickListener(this, 2));
                                                                                                    this.getBinding().bottomBar.setOnClickListener(new PostActivityClickListener(this, 3));
                                                                                                    // Start one second in the past so the first tap is not throttled
                                                                                                    final LongRef timestampHolder = new LongRef();
                                                                                                    timestampHolder.element = System.currentTimeMillis() - 1000L;
                                                                                                    ((LinearLayout)this.getBinding().toolbarContainer).setOnClickListener(new SwitchClickListener(timestampHolder, 20, this));
                                                                                                    // ClickRouter tagged 7 handles taps on tabContainer.
                                                                                                    this.getBinding().tabContainer.setOnClickListener(new ClickRouter(7));
                                                                                                    ((PostEditTextLayout)this.getBinding().editLayout).setOnEditCallbacks(new PostCommentBoxCallbacks(this));
                                                                                                    // The box's send hands its text to onSubmit (PostEditClickListener 0): a new
                                                                                                    // comment, or a reply while a comment is picked.
                                                                                                    PostEditTextLayout commentBox = (PostEditTextLayout)this.getBinding().editLayout;
                                                                                                    commentBox.getBinding().sendButton.setOnClickListener(new PostEditClickListener(commentBox, 0));
                                                                                                    // Reaching the end of the list runs the action
                                                                                                    // tagged 2.
                                                                                                    ResultKt.setOnLoadMoreListener(this.getBinding().listView, new PostActivityAction(this, 2));
                                                                                                    // Loads the post before the observers below are
                                                                                                    // registered. LiveData hands an observer the latest
                                                                                                    // value once it is active, so a result that arrives
                                                                                                    // early is still delivered.
                                                                                                    this.getViewModel().loadPost(this.postId);
                                                                                                    // Starts false and is shared with the comment result
                                                                                                    // handler tagged 12, which receives every value from
                                                                                                    // commentLiveData.
                                                                                                    final BooleanRef flagHolder = new BooleanRef();
                                                                                                    final LiveData commentLiveData = this.getViewModel().commentLiveData;
                                                                                                    commentLiveData.observe(this, new FunctionObserverAdapter(2, new ResultHandlerLambda(this, 12, flagHolder)));
                                                                                                    final int n = AppConfig.getStatusBarHeight();
                                                                                                    // The threshold passed to the scroll listener is the
                                                                                                    // status bar height plus dpToPx(20). For example,
                                                                                                    // with a bar of 72 and dpToPx(20) returning 60,
                                                                                                    // topHeight is 132.
                                                                                                    final int topHeight = DensityUtils.dpToPx(20) + n;
                                                                                                    // Its element starts null and is shared with the
                                                                                                    // scroll listener, which keeps it across scroll
                                                                                                    // callbacks.
                                                                                                    final ObjectRef scrollState = new ObjectRef();
                                                                                                    this.getBinding().listView.addOnScrollListener(new PostScrollListener(this, scrollState, topHeight));
                                                                                                    LiveEventBus.get("post_success").observe(this, new PostEventObserver(this, 0));
                                                                                                    final LiveData followLiveData = this.getViewModel().followLiveData;
                                                                                                    // Follow results from the view model go to the
                                                                                                    // callback tagged 8.
                                                                                                    followLiveData.observe(this, new FunctionObserverAdapter(2, new PostActivityCallback(this, 8)));
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It names the resource held in i at that
        // moment; for example, if the very first lookup fails, that is the first id checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // The detail adapter's player is released with false before the activity tears down.
        final PostDetailAdapter postDetailAdapter = this.detailAdapter;
        if (postDetailAdapter != null) {
            postDetailAdapter.releasePlayer(false);
        }
        super.onDestroy();
    }

    /**
     * Reuses this page for another post. It stores the new intent so later getIntent calls see it,
     * takes the new post id (null when the intent is null), releases the adapter's player with
     * true, and, if the previous post was a video, releases and evicts that post's cached player
     * view. Only then does it load the new post.
     */
    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.postId = ((intent != null) ? intent.getStringExtra("post_id") : null);
        final PostDetailAdapter detailAdapter = this.detailAdapter;
        if (detailAdapter != null) {
            detailAdapter.releasePlayer(true);
        }
        if (this.postDetail != null && this.postDetail.isVideo()) {
            final ImageCacheMap cacheMap = ImageCache.players;
            final PostDetail postDetail = this.postDetail;
            String id = null;
            // The labelled block leaves id holding the player info id, or null when either
            // postDetail or its player info is missing.
            Label_0146: {
                if (postDetail != null) {
                    final SuperPlayerInfo playerInfo = postDetail.getPlayerInfo();
                    if (playerInfo != null) {
                        id = playerInfo.getId();
                        break Label_0146;
                    }
                }
                id = null;
            }
            if (id != null) {
                final LruCache players = ImageCache.players;
                // The cache holds weak references, so the view may already be gone; in that case
                // only the cache entry is removed.
                final WeakReference weakReference = (WeakReference)players.get(id);
                ElteZoStandardView elteZoStandardView;
                if (weakReference != null) {
                    elteZoStandardView = (ElteZoStandardView)weakReference.get();
                }
                else {
                    elteZoStandardView = null;
                }
                if (elteZoStandardView != null) {
                    elteZoStandardView.release();
                }
                // Removing the entry keeps a later lookup for this id from returning the released
                // view.
                final WeakReference weakReference2 = (WeakReference)players.remove(id);
            }
        }
        this.getViewModel().loadPost(this.postId);
    }

    /**
     * When the first detail item is a video, finds its player view in ImageCache.players under
     * keyOf of the player info and pauses it. A missing player info, missing cache entry or
     * cleared weak reference leaves nothing to pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        final PostDetailAdapter detailAdapter = this.detailAdapter;
        if (detailAdapter != null) {
            final ArrayList items = detailAdapter.items;
            if (items != null && !items.isEmpty() && ((PostDetail)items.get(0)).isVideo()) {
                final ImageCacheMap cacheMap = ImageCache.players;
                final SuperPlayerInfo playerInfo = ((PostDetail)items.get(0)).getPlayerInfo();
                ElteZoStandardView elteZoStandardView;
                if (playerInfo != null) {
                    final String key = ImageCache.keyOf(playerInfo);
                    final WeakReference weakReference = ImageCache.players.get(key);
                    if (weakReference != null) {
                        elteZoStandardView = (ElteZoStandardView)weakReference.get();
                    }
                    else {
                        elteZoStandardView = null;
                    }
                }
                else {
                    elteZoStandardView = null;
                }
                if (elteZoStandardView != null) {
                    elteZoStandardView.pausePlayback();
                }
            }
        }
    }

    /**
     * For a video post, refreshes row 0 with the video_resume payload instead of calling the
     * player directly, so the detail adapter's partial bind handles the resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final PostDetailAdapter detailAdapter = this.detailAdapter;
        if (detailAdapter != null) {
            final ArrayList items = detailAdapter.items;
            if (items != null && !items.isEmpty() && ((PostDetail)items.get(0)).isVideo()) {
                detailAdapter.notifyItemChanged(0, "video_resume");
            }
        }
    }

    /**
     * Applies to every startActivity made through this activity. A VIEW intent whose browser
     * application id extra equals this app's package name is opened with AppUtils2.openLink, and
     * nothing is started. Any other intent, including such an intent whose data URI is null or
     * empty, takes the normal path.
     */
    @Override
    public final void startActivity(final Intent intent) {
        // A null intent throws here, before the default startActivity is reached.
        Intrinsics.checkNotNull(intent);
        // Links opened from inside the app are routed to the in-app handler
        if (TextUtils.equals(intent.getAction(), "android.intent.action.VIEW") && TextUtils.equals(this.getApplicationContext().getPackageName(), intent.getStringExtra("com.android.browser.application_id"))) {
            final Uri data = intent.getData();
            String string;
            if (data != null) {
                string = data.toString();
            }
            else {
                string = null;
            }
            if (!TextUtils.isEmpty(string)) {
                Intrinsics.checkNotNull(string);
                AppUtils2.openLink(string, false);
                return;
            }
        }
        super.startActivity(intent);
    }

    /**
     * A vertical, non-reversed layout manager that records each laid-out row's height by adapter
     * position. computeVerticalScrollOffset then adds up the heights of the rows that have
     * scrolled out of view.
     */
    public final class OffsetLinearLayoutManager extends LinearLayoutManager
    {
        /**
         * Maps adapter position to the last measured height. Entries are never removed in the code
         * shown; they are overwritten whenever that position is laid out again.
         */
        public final HashMap<Integer, Integer> childHeights;

        public OffsetLinearLayoutManager() {
            super(PostActivity.this, LinearLayoutManager.VERTICAL, false);
            this.childHeights = new HashMap<Integer, Integer>();
        }

        @Override
        public final void onLayoutCompleted(final RecyclerView.State recyclerViewState) {
            super.onLayoutCompleted(recyclerViewState);
            for (int g = this.getChildCount(), i = 0; i < g; ++i) {
                final HashMap<Integer, Integer> childHeights = this.childHeights;
                final View child = this.getChildAt(i);
                // A null child is stored under its loop index with height 0.
                childHeights.put((child != null) ? this.getPosition(child) : i, (child != null) ? child.getHeight() : 0);
            }
        }

        // Scroll offset built from the cached heights of the items above the first visible one
        @Override
        public final int computeVerticalScrollOffset(final RecyclerView.State recyclerViewState) {
            Intrinsics.checkNotNullParameter(recyclerViewState, "state");
            if (this.getChildCount() == 0) {
                return 0;
            }
            try {
                final int firstPosition = this.findFirstVisibleItemPosition();
                final View firstView = this.findViewByPosition(firstPosition);
                // Starts at minus the first visible row's top. For example, with first position 2,
                // cached heights 100 and 80, and a top of -30, the result is 30 + 100 + 80 = 210.
                float offset = 0.0f - ((firstView != null) ? firstView.getY() : 0.0f);
                for (int i = 0; i < firstPosition; ++i) {
                    final HashMap<Integer, Integer> childHeights = this.childHeights;
                    Integer height;
                    // A position that has never been laid out adds 0.
                    if (childHeights.get(i) == null) {
                        height = 0;
                    }
                    else {
                        height = childHeights.get(i);
                    }
                    if (height == null) {
                        height = 0;
                    }
                    offset += height.floatValue();
                }
                return (int) offset;
            }
            catch (final Exception ex) {
                return 0;
            }
        }
    }

    /** The page is drawn edge to edge; its insets listener keeps the content clear of the bars. */
    public final void setupSystemBars() {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }
}
