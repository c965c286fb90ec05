/*
 * Checks PostViewModel against the test server that ApiTest provides: loading post 801 fills
 * commentLiveData, and a comment load fills followLiveData. The comments helper launches
 * CommentListLoader in the view model's scope and waits for its result. signIn goes through the
 * email-code flow and stores the access token in MMKV, so the add-comment and report calls run as
 * a signed-in user. Each test uses post 801, whose seeded comment is "Looks cosy!".
 */
package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.post.comment.CommentListLoader;
import app.remote.AddCommentCall;
import app.remote.KnowledgeRepository;
import app.remote.MessageRepository;
import app.remote.OrderRepository;
import app.remote.ReportPostCall;

import com.garlavio.data.BaseResult;
import com.garlavio.data.Comment;
import com.garlavio.data.CommentListResult;
import com.garlavio.data.CommentResult;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.User;
import com.garlavio.post.viewmodel.PostViewModel;
import com.garlavio.post.viewmodel.ReportPostViewModel;
import com.garlavio.user.ApiTest;
import com.garlavio.user.SignedIn;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The post page's data as PostViewModel gets it: the post, its comments, and a comment added by a
 * signed-in user that the list then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest extends ApiTest {
    private PostViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Every repository wraps the same net client, so all calls go to ApiTest's server.
        viewModel = new PostViewModel(new OrderRepository(net), new KnowledgeRepository(net), new MessageRepository(net));
    }

    private static Object awaitValue(LiveData data) throws InterruptedException {
        // LiveData is filled asynchronously, so this polls through SignedIn.until, with a limit of
        // 10000, until a value arrives.
        SignedIn.until(() -> data.getValue() != null, 10000);
        return data.getValue();
    }

    private List<String> comments() throws InterruptedException {
        // Clearing the value first makes awaitValue wait for this load, not return a result left
        // by an earlier one.
        viewModel.followLiveData.setValue(null);
        // Resets the paging state so each call reloads the list from page 1.
        viewModel.page = 1;
        // The loader runs in the view model's own coroutine scope and publishes its
        // CommentListResult to followLiveData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommentListLoader("801", viewModel));
        CommentListResult result = (CommentListResult) awaitValue(viewModel.followLiveData);
        assertTrue(result.isSucceed());
        List<String> texts = new ArrayList<>();
        for (Comment comment : result.getData().getList()) {
            texts.add(comment.getCommentContent());
        }
        return texts;
    }

    private void signIn() throws Exception {
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        JSONObject email = new JSONObject().put("email", "aiko@example.com");
        // Asks the server to issue a code; server.verificationCode then reads that code back for
        // the sign-in step.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.requestSigninEmailVerificationCode(email, c));
        JSONObject signin = new JSONObject().put("email", "aiko@example.com").put("verificationCode", server.verificationCode("aiko@example.com"));
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.signinWithEmailVerificationCode(signin, c));
        // Saved under access_token, the same key PostScreensTest seeds, for the signed-in calls
        // later in the test.
        mmkv.putString("access_token", user.getData().getToken().getAccessToken());
    }

    @Test
    public void thePostAndItsCommentsComeFromTheServer() throws Exception {
        viewModel.loadPost("801");
        PostDetailResult post = (PostDetailResult) awaitValue(viewModel.commentLiveData);
        assertTrue(post.isSucceed());
        assertEquals("My practice corner", post.getData().getPostTitle());
        // The seeded post has exactly one comment.
        assertEquals(List.of("Looks cosy!"), comments());
        // The flag is cleared once the comment load has finished.
        assertFalse(viewModel.isCommentLoading);
    }

    @Test
    public void aCommentAddedIsThenInTheList() throws Exception {
        signIn();

        JSONObject params = new JSONObject().put("postId", "801").put("commentContent", "Nice light in there.");
        CommentResult added = (CommentResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new AddCommentCall(viewModel.commentRepository, params).execute(c));
        assertTrue(added.isSucceed());

        List<String> texts = comments();
        // The seeded comment plus the one just added.
        assertEquals(2, texts.size());
        assertTrue(texts.contains("Nice light in there."));
    }

    /** The report screen's send: the view model's post and reason go to the server through ReportPostCall. */
    private BaseResult report(ReportPostViewModel report) throws Exception {
        // org.json's put with a null value removes the key, so a null postId sends a body without
        // postId.
        JSONObject params = new JSONObject().put("postId", report.postId).put("reportReason", report.reason);
        return (BaseResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ReportPostCall(report.repository, params).invoke(scope, c));
    }

    @Test
    public void aReportOfThePostReachesTheServerWithItsReason() throws Exception {
        signIn();
        ReportPostViewModel report = new ReportPostViewModel(new OrderRepository(net));
        report.postId = "801";
        report.reason = "SPAM";
        assertTrue(report(report).isSucceed());
        assertEquals(List.of("SPAM"), server.reportReasons("POST", "801"));

        // a report that names no post is refused and stores nothing
        report.postId = null;
        assertFalse(report(report).isSucceed());
        // The refused report left the single stored reason unchanged.
        assertEquals(1, server.reportReasons("POST", "801").size());
    }
}
