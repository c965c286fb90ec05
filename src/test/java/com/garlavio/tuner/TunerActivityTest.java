/*
 * Runs TunerActivity under Robolectric with ShadowAudioRecord fed a synthetic sine tone in place
 * of the microphone, and with MMKV preset to instrument mode 4. ukuleleHearing sets that mode and
 * installs a source provider that records each AudioRecord the tuner opens. tuneUkulele grants
 * RECORD_AUDIO, builds the portrait activity and waits through listen until the dial shows a
 * reading. answerTheMicrophone instead opens the tuner without the permission and plays out the
 * PermissionExplainActivity round trip. Every test keeps its activity in controller, which
 * answerTheMicrophone and the @After method destroy so that no earlier tuner keeps its recorder.
 */
package com.garlavio.tuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlavio.R;
import com.garlavio.permission.pages.PermissionExplainActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.views.TunerDialView;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** The tuner: a recorded tone fed in place of the microphone moves the dial; the microphone asked for; reference tones. */
@RunWith(RobolectricTestRunner.class)
public class TunerActivityTest {
    /**
     * The last tuner built; whatever is here when a test ends is paused, stopped and destroyed by
     * stopListening.
     */
    private ActivityController<? extends TunerActivity> controller;
    /**
     * Each recorder the tuner has opened, mapped to the tone source it reads; its size counts the
     * recorders.
     */
    private Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> heard;

    // a steady tone at 48 kHz, one buffer about as often as the microphone gives one
    private static ShadowAudioRecord.AudioRecordSource tone(double hz) {
        // The sample counter lives in the source, so the phase carries across reads. Sample n is
        // 16000·sin(2π·hz·n/48000), well inside the short range; at 440 Hz one period is about 109
        // samples.
        return new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    data[offset + i] = (short) (16000 * Math.sin(2 * Math.PI * hz * sample / 48000));
                }
                try {
                    // Each read blocks for 20 ms, so the tuner's reading loop is paced instead of
                    // spinning through samples.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the catch cleared, so a thread stopped
                    // mid-read still sees the interrupt.
                    Thread.currentThread().interrupt();
                }
                // Always reports the full requested size as read.
                return size;
            }
        };
    }

    // the ukulele (mode 4), whose first string is A4, with the microphone hearing hz (each recorder hears all of it);
    // the recorders opened so far
    private static Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> ukuleleHearing(double hz) {
        // Writes mode 4 under the key the tuner reads its instrument from; the course-code test
        // below reads the same key back.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putInt("key_tuner_instrument_type", 4);
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> heard = new ConcurrentHashMap<>();
        // computeIfAbsent gives each recorder one source and records it once. The concurrent map
        // lets the test read it while the tuner adds recorders.
        ShadowAudioRecord.setSourceProvider(record -> heard.computeIfAbsent(record, r -> tone(hz)));
        return heard;
    }

    // waits until the dial shows what the microphone hears
    private static TunerDialView listen(TunerActivity activity) throws InterruptedException {
        TunerDialView dial = activity.findViewById(R.id.dial_view);
        // Up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper so that
        // posted dial updates run; the dial is returned even if it never lit, and the callers
        // assert on it.
        for (int i = 0; i < 250 && !dial.showIndicator; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dial;
    }

    private TunerActivity tuneUkulele(double hz) throws InterruptedException {
        heard = ukuleleHearing(hz);
        // Granted before the activity is built, so the tuner listens at once instead of going to
        // the explanation screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(TunerActivity.TunerActivityPortrait.class,
                new Intent(RuntimeEnvironment.getApplication(), TunerActivity.TunerActivityPortrait.class).putExtra("entrance_name", "tools")).setup();
        TunerActivity activity = controller.get();
        listen(activity);
        return activity;
    }

    // the tuner opened without the microphone; the explanation screen it asks through answers as answer does
    private TunerActivity answerTheMicrophone(Consumer<PermissionExplainActivity> answer) {
        // Tears down any earlier tuner first, so that its recorder and controller do not linger
        // into the next round.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(TunerActivity.TunerActivityPortrait.class,
                new Intent(RuntimeEnvironment.getApplication(), TunerActivity.TunerActivityPortrait.class).putExtra("entrance_name", "tools")).setup();
        TunerActivity tuner = controller.get();
        // Without the permission the tuner starts the explanation screen for a result as soon as
        // it is set up.
        Intent asked = shadowOf(tuner).getNextStartedActivityForResult().intent;
        assertEquals(PermissionExplainActivity.class.getName(), asked.getComponent().getClassName());
        // as on a device: the explanation screen covers the tuner, which gets the answer and then resumes
        controller.pause();
        PermissionExplainActivity explain = Robolectric.buildActivity(PermissionExplainActivity.class, asked).setup().get();
        answer.accept(explain);
        assertTrue(explain.isFinishing());
        // Delivers the explanation's own result code and intent to the tuner, as the system would
        // when that screen finishes.
        shadowOf(tuner).receiveResult(asked, shadowOf(explain).getResultCode(), shadowOf(explain).getResultIntent());
        // A refusing answer finishes the tuner, and only a tuner still open is resumed.
        if (!tuner.isFinishing()) {
            controller.resume();
        }
        return tuner;
    }

    private static Consumer<PermissionExplainActivity> agreeAndAnswer(int grant) {
        return explain -> {
            // Tapping the explanation text makes it request the permission; the check that follows
            // confirms that RECORD_AUDIO is the one requested.
            explain.findViewById(R.id.permission_text).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(explain).getLastRequestedPermission();
            assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
            if (grant == PackageManager.PERMISSION_GRANTED) {
                // The shadow grant keeps the app's permission state in line with the granted
                // result delivered next; a denial leaves the permission ungranted.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            }
            explain.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
        };
    }

    @Test
    public void withoutTheMicrophoneTheTunerListensOnlyOnceItIsGranted() throws Exception {
        // closed on the explanation screen, or refused when the system asks: the tuner closes unheard
        TunerActivity tuner = answerTheMicrophone(explain -> explain.findViewById(R.id.close_button).performClick());
        assertTrue(tuner.isFinishing());
        // A lastUpdateTime of 0 shows the view model never took a reading before the tuner closed.
        assertEquals(0L, tuner.getViewModel().lastUpdateTime);
        tuner = answerTheMicrophone(agreeAndAnswer(PackageManager.PERMISSION_DENIED));
        assertTrue(tuner.isFinishing());
        assertEquals(0L, tuner.getViewModel().lastUpdateTime);

        // granted there: it stays and listens once, so a tone reads right on this first use
        ukuleleHearing(430);
        // Only this granted round may open a recorder; ukuleleHearing has just installed a 430 Hz
        // source for it.
        tuner = answerTheMicrophone(agreeAndAnswer(PackageManager.PERMISSION_GRANTED));
        assertFalse(tuner.isFinishing());
        assertTrue(listen(tuner).showIndicator);
        // 1200·log2(430/440) ≈ -39.8 cents, inside the 2-cent tolerance around -39.
        assertEquals(-39f, listen(tuner).value, 2f);
    }

    @After
    public void stopListening() {
        if (controller != null) {
            // Runs after every test, so a tuner still listening does not keep its recorder thread
            // into the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void a440HzToneIsTheUkulelesA4InTune() throws Exception {
        TunerActivity activity = tuneUkulele(440);
        TunerDialView dial = activity.findViewById(R.id.dial_view);
        // Each string view's first child is its note label; index 0 is the ukulele's A string.
        TextView aString = (TextView) activity.stringViews.get(0).getChildAt(0);
        assertEquals("A", aString.getText().toString());
        assertEquals(0, activity.getViewModel().pitchIndex);
        assertTrue(dial.showIndicator);
        assertTrue(dial.highlighted);
        // Within 4 cents of zero counts as in tune, matching the highlighted dial and the selected
        // string background.
        assertEquals(0f, dial.value, 4f);
        assertEquals(R.drawable.bg_tone_selected, shadowOf(aString.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aFlatToneShowsHowFarOffAndAsksToTuneUp() throws Exception {
        TunerActivity activity = tuneUkulele(430);
        TunerDialView dial = activity.findViewById(R.id.dial_view);
        assertEquals(0, activity.getViewModel().pitchIndex);
        assertTrue(dial.showIndicator);
        // 1200 * log2(430 / 440) = -39.8 cents
        assertEquals(-39f, dial.value, 2f);
        // Below pitch the note view asks to tune up.
        assertEquals(activity.getString(R.string.tune_up), ((TextView) activity.findViewById(R.id.note_view)).getText().toString());
    }

    @Test
    public void a392HzToneIsTheUkulelesFourthStringG4() throws Exception {
        // G4 lies between E4 and A4 on the ukulele, so the strings are not in pitch order
        TunerActivity activity = tuneUkulele(392);
        // The index follows the strings' order on the instrument, not their pitch, so G4 is index
        // 3 even though it is above E4.
        assertEquals(3, activity.getViewModel().pitchIndex);
        assertEquals("G", ((TextView) activity.stringViews.get(3).getChildAt(0)).getText().toString());
        assertEquals(0f, ((TunerDialView) activity.findViewById(R.id.dial_view)).value, 4f);
    }

    @Test
    public void leavingTheTunerFreesTheMicrophoneAndComingBackListensAgain() throws Exception {
        tuneUkulele(440);
        // After tuneUkulele only one recorder exists, and it is the one pausing must release.
        AudioRecord first = heard.keySet().iterator().next();
        controller.pause();
        // The release happens off the test thread, so the test polls for up to about five seconds.
        for (int i = 0; i < 250 && first.getState() != AudioRecord.STATE_UNINITIALIZED; i++) {
            Thread.sleep(20);
        }
        assertEquals(AudioRecord.STATE_UNINITIALIZED, first.getState());

        // a new recorder, which is heard
        controller.resume();
        // Resuming must open a new recorder, so the map grows to two entries; the first one is not
        // reused.
        for (int i = 0; i < 250 && heard.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, heard.size());
        // Dropping the released recorder leaves only the new one, which must be recording.
        heard.remove(first);
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, heard.keySet().iterator().next().getRecordingState());
    }

    @Test
    public void aCoursesInstrumentCodeSetsItToTheGuitar() {
        // the ukulele chosen before; the course page sends its instrument
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // The ukulele is stored first, so a switch to the course's instrument is visible both in
        // the view model and in storage.
        kv.putInt("key_tuner_instrument_type", 4);
        controller = Robolectric.buildActivity(TunerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TunerActivity.class).putExtra("instrument_code", "GUITAR").putExtra("entrance_name", "coursepage")).setup();
        // The "GUITAR" code gives mode 1 with six string views, and the mode is written back under
        // the same key.
        assertEquals(1, controller.get().getViewModel().mode);
        assertEquals(6, controller.get().stringViews.size());
        assertEquals(1, kv.getInt("key_tuner_instrument_type", -1));
    }

    @Test
    public void aTappedStringPlaysItsReferenceToneBeforeTheTunerListensAgain() {
        // Every media source reports a 1000 ms duration, so the reference tone has a known length
        // to idle past.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).putInt("key_tuner_instrument_type", 4);
        controller = Robolectric.buildActivity(TunerActivity.TunerActivityPortrait.class,
                new Intent(RuntimeEnvironment.getApplication(), TunerActivity.TunerActivityPortrait.class)).setup();
        TunerActivity tuner = controller.get();
        // The binding's container view is the auto-mode switch, which starts checked.
        SwitchCompat auto = (SwitchCompat) tuner.binding.container;
        assertTrue(auto.isChecked());

        // the ukulele's third string (E4): auto mode ends, the string is chosen and its tone plays
        tuner.stringViews.get(2).performClick();
        assertFalse(auto.isChecked());
        assertFalse(tuner.getViewModel().running);
        assertEquals(2, tuner.getViewModel().pitchIndex);
        // Index 2 selects the raw resource ukulele_3, which is set as the player's source and
        // starts playing.
        assertEquals(R.raw.ukulele_3, shadowOf(tuner.mediaPlayer).getSourceResId());
        assertTrue(tuner.mediaPlayer.isPlaying());
        assertTrue(tuner.hasStarted); // the tone is not taken for the string
        // After the tone's 1000 ms the tuner clears hasStarted and may take readings again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(tuner.hasStarted);
    }
}
