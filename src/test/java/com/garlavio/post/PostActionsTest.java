/*
 * Robolectric tests of the post page, each opened by open(), which signs a user in against the
 * ServerTest server and starts PostActivity with only a post_id extra. Tests tap views and then
 * check one of three things: the intent the app started, the post as the server now returns it
 * through detail(), or the text the page shows. pick() and find() let a test choose a dialog row
 * by its text, and shown() scrolls a RecyclerView until a holder of the wanted type is attached.
 * One test sets the static MenuItems.region and puts it back in a finally block, so the value does
 * not leak into later tests.
 */
package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.post.ui.CommentViewHolder;
import app.post.ui.GoodsViewHolder;
import app.post.ui.PostDetailViewHolder;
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

import java.io.ByteArrayOutputStream;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Several tests call this twice for the same post and user, so the second page shows what the
     * server kept from the first.
     */
    private PostActivity open(String userId, String postId) {
        Ui.signIn(server, userId);
        PostActivity page = Ui.open(PostActivity.class, new Intent().putExtra("post_id", postId));
        // The null checks come before items.isEmpty() so that the && chain never dereferences a
        // missing adapter while the page is still loading.
        Ui.await(() -> page.postDetail != null && page.detailAdapter != null && !page.detailAdapter.items.isEmpty());
        Ui.layout(page);
        return page;
    }

    private static PostDetailViewHolder header(PostActivity page) {
        // Row 0 of the detail adapter is cast to PostDetailViewHolder, so a different first row
        // type fails with ClassCastException rather than an assertion.
        return (PostDetailViewHolder) Ui.row(page.detailAdapter, page.getBinding().listView, 0);
    }

    /** Taps the row of the open dialog that shows the text. */
    private static void pick(String text) {
        // Only the most recent dialog is searched, so any dialog opened after the intended one
        // hides it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = find(dialog.getWindow().getDecorView(), text);
        // The matching TextView is usually a child of the clickable row, so the loop climbs
        // parents until it reaches a view with a click listener. If no view shows the text, find
        // returns null and the first hasOnClickListeners call throws NullPointerException.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters only, so styled (Spanned) text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order and stops at the first match, so when two rows
        // show the same text the earlier one wins.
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
        // The post is read straight from NetService rather than from any page model, so a check
        // passes only once the server has stored the change.
        NetService net = new AppModule().netService.get();
        try {
            JSONObject params = new JSONObject().put("postId", postId);
            // runBlocking runs the suspend getPostDetail on the calling thread and returns Object,
            // which is then cast to PostDetailResult.
            return ((PostDetailResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(params, c))).getData();
        } catch (InterruptedException | JSONException e) {
            // Checked exceptions are wrapped so that the helper can be called inside lambdas that
            // declare no throws.
            throw new IllegalStateException(e);
        }
    }

    /** The first row of the type the list lays out, scrolling down to it. */
    private static <H> H shown(RecyclerView list, Class<H> type) {
        // Only attached children are checked. Each pass checks them and then scrolls down half the
        // list height, for ten passes in all. With a 1000 px tall list, the checks cover offsets 0
        // to 4500 px; the tenth scroll, to 5000 px, is never checked before the error is thrown.
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) {
                    return type.cast(holder);
                }
            }
            // A half-height step keeps consecutive passes overlapping, so a row cut by the bottom
            // edge on one pass is attached on the next.
            list.scrollBy(0, list.getHeight() / 2);
            Ui.phone(list.getRootView());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void thePostsLinkedGoodsShowAndOpenTheirPage() {
        PostActivity page = open("10003", "804");
        // In this post's header, the view bound as backIcon is cast to RecyclerView and searched
        // for goods rows with the same shown helper.
        RecyclerView goods = (RecyclerView) shown(page.getBinding().listView, PostDetailViewHolder.class).binding.backIcon;
        GoodsViewHolder row = shown(goods, GoodsViewHolder.class);
        assertEquals("Phosphor bronze strings", row.binding.textView.getText().toString());
        row.binding.rootLayout.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity3.SmartCourseActivityPortrait.class.getName(), started.getComponent().getClassName());
        // The expected URL is built from server.baseUrl(), so it follows whatever port the test
        // server is bound to.
        assertEquals(server.baseUrl() + "files/goods-1101.html", started.getStringExtra("url"));
    }

    @Test
    public void aVideoPostsPlayerGoesFullScreenAndBackLeavesFullScreenBeforeThePage() {
        PostActivity page = open("10003", "802");
        Ui.await(() -> page.detailAdapter.currentPlayer != null);
        ElteZoStandardView player = page.detailAdapter.currentPlayer;
        player.getBinding().fullScreenIcon.performClick();
        assertTrue(player.fullScreen);

        // The order matters here: the first back press only leaves full screen and restores
        // portrait while the page stays open, and only the second one finishes the page.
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
            // Each pass builds a new PostActivity over the post history page that stays open.
            ActivityController<PostActivity> post = Robolectric.buildActivity(PostActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("post_id", "802")).setup();
            Ui.await(() -> post.get().detailAdapter != null && post.get().detailAdapter.currentPlayer != null);
            // assertSame requires the player's context to be this pass's activity, not the one
            // destroyed in the first pass.
            assertSame(post.get(), post.get().detailAdapter.currentPlayer.getContext());
            // The full pause, stop, destroy sequence tears down the first page completely before
            // the second one is built.
            post.pause().stop().destroy();
        }
    }

    @Test
    public void theAuthorOfACommentLikesItAndDeletesItOnThePostPage() {
        PostActivity page = open("10002", "801");
        Ui.await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        Ui.phone(page);
        CommentViewHolder row = shown(page.getBinding().listView, CommentViewHolder.class);
        Comment comment = page.commentAdapter.comments.get(0);
        Ui.tap(row.binding.views.likeButton);
        // isCommentLike can be null, so Boolean.TRUE.equals avoids an unboxing
        // NullPointerException and treats null as not liked.
        Ui.await(() -> Boolean.TRUE.equals(comment.isCommentLike()) && comment.getCommentLikeCount() == 1);

        // the row as the list shows it now
        shown(page.getBinding().listView, CommentViewHolder.class).binding.views.container.performLongClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(2131296538)).performClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(2131297021)).performClick();
        Ui.await(() -> "".equals(comment.getCommentContent()));
    }

    @Test
    public void aLikeAndAFollowOfTheAuthorAreThereWhenThePageOpensAgain() {
        // a member who neither likes the post nor follows its author
        PostActivity page = open("10004", "801");
        int likes = page.postDetail.getLikeCount();
        // The same null-tolerant check is used for isPostLike; getHasFollow is read directly.
        assertFalse(Boolean.TRUE.equals(page.postDetail.isPostLike()));
        assertFalse(page.postDetail.getHasFollow());
        // the bar's like count is the post's, the share count its own
        Ui.phone(page);
        // subtitleText carries the post's like count of 2, while countText carries the share
        // count, 0.
        assertEquals("2", page.getBinding().subtitleText.getText().toString());
        assertEquals("0", page.getBinding().countText.getText().toString());
        Ui.tap(page.getBinding().bottomBar);
        // levelText in the header is the view tapped to follow the author.
        Ui.tap(shown(page.getBinding().listView, PostDetailViewHolder.class).binding.levelText);
        // Both flags are read back from the server through detail(), not from page.postDetail.
        Ui.await(() -> Boolean.TRUE.equals(detail("801").isPostLike()) && detail("801").getHasFollow());
        Ui.await(() -> "3".equals(page.getBinding().subtitleText.getText().toString()));

        // Opening the page again reloads it from the server, so with 2 likes before, the reloaded
        // count must be 2 + 1 = 3.
        PostActivity again = open("10004", "801");
        assertTrue(again.postDetail.isPostLike());
        assertEquals(likes + 1, again.postDetail.getLikeCount().intValue());
        assertTrue(again.postDetail.getHasFollow());
    }

    /** The comment's row on the page: its own text, and the latest of its replies under it. */
    private static String row(PostActivity page, Comment comment) {
        // The comment's index in the adapter is used as its list position. indexOf returns -1 for
        // a comment the adapter no longer holds, and that position has no row.
        CommentViewHolder row = (CommentViewHolder) Ui.row(page.commentAdapter, page.getBinding().listView, page.commentAdapter.comments.indexOf(comment));
        // The result is the comment text and its latest reply joined by " / ", for example "Looks
        // cosy! / Thanks, it helps a lot.".
        return row.binding.views.content.getText() + " / " + row.binding.replyContent.getText();
    }

    @Test
    public void aReplyFromThePostPageShowsOnceUnderItsCommentAndACommentRaisesTheCount() {
        PostActivity page = open("10004", "801");
        PostEditTextLayout box = (PostEditTextLayout) page.getBinding().editLayout;
        Ui.await(() -> page.commentAdapter != null && !page.commentAdapter.comments.isEmpty());
        // the comment 851 shows with its reply 852 under it; the post has both
        Comment cosy = page.commentAdapter.comments.get(0);
        assertEquals("Looks cosy! / Thanks, it helps a lot.", row(page, cosy));
        assertEquals("2", page.getBinding().titleText.getText().toString());

        Ui.phone(page);
        Ui.tap(shown(page.getBinding().listView, CommentViewHolder.class).binding.views.replyButton);
        box.getBinding().input.setText("Which lamp is that?");
        Ui.tap(box.getBinding().sendButton);
        // the reply goes under its comment, once, and counts once the server took it
        Ui.await(() -> cosy.getPostingType() == 0 && "3".equals(page.getBinding().titleText.getText().toString()));
        // A reply must not add a top-level comment, so the list still holds exactly one.
        assertEquals(1, page.commentAdapter.comments.size());
        assertEquals("Looks cosy! / Which lamp is that?", row(page, cosy));

        // This second send follows the reply without tapping reply again; the text lands as a new
        // top-level comment at index 0 and raises the title to 4.
        box.getBinding().input.setText("Great corner!");
        Ui.tap(box.getBinding().sendButton);
        Ui.await(() -> "4".equals(page.getBinding().titleText.getText().toString()));
        assertEquals("Great corner!", page.commentAdapter.comments.get(0).getCommentContent());

        PostActivity again = open("10004", "801");
        Ui.await(() -> again.commentAdapter != null && again.commentAdapter.comments.size() == 2);
        assertEquals("Great corner!", again.commentAdapter.comments.get(0).getCommentContent());
        assertEquals("Looks cosy! / Which lamp is that?", row(again, again.commentAdapter.comments.get(1)));
        // After reloading, the older comment sits at index 1 with one more reply recorded.
        assertEquals(1, again.commentAdapter.comments.get(1).getMoreReplyCount());
        assertEquals("4", again.getBinding().titleText.getText().toString());
    }

    @Test
    public void aBlockedPostIsGoneFromTheReadersFeedButNotDeleted() throws Exception {
        PostActivity page = open("10003", "801");
        // the title bar's more button
        Ui.phone(page);
        Ui.tap(page.getBinding().shareButton);
        pick(page.getString(2131886172));
        // the dialog asks about what its button blocks: the post
        ArrayList<View> asked = new ArrayList<>();
        // Exactly one view may carry the question, so the confirmation names the post once.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(asked, "Block this post?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, asked.size());
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Block");
        Ui.await(() -> {
            try {
                // InterruptedException from featuredIds is rethrown unchecked because the lambda
                // cannot declare it.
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
        // Post 802 staying listed shows that only the blocked post was removed.
        assertTrue(Ui.featuredIds().contains("802"));
    }

    @Test
    public void theAuthorDeletesThePostAfterConfirming() throws Exception {
        PostActivity page = open("10001", "801");
        page.getBinding().shareButton.performClick();
        pick(page.getString(2131886327));
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Delete");
        // The author's page closing is taken as the sign that the delete went through.
        Ui.await(page::isFinishing);
        assertFalse(Ui.featuredIds().contains("801"));
    }

    /**
     * This wraps the same featuredIds call for use in lambdas, turning InterruptedException into a
     * test failure.
     */
    private static boolean featured(String postId) {
        try {
            return Ui.featuredIds().contains(postId);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShareSheetOfTheCnRegionReportsAndBlocksAReadersPost() throws Exception {
        // region is static, so the finally block resets it to null for tests that run later in the
        // same process.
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
    @Config(qualifiers = SignedIn.PHONE)
    public void shareOffersTheLinkToOtherAppsAndImagesOpenFullScreenToBeSavedAndClosed() {
        PostActivity page = open("10003", "801");
        // the bottom bar's share
        Ui.phone(page);
        // Outside the CN region, toolbarContainer starts a system chooser wrapping a send intent.
        Ui.tap(page.getBinding().toolbarContainer);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the link's ending is checked, so the host part can vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/community/post/801"));

        PostDetailViewHolder header = header(page);
        Ui.layout(header.itemView);
        ((RecyclerView) header.binding.viewPager.getChildAt(0)).getChildAt(0).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity images = Ui.open(ImagePreviewActivity.class, preview);
        assertEquals(2, page.postDetail.getImageUrls().size());
        // The preview receives the post's two image URLs in the same order, and its pager has one
        // page for each.
        assertEquals(page.postDetail.getImageUrls(), images.images);
        assertEquals(2, ((ViewPager2) images.binding.viewPager).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) images.binding.saveButton).getVisibility());

        // the save button stores the shown picture among the device's pictures (here the media store's next new entry)
        ContentResolver pictures = images.getContentResolver();
        // The resolver's next insert gets id 1, which makes the stored picture's URI
        // EXTERNAL_CONTENT_URI/1. The stream registered for that URI captures the bytes the save
        // writes.
        shadowOf(pictures).setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(pictures).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), stored);
        SignedIn.tap((View) images.binding.saveButton);
        Ui.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(images.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        // The captured bytes must decode to a bitmap 64 pixels wide, which shows a real image was
        // written rather than an empty file.
        assertEquals(64, BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size()).getWidth());
        // the close button leaves the preview
        SignedIn.tap((View) images.binding.backButton);
        // The close button finishes the preview activity.
        assertTrue(images.isFinishing());
    }
}
