/*
 * Shows a topic's post feed in a RecyclerView, loading pages through TopicPostViewModel with the
 * topic id and type read from the fragment arguments. onCreateView reads the arguments and builds
 * the list and adapter, then onViewCreated registers event-bus observers, scroll and long-click
 * listeners and starts the first load, so loadPosts depends on the earlier steps having run. Likes
 * go through toggleLike, which sends a sign-in redirect or a coroutine request; visible-range
 * tracking drives video autoplay, and the lifecycle callbacks pause, resume and clear the
 * adapter's players.
 */
package app.topic;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.community.ComposeLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;

import app.logging.SignInNavigator;

import app.post.ui.PostFeedAdapter;

import app.gardano.popup.LikePopupWindow;

import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;

import kotlin.Lazy;


import app.holder.ComponentHolder;

import list.decoration.ListDividerDecoration;

import app.list.ScrollListener;

import app.topic2.TopicPostLoader;
import app.topic2.TopicPostSubmitter;

import app.common2.UserSession;


import app.util.ViewFinder;

import androidx.viewbinding.ViewBindings;
import app.ui.ResultKt;

import utils.ToastUtils;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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

import com.garlavio.data.Post;
import com.garlavio.data.Topic;
import com.garlavio.topic.viewmodels.TopicPostViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fragment showing the post feed of a topic.
 */
public final class TopicPostFragment extends InjectableFragment {

    /**
     * Null until onCreateView runs; every reader checks it and throws
     * UninitializedPropertyAccessException("binding") when it is still null.
     */
    public MainBinding binding;

    // Navigation state (topic-specific)
    public String topicType = "";
    /**
     * Empty when the argument is missing or null, which makes loadPosts skip every request.
     */
    public String topicId = "";
    public Topic topic;

    // Adapter
    public PostFeedAdapter adapter;
    public LikePopupWindow likePopup;
    /**
     * Lazy holder whose first getValue creates or fetches the TopicPostViewModel for the owner
     * built in the constructor, so it must not be read before the fragment can reach its
     * view-model store.
     */
    final Lazy viewModel;

    // Visible range tracking
    public int firstVisiblePosition;
    /**
     * Wall-clock milliseconds of the last visible-range update made while not paused.
     */
    public long lastExposureTime;

    public TopicPostFragment() {
        FragmentCallback ownerProducer = new FragmentCallback(this, 2);
        // The owner is itself lazy, so nothing is resolved until the view model is first
        // requested.
        Lazy owner = LazyKt.lazy(new ComposeLambda(16, ownerProducer));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(TopicPostViewModel.class),
                new OwnerStoreLambda(12, owner), new OwnerStoreLambda(13, owner),
                new ProviderFactoryLambda(this, 8, owner));
    }

    /**
     * Static, taking the fragment explicitly, so the adapter and helper callbacks can trigger a
     * like without holding a private reference.
     */
    public static final void toggleLike(TopicPostFragment fragment, Post post, String likeType) {
        if (!UserSession.isLoggedIn()) {
            SignInNavigator.navigate(fragment.requireActivity(), null, false, 6);
        } else {
            // Computed before the request so that logging and the submitted liked flag agree.
            boolean willBeLiked = isLikeAction(post, likeType);
            if (willBeLiked) {
                ViewFinder.logLike(post, likeType);
            }
            TopicPostViewModel viewModel = (TopicPostViewModel) fragment.viewModel.getValue();
            String postId = post.getPostId();
            MultiActionHandler callback = new MultiActionHandler(post, fragment, likeType, 0);
            // Runs in the view model's scope, so the request is cancelled with the view model
            // rather than with the fragment view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new TopicPostSubmitter(viewModel, postId, willBeLiked, likeType, callback, null));
        }
    }

    /**
     * Skipped entirely while paused, so neither the timestamp nor the stored position changes
     * until the fragment resumes.
     */
    public static final void updateVisibleRange(TopicPostFragment fragment) {
        if (!fragment.paused) {
            fragment.lastExposureTime = System.currentTimeMillis();
            MainBinding b = fragment.binding;
            LinearLayoutManager manager = null;
            if (b == null) {
                throw new UninitializedPropertyAccessException("binding");
            }
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) b.list).getLayoutManager();
            // Any other layout manager leaves manager null, and then no position is stored and
            // autoplay is not triggered.
            if (layoutManager instanceof LinearLayoutManager) {
                manager = (LinearLayoutManager) layoutManager;
            }
            if (manager != null) {
                // The field receives the last visible index, and autoPlayVideos then gets the
                // first visible index followed by that stored value.
                fragment.firstVisiblePosition = manager.findLastVisibleItemPosition();
                int lastVisiblePosition = manager.findFirstVisibleItemPosition();
                int firstVisiblePosition = fragment.firstVisiblePosition;
                PostFeedAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.autoPlayVideos(manager, lastVisiblePosition, firstVisiblePosition);
                }
            }
        }
    }

    // True when tapping this like type leaves the post liked
    public static boolean isLikeAction(Post post, String likeType) {
        // Reduces to: true when the post is not liked, or when it is liked with a non-empty type
        // that differs from likeType. Example: liked as "a", tapping "b" gives true (switch type);
        // tapping "a" gives false (unlike); an unliked post gives true for any type. A null stored
        // type counts as empty for TextUtils.isEmpty and as unequal to a non-null likeType.
        return (!Intrinsics.areEqual(post.getPostLikeType(), likeType) || !post.isPostLike())
                && (!TextUtils.isEmpty(post.getPostLikeType()) && post.isPostLike() || !post.isPostLike());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainBinding.inflate(inflater, container);

        // Parse navigation arguments
        Bundle args = getArguments();
        topicType = args != null ? args.getString("topic_type", "") : "";
        // getString with a default still returns null when the key is present with a null value,
        // so this normalizes that case as well.
        topicType = topicType == null ? "" : topicType;
        args = getArguments();
        topicId = args != null ? args.getString("topic_id", null) : null;
        topicId = topicId == null ? "" : topicId;

        // Setup list
        final MainBinding b = binding;
        if (b == null) {
            throw new UninitializedPropertyAccessException("binding");
        }
        // Vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        ((RecyclerView) b.list).setLayoutManager(layoutManager);
        ((RecyclerView) b.list).addItemDecoration(new ListDividerDecoration());

        // Setup adapter
        FragmentActivity activity = requireActivity();
        PostFeedAdapter adapter = new PostFeedAdapter(
                activity, new ArrayList<>(), topicId, new ComponentHolder(13, this), 88
        );
        // Stored before any observer or listener exists, since toggleLike, updateVisibleRange and
        // the lifecycle callbacks reach the list only through this field.
        this.adapter = adapter;
        ((RecyclerView) b.list).setAdapter(adapter);

        // The container and parent are passed to inflate here, and Android attaches the returned
        // root itself.
        return (FrameLayout) b.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All of these observers follow the view lifecycle.
        LiveEventBus.get("post_delete").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 0));
        // Observing with the view lifecycle owner ties each subscription to the view, so a
        // re-created view does not receive events twice.
        LiveEventBus.get("post_success").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 1));
        LiveEventBus.get("user_info_update").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 2));
        LiveEventBus.get("post_like_change").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 3));
        LiveEventBus.get("post_add_comment").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 4));
        LiveEventBus.get("comment_deleted").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 5));
        LiveEventBus.get("signout").observe(getViewLifecycleOwner(), new TopicBusObserver(this, 6));

        // All observers above stop with the view.
        ToastUtils.showLoading(this, 2131296823);

        MainBinding b = binding;
        if (b == null) throw new UninitializedPropertyAccessException("binding");
        RecyclerView list = (RecyclerView) b.list;
        // The list is read afresh from binding each time, and each read repeats the null check.
        ResultKt.setLongClickListener(list, new FragmentCallback(this, 1));

        b = binding;
        if (b == null) throw new UninitializedPropertyAccessException("binding");
        RecyclerView scrollTarget = (RecyclerView) b.list;
        // The scroll listener receives this fragment.
        scrollTarget.addOnScrollListener(new ScrollListener(1, this));

        // Initial load
        loadPosts(false);
    }

    @Override
    public void onResume() {
        PostFeedAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.resumeVideo();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        PostFeedAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.pauseAllPlayers();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        PostFeedAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.playerViews.clear();
        }
        super.onDestroy();
    }

    /**
     * A fresh load (isLoadMore false) always asks for the first page; a load-more request is
     * dropped once hasMore is false.
     */
    public final void loadPosts(boolean isLoadMore) {
        try {
            // The empty view is hidden on every call, even when the guard below skips the request.
            setEmptyState(false);
            TopicPostViewModel viewModel = (TopicPostViewModel) this.viewModel.getValue();
            String topicId = this.topicId;
            String topicType = this.topicType;
            PostListResponseHandler handler = new PostListResponseHandler(this);
            // Example: a load-more with hasMore false, or any call while isLoading is true, sends
            // nothing; an empty topicId blocks all loads.
            if (!TextUtils.isEmpty(topicId) && !viewModel.isLoading && (viewModel.hasMore || !isLoadMore)) {
                // Set before the coroutine starts, so repeated scroll triggers are rejected by the
                // guard above.
                viewModel.isLoading = true;
                JSONObject params = new JSONObject();
                params.put("topicId", topicId);
                params.put("topicType", topicType);
                // The view model adds its paging fields to params, chosen by whether this is a
                // load-more.
                viewModel.putPageParams(params, isLoadMore);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TopicPostLoader(viewModel, params, handler, null));
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares JSONException; the helper passes it on unchanged instead of
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hiding only changes the container's visibility and leaves the button, hint and message as
     * the last call to show set them.
     */
    public final void setEmptyState(boolean show) {
        MainBinding b = binding;
        if (b == null) {
            throw new UninitializedPropertyAccessException("binding");
        }
        ImagePreviewBinding emptyState = (ImagePreviewBinding) b.emptyState;
        View emptyView = emptyState.container;
        // The empty view is gone unless show is true.
        int emptyViewVisibility = View.GONE;
        if (show) {
            ((YYButton) emptyState.actionButton).setVisibility(View.GONE);
            MainBinding emptyState2 = binding;
            if (emptyState2 == null) {
                throw new UninitializedPropertyAccessException("binding");
            }
            ((TextView) ((ImagePreviewBinding) emptyState2.emptyState).hintView).setVisibility(View.GONE);
            MainBinding b2 = binding;
            if (b2 == null) {
                throw new UninitializedPropertyAccessException("binding");
            }
            ((TextView) ((ImagePreviewBinding) b2.emptyState).messageView).setText(getString(2131886708));
            emptyViewVisibility = View.VISIBLE;
        }
        emptyView.setVisibility(emptyViewVisibility);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts it, while
        // the unchecked cast lets the original checked exception propagate as is.
        throw (T) thrown;
    }
}
