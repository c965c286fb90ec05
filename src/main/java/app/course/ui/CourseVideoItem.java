/*
 * Pairs one course video with the progress of the course it belongs to, forming one row of
 * CourseProgressAdapter.
 */
package app.course.ui;

import com.garlavio.data.CourseProgress;
import com.garlavio.data.CourseVideo;

public final class CourseVideoItem {
    public final CourseProgress progress;
    public final CourseVideo video;

    public CourseVideoItem(CourseVideo courseVideo, CourseProgress courseProgress) {
        this.video = courseVideo;
        this.progress = courseProgress;
    }
}
