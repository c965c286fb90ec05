/*
 * Applies a page of follower results (mode 0) or following results (any other mode) to the follow
 * fragment. The two branches differ only in the result type and the list getter. Each response
 * first hides the loading indicator and any overlay. On success, page 1 replaces the adapter's
 * users, later pages append, and both pass the recommend list or null to showSuggestions. On
 * failure, page 1 attaches an overlay with an AccountInfoActionHandler built with the matching
 * mode, and every page shows the result's message as a toast.
 */
package app.user.ui;

import app.list.adapters.UserFollowAdapter;
import com.garlavio.data.FollowerListResult;
import com.garlavio.data.FollowingListResult;
import com.garlavio.data.User;
import app.core.AppUtils;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;

public final class FollowListCallback extends Lambda
implements Function1 {
    public final int mode;
    public final FollowFragment fragment;

    public FollowListCallback(FollowFragment followFragment, int n) {
        super(1);
        this.mode = n;
        this.fragment = followFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                FollowerListResult result = (FollowerListResult) object;
                Intrinsics.checkNotNullParameter(result, "it");
                FollowFragment fragment = this.fragment;
                fragment.getClass();
                ToastUtils.hideLoading(fragment);
                AppUtils.clearFragmentOverlay(fragment);
                if (result.isSucceed()) {
                    // The page number is read from the view model when the response arrives, so it
                    // must still be the page this response was requested for.
                    int page = fragment.getViewModel().page;
                    List list = null;
                    if (page == 1) {
                        UserFollowAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        FollowerListResult.Data data = result.getData();
                        List<User.UserInfo> followerList = data == null ? null : data.getFollowerList();
                        ArrayList items = adapter.users;
                        // Clearing before adding means page 1 always replaces the earlier content,
                        // even when the response carries no list.
                        items.clear();
                        // A list that fails TypeIntrinsics.isMutableList is dropped, like null,
                        // which leaves the adapter empty after the clear.
                        if (!TypeIntrinsics.isMutableList(followerList)) {
                            followerList = null;
                        }
                        if (followerList != null) {
                            items.addAll(followerList);
                        }
                        adapter.refresh();
                        FollowerListResult.Data data1 = result.getData();
                        // list is always null, so a response without a data block passes null to
                        // showSuggestions.
                        fragment.showSuggestions(data1 != null ? data1.getRecommendList() : list);
                    } else {
                        UserFollowAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        FollowerListResult.Data data = result.getData();
                        // Later pages append and do not clear. A missing data block passes null to
                        // addUsers.
                        adapter.addUsers(data == null ? null : data.getFollowerList());
                        FollowerListResult.Data data1 = result.getData();
                        fragment.showSuggestions(data1 != null ? data1.getRecommendList() : list);
                    }
                } else {
                    // The error overlay is attached only for page 1. On later pages the items
                    // already loaded stay and only the toast appears.
                    if (fragment.getViewModel().page == 1) {
                        AppUtils.attachFragmentOverlay(fragment, 2131296951, new AccountInfoActionHandler(fragment, 0), 2);
                    }
                    ToastUtils.showToast(fragment, result.msgForUi());
                }
                return Unit.INSTANCE;
            }
            default:
        }
        // Any mode other than 0 gets here and reads the argument as a FollowingListResult, so the
        // cast throws for any other type.
        FollowingListResult result = (FollowingListResult) object;
        Intrinsics.checkNotNullParameter(result, "it");
        FollowFragment fragment = this.fragment;
        fragment.getClass();
        ToastUtils.hideLoading(fragment);
        AppUtils.clearFragmentOverlay(fragment);
        if (result.isSucceed()) {
            int page = fragment.getViewModel().page;
            List list = null;
            if (page == 1) {
                UserFollowAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FollowingListResult.Data data = result.getData();
                List<User.UserInfo> followingList = data == null ? null : data.getFollowingList();
                ArrayList items = adapter.users;
                items.clear();
                if (!TypeIntrinsics.isMutableList(followingList)) {
                    followingList = null;
                }
                if (followingList != null) {
                    items.addAll(followingList);
                }
                adapter.refresh();
                FollowingListResult.Data data1 = result.getData();
                fragment.showSuggestions(data1 != null ? data1.getRecommendList() : list);
            } else {
                UserFollowAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FollowingListResult.Data data = result.getData();
                adapter.addUsers(data == null ? null : data.getFollowingList());
                FollowingListResult.Data data1 = result.getData();
                fragment.showSuggestions(data1 != null ? data1.getRecommendList() : list);
            }
        } else {
            if (fragment.getViewModel().page == 1) {
                // The handler is built with mode 1 here, where the follower branch uses mode 0.
                AppUtils.attachFragmentOverlay(fragment, 2131296951, new AccountInfoActionHandler(fragment, 1), 2);
            }
            ToastUtils.showToast(fragment, result.msgForUi());
        }
        return Unit.INSTANCE;
    }
}
