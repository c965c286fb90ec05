/*
 * Reacts to the vibration switch by posting the new state on the "metronome_shock_changed"
 * channel, storing it under "metronome_shock_open" in MMKV and logging "open" or "close" to
 * analytics. The post comes before the store, so listeners hear the change while the stored value
 * is still the old one.
 */
package app.metronome;

import app.analytics.EventParamCollector;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class ShockSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int marker = MetronomeSettingActivity.DEFAULT_INDEX;
        LiveEventBus.get("metronome_shock_changed").post(Boolean.valueOf(isChecked));
        MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
        defaultMMKV.putBoolean("metronome_shock_open", isChecked);
        Bundle bundle = new Bundle();
        bundle.putString("vibrate_switch_id", isChecked ? "open" : "close");
        EventParamCollector.logEvent(bundle, "Metronome_vibrate_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
