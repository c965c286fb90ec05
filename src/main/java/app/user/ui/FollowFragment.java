/*
 * Shows one user's followers or followed accounts in a paged RecyclerView and keeps its rows in
 * step with follow changes. onCreateView builds the binding. onViewCreated then reads the
 * arguments, wires the adapter, layout, load-more listener and event-bus observers, and asks for
 * the first page; onResume asks again. loadFollowList leaves paging and in-flight state to the
 * shared FollowViewModel and launches each request in that model's scope. showSuggestions and
 * updateFollowState change the adapter's users directly, so both depend on onViewCreated having
 * set the adapter first.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tracking.Analytics;
import app.binding.RecyclerBinding;
import utils.ToastUtils;
import kotlin.LazyKt;
import app.community.ComposeLambda;
import app.community.OwnerStoreLambda;
import app.community.ProviderFactoryLambda;
import app.decor.ListSpacingDecoration;
import app.profile.FollowersRequestTask;
import app.profile.FollowingRequestTask;
import app.list.adapters.UserFollowAdapter;
import extensions.RecyclerViewExtensions;
import androidx.viewbinding.ViewBindings;
import com.garlavio.base.loading.LoadingLayout;
import com.garlavio.base.networkerror.NetWorkErrorLayout;
import com.garlavio.data.User;
import com.garlavio.user.viewmodels.FollowViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FollowFragment extends HiltFragmentBase {
    /**
     * Resolves FollowViewModel on the first getValue call, using the store, creation extras and
     * factory supplied by the constructor.
     */
    public final ViewModelLazy viewModel$delegate;
    public RecyclerBinding binding;
    /**
     * Read from the "is_followers" argument. True loads followers; false, which is also the value
     * when no arguments are given, loads followed accounts.
     */
    public boolean isFollowers;
    public UserFollowAdapter adapter;
    /**
     * The user whose list is shown; a null or empty value makes loadFollowList send nothing.
     */
    public String userId;

    public FollowFragment() {
        // All three lambdas below are built around this same lazy value.
        Lazy lazy = LazyKt.lazy(new ComposeLambda(24, new AccountInfoActionHandler(this, 3)));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FollowViewModel.class), new OwnerStoreLambda(16, lazy), new OwnerStoreLambda(17, lazy), new ProviderFactoryLambda(this, 12, lazy));
    }

    /**
     * Adds suggested users after the loaded list. Each suggestion is cast to User.UserInfo and
     * given follow type 1, so a list holding any other type throws ClassCastException.
     */
    public final void showSuggestions(List list) {
        if (list != null) {
            final Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                User.UserInfo userInfo = (User.UserInfo) next;
                userInfo.setFollowType(1);
            }
        }
        final UserFollowAdapter userFollowAdapter = this.adapter;
        if (userFollowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else if (userFollowAdapter.users.size() == 0) {
            final UserFollowAdapter emptyAdapter = this.adapter;
            if (emptyAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            final User.UserInfo emptyItem = new User.UserInfo();
            emptyItem.setFollowTypeForViewType(1);
            emptyAdapter.addUsers(CollectionsKt.arrayListOf(new User.UserInfo[]{emptyItem}));
        }
        // A null or empty list stops here, before the analytics event is logged.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only a mutable list can take the header item
        if (!TypeIntrinsics.isMutableList(list)) {
            // A read-only list is dropped rather than copied, so no suggestions are added, yet the
            // event below still fires.
            list = null;
        }
        if (list != null) {
            // The view-type-2 header is inserted at index 0 so the adapter receives it ahead of
            // the suggestions. This changes the caller's list in place.
            User.UserInfo headerItem = new User.UserInfo();
            headerItem.setFollowTypeForViewType(2);
            list.add(0, headerItem);
            final UserFollowAdapter suggestionAdapter = this.adapter;
            if (suggestionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            suggestionAdapter.addUsers(list);
        }
        Analytics.trackEvent("Suggestions_follow_show");
    }

    /**
     * Creates the view model on the first call; later calls return the same cached instance.
     */
    public final FollowViewModel getViewModel() {
        return (FollowViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Requests the first page (loadMore false) or the next page (true), and returns early until
     * onViewCreated has set the adapter. Each branch sends only when userId is non-empty, no
     * request is in flight, and either more pages remain or this is a fresh load. For example,
     * loadMore=true with hasMore=false sends nothing, while loadMore=false sends even then.
     */
    public final void loadFollowList(final boolean loadMore) {
        try {
            if (this.adapter == null) {
                return;
            }
            if (this.isFollowers) {
                final FollowViewModel viewModel = getViewModel();
                final String targetUserId = this.userId;
                FollowListCallback callback = new FollowListCallback(this, 0);
                if (!TextUtils.isEmpty(targetUserId) && !viewModel.isLoading && (viewModel.hasMore || !loadMore)) {
                    // Set before launching, so a call that arrives while this request runs is
                    // dropped by the check above.
                    viewModel.isLoading = true;
                    JSONObject params = new JSONObject();
                    params.put("userId", targetUserId);
                    // The view model is passed loadMore and adds the paging fields itself.
                    viewModel.addPageParams(params, loadMore);
                    // Launched in the view model's scope, so the request is tied to the view
                    // model's lifetime rather than to the fragment's view.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowersRequestTask(viewModel, params, callback, null));
                }
            } else {
                final FollowViewModel viewModel = getViewModel();
                final String targetUserId = this.userId;
                FollowListCallback callback = new FollowListCallback(this, 1);
                if (!TextUtils.isEmpty(targetUserId) && !viewModel.isLoading && (viewModel.hasMore || !loadMore)) {
                    viewModel.isLoading = true;
                    JSONObject params = new JSONObject();
                    params.put("userId", targetUserId);
                    viewModel.addPageParams(params, loadMore);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowingRequestTask(viewModel, params, callback, null));
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from params.put, reaches the caller;
            // nothing is handled here.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the follow flag on the first row whose user id equals targetUserId and refreshes only
     * that row. It does nothing before the adapter exists, for an empty id, or when no row
     * matches. With duplicate ids, only the first row is updated.
     */
    public final void updateFollowState(String targetUserId, boolean hasFollow) {
        if (this.adapter == null || TextUtils.isEmpty(targetUserId)) {
            return;
        }
        final UserFollowAdapter userFollowAdapter = this.adapter;
        if (userFollowAdapter != null) {
            Intrinsics.checkNotNull(targetUserId);
            final ArrayList arrayList = userFollowAdapter.users;
            final Iterator it = arrayList.iterator();
            Object match = null;
            while (it.hasNext()) {
                Object candidate = it.next();
                if (Intrinsics.areEqual(((User.UserInfo) candidate).getUserId(), targetUserId)) {
                    match = candidate;
                    break;
                }
            }
            final User.UserInfo userInfo = (User.UserInfo) match;
            if (userInfo == null) {
                return;
            }
            userInfo.setHasFollow(hasFollow);
            int indexOf = arrayList.indexOf(userInfo);
            // Passing a payload lets the adapter's bind step see it and update only part of the
            // row instead of rebinding the whole item.
            userFollowAdapter.notifyItemChanged(indexOf, "follow_state_changed");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each lookup stores its ID in id first, so the exception names whichever required child
        // is missing. For example, a found list with an absent loading layout reports the loading
        // layout's ID.
        View inflate = layoutInflater.inflate(2131493043, viewGroup, false);
        int id = 2131296817;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131296817);
        if (recyclerView != null) {
            id = 2131296828;
            if (((LoadingLayout) ViewBindings.findChildViewById(inflate, 2131296828)) != null) {
                id = 2131296951;
                if (((NetWorkErrorLayout) ViewBindings.findChildViewById(inflate, 2131296951)) != null) {
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    // Only the list view is kept in the binding; the loading and error layouts are
                    // just checked for presence.
                    this.binding = new RecyclerBinding(frameLayout, recyclerView);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                    return frameLayout;
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume. If the load started in onViewCreated is still in
        // flight, the isLoading check drops this call.
        loadFollowList(false);
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments these stay false and null, so loadFollowList sends nothing.
            this.isFollowers = arguments.getBoolean("is_followers", false);
            this.userId = arguments.getString("user_id");
        }
        final int updateFollowKind = 0;
        // These observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        LiveEventBus.get("update_follow").observe(getViewLifecycleOwner(), new AccountInfoObserver(this, updateFollowKind));
        LiveEventBus.get("signout").observe(getViewLifecycleOwner(), new AccountInfoObserver(this, 1));
        LiveEventBus.get("signin").observe(getViewLifecycleOwner(), new AccountInfoObserver(this, 2));
        final FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNull(requireActivity);
        // The adapter has to exist before loadFollowList runs, because that method returns early
        // while it is null.
        this.adapter = new UserFollowAdapter(requireActivity, new FollowClickHandler(this), new ProfileClickHandler(this));
        final RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireContext();
        // Vertical orientation, not reversed.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        recyclerBinding.recyclerView.setLayoutManager(layoutManager);
        final RecyclerBinding decorationBinding = this.binding;
        if (decorationBinding != null) {
            decorationBinding.recyclerView.addItemDecoration(new ListSpacingDecoration(6));
            final RecyclerBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            final UserFollowAdapter userFollowAdapter = this.adapter;
            if (userFollowAdapter != null) {
                adapterBinding.recyclerView.setAdapter(userFollowAdapter);
                final RecyclerBinding refreshBinding = this.binding;
                if (refreshBinding != null) {
                    RecyclerViewExtensions.addLoadMoreListener(refreshBinding.recyclerView, new AccountInfoActionHandler(this, 2));
                    // Binds the loading layout whose presence onCreateView already checked.
                    ToastUtils.bindLoadingLayout(this, 2131296828);
                    // First page request; the binding and adapter are both ready by this point.
                    loadFollowList(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
