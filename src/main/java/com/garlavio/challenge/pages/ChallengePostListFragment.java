/*
 * Shows the posts of one challenge in a single-column list, with liking, opening a post, paging
 * and an empty state. onCreateView has to run first: it inflates the binding, reads the type and
 * challenge id from the arguments, copies the id into the ChallengeViewModel and builds the
 * adapter with like and click callbacks. onViewCreated then subscribes to LiveEventBus events,
 * attaches the load-more listener and starts the first load. loadPosts sends requests through the
 * view model. That model's loading and hasMore fields gate each request, and its page field
 * decides whether the callback replaces or appends to the adapter's posts.
 */
package com.garlavio.challenge.pages;

import challengeui.BaseFragment;
import challengeui.PostDeleteObserver;
import challengeui.PostSuccessObserver;
import challengeui.UserInfoObserver;
import challengeui.LikeCallback;

import helpers.PostLikeHelper;
import app.tracking.Analytics;
import helpers.UserUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.p_2;
import androidx.compose.ui.platform.h0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import challengetasks.LikePostTask;
import challengetasks.LoadPostsTask;

import com.garlavio.R;
import com.garlavio.challenge.viewmodels.ChallengeViewModel;
import com.garlavio.data.ChallengeDetail;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.ui.views.YYButton;
import com.garlavio.user.pages.SignInActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import databinding.FragmentChallengePostListBinding;

import events.PostLikeChangeObserver;

import go.z_2;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layouts.EmptyLayoutBinding;

import org.json.JSONObject;

import qo.f_2;

import adapters.PostListDecoration;
import adapters.PostListAdapter;

import recycler.ScrollHelper;

import utils.BaseUtils;

public final class ChallengePostListFragment extends BaseFragment {
    /**
     * Both strings start out empty, so they are non-null before onCreateView fills them from the
     * arguments.
     */
    public String challengeType;
    public String challengeId;
    public PostListAdapter adapter;
    public FragmentChallengePostListBinding binding;
    /**
     * Built in the constructor and read through getViewModel; ViewModelLazy creates the view model
     * on the first getValue and returns the same instance after that.
     */
    public final ViewModelLazy viewModelDelegate;
    
    public static final int START_PAGE = 0;
    
    public ChallengePostListFragment() {
        super();
        this.challengeType = "";
        this.challengeId = "";

        // In this provider chain, FragmentProvider yields this fragment and
        // ViewModelStoreOwnerProvider casts it to an owner. The Lazy returned by ch.f_2.z is then
        // shared by the store, extras and factory providers below, so all three consult the same
        // owner.
        final ChallengePostListFragment$FragmentProvider provider = new ChallengePostListFragment$FragmentProvider(this);
        final Lazy owner = ch.f_2.z(new ChallengePostListFragment$ViewModelStoreOwnerProvider(provider));
        this.viewModelDelegate = z_2.r(this, Reflection.getOrCreateKotlinClass(ChallengeViewModel.class), new ChallengePostListFragment$ViewModelStoreProvider(owner), new ChallengePostListFragment$CreationExtrasProvider(owner), new ChallengePostListFragment$ViewModelFactoryProvider(this, owner));
    }
    
    /**
     * 绑定LiveEventBus事件
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These observers follow the view lifecycle and stop when the view
        // is destroyed.
        LiveEventBus.get("post_delete").observe(this.getViewLifecycleOwner(), new PostDeleteObserver(this, 0));
        LiveEventBus.get("post_success").observe(this.getViewLifecycleOwner(), new PostSuccessObserver(this, 0));
        LiveEventBus.get("user_info_update").observe(this.getViewLifecycleOwner(), new UserInfoObserver(this, 0));
        LiveEventBus.get("post_like_change").observe(this.getViewLifecycleOwner(), new PostLikeChangeObserver(2, this));
        LiveEventBus.get("signout").observe(this.getViewLifecycleOwner(), new PostDeleteObserver(this, 1));
        LiveEventBus.get("post_blocked").observe(this.getViewLifecycleOwner(), new PostSuccessObserver(this, 1));
        LiveEventBus.get("user_blocked").observe(this.getViewLifecycleOwner(), new UserInfoObserver(this, 1));
        BaseUtils.setBackgroundAction(this, R.id.layer_background);
        // The load-more callback below sends a request only when the adapter exists and its d() is
        // positive; in every other case the scroll trigger is ignored.
        RecyclerView list = (RecyclerView) this.binding.list;
        Function0<Unit> onLoadMore = new Function0<Unit>() {
            /**
             * 调用帖子查询接口方法
             */
            @Override
            public final Unit invoke() {
                PostListAdapter currentAdapter = ChallengePostListFragment.this.adapter;
                if (currentAdapter != null && currentAdapter.d() > 0) {
                    ChallengePostListFragment.this.loadPosts(true);
                }
                return Unit.INSTANCE;
            }
        };
        ScrollHelper.setOnLoadMore(list, onLoadMore);
        // The initial load passes false, so hasMore in loadPosts cannot hold it back.
        this.loadPosts(false);
    }

    /**
     * 创建View方法
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and must exist before onViewCreated and loadPosts, because
        // both dereference it.
        this.binding = FragmentChallengePostListBinding.inflate(inflater, container);

        Bundle arguments = this.getArguments();
        String type;
        if (arguments != null) {
            type = arguments.getString("type", "");
        } else {
            type = null;
        }

        // A missing arguments bundle and a null string both end as an empty string; for example,
        // no arguments gives type null, so challengeType becomes "".
        this.challengeType = type == null ? "" : type;
        Bundle arguments2 = this.getArguments();
        String id;
        if (arguments2 != null) {
            id = arguments2.getString("challenge_id", "");
        } else {
            id = null;
        }

        this.challengeId = id != null ? id : "";
        // loadPosts checks the id stored on the view model, so while this stays empty no request
        // is sent.
        this.getViewModel().challengeId = this.challengeId;
        RecyclerView list = (RecyclerView) this.binding.list;
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, gives a
        // single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1) {
            // 空实现，屏蔽父类的默认行为
            @Override
            public final void a0(RecyclerView view) {}
        };

        list.setLayoutManager(layoutManager);
        ((RecyclerView) this.binding.list).g(new PostListDecoration());
        ((RecyclerView) this.binding.list).setItemAnimator(null);
        FragmentActivity activity = this.requireActivity();
        Function1<Post, Unit> onLike = new Function1<Post, Unit>() {
            /**
             * 点赞处理，未登录时跳转登录页
             */
            @Override
            public final Unit invoke(Post post) {
                ChallengePostListFragment fragment = ChallengePostListFragment.this;
                if (!UserUtils.isLoggedIn()) {
                    SignInActivity.Companion.start(fragment.requireActivity(), false, null, 6);
                } else {
                    // The flag is computed before toggleLike runs, and the same flag goes to
                    // LikePostTask. For example, a post already liked with type DEFAULT gives
                    // false, so nothing is toggled locally and the task receives false.
                    boolean hasBePostLiked = fragment.needsLikeUpdate(post, "DEFAULT");
                    if (hasBePostLiked) {
                        PostLikeHelper.toggleLike(post, "DEFAULT");
                    }

                    ChallengeViewModel model = fragment.getViewModel();
                    String postId = post.getPostId();
                    LikeCallback callback = new LikeCallback(fragment, post);
                    f_2.g(ViewModelKt.getViewModelScope(model), null, 0, new LikePostTask(model, postId, hasBePostLiked, "DEFAULT", callback, null), 3);
                }
                return Unit.INSTANCE;
            }
        };
        Function1<Post, Unit> onClick = new Function1<Post, Unit>() {
            /**
             * 打开帖子详情并上报点击
             */
            @Override
            public final Unit invoke(Post post) {
                FragmentActivity hostActivity = ChallengePostListFragment.this.requireActivity();
                PostActivity.Companion.start(hostActivity, post.getPostId(), false);
                // Each analytics value falls back to an empty string when null, so the event
                // always carries all four keys.
                Bundle bundle = new Bundle();
                ChallengePostListFragment fragment = ChallengePostListFragment.this;
                bundle.putString("click_page", "challenge_frontpage");
                String showId = fragment.challengeId;
                bundle.putString("show_id", showId == null ? "" : showId);
                String challengeTitle = post.getChallengeTitle();
                bundle.putString("show_title", challengeTitle == null ? "" : challengeTitle);
                String postId = post.getPostId();
                bundle.putString("post_id", postId != null ? postId : "");
                Analytics.trackEvent(bundle, "Postlist_detail_click");
                return Unit.INSTANCE;
            }
        };

        // The adapter is kept in a field because both the load callback and the load-more check go
        // through it.
        PostListAdapter newAdapter = new PostListAdapter(activity, onLike, onClick);
        this.adapter = newAdapter;

        ((RecyclerView) this.binding.list).setAdapter(newAdapter);

        FrameLayout root = (FrameLayout) this.binding.root;
        return root;
    }

    /**
     * 帖子查询接口调用方法
     */
    public final void loadPosts(final boolean loadMore) {
        // JSONObject.put declares the checked JSONException, which this method does not declare;
        // the catch lets any such throwable escape as it is.
        try {
            // The empty view is hidden on every call, before the request gate below is checked.
            this.showEmptyState(false);
            ChallengeViewModel model = this.getViewModel();
            String type = this.challengeType;
            Function1<PostListResult, Unit> callback = new Function1<PostListResult, Unit>() {
                /**
                 * 获取回调的帖子查询结果，并设置到Adapter中进行相应视图的相对应显示操作
                 */
                @Override
                public final Unit invoke(PostListResult result) {
                    PostListResult.Data data = result.getData();
                    List<Post> posts = data == null ? null : data.getList();
                    ChallengePostListFragment fragment = ChallengePostListFragment.this;
                    BaseUtils.hideKeyboard(fragment);
                    // 第一页时重置列表，否则追加到末尾
                    if (fragment.getViewModel().page == 1) {
                        // A failed first page hands a ReloadAction for this fragment to h0_2.R,
                        // and a successful but empty one shows the empty state. In both cases the
                        // adapter is cleared below, so a failure also empties the list.
                        if (!result.isSucceed()) {
                            h0_2.R(fragment, 0, new ReloadAction(fragment), 3);
                        } else if (posts == null || posts.isEmpty()) {
                            fragment.showEmptyState(true);
                        }

                        PostListAdapter currentAdapter = fragment.adapter;
                        if (currentAdapter != null) {
                            currentAdapter.posts.clear();
                            currentAdapter.m(0, currentAdapter.posts.size());
                            currentAdapter.cache.clear();
                            if (posts != null) {
                                currentAdapter.posts.addAll(posts);
                            }

                            currentAdapter.g();
                        }
                    } else if (posts != null) {
                        PostListAdapter currentAdapter = fragment.adapter;
                        if (currentAdapter != null) {
                            // oldSize is taken before addAll, so l() receives the start index of
                            // the appended block; for example, 20 existing and 10 new posts give
                            // l(20, 10).
                            int oldSize = currentAdapter.posts.size();
                            currentAdapter.posts.addAll(posts);
                            currentAdapter.l(oldSize, posts.size());
                        }
                    }

                    // The show event is sent only when this response has a non-empty list, on the
                    // first page and later pages alike. The title comes from the view model's
                    // challengeDetail and is empty when any link in that chain is null.
                    PostListResult.Data resultData = result.getData();
                    Collection<Post> resultList = resultData == null ? null : resultData.getList();
                    if (resultList != null && !resultList.isEmpty()) {
                        Bundle bundle = p_2.d("show_page", "challenge_frontpage");
                        String showId = fragment.challengeId;
                        bundle.putString("show_id", showId == null ? "" : showId);
                        ChallengeDetailResult detailResult = fragment.getViewModel().challengeDetail.getValue();
                        String title = null;
                        if (detailResult != null) {
                            ChallengeDetail detail = detailResult.getData();
                            if (detail != null) {
                                title = detail.getTitle();
                            }
                        }

                        bundle.putString("show_title", title != null ? title : "");
                        Analytics.trackEvent(bundle, "Postlist_show");
                    }
                    return Unit.INSTANCE;
                }
            };
            // A request goes out only when the challenge id is non-empty and no request is in
            // flight. A refresh (loadMore false) ignores hasMore, while load-more needs hasMore to
            // be true; for example, hasMore false with loadMore true sends nothing.
            if (!TextUtils.isEmpty(model.challengeId) && !model.loading && (model.hasMore || !loadMore)) {
                // loading is set before the task starts, so a second call, such as a scroll during
                // a refresh, fails the check above.
                model.loading = true;
                JSONObject params = new JSONObject();
                params.put("challengeId", model.challengeId);
                params.put("type", type);
                model.putPageParams(params, loadMore);
                f_2.g(ViewModelKt.getViewModelScope(model), null, 0, new LoadPostsTask(model, params, callback, null), 3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * View的显示、隐藏方法
     */
    public final void showEmptyState(boolean show) {
        EmptyLayoutBinding emptyLayout = (EmptyLayoutBinding) this.binding.emptyLayout;
        View emptyRoot = (View) emptyLayout.root;
        // 8 and 0 are View.GONE and View.VISIBLE. Hiding changes only the root, while showing also
        // hides the button and hint text and sets the empty-posts message.
        int visibility = 8;
        if (show) {
            ((YYButton) emptyLayout.button).setVisibility(8);
            ((TextView) ((EmptyLayoutBinding) this.binding.emptyLayout).hintText).setVisibility(8);
            ((TextView) ((EmptyLayoutBinding) this.binding.emptyLayout).messageText).setText(this.getString(R.string.empty_posts));
            visibility = 0;
        }

        emptyRoot.setVisibility(visibility);
    }

    /**
     * 判断点赞状态是否需要更新
     */
    public final boolean needsLikeUpdate(Post post, String likeType) {
        // Returns true when the post is not liked, or is liked with a non-empty type that differs
        // from likeType. Returns false when it is liked with likeType itself or with an empty or
        // null type; for example, liked with "DEFAULT" and likeType "DEFAULT" gives false.
        return (!Intrinsics.areEqual(post.getPostLikeType(), likeType) || !post.isPostLike()) && (!TextUtils.isEmpty(post.getPostLikeType()) && post.isPostLike() || !post.isPostLike());
    }

    public final ChallengeViewModel getViewModel() {
        // ViewModelLazy caches the instance, so every call returns the same view model.
        return (ChallengeViewModel) this.viewModelDelegate.getValue();
    }

    // 不经包装地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
