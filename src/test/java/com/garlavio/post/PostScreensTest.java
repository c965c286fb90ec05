/*
 * Drives the real post screens through Robolectric against a StubServer. Before each test, the
 * server's base URL and an access token for user 10003 go into MMKV, where the screens read them.
 * tearDown stops the server. Each test opens an activity with the extras a feed passes, then waits
 * for the asynchronous load to fill the adapter before asserting. The report test checks what
 * reached the server, and the scroll test adds comments through the app's own NetService before
 * opening the page.
 */
package com.garlavio.post;

import static com.garlavio.user.SignedIn.await;
import static com.garlavio.user.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.interaction.CommentItem;
import app.viewmodel.factory.AppModule;

import com.garlavio.data.Comment;
import com.garlavio.data.PostDetail;
import com.garlavio.net.NetService;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.garlavio.stubserver.StubServer;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The post's own screens as the feeds open them: the post page (post_id) with the post and its
 * comments, a comment's thread (id, post_id) with its replies, and the report page, whose submit
 * sends the picked reason to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PostScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
        // Points the app's client at this server, whose port is known only after start.
        mmkv.putString(AppModule.BASE_URL_KEY, server.baseUrl());
        mmkv.putString("access_token", server.issueAccessToken("10003"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePostPageShowsThePostAndItsComments() {
        PostActivity page = open(PostActivity.class, new Intent().putExtra("post_id", "801"));
        // Both the adapter and its items appear only after the load, so the test waits on both.
        await(() -> page.detailAdapter != null && !page.detailAdapter.items.isEmpty());
        // The post itself is the detail adapter's first item.
        assertEquals("801", ((PostDetail) page.detailAdapter.items.get(0)).getPostId());
        await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        List<String> texts = new ArrayList<>();
        for (Comment comment : page.commentAdapter.comments) {
            texts.add(comment.getCommentContent());
        }
        assertEquals(List.of("Looks cosy!"), texts);
    }

    @Test
    public void theCommentPageShowsTheCommentAndItsReplies() {
        CommentActivity page = open(CommentActivity.class, new Intent().putExtra("id", "851").putExtra("post_id", "801"));
        // At least two rows: the comment and its reply.
        await(() -> page.adapter != null && page.adapter.items.size() >= 2);
        List<String> texts = new ArrayList<>();
        for (CommentItem item : page.adapter.items) {
            // An item holds either a reply or a comment; the reply's text wins when present.
            texts.add(item.reply != null ? item.reply.getReplyContent() : item.comment.getCommentContent());
        }
        assertEquals(List.of("Looks cosy!", "Thanks, it helps a lot."), texts);
    }

    @Test
    public void aReportSendsThePickedReasonAndNothingWithoutOne() {
        ReportPostActivity page = open(ReportPostActivity.class, new Intent().putExtra("post_id", "801"));
        TextView submit = (TextView) page.binding.submitButton;
        // no reason picked: nothing is sent
        submit.performClick();
        // Gives any stray request time to arrive before the server is checked for having stored
        // none.
        idle(500);
        assertTrue(server.reportReasons("POST", "801").isEmpty());

        // the reasons are report reasons; a tap on the first picks it
        RecyclerView reasons = (RecyclerView) page.binding.recyclerView;
        // Without a layout the list has bound no rows, and findViewHolderForAdapterPosition
        // returns null.
        Ui.phone(page);
        TextView first = (TextView) ((app.post.ui.ViewBindingHolder) reasons.findViewHolderForAdapterPosition(0)).binding.view;
        assertEquals("Spam or ads", first.getText().toString());
        Ui.tap(first);
        // Ui.tap throws unless the view shows inside a 1920-tall screen, so a hidden submit button
        // fails the test.
        Ui.tap(submit);
        await(() -> !server.reportReasons("POST", "801").isEmpty());
        assertEquals(List.of("Spam or ads"), server.reportReasons("POST", "801"));
    }

    @Test
    public void theScrollOffsetHoldsWhenTheScrolledPostPageIsLaidOutAgain() throws Exception {
        // enough comments that the page scrolls
        NetService net = new AppModule().netService.get();
        // Twelve added comments plus the seeded one make the list taller than the 1920 screen, so
        // it can scroll.
        for (int i = 0; i < 12; i++) {
            JSONObject params = new JSONObject().put("postId", "801").put("commentContent", "Comment " + i);
            // The client from AppModule uses the base URL and token seeded in setUp.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.addComment(params, c));
        }
        PostActivity page = open(PostActivity.class, new Intent().putExtra("post_id", "801"));
        await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        Ui.phone(page);
        idle(300);
        RecyclerView list = page.getBinding().listView;
        // Scrolls 600 pixels, which puts the post's tall row partly above the top.
        list.scrollBy(0, 600);
        int offset = list.computeVerticalScrollOffset();
        // a row that changes lays the list out again while the post's tall row is above the top
        list.requestLayout();
        // Lays the list out again; the offset must survive this second pass unchanged.
        Ui.phone(page);
        assertEquals(offset, list.computeVerticalScrollOffset());
    }

    /**
     * setup() runs the activity to resumed. Unlike Ui.open, this does no layout and keeps no
     * controller for cleanup.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
