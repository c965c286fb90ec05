/*
 * Applies freshly loaded user data to the account info screen. It stores the UserInfo on the
 * activity and posts a user_info_update event if the activity was dirty. It then matches the
 * user's region and province against lists the profile view model already holds, and fills the
 * nickname, region, gender, introduction, birthday and avatar views. A response without data or
 * user info changes nothing. The binding must be initialised.
 */
package app.user.ui;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.text.TextUtils;
import android.widget.EditText;

import app.binding.BindingHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.garlavio.base.view.EditItem;
import com.garlavio.data.Province;
import com.garlavio.data.ProvinceListResult;
import com.garlavio.data.Region;
import com.garlavio.data.User;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.pages.AccountInfoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.profile.menu.MenuItems;
import app.forms.FormItemsBinding;
import app.logging.CodecAdapterFactory;
import app.logging.SignInNavigator;
import tuples.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logs.LogBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserInfoLoadCallback extends Lambda
implements Function1 {
    public final AccountInfoActivity activity;

    public UserInfoLoadCallback(AccountInfoActivity accountInfoActivity) {
        super(1);
        this.activity = accountInfoActivity;
    }

    @Override
    public final Object invoke(Object object) {
        User user = (User) object;
        ArrayList arrayList = LogBuffer.buffer;
        CodecAdapterFactory.logDebug("Latest user data got.");
        User.Data data = user.getData();
        if (data != null) {
            User.UserInfo userInfo = data.getUserInfo();
            if (userInfo != null) {
                AccountInfoActivity activity = this.activity;
                activity.userInfo = userInfo;
                // The flag is cleared before posting, so the whole User goes to user_info_update
                // subscribers once for each time isDirty was set.
                if (activity.isDirty) {
                    activity.isDirty = false;
                    LiveEventBus.get("user_info_update").post(user);
                }
                // This is a linear search for the first region whose English name equals the
                // user's country region. Intrinsics.areEqual counts two nulls as equal. No match,
                // or no list loaded yet, leaves selectedRegion unchanged.
                Iterable regions = (List) activity.getProfileViewModel().regions.getValue();
                if (regions != null) {
                    Iterator iterator = regions.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((Region) found).getEnglishName(), userInfo.getCountryRegion()));
                    Region region = (Region) found;
                    if (region != null) {
                        activity.selectedRegion = region;
                    }
                }
                // Provinces are matched the same way, comparing each Chinese name with the user's
                // province name. A missing result, data block or list leaves selectedProvince as
                // it was.
                ProvinceListResult provinces = (ProvinceListResult) activity.getProfileViewModel().provinces.getValue();
                if (provinces != null) {
                    ProvinceListResult.Data provinceData = provinces.getData();
                    if (provinceData != null) {
                        Iterable list = provinceData.getList();
                        if (list != null) {
                            Iterator iterator = list.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Intrinsics.areEqual(((Province) found).getChineseName(), userInfo.getProvinceName()));
                            Province province = (Province) found;
                            if (province != null) {
                                activity.selectedProvince = province;
                            }
                        }
                    }
                }
                BindingHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The nickname goes into the EditItem in the binding's footer slot, and a null
                // nickname becomes empty text.
                EditItem nickNameItem = (EditItem) ((FormItemsBinding) binding.footer).item;
                String nickName = userInfo.getNickName();
                String string = "";
                nickNameItem.setText(nickName == null ? "" : nickName);
                BindingHolder binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditItem regionItem = (EditItem) ((FormItemsBinding) binding2.extra).item;
                String place;
                // When MenuItems.region is CN the field shows the province name; otherwise it
                // shows the country region. Null becomes empty text, so region CN with a null
                // province shows an empty field.
                if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                    place = userInfo.getProvinceName();
                    if (place != null) {
                        string = place;
                    }
                } else {
                    place = userInfo.getCountryRegion();
                    if (place != null) {
                        string = place;
                    }
                }
                regionItem.setText(string);
                String gender = userInfo.getGender();
                String gender1 = userInfo.getGender();
                activity.signInNavigator.getClass();
                String genderText = SignInNavigator.getGenderText(activity, gender1);
                // selectedGender pairs the raw gender value with its display text from
                // SignInNavigator.getGenderText. The gender field below gets the same text.
                activity.selectedGender = new Pair2(gender, genderText);
                BindingHolder binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditItem) ((FormItemsBinding) binding3.subtitle).item).setText(SignInNavigator.getGenderText(activity, userInfo.getGender()));
                BindingHolder binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditText) binding4.container).getText().clear();
                if (!TextUtils.isEmpty(userInfo.getIntroduce())) {
                    BindingHolder binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding5.container).getText().append(userInfo.getIntroduce());
                }
                // The birthday is stored on the activity before updateBirthdayText is called with
                // that activity.
                activity.birthday = userInfo.getBirthday();
                AccountInfoActivity.updateBirthdayText(activity);
                // Glide loads the avatar URL into the rounded image view with a 100 ms cross-fade.
                // A placeholder drawable shows until the image arrives.
                RequestManager requestManager = Glide.with(activity);
                Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                RequestBuilder requestBuilder = requestManager.load(userInfo.getAvatarUrl());
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "load(...)");
                DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(100);
                BaseRequestOptions requestOptions = requestBuilder.transition(transitionOptions);
                Intrinsics.checkNotNullExpressionValue(requestOptions, "transition(...)");
                RequestBuilder avatarRequest = (RequestBuilder) requestOptions.placeholder(2131231366);
                BindingHolder binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                avatarRequest.into((YYRoundedImageView) binding7.image);
            }
        }
        // Unit is returned whether or not any data was applied.
        return Unit.INSTANCE;
    }
}
