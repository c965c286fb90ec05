/*
 * Handles the clicks on a user profile page of UserProfileActivity, with the action code given at
 * construction choosing among avatar preview, closing the page, following, a toolbar follow
 * shortcut, an options dialog, and opening FollowActivity. Branches read the profile from the view
 * model's user, walking user, data and user info with a null check at each step, so a missing
 * level simply skips the action. The follow branch updates the page first and then sends the
 * request through the view model. Every branch ends by reporting the click to the SensorsData
 * helper.
 */
package app.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.user.pages.FollowActivity;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.viewmodels.UserProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventParamCollector;
import app.common2.UserSession;
import app.home.flow.ActionDispatcher;
import app.launcher.IntentLauncher;
import app.logging.SignInNavigator;
import app.profile.FetchUserProfile;
import ui.dialog2.OptionListDialog;
import widgets.IndexTitlePair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserProfileClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 select avatar preview, close, follow, toolbar follow, options dialog and
     * follower list; every other value opens FollowActivity with is_to_follower set to false.
     */
    public final int action;
    public final UserProfileActivity activity;

    public UserProfileClickListener(UserProfileActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shared by case 5 and the default branch; stays null when the profile has no user info,
        // and that null is then sent as the user_name extra.
        String nickName = null;
        UserProfileActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    User user = activity.getViewModel().user;
                    if (user != null) {
                        User.Data data = user.getData();
                        if (data != null) {
                            User.UserInfo userInfo = data.getUserInfo();
                            if (userInfo != null) {
                                String avatarUrl = userInfo.getAvatarUrl();
                                if (avatarUrl != null) {
                                    // Opens the image preview with a one-element list holding the
                                    // avatar URL and start index 0; with no URL nothing opens, but
                                    // the click is still tracked.
                                    IntentLauncher.startImagePreviewDefault(activity,
                                            CollectionsKt.listOf(avatarUrl), 0, true, null, 16);
                                }
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A signed-out user is sent to sign-in with the "profile_frontpage" source,
                    // and no follow request is made.
                    if (!UserSession.isLoggedIn()) {
                        SignInNavigator.startSignIn(activity, "profile_frontpage", false, 2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        User user = activity.getViewModel().user;
                        if (user != null) {
                            User.Data data = user.getData();
                            if (data != null) {
                                User.UserInfo userInfo = data.getUserInfo();
                                // Already following: the click is only tracked, no request is sent
                                // and no Follow_click event is logged.
                                if (userInfo != null && userInfo.getHasFollow()) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                            }
                        }
                        // The page switches to the followed state before the request starts; the
                        // handler built with code 1 receives the result.
                        activity.updateFollowState(true);
                        UserProfileViewModel viewModel = activity.getViewModel();
                        String userId = activity.userId;
                        UserProfileUpdateHandler handler = new UserProfileUpdateHandler(activity, 1);
                        viewModel.getClass();
                        // With no user ID the handler is called at once with a new BaseResult
                        // instead of launching the FetchUserProfile coroutine on the view model
                        // scope.
                        if (TextUtils.isEmpty(userId)) {
                            handler.invoke(new BaseResult());
                        } else {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new FetchUserProfile(null, handler, viewModel, userId));
                        }
                        // The Follow_click event records "personalpage" as the entrance and the
                        // profile's user ID as from_id, with an empty string when the ID is null.
                        Bundle bundle = new Bundle();
                        bundle.putString("entrance_name", "personalpage");
                        String fromId = activity.userId;
                        bundle.putString("from_id", fromId == null ? "" : fromId);
                        EventParamCollector.logEvent(bundle, "Follow_click");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Forwards to the profile's follow button only while the toolbar follow view's
                    // alpha is at least 0.3, so at alpha 0.2 the click is ignored and at 0.5 it
                    // acts as a follow tap.
                    if (activity.getBinding().toolbarFollowView.getAlpha() >= 0.3F) {
                        activity.getBinding().profile.followButton.performClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    User user = activity.getViewModel().user;
                    User.Data data;
                    User.UserInfo userInfo;
                    ArrayList options;
                    // A followed user gets three options, with an extra entry before the two
                    // shared ones; otherwise only the two shared entries appear, each pairing a
                    // drawable resource with a localized title.
                    if (user != null && (data = user.getData()) != null && (userInfo = data.getUserInfo()) != null
                            && userInfo.getHasFollow()) {
                        IndexTitlePair[] items = new IndexTitlePair[3];
                        String firstTitle = activity.getString(2131887132);
                        Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
                        items[0] = new IndexTitlePair(2131231624, firstTitle);
                        String secondTitle = activity.getString(2131886868);
                        Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
                        items[1] = new IndexTitlePair(2131231629, secondTitle);
                        String thirdTitle = activity.getString(2131886173);
                        Intrinsics.checkNotNullExpressionValue(thirdTitle, "getString(...)");
                        items[2] = new IndexTitlePair(2131231066, thirdTitle);
                        options = CollectionsKt.arrayListOf(items);
                    } else {
                        IndexTitlePair[] items = new IndexTitlePair[2];
                        String firstTitle = activity.getString(2131886868);
                        Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
                        items[0] = new IndexTitlePair(2131231629, firstTitle);
                        String secondTitle = activity.getString(2131886173);
                        Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
                        items[1] = new IndexTitlePair(2131231066, secondTitle);
                        options = CollectionsKt.arrayListOf(items);
                    }
                    // The chosen option goes to an ActionDispatcher built from the activity with
                    // code 4.
                    ActionDispatcher dispatcher = new ActionDispatcher(4, activity);
                    new OptionListDialog(activity, options, dispatcher).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String userId = activity.userId;
                    User user = activity.getViewModel().user;
                    if (user != null) {
                        User.Data data = user.getData();
                        if (data != null) {
                            User.UserInfo userInfo = data.getUserInfo();
                            if (userInfo != null) {
                                nickName = userInfo.getNickName();
                            }
                        }
                    }
                    // FollowActivity opens only for a non-empty user ID, carrying the ID,
                    // is_to_follower true and the nickname; the default branch differs only in
                    // passing false.
                    if (!TextUtils.isEmpty(userId)) {
                        activity.startActivity(new Intent(activity, FollowActivity.class).putExtra("user_id", userId)
                                .putExtra("is_to_follower", true).putExtra("user_name", nickName));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    String userId = activity.userId;
                    User user = activity.getViewModel().user;
                    if (user != null) {
                        User.Data data = user.getData();
                        if (data != null) {
                            User.UserInfo userInfo = data.getUserInfo();
                            if (userInfo != null) {
                                nickName = userInfo.getNickName();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        activity.startActivity(new Intent(activity, FollowActivity.class).putExtra("user_id", userId)
                                .putExtra("is_to_follower", false).putExtra("user_name", nickName));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
