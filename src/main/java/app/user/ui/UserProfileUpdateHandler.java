/*
 * One-argument callback for UserProfileActivity whose mode fixes the kind of result it takes. Mode
 * 0 receives the profile User: it records the error state, calls loadUserProfile(userId, false),
 * and fills the header, title bar and avatars from the user info. Mode 1 handles a follow result,
 * mode 2 a block result, and any other mode an unfollow result. Follow and unfollow successes are
 * broadcast on "update_follow" as (userId, true) or (userId, false).
 */
package app.user.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import config.AppConfig;
import utils.ToastUtils;
import app.core.AppUtils;
import com.garlavio.databinding.ActivityUserProfileBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.R;
import com.garlavio.data.BaseResult;
import com.garlavio.data.User;
import com.garlavio.user.pages.UserProfileActivity;
import com.garlavio.user.viewmodels.UserProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserProfileUpdateHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final UserProfileActivity activity;

    public UserProfileUpdateHandler(UserProfileActivity userProfileActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = userProfileActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        UserProfileActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                User user = (User) o;
                // A failed result shows the network error; a successful one clears the overlay and
                // reveals the coordinator, and hasError mirrors the outcome either way.
                if (!user.isSucceed()) {
                    UserProfileActivity.showNetworkError(activity);
                } else {
                    AppUtils.clearActivityOverlay(activity);
                    activity.getBinding().coordinator.setVisibility(View.VISIBLE);
                }
                activity.hasError = !user.isSucceed();
                UserProfileViewModel model = activity.getViewModel();
                String userId = activity.userId;
                Intrinsics.checkNotNull(userId);
                // This call runs whatever the outcome, and throws if userId is null.
                model.loadUserProfile(userId, false);
                User.Data data = user.getData();
                // Only a result with both data and user info fills the screen; otherwise the
                // header keeps its earlier content.
                if (data != null) {
                    User.UserInfo userInfo = data.getUserInfo();
                    if (userInfo != null) {
                        // Both this handler and the posts callback hide the loading indicator, so
                        // whichever successful result arrives first ends it.
                        ToastUtils.hideLoading(activity);
                        AppUtils.clearActivityOverlay(activity);
                        activity.getBinding().coordinator.setVisibility(View.VISIBLE);
                        activity.getBinding().profile.introduceText
                                .setText(userInfo.getIntroduce());
                        // Counts are shown through String.valueOf, so 1200 followers appears as
                        // "1200" with no grouping.
                        activity.getBinding().profile.followerCountText
                                .setText(String.valueOf(userInfo.getFollowerNum()));
                        activity.getBinding().profile.followingCountText
                                .setText(String.valueOf(userInfo.getFollowingNum()));
                        TextView registerTimeView =
                                activity.getBinding().profile.registerTimeText;
                        String string = activity.getString(2131886523);
                        // registerTime is wrapped directly in a java.util.Date, so it is taken as
                        // epoch milliseconds.
                        long registerTime = userInfo.getRegisterTime();
                        String registerDate;
                        // Chinese locales get a year-month pattern formatted with Locale.CHINA;
                        // others get "MMM yyyy" with Locale.US, which gives a three-letter English
                        // month and a four-digit year.
                        if (AppConfig.isChineseLocale()) {
                            registerDate = new SimpleDateFormat("yyyy\u5e74M\u6708", Locale.CHINA)
                                    .format(new Date(registerTime));
                            Intrinsics.checkNotNull(registerDate);
                        } else {
                            registerDate = new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date(registerTime));
                            if (registerDate == null) {
                                registerDate = "";
                            }
                        }
                        // The formatted date fills the single placeholder of the string resource
                        // read above.
                        registerTimeView.setText(String.format(string, Arrays.copyOf(new Object[]{registerDate}, 1)));
                        activity.updateFollowState(userInfo.getHasFollow());
                        // Two spaces are appended to the nickname, and the same padded text is
                        // given to the NickNameLayoutListener that runs after layout.
                        String nickName = userInfo.getNickName() + "  ";
                        activity.getBinding().profile.nickNameText.setText(nickName);
                        activity.getBinding().profile.nickNameText.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new NickNameLayoutListener(activity, nickName, userInfo));
                        // The title bar shows the nickname without the padding.
                        activity.getBinding().titleAtBar.setText(userInfo.getNickName());
                        ActivityUserProfileBinding binding = activity.getBinding();
                        // Certified and official accounts get a badge next to the title
                        String identityType = userInfo.getIdentityType();
                        // Upper-casing with Locale.ROOT makes the comparison case-insensitive, so
                        // "certified" or "Official" also count; a null type counts as neither.
                        String upperIdentityType = identityType != null ? identityType.toUpperCase(Locale.ROOT) : null;
                        boolean verified = Intrinsics.areEqual(upperIdentityType, "CERTIFIED");
                        if (!verified) {
                            String identityType2 = userInfo.getIdentityType();
                            String upperIdentityType2 =
                                    identityType2 != null ? identityType2.toUpperCase(Locale.ROOT) : null;
                            verified = Intrinsics.areEqual(upperIdentityType2, "OFFICIAL");
                        }
                        Drawable drawable = null;
                        if (verified) {
                            drawable = ContextCompat.getDrawable(activity, 2131231075);
                            if (drawable != null) {
                                // Bounds are set by hand because setCompoundDrawables draws
                                // nothing for a drawable without bounds.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            }
                        }
                        // Passing null when not verified clears any badge left from an earlier
                        // profile result.
                        binding.titleAtBar.setCompoundDrawables(null, null, drawable, null);
                        // The same avatar URL is loaded twice, into the title bar avatar and the
                        // profile header avatar, with the same placeholder.
                        RequestManager requestManager = Glide.with(activity);
                        ((RequestBuilder) requestManager.load(userInfo.getAvatarUrl()).placeholder(2131231366))
                                .into(activity.getBinding().avatarAtBar);
                        RequestManager requestManager2 = Glide.with(activity);
                        ((RequestBuilder) requestManager2.load(userInfo.getAvatarUrl()).placeholder(2131231366))
                                .into(activity.getBinding().profile.avatarImage);
                    }
                }
                return unit;
            }
            case 1: {
                BaseResult result = (BaseResult) o;
                if (result.isSucceed()) {
                    LiveEventBus.get("update_follow").post(new Pair(activity.userId, Boolean.TRUE));
                } else {
                    // On a failed follow the server's message is shown and the button is reset to
                    // not followed.
                    ToastUtils.showMessage(activity, result.msgForUi());
                    activity.updateFollowState(false);
                }
                return unit;
            }
            case 2: {
                BaseResult result = (BaseResult) o;
                // The progress indicator is hidden before either outcome is shown.
                ToastUtils.hideProgress(activity);
                if (result.isSucceed()) {
                    ToastUtils.showToast(activity, R.string.user_block_doneprofile, 1000);
                    // A successful block posts the blocked user's id on "user_blocked" as a plain
                    // String rather than a Pair.
                    LiveEventBus.get("user_blocked").post(activity.userId);
                } else {
                    ToastUtils.showToastMessage(activity, result.msgForUi(), 1000);
                }
                return unit;
            }
            default: {
                BaseResult result = (BaseResult) o;
                // An unfollow failure only shows the message and, unlike mode 1, leaves the follow
                // state as it is.
                if (result.isSucceed()) {
                    LiveEventBus.get("update_follow").post(new Pair(activity.userId, Boolean.FALSE));
                } else {
                    ToastUtils.showMessage(activity, result.msgForUi());
                }
                return unit;
            }
        }
    }
}
