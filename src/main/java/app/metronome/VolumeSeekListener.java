/*
 * Applies the volume only when the user releases the seek bar, so each drag sends the engine and
 * storage a single update. The value is posted on "metronome_volume_changed" and stored under
 * "metronome_sound_volume" in MMKV.
 */
package app.metronome;

import app.logging.LogUtils;

import android.widget.SeekBar;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            // Progress is divided by 100, so a bar at 75 posts 0.75; the same scaled value is
            // stored below.
            LiveEventBus.get("metronome_volume_changed").post(Float.valueOf(seekBar.getProgress() / 100.0f));
            ArrayList entries = LogBuffer.entries;
            LogUtils.d(" seekBar.progress 设置进度:" + seekBar.getProgress());
            float progress = seekBar.getProgress() / 100.0f;
            MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
            Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
            defaultMMKV.putFloat("metronome_sound_volume", progress);
        }
        // Runs even when seekBar is null, so the release is always tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
