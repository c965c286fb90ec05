package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.interaction.CommentItem;
import app.post.ui.CommentItemHolder;
import app.post.ui.MoreReplyViewHolder;

import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A comment's own page (id, post_id, as a notification or a post's comment opens it): a reader likes
 * the comment and replies to it; both are on the server when the thread opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentThreadTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        Ui.signIn(server, "10003");
    }

    @After
    public void tearDown() {
        server.stop();
        Ui.cleanUp();
    }

    private static CommentActivity open() {
        CommentActivity page = Ui.open(CommentActivity.class, new Intent().putExtra("id", "851").putExtra("post_id", "801"));
        Ui.await(() -> page.adapter != null && !page.adapter.items.isEmpty());
        Ui.layout(page);
        return page;
    }

    private static List<String> texts(CommentActivity page) {
        List<String> texts = new ArrayList<>();
        for (CommentItem item : page.adapter.items) {
            texts.add(item.replyReply != null ? item.replyReply.getMoreReplyContent()
                    : item.reply != null ? item.reply.getReplyContent() : item.comment.getCommentContent());
        }
        return texts;
    }

    /** Long-presses the views of the row that carry its item, as a finger on its text does. */
    private static void longPress(View view, CommentItem item) {
        if (view.getTag() == item) {
            view.performLongClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                longPress(((ViewGroup) view).getChildAt(i), item);
            }
        }
    }

    @Test
    public void theAuthorOfAReplyDeletesItAfterConfirming() {
        Ui.signIn(server, "10001");
        CommentActivity page = open();
        assertEquals(List.of("Looks cosy!", "Thanks, it helps a lot."), texts(page));
        CommentItem reply = page.adapter.items.get(1);
        longPress(Ui.row(page.adapter, (RecyclerView) page.getBinding().icon, 1).itemView, reply);
        ((View) ShadowDialog.getLatestDialog().findViewById(2131296538)).performClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(2131297021)).performClick();
        Ui.idle(1500);

        assertEquals(List.of("Looks cosy!"), texts(open()));
    }

    /** The thread's rows that show the reply text, with the id each holds. */
    private static List<String> replyIds(CommentActivity page, String text) {
        List<String> ids = new ArrayList<>();
        for (CommentItem item : page.adapter.items) {
            if (item.replyReply != null && text.equals(item.replyReply.getMoreReplyContent()) && item.depth == 0) {
                ids.add(item.replyReply.getMoreReplyId());
            } else if (item.replyReply == null && item.reply != null && text.equals(item.reply.getReplyContent()) && item.depth == 0) {
                ids.add(item.reply.getReplyId());
            }
        }
        return ids;
    }

    /** The comment's own row as the phone shows it (the others are its replies and the reply prompt). */
    private static app.binding.CommentItemViews commentRow(CommentActivity page) {
        Ui.phone(page);
        for (int i = 0; i < page.adapter.items.size(); i++) {
            RecyclerView.ViewHolder holder = ((RecyclerView) page.getBinding().icon).findViewHolderForAdapterPosition(i);
            if (holder instanceof CommentItemHolder) {
                return (app.binding.CommentItemViews) ((CommentItemHolder) holder).binding.views;
            }
        }
        throw new AssertionError("the comment's row is not shown");
    }

    @Test
    public void aSentReplyStillNamesTheAuthorItAnswers() {
        CommentActivity page = open();
        Ui.tap(commentRow(page).replyButton);
        PostEditTextLayout box = (PostEditTextLayout) page.getBinding().image;
        box.binding.input.setText("Which lamp is that?");
        Ui.tap(box.binding.sendButton);
        Ui.await(() -> replyIds(page, "Which lamp is that?").size() == 1);
        // the row shows the comment's author (Tomas Berg), to whom the reply was written
        int at = texts(page).indexOf("Which lamp is that?");
        MoreReplyViewHolder row = (MoreReplyViewHolder) Ui.row(page.adapter, (RecyclerView) page.getBinding().icon, at);
        assertEquals("Tomas Berg Which lamp is that?", row.binding.infoLayout.contentText.getText().toString());
    }

    @Test
    public void aLikeAndAReplyOnTheCommentAreThereWhenTheThreadOpensAgain() {
        CommentActivity page = open();
        Ui.tap(commentRow(page).likeButton);
        Ui.await(() -> Boolean.TRUE.equals(page.adapter.items.get(0).comment.isCommentLike()));
        Ui.tap(commentRow(page).replyButton);
        PostEditTextLayout box = (PostEditTextLayout) page.getBinding().image;
        box.binding.input.setText("Which lamp is that?");
        Ui.tap(box.binding.sendButton);
        // the comment box spans the screen, so what is typed shows
        assertTrue(box.binding.input.getWidth() > 540);
        // the reply shows once, under its comment, as the reply the server made (not the comment)
        Ui.await(() -> replyIds(page, "Which lamp is that?").size() == 1);
        String id = replyIds(page, "Which lamp is that?").get(0);
        assertTrue(id, id != null && !id.equals("851") && !id.equals("852"));

        CommentActivity again = open();
        Ui.await(() -> again.adapter.items.size() >= 3);
        assertEquals(List.of(id), replyIds(again, "Which lamp is that?"));
        assertTrue(again.adapter.items.get(0).comment.isCommentLike());
        assertEquals(1, again.adapter.items.get(0).comment.getCommentLikeCount().intValue());
    }
}
