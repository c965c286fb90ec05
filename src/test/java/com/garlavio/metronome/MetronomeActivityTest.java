package com.garlavio.metronome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.garlavio.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.quarolio.nativelib.engine.EngineManager;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The metronome from the tools row and its sound settings. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {
    private ActivityController<MetronomeActivity> metronome;

    @After
    public void close() {
        if (metronome != null) {
            metronome.pause().stop().destroy();
        }
    }

    // the beat whose dot is lit (a lit dot is disabled), -1 for none
    private static int litBeat(MetronomeActivity activity) {
        LinearLayout row = activity.findViewById(R.id.first_beat_row);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (!((FrameLayout) row.getChildAt(i)).getChildAt(0).isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    private static void idleUntil(long uptime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void startedItLightsOneBeatEveryHalfSecondAt120Bpm() {
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putInt("metronome_beat_count_per_minute_selected", 120);
        metronome = Robolectric.buildActivity(MetronomeActivity.class).setup();
        MetronomeActivity activity = metronome.get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        assertEquals(-1, litBeat(activity));

        // times count from the start click: lighting a dot moves Robolectric's clock on by a frame
        long started = SystemClock.uptimeMillis();
        activity.findViewById(R.id.bpm_pada_layout).performClick();
        main.idle();
        assertEquals(0, litBeat(activity));
        idleUntil(started + 499);
        assertEquals(0, litBeat(activity));
        idleUntil(started + 500);
        assertEquals(1, litBeat(activity));
        idleUntil(started + 2000);
        assertEquals(0, litBeat(activity)); // 4/4: the fifth beat starts the next bar

        activity.findViewById(R.id.bpm_pada_layout).performClick();
        main.idleFor(Duration.ofMillis(2000));
        assertEquals(-1, litBeat(activity));
    }

    @Test
    public void volumeSetOnTheSettingsScreenIsStoredAndPlayed() {
        metronome = Robolectric.buildActivity(MetronomeActivity.class).setup();
        metronome.get().findViewById(R.id.option_image).performClick();
        metronome.pause();
        MetronomeSettingActivity settings = Robolectric.buildActivity(MetronomeSettingActivity.class).setup().get();
        SeekBar volume = settings.findViewById(R.id.volume_seek_bar);
        volume.setProgress(30);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.3f, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getFloat("metronome_sound_volume", 0.5f), 0.001f);

        settings.finish();
        metronome.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.3f, EngineManager.getMetronomeEngine().getVolume(), 0.001f);
    }
}
