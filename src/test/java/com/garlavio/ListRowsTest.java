/*
 * Lays out several list screens at phone size and checks that rows keep their own size, so more
 * than one fits on screen. Each test opens a screen through CourseTestSupport against a signed-in
 * server and waits for the adapter to have data. It then forces a layout pass with layOut and
 * compares row edges with the list bounds. The checks cover the course tab, an instructor's
 * courses, a group's topic strip and the account-delete reasons.
 */
package com.garlavio;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.click.CourseHomeFragment;
import app.instructor.InstructorFragment;

import com.garlavio.group.pages.GroupActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.garlavio.user.pages.AccountDeleteActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rows of lists and strips take their own size at 1080x1920, so several show at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class ListRowsTest extends ServerTest {
    @Override
    protected StubServer start() {
        return CourseTestSupport.signedIn();
    }

    @Test
    public void theCourseTabShowsTheInstructorStripAndACourseOnOneScreen() {
        MainActivity main = CourseTestSupport.open(MainActivity.class, new Intent());
        CourseHomeFragment tab = (CourseHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // More than two items means position 2, the first course under the instructor strip,
        // exists.
        await(() -> tab.adapter != null && tab.adapter.getItemCount() > 2);
        // Waiting only fills the adapter; layOut gives child views real positions to compare.
        layOut(main);
        RecyclerView list = (RecyclerView) tab.binding.recycler;
        RecyclerView.ViewHolder course = list.findViewHolderForAdapterPosition(2);
        // A row as tall as the screen would leave position 2 without a holder, or below the list's
        // bottom edge.
        assertTrue("the first course under the instructors", course != null && course.itemView.getTop() < list.getHeight());
    }

    @Test
    public void anInstructorsCoursesShowTogether() {
        InstructorInfoActivity page = CourseTestSupport.open(InstructorInfoActivity.class, new Intent().putExtra("id", "201"));
        await(() -> page.getViewModel().instructorInfo.getValue() != null);
        layOut(page);
        ArrayList<View> found = new ArrayList<>();
        ((View) page.binding.frameBottom).findViewsWithText(found, "Courses", View.FIND_VIEWS_WITH_TEXT);
        SignedIn.tap(found.get(0));
        // The courses tab is registered under tag f1. The test waits until that fragment is an
        // InstructorFragment before casting it.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("f1") instanceof InstructorFragment);
        InstructorFragment courses = (InstructorFragment) page.getSupportFragmentManager().findFragmentByTag("f1");
        // Both courses must be in the adapter before the second layOut, or the child count would
        // be taken from a partly filled list.
        await(() -> courses.adapter.courses.size() == 2);
        layOut(page);
        RecyclerView list = (RecyclerView) courses.binding.recyclerView;
        assertEquals(2, list.getChildCount());
        // If the second row's bottom is within the list height, both rows fit together.
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
        // a row's course title shows under its cover, not on it
        View row = list.getChildAt(0);
        assertTrue(row.findViewById(R.id.title_bar).getTop() >= row.findViewById(R.id.cover_view).getBottom());
    }

    @Test
    public void aGroupsTopicsSitSideBySide() {
        GroupActivity page = CourseTestSupport.open(GroupActivity.class, new Intent().putExtra("id", "601"));
        // The topic strip is looked up by id, not through a binding.
        RecyclerView topics = page.findViewById(R.id.tag_list);
        await(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 2);
        layOut(page);
        assertEquals(2, topics.getChildCount());
        // The second topic's right edge lies within the strip's width, so both sit side by side.
        assertTrue(topics.getChildAt(1).getRight() <= topics.getWidth());
    }

    @Test
    public void everyReasonToDeleteTheAccountShows() {
        AccountDeleteActivity page = CourseTestSupport.open(AccountDeleteActivity.class, new Intent());
        RecyclerView reasons = (RecyclerView) page.binding.optionList;
        await(() -> reasons.getAdapter() != null);
        layOut(page);
        // All three reasons are laid out as children at the same time.
        assertEquals(3, reasons.getChildCount());
    }
}
