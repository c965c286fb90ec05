/*
 * Applies the reply to an account-info edit on AccountInfoActivity. On success it copies the
 * returned profile fields onto the session's cached UserInfo and, when that object has a user id,
 * saves it as JSON under "user" in the default MMKV store. It then starts a DelayedTabRunnable
 * thread, marks the activity dirty, posts the reply on the "user_info_update" bus and runs
 * TaskRunnable one second later. On failure it only toasts the server message. The edit item is
 * made editable again in both cases.
 */
package app.user.ui;

import android.text.TextUtils;

import com.garlavio.base.view.EditItem;
import com.garlavio.data.User;
import com.garlavio.user.pages.AccountInfoActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.binding.BindingHolder;
import utils.ToastUtils;
import app.common2.UserSession;
import app.forms.FormItemsBinding;
import app.sync.DelayedTabRunnable;
import eltezo.ui.CallbackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoUpdateHandler extends Lambda implements Function1 {
    public final AccountInfoActivity activity;

    public UserInfoUpdateHandler(AccountInfoActivity accountInfoActivity) {
        super(1);
        this.activity = accountInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        User user = (User) input;
        AccountInfoActivity accountInfoActivity = this.activity;
        ToastUtils.hideLoading(accountInfoActivity);
        if (user.isSucceed()) {
            ToastUtils.showToast(accountInfoActivity, 2131886357, 1000);
            User.UserInfo userInfo = UserSession.getUserInfo();
            User.UserInfo updatedInfo;
            // Stays null when there is no cached user, which skips the save below.
            String userId = null;
            if (userInfo != null) {
                User.Data data = user.getData();
                // These fields are overwritten even with null. A reply with no data or no userInfo
                // clears introduce, nickname, birthday, country region, province code and province
                // name.
                userInfo.setIntroduce((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getIntroduce());
            }
            if (userInfo != null) {
                User.Data data = user.getData();
                userInfo.setNickName((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getNickName());
            }
            User.Data genderData = user.getData();
            // Gender is the exception: it changes only when the reply carries a non-empty value,
            // so a blank gender keeps the cached one.
            if (!TextUtils.isEmpty((genderData == null || (updatedInfo = genderData.getUserInfo()) == null) ? null : updatedInfo.getGender()) && userInfo != null) {
                User.Data data = user.getData();
                String gender = (data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getGender();
                Intrinsics.checkNotNull(gender);
                userInfo.setGender(gender);
            }
            if (userInfo != null) {
                User.Data data = user.getData();
                userInfo.setBirthday((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getBirthday());
            }
            if (userInfo != null) {
                User.Data data = user.getData();
                userInfo.setCountryRegion((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getCountryRegion());
            }
            if (userInfo != null) {
                User.Data data = user.getData();
                userInfo.setProvinceCode((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getProvinceCode());
            }
            if (userInfo != null) {
                User.Data data = user.getData();
                userInfo.setProvinceName((data == null || (updatedInfo = data.getUserInfo()) == null) ? null : updatedInfo.getProvinceName());
            }
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
            // Without a user id nothing is written to UserSession or to storage, but the steps
            // below still run.
            if (!TextUtils.isEmpty(userId)) {
                UserSession.userInfo = userInfo;
                MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                // Gson serializes the whole UserSession.userInfo object into this one string
                // entry.
                defaultMMKV.putString("user", new Gson().toJson(UserSession.userInfo));
            }
            new Thread(new DelayedTabRunnable(2)).start();
            accountInfoActivity.isDirty = true;
            LiveEventBus.get("user_info_update").post(user);
            new CallbackHandler(accountInfoActivity).postDelayed(new TaskRunnable(0, accountInfoActivity), 1000L);
        } else {
            ToastUtils.showToast(accountInfoActivity, user.msgForUi(), 3000);
        }
        int defaultValue = AccountInfoActivity.defaultInt;
        BindingHolder bindingHolder = accountInfoActivity.binding;
        if (bindingHolder != null) {
            ((EditItem) ((FormItemsBinding) bindingHolder.footer).editItem).setEditable(true);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
