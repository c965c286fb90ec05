/*
 * Drives the vote pages with Robolectric against a stub server and checks both the screen and what
 * the server then stores. Each test signs a user in, which sets server for stopServer to stop
 * afterwards, opens a page and taps through its dialogs. Pages a tap starts are not launched by
 * themselves: the test reads the started intent from the shadow and builds that activity, so the
 * order is always tap, then fetch the intent, then build. Loads finish on later looper passes, so
 * every check of loaded data polls through waitFor. Server state is read back through
 * ProductPages.ask rather than from the page.
 */
package com.garlavio.product;

import static com.garlavio.product.ProductPages.layOut;
import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditBinding;
import app.comments.VoteCommentViewHolder;
import app.comments.VoteViewHolder;
import app.interaction.VoteCommentItem;

import com.garlavio.R;
import com.garlavio.data.Product;
import com.garlavio.data.VoteComment;
import com.garlavio.data.VoteCommentWithReplyListResult;
import com.garlavio.data.VoteDetail;
import com.garlavio.data.VoteDetailResult;
import com.garlavio.net.NetService;
import com.garlavio.post.Ui;
import com.garlavio.product.pages.ReportVoteActivity;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.pages.VoteEditActivity;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The want / don't-want vote of an unreleased product as its pages open each other: the vote editor,
 * the vote comments (sort, like, reply, the row menu's delete, block and report), one comment's replies
 * and the folded "less helpful" comments. The window is the phone's that SignedIn.tap lays out: on the default
 * smaller one, a layout pass between the touch and its click (a late avatar image asks for one) lays the window out
 * at its own size, the tapped row goes off and is detached, and the detach drops the click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class VoteScreensTest {
    /**
     * Assigned by every test through ProductPages.signIn, directly or via openVotes; stopServer
     * dereferences it after each test, so a new test must assign it too.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens product 903 first to get its loaded Product, then passes both the id and that Product
     * to the vote page. The stub serves two vote comments for this product, so the wait needs both
     * of them and a non-empty header list before returning.
     */
    private VoteDetailActivity openVotes(String userId) {
        server = ProductPages.signIn(userId);
        Product product = ProductScreensTest.openProduct(903L, "Smart ukulele").getViewModel().productLiveData.getValue().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class).putExtra("product_id", 903L).putExtra("product", product);
        VoteDetailActivity page = Robolectric.buildActivity(VoteDetailActivity.class, intent).setup().get();
        // the header row (the vote summary) is a call apart from the comments' and comes first in the list
        waitFor(() -> page.voteAdapter.comments.size() == 2 && !page.detailAdapter.items.isEmpty());
        return page;
    }

    /**
     * Each element must be a VoteComment or the cast throws; an empty list gives an empty result,
     * in the same order as the input.
     */
    private static List<String> texts(List<?> comments) {
        List<String> texts = new ArrayList<>();
        for (Object c : comments) {
            texts.add(((VoteComment) c).getCommentContent());
        }
        return texts;
    }

    /** The comment row at this position of the comment list (the header row comes first). */
    private static VoteCommentViewHolder row(VoteDetailActivity page, int position) {
        // Adapter positions are offset by one because the summary header holds position 0, so
        // row(page, 0) is the first comment at adapter position 1.
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // the list takes the loaded comments on a later pass of the main looper
        waitFor(() -> layOut(list).findViewHolderForAdapterPosition(position + 1) instanceof VoteCommentViewHolder);
        return (VoteCommentViewHolder) list.findViewHolderForAdapterPosition(position + 1);
    }

    /** Taps option in the newest shown dialog that has it, once one shows (another screen's dialog may show meanwhile). */
    private static void choose(String option) {
        waitFor(() -> dialogWith(option) != null);
        ProductPages.click(dialogWith(option).getWindow().getDecorView(), option);
    }

    /**
     * Scans from the newest shown dialog back to the oldest and skips dialogs no longer showing,
     * so a closed dialog with the same text is never picked; returns null when no showing dialog
     * has a view with that text.
     */
    private static Dialog dialogWith(String option) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            ArrayList<View> found = new ArrayList<>();
            shown.get(i).getWindow().getDecorView().findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
            if (shown.get(i).isShowing() && !found.isEmpty()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * Asks the server directly, so assertions see what was stored and not what the page happens to
     * show.
     */
    private static VoteDetail voteDetail() throws Exception {
        return ((VoteDetailResult) ProductPages.ask(NetService::voteDetail, new JSONObject().put("productId", 903L))).getData();
    }

    /**
     * Reads only the first page of twenty replies, so a reply placed beyond that page would not be
     * found.
     */
    private static List<String> replies(String commentId) throws Exception {
        JSONObject request = new JSONObject().put("commentId", commentId).put("currentPage", 1).put("pageSize", 20);
        return texts(((VoteCommentWithReplyListResult) ProductPages.ask(NetService::voteReplyList, request)).getData().getReplyList());
    }

    private static void send(EditBinding bar, String text) {
        bar.editText.setText(text);
        ProductPages.tap(bar.sendButton);
    }

    @Test
    public void aVoteNeedsAChoiceAndReachesTheServerWithItsComment() throws Exception {
        // the vote comments page's "vote" bar opens the editor with no choice made yet
        VoteDetailActivity page = openVotes("10004");
        ProductPages.tap((View) page.binding.voteBar);
        VoteEditActivity editor = Robolectric.buildActivity(VoteEditActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) editor.binding.contentEdit).setText("The lights are a gimmick.");
        ProductPages.tap((View) editor.binding.submitButton);
        ProductPages.idle(500);
        assertFalse(editor.isFinishing());

        ProductPages.tap((View) editor.binding.unwantedLayout);
        ProductPages.tap((View) editor.binding.submitButton);
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        VoteDetail detail = voteDetail();
        assertEquals("NOT_WANT", detail.getCurrentUserVoteResult());
        // A count of two holds this user's new vote together with the don't-want vote already
        // there.
        assertEquals(2, detail.getNotWantCount());
        assertTrue(texts(detail.getVoteCommentList()).contains("The lights are a gimmick."));
    }

    @Test
    public void aWantVoteFromTheProductPageIsMarkedAsTheVotersOwn() {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(903L, "Smart ukulele");
        waitFor(() -> product.binding.votePanel.getVisibility() == View.VISIBLE);
        ProductPages.tap(product.binding.agreeButton);
        VoteEditActivity editor = Robolectric.buildActivity(VoteEditActivity.class, shadowOf(product).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) editor.binding.contentEdit).setText("Would love one for class.");
        ProductPages.tap((View) editor.binding.submitButton);
        waitFor(editor::isFinishing);

        // the product page hears of the vote: the want button is marked as the voter's, and the new comment is tagged want
        String want = product.getString(R.string.product_buy_and_enjoy);
        // The want button reads the want label followed by the you-voted label in parentheses;
        // only the first button is marked, and the second keeps its plain label.
        waitFor(() -> (want + "(" + product.getString(R.string.product_you_voted) + ")").contentEquals(product.binding.firstVoteButton.getText()));
        assertEquals(product.getString(R.string.product_not_for_me), product.binding.secondVoteButton.getText().toString());
        // Child 0 of the comments container is the newest comment; its content only has to end
        // with the text, since the row may put something before it.
        View newest = product.binding.commentsContainer.getChildAt(0);
        assertTrue(((TextView) newest.findViewById(R.id.v_comment_content)).getText().toString().endsWith("Would love one for class."));
        assertEquals(want, ((TextView) newest.findViewById(R.id.v_tag)).getText().toString());
    }

    @Test
    public void theSummarysWantButtonOpensTheVoteEditorWithThatChoice() {
        VoteDetailActivity page = openVotes("10004");
        RecyclerView list = (RecyclerView) page.binding.recyclerView;
        // Position 0 is the summary header, a VoteViewHolder; tapping its g view must start the
        // editor with the wanted extra set to true.
        waitFor(() -> layOut(list).findViewHolderForAdapterPosition(0) instanceof VoteViewHolder);
        SignedIn.tap((View) ((VoteViewHolder) list.findViewHolderForAdapterPosition(0)).binding.g);
        Intent editor = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VoteEditActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("wanted", false));
    }

    @Test
    public void theCommentsSortAndTakeALikeAndAReply() throws Exception {
        VoteDetailActivity page = openVotes("10001");
        assertEquals(List.of("I prefer a plain one.", "Would help my students a lot."), texts(page.voteAdapter.comments));
        ProductPages.click(layOut((RecyclerView) page.binding.recyclerView).getChildAt(0), "Most popular");
        choose("Oldest first");
        waitFor(() -> texts(page.voteAdapter.comments).get(0).equals("Would help my students a lot."));

        SignedIn.tap(row(page, 1).binding.content.likeButton);
        waitFor(() -> page.voteAdapter.comments.get(1).getCurrentUserIsLike());
        assertEquals(1, voteDetail().getVoteCommentList().stream().filter(VoteComment::getCurrentUserIsLike).count());

        row(page, 1).binding.content.replyButton.performClick();
        send((EditBinding) page.binding.pageBinding, "A plain one is cheaper too.");
        // The lambda cannot throw a checked exception, so a failed server call is rethrown as an
        // AssertionError and fails the test instead of being polled again.
        waitFor(() -> {
            try {
                return replies("962").contains("A plain one is cheaper too.");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theMenuDeletesOnesOwnCommentAndBlocksAnothers() throws Exception {
        // User 10001 wrote "Would help my students a lot.", which sits at row 1 in the default
        // order; row 0 is comment 962 by someone else.
        VoteDetailActivity page = openVotes("10001");
        // one's own comment (the older one): delete only
        row(page, 1).binding.content.container.performLongClick();
        // Each menu choice is followed by a confirm dialog; the list shrinks only after that
        // confirmation.
        choose(page.getString(2131886847));
        choose(page.getString(R.string.confirm));
        waitFor(() -> page.voteAdapter.comments.size() == 1);
        // another's: report or block
        row(page, 0).binding.content.container.performLongClick();
        choose(page.getString(2131886166));
        choose(page.getString(R.string.confirm));
        waitFor(() -> page.voteAdapter.comments.isEmpty());
        // After blocking, the server lists no vote comments for this user at all, not just on this
        // page.
        assertEquals(List.of(), texts(voteDetail().getVoteCommentList()));
    }

    @Test
    public void aReportFromTheMenuReachesTheServer() {
        VoteDetailActivity page = openVotes("10001");
        row(page, 0).binding.content.container.performLongClick();
        // Row 0 is comment 962, so the report the server records is filed against that id with
        // type VOTE_COMMENT.
        choose(page.getString(2131886858));
        ReportVoteActivity report = Robolectric.buildActivity(ReportVoteActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Picks the third reason the report page offers, so that list needs at least three
        // entries; the same string is then clicked and must be the only reason the server records.
        String reason = ((String[]) report.adapter.items)[2];
        ProductPages.click(layOut((RecyclerView) report.binding.recyclerView), reason);
        ((View) report.binding.submitButton).performClick();
        waitFor(report::isFinishing);
        assertEquals(List.of(reason), server.reportReasons("VOTE_COMMENT", "962"));
    }

    @Test
    public void theRepliesPageShowsTheThreadAndTakesAReply() throws Exception {
        server = ProductPages.signIn("10001");
        // as a comment's "more replies" link opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteCommentActivity.class).putExtra("id", "962").putExtra("product_id", 903L);
        VoteCommentActivity page = Robolectric.buildActivity(VoteCommentActivity.class, intent).setup().get();
        // The adapter is created only once the thread loads, so it stays null until then.
        waitFor(() -> page.adapter != null);
        List<String> thread = new ArrayList<>();
        for (Object item : page.adapter.comments) {
            VoteCommentItem row = (VoteCommentItem) item;
            // A row that carries a reply shows that reply, and any other row shows its comment, so
            // the thread lists the parent first and then its reply.
            thread.add((row.replyComment != null ? row.replyComment : row.comment).getCommentContent());
        }
        assertEquals(List.of("I prefer a plain one.", "Same, the lights would distract me."), thread);

        send((EditBinding) page.addVoteHelper.binding, "Plain ones stay in tune longer.");
        waitFor(() -> {
            try {
                return replies("962").contains("Plain ones stay in tune longer.");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void dislikedCommentsAreFoldedAwayOnOneScreenWhereTheirAuthorDeletesOne() throws Exception {
        VoteDetailActivity page = openVotes("10003");
        // a like taken back counts the comment as unhelpful: both comments are folded away
        for (int i = 0; i < 2; i++) {
            int at = i;
            SignedIn.tap(row(page, at).binding.content.likeButton);
            waitFor(() -> page.voteAdapter.comments.get(at).getCurrentUserIsLike());
            row(page, at).binding.content.likeButton.performClick();
            waitFor(() -> !page.voteAdapter.comments.get(at).getCurrentUserIsLike());
        }
        assertEquals(2, voteDetail().getNoUseCommentCount());

        // back on the comments later, their link shows how many are folded away
        VoteDetailActivity again = Robolectric.buildActivity(VoteDetailActivity.class, page.getIntent()).setup().get();
        waitFor(() -> ((View) again.binding.actionView).getVisibility() == View.VISIBLE);
        SignedIn.tap((View) again.binding.actionView);
        Intent folded = shadowOf(again).getNextStartedActivity();
        assertEquals(VoteLessHelpReviewsActivity.class.getName(), folded.getComponent().getClassName());

        // Signs 10001 in on the same stub server, so the folded-away page opens as the author of
        // one of the comments.
        ProductPages.signIn(server, "10001");
        VoteLessHelpReviewsActivity less = Robolectric.buildActivity(VoteLessHelpReviewsActivity.class, folded).setup().get();
        waitFor(() -> less.reviewAdapter.getItemCount() == 2);
        // both show whole on the 1080x1920 screen, newest first
        Ui.phone(less);
        RecyclerView list = less.binding.listView;
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("row " + i + " on the screen", row.isShown() && at[1] + row.getHeight() <= 1920);
        }
        // Position 1 is the older folded comment, the one 10001 wrote; deleting it lowers the
        // server's unhelpful count from two to one.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        choose(less.getString(2131886847));
        choose(less.getString(R.string.confirm));
        waitFor(() -> less.reviewAdapter.getItemCount() == 1);
        assertEquals(1, voteDetail().getNoUseCommentCount());
    }
}
