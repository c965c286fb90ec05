/*
 * Drives the lesson player against the stub server the way a user reaches it: each test opens a
 * course's home page with a course id, waits until its three lessons have loaded, taps one row and
 * builds VideoActivity from the intent that tap started, so the player gets exactly the extras the
 * course page sends. Assertions then read the player's media item, the page's bound views and view
 * model, and, through detail, what the server recorded for a video. Server answers arrive
 * asynchronously, so each step waits with await before asserting, in the order the page loads:
 * media item, lesson list, then the value under test.
 */
package com.garlavio.video;

import static com.garlavio.study.CourseTestSupport.await;
import static com.garlavio.study.CourseTestSupport.nextStarted;
import static com.garlavio.study.CourseTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.garlavio.R;
import com.garlavio.data.CourseVideoDetailResult;
import com.garlavio.data.VideoDetail;
import com.garlavio.invite.pages.VerifyInvitationCodeActivity;
import com.garlavio.study.CourseTestSupport;
import com.garlavio.study.pages.CourseHomeActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.tuner.pages.TunerActivity;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.garlavio.video.pages.VideoActivity;
import com.google.android.exoplayer2.ExoPlayer;

import java.util.Locale;

import app.privacy.dialog.PolicyDialog;
import app.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Watching a lesson opened from its course: the lesson's address from the server reaches the
 * player, how far it played reaches the server when the page goes to the background, and marking
 * it complete is recorded there.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonPlayerTest extends ServerTest {
    /**
     * Every test here opens course pages, so the course helper's signed-in server replaces the
     * default one and those pages open as for a signed-in user.
     */
    @Override
    protected StubServer start() {
        return CourseTestSupport.signedIn();
    }

    @Test
    public void theLessonPlaysTheServersVideoAndItsProgressAndCompletionReachTheServer() {
        CourseHomeActivity course = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        // Tapping a row before the list has loaded from the server would find nothing, so the
        // count of three is awaited first.
        await(() -> course.adapter.getItemCount() == 3);
        // Row 1 is the second lesson; nextStarted returns the intent its click started, and the
        // controller is kept so the test can later pause, resume and rotate the page.
        CourseTestSupport.row((androidx.recyclerview.widget.RecyclerView) course.binding.recyclerView, 1).itemView.performClick();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup();
        VideoActivity page = controller.get();

        // The player is read once; its media item is set only after the lesson detail arrives,
        // hence the wait before the URI check.
        ExoPlayer player = page.getPlayerView().getPlayer();
        await(() -> player.getCurrentMediaItem() != null);
        // The expected address is the server's base URL with "files/video-3012.mp4" appended, so
        // that base URL must end with a slash.
        assertEquals(server.baseUrl() + "files/video-3012.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Tuning by ear and with the tuner", page.binding.courseDetail.titleText.getText().toString());

        // the course's lessons are listed under the player
        await(() -> page.courseAdapter.adapter != null && page.courseAdapter.adapter.getItemCount() == 3);
        // items is cast to a list to read index 2, the third lesson.
        assertEquals("Your first three chords", ((com.garlavio.data.CourseVideo) ((java.util.List<?>) page.courseAdapter.adapter.items).get(2)).getVideoTitle());

        // the course has a tuner: the shortcut opens it for the lesson's instrument
        page.tunerButton.performClick();
        // The tuner opens in its portrait variant with the lesson's instrument code as an extra.
        Intent tune = nextStarted();
        assertEquals(TunerActivity.TunerActivityPortrait.class.getName(), tune.getComponent().getClassName());
        assertEquals("GUITAR", tune.getStringExtra("instrument_code"));

        // 42 s watched, then the page goes to the background: the server holds the position
        player.seekTo(42000);
        // Seeking to 42000 ms and then pausing is the background step; the position travels to the
        // server asynchronously, so detail is polled until it reads 42000.
        controller.pause();
        await(() -> detail("3012").getVideoInfo().getVideoPlayMillisecond() == 42000);

        // The page is resumed before the complete menu is tapped, then checked in three places:
        // the server's flag, the view model's live data, and the icon.
        controller.resume();
        page.binding.menuHolder.menus.completeMenu.performClick();
        await(() -> detail("3012").getVideoIsCompleted());
        await(() -> Boolean.TRUE.equals(page.getViewModel().completeLiveData.getValue()));
        ImageView mark = page.binding.menuHolder.menus.completeMenu.findViewById(R.id.iv);
        // getCreatedFromResId names the resource the drawable was created from, so the icon is
        // compared by resource rather than by pixels.
        assertEquals(R.drawable.is_complete, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // turned sideways the player takes the whole screen; back turns it upright before leaving
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, page.binding.content.getVisibility());
        assertTrue(page.getPlayerView().fullScreen);
        page.onBackPressed();
        // In full screen, back requests portrait; isFinishing staying false shows the press did
        // not close the page.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theLessonIsSharedWithItsCoursesLink() {
        CourseHomeActivity course = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        await(() -> course.adapter.getItemCount() == 3);
        CourseTestSupport.row((androidx.recyclerview.widget.RecyclerView) course.binding.recyclerView, 0).itemView.performClick();
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup().get();
        // The share checks read the lesson's intro from progressLiveData, so it must be loaded
        // first.
        await(() -> page.getViewModel().progressLiveData.getValue() != null);

        // copy link: the course's page in the app's language
        page.binding.shareButton.performClick();
        entry("Copy link").performClick();
        String link = page.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("https://5g.app.example/" + Locale.getDefault().toLanguageTag() + "/classroom/course/301", link);
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());

        // more: the system's share sheet gets the lesson's title with the link, its intro as subject
        page.binding.shareButton.performClick();
        entry("More").performClick();
        // A chooser wraps the real send intent in EXTRA_INTENT, so that inner intent is unwrapped.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the lesson's title, a newline and a space, then the link copied above.
        assertEquals("Holding the guitar\n " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(page.getViewModel().progressLiveData.getValue().getIntro(), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a phone tall enough to show the whole list below the player
    public void aLessonTappedInThePlayersListPlaysThere() {
        CourseHomeActivity course = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        await(() -> course.adapter.getItemCount() == 3);
        CourseTestSupport.row((androidx.recyclerview.widget.RecyclerView) course.binding.recyclerView, 0).itemView.performClick();
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup().get();
        await(() -> page.courseAdapter.adapter != null && page.courseAdapter.adapter.getItemCount() == 3);

        androidx.recyclerview.widget.RecyclerView lessons = (androidx.recyclerview.widget.RecyclerView) page.courseAdapter.binding.lessonList;
        // Row 2 is only laid out when the list is tall enough, which is what the tall qualifier
        // provides.
        await(() -> lessons.findViewHolderForAdapterPosition(2) != null);
        lessons.findViewHolderForAdapterPosition(2).itemView.performClick();
        ExoPlayer player = page.getPlayerView().getPlayer();
        // The URI check waits for the file to switch from the first lesson's to video-3013.
        await(() -> player.getCurrentMediaItem() != null && player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/video-3013.mp4"));
        assertEquals("Your first three chords", page.binding.courseDetail.titleText.getText().toString());
    }

    @Test
    public void aLockedLessonTappedInThePlayersListOpensUnlockAndThePlayingOneStays() {
        // Course 302's lesson at position 1 is locked; its first lesson plays video-3021.
        CourseHomeActivity course = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "302"));
        await(() -> course.adapter.getItemCount() == 3);
        CourseTestSupport.row((androidx.recyclerview.widget.RecyclerView) course.binding.recyclerView, 0).itemView.performClick();
        VideoActivity page = CourseTestSupport.open(VideoActivity.class, nextStarted());
        ExoPlayer player = page.getPlayerView().getPlayer();
        await(() -> player.getCurrentMediaItem() != null);
        await(() -> page.courseAdapter.adapter != null && page.courseAdapter.adapter.getItemCount() == 3);
        CourseTestSupport.layOut(page);

        // the playing lesson's row shows its title, length and the unlock label side by side
        androidx.recyclerview.widget.RecyclerView lessons = (androidx.recyclerview.widget.RecyclerView) page.courseAdapter.binding.lessonList;
        app.binding.LessonItemBinding playing = ((app.user.list.TextItemViewHolder) lessons.findViewHolderForAdapterPosition(0)).binding;
        CourseTestSupport.tappable(playing.subtitle);
        CourseTestSupport.tappable(playing.label);
        // A left edge at or past the subtitle's right edge means the percentage sits beside it
        // without overlapping.
        assertTrue(CourseTestSupport.tappable(playing.percentText).getLeft() >= playing.subtitle.getRight());

        // a locked lesson opens the unlock flow; the page keeps the lesson it plays
        View locked = CourseTestSupport.tappable(lessons.findViewHolderForAdapterPosition(1).itemView);
        // The locked row must lie below the playing row, not over it.
        assertTrue(locked.getTop() >= playing.root.getBottom());
        locked.performClick();
        Intent unlock = nextStarted();
        assertEquals(VerifyInvitationCodeActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("Travis picking", unlock.getStringExtra("lesson_name"));
        // After the unlock screen starts, the player still has the first lesson's file and its
        // title.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/video-3021.mp4"));
        assertEquals("Thumb independence", page.binding.courseDetail.titleText.getText().toString());
    }

    @Test
    @Config(qualifiers = SignedIn.PHONE)
    public void theLessonsButtonShowsOnlySidewaysWhereItListsTheLessons() {
        CourseHomeActivity course = CourseTestSupport.open(CourseHomeActivity.class, new Intent().putExtra("course_id", "301"));
        await(() -> course.adapter.getItemCount() == 3);
        CourseTestSupport.row((androidx.recyclerview.widget.RecyclerView) course.binding.recyclerView, 0).itemView.performClick();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup();
        VideoActivity page = controller.get();
        await(() -> page.courseAdapter.adapter != null && page.courseAdapter.adapter.getItemCount() == 3);
        // Upright, the button must be hidden.
        assertFalse(page.binding.lessonListButton.isShown()); // upright it would do nothing

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // SignedIn.tap asserts the button is shown, sized and on screen, then dispatches a down
        // and up at its centre, so a view lying over it would take the tap.
        SignedIn.tap(page.binding.lessonListButton);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PolicyDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The share sheet's entry with this title. */
    private static View entry(String title) {
        // Only the latest dialog is searched, so it must be the share sheet and showing.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches text that merely contains the title, ignoring case, so
        // exactly one match keeps the entry unambiguous.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static VideoDetail detail(String videoId) {
        // Asks the server directly for the video's detail; inside await this request is made again
        // on every polling round until the condition holds.
        CourseVideoDetailResult result = CourseTestSupport.ask((net, c) -> net.getCourseVideoDetail(params("videoId", videoId), c));
        return result.getData();
    }
}
