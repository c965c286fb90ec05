/*
 * Shows search results as posts in a single RecyclerView. The constructor prepares two lazily
 * resolved view models: one that runs the post search, scoped through PostsFragmentAccessor with
 * selector 4, and one that holds the current keyword. Each load reads the keyword, launches a
 * coroutine in the posts view model's scope, and hands the result to a PostListHandler along with
 * whether it is a further page. Refresh clears the shown posts before a fresh load, and the list
 * asks for more through the load-more hook.
 */
package search.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerLayoutBinding;
import app.user.ui.SwitchLambda;
import app.community.ProviderFactoryLambda;
import app.goods.ui.GoodsViewModelOwnerLambda;
import jobs.SearchPostsCoroutine;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import app.post.ui.PostListAdapter2;
import utils.ToastUtils;
import kotlin.LazyKt;
import view.ViewUtils;

import com.garlavio.search.viewmodels.SearchPostsViewModel;
import com.garlavio.search.viewmodels.SearchViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class SearchPostsFragment extends HiltPostsFragmentBase {
    public RecyclerLayoutBinding binding;
    public final Lazy postsViewModel$delegate;
    public final Lazy searchViewModel$delegate;

    public SearchPostsFragment() {
        PostsFragmentAccessor ownerProducer = new PostsFragmentAccessor(this, 4);
        // Wrapping the producer in a Lazy means the owner is resolved at most once, and only when
        // first needed.
        Lazy owner = LazyKt.lazy(new SwitchLambda(14, ownerProducer));
        postsViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPostsViewModel.class), new GoodsViewModelOwnerLambda(owner, 9), new GoodsViewModelOwnerLambda(owner, 10), new ProviderFactoryLambda(this, 25, owner));
        // The search keyword is shared with the hosting activity.
        searchViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new PostsFragmentAccessor(this, 1), new PostsFragmentAccessor(this, 2), new PostsFragmentAccessor(this, 3));
    }

    /**
     * Returns null before onCreateView, before a result has set an adapter, or when the list holds
     * another adapter type.
     */
    public final PostListAdapter2 getPostsAdapter() {
        PostListAdapter2 postListAdapter2;
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        if (recyclerLayoutBinding != null) {
            RecyclerView.Adapter adapter = recyclerLayoutBinding.list.getAdapter();
            postListAdapter2 = adapter instanceof PostListAdapter2 ? (PostListAdapter2) adapter : null;
        } else {
            postListAdapter2 = null;
        }
        return postListAdapter2;
    }

    public final void loadPosts(boolean loadMore) {
        String str = ((SearchViewModel) this.searchViewModel$delegate.getValue()).keyword;
        // With no keyword set, nothing loads and no indicator appears.
        if (str != null) {
            // Loading indicator only for a fresh search, not when paging.
            if (!loadMore) {
                ToastUtils.showLoading(this, 2131296828);
            }
            SearchPostsViewModel searchPostsViewModel = (SearchPostsViewModel) this.postsViewModel$delegate.getValue();
            // The handler gets the same loadMore flag as the request, so it can tell a first page
            // from a further one.
            PostListHandler handler = new PostListHandler(this, loadMore);
            searchPostsViewModel.getClass();
            // The coroutine runs in the view model's scope, so its lifetime follows that view
            // model rather than the view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(searchPostsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchPostsCoroutine(searchPostsViewModel, loadMore, str, handler, null));
        }
    }

    @Override
    public final void onRefresh() {
        // Only clears the shown posts and does not start a load.
        PostListAdapter2 postsAdapter = getPostsAdapter();
        if (postsAdapter != null) {
            postsAdapter.posts.clear();
            postsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refresh() {
        // Clearing first leaves the list empty while the new first page loads.
        onRefresh();
        loadPosts(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerLayoutBinding inflateInto = RecyclerLayoutBinding.inflateInto(inflater, viewGroup);
        // Kept so that getPostsAdapter and onViewCreated can reach the list.
        this.binding = inflateInto;
        return inflateInto.root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both observers are bound to the view's lifecycle owner, so they stop with the
        // view rather than with the fragment.
        LiveEventBus.get("user_info_update").observe(getViewLifecycleOwner(), new SearchObserver(this, 0));
        LiveEventBus.get("post_like_change").observe(getViewLifecycleOwner(), new SearchObserver(this, 1));
        RecyclerLayoutBinding recyclerLayoutBinding = this.binding;
        // Reaching the end of the list triggers PostsFragmentAccessor with selector 0.
        ViewUtils.onLoadMore(recyclerLayoutBinding.list, new PostsFragmentAccessor(this, 0));
        // The first page loads only after the event observers and the load-more hook are in place.
        loadPosts(false);
    }
}
