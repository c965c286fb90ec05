package config;

import com.garlavio.R;
import com.tencent.mmkv.MMKV;

/**
 * The metronome's stored time signature and its note values: which notes of a beat sound, and the
 * icon that shows them.
 */
public final class MetronomeConfig {
    // the time signature chosen in the rhythm picker, "4/4" until one is chosen
    public static String currentTimeSignature() {
        String signature = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).getString("metronome_beat_type_selected", "4/4");
        return signature != null ? signature : "4/4";
    }

    /**
     * The notes of one beat for a note id of the note picker, true where a note sounds: note1 a
     * quarter, note2 two eighths, note3 a triplet, note4 four sixteenths, note5 a dotted eighth and
     * a sixteenth, note6 an eighth and two sixteenths. Unknown ids play a quarter.
     */
    public static boolean[] noteValue(String noteId) {
        switch (noteId) {
            case "note2":
                return new boolean[]{true, true};
            case "note3":
                return new boolean[]{true, true, true};
            case "note4":
                return new boolean[]{true, true, true, true};
            case "note5":
                return new boolean[]{true, false, false, true};
            case "note6":
                return new boolean[]{true, false, true, true};
            default:
                return new boolean[]{true};
        }
    }

    public static int noteIconRes(String noteId) {
        switch (noteId) {
            case "note2":
                return R.drawable.ic_metronome_note2;
            case "note3":
                return R.drawable.ic_metronome_note3;
            case "note4":
                return R.drawable.ic_metronome_note4;
            case "note5":
                return R.drawable.ic_metronome_note5;
            case "note6":
                return R.drawable.ic_metronome_note6;
            default:
                return R.drawable.ic_metronome_note1;
        }
    }
}
