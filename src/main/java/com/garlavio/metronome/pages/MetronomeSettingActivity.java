/*
 * Metronome sound-settings screen. onCreate inflates the layout, verifies each required child view
 * in turn and builds the binding, throwing a NullPointerException that names the first missing
 * view. It then titles the screen and restores the volume bar, shock switch and timbre label from
 * multi-process MMKV storage. It listens for timbre-change events on LiveEventBus. Only after that
 * does it attach the volume, switch and timbre-row listeners. getBinding guards every later access
 * to the binding.
 */
package com.garlavio.metronome.pages;


import com.garlavio.R;
import app.community.LiveDataObserver;

import app.metronome.ShockSwitchListener;
import app.metronome.VolumeSeekListener;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.clicks.ClickDispatcher;

import com.garlavio.base.view.Title;
import com.garlavio.ui.activity.QuarolioActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import androidx.viewbinding.ViewBindings;
import app.widgets.AlbumItemBinding;

import bindings.FragmentDiscoveryBinding;



public final class MetronomeSettingActivity extends Hilt_MetronomeSettingActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Stays null until onCreate has found all required views; read it through getBinding.
     */
    public FragmentDiscoveryBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QuarolioActivity.setStatusBarColor(this, R.color.metron_theme_color);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_metronome_setting, null, false);
        // missingId is advanced to each view's id just before that view is looked up. When a
        // lookup returns null, control falls through to the throw with that id still set. For
        // example, if shock_switch exists but volume_seek_bar does not, the error names
        // volume_seek_bar.
        int missingId = R.id.shock_switch;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, R.id.shock_switch);
        if (switchCompat != null) {
            missingId = R.id.volume_seek_bar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(viewInflate, R.id.volume_seek_bar);
            if (seekBar != null) {
                missingId = R.id.trimbre_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.trimbre_layout);
                if (linearLayout != null) {
                    missingId = R.id.trimbre_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.trimbre_text);
                    if (textView != null) {
                        missingId = R.id.title_binding;
                        View viewFindRequiredView = ViewBindings.findChildViewById(viewInflate, R.id.title_binding);
                        if (viewFindRequiredView != null) {
                            AlbumItemBinding albumItemBindingBind = AlbumItemBinding.bind(viewFindRequiredView);
                            missingId = R.id.volume_text_view;
                            // volume_text_view is only required to exist; it is not passed into
                            // the binding.
                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.volume_text_view)) != null) {
                                // The inflated root is cast to LinearLayout, so the layout's root
                                // must be one.
                                this.binding = new FragmentDiscoveryBinding((LinearLayout) viewInflate, switchCompat, seekBar, linearLayout, textView, albumItemBindingBind);
                                // Must come after binding is assigned, because getBinding throws
                                // while the field is null.
                                setContentView(getBinding().root);
                                getBinding().titleBinding.root.setBackgroundResource(R.color.metron_theme_color);
                                getBinding().titleBinding.titleText.setText(getString(R.string.metronome_sound_settings));
                                FragmentDiscoveryBinding binding = getBinding();
                                // Multi-process mode lets these settings be read and written by
                                // more than one process of the app.
                                MMKV mmkvDefaultMMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
                                Intrinsics.checkNotNullExpressionValue(mmkvDefaultMMKV, "defaultMMKV(...)");
                                // Volume is stored as a float fraction and scaled to seek-bar
                                // progress. The default 0.5 gives 50, and the int cast drops any
                                // fraction, so 0.257 gives 25.
                                binding.volumeSeekBar.setProgress((int) (mmkvDefaultMMKV.getFloat("metronome_sound_volume", 0.5f) * 100));
                                FragmentDiscoveryBinding binding2 = getBinding();
                                MMKV mmkvDefaultMMKV2 = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
                                Intrinsics.checkNotNullExpressionValue(mmkvDefaultMMKV2, "defaultMMKV(...)");
                                // The shock switch starts off when nothing has been stored.
                                binding2.shockSwitch.setChecked(mmkvDefaultMMKV2.getBoolean("metronome_shock_open", false));
                                FragmentDiscoveryBinding binding3 = getBinding();
                                // The stored key may come back null, which is normalised to "" so
                                // the comparisons below cannot fail.
                                String string = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_trimbre_selected", "");
                                if (string == null) {
                                    string = "";
                                }
                                // "drums" and "pluck_high" get their own labels; anything else,
                                // including "" when nothing is stored, shows the pluck label.
                                String trimbreName = getString(string.equals("drums") ? R.string.trimbre_drums : string.equals("pluck_high") ? R.string.trimbre_pluck_high : R.string.trimbre_pluck);
                                Intrinsics.checkNotNullExpressionValue(trimbreName, "getString(...)");
                                binding3.trimbreText.setText(trimbreName);
                                // The observer is bound to this activity's lifecycle, so it
                                // receives timbre-change events only while the screen is active.
                                LiveEventBus.get("metronome_trimbre_changed").observe(this, new LiveDataObserver(1, this));
                                FragmentDiscoveryBinding binding4 = getBinding();
                                // Listeners are attached only after the initial progress and
                                // checked state are set, so restoring the stored values does not
                                // fire them.
                                VolumeSeekListener volumeSeekListener = new VolumeSeekListener();
                                SeekBar seekBar2 = binding4.volumeSeekBar;
                                seekBar2.setOnSeekBarChangeListener(volumeSeekListener);
                                FragmentDiscoveryBinding binding5 = getBinding();
                                ShockSwitchListener shockSwitchListener = new ShockSwitchListener();
                                SwitchCompat switchCompat2 = binding5.shockSwitch;
                                switchCompat2.setOnCheckedChangeListener(shockSwitchListener);
                                FragmentDiscoveryBinding binding6 = getBinding();
                                ClickDispatcher clickDispatcher = new ClickDispatcher(4, this);
                                LinearLayout linearLayout2 = binding6.trimbreLayout;
                                linearLayout2.setOnClickListener(clickDispatcher);
                                // Normal exit; returning here skips the missing-view throw below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found; the resource name identifies it by
        // package, type and entry name.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has built the binding;
     * the trailing throw null is never reached.
     */
    public final FragmentDiscoveryBinding getBinding() {
        FragmentDiscoveryBinding fragmentDiscoveryBinding = this.binding;
        if (fragmentDiscoveryBinding != null) {
            return fragmentDiscoveryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
