/*
 * Robolectric tests for the instructor info screen against a stub server that starts signed in.
 * The first test waits for the view model's instructor info before reading the header texts,
 * switches pager tabs, and follows a course row into the course home screen. It then toggles the
 * favourite twice and checks each state against the favourite list the server returns. The second
 * test removes the stored access token before opening, so a favourite tap routes to sign-in and
 * the icon stays off. shownPage, tab and favouriteInstructors are helpers that both tests share.
 */
package com.garlavio.instructor;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.RelativeViewHolder;
import app.instructor.CourseVideoViewHolder;
import app.instructor.InstructorFragment;

import com.garlavio.R;
import com.garlavio.data.FavoriteInstructor;
import com.garlavio.data.FavoriteInstructorsResult;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An instructor's page as the course tab's instructor row opens it: bio, courses, and the favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class InstructorPageTest extends ServerTest {
    @Override
    protected StubServer start() {
        // Both tests start from this signed-in server; the signed-out test gets its state by
        // deleting the token afterwards, not from a different server.
        return CourseTestSupport.signedIn();
    }

    @Test
    public void thePageShowsTheInstructorAndItsCoursesAndTogglesTheFavourite() {
        InstructorInfoActivity page = CourseTestSupport.open(InstructorInfoActivity.class, new Intent().putExtra("id", "201").putExtra("entrance_name", "course_frontpage"));
        // The header views are filled only once the instructor info LiveData has a value, so
        // reading them before this wait would see empty text.
        await(() -> page.getViewModel().instructorInfo.getValue() != null);
        assertEquals("Mara Lind", ((TextView) page.findViewById(R.id.instructor_name)).getText().toString());
        assertEquals("Certified teacher", ((TextView) page.findViewById(R.id.instructor_verified_name)).getText().toString());
        assertEquals("Guitar", ((TextView) page.findViewById(R.id.instructor_instruments)).getText().toString());

        // the tabs name the pages they show: Introduction the bio, Courses the instructor's courses
        await(() -> shownPage(page) != null);
        // Pager position 0 is the bio page, which the pager hosts as a CourseVideoViewHolder
        // fragment.
        assertTrue(shownPage(page) instanceof CourseVideoViewHolder);
        tab(page, "Courses").performClick();
        await(() -> shownPage(page) instanceof InstructorFragment);
        // The courses fragment has just been attached and must be laid out before its list can
        // fill and hold view holders.
        CourseTestSupport.layOut(page);
        InstructorFragment courses = (InstructorFragment) shownPage(page);
        // The courses load asynchronously, so the size is polled rather than read once; two
        // courses are expected from this instructor.
        await(() -> courses.adapter.courses.size() == 2);
        List<String> titles = new ArrayList<>();
        for (Object course : courses.adapter.courses) {
            titles.add(((Instructor.InstructorCourse) course).getMentorCourseTitle());
        }
        assertEquals(List.of("Guitar from zero", "Fingerstyle essentials"), titles);
        // A second layout after the data arrives creates the row views, because
        // findViewHolderForAdapterPosition returns null for positions that were never laid out.
        CourseTestSupport.layOut(page);
        RecyclerView list = (RecyclerView) courses.binding.recyclerView;
        ((View) ((RelativeViewHolder) list.findViewHolderForAdapterPosition(0)).binding.image).performClick();
        // nextStarted gives the intent the image tap started; course_id "301" belongs to the first
        // row, "Guitar from zero".
        Intent opened = nextStarted();
        assertEquals(CourseHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("301", opened.getStringExtra("course_id"));

        // the favourite: on after a tap, held by the server; off again after a second tap
        ImageView favourite = page.findViewById(R.id.instructor_favorite);
        // getCreatedFromResId names the drawable resource the icon was built from, which tells the
        // on and off states apart.
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        await(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_on);
        // The list comes from the server, so this proves the toggle reached the server and did not
        // only redraw the icon.
        assertEquals(List.of("201"), favouriteInstructors());
        favourite.performClick();
        await(() -> shadowOf(favourite.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_off);
        assertEquals(List.of(), favouriteInstructors());
    }

    @Test
    public void aSignedOutTapOnTheFavouriteAsksToSignIn() {
        // The app reads the token from this same multi-process MMKV store, so removing it makes
        // the screen act signed out even though the stub server began signed in.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).remove("access_token");
        InstructorInfoActivity page = CourseTestSupport.open(InstructorInfoActivity.class, new Intent().putExtra("id", "202"));
        await(() -> page.getViewModel().instructorInfo.getValue() != null);
        ImageView favourite = page.findViewById(R.id.instructor_favorite);
        favourite.performClick();
        // No wait is needed: the sign-in redirect is checked right after the click, without
        // advancing any looper.
        assertEquals("com.garlavio.user.pages.SignInRouterActivity", nextStarted().getComponent().getClassName());
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }

    /** The page the pager shows now (FragmentStateAdapter tags each page's fragment "f" + its position). */
    private static Fragment shownPage(InstructorInfoActivity page) {
        // Returns null until the pager has attached the fragment for its current item, which is
        // why the test first waits for a non-null result.
        return page.getSupportFragmentManager().findFragmentByTag("f" + page.binding.viewPager.getCurrentItem());
    }

    /** The tab title with this text, laid out at a phone's size. */
    private static View tab(InstructorInfoActivity page, String title) {
        CourseTestSupport.layOut(page);
        ArrayList<View> found = new ArrayList<>();
        ((View) page.binding.frameBottom).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a title that appears twice under the bottom frame
        // fails the test instead of tapping the wrong view.
        assertEquals(1, found.size());
        return CourseTestSupport.tappable(found.get(0));
    }

    private static List<String> favouriteInstructors() {
        // Queries the server's favourite instructors with an empty JSON body through
        // CourseTestSupport.ask, which returns the parsed result.
        FavoriteInstructorsResult result = CourseTestSupport.ask((net, c) -> net.getFavoriteInstructors(new JSONObject(), c));
        List<String> ids = new ArrayList<>();
        // Collects mentor ids in the server's order; no favourites gives an empty list, which
        // equals List.of().
        for (FavoriteInstructor f : result.getData().getList()) {
            ids.add(f.getMentorId());
        }
        return ids;
    }
}
