/*
 * Reacts to androidx Observer updates for UserProfileActivity, with the action code given at
 * construction fixing the value's type: a post like change, a (user ID, followed) pair, an
 * integer, a loaded User, or a user ID string. Like changes go to the posts adapter, and follow
 * events keep the shown follower count and follow state in step. Once a user is loaded it launches
 * a FollowUserAction request, and it closes the page when a matching user ID arrives. Any
 * throwable from a branch leaves through rethrow unchanged.
 */
package app.user.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.User;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.viewmodels.UserProfileViewModel;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CommentItemBinding;
import app.interaction.PostLikeChanged;
import app.post.ui.PostListAdapter2;
import app.profile.FollowUserAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserProfileObserver implements Observer {
    /**
     * Chooses both branch and value type: 0 PostLikeChanged, 1 Pair, 2 Integer, 3 User, any other
     * a String; a value of the wrong type fails with ClassCastException.
     */
    public final int action;
    public final UserProfileActivity activity;

    public UserProfileObserver(UserProfileActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            int followerNum = 0;
            User.UserInfo info = null;
            UserProfileActivity activity = this.activity;
            switch (this.action) {
                case 0:
                    {
                        PostLikeChanged event = (PostLikeChanged) value;
                        int flag = UserProfileActivity.DEFAULT_FLAG6;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // postsAdapter is lateinit; an event arriving before it is set throws
                        // UninitializedPropertyAccessException naming "postAdapter".
                        PostListAdapter2 adapter = activity.postsAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                            throw null;
                        }
                        Intrinsics.checkNotNull(event);
                        adapter.onPostLikeChanged(event);
                        return;
                    }
                case 1:
                    {
                        Pair followChange = (Pair) value;
                        int flag = UserProfileActivity.DEFAULT_FLAG6;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Only events for the user shown on this page are applied; pairs for other
                        // users are dropped.
                        if (Intrinsics.areEqual(activity.userId, followChange.getFirst())) {
                            User user = activity.getViewModel().user;
                            if (user != null) {
                                User.Data data = user.getData();
                                if (data != null) {
                                    info = data.getUserInfo();
                                }
                            }
                            Object followed = followChange.getSecond();
                            if (info != null) {
                                int newFollowerNum;
                                // The count is recomputed from the stored value, so 10 becomes 11
                                // on a follow and 9 on an unfollow, and the result is written back
                                // into the same user info object.
                                if ((Boolean) followed) {
                                    User currentUser = activity.getViewModel().user;
                                    User.Data data;
                                    User.UserInfo userInfo;
                                    if (currentUser != null && (data = currentUser.getData()) != null
                                            && (userInfo = data.getUserInfo()) != null) {
                                        newFollowerNum = userInfo.getFollowerNum() + 1;
                                    } else {
                                        newFollowerNum = 0;
                                    }
                                } else {
                                    User currentUser = activity.getViewModel().user;
                                    User.Data data;
                                    User.UserInfo userInfo;
                                    if (currentUser != null && (data = currentUser.getData()) != null
                                            && (userInfo = data.getUserInfo()) != null) {
                                        newFollowerNum = userInfo.getFollowerNum() - 1;
                                    } else {
                                        newFollowerNum = 0;
                                    }
                                }
                                info.setFollowerNum(newFollowerNum);
                            }
                            // The text view then shows the stored count, or 0 when the user info
                            // chain is missing, and the follow state takes the event's flag.
                            TextView followerCountView = ((CommentItemBinding) activity.getBinding().header).followerCountView;
                            User currentUser = activity.getViewModel().user;
                            if (currentUser != null) {
                                User.Data data = currentUser.getData();
                                if (data != null) {
                                    User.UserInfo userInfo = data.getUserInfo();
                                    if (userInfo != null) {
                                        followerNum = userInfo.getFollowerNum();
                                    }
                                }
                            }
                            followerCountView.setText(String.valueOf(followerNum));
                            activity.updateFollowState((Boolean) followed);
                        }
                        return;
                    }
                case 2:
                    {
                        Integer code = (Integer) value;
                        int flag = UserProfileActivity.DEFAULT_FLAG6;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // The integer is never read; any value resets the follow state to not
                        // followed.
                        activity.updateFollowState(false);
                        return;
                    }
                case 3:
                    {
                        User user = (User) value;
                        int flag = UserProfileActivity.DEFAULT_FLAG6;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // The User value itself is not used; with a non-empty user ID a JSON body
                        // holding "userId" is built, and FollowUserAction is launched on the view
                        // model scope, reporting to FollowStatusCallback.
                        if (!TextUtils.isEmpty(activity.userId)) {
                            UserProfileViewModel viewModel = activity.getViewModel();
                            String userId = activity.userId;
                            FollowStatusCallback callback = new FollowStatusCallback(activity);
                            viewModel.getClass();
                            JSONObject params = new JSONObject();
                            params.put("userId", userId);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new FollowUserAction(viewModel, params, callback, null));
                        }
                        return;
                    }
                default:
                    {
                        String userId = (String) value;
                        int flag = UserProfileActivity.DEFAULT_FLAG6;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Intrinsics.areEqual treats two nulls as equal, so a null ID also
                        // finishes a page whose own user ID is null.
                        if (Intrinsics.areEqual(userId, activity.userId)) {
                            activity.finish();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The try covers every branch, so unchecked exceptions pass through here unchanged as
            // well as checked ones.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from JSONObject.put) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
