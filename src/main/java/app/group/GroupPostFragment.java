/*
 * Shows one group's posts in a vertical list and drives their loading, liking and video playback
 * through GroupPostViewModel. onCreateView reads the "group_id" and "recommend" arguments,
 * inflates the binding and installs the layout manager, divider and a PostFeedAdapter.
 * onViewCreated then subscribes to bus events, attaches list and scroll listeners and requests the
 * first posts through loadPosts. Post requests and like submissions run as coroutines in the view
 * model's scope and report back through callback objects built with this fragment, while the
 * pause, resume and destroy callbacks forward to the adapter's players. onCreateView must run
 * before any other binding reader, since each of them throws while binding is unset.
 */
package app.group;

import androidx.fragment.app.FragmentViewModelLazyKt;
import utils.ToastUtils;
import kotlin.LazyKt;

import kotlin.Lazy;

import helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;


import app.logging.SignInNavigator;

import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;

import app.dispatch3.ImagePreviewBinding;

import app.dispatch3.MainBinding;

import app.dispatch3.MultiTypeHandler;

import app.post.ui.PostFeedAdapter;

import app.gardano.popup.LikePopupWindow;

import producers.ProducerLambda;

import app.goods.ui.GoodsViewModelOwnerLambda;

import app.community.ProviderFactoryLambda;

import app.common2.UserSession;

import app.topic.MultiActionHandler;

import app.group2.GroupPostLoader;

import app.group2.GroupPostSubmitter;

import list.decoration.ListDividerDecoration;

import app.list.ScrollListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.GroupDetail;
import com.garlavio.data.Post;
import com.garlavio.group.viewmodels.GroupPostViewModel;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.SignInActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GroupPostFragment extends HiltBaseFragment {
    /**
     * Set only in onCreateView; every reader checks it and throws an uninitialized-property
     * exception while it is still null.
     */
    public MainBinding binding;
    /**
     * Holds the "group_id" argument, or "" when it is absent; loadPosts sends nothing for an empty
     * id.
     */
    public String groupId;
    /**
     * Written by handleScrollStateChange with findLastVisibleItemPosition(), the last visible
     * adapter position.
     */
    public int firstVisibleIndex;
    /**
     * Wall-clock milliseconds of the latest scroll-state change seen while the fragment was not
     * paused.
     */
    public long lastScrollTime;
    public LikePopupWindow helper;
    /**
     * Comes from the "recommend" argument and is false when that is absent; when true, each
     * request carries "isRecommended".
     */
    public boolean recommend;
    public GroupDetail groupDetail;
    public PostFeedAdapter adapter;
    /**
     * Resolved on the first getValue() in loadPosts or toggleLike, so no view model exists while
     * the fragment is only constructed.
     */
    final Lazy viewModel;

    public GroupPostFragment() {
        GroupFragmentAction ownerProducer = new GroupFragmentAction(this, 2);
        // The store owner is itself lazy, so it is resolved only when the view model is first
        // read. The three lambdas give createViewModelLazy the store, the creation extras and the
        // factory, the first two drawn from that owner.
        Lazy owner = LazyKt.lazy(new ProducerLambda(9, ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GroupPostViewModel.class),
                new GoodsViewModelOwnerLambda(owner, 3),
                new GoodsViewModelOwnerLambda(owner, 4),
                new ProviderFactoryLambda(this, 22, owner));
        // Starts as "" so groupId is never null, even if onCreateView never runs.
        groupId = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // post_delete and post_success stop with the view's lifecycle. The events below also
        // follow the view's lifecycle, so they are not delivered while the view is gone.
        LiveEventBus.get("post_delete").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 0));
        LiveEventBus.get("post_success").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 1));
        LiveEventBus.get("user_info_update").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 2));
        LiveEventBus.get("post_like_change").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 3));
        LiveEventBus.get("post_add_comment").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 4));
        LiveEventBus.get("comment_deleted").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 5));
        LiveEventBus.get("signout").observe(getViewLifecycleOwner(), new LiveEventObserver(this, 6));

        ToastUtils.attachById(this, 2131296823);

        MainBinding binding = this.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; the same pattern guards each binding read below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        AppHelpers.setListListener(recyclerView, new GroupFragmentAction(this, 1));

        MainBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.recyclerView).addOnScrollListener(new ScrollListener(3, this));

        // The first request uses refresh false, which passes the hasMore check in loadPosts
        // whatever hasMore holds. It still stops on an empty groupId or on a request that is
        // already running.
        loadPosts(groupId, false, recommend);
    }

    /**
     * Requests the posts of group str and hands the result to PostListResultHandler. Nothing is
     * sent when str is empty or a request is running, and when refresh is true hasMore must also
     * be true. Example: refresh true with hasMore false sends nothing, while refresh false with
     * hasMore false still sends.
     */
    public final void loadPosts(String str, boolean refresh, boolean recommend) {
        try {
            // Hides the preview view on every call, including calls that return at the guards
            // below.
            showLoading(false);

            GroupPostViewModel viewModel = (GroupPostViewModel) this.viewModel.getValue();
            PostListResultHandler callback = new PostListResultHandler(this);

            // getClass() serves only as a null check on the view model.
            viewModel.getClass();
            if (TextUtils.isEmpty(str) || viewModel.isRefreshing) {
                return;
            }

            if (viewModel.hasMore || !refresh) {
                // Set before launching so that a second call in the meantime returns at the guard
                // above; this method never clears it.
                viewModel.isRefreshing = true;

                JSONObject params = new JSONObject();
                params.put("groupId", str);
                // A false value adds no key at all, rather than sending "isRecommended" as false.
                if (recommend) {
                    params.put("isRecommended", recommend);
                }

                viewModel.prepareRequest(params, refresh);

                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared, not when this view is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupPostLoader(viewModel, params, callback, null));
            }
        } catch (Throwable thrown) {
            // Rethrows the same object unwrapped, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With show true, reveals the preview with its button and subtitle hidden and a fixed message;
     * with show false, only the root is hidden and the child views keep their last state. The
     * shown code calls it only with false.
     */
    public final void showLoading(boolean show) {
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImagePreviewBinding imagePreview = (ImagePreviewBinding) binding.imagePreview;
        View root = imagePreview.root;

        if (show) {
            root.setVisibility(View.VISIBLE);
            ((YYButton) imagePreview.button).setVisibility(View.GONE);

            MainBinding subtitleBinding = this.binding;
            if (subtitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((ImagePreviewBinding) subtitleBinding.imagePreview).subtitle).setVisibility(View.GONE);

            MainBinding messageBinding = this.binding;
            if (messageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) ((ImagePreviewBinding) messageBinding.imagePreview).message).setText(getString(2131886708));
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The binding is created here, before the arguments are read; every other binding reader
        // in this class depends on this step.
        binding = MainBinding.inflate(inflater, parent);

        Bundle args = getArguments();
        // Missing arguments and a missing "recommend" key both give false.
        boolean isRecommended = args != null ? args.getBoolean("recommend", false) : false;
        this.recommend = isRecommended;

        Bundle args_1 = getArguments();
        String str;
        if (args_1 != null) {
            str = args_1.getString("group_id", (String) null);
        } else {
            str = null;
        }

        // A missing id becomes "", which loadPosts treats as nothing to load.
        String string = (str == null) ? "" : str;
        this.groupId = string;

        // RecyclerView
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The list is vertical and not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        MainBinding binding_2 = this.binding;
        if (binding_2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ListDividerDecoration dividerDecoration = new ListDividerDecoration();
        ((RecyclerView) binding_2.recyclerView).addItemDecoration(dividerDecoration);

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The adapter starts with an empty list and is kept in a field so the lifecycle callbacks
        // and handleScrollStateChange can reach it; they check it for null because it is unset
        // until this line runs.
        PostFeedAdapter postFeedAdapter = new PostFeedAdapter(requireActivity, new ArrayList<>(), null,
                new MultiTypeHandler(28, this), 120);
        this.adapter = postFeedAdapter;

        MainBinding binding_3 = this.binding;
        if (binding_3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView) binding_3.recyclerView).setAdapter(postFeedAdapter);

        MainBinding binding_4 = this.binding;
        if (binding_4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The binding's root becomes the fragment's view.
        FrameLayout root = (FrameLayout) binding_4.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * True when the post is not liked, or when it is liked with a non-empty stored type that
     * differs from likeType; the expression reduces to (!same || !liked) && (!liked || !empty).
     * Examples: an unliked post gives true; liked "a" with likeType "b" gives true; liked "a" with
     * "a" gives false; liked with an empty or null stored type gives false.
     */
    public static boolean needsLikeUpdate(Post post, String likeType) {
        return (!Intrinsics.areEqual(post.getPostLikeType(), likeType) || !post.isPostLike()) &&
                (!TextUtils.isEmpty(post.getPostLikeType()) && post.isPostLike() || !post.isPostLike());
    }

    public static final void toggleLike(GroupPostFragment fragment, Post post, String likeType) {
        fragment.getClass();
        boolean loggedIn = UserSession.isLoggedIn();

        // When the user is not signed in, only SignInNavigator.start is called, with no local
        // change and no request.
        if (!loggedIn) {
            int marker = SignInActivity.companionMarker;
            SignInNavigator.start(fragment.requireActivity(), null, false, 6);
        } else {
            boolean needsUpdate = needsLikeUpdate(post, likeType);
            // The local post changes before the request only when needsLikeUpdate is true, but the
            // request is launched either way and carries needsUpdate. Example: a post liked "a"
            // toggled with "a" gives false, so the post is left as is and the submitter receives
            // false.
            if (needsUpdate) {
                ViewFinder.applyLikeChange(post, likeType);
            }

            GroupPostViewModel viewModel = (GroupPostViewModel) fragment.viewModel.getValue();
            String postId = post.getPostId();
            MultiActionHandler callback = new MultiActionHandler(post, fragment, likeType, 2);

            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupPostSubmitter(viewModel, postId, needsUpdate, likeType, callback, null));
        }
    }

    public static final void handleScrollStateChange(GroupPostFragment fragment) {
        // Returns at once while paused, leaving lastScrollTime and firstVisibleIndex unchanged.
        if (fragment.paused) return;

        fragment.lastScrollTime = System.currentTimeMillis();

        MainBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
        // Any other layout manager, or none, skips the video step; onCreateView installs a
        // LinearLayoutManager, so the step normally runs.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

        if (linearLayoutManager != null) {
            // Example: with items 3 to 6 on screen, firstVisibleIndex and firstIndex become 6 and
            // visibleIndex becomes 3, so autoPlayVideos receives (manager, 3, 6).
            fragment.firstVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
            int visibleIndex = linearLayoutManager.findFirstVisibleItemPosition();
            int firstIndex = fragment.firstVisibleIndex;
            PostFeedAdapter postFeedAdapter = fragment.adapter;

            if (postFeedAdapter != null) {
                postFeedAdapter.autoPlayVideos(linearLayoutManager, visibleIndex, firstIndex);
            }
        }
    }

    @Override
    public final void onPause() {
        // Players are paused before the base onPause runs.
        PostFeedAdapter postFeedAdapter = adapter;
        if (postFeedAdapter != null) {
            postFeedAdapter.pauseAllPlayers();
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        PostFeedAdapter postFeedAdapter = adapter;
        if (postFeedAdapter != null) {
            // Only the adapter's player-view collection is emptied; the adapter itself stays
            // referenced.
            postFeedAdapter.playerViews.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        PostFeedAdapter postFeedAdapter = adapter;
        if (postFeedAdapter != null) {
            // Playback resumes before the base onResume runs; adapter is null only if onCreateView
            // has not run.
            postFeedAdapter.resumeVideo();
        }

        super.onResume();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is. The method
        // never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
