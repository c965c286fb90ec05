/*
 * No-argument callback for UserProfileActivity whose mode selects one of four jobs. Mode 0 loads
 * more posts and mode 1 does a full refresh; mode 2 returns the activity's ViewModelStore and any
 * other mode its default CreationExtras. Both loading modes need activity.userId to be set,
 * because Intrinsics.checkNotNull throws when it is null.
 */
package app.user.ui;

import androidx.lifecycle.ViewModelKt;

import utils.ToastUtils;
import app.core.AppUtils;
import app.post.ui.PostListAdapter2;
import app.profile.LoadCurrentUser;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.viewmodels.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserProfileRefreshHandler extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final UserProfileActivity activity;

    public UserProfileRefreshHandler(UserProfileActivity userProfileActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UserProfileActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                PostListAdapter2 postListAdapter = activity.postsAdapter;
                // postsAdapter is late-initialised, so invoking mode 0 before it is assigned
                // throws.
                if (postListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
                // Loading more only makes sense once the first page is present
                if (postListAdapter.posts.size() > 0) {
                    UserProfileViewModel model = activity.getViewModel();
                    String userId = activity.userId;
                    Intrinsics.checkNotNull(userId);
                    // Mode 0 passes true to loadUserProfile, while the refresh in mode 1 passes
                    // false.
                    model.loadUserProfile(userId, true);
                }
                return unit;
            }
            case 1: {
                // The overlay is cleared and the loading indicator shown before the requests;
                // UserPostsCallback and UserProfileUpdateHandler hide the indicator when a
                // successful result arrives.
                AppUtils.clearActivityOverlay(activity);
                ToastUtils.showLoading(activity, 2131296828);
                UserProfileViewModel model = activity.getViewModel();
                String userId = activity.userId;
                Intrinsics.checkNotNull(userId);
                model.loadUserProfile(userId, false);
                UserProfileViewModel model2 = activity.getViewModel();
                String userId2 = activity.userId;
                Intrinsics.checkNotNull(userId2);
                // LoadCurrentUser is launched as a separate coroutine in the view model's scope
                // after the loadUserProfile call returns.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadCurrentUser(model2, userId2, null));
                return unit;
            }
            case 2:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
