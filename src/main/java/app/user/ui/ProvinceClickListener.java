/*
 * Handles the two buttons of the province picker, with the kind choosing which. Kind 0 confirms
 * the highlighted province and hands it to the account-info screen; any other kind just closes the
 * picker. Both paths report the click to the analytics auto-tracker before returning.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;

import com.garlavio.data.Province;
import com.garlavio.data.ProvinceListResult;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.viewmodels.ProvincesViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.list.adapters.OptionListAdapter;
import app.dispatch.CallbackDispatcher;
import app.forms.FormItemsBinding;
import app.binding.BindingHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ProvinceClickListener implements View.OnClickListener {
    public final int kind;
    public final ProvincesFragment owner;

    public ProvinceClickListener(ProvincesFragment provincesFragment, int kind) {
        this.kind = kind;
        this.owner = provincesFragment;
    }

    @Override
    public final void onClick(View view) {
        ProvincesFragment provincesFragment = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(provincesFragment, "this$0");
                // The list comes from the view model's current value. A missing result, missing
                // data or missing list all become an empty list.
                ProvinceListResult value = (ProvinceListResult) ((ProvincesViewModel) provincesFragment.viewModel.getValue()).provinces.getValue();
                List<Province> list = null;
                ProvinceListResult.Data data = value == null ? null : value.getData();
                if (data != null) {
                    list = data.getList();
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                // With nothing to pick, the click is only tracked and the picker stays open.
                if (list.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                CallbackDispatcher dispatcher = provincesFragment.callback;
                if (dispatcher != null) {
                    OptionListAdapter optionListAdapter = provincesFragment.adapter;
                    // The adapter's selected position indexes the list directly and must lie
                    // within it. With no adapter, the first province is taken.
                    Province province = list.get(optionListAdapter == null ? 0 : optionListAdapter.selectedPosition);
                    Intrinsics.checkNotNullParameter(province, "province");
                    // The callback's target must be an AccountInfoActivity. The province is stored
                    // there, its Chinese name is written into the form input, and the save button
                    // is checked again.
                    AccountInfoActivity accountInfoActivity = (AccountInfoActivity) dispatcher.target;
                    accountInfoActivity.selectedProvince = province;
                    BindingHolder bindingHolder = accountInfoActivity.binding;
                    if (bindingHolder != null) {
                        ((EditText) ((FormItemsBinding) bindingHolder.extra).third).setText(province.getChineseName());
                        accountInfoActivity.updateSaveButton();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The picker closes even when no callback is set, in which case the chosen
                // province goes nowhere.
                provincesFragment.close();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(provincesFragment, "this$0");
                provincesFragment.close();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
