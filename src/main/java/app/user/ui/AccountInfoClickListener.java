/*
 * Handles every click on the account-info screen of AccountInfoActivity, with the action code
 * given at construction choosing the branch. Codes 0 to 6 open the avatar-source chooser, forward
 * clicks to form rows, or open the region, gender and birthday pickers, and any other code runs
 * the save step. Each branch reads the activity's binding, dialogs and view model, and hands
 * results back through callback objects built with the same activity. Each branch ends by
 * reporting the click to the SensorsData auto-track helper. The activity's binding must already be
 * set, since every branch that reads it throws otherwise.
 */
package app.user.ui;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.view.EditItem;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.base.view.datepicker.PickerView;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import tuples.Pair2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.analytics.EventParamCollector;
import app.binding.BindingHolder;
import app.binding.IconLabelBinding;
import user.birthday.BirthdayDatePickerDialog;
import app.dispatch.CallbackDispatcher;
import app.holder.ComponentHolder;
import app.forms.FormItemsBinding;
import app.logging.SignInNavigator;
import app.profile.menu.MenuItems;
import app.dispatch3.MainBinding;
import app.dispatch3.MultiTypeHandler;
import app.list.adapters.OptionListAdapter;
import app.util.PrivacyPolicyData;
import app.profile.UploadUrlRequest;
import app.clicks.SwitchClickListener;
import utils.ToastUtils;
import androidx.viewbinding.ViewBindings;
import ui.dialog2.OptionListDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountInfoClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick: 0 avatar, 1, 3 and 5 forward clicks to form rows, 2 region,
     * 4 gender, 6 birthday, and every other value, negative ones included, saves.
     */
    public final int action;
    public final AccountInfoActivity activity;

    public AccountInfoClickListener(AccountInfoActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Scan position for preselecting the current gender in case 4; starting at 0 makes the
        // scan begin with the first option.
        int index = 0;
        // Stays null when the gender dialog has no window, which turns every attribute write in
        // case 4 into a no-op.
        WindowManager.LayoutParams layoutParams = null;
        AccountInfoActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The two localized labels become the dialog's item list, and their order
                    // fixes the index AvatarSourceClickListener receives: 0 for the first label, 1
                    // for the second.
                    String[] sources = {activity.getString(2131887102), activity.getString(2131886217)};
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                    String title = activity.getString(2131886914);
                    alertBuilder.setTitle(title);
                    CharSequence[] items = (CharSequence[]) sources;
                    AvatarSourceClickListener listener = new AvatarSourceClickListener(activity);
                    alertBuilder.setItems(items, listener);
                    alertBuilder.create().show();
                    // Reported under "headshot" as soon as the chooser is shown, whether or not a
                    // source is picked later.
                    AccountInfoActivity.trackEditClick("headshot");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Forwards the click to the edit item held in the binding's extra form row, so that
            // row's own listener does the work; cases 3 and 5 do the same with the subtitle and
            // icon rows.
            case 1:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    // binding is a lateinit property: reading it before the activity assigns it
                    // makes Intrinsics throw UninitializedPropertyAccessException, so the
                    // following throw null is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) binding.extra).editItem).performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 2:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The footer text field goes to ToastUtils.hideKeyboard before a picker opens,
                    // the same step cases 4 and 6 take.
                    ToastUtils.hideKeyboard((EditText) ((FormItemsBinding) binding.footer).editText);
                    // The picker depends on the region stored in MenuItems: exactly "CN" opens the
                    // province list, and any other value, null included, opens the region list.
                    if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                        ProvincesFragment fragment = new ProvincesFragment();
                        fragment.callback = new CallbackDispatcher(20, activity);
                        Bundle args = new Bundle();
                        // The currently selected province, possibly null, travels in the fragment
                        // arguments under "province"; the other branch does the same with
                        // selectedRegion under "region".
                        args.putParcelable("province", activity.selectedProvince);
                        fragment.setArguments(args);
                        // The string tags name the fragments inside the activity's support
                        // fragment manager.
                        fragment.show(activity.getSupportFragmentManager(), "ProvincesFragment");
                    } else {
                        RegionsFragment fragment = new RegionsFragment();
                        fragment.callback = new PrivacyPolicyData(26, activity);
                        Bundle args = new Bundle();
                        args.putParcelable("region", activity.selectedRegion);
                        fragment.setArguments(args);
                        fragment.show(activity.getSupportFragmentManager(), "RegionsFragment");
                    }
                    // Tracked under the key "countryreginon" for both branches.
                    AccountInfoActivity.trackEditClick("countryreginon");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 3:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) binding.subtitle).editItem).performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Builds the gender dialog by hand: inflates the layout, binds its views, adjusts the
            // window, fills a list with the gender options and preselects the current one.
            case 4:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ToastUtils.hideKeyboard((EditText) ((FormItemsBinding) binding.footer).editText);
                    Pair2 gender = activity.selectedGender;
                    // The first element of the stored pair is the value later compared with each
                    // option's first element; it is null when no gender is stored.
                    String selectedGender = gender != null ? (String) gender.first : null;
                    // This callback, built from the activity with code 24, reaches the label
                    // view's click listener below through SwitchClickListener.
                    ComponentHolder onSelected = new ComponentHolder(24, activity);
                    OptionListDialog dialog = new OptionListDialog(activity, 2131951901);
                    // Inflated without a parent so the root view can become the dialog's content
                    // later.
                    View root = LayoutInflater.from(activity).inflate(2131493018, null, false);
                    // missingId always holds the ID of the lookup in progress, so when a lookup
                    // returns null the exception after the nested checks names that exact view;
                    // the four lookups run in order and the first missing one stops the chain.
                    int missingId = 2131296359;
                    TextView confirmView = (TextView) ViewBindings.findChildViewById(root, 2131296359);
                    if (confirmView != null) {
                        missingId = 2131296459;
                        ImageView closeView = (ImageView) ViewBindings.findChildViewById(root, 2131296459);
                        if (closeView != null) {
                            missingId = 2131296528;
                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131296528);
                            if (listView != null) {
                                missingId = 2131297348;
                                // The fourth view only has to exist; it is not kept in the
                                // binding.
                                if ((TextView) ViewBindings.findChildViewById(root, 2131297348) != null) {
                                    // The root is cast to RoundedLinearLayout, so the layout's
                                    // top-level view must be that type or a ClassCastException
                                    // follows.
                                    RoundedLinearLayout layout = (RoundedLinearLayout) root;
                                    dialog.viewBinding = new IconLabelBinding(layout, confirmView, closeView, listView);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Window.requestFeature has to run before setContentView,
                                        // which is why the window setup comes before the content
                                        // is attached.
                                        window.requestFeature(Window.FEATURE_NO_TITLE);
                                    }
                                    if (window != null) {
                                        View decorView = window.getDecorView();
                                        if (decorView != null) {
                                            decorView.setPadding(0, 0, 0, 0);
                                        }
                                    }
                                    if (window != null) {
                                        layoutParams = window.getAttributes();
                                    }
                                    if (layoutParams != null) {
                                        // The dialog spans the full width and its height follows
                                        // its content.
                                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    }
                                    if (layoutParams != null) {
                                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    }
                                    if (layoutParams != null) {
                                        // Field edits reach the window only through setAttributes
                                        // below; every write is guarded because layoutParams is
                                        // null when there is no window.
                                        layoutParams.windowAnimations = 2131951900;
                                    }
                                    if (layoutParams != null) {
                                        // The dialog is anchored to the bottom edge of the screen.
                                        layoutParams.gravity = Gravity.BOTTOM;
                                    }
                                    if (window != null) {
                                        window.setAttributes(layoutParams);
                                    }
                                    if (window != null) {
                                        // A transparent window background leaves only the content
                                        // layout's own drawing visible.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    dialog.setContentView(layout);
                                    // Asserts only that the root layout is non-null.
                                    Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                    app.ui.DialogInsets.fitToNavigationBar(dialog, layout);
                                    // Orientation 1 is RecyclerView.VERTICAL, and false keeps the
                                    // list unreversed.
                                    listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), 1, false));
                                    ArrayList genderOptions = SignInNavigator.genderOptions(activity);
                                    OptionListAdapter adapter = new OptionListAdapter(genderOptions);
                                    dialog.binding = adapter;
                                    listView.setAdapter(adapter);
                                    // Scans the adapter's items in order and stops at the first
                                    // whose first element equals selectedGender, setting
                                    // selectedPosition and refreshing the list. For options A, B,
                                    // C with B selected, index 1 is chosen. Intrinsics.areEqual
                                    // treats two nulls as equal, and with no match
                                    // selectedPosition keeps the adapter's own value.
                                    List items = adapter.items;
                                    int size = items.size();
                                    for (; index < size; index++) {
                                        if (Intrinsics.areEqual(selectedGender, ((Pair2) items.get(index)).first)) {
                                            adapter.selectedPosition = index;
                                            adapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                    ((IconLabelBinding) dialog.viewBinding).label
                                            .setOnClickListener(new SwitchClickListener(onSelected, 27, dialog));
                                    ((IconLabelBinding) dialog.viewBinding).icon
                                            .setOnClickListener(new ClickDispatcher(12, dialog));
                                    // Shown only after both listeners are attached; the click is
                                    // then tracked under "gender".
                                    dialog.show();
                                    AccountInfoActivity.trackEditClick("gender");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when one of the four lookups returned null; getResourceName
                    // turns missingId into its resource name for the message.
                    String message = "Missing required view with ID: "
                            .concat(root.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            // The birthday picker opens at the stored birthday value, or 0 when the activity has
            // none, and reports the picked date through a handler built from the activity with
            // code 18.
            case 5:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditItem) ((FormItemsBinding) binding.icon).editItem).performClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case 6:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ToastUtils.hideKeyboard((EditText) ((FormItemsBinding) binding.footer).editText);
                    Long birthday = activity.birthday;
                    long birthdayMillis = birthday != null ? birthday.longValue() : 0L;
                    MultiTypeHandler onPicked = new MultiTypeHandler(18, activity);
                    BirthdayDatePickerDialog pickerDialog = new BirthdayDatePickerDialog(activity, birthdayMillis, onPicked);
                    MainBinding pickerBinding = pickerDialog.binding;
                    // With cancelable off, neither the back key nor an outside touch dismisses the
                    // dialog. All three wheels then have looping and animation turned off before
                    // it is shown.
                    pickerDialog.setCancelable(false);
                    ((PickerView) pickerBinding.days).setCanScrollLoop(false);
                    ((PickerView) pickerBinding.months).setCanScrollLoop(false);
                    ((PickerView) pickerBinding.years).setCanScrollLoop(false);
                    ((PickerView) pickerBinding.days).setCanShowAnim(false);
                    ((PickerView) pickerBinding.months).setCanShowAnim(false);
                    ((PickerView) pickerBinding.years).setCanShowAnim(false);
                    pickerDialog.show();
                    AccountInfoActivity.trackEditClick("birthday");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Save step: the save event is logged first, before validation, so it fires even when
            // the save is rejected.
            default:
                {
                    int flag = AccountInfoActivity.defaultInt;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    EventParamCollector.logEvent(new Bundle(), "Profile_edit_save_click");
                    BindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The footer text is trimmed before the empty check, so "  " counts as empty;
                    // it then shows only a toast from a string resource with duration 1000, and
                    // nothing is saved.
                    if (TextUtils.isEmpty(StringsKt.trim(((EditText) ((FormItemsBinding) binding.footer).editText)
                            .getEditableText().toString()).toString())) {
                        ToastUtils.showToastRes(activity, 2131886705, 1000);
                    } else {
                        // The loading indicator is shown before either save path starts.
                        ToastUtils.showLoading(activity);
                        // A non-empty nickname in the view model launches the UploadUrlRequest
                        // coroutine on the view model's scope, with AccountInfoStoreProvider as
                        // its callback; an empty or null nickname calls saveProfile directly.
                        if (!TextUtils.isEmpty(activity.getProfileViewModel().nickname)) {
                            ProfileViewModel viewModel = activity.getProfileViewModel();
                            String nickname = activity.getProfileViewModel().nickname;
                            Intrinsics.checkNotNull(nickname);
                            AccountInfoStoreProvider callback = new AccountInfoStoreProvider(activity, 0);
                            viewModel.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new UploadUrlRequest(nickname, viewModel, callback, null));
                        } else {
                            activity.saveProfile();
                        }
                    }
                    // Tracking runs whether the save started or was rejected.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
        }
    }
}
