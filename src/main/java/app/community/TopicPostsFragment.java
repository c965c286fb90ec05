/*
 * Shows one topic's post list in a RecyclerView and keeps it current from two sources: paged
 * results of a CommunityViewModel and app-wide LiveEventBus events. loadPosts is the single entry
 * for requests. It marks the view model busy, builds JSON parameters from topicId and orderCode,
 * and launches a PostListCoroutine in the view model scope. Results reach PostListLambda through
 * the view model's notificationsLiveData, while EventObserver instances reload or patch the
 * adapter. onCreateView must run before loadPosts or showEmptyState, since both read binding and
 * throw while it is unset.
 */
package app.community;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.FunctionObserverAdapter;
import app.dispatch3.ImagePreviewBinding;
import app.dispatch3.MainBinding;
import app.post.ui.PostListAdapter2;
import app.reaction.ItemSpacingDecoration;

import com.garlavio.community.viewmodels.CommunityViewModel;
import com.garlavio.ui.views.YYButton;
import com.jeremyliao.liveeventbus.LiveEventBus;

import utils.ToastUtils;
import kotlin.LazyKt;

import community.PostListCoroutine;


import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;


import app.views.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

public final class TopicPostsFragment extends HiltPostsBaseFragment {
    public MainBinding binding;
    /**
     * Created in onCreateView and null until then, which EventObserver, PostFeedLambda and
     * PostListLambda each check for.
     */
    public PostListAdapter2 adapter;
    /**
     * Resolved on the first getValue; its owner comes from PostFeedLambda kind 2, which returns
     * this fragment.
     */
    public final Lazy viewModel;
    /**
     * Both are read from the fragment arguments in onCreateView and set to an empty string when
     * absent.
     */
    public String orderCode = "";
    public String topicId = "";

    public TopicPostsFragment() {
        // Kind 2 makes the lambda return this fragment, so the lazy owner resolves to the fragment
        // itself.
        PostFeedLambda postFeedLambda = new PostFeedLambda(this, 2);
        Lazy lazyOwner = LazyKt.lazy(new community.OwnerProducerLambda(2, postFeedLambda));
        ProviderFactoryLambda providerLambda = new ProviderFactoryLambda(this, 1, lazyOwner);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommunityViewModel.class),
                new OwnerStoreLambda(2, lazyOwner),
                new OwnerStoreLambda(3, lazyOwner),
                providerLambda);
    }

    public final void loadPosts(boolean isLoadMode) {
        try {
            // Hides any empty state left by a previous result before a new request starts.
            showEmptyState(false);
            CommunityViewModel viewModel = (CommunityViewModel) this.viewModel.getValue();
            String tagId = this.topicId;
            String type = orderCode;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(type, "orderCode");
            // Skip while a request is running, or when loading more with no further pages
            if (viewModel.loaded || (!viewModel.hasMore && isLoadMode)) {
                return;
            }
            // Set before the request is launched, so overlapping calls from scrolling and bus
            // events are dropped by the check above.
            viewModel.loaded = true;
            JSONObject params = new JSONObject();
            // An empty topicId leaves the key out entirely; orderCode is always sent, even when
            // empty.
            if (!TextUtils.isEmpty(tagId)) {
                params.put("topicId", tagId);
            }
            params.put("orderCode", type);
            viewModel.updatePage(params, isLoadMode);
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PostListCoroutine(viewModel, params));
        } catch (Throwable thrown) {
            // Reached when JSONObject.put throws its checked JSONException, or on any other
            // throwable; it is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With false, only the container is hidden. With true, the action button and detail text are
     * hidden, the message is set from a string resource, and the container is shown.
     */
    public final void showEmptyState(boolean switchOn) {
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImagePreviewBinding imgBinding = (ImagePreviewBinding) binding.firstChild;
        View layout = imgBinding.root;
        int visibility = View.GONE;
        if (switchOn) {
            YYButton button = (YYButton) imgBinding.actionButton;
            button.setVisibility(View.GONE);
            MainBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tv = (TextView) ((ImagePreviewBinding) binding1.firstChild).detailView;
            tv.setVisibility(View.GONE);
            MainBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tv1 = (TextView) ((ImagePreviewBinding) binding2.firstChild).messageView;
            String msg = getString(2131886716);
            tv1.setText(msg);
            visibility = View.VISIBLE;
        }
        layout.setVisibility(visibility);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = MainBinding.inflate(inflater, container);
        Bundle args = getArguments();
        // getString with a default returns "" for a missing key, so null appears only when there
        // are no arguments at all.
        String type = args != null ? args.getString("type", "") : null;
        if (type == null) type = "";
        this.orderCode = type;
        Bundle args2 = getArguments();
        String topicId = args2 != null ? args2.getString("topic_id", "") : null;
        this.topicId = topicId != null ? topicId : "";
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView list = (RecyclerView) binding.secondChild;
        list.setLayoutManager(layoutManager);

        MainBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(0);
        ((RecyclerView) binding2.secondChild).addItemDecoration(decoration);

        // The block below sets the item animator to null, so notifyDataSetChanged and appends
        // redraw without item animations.
        MainBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding3.secondChild).setItemAnimator(null);

        ArrayList aList = new ArrayList();
        // The adapter starts empty; PostListLambda fills it once the first result arrives.
        PostListAdapter2 adapter = new PostListAdapter2(aList);
        this.adapter = adapter;
        MainBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding4.secondChild).setAdapter(adapter);
        MainBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout content = (FrameLayout) binding5.root;
        Intrinsics.checkNotNullExpressionValue(content, "getRoot(...)");
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All seven observers are bound to the view lifecycle and stop with the view.
        LiveEventBus.get("post_delete").observe(this.getViewLifecycleOwner(), new EventObserver(this, 0));
        LiveEventBus.get("post_success").observe(this.getViewLifecycleOwner(), new EventObserver(this, 1));
        LiveEventBus.get("user_info_update").observe(this.getViewLifecycleOwner(), new EventObserver(this, 2));
        LiveEventBus.get("post_like_change").observe(this.getViewLifecycleOwner(), new EventObserver(this, 3));
        LiveEventBus.get("signout").observe(this.getViewLifecycleOwner(), new EventObserver(this, 4));
        LiveEventBus.get("post_blocked").observe(this.getViewLifecycleOwner(), new EventObserver(this, 5));
        LiveEventBus.get("user_blocked").observe(this.getViewLifecycleOwner(), new EventObserver(this, 6));
        // PostListLambda receives the list results through this observer for as long as the view
        // lifecycle lasts.
        LiveData liveData = ((CommunityViewModel) this.viewModel.getValue()).notificationsLiveData;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        PostListLambda postListLambda = new PostListLambda(this);
        Observer observer = new FunctionObserverAdapter(2, postListLambda);
        liveData.observe(lifecycleOwner, observer);

        // The loading indicator is shown before the first request; PostListLambda hides it when a
        // result arrives.
        ToastUtils.showLoading(this, 2131296823);
        MainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView list = (RecyclerView) binding.secondChild;
        PostFeedLambda retry = new PostFeedLambda(this, 1);
        // Load-more uses kind 1, which asks for the next page only once the adapter holds posts.
        ResultKt.setOnLoadMoreListener(list, retry);
        // The first request has isLoadMode false, so it runs regardless of hasMore.
        this.loadPosts(false);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
