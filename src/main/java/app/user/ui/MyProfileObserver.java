/*
 * Reacts to LiveData emissions for the own-profile screen, with one observer class serving several
 * streams chosen by type. Depending on the branch, it reloads the profile through the activity's
 * view model, stores a new User and rebinds the header and post adapter, adjusts the cached
 * following count in place, finishes the screen, or forwards a like change to the post adapter.
 * Each branch casts the emitted value to the type its stream should carry, so pairing a type with
 * the wrong stream fails with ClassCastException. Branches that touch the adapter need it set
 * before the stream emits.
 */
package app.user.ui;

import androidx.lifecycle.Observer;

import com.garlavio.data.Post;
import com.garlavio.data.User;
import com.garlavio.user.pages.MyProfileActivity;

import app.interaction.PostLikeChanged;
import app.post.ui.PostListAdapter2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MyProfileObserver implements Observer {
    /**
     * 0, 4 and the default reload the profile; 1 stores the user; 2 finishes; 3 applies a follow
     * change; 5 applies a like change.
     */
    public final int type;
    public final MyProfileActivity activity;

    public MyProfileObserver(MyProfileActivity myProfileActivity, int type) {
        this.type = type;
        this.activity = myProfileActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        User.UserInfo userInfo = null;
        int followingNum = 0;
        MyProfileActivity myProfileActivity = this.activity;
        switch (this.type) {
            case 0: {
                // The string's content is not read; any emission triggers the reload.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                myProfileActivity.getViewModel().loadProfile(false);
                return;
            }
            case 1: {
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                // Stored before bindUserInfo so the rebinding reads the new user.
                myProfileActivity.user = user;
                myProfileActivity.bindUserInfo();
                PostListAdapter2 postListAdapter2 = myProfileActivity.adapter;
                // If the adapter was never assigned, Kotlin's uninitialized-property exception for
                // postAdapter is thrown instead of updating.
                if (postListAdapter2 != null) {
                    User.Data data = user.getData();
                    // A user with no data passes null user info to the adapter.
                    postListAdapter2.onUserInfoChanged(data != null ? data.getUserInfo() : null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                throw null;
            }
            case 2: {
                Integer value = (Integer) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                // Any Integer closes the screen; its value is not checked.
                myProfileActivity.finish();
                return;
            }
            case 3: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                // The pair's second element says whether a follow was added (true) or removed
                // (false); the first element is not read.
                User user2 = myProfileActivity.user;
                if (user2 != null) {
                    User.Data data2 = user2.getData();
                    if (data2 != null) {
                        userInfo = data2.getUserInfo();
                    }
                }
                // Without cached user info the count is left alone, but the header is still
                // rebound below.
                if (userInfo != null) {
                    if ((Boolean) pair.getSecond()) {
                        User user3 = myProfileActivity.user;
                        if (user3 != null) {
                            User.Data data3 = user3.getData();
                            if (data3 != null) {
                                User.UserInfo currentInfo = data3.getUserInfo();
                                if (currentInfo != null) {
                                    // Example: a cached following count of 10 becomes 11 on true
                                    // and 9 on false.
                                    followingNum = currentInfo.getFollowingNum() + 1;
                                }
                            }
                        }
                    } else {
                        User user3 = myProfileActivity.user;
                        if (user3 != null) {
                            User.Data data3 = user3.getData();
                            if (data3 != null) {
                                User.UserInfo currentInfo = data3.getUserInfo();
                                if (currentInfo != null) {
                                    followingNum = currentInfo.getFollowingNum() - 1;
                                }
                            }
                        }
                    }
                    // Written into the same cached UserInfo the activity holds, so the header
                    // changes without a profile reload.
                    userInfo.setFollowingNum(followingNum);
                }
                myProfileActivity.bindUserInfo();
                return;
            }
            case 4: {
                Post post = (Post) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                myProfileActivity.getViewModel().loadProfile(false);
                return;
            }
            case 5: {
                PostLikeChanged postLikeChanged = (PostLikeChanged) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                PostListAdapter2 postListAdapter22 = myProfileActivity.adapter;
                if (postListAdapter22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
                // A null like event throws here before the adapter sees it.
                Intrinsics.checkNotNull(postLikeChanged);
                postListAdapter22.onPostLikeChanged(postLikeChanged);
                return;
            }
            // Any type not listed above reloads the profile and ignores the Integer value.
            default: {
                Integer value = (Integer) obj;
                Intrinsics.checkNotNullParameter(myProfileActivity, "this$0");
                myProfileActivity.getViewModel().loadProfile(false);
                return;
            }
        }
    }
}
