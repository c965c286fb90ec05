package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The lesson's detail panel that slides over the lesson page: title, teacher, level, time, intro,
 * a close button and its own menu row.
 */
public final class VideoInfoBinding {
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView mentorText;
    public final TextView lessonTypeText;
    public final TextView timeText;
    public final TextView introText;
    public final View closeButton;
    public final MenusBinding menuHolder;

    public VideoInfoBinding(ConstraintLayout container, TextView titleText, TextView mentorText, TextView lessonTypeText, TextView timeText, TextView introText, View closeButton, MenusBinding menuHolder) {
        this.container = container;
        this.titleText = titleText;
        this.mentorText = mentorText;
        this.lessonTypeText = lessonTypeText;
        this.timeText = timeText;
        this.introText = introText;
        this.closeButton = closeButton;
        this.menuHolder = menuHolder;
    }
}
