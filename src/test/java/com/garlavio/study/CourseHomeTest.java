/*
 * Opens CourseHomeActivity against a signed-in server for several course ids and checks what the
 * page shows and which activity each tap starts. Each test opens the page with
 * CourseTestSupport.open and waits on the adapter's item count, since lessons arrive
 * asynchronously. It then lays the window out on a 1080 by 1920 screen so rows get sizes, and
 * reads started intents one at a time with nextStarted. Course 302 covers locks and routing, 303 a
 * course without a tuner, 399 an id the server does not know, and 301 the one-time tuner tip.
 */
package com.garlavio.study;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.CourseVideo;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.video.pages.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course's page as a course card opens it: its header and lessons from the server, a lock on each
 * lesson the server keeps locked; an open lesson plays, a locked one sends the user to unlock it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest extends ServerTest {
    /**
     * Replaces the inherited server start so every test begins with user 10001 already signed in.
     */
    @Override
    protected StubServer start() {
        return CourseTestSupport.signedIn();
    }

    @Test
    public void theCourseShowsItsLessonsLockedAsTheServerSaysAndRoutesThem() {
        CourseHomeActivity page = CourseTestSupport.open(CourseHomeActivity.class,
                new Intent().putExtra("course_id", "302").putExtra("entrance_name", "course_frontpage"));
        // The three lessons must arrive before the layout below, or the rows checked afterwards
        // would not exist yet.
        await(() -> page.adapter.getItemCount() == 3);
        // Laying out again after the data arrives makes the recycler view create and bind rows for
        // the loaded lessons.
        CourseTestSupport.layOut(page);

        assertEquals("Fingerstyle essentials", ((TextView) page.binding.titleView).getText().toString());
        List<String> titles = new ArrayList<>();
        for (Object video : (List<?>) page.adapter.items) {
            titles.add(((CourseVideo) video).getVideoTitle());
        }
        assertEquals(List.of("Thumb independence", "Travis picking", "A full arrangement"), titles);
        RecyclerView lessons = (RecyclerView) page.binding.recyclerView;
        // the lock icon: open for the first lesson, locked for the two the server keeps locked
        assertEquals(List.of(2131231320, 2131231256, 2131231256), List.of(lockOf(lessons, 0), lockOf(lessons, 1), lockOf(lessons, 2)));

        // Row 1 is a locked lesson, so the tap starts the unlock screen rather than the player.
        CourseTestSupport.row(lessons, 1).itemView.performClick();
        // nextStarted consumes the intent it returns, so each later tap's intent is read on its
        // own.
        Intent unlock = nextStarted();
        assertEquals(VerifyInvitationCodeActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("lessonentrance", unlock.getStringExtra("entrance_name"));
        assertEquals("Travis picking", unlock.getStringExtra("lesson_name"));

        CourseTestSupport.row(lessons, 0).itemView.performClick();
        Intent play = nextStarted();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The lesson to play travels as a parcelable CourseVideo under the "video" extra; 3021 is
        // the first lesson's id.
        assertEquals("3021", ((CourseVideo) play.getParcelableExtra("video")).getVideoId());

        // the course has a tuner: the title bar's shortcut opens it for the course's instrument
        View tuner = page.binding.adapter.root.closeIcon;
        assertEquals(View.VISIBLE, tuner.getVisibility());
        tuner.performClick();
        Intent tune = nextStarted();
        assertEquals(TunerActivity.class.getName(), tune.getComponent().getClassName());
        assertEquals("GUITAR", tune.getStringExtra("instrument_code"));
        assertEquals("Fingerstyle essentials", tune.getStringExtra("course_name"));
    }

    @Test
    public void aLessonRowShowsTitleLengthAndUnlockLabelSideBySideAndTheLabelOpensUnlock() {
        CourseHomeActivity page = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "302"));
        await(() -> page.adapter.getItemCount() == 3);
        CourseTestSupport.layOut(page);
        RecyclerView lessons = (RecyclerView) page.binding.recyclerView;
        // tappable fails the test unless the row is shown with a nonzero width and height, which
        // depends on the layout done just above.
        View first = CourseTestSupport.tappable(lessons.findViewHolderForAdapterPosition(0).itemView);
        View second = CourseTestSupport.tappable(lessons.findViewHolderForAdapterPosition(1).itemView);
        // Row one's top at or below row zero's bottom means the rows stack vertically instead of
        // overlapping.
        assertTrue("one row each", second.getTop() >= first.getBottom());

        // the last open lesson before the locked ones: its title, length and the unlock label in one row
        app.binding.BindingHolder row = ((app.course.ui.ConstraintViewHolder) lessons.findViewHolderForAdapterPosition(0)).binding;
        TextView title = CourseTestSupport.tappable((TextView) row.subtitle);
        TextView length = CourseTestSupport.tappable((TextView) row.action);
        TextView unlock = CourseTestSupport.tappable((TextView) row.extra);
        assertEquals("Thumb independence", title.getText().toString());
        // The length must be two digits, a colon and two digits; the assertion message carries the
        // actual text if it fails.
        assertTrue(length.getText().toString(), length.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(unlock.getText().length() > 0);
        // The label counts as beside the other two when its left edge is at or to the right of
        // both their right edges.
        assertTrue("side by side", unlock.getLeft() >= title.getRight() && unlock.getLeft() >= length.getRight());
        // Tapping the label itself, not only the whole row, must open the unlock screen.
        unlock.performClick();
        assertEquals(VerifyInvitationCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCourseWithoutTunerHidesTheShortcutAndAnUnknownOneShowsTheErrorState() {
        // Course 303 has two lessons and no tuner; the check accepts any state other than VISIBLE,
        // so both INVISIBLE and GONE pass.
        CourseHomeActivity drums = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "303"));
        await(() -> drums.adapter.getItemCount() == 2);
        assertTrue(drums.binding.adapter.root.closeIcon.getVisibility() != View.VISIBLE);

        CourseHomeActivity unknown = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "399"));
        // For 399 the wait is on the error state's root view, since no lesson count ever arrives;
        // the adapter must then stay empty.
        await(() -> ((app.binding.ErrorStateBinding) unknown.binding.emptyView).root.getVisibility() == View.VISIBLE);
        assertEquals(0, unknown.adapter.getItemCount());
    }

    @Test
    public void theTunerTipShowsOnceForACourseThenHides() {
        CourseHomeActivity page = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        // The tip is awaited twice, first shown and then hidden by the page itself, with the
        // bottom view following the header each time.
        await(() -> page.binding.header.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.binding.bottomView.getVisibility());
        await(() -> page.binding.header.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.binding.bottomView.getVisibility());

        // the course's tip was shown: opened again, the page shows it no more
        CourseHomeActivity again = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        await(() -> again.adapter.getItemCount() == 3);
        // Idling the main looper a further second lets any delayed show run, so GONE here means
        // the tip is not shown at all, not merely not yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, again.binding.header.getVisibility());
    }

    /**
     * Returns the resource id the lock ImageView's drawable was created from, going through row()
     * so rows off screen are still created and bound.
     */
    private static int lockOf(RecyclerView lessons, int position) {
        RecyclerView.ViewHolder row = CourseTestSupport.row(lessons, position);
        ImageView lock = (ImageView) ((app.course.ui.ConstraintViewHolder) row).binding.footer;
        return shadowOf(lock.getDrawable()).getCreatedFromResId();
    }
}
