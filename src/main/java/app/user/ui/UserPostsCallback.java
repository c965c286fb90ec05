/*
 * Handles each PostListResult for UserProfileActivity's post list, using the view model's page
 * counter to tell the first page from later ones. The first page replaces the adapter's posts and
 * decides whether the listState section appears in the ConcatAdapter; later pages are appended. A
 * failure shows a network error on the first page and adds the listState section. Whenever a
 * result carries no posts, a "Postlist_show" event is logged with the profile's id and nickname.
 */
package app.user.ui;

import android.os.Bundle;

import android.view.View;

import app.analytics.EventParamCollector;
import utils.ToastUtils;
import app.core.AppUtils;
import app.post.ui.PostListAdapter2;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.data.User;
import com.garlavio.user.pages.UserProfileActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserPostsCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final UserProfileActivity activity;

    public UserPostsCallback(UserProfileActivity userProfileActivity) {
        super(1);
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke(Object o) {
        List<Post> list;
        PostListResult it = (PostListResult) o;
        Collection<Post> collection = null;
        if (it.isSucceed()) {
            // page is read from the view model at call time, so it must still hold the number of
            // the page this result belongs to.
            if (this.activity.getViewModel().page == 1) {
                ToastUtils.hideLoading(this.activity);
                this.activity.getBinding().coordinator.setVisibility(View.VISIBLE);
                AppUtils.clearActivityOverlay(this.activity);
                // Removing listState first keeps a refresh from leaving a stale copy of the
                // section behind.
                this.activity.concatAdapter.removeAdapter(this.activity.listState);
                PostListResult.Data data = it.getData();
                // Null data, a null list and an empty list all count as size 0.
                if (((data == null || (list = data.getList()) == null) ? 0 : list.size()) == 0) {
                    // An empty first page shows the empty-state section instead
                    this.activity.concatAdapter.addAdapter(this.activity.listState);
                }
                PostListAdapter2 postListAdapter = this.activity.postsAdapter;
                if (postListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
                PostListResult.Data data2 = it.getData();
                List<Post> newPosts = data2 != null ? data2.getList() : null;
                List posts = postListAdapter.posts;
                // Clearing and refilling the adapter's own list and then calling
                // notifyDataSetChanged replaces the whole first page in place.
                posts.clear();
                if (newPosts != null) {
                    posts.addAll(newPosts);
                }
                postListAdapter.notifyDataSetChanged();
            } else {
                // A later page with null data or a null list is ignored, and the posts already
                // shown stay as they are.
                PostListResult.Data data3 = it.getData();
                if (data3 != null) {
                    List<Post> postsList = data3.getList();
                    if (postsList != null) {
                        PostListAdapter2 postListAdapter2 = this.activity.postsAdapter;
                        if (postListAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                            throw null;
                        }
                        postListAdapter2.addAll(postsList);
                    }
                }
            }
        } else {
            if (this.activity.getViewModel().page == 1) {
                UserProfileActivity.showNetworkError(this.activity);
            }
            // On failure the listState section is added whatever the page number.
            this.activity.concatAdapter.addAdapter(this.activity.listState);
        }
        // hasError reflects only the first page; a failed later page leaves it unchanged.
        if (this.activity.getViewModel().page == 1) {
            this.activity.hasError = !it.isSucceed();
        }
        PostListResult.Data data4 = it.getData();
        if (data4 != null) {
            collection = data4.getList();
        }
        // This check runs for failed results too, so a failure with no list also logs the event.
        if (collection == null || collection.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("show_page", "profile_frontpage");
            String userId = this.activity.userId;
            // A missing id or nickname is sent as an empty string, so the bundle always holds all
            // three keys.
            if (userId == null) {
                userId = "";
            }
            bundle.putString("show_id", userId);
            User user = this.activity.getViewModel().user;
            String nickName = null;
            if (user != null) {
                User.Data data5 = user.getData();
                if (data5 != null) {
                    User.UserInfo userInfo = data5.getUserInfo();
                    if (userInfo != null) {
                        nickName = userInfo.getNickName();
                    }
                }
            }
            if (nickName == null) {
                nickName = "";
            }
            bundle.putString("show_title", nickName);
            EventParamCollector.logEvent(bundle, "Postlist_show");
        }
        return Unit.INSTANCE;
    }
}
