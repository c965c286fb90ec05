package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.post.ui.CommentViewHolder;
import app.post.ui.GoodsViewHolder;
import app.post.ui.PostViewHolder2;
import app.profile.menu.MenuItems;
import app.viewmodel.factory.AppModule;

import com.garlavio.R;
import com.garlavio.base.page.WebViewActivity3;

import com.garlavio.data.Comment;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.net.NetService;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.post.pages.PostHistoryActivity;
import com.garlavio.post.pages.ReportPostActivity;
import com.garlavio.post.views.PostEditTextLayout;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a reader does on a post's page (post_id, as the feeds open it): like it, follow its author,
 * block it, share it, open its images; and what its author does: delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest extends ServerTest {
    @After
    public void tearDown() {
        Ui.cleanUp();
    }

    private PostActivity open(String userId, String postId) {
        Ui.signIn(server, userId);
        PostActivity page = Ui.open(PostActivity.class, new Intent().putExtra("post_id", postId));
        Ui.await(() -> page.postDetail != null && page.detailAdapter != null && !page.detailAdapter.items.isEmpty());
        Ui.layout(page);
        return page;
    }

    private static PostViewHolder2 header(PostActivity page) {
        return (PostViewHolder2) Ui.row(page.detailAdapter, page.getBinding().listView, 0);
    }

    /** Taps the row of the open dialog that shows the text. */
    private static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = find(dialog.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The post as the server gives it to the signed-in reader. */
    private static PostDetail detail(String postId) {
        NetService net = new AppModule().netService.get();
        try {
            JSONObject params = new JSONObject().put("postId", postId);
            return ((PostDetailResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(params, c))).getData();
        } catch (InterruptedException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of the type the list lays out, scrolling down to it. */
    private static <H> H shown(RecyclerView list, Class<H> type) {
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) {
                    return type.cast(holder);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            Ui.layout(list.getRootView());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void thePostsLinkedGoodsShowAndOpenTheirPage() {
        PostActivity page = open("10003", "804");
        RecyclerView goods = (RecyclerView) shown(page.getBinding().listView, PostViewHolder2.class).binding.backIcon;
        GoodsViewHolder row = shown(goods, GoodsViewHolder.class);
        assertEquals("Phosphor bronze strings", row.binding.textView.getText().toString());
        row.binding.rootLayout.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), started.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/goods-1101.html", started.getStringExtra("url"));
    }

    @Test
    public void aVideoPostsPlayerGoesFullScreenAndBackLeavesFullScreenBeforeThePage() {
        PostActivity page = open("10003", "802");
        Ui.await(() -> page.detailAdapter.currentPlayer != null);
        ElteZoStandardView player = page.detailAdapter.currentPlayer;
        player.getBinding().fullScreenIcon.performClick();
        assertTrue(player.fullScreen);

        page.onBackPressed();
        assertFalse(player.fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aVideoPostOpenedASecondTimeShowsItsVideo() {
        Ui.signIn(server, "10003");
        // the post history stays open under the post, which a person opens from it twice
        Ui.open(PostHistoryActivity.class, new Intent());
        for (int i = 0; i < 2; i++) {
            ActivityController<PostActivity> post = Robolectric.buildActivity(PostActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("post_id", "802")).setup();
            Ui.await(() -> post.get().detailAdapter != null && post.get().detailAdapter.currentPlayer != null);
            assertSame(post.get(), post.get().detailAdapter.currentPlayer.getContext());
            post.pause().stop().destroy();
        }
    }

    @Test
    public void theAuthorOfACommentLikesItAndDeletesItOnThePostPage() {
        PostActivity page = open("10002", "801");
        Ui.await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        Ui.layout(page);
        CommentViewHolder row = shown(page.getBinding().listView, CommentViewHolder.class);
        Comment comment = page.commentAdapter.comments.get(0);
        row.binding.views.likeButton.performClick();
        Ui.await(() -> Boolean.TRUE.equals(comment.isCommentLike()) && comment.getCommentLikeCount() == 1);

        row.binding.views.container.performLongClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(2131296538)).performClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(2131297021)).performClick();
        Ui.await(() -> "".equals(comment.getCommentContent()));
    }

    @Test
    public void aLikeAndAFollowOfTheAuthorAreThereWhenThePageOpensAgain() {
        // a member who neither likes the post nor follows its author
        PostActivity page = open("10004", "801");
        int likes = page.postDetail.getLikeCount();
        assertFalse(Boolean.TRUE.equals(page.postDetail.isPostLike()));
        assertFalse(page.postDetail.getHasFollow());
        page.getBinding().bottomBar.performClick();
        header(page).binding.levelText.performClick();
        Ui.await(() -> Boolean.TRUE.equals(detail("801").isPostLike()) && detail("801").getHasFollow());

        PostActivity again = open("10004", "801");
        assertTrue(again.postDetail.isPostLike());
        assertEquals(likes + 1, again.postDetail.getLikeCount().intValue());
        assertTrue(again.postDetail.getHasFollow());
    }

    @Test
    public void aReplyFromThePostPageIsSentAndACommentIsInItsListWhenThePageOpensAgain() {
        PostActivity page = open("10004", "801");
        PostEditTextLayout box = (PostEditTextLayout) page.getBinding().editLayout;
        // a reply to the comment 851, then a comment of its own
        Ui.await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        CommentViewHolder row = (CommentViewHolder) Ui.row(page.commentAdapter, page.getBinding().listView, 0);
        row.binding.views.replyButton.performClick();
        box.getBinding().input.setText("Which lamp is that?");
        box.getBinding().sendButton.performClick();
        // the reply shows at once as pending (posting type 1), then as sent once the server took it
        Ui.await(() -> {
            for (Comment comment : page.commentAdapter.comments) {
                if ("Which lamp is that?".equals(comment.getReplyContent()) && comment.getPostingType() == 0) {
                    return true;
                }
            }
            return false;
        });
        box.getBinding().input.setText("Great corner!");
        box.getBinding().sendButton.performClick();
        Ui.await(() -> {
            for (Comment comment : page.commentAdapter.comments) {
                if ("Great corner!".equals(comment.getCommentContent()) && comment.getPostingType() == 0) {
                    return true;
                }
            }
            return false;
        });

        PostActivity again = open("10004", "801");
        Ui.await(() -> again.commentAdapter != null && again.commentAdapter.comments.size() >= 2);
        List<String> texts = new ArrayList<>();
        for (Comment comment : again.commentAdapter.comments) {
            texts.add(comment.getCommentContent());
        }
        assertTrue(texts.toString(), texts.contains("Great corner!"));
    }

    @Test
    public void aBlockedPostIsGoneFromTheReadersFeedButNotDeleted() throws Exception {
        PostActivity page = open("10003", "801");
        page.getBinding().shareButton.performClick();
        pick(page.getString(2131886172));
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Block");
        Ui.await(() -> {
            try {
                return !Ui.featuredIds().contains("801");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });

        // the author still has it; the reader's featured list no longer shows it
        PostActivity author = open("10001", "801");
        assertEquals("801", author.postDetail.getPostId());
        Ui.signIn(server, "10003");
        assertFalse(Ui.featuredIds().contains("801"));
        assertTrue(Ui.featuredIds().contains("802"));
    }

    @Test
    public void theAuthorDeletesThePostAfterConfirming() throws Exception {
        PostActivity page = open("10001", "801");
        page.getBinding().shareButton.performClick();
        pick(page.getString(2131886327));
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Delete");
        Ui.await(page::isFinishing);
        assertFalse(Ui.featuredIds().contains("801"));
    }

    private static boolean featured(String postId) {
        try {
            return Ui.featuredIds().contains(postId);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShareSheetOfTheCnRegionReportsAndBlocksAReadersPost() throws Exception {
        MenuItems.region = "CN";
        try {
            PostActivity page = open("10003", "801");
            page.getBinding().toolbarContainer.performClick();
            pick(page.getString(R.string.rep_report_tip_title));
            Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ReportPostActivity.class.getName(), report.getComponent().getClassName());
            assertEquals("801", report.getStringExtra("post_id"));

            // the sheet's last entry blocks the post after confirming
            PostActivity again = open("10003", "801");
            again.getBinding().toolbarContainer.performClick();
            pick(again.getString(R.string.text_change_mobile_fiddle));
            SignedIn.tap(ShadowDialog.getLatestDialog(), "Block");
            Ui.await(() -> !featured("801"));
        } finally {
            MenuItems.region = null;
        }
    }

    @Test
    public void shareOffersTheLinkToOtherAppsAndImagesOpenFullScreen() {
        PostActivity page = open("10003", "801");
        page.getBinding().toolbarContainer.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/community/post/801"));

        PostViewHolder2 header = header(page);
        Ui.layout(header.itemView);
        ((RecyclerView) header.binding.viewPager.getChildAt(0)).getChildAt(0).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity images = Ui.open(ImagePreviewActivity.class, preview);
        assertEquals(2, page.postDetail.getImageUrls().size());
        assertEquals(page.postDetail.getImageUrls(), images.images);
        assertEquals(2, ((ViewPager2) images.binding.viewPager).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) images.binding.saveButton).getVisibility());
    }
}
