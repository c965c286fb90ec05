/*
 * Handles the two buttons of the region picker, chosen by the action code. Action 0 takes the
 * region at the adapter's selected position in the view model's list. It hands that region to the
 * activity behind the fragment's callback, then closes the picker. Any other action just closes
 * it. When the list is empty or not yet loaded, confirm only records the click and leaves the
 * picker open.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;

import com.garlavio.data.Region;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.viewmodels.RegionsViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.BindingHolder;
import app.forms.FormItemsBinding;
import app.list.adapters.OptionListAdapter;
import app.util.PrivacyPolicyData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RegionsClickListener implements View.OnClickListener {
    public final int action;
    public final RegionsFragment fragment;

    public RegionsClickListener(RegionsFragment regionsFragment, int i10) {
        this.action = i10;
        this.fragment = regionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RegionsFragment regionsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(regionsFragment, "this$0");
                // A null LiveData value means the regions have not been delivered yet, and it is
                // treated as an empty list.
                List list = (List) ((RegionsViewModel) regionsFragment.viewModel.getValue()).regions.getValue();
                if (list == null) {
                    list = new ArrayList();
                }
                if (list.isEmpty()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                PrivacyPolicyData privacyPolicyData = regionsFragment.callback;
                if (privacyPolicyData != null) {
                    OptionListAdapter optionListAdapter = regionsFragment.adapter;
                    // Without an adapter, position 0 is used, so the first region is taken; a
                    // selectedPosition outside the list makes get throw.
                    Region region = (Region) list.get(optionListAdapter != null ? optionListAdapter.selectedPosition : 0);
                    Intrinsics.checkNotNullParameter(region, "region");
                    // The callback's target is cast to AccountInfoActivity, so the callback must
                    // have been built around that activity or the cast fails.
                    AccountInfoActivity accountInfoActivity = (AccountInfoActivity) privacyPolicyData.target;
                    accountInfoActivity.selectedRegion = region;
                    BindingHolder bindingHolder = accountInfoActivity.binding;
                    if (bindingHolder != null) {
                        ((EditText) ((FormItemsBinding) bindingHolder.extra).editText).setText(region.getEnglishName());
                        // Called after both selectedRegion and the text field hold the new region.
                        accountInfoActivity.updateSaveButton();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // When no callback is set, the selection is dropped but the picker still closes.
                regionsFragment.close();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Any non-zero action closes the picker without reading the list or the selection.
                RegionsFragment dialog = this.fragment;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.close();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
