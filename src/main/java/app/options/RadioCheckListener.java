/*
 * Forwards a radio button becoming checked to the adapter's checkCallback, then rebinds every row
 * so the other rows show the new selection. Type 0 treats the callback as RadioSelectCallback and
 * any other type as RadioSecondaryCallback, matching the two RadioOptionAdapter constructors; a
 * mismatch throws ClassCastException. Unchecking is not forwarded, but every change is still
 * tracked.
 */
package app.options;

import callbacks.RadioSecondaryCallback;
import callbacks.RadioSelectCallback;

import model.RadioOption;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RadioOption option;

    public RadioCheckListener(RecyclerView.Adapter adapter, RadioOption option, int type) {
        this.type = type;
        this.adapter = adapter;
        this.option = option;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                RadioOptionAdapter radioOptionAdapter = (RadioOptionAdapter) this.adapter;
                RadioOption radioOption = this.option;
                // The rebind runs inside this callback. onBindViewHolder detaches each radio's
                // listener before calling setChecked, so the rebind does not call back here.
                if (isChecked) {
                    ((RadioSelectCallback) radioOptionAdapter.checkCallback).invoke(Boolean.valueOf(isChecked), radioOption);
                    radioOptionAdapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            default: {
                RadioOptionAdapter radioOptionAdapter = (RadioOptionAdapter) this.adapter;
                RadioOption radioOption = this.option;
                if (isChecked) {
                    ((RadioSecondaryCallback) radioOptionAdapter.checkCallback).invoke(Boolean.valueOf(isChecked), radioOption);
                    radioOptionAdapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
        }
    }
}
