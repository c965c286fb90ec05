package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;
import com.garlavio.metronome.views.RoundDialView;

/**
 * Views of layout activity_metronome (MetronomeActivity).
 */
public final class MetronomeBinding {
    public final ConstraintLayout root;
    public final ImageView backImage;
    public final TextView titleText;
    public final ImageView optionImage;
    // the time signature and note pickers, covered by slideImage while the menu is closed
    public final LinearLayout menuLayout;
    public final TextView timeSignatureText;
    public final ImageView noteImage;
    public final ImageView menuBottomImage;
    // the panel whose top margin opens the menu; fadeImage fades out as it opens
    public final ImageView slideImage;
    public final ImageView fadeImage;
    public final ImageView arrowImage;
    // taps here give the tempo; drags slide the menu
    public final View indicatorView;
    // beat dots: the first six in firstBeatRow, the rest in secondBeatRow, shown above it
    public final LinearLayout firstBeatRow;
    public final LinearLayout secondBeatRow;
    public final RoundDialView bpmDial;
    public final View maskView;

    private MetronomeBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.backImage = root.findViewById(R.id.back_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.optionImage = root.findViewById(R.id.option_image);
        this.menuLayout = root.findViewById(R.id.menu_layout);
        this.timeSignatureText = root.findViewById(R.id.time_signature_text);
        this.noteImage = root.findViewById(R.id.note_image);
        this.menuBottomImage = root.findViewById(R.id.menu_bottom_image);
        this.slideImage = root.findViewById(R.id.slide_image);
        this.fadeImage = root.findViewById(R.id.fade_image);
        this.arrowImage = root.findViewById(R.id.arrow_image);
        this.indicatorView = root.findViewById(R.id.indicator_view);
        this.firstBeatRow = root.findViewById(R.id.first_beat_row);
        this.secondBeatRow = root.findViewById(R.id.second_beat_row);
        this.bpmDial = root.findViewById(R.id.bpm_dial);
        this.maskView = root.findViewById(R.id.mask_view);
    }

    public static MetronomeBinding inflate(LayoutInflater inflater) {
        return new MetronomeBinding(inflater.inflate(R.layout.activity_metronome, null, false));
    }
}
