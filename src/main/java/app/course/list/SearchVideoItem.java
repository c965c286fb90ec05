/*
 * Pairs one video with the course it was listed under, so a search row can show both; the video
 * must be non-null, the course is not checked.
 */
package app.course.list;

import kotlin.jvm.internal.Intrinsics;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.SearchCourse;

public final class SearchVideoItem {
    public final SearchCourse course;
    public final CourseVideo video;

    public SearchVideoItem(CourseVideo courseVideo, SearchCourse searchCourse) {
        Intrinsics.checkNotNullParameter(courseVideo, "video");
        this.video = courseVideo;
        this.course = searchCourse;
    }
}
