/*
 * Dispatches the metronome screen's menu and control clicks, with mode choosing the action. Modes
 * 0 and 1 open a grid picker in a popup for time signatures or note patterns, each with its own
 * selection callback. Mode 2 closes the screen, mode 3 starts the slide animation, mode 4 opens
 * settings and mode 5 forwards a click to the indicator. The default mode computes a tap tempo
 * from recent tap times kept on the activity, then shows and stores it. Menu views are logged
 * under one analytics event with a feature_name telling them apart.
 */
package app.metronome;

import app.analytics.EventParamCollector;
import app.binding.RecyclerLayoutBinding;
import config.MetronomeConfig;
import app.logging.LogUtils;
import logs.LogBuffer;
import app.notes.Note;
import app.notes.Ratio;
import app.metronome.ui.PopupDialog;
import app.metronome.ui.SelectorAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.garlavio.metronome.views.RoundDialView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mmkv.MMKV;

import picker.NoteSelectedCallback;

import selection.RatioSelectedCallback;

import java.util.ArrayList;

public final class MetronomeMenuClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one activity needs a separate listener instance for each control.
     */
    public final int mode;
    public final MetronomeActivity activity;

    public MetronomeMenuClickListener(MetronomeActivity metronomeActivity, int mode) {
        this.mode = mode;
        this.activity = metronomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewGroup.MarginLayoutParams params = null;
        MetronomeActivity this$0 = this.activity;
        switch (this.mode) {
            case 0:
                int rhythmMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RatioSelectedCallback rhythmPicker = new RatioSelectedCallback(this$0);
                // Both pickers use the same dialog style and differ only in the last argument, 0
                // here and 1 for the note picker.
                PopupDialog popupDialog = new PopupDialog(this$0, 2131951916, 0);
                RecyclerLayoutBinding recyclerBinding = RecyclerLayoutBinding.inflate(LayoutInflater.from(this$0));
                popupDialog.setContentView(recyclerBinding.root);
                RecyclerView recyclerView = recyclerBinding.recyclerView;
                // Four columns lay the eight signatures out in two rows: 1/4 to 4/4 on the first
                // row and 3/8 to 12/8 on the second.
                recyclerView.setLayoutManager(new GridLayoutManager(this$0, 4));
                recyclerView.setAdapter(new SelectorAdapter(CollectionsKt.listOf(new Ratio(1, 4), new Ratio(2, 4), new Ratio(3, 4), new Ratio(4, 4), new Ratio(3, 8), new Ratio(6, 8), new Ratio(9, 8), new Ratio(12, 8)), rhythmPicker));
                popupDialog.show();
                Bundle bundle = new Bundle();
                bundle.putString("feature_name", "rhythm");
                EventParamCollector.logEvent(bundle, "Metronome_menu_view");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                int notesMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NoteSelectedCallback playbackHelper = new NoteSelectedCallback(this$0);
                PopupDialog popupDialog2 = new PopupDialog(this$0, 2131951916, 1);
                RecyclerLayoutBinding recyclerBinding2 = RecyclerLayoutBinding.inflate(LayoutInflater.from(this$0));
                popupDialog2.setContentView(recyclerBinding2.root);
                RecyclerView recyclerView2 = recyclerBinding2.recyclerView;
                recyclerView2.setLayoutManager(new GridLayoutManager(this$0, 3));
                // Six note patterns in a three-column grid make two rows; each icon is looked up
                // from its key by MetronomeConfig.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new Note("note1", MetronomeConfig.noteIconRes("note1")));
                arrayList.add(new Note("note2", MetronomeConfig.noteIconRes("note2")));
                arrayList.add(new Note("note3", MetronomeConfig.noteIconRes("note3")));
                arrayList.add(new Note("note4", MetronomeConfig.noteIconRes("note4")));
                arrayList.add(new Note("note5", MetronomeConfig.noteIconRes("note5")));
                arrayList.add(new Note("note6", MetronomeConfig.noteIconRes("note6")));
                recyclerView2.setAdapter(new SelectorAdapter(arrayList, playbackHelper));
                popupDialog2.show();
                Bundle bundle2 = new Bundle();
                // Logged as "rhythmic" so that it stays distinct from the time-signature picker's
                // "rhythm".
                bundle2.putString("feature_name", "rhythmic");
                EventParamCollector.logEvent(bundle2, "Metronome_menu_view");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                int backMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                int slideMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A click while an animation is running is ignored, so a second slide cannot start
                // from a half-moved margin.
                if (this$0.isSliding) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The slide image's current top margin is the start of the animation; if the
                // params are not ConstraintLayout params, nothing animates and nothing is tracked.
                ViewGroup.LayoutParams layoutParams = ((AppCompatImageView) this$0.getBinding().slideImage).getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    params = (ConstraintLayout.LayoutParams) layoutParams;
                }
                if (params != null) {
                    this$0.animateSlide(params.topMargin);
                    this$0.trackMenuOpen(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                int settingsMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.startActivity(new Intent(this$0, MetronomeSettingActivity.class));
                Bundle bundle3 = new Bundle();
                bundle3.putString("feature_name", "settings");
                EventParamCollector.logEvent(bundle3, "Metronome_menu_view");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                int tapMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Hands the tap to the indicator view's own click listener, so the menu's tap
                // works like tapping the indicator.
                this$0.getBinding().indicatorView.performClick();
                Bundle bundle4 = new Bundle();
                bundle4.putString("feature_name", "tap");
                EventParamCollector.logEvent(bundle4, "Metronome_menu_view");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int bpmMarker = MetronomeActivity.INITIAL_BEAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // tap tempo: keeps the last few tap times, a pause over 6 s starts over
                ArrayList taps = this$0.beatViews;
                int size = taps.size();
                // Drops the oldest tap when four are held, so after the new tap is added at most
                // four remain and the tempo averages over at most three intervals.
                if (size == 4) {
                    taps.remove(0);
                }
                // If more than 6000 ms have passed since the last tap, the history is dropped and
                // the new tap starts a fresh measurement.
                if (!taps.isEmpty() && System.currentTimeMillis() - ((Number) CollectionsKt.last(taps)).longValue() > 6000) {
                    taps.clear();
                }
                taps.add(Long.valueOf(System.currentTimeMillis()));
                // A single tap gives no interval, so nothing is shown or stored until the second
                // tap.
                if (taps.size() >= 2) {
                    // Intervals per second times 60: four taps spanning 1500 ms give 3 * 1000 /
                    // 1500 = 2 per second, so 120 BPM. If the first and last taps fall in the same
                    // millisecond, the float division gives infinity, which casts to the largest
                    // int and is then clamped to 300.
                    int bpm = (int) ((taps.size() - 1) * 1000.0f / (((Number) CollectionsKt.last(taps)).longValue() - ((Number) CollectionsKt.first(taps)).longValue()) * 60);
                    // Clamped to 10..300; two taps 6000 ms apart give exactly 10, the slowest
                    // tempo the reset rule still allows.
                    if (bpm < 10) {
                        bpm = 10;
                    } else if (bpm > 300) {
                        bpm = 300;
                    }
                    ArrayList entries = LogBuffer.entries;
                    LogUtils.d("BPM:" + bpm + "----" + (((Number) CollectionsKt.last(taps)).longValue() - ((Number) CollectionsKt.first(taps)).longValue()));
                    this$0.getBinding().bpmDial.setValue(bpm);
                    // Stored so the tapped tempo is kept as the selected BPM beyond this screen.
                    MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                    Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                    defaultMMKV.putInt("metronome_beat_count_per_minute_selected", bpm);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
