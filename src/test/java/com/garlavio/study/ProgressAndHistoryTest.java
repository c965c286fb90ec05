/*
 * Checks the three history screens opened from the profile: course progress grouped by course,
 * watched lessons latest first, and read posts latest first. Each test first records activity on
 * the server through the app's NetService, blocking on the suspend call. It then opens the screen,
 * waits for its adapter to fill, checks the order and taps a row to check the started intent. This
 * class manages its own server, starting it in setUp and stopping it in tearDown.
 */
package com.garlavio.study;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ProgressFragment;
import app.course.ui.CourseVideoItem;
import app.post.ui.PostLikeViewHolder;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.data.CourseVideo;
import com.garlavio.data.Post;
import com.garlavio.net.NetService;
import com.garlavio.post.pages.PostHistoryActivity;
import com.garlavio.study.pages.CourseHistoryActivity;
import com.garlavio.study.pages.CourseProgressActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What Mara has done, as the profile menus show it: her course progress, the lessons she watched, the posts she read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class ProgressAndHistoryTest {
    /**
     * Kept so tearDown can stop the server that setUp started for each test.
     */
    private StubServer server;
    private NetService net;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.as("10001", "Mara Lind");
        // The app's own network service, used by watched and by the post reads below to record
        // activity before a screen is opened.
        net = new AppModule().netService.get();
    }

    @After
    public void tearDown() {
        // Stops each test's server so the next setUp starts a fresh one.
        server.stop();
    }

    /**
     * Reports millis of playback for a lesson and blocks until the suspend call returns, so the
     * server holds it before the screen loads.
     */
    private void watched(String videoId, long millis) throws Exception {
        JSONObject params = new JSONObject().put("videoId", videoId).put("videoProcessMillisecond", millis);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.reportLearningProcess(params, c));
    }

    @Test
    public void courseProgressListsTheWatchedLessonsByCourseAndOpensOne() throws Exception {
        watched("3011", 150000);
        watched("3012", 42000);
        watched("3021", 240000);
        CourseProgressActivity page = SignedIn.open(CourseProgressActivity.class, new Intent());
        ProgressFragment progress = (ProgressFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Three reports make three rows, and the wait polls until the fragment's adapter holds all
        // of them.
        await(() -> progress.adapter.items.size() == 3);
        List<String> rows = new ArrayList<>();
        for (Object item : progress.adapter.items) {
            CourseVideoItem row = (CourseVideoItem) item;
            rows.add(row.progress.getCourseId() + ":" + row.video.getVideoId() + ":" + row.video.getVideoProcessPercentage());
        }
        // Each entry reads course:lesson:percent and the rows come grouped by course, 301 before
        // 302; for 3021, 240 s at 50 percent means a 480-second lesson.
        assertEquals(List.of("301:3011:50", "301:3012:10", "302:3021:50"), rows);

        RecyclerView list = (RecyclerView) progress.binding.recyclerView;
        View row = SignedIn.row(list, 2).itemView;
        // Each row must take less than half of the 1920-pixel screen height.
        assertTrue(row.getHeight() < 1920 / 2);
        // the lesson's row (its title and play icon) plays it
        View lessonRow = row.findViewById(R.id.content_container);
        assertTrue(lessonRow.findViewById(R.id.lesson_title).isShown());
        SignedIn.tap(lessonRow);
        Intent lesson = nextStarted();
        assertEquals("com.garlavio.video.pages.VideoActivity", lesson.getComponent().getClassName());
        assertEquals("3021", ((CourseVideo) lesson.getParcelableExtra("video")).getVideoId());
    }

    @Test
    public void watchedLessonsHistoryListsTheLatestFirstAndOpensOne() throws Exception {
        watched("3011", 150000);
        // The pause separates the two report times, so 3031, reported last, comes first.
        Thread.sleep(5);
        watched("3031", 60000);
        CourseHistoryActivity page = SignedIn.open(CourseHistoryActivity.class, new Intent());
        await(() -> ((List<?>) page.adapter.items).size() == 2);
        assertEquals("3031", ((CourseVideo) ((List<?>) page.adapter.items).get(0)).getVideoId());
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // Row 1 is the earlier lesson, 3011, and tapping it still opens the video player.
        SignedIn.tap(SignedIn.row(list, 1).itemView);
        Intent lesson = nextStarted();
        assertEquals("com.garlavio.video.pages.VideoActivity", lesson.getComponent().getClassName());
    }

    @Test
    public void browsedPostsHistoryListsTheReadPostsLatestFirstAndOpensOne() throws Exception {
        // Post 802 is read twice, yet the history must list it once, at the head, because its
        // second read is the latest.
        for (String postId : new String[] {"802", "803", "802"}) {
            JSONObject params = new JSONObject().put("postId", postId);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(params, c));
        }
        PostHistoryActivity page = SignedIn.open(PostHistoryActivity.class, new Intent());
        await(() -> page.getPostAdapter().posts.size() == 2);
        assertEquals("802", ((Post) page.getPostAdapter().posts.get(0)).getPostId());
        assertEquals("803", ((Post) page.getPostAdapter().posts.get(1)).getPostId());
        assertEquals("Post history", ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView list = page.binding.listView;
        View first = (View) ((PostLikeViewHolder) SignedIn.row(list, 0)).binding.rootView;
        // the first post lies under the title bar, not beneath it
        int[] row = new int[2];
        int[] bar = new int[2];
        first.getLocationInWindow(row);
        page.findViewById(R.id.title_bar).getLocationInWindow(bar);
        // The row's top in window coordinates must be at or below the title bar's bottom edge.
        assertTrue(row[1] >= bar[1] + page.findViewById(R.id.title_bar).getHeight());
        SignedIn.tap(first);
        Intent post = nextStarted();
        assertEquals("com.garlavio.post.pages.PostActivity", post.getComponent().getClassName());
        // The first row is post 802, so the tap opens the post screen with that id.
        assertEquals("802", post.getStringExtra("post_id"));
    }
}
