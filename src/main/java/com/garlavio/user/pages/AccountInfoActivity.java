/*
 * Shows the signed-in user's profile as a form and saves edits through ProfileViewModel. onCreate
 * inflates eight required views, attaches click, text and focus listeners that receive the
 * activity, styles the title bar's save button, fills in the cached nickname and avatar, observes
 * three view-model LiveData streams and then requests a profile refresh. The activity's public
 * fields (birthday, userInfo, selected region, province and gender, isDirty) hold state that these
 * helpers can read and write. updateSaveButton enables saving only when userInfo is set and
 * isDirty is true. saveProfile gathers the form and those fields into a JSONObject and hands it to
 * a LoadUserInfoJob in the view model's scope.
 */
package com.garlavio.user.pages;

import app.dispatch.PlaybackHelper;

import app.clicks.FunctionObserverAdapter;

import config.AppConfig;

import app.binding.BindingHolder;

import tuples.Pair2;

import app.logging.SignInNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.request.BaseRequestOptions;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.AccountInfoClickListener;
import app.user.ui.AccountInfoFactoryProvider;
import app.user.ui.AccountInfoResultCallback;
import app.user.ui.AccountInfoStoreProvider;
import app.user.ui.AccountInfoTextWatcher;
import app.user.ui.FocusReporter;
import app.user.ui.UserInfoLoadCallback;
import app.user.ui.UserInfoUpdateHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.Title;
import com.garlavio.data.Province;
import com.garlavio.data.Region;
import com.garlavio.data.User;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.viewmodels.ProfileViewModel;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.forms.FormItemsBinding;

import items.TextItemBinding;

import org.json.JSONObject;

import app.photo.PhotoFragment;

import app.analytics.EventParamCollector;

import app.profile.LoadUserInfoJob;

import app.common2.UserSession;

import app.profile.menu.MenuItems;

import app.util.DensityUtils;


import app.widgets.AlbumItemBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountInfoActivity extends Hilt_AccountInfoActivity {
    public static final int defaultInt = 0;
    public static final int Companion = 0;
    /**
     * Assigned once in onCreate. Every reader checks it and throws an
     * UninitializedPropertyAccessException named "binding" if it is null, so none of the helpers
     * may run before onCreate.
     */
    public BindingHolder binding;
    /**
     * Milliseconds since the epoch, because it is passed to new Date(long). Null means no
     * birthday: the birthday item then shows empty text and saveProfile leaves the key out.
     */
    public Long birthday;
    public boolean isModified;

    /**
     * Created lazily on first access. Here the store provider is given 1 and 2 for the store and
     * extras producers.
     */
    public final ViewModelLazy profileViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new AccountInfoStoreProvider(this, 1), new AccountInfoFactoryProvider(this), new AccountInfoStoreProvider(this, 2));

    /**
     * Starts true. The save button becomes active only once userInfo is also non-null.
     */
    public boolean isDirty = true;
    /**
     * Null until set from outside onCreate. While it is null, updateSaveButton keeps saving
     * disabled.
     */
    public User.UserInfo userInfo;
    /**
     * The region and province selections contribute their codes to the save payload. A null
     * selection or a null code becomes "" and is omitted.
     */
    public Region selectedRegion;
    public Province selectedProvince;
    /**
     * Only the first element is used. It is sent as "gender" when it is non-null and non-empty.
     */
    public Pair2 selectedGender;
    public final SignInNavigator signInNavigator = new SignInNavigator(19);

    /**
     * Static helper that takes the activity explicitly. It formats the birthday field and writes
     * the result into the item held by binding.icon.
     */
    public static final void updateBirthdayText(AccountInfoActivity accountInfoActivity) {
        String birthdayText;
        BindingHolder bindingHolder2 = accountInfoActivity.binding;
        if (bindingHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditItem editItem = (EditItem) ((FormItemsBinding) bindingHolder2.icon).editItem;
        Long birthdayValue = accountInfoActivity.birthday;
        if (birthdayValue == null) {
            birthdayText = "";
        } else {
            long longValue = birthdayValue.longValue();
            // In the Chinese pattern, M and d are single letters, so a March 5 date prints month 3
            // and day 5 unpadded. The US pattern gives a short month name and a two-digit day,
            // e.g. Mar-05-2001. Both use the device's default time zone.
            if (AppConfig.isChinese()) {
                birthdayText = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5", Locale.CHINA).format(new Date(longValue));
                Intrinsics.checkNotNullExpressionValue(birthdayText, "format(...)");
            } else {
                birthdayText = new SimpleDateFormat("MMM-dd-yyyy", Locale.US).format(new Date(longValue));
                Intrinsics.checkNotNullExpressionValue(birthdayText, "format(...)");
            }
        }
        editItem.setText(birthdayText);
    }

    /**
     * Sends one analytics event, "Profile_edit_click", with the given string under
     * "profile_edit_name". A null string is stored as a null value.
     */
    public static void trackEditClick(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_edit_name", str);
        EventParamCollector.logEvent(bundle, "Profile_edit_click");
    }

    /**
     * ViewModelLazy caches the instance, so every call after the first returns the same view
     * model.
     */
    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) profileViewModel.getValue();
    }

    /**
     * Reads the nickname, introduction and selected codes, shows loading and locks two form items.
     * It then swaps in a fresh observer for the update result and launches the update with a JSON
     * body that omits empty optional fields.
     */
    public final void saveProfile() {
        try {
            BindingHolder bindingHolder10 = this.binding;
            if (bindingHolder10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String nickName = ((EditText) ((FormItemsBinding) bindingHolder10.footer).editText).getEditableText().toString();
            Region region = this.selectedRegion;
            String provinceCode = "";
            String regionCode;
            // The assignment inside the condition sets regionCode only when region is non-null. A
            // null region or a null code both fall through to "".
            if (region == null || (regionCode = region.getThreeLetterCode()) == null) {
                regionCode = "";
            }
            Province province = this.selectedProvince;
            if (province != null) {
                String code = province.getCode();
                if (code != null) {
                    provinceCode = code;
                }
            }
            BindingHolder bindingHolder11 = this.binding;
            if (bindingHolder11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The introduction comes from the standalone EditText that onCreate limits to 100
            // characters.
            String introduce = ((EditText) bindingHolder11.container).getText().toString();
            // Loading is shown before the request starts, and the two items below are made
            // non-editable. This code does not undo either step; that is left to the result
            // handler.
            showLoading();
            BindingHolder bindingHolder = this.binding;
            if (bindingHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditItem) ((FormItemsBinding) bindingHolder.footer).editItem).setEditable(false);
            BindingHolder bindingHolder2 = this.binding;
            if (bindingHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditItem) ((FormItemsBinding) bindingHolder2.extra).editItem).setEditable(false);
            LiveData saveResult = getProfileViewModel().userInfoLiveData;
            UserInfoUpdateHandler userInfoUpdateHandler = new UserInfoUpdateHandler(this);
            // removeObservers(this) clears every observer this activity holds on this LiveData.
            // Without it, each save would add another UserInfoUpdateHandler, and a single result
            // would run all of them.
            saveResult.removeObservers(this);
            saveResult.observe(this, new FunctionObserverAdapter(5, userInfoUpdateHandler));
            JSONObject jSONObject = new JSONObject();
            // Optional fields are added only when non-empty. For example, with nickname "" and
            // region code "USA", the body has "countryRegion" but no "nickName".
            if (!TextUtils.isEmpty(nickName)) {
                jSONObject.put("nickName", nickName);
            }
            if (!TextUtils.isEmpty(regionCode)) {
                jSONObject.put("countryRegion", regionCode);
            }
            if (!TextUtils.isEmpty(provinceCode)) {
                jSONObject.put("provinceCode", provinceCode);
            }
            Pair2 gender = this.selectedGender;
            if (!TextUtils.isEmpty(gender != null ? (String) gender.first : null)) {
                Pair2 gender2 = this.selectedGender;
                jSONObject.put("gender", gender2 != null ? (String) gender2.first : null);
            }
            // Unlike the other text fields, introduce is always sent, so clearing it sends
            // "introduce": "".
            jSONObject.put("introduce", introduce);
            Long birthdayValue = this.birthday;
            if (birthdayValue != null) {
                // Stored as a JSON number, not a formatted string.
                jSONObject.put("birthday", birthdayValue);
            }
            // The avatar URL comes from the view model, not from this activity's fields, and is
            // sent only when that value is non-empty.
            if (!TextUtils.isEmpty(getProfileViewModel().avatarUrl)) {
                jSONObject.put("avatarUrl", getProfileViewModel().avatarUrl);
            }
            ProfileViewModel profileViewModel = getProfileViewModel();
            // Launching in viewModelScope ties the job to the view model, so it is cancelled when
            // the view model is cleared, not when the activity is recreated.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserInfoJob(profileViewModel, jSONObject, null));
        } catch (Throwable thrown) {
            // JSONException is passed on unchecked
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the photo flow with a 1:1 aspect ratio, without setting useCamera. All fields are set
     * before launchCaptureOrPick because that call starts the flow. The result listener wraps this
     * activity.
     */
    public final void chooseAvatar() {
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.hostActivity = this;
        photoFragment.activity = this;
        photoFragment.aspectWidth = 1;
        photoFragment.aspectHeight = 1;
        photoFragment.resultListener = new PlaybackHelper((Object) this);
        photoFragment.launchCaptureOrPick();
    }

    /**
     * Same setup as chooseAvatar, except that useCamera is set to true before launching.
     */
    public final void captureAvatar() {
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.hostActivity = this;
        photoFragment.activity = this;
        photoFragment.useCamera = true;
        photoFragment.aspectWidth = 1;
        photoFragment.aspectHeight = 1;
        photoFragment.resultListener = new PlaybackHelper((Object) this);
        photoFragment.launchCaptureOrPick();
    }

    /**
     * Saving is enabled only when userInfo is non-null and isDirty is true. Otherwise the button
     * is drawn at 0.5 alpha and ignores taps. For example, right after onCreate, userInfo is still
     * null, so the button starts dimmed even though isDirty is true.
     */
    public final void updateSaveButton() {
        boolean enabled;
        if (this.userInfo == null || !this.isDirty) {
            enabled = false;
        } else {
            enabled = true;
        }
        BindingHolder bindingHolder = this.binding;
        if (bindingHolder != null) {
            ((TextView) ((AlbumItemBinding) bindingHolder.action).saveButton).setAlpha(enabled ? 1.0f : 0.5f);
            BindingHolder bindingHolder2 = this.binding;
            if (bindingHolder2 != null) {
                ((TextView) ((AlbumItemBinding) bindingHolder2.action).saveButton).setEnabled(enabled);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initLightStatusBar();
        View inflate = getLayoutInflater().inflate(2131492895, null, false);
        // missingId is updated before each lookup so the final throw can name the view that was
        // absent.
        int missingId = 2131296270;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131296270);
        if (editText != null) {
            missingId = 2131296370;
            YYRoundedImageView avatarView = (YYRoundedImageView) ViewBindings.findChildViewById(inflate, 2131296370);
            if (avatarView != null) {
                missingId = 2131296399;
                View birthdayItem = ViewBindings.findChildViewById(inflate, 2131296399);
                if (birthdayItem != null) {
                    // Each included form item is bound into a FormItemsBinding right after its
                    // root is found, so a missing child inside an item fails there.
                    FormItemsBinding bind = FormItemsBinding.bind(birthdayItem);
                    missingId = 2131296651;
                    View emailItem = ViewBindings.findChildViewById(inflate, 2131296651);
                    if (emailItem != null) {
                        FormItemsBinding bind2 = FormItemsBinding.bind(emailItem);
                        missingId = 2131296750;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296750);
                        if (textView != null) {
                            missingId = 2131296958;
                            View nameItem = ViewBindings.findChildViewById(inflate, 2131296958);
                            if (nameItem != null) {
                                FormItemsBinding bind3 = FormItemsBinding.bind(nameItem);
                                missingId = 2131297091;
                                View regionItem = ViewBindings.findChildViewById(inflate, 2131297091);
                                if (regionItem != null) {
                                    FormItemsBinding bind4 = FormItemsBinding.bind(regionItem);
                                    missingId = 2131297384;
                                    View titleLayout = ViewBindings.findChildViewById(inflate, 2131297384);
                                    if (titleLayout != null) {
                                        AlbumItemBinding bind5 = AlbumItemBinding.bind(titleLayout);
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        // The constructor order decides which view ends up in
                                        // which BindingHolder field. The rest of the class uses
                                        // container, image, icon, footer, extra, subtitle and
                                        // action.
                                        this.binding = new BindingHolder(constraintLayout, editText, avatarView, bind, bind2, textView, bind3, bind4, bind5);
                                        setContentView(constraintLayout);
                                        BindingHolder bindingHolder = this.binding;
                                        if (bindingHolder == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((YYRoundedImageView) bindingHolder.image).setOnClickListener(new AccountInfoClickListener(this, 0));
                                        BindingHolder bindingHolder2 = this.binding;
                                        if (bindingHolder2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) ((FormItemsBinding) bindingHolder2.extra).editText).setOnClickListener(new AccountInfoClickListener(this, 1));
                                        BindingHolder bindingHolder3 = this.binding;
                                        if (bindingHolder3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder3.extra).editItem).setOnClickListener(new AccountInfoClickListener(this, 2));
                                        BindingHolder bindingHolder4 = this.binding;
                                        if (bindingHolder4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) ((FormItemsBinding) bindingHolder4.subtitle).editText).setOnClickListener(new AccountInfoClickListener(this, 3));
                                        BindingHolder bindingHolder5 = this.binding;
                                        if (bindingHolder5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder5.subtitle).editItem).setOnClickListener(new AccountInfoClickListener(this, 4));
                                        BindingHolder bindingHolder6 = this.binding;
                                        if (bindingHolder6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // setFilters replaces every filter set in the layout,
                                        // leaving only the 100-character limit on the introduction
                                        // field.
                                        InputFilter[] inputFilterArr = new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(100)};
                                        ((EditText) bindingHolder6.container).setFilters(inputFilterArr);
                                        BindingHolder bindingHolder7 = this.binding;
                                        if (bindingHolder7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Index 1 is used for the introduction field; the nickname
                                        // field gets index 0 further down. The same split applies
                                        // to the FocusReporter instances.
                                        AccountInfoTextWatcher accountInfoTextWatcher = new AccountInfoTextWatcher(this, 1);
                                        ((EditText) bindingHolder7.container).addTextChangedListener(accountInfoTextWatcher);
                                        BindingHolder bindingHolder8 = this.binding;
                                        if (bindingHolder8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        FocusReporter focusReporter = new FocusReporter(this, 1);
                                        ((EditText) bindingHolder8.container).setOnFocusChangeListener(focusReporter);
                                        BindingHolder bindingHolder9 = this.binding;
                                        if (bindingHolder9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) ((FormItemsBinding) bindingHolder9.icon).editText).setOnClickListener(new AccountInfoClickListener(this, 5));
                                        BindingHolder bindingHolder10 = this.binding;
                                        if (bindingHolder10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder10.icon).editItem).setOnClickListener(new AccountInfoClickListener(this, 6));
                                        BindingHolder bindingHolder11 = this.binding;
                                        if (bindingHolder11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Title) ((AlbumItemBinding) bindingHolder11.action).titleBar).setTitleText(2131886356);
                                        BindingHolder bindingHolder12 = this.binding;
                                        if (bindingHolder12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder12.action).saveButton).setText(2131886894);
                                        BindingHolder bindingHolder13 = this.binding;
                                        if (bindingHolder13 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder13.action).saveButton).setBackgroundResource(2131230864);
                                        BindingHolder bindingHolder14 = this.binding;
                                        if (bindingHolder14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder14.action).saveButton).setTextColor(getColor(2131100529));
                                        BindingHolder bindingHolder15 = this.binding;
                                        if (bindingHolder15 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder15.action).saveButton).setTextSize(14.0f);
                                        BindingHolder bindingHolder16 = this.binding;
                                        if (bindingHolder16 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder16.action).saveButton).setPadding(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0);
                                        BindingHolder bindingHolder17 = this.binding;
                                        if (bindingHolder17 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ViewGroup.LayoutParams layoutParams = ((TextView) ((AlbumItemBinding) bindingHolder17.action).saveButton).getLayoutParams();
                                        ViewGroup.MarginLayoutParams marginLayoutParams;
                                        // Height and end margin are changed only when the params
                                        // are ConstraintLayout params. setLayoutParams is needed
                                        // for the new values to take effect.
                                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                            marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                                        } else {
                                            marginLayoutParams = null;
                                        }
                                        if (marginLayoutParams != null) {
                                            marginLayoutParams.height = DensityUtils.dp(30);
                                            marginLayoutParams.setMarginEnd(DensityUtils.dp(16));
                                            BindingHolder bindingHolder18 = this.binding;
                                            if (bindingHolder18 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((TextView) ((AlbumItemBinding) bindingHolder18.action).saveButton).setLayoutParams(marginLayoutParams);
                                        }
                                        // Called once styling is done. userInfo is still null
                                        // here, so the button starts disabled and at half alpha
                                        // before it is made visible.
                                        updateSaveButton();
                                        BindingHolder bindingHolder19 = this.binding;
                                        if (bindingHolder19 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder19.action).saveButton).setVisibility(View.VISIBLE);
                                        BindingHolder bindingHolder20 = this.binding;
                                        if (bindingHolder20 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) ((AlbumItemBinding) bindingHolder20.action).saveButton).setOnClickListener(new AccountInfoClickListener(this, 7));
                                        BindingHolder bindingHolder21 = this.binding;
                                        if (bindingHolder21 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder21.extra).editItem).setReadOnly();
                                        BindingHolder bindingHolder22 = this.binding;
                                        if (bindingHolder22 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder22.footer).editItem).setReadOnly();
                                        BindingHolder bindingHolder23 = this.binding;
                                        if (bindingHolder23 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder23.icon).editItem).setReadOnly();
                                        BindingHolder bindingHolder24 = this.binding;
                                        if (bindingHolder24 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder24.subtitle).editItem).setReadOnly();
                                        BindingHolder bindingHolder25 = this.binding;
                                        if (bindingHolder25 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder25.footer).editItem).setEditable(true);
                                        BindingHolder bindingHolder26 = this.binding;
                                        if (bindingHolder26 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) ((FormItemsBinding) bindingHolder26.footer).editText).addTextChangedListener(new AccountInfoTextWatcher(this, 0));
                                        BindingHolder bindingHolder27 = this.binding;
                                        if (bindingHolder27 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) ((FormItemsBinding) bindingHolder27.footer).editText).setOnFocusChangeListener(new FocusReporter(this, 0));
                                        // One value gives all four form items the same 15 dp
                                        // horizontal padding and no vertical padding.
                                        int itemPadding = DensityUtils.dp(15);
                                        BindingHolder bindingHolder28 = this.binding;
                                        if (bindingHolder28 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder28.extra).editItem).setPadding(itemPadding, 0, itemPadding, 0);
                                        BindingHolder bindingHolder29 = this.binding;
                                        if (bindingHolder29 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder29.footer).editItem).setPadding(itemPadding, 0, itemPadding, 0);
                                        BindingHolder bindingHolder30 = this.binding;
                                        if (bindingHolder30 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder30.icon).editItem).setPadding(itemPadding, 0, itemPadding, 0);
                                        BindingHolder bindingHolder31 = this.binding;
                                        if (bindingHolder31 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder31.subtitle).editItem).setPadding(itemPadding, 0, itemPadding, 0);
                                        BindingHolder bindingHolder32 = this.binding;
                                        if (bindingHolder32 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        EditItem editItem = (EditItem) ((FormItemsBinding) bindingHolder32.extra).editItem;
                                        // Title and hint depend on whether the region is CN
                                        boolean isRegionCn = Intrinsics.areEqual(MenuItems.region, "CN");
                                        int defaultTitle = 2131886290;
                                        // defaultTitle is the value used when the region is not
                                        // "CN".
                                        editItem.setTitle(isRegionCn ? 2131886841 : 2131886290);
                                        BindingHolder bindingHolder33 = this.binding;
                                        if (bindingHolder33 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder33.footer).editItem).setTitle(2131886704);
                                        BindingHolder bindingHolder34 = this.binding;
                                        if (bindingHolder34 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder34.icon).editItem).setTitle(2131886305);
                                        BindingHolder bindingHolder35 = this.binding;
                                        if (bindingHolder35 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder35.subtitle).editItem).setTitle(2131886449);
                                        BindingHolder bindingHolder36 = this.binding;
                                        if (bindingHolder36 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditItem) ((FormItemsBinding) bindingHolder36.extra).editItem).setHintText(Intrinsics.areEqual(MenuItems.region, "CN") ? 2131886841 : defaultTitle);
                                        // The nickname cached in the session is shown at once. A
                                        // null nickname leaves the item's text as inflated.
                                        String nickName = UserSession.getNickName();
                                        if (nickName != null) {
                                            BindingHolder bindingHolder37 = this.binding;
                                            if (bindingHolder37 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((EditItem) ((FormItemsBinding) bindingHolder37.footer).editItem).setText(nickName);
                                        }
                                        RequestManager requestManager = Glide.with(this);
                                        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
                                        RequestBuilder loadRequest = requestManager.load(UserSession.getAvatarUrl());
                                        Intrinsics.checkNotNullExpressionValue(loadRequest, "load(...)");
                                        // The avatar fades in over 100 ms, and the placeholder is
                                        // shown until the image from the session's avatar URL
                                        // loads.
                                        DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade(100);
                                        BaseRequestOptions requestOptions = loadRequest.transition(transitionOptions);
                                        Intrinsics.checkNotNullExpressionValue(requestOptions, "transition(...)");
                                        RequestBuilder avatarRequest = (RequestBuilder) requestOptions.placeholder(2131231366);
                                        BindingHolder bindingHolder38 = this.binding;
                                        if (bindingHolder38 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        avatarRequest.into((YYRoundedImageView) bindingHolder38.image);
                                        // All three observers are tied to this activity's
                                        // lifecycle through FunctionObserverAdapter. signedOut and
                                        // avatarResult share AccountInfoResultCallback, with
                                        // indices 0 and 1.
                                        LiveData userInfoResult = getProfileViewModel().signedOut;
                                        AccountInfoResultCallback accountInfoResultCallback = new AccountInfoResultCallback(this, 0);
                                        userInfoResult.observe(this, new FunctionObserverAdapter(5, accountInfoResultCallback));
                                        LiveData avatarResult = getProfileViewModel().avatarResult;
                                        AccountInfoResultCallback accountInfoResultCallback2 = new AccountInfoResultCallback(this, 1);
                                        avatarResult.observe(this, new FunctionObserverAdapter(5, accountInfoResultCallback2));
                                        LiveData loadResult = getProfileViewModel().userLiveData;
                                        UserInfoLoadCallback userInfoLoadCallback = new UserInfoLoadCallback(this);
                                        loadResult.observe(this, new FunctionObserverAdapter(5, userInfoLoadCallback));
                                        // The refresh is requested only after every observer is
                                        // registered, so the load callback is attached before any
                                        // result is posted.
                                        getProfileViewModel().refreshProfile(true);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown unchanged
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...), so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
