package com.garlavio.study;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.layOut;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerViewHolder2;
import app.click.CourseHomeFragment;

import com.garlavio.data.Banners;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import study.course.load.CourseListItem;

/** The course tab: the server's banners, instructors and courses in one paged list, each tap routed to its page. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CourseTestSupport.signedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabListsBannersInstructorsAndCoursesAndOpensWhatIsTapped() {
        MainActivity main = CourseTestSupport.open(MainActivity.class, new Intent());
        CourseHomeFragment tab = (CourseHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> tab.adapter != null && tab.adapter.getItemCount() > 2);
        List<CourseListItem> rows = tab.adapter.snapshot().getItems();

        List<String> banners = new ArrayList<>();
        for (Object b : (List<?>) rows.get(0).data) {
            banners.add(((Banners.Banner) b).getBannerId());
        }
        assertEquals(List.of("401", "402"), banners);
        List<String> instructors = new ArrayList<>();
        for (Object m : (List<?>) rows.get(1).data) {
            instructors.add(((Instructor) m).getMentorName());
        }
        assertEquals(List.of("Mara Lind", "Leon Ortiz", "Aiko Mori"), instructors);
        List<String> courses = new ArrayList<>();
        for (CourseListItem row : rows.subList(2, rows.size())) {
            assertEquals(2, row.viewType);
            courses.add(((CourseDetail) row.data).getCourseTitle());
        }
        assertEquals(List.of("Guitar from zero", "Fingerstyle essentials", "Drum grooves 101", "Ukulele in a weekend"), courses);

        layOut(main);
        RecyclerView list = (RecyclerView) tab.binding.recycler;
        // a banner opens what it routes to: banner 401 a course, 402 an instructor
        BannerViewHolder2 bannerRow = (BannerViewHolder2) CourseTestSupport.row(list, 0);
        RecyclerView pages = (RecyclerView) bannerRow.getBinding().viewPager.getChildAt(0);
        View page = pages.getChildAt(0);
        page.performClick();
        Intent opened = nextStarted();
        boolean first = pages.getChildAdapterPosition(page) % 2 == 0;
        assertEquals(first ? CourseHomeActivity.class.getName() : InstructorInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first ? "301" : "202", opened.getStringExtra(first ? "course_id" : "id"));

        // an instructor in the row opens the instructor's page
        RecyclerView instructorRow = CourseTestSupport.row(list, 1).itemView.findViewById(com.garlavio.R.id.classroom_list);
        instructorRow.getChildAt(1).performClick();
        opened = nextStarted();
        assertEquals(InstructorInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("202", opened.getStringExtra("id"));

        // a course card opens the course
        CourseTestSupport.row(list, 3).itemView.findViewById(com.garlavio.R.id.view_clickable).performClick();
        opened = nextStarted();
        assertEquals(CourseHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("302", opened.getStringExtra("course_id"));
    }
}
