/*
 * Shows a challenge's posts in a single-column staggered list. onCreateView reads the type and
 * challenge id arguments, copies the id into the view model, and builds the adapter with two
 * PostItemClickHandler callbacks. onViewCreated subscribes to bus events through
 * PostEventObserver, wires load-more to PostListRefreshAction, and starts the first load.
 * loadPosts sends a JSON request through ChallengePostListLoader in the view model scope and
 * passes the result to PostListResultHandler. The view model's topicId, loading, hasMore and page
 * fields are the shared state that gates and shapes each request.
 */
package challenge.postlist;

import androidx.fragment.app.FragmentViewModelLazyKt;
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
import androidx.recyclerview.widget.RecyclerView;

import app.community.ProviderFactoryLambda;
import app.decor.GridSpacingDecoration;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;
import app.goods.ui.GoodsViewModelOwnerLambda;
import app.post.ui.PostListAdapter;
import utils.ToastUtils;
import kotlin.LazyKt;
import app.user.ui.SwitchLambda;
import app.util.CommonUtils;

import challenge.coroutines.ChallengePostListLoader;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.data.Post;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChallengePostListFragment extends BaseHiltFragment {
    public MainBinding binding;
    public PostListAdapter adapter;
    public final Lazy viewModel$delegate;
    public String type;
    public String challengeId;

    public ChallengePostListFragment() {
        // Kind 2 of PostListRefreshAction falls to its default branch, which returns this
        // fragment, so the lazily resolved owner is the fragment itself.
        PostListRefreshAction ownerProducer = new PostListRefreshAction(this, 2);
        Lazy owner = LazyKt.lazy(new SwitchLambda(21, ownerProducer));
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ChallengeViewModel.class),
                new GoodsViewModelOwnerLambda(owner, 13), new GoodsViewModelOwnerLambda(owner, 14),
                new ProviderFactoryLambda(this, 29, owner));
        // Empty defaults until onCreateView reads the arguments.
        type = "";
        challengeId = "";
    }

    /** Whether tapping the post should send a default like request. */
    public static boolean needsLikeAction(Post post) {
        // If the post is not liked, the result is true. If it is liked, the result is true only
        // for a non-empty like type other than DEFAULT. So a post liked with DEFAULT gives false,
        // and so does a liked post with an empty type.
        return (!Intrinsics.areEqual(post.getPostLikeType(), "DEFAULT") || !post.isPostLike())
                && (!TextUtils.isEmpty(post.getPostLikeType()) && post.isPostLike() || !post.isPostLike());
    }

    /**
     * The like state a finished like request broadcasts on post_like_change (read from the post
     * after its local change, as the topic feed reads it).
     */
    public static boolean isLiked(Post post) {
        // Returns the same truth table as needsLikeAction.
        return needsLikeAction(post);
    }

    public final void loadPosts(boolean loadMore) {
        try {
            // The empty view is hidden before each request; PostListResultHandler shows it again
            // only when a first page comes back with no posts.
            setFooterVisible(false);
            ChallengeViewModel viewModel = getViewModel();
            String type = this.type;
            PostListResultHandler resultHandler = new PostListResultHandler(this);
            // No request is sent while topicId is empty or a request is already in flight, or for
            // load-more once hasMore is false. A refresh (loadMore false) still goes ahead when
            // hasMore is false.
            if (!TextUtils.isEmpty(viewModel.topicId) && !viewModel.loading && (viewModel.hasMore || !loadMore)) {
                // Set before launching, so a second trigger arriving meanwhile, such as a scroll
                // and a bus event together, is dropped by the check above.
                viewModel.loading = true;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("challengeId", viewModel.topicId);
                jSONObject.put("type", type);
                viewModel.putPageParams(jSONObject, loadMore);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ChallengePostListLoader(viewModel, jSONObject, resultHandler, null));
            }
        } catch (JSONException e) {
            // The JSONException that put declares is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    public final ChallengeViewModel getViewModel() {
        return (ChallengeViewModel) viewModel$delegate.getValue();
    }

    /** Shows or hides the empty-list view. */
    public final void setFooterVisible(boolean show) {
        ImagePreviewBinding emptyView = (ImagePreviewBinding) binding.emptyView;
        View content = (View) emptyView.content;
        int visibility = View.GONE;
        // Showing hides the button and one text view and sets the message from a string resource.
        // Hiding toggles only the content view and leaves those children as they were.
        if (show) {
            ((YYButton) emptyView.button).setVisibility(View.GONE);
            ((TextView) ((ImagePreviewBinding) binding.emptyView).show).setVisibility(View.GONE);
            ((TextView) ((ImagePreviewBinding) binding.emptyView).picker).setText(getString(2131886160));
            visibility = View.VISIBLE;
        }
        content.setVisibility(visibility);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MainBinding.inflate(layoutInflater, viewGroup);
        Bundle arguments = getArguments();
        String str = "";
        String string;
        if (arguments != null) {
            string = arguments.getString("type", "");
        } else {
            string = null;
        }
        // A missing bundle or a missing key both end up as an empty string, never null.
        this.type = string == null ? "" : string;
        Bundle arguments2 = getArguments();
        String string2;
        if (arguments2 != null) {
            string2 = arguments2.getString("challenge_id", "");
        } else {
            string2 = null;
        }
        this.challengeId = string2 != null ? string2 : str;
        // This must happen before loadPosts, which sends nothing while topicId is empty.
        getViewModel().topicId = this.challengeId;
        // One span, vertical. onItemsChanged has an empty body so that a full data-set change does
        // not trigger the manager's default reaction.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) { @Override public void onItemsChanged(RecyclerView view) { } };
        ((RecyclerView) binding.list).setLayoutManager(layoutManager);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration((byte) 0, 3);
        ((RecyclerView) binding.list).addItemDecoration(gridSpacingDecoration);
        ((RecyclerView) binding.list).setItemAnimator(null);
        FragmentActivity requireActivity = requireActivity();
        // PostItemClickHandler kind 0 is the like path and kind 1 the detail path; the adapter's
        // parameter order decides which tap each callback serves.
        PostListAdapter postListAdapter = this.adapter = new PostListAdapter(requireActivity,
                new PostItemClickHandler(this, 0), new PostItemClickHandler(this, 1));
        ((RecyclerView) binding.list).setAdapter(postListAdapter);
        return (FrameLayout) binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All events are bound to the view lifecycle.
        LiveEventBus.get("post_delete").observe(getViewLifecycleOwner(), new PostEventObserver(this, 0));
        LiveEventBus.get("post_success").observe(getViewLifecycleOwner(), new PostEventObserver(this, 1));
        LiveEventBus.get("user_info_update").observe(getViewLifecycleOwner(), new PostEventObserver(this, 2));
        LiveEventBus.get("post_like_change").observe(getViewLifecycleOwner(), new PostEventObserver(this, 3));
        LiveEventBus.get("signout").observe(getViewLifecycleOwner(), new PostEventObserver(this, 4));
        LiveEventBus.get("post_blocked").observe(getViewLifecycleOwner(), new PostEventObserver(this, 5));
        LiveEventBus.get("user_blocked").observe(getViewLifecycleOwner(), new PostEventObserver(this, 6));
        // The loading indicator shown here is hidden by PostListResultHandler when the response
        // arrives.
        ToastUtils.showLoading(this, 2131296823);
        RecyclerView recyclerView = (RecyclerView) binding.list;
        // Kind 1 asks for the next page only when the adapter already holds posts.
        CommonUtils.setOnLoadMore(recyclerView, new PostListRefreshAction(this, 1));
        loadPosts(false);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception propagates without being declared. The
        // RuntimeException return type lets callers write throw for flow analysis.
        throw (T) thrown;
    }
}
