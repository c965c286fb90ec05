/*
 * Wraps the inflated activity_video tree. inflate builds the root without a parent, and the
 * private constructor looks up each view once by id, so callers read fields instead of searching.
 * The page's menu row and the detail panel's menu row each pair a VideoMenusLayout with its select
 * bar in a MenusBinding. The detail panel's views are searched inside the panel and grouped in a
 * VideoInfoBinding. No field is checked: a missing id leaves that field null.
 */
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
 * Views of the lesson page (layout activity_video): the player on top; under it the page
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

    /**
     * Only inflate calls this, so every instance wraps a freshly inflated activity_video root.
     */
    private ActivityVideoBinding(ConstraintLayout root) {
        this.root = root;
        this.playerContainer = root.findViewById(R.id.video_player_container);
        this.playerView = root.findViewById(R.id.video_player);
        this.backButton = root.findViewById(R.id.video_back);
        this.shareButton = root.findViewById(R.id.video_share);
        this.lessonListButton = root.findViewById(R.id.video_lesson_list);
        this.content = root.findViewById(R.id.video_content);
        this.courseTitle = root.findViewById(R.id.video_course_title);
        // This is the page's own menu row; the detail panel builds a second MenusBinding from its
        // own ids further down.
        this.menuHolder = new MenusBinding((VideoMenusLayout) root.findViewById(R.id.video_menus), root.findViewById(R.id.video_select_bar));
        this.tunerButton = root.findViewById(R.id.video_tuner);
        this.lessonsContainer = root.findViewById(R.id.video_lessons);
        // Searching inside the panel keeps the detail ids apart from the page's ids. If
        // video_detail is absent, the calls on panel throw NullPointerException while the binding
        // is built.
        View panel = root.findViewById(R.id.video_detail);
        // The cast requires video_detail to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        this.courseDetail = new VideoInfoBinding((ConstraintLayout) panel, panel.findViewById(R.id.video_detail_title), panel.findViewById(R.id.video_detail_mentor), panel.findViewById(R.id.video_detail_level), panel.findViewById(R.id.video_detail_time), panel.findViewById(R.id.video_detail_intro), panel.findViewById(R.id.video_detail_close),
                new MenusBinding((VideoMenusLayout) panel.findViewById(R.id.video_detail_menus), panel.findViewById(R.id.video_detail_select_bar)));
        this.messageText = root.findViewById(R.id.video_message);
        this.tipText = root.findViewById(R.id.video_tip);
        this.tipMask = root.findViewById(R.id.video_tip_mask);
        this.finishControl = root.findViewById(R.id.video_finish);
        this.replayButton = root.findViewById(R.id.video_replay);
        this.nextButton = root.findViewById(R.id.video_next);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout_ attributes are not applied; its size comes
        // from the container it is later added to. The cast requires the layout's root to be a
        // ConstraintLayout.
        return new ActivityVideoBinding((ConstraintLayout) inflater.inflate(R.layout.activity_video, null, false));
    }
}
