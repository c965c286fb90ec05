/*
 * Applies a loaded page of the signed-in user's posts to MyProfileActivity. On success, it logs a
 * Postlist_show event when no posts came back. Page 1 then replaces the adapter's posts and clears
 * the loading and error views; a later page appends its posts. On failure, page 1 shows the
 * network error view, and the footer load-state adapter is added on any page. The view model's
 * page counter decides every branch, so it must already match the request whose result arrives
 * here.
 */
package app.user.ui;

import android.os.Bundle;

import android.view.View;

import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.user.pages.MyProfileActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.core.AppUtils;
import androidx.recyclerview.widget.ConcatAdapter;
import logs.LogBuffer;
import app.logging.LogUtils;
import app.post.ui.PostListAdapter2;
import utils.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostListCallback extends Lambda implements Function1 {
    public final MyProfileActivity activity;

    public PostListCallback(MyProfileActivity myProfileActivity) {
        super(1);
        this.activity = myProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PostListResult postListResult = (PostListResult) obj;
        MyProfileActivity myProfileActivity = this.activity;
        if (postListResult.isSucceed()) {
            List<Post> list = null;
            PostListResult.Data data = postListResult.getData();
            List<Post> list2 = data != null ? data.getList() : null;
            // A null list and an empty one both count as no posts.
            if (list2 == null || list2.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("show_page", "personalpage");
                String userId = UserSession.getUserId();
                // Null session values become empty strings, so the bundle holds no nulls.
                if (userId == null) {
                    userId = "";
                }
                bundle.putString("show_id", userId);
                String nickName = UserSession.getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                bundle.putString("show_title", nickName);
                EventParamCollector.logEvent(bundle, "Postlist_show");
            }
            // Page 1 is a fresh load that replaces the list; any other page appends.
            if (myProfileActivity.getViewModel().page == 1) {
                ToastUtils.dismissLoading(myProfileActivity);
                myProfileActivity.getBinding().contentLayout.setVisibility(View.VISIBLE);
                AppUtils.hideErrorView(myProfileActivity);
                ConcatAdapter concatAdapter = myProfileActivity.concatAdapter;
                ActionFooterAdapter loadStateHelper = myProfileActivity.loadStateHelper;
                // The footer is taken out and put back only when the first page is empty: 0 posts
                // shows it, and 5 posts leaves it off.
                concatAdapter.removeAdapter(loadStateHelper);
                PostListResult.Data data2 = postListResult.getData();
                List<Post> list3 = data2 != null ? data2.getList() : null;
                int size = list3 != null ? list3.size() : 0;
                if (size == 0) {
                    concatAdapter.addAdapter(loadStateHelper);
                }
                PostListAdapter2 postListAdapter2 = myProfileActivity.adapter;
                if (postListAdapter2 != null) {
                    PostListResult.Data data3 = postListResult.getData();
                    if (data3 != null) {
                        list = data3.getList();
                    }
                    List postList = postListAdapter2.posts;
                    // Cleared and refilled in place, so the adapter keeps the same list object; a
                    // null list leaves it empty.
                    postList.clear();
                    if (list != null) {
                        postList.addAll(list);
                    }
                    // Full refresh, since every row may have changed.
                    postListAdapter2.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
            } else {
                PostListResult.Data data4 = postListResult.getData();
                // A later page with no data or no list adds nothing and leaves the footer as it
                // was.
                if (data4 != null) {
                    List<Post> list4 = data4.getList();
                    if (list4 != null) {
                        PostListAdapter2 postListAdapter22 = myProfileActivity.adapter;
                        if (postListAdapter22 != null) {
                            postListAdapter22.addAll(list4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                            throw null;
                        }
                    }
                }
            }
        } else {
            // Only a failed first page swaps in the error view; a failed later page keeps the
            // posts already shown.
            if (myProfileActivity.getViewModel().page == 1) {
                ArrayList loggers = LogBuffer.loggers;
                LogUtils.log("show error postList ");
                MyProfileActivity.showNetworkError(myProfileActivity);
            }
            // The footer is added on every failure, first page or later.
            myProfileActivity.concatAdapter.addAdapter(myProfileActivity.loadStateHelper);
        }
        if (myProfileActivity.getViewModel().page == 1) {
            // Set only for page 1, so a failed later page never sets hasNetworkError.
            myProfileActivity.hasNetworkError = !postListResult.isSucceed();
            ArrayList loggers = LogBuffer.loggers;
            LogUtils.log("show error set post list ");
        }
        return Unit.INSTANCE;
    }
}
