/*
 * Holds views of a settings page that were found elsewhere: the shock switch, the volume seek bar,
 * the trimbre row with its text, and a nested title binding.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.widgets.AlbumItemBinding;

/**
 * Views of layout activity_metronome_setting (MetronomeSettingActivity).
 */
public final class FragmentDiscoveryBinding {
    public final LinearLayout root;
    public final SwitchCompat shockSwitch;
    public final SeekBar volumeSeekBar;
    public final LinearLayout trimbreLayout;
    public final TextView trimbreText;
    public final AlbumItemBinding titleBinding;

    /**
     * Only stores what it is given. Finding and type-checking the views is left to the caller, so
     * any argument may be null.
     */
    public FragmentDiscoveryBinding(LinearLayout root, SwitchCompat shockSwitch, SeekBar volumeSeekBar, LinearLayout trimbreLayout, TextView trimbreText, AlbumItemBinding titleBinding) {
        this.root = root;
        this.shockSwitch = shockSwitch;
        this.volumeSeekBar = volumeSeekBar;
        this.trimbreLayout = trimbreLayout;
        this.trimbreText = trimbreText;
        this.titleBinding = titleBinding;
    }
}
