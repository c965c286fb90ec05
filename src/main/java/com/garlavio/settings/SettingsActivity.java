/*
 * Settings page that builds its rows at run time. onCreate inflates the account_delete layout,
 * checks four required views, then fills settings_layout with one settings_item row per
 * SettingEntry followed by a 60 dp spacer. Each row is tagged with its entry's tag, so
 * updateCacheSize can later find the clear-cache row and write a size into its subscript. onCreate
 * also observes the "signout" bus event and the model's result data, starts a cache-size load, and
 * starts a second load with an update handler only when a network is available.
 */
package com.garlavio.settings;

import app.dispatch3.AccountDeleteBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.post.ui.LongClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.user.ui.ClickDispatcher;

import com.garlavio.R;
import com.garlavio.settings.viewmodel.SettingsModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.viewbinding.ViewBindings;
import app.common2.UserSession;
import app.common2.AppUtils2;

import app.widgets.AlbumItemBinding;


import app.profile.menu.MenuItems;

import app.click.ClickRouter;

import app.community.LiveDataObserver;

import app.guide.FunctionObserver;

import app.settings2.SettingEntry;
import app.settings2.SettingsUpdateHandler;
import app.settings2.SettingsActionProvider;
import app.settings2.AgreementLinkOpener;
import app.settings2.SettingsFactoryProvider;

import settings.task.CacheSizeLoader;
import settings.task.ValueCallbackTask;

import app.util.DensityUtils;
import util.PreferenceStore;

import androidx.core.view.ViewGroupKt;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsActivity extends Hilt_SettingsActivity {
    public static final int DEFAULT_FLAG4 = 0;
    public static final int DEFAULT_FLAG5 = 0;
    /**
     * Set once in onCreate after all required views are found; getBinding throws while it is still
     * null.
     */
    public AccountDeleteBinding binding;
    /**
     * By ViewModelLazy's argument order, the providers with selectors 3 and 4 supply the store and
     * the creation extras, and SettingsFactoryProvider supplies the factory. SettingsModel is
     * created on the first getValue and reused after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsModel.class), new SettingsActionProvider(this, 3), new SettingsFactoryProvider(this), new SettingsActionProvider(this, 4));

    public final AccountDeleteBinding getBinding() {
        AccountDeleteBinding accountDeleteBinding = binding;
        if (accountDeleteBinding == null) {
            // Throws an uninitialized-property error naming binding, so the throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return accountDeleteBinding;
    }

    /**
     * size is in bytes. Only direct children of settings_layout are checked, and the loop stops at
     * the first one tagged "clear_cache", so at most one row changes. If there is no such row, or
     * the row has no text_subscript view, nothing is shown.
     */
    public final void updateCacheSize(long size) {
        LinearLayout settingsLayout = (LinearLayout) getBinding().settingsLayout;
        Intrinsics.checkNotNullExpressionValue(settingsLayout, "settingsLayout");
        Iterator iterator = ViewGroupKt.iterator(settingsLayout);
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (!Intrinsics.areEqual(view.getTag(), "clear_cache")) {
                continue;
            }
            TextView subscript = (TextView) view.findViewById(R.id.text_subscript);
            if (subscript != null) {
                // Integer division first turns bytes into whole KB: 1536 bytes shows "1K" and
                // anything under 1024 bytes shows "0K". From 1024 KB up to just below 1048576 KB
                // the size is shown in MB with at most two decimals; 5242880 bytes is 5120 KB, or
                // 5.0 MB, which is formatted "5" and passed with "M" to PreferenceStore.concat. At
                // 1048576 KB and above it is shown in GB; 1610612736 bytes is 1572864 KB,
                // formatted "1.5" with "G".
                long sizeKb = size / 1024;
                subscript.setText(sizeKb < 1024L ? sizeKb + "K"
                        : sizeKb < 1048576L ? PreferenceStore.concat(new DecimalFormat("#.##").format(Float.valueOf(sizeKb / 1024.0F)), "M")
                        : PreferenceStore.concat(new DecimalFormat("#.##").format(Float.valueOf(sizeKb / 1024.0F / 1024.0F)), "G"));
                subscript.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. ComponentActivity runs the context-available listener
        // registered by Hilt_SettingsActivity there, and this method reads the view model only
        // later.
        super.onCreate(savedInstanceState);
        initPage();
        LayoutInflater layoutInflater = getLayoutInflater();
        // Starts as VISIBLE and is applied to the button at the end. It is switched to GONE only
        // outside the CN region.
        int visibility = View.VISIBLE;
        View inflate = layoutInflater.inflate(R.layout.account_delete, null, false);
        // i always holds the id of the view being looked up, so the error thrown at the end names
        // the first required view that is missing.
        int i = R.id.button;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.button);
        if (textView != null) {
            i = R.id.settings_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.settings_layout);
            if (linearLayout != null) {
                i = R.id.update_server;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.update_server);
                if (textView2 != null) {
                    i = R.id.navigator;
                    View navigatorView = ViewBindings.findChildViewById(inflate, R.id.navigator);
                    if (navigatorView != null) {
                        AlbumItemBinding navigator = AlbumItemBinding.bind(navigatorView);
                        // Built only after the four required views are found; from here on
                        // getBinding returns instead of throwing.
                        this.binding = new AccountDeleteBinding((LinearLayout) inflate, textView, linearLayout, textView2, navigator);
                        // Below, updateServer (the sign-out button) is shown only while signed in.
                        setContentView((LinearLayout) getBinding().root);
                        ((AlbumItemBinding) getBinding().navigator).titleText.setText(getString(R.string.app_name));
                        ((AlbumItemBinding) getBinding().navigator).backIcon.setOnLongClickListener(new LongClickListener(3, this));
                        ((TextView) getBinding().updateServer).setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
                        String clearCacheTitle = getString(R.string.app_clear_cache);
                        Intrinsics.checkNotNullExpressionValue(clearCacheTitle, "getString(...)");
                        // updateCacheSize looks for the tag "clear_cache" to find this row. Its
                        // click is a SettingsActionProvider with selector 0, while the two
                        // agreement rows use AgreementLinkOpener constants as their clicks.
                        SettingEntry clearCacheEntry = new SettingEntry("clear_cache", clearCacheTitle, R.drawable.ic_cache_clear, new SettingsActionProvider(this, 0), 16);
                        String serverProtocolTitle = getString(R.string.app_service_protocol);
                        Intrinsics.checkNotNullExpressionValue(serverProtocolTitle, "getString(...)");
                        AgreementLinkOpener agreementLinkOpener = AgreementLinkOpener.SERVICE_AGREEMENT;
                        SettingEntry serverProtocolEntry = new SettingEntry("server_protocol", serverProtocolTitle, R.mipmap.ic_right_arrow, agreementLinkOpener, 16);
                        String privacyPolicyTitle = getString(R.string.app_privacy_policy);
                        Intrinsics.checkNotNullExpressionValue(privacyPolicyTitle, "getString(...)");
                        AgreementLinkOpener agreementLinkOpener2 = AgreementLinkOpener.PRIVACY_POLICY;
                        SettingEntry privacyPolicyEntry = new SettingEntry("privacy_policy", privacyPolicyTitle, R.mipmap.ic_right_arrow, agreementLinkOpener2, 16);
                        String versionFormat = getString(R.string.version_code);
                        Intrinsics.checkNotNullExpressionValue(versionFormat, "getString(...)");
                        // The title fills the version_code format with "3.4.5" as its only
                        // argument. Icon 0 and a null click mean the row keeps its layout icon and
                        // is made non-clickable in the loop below.
                        SettingEntry versionEntry = new SettingEntry("version", String.format(versionFormat, Arrays.copyOf(new Object[]{"3.4.5"}, 1)), 0, null, 48);
                        SettingEntry[] entryArray = new SettingEntry[5];
                        entryArray[0] = clearCacheEntry;
                        entryArray[1] = serverProtocolEntry;
                        entryArray[2] = privacyPolicyEntry;
                        entryArray[3] = versionEntry;
                        String languageTitle = getString(R.string.app_language);
                        Intrinsics.checkNotNullExpressionValue(languageTitle, "getString(...)");
                        entryArray[4] = new SettingEntry("language", languageTitle, R.mipmap.ic_right_arrow, new SettingsActionProvider(this, 1), 16);
                        // The five array entries come first and delete_account is appended after
                        // them, so the rows appear as clear cache, service agreement, privacy
                        // policy, version, language, delete account.
                        List entries = CollectionsKt.arrayListOf(entryArray);
                        String deleteAccountTitle = getString(R.string.app_delete_account);
                        Intrinsics.checkNotNullExpressionValue(deleteAccountTitle, "getString(...)");
                        entries.add(new SettingEntry("delete_account", deleteAccountTitle, R.mipmap.ic_right_arrow, new SettingsActionProvider(this, 2), 16));
                        Iterator it = entries.iterator();
                        while (it.hasNext()) {
                            SettingEntry settingEntry = (SettingEntry) it.next();
                            // The root is given only for layout parameters and the view is not
                            // attached; addView below attaches it to settings_layout. The layout
                            // must contain text_desc, text_subscript and icon, because each is
                            // cast and used without a null check.
                            View itemView = LayoutInflater.from(this).inflate(R.layout.settings_item, (LinearLayout) getBinding().root, false);
                            ((TextView) itemView.findViewById(R.id.text_desc)).setText(settingEntry.text);
                            ((TextView) itemView.findViewById(R.id.text_subscript)).setText("");
                            int icon = settingEntry.iconId;
                            if (icon != 0) {
                                ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(icon);
                            }
                            // unit is set only when the entry has a click, which ClickDispatcher
                            // wraps as the row's listener. The one entry without a click here,
                            // version, gets setClickable(false).
                            Function0 action = settingEntry.click;
                            Unit unit;
                            if (action != null) {
                                itemView.setOnClickListener(new ClickDispatcher(23, action));
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            if (unit == null) {
                                itemView.setClickable(false);
                            }
                            // Each row carries its entry's tag, which is how updateCacheSize finds
                            // the clear-cache row.
                            itemView.setTag(settingEntry.tag);
                            ((LinearLayout) getBinding().settingsLayout).addView(itemView);
                        }
                        Space space = new Space(this);
                        // Adds 60 dp of empty space below the last row, converted to pixels by
                        // DensityUtils.
                        space.setLayoutParams(new ViewGroup.LayoutParams(0, DensityUtils.dpToPx(60)));
                        ((LinearLayout) getBinding().settingsLayout).addView(space);
                        // Both observers use this activity as lifecycle owner, so they are removed
                        // when it is destroyed. Sign-out events go to LiveDataObserver with
                        // selector 25.
                        LiveEventBus.get("signout").observe(this, new LiveDataObserver(25, this));
                        LiveData resultLiveData = ((SettingsModel) viewModel.getValue()).resultLiveData;
                        // Results from the model reach SettingsUpdateHandler with selector 1
                        // through FunctionObserver.
                        resultLiveData.observe(this, new FunctionObserver(new SettingsUpdateHandler(this, 1), 2));
                        ((TextView) getBinding().updateServer).setOnClickListener(new ClickDispatcher(24, this));
                        SettingsModel settingsModel = (SettingsModel) viewModel.getValue();
                        // The cache-size load runs in the model's scope, so it is cancelled when
                        // the model is cleared rather than when this activity is recreated.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSizeLoader(settingsModel, null));
                        // The second load, whose results go to SettingsUpdateHandler with selector
                        // 0, starts only when a network is available. Without one, that handler is
                        // not called from here.
                        if (AppUtils2.isNetworkAvailable(this)) {
                            SettingsModel settingsModel2 = (SettingsModel) viewModel.getValue();
                            SettingsUpdateHandler updateHandler = new SettingsUpdateHandler(this, 0);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(settingsModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValueCallbackTask(updateHandler, settingsModel2, null));
                        }
                        AccountDeleteBinding accountDeleteBinding = getBinding();
                        // The button is visible and gets a click listener only when
                        // MenuItems.region matches "CN". Elsewhere it is set to GONE, with no
                        // listener.
                        if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                            ((TextView) getBinding().button).setOnClickListener(new ClickRouter(19));
                        } else {
                            visibility = View.GONE;
                        }
                        ((TextView) accountDeleteBinding.button).setVisibility(visibility);
                        return;
                    }
                }
            }
        }
        // Reached when button, settings_layout, update_server or navigator is missing; i then
        // holds the id of the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
