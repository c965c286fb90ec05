/*
 * Checks the course tab inside MainActivity, whose paged adapter holds a banner row, an instructor
 * row and then one row per course. The first test reads the adapter snapshot. It then lays the
 * screen out and taps banner pages, an instructor and a course card, reading each started intent.
 * The second test taps the beginner and advanced banners and checks that they switch the main
 * screen to the course tab with an instrument chosen from the cached instrument list. bannerPage
 * turns the banner pager to a page and waits until that page's view exists.
 */
package com.garlavio.study;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.layOut;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.banner.ClassroomBannerViewHolder;
import app.click.CourseHomeFragment;

import com.garlavio.data.Banners;
import com.garlavio.data.CourseDetail;
import com.garlavio.data.Instructor;
import com.garlavio.data.Instrument;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import study.course.load.CourseListItem;

/** The course tab: the server's banners, instructors and courses in one paged list, each tap routed to its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class CourseTabTest extends ServerTest {
    /**
     * Each test begins with user 10001 signed in against the started server.
     */
    @Override
    protected StubServer start() {
        return CourseTestSupport.signedIn();
    }

    @Test
    public void theTabListsBannersInstructorsAndCoursesAndOpensWhatIsTapped() {
        MainActivity main = CourseTestSupport.open(MainActivity.class, new Intent());
        // The course tab is the first fragment of the main screen when it opens.
        CourseHomeFragment tab = (CourseHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The adapter is created and filled asynchronously; more than two items means at least one
        // course row follows the banner and instructor rows.
        await(() -> tab.adapter != null && tab.adapter.getItemCount() > 2);
        // The snapshot gives the loaded items as a list, so their data can be checked before any
        // row is laid out.
        List<CourseListItem> rows = tab.adapter.snapshot().getItems();

        List<String> banners = new ArrayList<>();
        for (Object b : (List<?>) rows.get(0).data) {
            banners.add(((Banners.Banner) b).getBannerId());
        }
        assertEquals(List.of("401", "402", "403", "404"), banners);
        List<String> instructors = new ArrayList<>();
        for (Object m : (List<?>) rows.get(1).data) {
            instructors.add(((Instructor) m).getMentorName());
        }
        assertEquals(List.of("Mara Lind", "Leon Ortiz", "Aiko Mori"), instructors);
        List<String> courses = new ArrayList<>();
        for (CourseListItem row : rows.subList(2, rows.size())) {
            // Every row after the first two must be of view type 2, the course-card type.
            assertEquals(2, row.viewType);
            courses.add(((CourseDetail) row.data).getCourseTitle());
        }
        assertEquals(List.of("Guitar from zero", "Fingerstyle essentials", "Drum grooves 101", "Ukulele in a weekend"), courses);

        layOut(main);
        RecyclerView list = (RecyclerView) tab.binding.recycler;
        // a banner opens what it routes to: banner 401 a course, 402 an instructor
        ClassroomBannerViewHolder bannerRow = (ClassroomBannerViewHolder) CourseTestSupport.row(list, 0);
        SignedIn.tap(bannerPage(main, bannerRow, 0));
        Intent opened = nextStarted();
        assertEquals(CourseHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("301", opened.getStringExtra("course_id"));
        bannerPage(main, bannerRow, 1).performClick();
        opened = nextStarted();
        assertEquals(InstructorInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("202", opened.getStringExtra("id"));

        // an instructor in the row opens the instructor's page
        RecyclerView instructorRow = CourseTestSupport.row(list, 1).itemView.findViewById(com.garlavio.R.id.classroom_list);
        // The second instructor view in the row opens instructor 202, the same id that banner 402
        // routes to.
        instructorRow.getChildAt(1).performClick();
        opened = nextStarted();
        assertEquals(InstructorInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("202", opened.getStringExtra("id"));

        // a course card opens the course
        SignedIn.tap(SignedIn.row(list, 3).itemView.findViewById(com.garlavio.R.id.view_clickable));
        opened = nextStarted();
        assertEquals(CourseHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("302", opened.getStringExtra("course_id"));
    }

    @Test
    public void theBeginnerAndAdvancedBannersOpenTheCourseTabWithAnInstrumentOfThatLevel() {
        MainActivity main = CourseTestSupport.open(MainActivity.class, new Intent());
        // the main screen caches the server's instrument list, where the two banners look their instrument up
        MMKV kv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // The banners look their instrument up in this cache, so the taps wait until it is stored.
        await(() -> kv.getString("instruments", null) != null);
        CourseHomeFragment tab = (CourseHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> tab.adapter != null && tab.adapter.getItemCount() > 2);
        layOut(main);
        ClassroomBannerViewHolder bannerRow = (ClassroomBannerViewHolder) CourseTestSupport.row((RecyclerView) tab.binding.recycler, 0);

        // Beginner: the first instrument with beginner courses, Guitar
        bannerPage(main, bannerRow, 2).performClick();
        await(() -> main.getMainViewModel().pendingCourse.getValue() != null);
        assertEquals("Guitar", ((Instrument) main.getMainViewModel().pendingCourse.getValue()).getInstrumentName());
        assertEquals("1", kv.getString("instrument_id_selected", null));
        assertEquals("course", main.getMainViewModel().selectedTab.getValue());
        // Page 0 of the main pager is the course tab, so the tap both selects the tab and turns
        // the pager to it.
        assertEquals(0, ((ViewPager2) main.binding.viewPager).getCurrentItem());

        // Advanced: Guitar again, the only instrument with advanced courses
        kv.remove("instrument_id_selected");
        bannerPage(main, bannerRow, 3).performClick();
        await(() -> "1".equals(kv.getString("instrument_id_selected", null)));
        assertEquals("course", main.getMainViewModel().selectedTab.getValue());
    }

    /** The banner pager's page for this banner, turned to as the user swipes to it. */
    private static View bannerPage(MainActivity main, ClassroomBannerViewHolder row, int index) {
        ViewPager2 pager = (ViewPager2) row.getBinding().viewPager;
        // Passing false jumps to the page without a smooth scroll, so the relayout below can place
        // it at once.
        pager.setCurrentItem(index, false);
        layOut(main);
        // The pager's first child is its inner RecyclerView, whose layout manager finds page views
        // by adapter position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View[] page = new View[1];
        // The one-element array lets the polling lambda hand the found view back, since a lambda
        // cannot assign a local variable.
        await(() -> (page[0] = pages.getLayoutManager().findViewByPosition(index)) != null);
        return page[0];
    }
}
