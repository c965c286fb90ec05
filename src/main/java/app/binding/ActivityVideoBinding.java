package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.R;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.video.view.VideoMenusLayout;

/**
 * Views of the lesson page (layout activity_video_area9): the player on top; under it the page
 * content (course title, menu row, lesson list) that shows once the lesson's detail arrived; the
 * detail panel; the last-played banner; the tip over the lesson-list bar; the end-of-lesson
 * controls.
 */
public final class ActivityVideoBinding {
    public final ConstraintLayout root;
    public final FrameLayout playerContainer;
    public final ElteZoStandardView playerView;
    public final AppCompatImageView backButton;
    public final View shareButton;
    public final View lessonListButton;
    public final ConstraintLayout content;
    public final TextView courseTitle;
    public final MenusBinding menuHolder;
    public final View tunerButton;
    public final FrameLayout lessonsContainer;
    public final VideoInfoBinding courseDetail;
    public final TextView messageText;
    public final TextView tipText;
    public final View tipMask;
    public final View finishControl;
    public final View replayButton;
    public final View nextButton;

    private ActivityVideoBinding(ConstraintLayout root) {
        this.root = root;
        this.playerContainer = root.findViewById(R.id.video_player_container_area9);
        this.playerView = root.findViewById(R.id.video_player_area9);
        this.backButton = root.findViewById(R.id.video_back_area9);
        this.shareButton = root.findViewById(R.id.video_share_s4course);
        this.lessonListButton = root.findViewById(R.id.video_lesson_list_area9);
        this.content = root.findViewById(R.id.video_content_area9);
        this.courseTitle = root.findViewById(R.id.video_course_title_area9);
        this.menuHolder = new MenusBinding((VideoMenusLayout) root.findViewById(R.id.video_menus_area9), root.findViewById(R.id.video_select_bar_area9));
        this.tunerButton = root.findViewById(R.id.video_tuner_area9);
        this.lessonsContainer = root.findViewById(R.id.video_lessons_area9);
        View panel = root.findViewById(R.id.video_detail_area9);
        this.courseDetail = new VideoInfoBinding((ConstraintLayout) panel, panel.findViewById(R.id.video_detail_title_area9), panel.findViewById(R.id.video_detail_mentor_area9), panel.findViewById(R.id.video_detail_level_area9), panel.findViewById(R.id.video_detail_time_area9), panel.findViewById(R.id.video_detail_intro_area9), panel.findViewById(R.id.video_detail_close_area9),
                new MenusBinding((VideoMenusLayout) panel.findViewById(R.id.video_detail_menus_area9), panel.findViewById(R.id.video_detail_select_bar_area9)));
        this.messageText = root.findViewById(R.id.video_message_area9);
        this.tipText = root.findViewById(R.id.video_tip_area9);
        this.tipMask = root.findViewById(R.id.video_tip_mask_area9);
        this.finishControl = root.findViewById(R.id.video_finish_area9);
        this.replayButton = root.findViewById(R.id.video_replay_area9);
        this.nextButton = root.findViewById(R.id.video_next_area9);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoBinding((ConstraintLayout) inflater.inflate(R.layout.activity_video_area9, null, false));
    }
}
