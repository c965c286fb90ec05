/*
 * Shows the user's post history as a paged list. The view model is created lazily through
 * ViewModelLazy, using provider objects for its store, factory and extras. onCreate builds the
 * layout by hand and wires two event-bus observers, the list and a load-more listener. It then
 * empties the adapter and asks loadPosts for the first page. loadPosts reads and sets the view
 * model's isLoading and hasMore flags, then hands a JSON request to LoadPostHistoryJob on the view
 * model's coroutine scope, with a PostHistoryResultHandler bound to this activity as its callback.
 */
package com.garlavio.post.pages;

import utils.ToastUtils;

import app.binding.ListHolder;

import extensions.RecyclerViewExtensions;

import app.post.ui.PostListAdapter2;

import app.reaction.ItemSpacingDecoration;

import kotlin.jvm.internal.Reflection;

import app.post.PostHistoryProvider;
import app.post.PostHistoryFactoryProvider;
import app.post.PostHistoryObserver;
import app.post.PostHistoryResultHandler;

import app.post.comment.LoadPostHistoryJob;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.R;
import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.post.viewmodel.PostHistoryViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;


import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostHistoryActivity extends Hilt_PostHistoryActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;

    public final ViewModelLazy viewModel$delegate;

    /**
     * Set in onCreate only once all three child views are found; the list setup and getPostAdapter
     * read it, so they fail if run before that point.
     */
    public ListHolder binding;

    public PostHistoryActivity() {
        PostHistoryFactoryProvider factoryProducer = new PostHistoryFactoryProvider(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PostHistoryViewModel.class), new PostHistoryProvider(this, 1), factoryProducer, new PostHistoryProvider(this, 2));
    }

    /**
     * loadMore false loads the first page and true asks for the next one. The same flag is passed to
     * fillRequestParams so the request matches the mode.
     */
    public final void loadPosts(boolean loadMore) {
        PostHistoryResultHandler onLoaded = new PostHistoryResultHandler(this);
        PostHistoryViewModel postHistoryViewModel = (PostHistoryViewModel) this.viewModel$delegate.getValue();
        // skip while a request is running, and when asking for more with nothing left to load
        if (postHistoryViewModel.isLoading || (!postHistoryViewModel.hasMore && loadMore)) {
            return;
        }
        // Set before launching, so a second call made while this request runs returns at the guard
        // above instead of sending a duplicate request.
        postHistoryViewModel.isLoading = true;
        JSONObject jSONObject = new JSONObject();
        // The view model fills the request object according to the loadMore flag, and the job
        // launched next receives that same object.
        postHistoryViewModel.fillRequestParams(jSONObject, loadMore);
        BuildersKt.launch(ViewModelKt.getViewModelScope(postHistoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPostHistoryJob(postHistoryViewModel, jSONObject, onLoaded, null));
    }

    public final PostListAdapter2 getPostAdapter() {
        RecyclerView.Adapter adapter = this.binding.listView.getAdapter();
        // Returns null when the list has no adapter yet or holds another adapter type, so callers
        // must check the result before use.
        return adapter instanceof PostListAdapter2 ? (PostListAdapter2) adapter : null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        View inflated = getLayoutInflater().inflate(R.layout.activity_post_history, null, false);
        // i10 tracks the id being looked up, so the exception at the end names whichever required
        // view was missing; a layout with listView but no loadingLayout, for example, reports
        // loadingLayout.
        int i10 = R.id.listView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.listView);
        if (recyclerView != null) {
            LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(inflated, R.id.loadingLayout);
            if (loadingLayout != null) {
                View viewFind = ViewBindings.findChildViewById(inflated, R.id.title_bar);
                if (viewFind != null) {
                    AlbumItemBinding albumItemBindingBind = AlbumItemBinding.bind(viewFind);
                    this.binding = new ListHolder((ConstraintLayout) inflated, recyclerView, albumItemBindingBind);
                    setContentView(inflated);
                    // Both observers use this activity as their lifecycle owner, so their delivery
                    // follows the activity's lifecycle.
                    LiveEventBus.get("user_info_update").observe(this, new PostHistoryObserver(this, 0));
                    LiveEventBus.get("post_like_change").observe(this, new PostHistoryObserver(this, 1));
                    ((TextView) this.binding.divider.titleView).setText(R.string.post_no_history);
                    RecyclerView recyclerView2 = this.binding.listView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    RecyclerView recyclerView3 = this.binding.listView;
                    recyclerView3.addItemDecoration(new ItemSpacingDecoration(0));
                    RecyclerView recyclerView4 = this.binding.listView;
                    // The adapter starts with an empty list, and getPostAdapter below depends on
                    // it being a PostListAdapter2.
                    recyclerView4.setAdapter(new PostListAdapter2(new ArrayList()));
                    RecyclerViewExtensions.addLoadMoreListener(this.binding.listView, new PostHistoryProvider(this, 0));
                    ToastUtils.showLoading(this, R.id.loadingLayout);
                    // Clears any posts and redraws before the first page is requested, so the list
                    // always starts empty.
                    PostListAdapter2 postListAdapter2 = getPostAdapter();
                    if (postListAdapter2 != null) {
                        postListAdapter2.posts.clear();
                        postListAdapter2.notifyDataSetChanged();
                    }
                    loadPosts(false);
                    return;
                }
                i10 = R.id.title_bar;
            } else {
                i10 = R.id.loadingLayout;
            }
        }
        String strConcat = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(i10));
        throw new NullPointerException(strConcat);
    }
}
