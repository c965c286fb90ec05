/*
 * Handles a follow tap on a user row in the follow fragment. A blank user id is ignored, and a
 * signed-out viewer is sent to sign-in. Otherwise the row is marked as followed at once and a
 * FollowUserJob coroutine is launched in the view model's scope, with a FollowResultCallback for
 * the reply. An analytics event then records where the tap came from.
 */
package app.user.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import app.analytics.EventParamCollector;
import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.viewmodels.FollowViewModel;
import app.logging.SignInNavigator;
import app.profile.FollowUserJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common2.UserSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FollowClickHandler extends Lambda
implements Function1 {
    public final FollowFragment fragment;

    public FollowClickHandler(FollowFragment followFragment) {
        super(1);
        this.fragment = followFragment;
    }

    @Override
    public final Object invoke(Object object) {
        User.UserInfo info = (User.UserInfo) object;
        Intrinsics.checkNotNullParameter(info, "it");
        FollowFragment fragment = this.fragment;
        fragment.getClass();
        String string = info.getUserId();
        if (!TextUtils.isEmpty(string)) {
            if (!UserSession.isLoggedIn()) {
                int companion = SignInActivity.Companion;
                SignInNavigator.startSignIn(fragment.requireActivity(), null, false, 6);
            } else {
                // The state flips before the request returns, so the list updates at once. The
                // callback gets the response when the job ends.
                fragment.updateFollowState(string, true);
                FollowViewModel model = fragment.getViewModel();
                Intrinsics.checkNotNull(string);
                FollowResultCallback callback = new FollowResultCallback(string, fragment);
                model.getClass();
                if (TextUtils.isEmpty(string)) {
                    callback.invoke(new BaseResult());
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowUserJob(callback, model, string, null));
                }
                Bundle bundle = new Bundle();
                int n = 1;
                // Follow type 1 logs suggestion_follow. Otherwise the fragment's isFollowers flag
                // picks personalpage_follower or personalpage_following.
                String string3 = info.getFollowType() == n ? "suggestion_follow" : fragment.isFollowers ? "personalpage_follower" : "personalpage_following";
                bundle.putString("entrance_name", string3);
                EventParamCollector.logEvent(bundle, "Follow_click");
            }
        }
        // Unit is returned in every case, including a blank id and a redirect to sign-in.
        return Unit.INSTANCE;
    }
}
