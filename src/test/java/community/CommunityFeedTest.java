/*
 * Checks CommunityViewModel against the server that ApiTest's net reaches. Each test launches one
 * of the view model's coroutines on its own viewModelScope and then reads the LiveData that the
 * coroutine fills. One test reads groupsLiveData, where banners and topics arrive as one Pair. The
 * other goes through postsOf, which resets the paging state and notificationsLiveData before every
 * request, so one test can ask for several topics in turn.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.remote.CourseRepository;
import app.remote.OrderRepository;
import app.remote.QuizRepository;
import app.remote.TeacherRepository;

import com.garlavio.community.viewmodels.CommunityViewModel;
import com.garlavio.data.Banners;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.data.Topic;
import com.garlavio.data.TopicListResult;
import com.garlavio.user.ApiTest;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The community page's data: banners with the topic tabs, and a topic's posts (hot or new) a page
 * at a time, as CommunityViewModel gets them from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest extends ApiTest {
    private CommunityViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A fresh view model is built for each test, and all four repositories share the same net.
        viewModel = new CommunityViewModel(new QuizRepository(net), new TeacherRepository(net), new OrderRepository(net), new CourseRepository(net));
    }

    /** Runs the main looper (the view model's scope) until the live data holds a value. */
    private static Object awaitValue(LiveData data) throws InterruptedException {
        SignedIn.until(() -> data.getValue() != null, 10000);
        // The value is read again after the wait, so the caller gets whatever the LiveData holds
        // when waiting ends.
        return data.getValue();
    }

    private List<String> postsOf(String topicId) throws Exception {
        JSONObject params = new JSONObject();
        // Leaving topicId out asks for posts from every topic, which is how postsOf(null) gets
        // four posts.
        if (topicId != null) {
            params.put("topicId", topicId);
        }
        // Every request asks for the LATEST order, so these tests only cover the new-posts list.
        params.put("orderCode", "LATEST");
        viewModel.updatePage(params, false);
        // Setting loaded to true before the launch keeps the assertFalse below meaningful: only
        // the finished coroutine can have reset it.
        viewModel.loaded = true;
        // Clearing the old result makes awaitValue wait for this request's list instead of
        // returning the previous call's list at once.
        viewModel.notificationsLiveData.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostListCoroutine(viewModel, params));
        PostListResult result = (PostListResult) awaitValue(viewModel.notificationsLiveData);
        assertTrue(result.isSucceed());
        assertFalse(viewModel.loaded);
        List<String> ids = new ArrayList<>();
        // Post ids are collected in the order the server sent them.
        for (Post post : result.getData().getList()) {
            ids.add(post.getPostId());
        }
        return ids;
    }

    @Test
    public void bannersAndTopicsArriveTogether() throws Exception {
        // The Kotlin top-level bannerTopic is the coroutine body here, with the view model and the
        // continuation passed straight through.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> BannerTopicCoroutineKt.bannerTopic(viewModel, c));
        // The Pair's first member is the Banners and its second is the TopicListResult, so a
        // single value proves both arrived.
        Pair pair = (Pair) awaitValue(viewModel.groupsLiveData);
        assertEquals(2, ((Banners) pair.getFirst()).getData().getList().size());
        List<String> topics = new ArrayList<>();
        for (Topic topic : ((TopicListResult) pair.getSecond()).getData().getList()) {
            topics.add(topic.getTopicName());
        }
        assertEquals(List.of("First song", "Gear talk", "Practice log"), topics);
    }

    @Test
    public void aTopicShowsItsOwnPostsAndNoTopicShowsAll() throws Exception {
        // containsAll ignores order, and the size check rules out any extra post.
        List<String> practiceLog = postsOf("503");
        assertEquals(2, practiceLog.size());
        assertTrue(practiceLog.containsAll(List.of("801", "802")));
        assertEquals(List.of("803"), postsOf("502"));
        assertEquals(4, postsOf(null).size());
    }
}
