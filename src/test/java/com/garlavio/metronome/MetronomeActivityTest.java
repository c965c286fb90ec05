/*
 * Drives the metronome screen on Robolectric's paused main looper, advancing its clock to exact
 * uptimes to check which beat dot is lit. Choices of tempo, time signature, note, timbre, volume
 * and vibration are read back from MMKV, from the views, and from a shadow of the native metronome
 * engine that records the last sound played. Most tests store a tempo and build the screen through
 * open, start it through play, and step time with idleUntil, while litBeat reads the first beat
 * row. The controller field holds the last built metronome so close can take it down after each
 * test.
 */
package com.garlavio.metronome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.metronome.ui.PopupDialog;

import com.garlavio.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.metronome.pages.MetronomeSettingActivity;
import com.garlavio.metronome.pages.TrimbreActivity;
import com.garlavio.stubengine.ShadowMetronomeEngine;
import com.garlavio.user.SignedIn;
import com.quarolio.nativelib.engine.EngineManager;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The metronome from the tools row and its sound settings. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {
    /**
     * Only the metronome's controller is kept; settings and timbre activities built in tests are
     * not torn down by close.
     */
    private ActivityController<MetronomeActivity> metronome;

    @After
    public void close() {
        if (metronome != null) {
            // Runs the lifecycle down in order, so no metronome is left resumed into the next
            // test.
            metronome.pause().stop().destroy();
        }
    }

    // the beat whose dot is lit (a lit dot is disabled), -1 for none
    private static int litBeat(MetronomeActivity activity) {
        LinearLayout row = activity.findViewById(R.id.first_beat_row);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each beat is a FrameLayout whose first child is the dot, and the lit dot is the one
            // that is disabled; in 4/4 this returns 0 to 3.
            if (!((FrameLayout) row.getChildAt(i)).getChildAt(0).isEnabled()) {
                return i;
            }
        }
        return -1;
    }

    private static void idleUntil(long uptime) {
        // idleFor runs every task due within the span: for example, with a press at uptime 1000
        // and the clock now at 1016, idleUntil(1499) advances 483 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    // the stored tempo, and the metronome as the tools row opens it
    private MetronomeActivity open(int bpm) {
        // The tempo is read when the activity is set up, so it has to be stored before
        // buildActivity.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putInt("metronome_beat_count_per_minute_selected", bpm);
        metronome = Robolectric.buildActivity(MetronomeActivity.class).setup();
        return metronome.get();
    }

    // presses play; the uptime of the press
    private static long play(MetronomeActivity activity) {
        // Uptime is taken before the click because lighting a dot moves the clock on by a frame,
        // and beat times count from the press.
        long started = SystemClock.uptimeMillis();
        activity.findViewById(R.id.bpm_pada_layout).performClick();
        // Runs tasks already due at the current time, which lights the first beat.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    // the choices of the picker that the last PopupDialog shows, laid out
    private static RecyclerView picker() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Fifty milliseconds let the dialog's list lay out, so findViewHolderForAdapterPosition
        // returns holders instead of null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list;
    }

    private static byte[] sample(String asset) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            // Raw asset bytes, compared with the bytes the engine shadow records as last played.
            return in.readAllBytes();
        }
    }

    private static ShadowMetronomeEngine engine() {
        // Shadow.extract returns the test shadow attached to the engine, whose lastPlayed holds
        // the last sound's bytes.
        return Shadow.extract(EngineManager.getMetronomeEngine());
    }

    // the sound settings as the metronome's settings button opens them
    private static MetronomeSettingActivity openSettings(MetronomeActivity activity) {
        activity.findViewById(R.id.option_image).performClick();
        // The settings screen is built from the intent the button actually started, so its extras
        // are the ones a user would get.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(MetronomeSettingActivity.class, intent).setup().get();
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
        // At 120 bpm a beat lasts 60000 / 120 = 500 ms, so beat 0 is still lit at 499 ms and beat
        // 1 lights at 500.
        idleUntil(started + 499);
        assertEquals(0, litBeat(activity));
        idleUntil(started + 500);
        assertEquals(1, litBeat(activity));
        idleUntil(started + 2000);
        // At 2000 ms four beats have passed, and index 4 wraps to 0 in a four-beat bar.
        assertEquals(0, litBeat(activity)); // 4/4: the fifth beat starts the next bar

        // The same click stops playback; two seconds later no dot is lit.
        activity.findViewById(R.id.bpm_pada_layout).performClick();
        main.idleFor(Duration.ofMillis(2000));
        assertEquals(-1, litBeat(activity));
    }

    @Test
    public void volumeSetOnTheSettingsScreenIsStoredAndPlayed() {
        metronome = Robolectric.buildActivity(MetronomeActivity.class).setup();
        metronome.get().findViewById(R.id.option_image).performClick();
        // The metronome is paused while settings covers it, and the engine is only checked after
        // it resumes.
        metronome.pause();
        // Built without an intent, unlike openSettings, since the volume test does not need the
        // started intent's extras.
        MetronomeSettingActivity settings = Robolectric.buildActivity(MetronomeSettingActivity.class).setup().get();
        SeekBar volume = settings.findViewById(R.id.volume_seek_bar);
        volume.setProgress(30);
        // setProgress does not end a drag, so the test calls the listener's stop callback itself;
        // progress 30 is stored as 0.3.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.3f, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getFloat("metronome_sound_volume", 0.5f), 0.001f);

        settings.finish();
        metronome.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.3f, EngineManager.getMetronomeEngine().getVolume(), 0.001f);
    }

    @Test
    public void aBarChosenInTheRhythmPickerSetsTheBeatsPerBar() {
        MetronomeActivity activity = open(120);
        activity.findViewById(R.id.time_signature_text).performClick();
        RecyclerView bars = picker();
        // Eight time signatures are offered; position 2 is 3/4.
        assertEquals(8, bars.getAdapter().getItemCount());
        View threeFour = bars.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3/4", ((TextView) threeFour.findViewById(R.id.price)).getText().toString());
        threeFour.performClick();

        assertEquals("3/4", ((TextView) activity.findViewById(R.id.time_signature_text)).getText().toString());
        assertEquals("3/4", MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_beat_type_selected", ""));
        // Choosing 3/4 rebuilds the beat row with three dots.
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.first_beat_row)).getChildCount());
        long started = play(activity);
        idleUntil(started + 1000);
        // At 500 ms a beat, 1000 ms is two beats in, index 2; at 1500 ms index 3 wraps to 0 in a
        // three-beat bar.
        assertEquals(2, litBeat(activity));
        idleUntil(started + 1500);
        assertEquals(0, litBeat(activity)); // the fourth beat starts the next bar
    }

    @Test
    public void eighthsChosenInTheNotePickerSoundTwiceABeat() throws IOException {
        MetronomeActivity activity = open(120);
        activity.findViewById(R.id.note_image).performClick();
        RecyclerView notes = picker();
        // Six note values are offered; position 1 is note2, the eighths.
        assertEquals(6, notes.getAdapter().getItemCount());
        notes.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("note2", MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_note_id_selected", ""));
        assertEquals(R.drawable.ic_metronome_note2, shadowOf(((ImageView) activity.findViewById(R.id.note_image)).getDrawable()).getCreatedFromResId());
        long started = play(activity);
        assertArrayEquals(sample("pluck/3.wav"), engine().lastPlayed()); // the bar's accent
        idleUntil(started + 250);
        // 250 ms is half of a 500 ms beat, so the second eighth sounds while the dot stays on beat
        // 0.
        assertArrayEquals(sample("pluck/2.wav"), engine().lastPlayed()); // the beat's second eighth
        assertEquals(0, litBeat(activity));
    }

    @Test
    public void vibrationSwitchedOnInTheSettingsPulsesOnTheBeat() {
        MetronomeActivity activity = open(120);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        play(activity);
        // Vibration is off by default, so playing gives a zero-length pulse.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // Stops playback before the settings change, so the next play starts from a fresh bar.
        activity.findViewById(R.id.bpm_pada_layout).performClick();

        MetronomeSettingActivity settings = openSettings(activity);
        SwitchCompat shock = settings.findViewById(R.id.shock_switch);
        assertFalse(shock.isChecked());
        shock.performClick();
        assertTrue(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getBoolean("metronome_shock_open", false));
        settings.finish();
        // Playing again after the switch turns the stored setting into a pulse on the first beat.
        play(activity);
        assertEquals(50, shadowOf(vibrator).getMilliseconds()); // a 50 ms pulse on the beat
    }

    @Test
    public void aTimbreChosenFromTheSettingsIsStoredShownAndPlayed() throws IOException {
        MetronomeActivity activity = open(120);
        MetronomeSettingActivity settings = openSettings(activity);
        TextView timbre = settings.findViewById(R.id.trimbre_text);
        assertEquals(settings.getString(R.string.trimbre_pluck), timbre.getText().toString());
        settings.findViewById(R.id.trimbre_layout).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        TrimbreActivity choices = Robolectric.buildActivity(TrimbreActivity.class, intent).setup().get();

        // pluck, drums and pluck_high, with a divider between rows; the stored one (none: pluck) checked
        LinearLayout rows = choices.findViewById(R.id.options_layout);
        // Three timbres plus two dividers make five children, with the timbre rows at indexes 0, 2
        // and 4.
        assertEquals(5, rows.getChildCount());
        // With no stored timbre, pluck at index 0 shows as selected.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.img_view_selected).getVisibility());
        View drums = rows.getChildAt(2);
        assertEquals(choices.getString(R.string.trimbre_drums), ((TextView) drums.findViewById(R.id.text_view_trimbre_name)).getText().toString());
        assertEquals(View.GONE, drums.findViewById(R.id.img_view_selected).getVisibility());
        drums.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(choices.isFinishing());
        assertEquals("drums", MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_trimbre_selected", ""));
        // The settings screen's label changes once the chooser closes, without rebuilding the
        // settings screen.
        assertEquals(settings.getString(R.string.trimbre_drums), timbre.getText().toString());
        long started = play(activity);
        // The accent sample plays first and the plain beat sample 500 ms later, both from the
        // drums folder.
        assertArrayEquals(sample("drums/3.wav"), engine().lastPlayed());
        idleUntil(started + 500);
        assertArrayEquals(sample("drums/1.wav"), engine().lastPlayed());
    }

    @Test
    public void tappedBeatsSetTheTempo() throws InterruptedException {
        MetronomeActivity activity = open(60);
        View tap = activity.findViewById(R.id.indicator_view);
        TextView shown = activity.findViewById(R.id.value_text);
        tap.performClick();
        // One tap gives no interval, so the stored 60 bpm stays.
        assertEquals("60", shown.getText().toString()); // one tap gives no interval yet
        // the taps are timed by the wall clock: three more, half a second apart
        for (int i = 0; i < 3; i++) {
            // Real sleeps, since the taps are timed by the wall clock; three 500 ms gaps give
            // 60000 / 500 = 120 bpm, and the 115 lower bound allows each gap to run to about 521
            // ms.
            Thread.sleep(500);
            tap.performClick();
        }
        int bpm = Integer.parseInt(shown.getText().toString());
        assertTrue(String.valueOf(bpm), bpm >= 115 && bpm <= 120);
        assertEquals(bpm, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getInt("metronome_beat_count_per_minute_selected", 0));
        long started = play(activity);
        // One beat plus a millisecond: at 118 bpm that is 60000 / 118 = 508, plus 1 = 509 ms, when
        // the second dot should be lit.
        idleUntil(started + 60000 / bpm + 1);
        assertEquals(1, litBeat(activity));
    }

    @Test
    public void turningTheDialSetsTheTempo() {
        MetronomeActivity activity = open(60);
        // Lets the screen lay out so the dial has a non-zero size for the touch maths.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View dial = activity.findViewById(R.id.bpm_dial);
        float cx = dial.getWidth() / 2f;
        float cy = dial.getHeight() / 2f;
        // r is half of the smaller half-size, so every touch point stays inside the dial.
        float r = Math.min(cx, cy) / 2;
        assertTrue(r > 0);
        // a screen draws the dial before it is touched, and the dial takes its centre when drawn
        dial.draw(new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888)));
        // from the top a 30 degree turn clockwise: two degrees a beat per minute, 60 + 15
        long t = SystemClock.uptimeMillis();
        // The down and first move sit at the top of the circle; the next point is at (cx + r·sin
        // 30°, cy − r·cos 30°), with sin 30° = 0.5 and cos 30° = √0.75, which is 30° clockwise.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy - r, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cx, cy - r, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, cx + r * 0.5f, cy - r * (float) Math.sqrt(0.75), 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cx + r * 0.5f, cy - r * (float) Math.sqrt(0.75), 0));

        assertEquals("75", ((TextView) activity.findViewById(R.id.value_text)).getText().toString());
        assertEquals(75, MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getInt("metronome_beat_count_per_minute_selected", 0));
        long started = play(activity);
        // At 75 bpm a beat lasts 60000 / 75 = 800 ms, so beat 1 lights at 800 and not at 799.
        idleUntil(started + 799);
        assertEquals(0, litBeat(activity));
        idleUntil(started + 800);
        assertEquals(1, litBeat(activity));
    }

    @Test
    @Config(qualifiers = SignedIn.PHONE)
    public void aTapOnTheArrowOpensTheMenu() {
        MetronomeActivity activity = open(60);
        SignedIn.tap(activity.findViewById(R.id.arrow_image));
        // Four hundred milliseconds let the menu's slide finish before it is checked as open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the slide
        assertTrue(activity.isMenuOpen);
        SignedIn.tap(activity.findViewById(R.id.time_signature_text)); // the menu is no longer covered
        // Eight choices show that the tap reached the time signature picker and not the view
        // covering it.
        assertEquals(8, picker().getAdapter().getItemCount());
    }
}
