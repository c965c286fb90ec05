/*
 * Checks the course history list that CourseViewModel loads for a signed-in user. Each test first
 * reports watch progress for lessons through the app's NetService, blocking on the suspend call.
 * It then asks the view model to load and polls its historyResult LiveData until a value arrives.
 * One test checks the order and the derived percentages, and the other checks paging with a page
 * size of one.
 */
package com.garlavio.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.remote.GoodsRepository;

import com.garlavio.data.CourseVideo;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.garlavio.user.ApiTest;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course history page's list: the lessons the signed-in user watched, as the server recorded their progress. */
@RunWith(RobolectricTestRunner.class)
public class CourseHistoryTest extends ApiTest {
    /**
     * Built fresh in setUp on a repository over the inherited net service, so no state carries
     * over between tests.
     */
    private CourseViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Signs user 10001 in first, so the progress reports and history loads below are recorded
        // and read for that user.
        SignedIn.token(server, "10001");
        viewModel = new CourseViewModel(new GoodsRepository(net));
    }

    /**
     * Reports millis of playback for the lesson, running the suspending reportLearningProcess to
     * completion with runBlocking so the server holds the record before the test goes on.
     */
    private void watched(String videoId, long millis) throws Exception {
        JSONObject params = new JSONObject().put("videoId", videoId).put("videoProcessMillisecond", millis);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.reportLearningProcess(params, c));
    }

    @Test
    public void theHistoryListsTheWatchedLessonsLatestFirst() throws Exception {
        watched("3011", 150000);
        // The short pause gives the two reports different times, so the latest-first order follows
        // which one was reported last.
        Thread.sleep(5);
        watched("3012", 42000);
        viewModel.loadHistory(false);
        // Loading is asynchronous; the wait ends once any value is posted, with a 10-second limit.
        SignedIn.until(() -> viewModel.historyResult.getValue() != null, 10000);
        CourseVideosResult result = viewModel.historyResult.getValue();
        assertTrue(result.isSucceed());
        List<String> ids = new ArrayList<>();
        List<Integer> percents = new ArrayList<>();
        for (CourseVideo video : result.getData().getList()) {
            ids.add(video.getVideoId());
            percents.add(video.getVideoProcessPercentage());
            assertEquals("Guitar", video.getInstrumentName());
        }
        assertEquals(List.of("3012", "3011"), ids);
        // 42 of 420 seconds, 150 of 300 seconds.
        assertEquals(List.of(10, 50), percents);
    }

    @Test
    public void aFreshLoadAsksForTheFirstPageAndLoadMoreForTheNext() throws Exception {
        watched("3011", 150000);
        Thread.sleep(5);
        watched("3012", 42000);
        // pages of one lesson, so the two watched lessons make two pages
        viewModel.pageSize = 1;
        viewModel.loadHistory(false);
        SignedIn.until(() -> viewModel.historyResult.getValue() != null, 10000);
        assertEquals("3012", viewModel.historyResult.getValue().getData().getList().get(0).getVideoId());
        assertEquals(1, viewModel.historyResult.getValue().getData().getList().size());
        // loadHistory(true) asks for the next page, and the wait needs the list's first entry to
        // become 3011, so the result holds the second page on its own rather than the first page
        // with the second appended.
        viewModel.loadHistory(true);
        SignedIn.until(() -> "3011".equals(viewModel.historyResult.getValue().getData().getList().get(0).getVideoId()), 10000);
    }
}
