/*
 * Exercises the review list screen against a local server for signed-in user 10003. Setup opens
 * product 901's detail page, takes the product its view model loaded, and starts
 * ReviewMainActivity with that product as an extra, waiting until the filter adapter holds two
 * reviews. Likes, blocks and deletes only start ReviewService, so the tests run that service
 * themselves from the recorded intent. They then check both the adapter's list and the server's
 * own list of reviews.
 */
package com.garlavio.product;

import static com.garlavio.product.ProductPages.layOut;
import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common2.UserSession;
import app.review.ui.ReviewAdapter;
import app.review.ui.ReviewViewHolder;

import com.garlavio.R;
import com.garlavio.data.Product;
import com.garlavio.data.Review;
import com.garlavio.data.ReviewListResult;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.net.NetService;
import com.garlavio.product.review.pages.ReportReviewActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.product.review.services.ReviewService;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.pages.SignInRouterActivity;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A product's reviews as the product page opens them (the "product" extra): the list and its filter
 * drawer, a review's photo full screen, a like, the row menu's block and delete (each run by ReviewService as the row starts it), and
 * the report page the menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewScreensTest {
    private StubServer server;
    private ReviewMainActivity page;

    @Before
    public void openReviews() {
        server = ProductPages.signIn("10003");
        // The review page needs the product object that the detail page loaded, so the detail page
        // is opened first and its view model's value is passed on.
        Product product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar").getViewModel().productLiveData.getValue().getData();
        page = Robolectric.buildActivity(ReviewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReviewMainActivity.class).putExtra("product", product)).setup().get();
        // Later tests index rows 0 and 1, so both reviews must be loaded here first.
        waitFor(() -> page.getFilterAdapter() != null && contents().size() == 2);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private List<String> contents() {
        List<String> contents = new ArrayList<>();
        // Reads the filter adapter's list, which is what filtering, sorting, blocking and deleting
        // change.
        for (Review review : page.getFilterAdapter().reviews) {
            contents.add(review.getContent());
        }
        return contents;
    }

    private ReviewViewHolder row(int position) {
        // Returns null if no holder is bound at that position.
        return (ReviewViewHolder) layOut(page.binding.reviewList).findViewHolderForAdapterPosition(position);
    }

    /** Runs the service request the screen has just started, as the system would. */
    private static void runStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the next start request not yet taken, so each call consumes exactly one action's
        // request.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(ReviewService.class.getName(), request.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 hands the intent to the service as a single
        // start.
        Robolectric.buildService(ReviewService.class, request).create().startCommand(0, 1);
    }

    private static List<Review> serverReviews() throws Exception {
        JSONObject request = new JSONObject().put("productId", 901L).put("currentPage", 1).put("pageSize", 20);
        return ((ReviewListResult) ProductPages.ask(NetService::getProductReviewList, request)).getData().getList();
    }

    @Test
    public void theFilterKeepsTheReviewsOfTheChosenSpecAndRating() {
        assertEquals(List.of("Nice, but the strings needed changing.", "Great sound for its size, I take it everywhere."), contents());
        page.binding.filterButton.performClick();
        // Picks Natural and confirms. Only the second review has that spec.
        ProductPages.click(layOut(page.binding.filterLayout.recyclerView), "Natural");
        ProductPages.click(layOut(page.binding.filterLayout.recyclerView), page.getString(R.string.review_filter_confirm));
        waitFor(() -> contents().size() == 1);
        assertEquals(List.of("Great sound for its size, I take it everywhere."), contents());

        page.binding.filterButton.performClick();
        // Choosing rating 4 leaves no review in the list.
        ProductPages.click(layOut(page.binding.filterLayout.recyclerView), "4");
        ProductPages.click(layOut(page.binding.filterLayout.recyclerView), page.getString(R.string.review_filter_confirm));
        waitFor(() -> contents().isEmpty());
    }

    @Test
    public void aLikeReachesTheServerAndShowsOnTheRow() throws Exception {
        // Row 1 holds the second review, and icon1 is the control whose tap starts the like.
        row(1).binding.icon1.performClick();
        runStartedService();
        waitFor(() -> page.getFilterAdapter().reviews.get(1).isEvaluateLike());
        // The server and the row agree: the review is liked, with a count of 1.
        assertTrue(serverReviews().get(1).isEvaluateLike());
        assertEquals(1L, (long) page.getFilterAdapter().reviews.get(1).getLikeCount());
    }

    @Test
    public void theMenuBlocksAnothersReviewAndDeletesOnesOwn() throws Exception {
        // another's review: report or block
        row(1).binding.icon2.performClick();
        // The same string labels the menu entry and the confirm button of the dialog it opens.
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(2131886166));
        SignedIn.tap(ShadowDialog.getLatestDialog(), page.getString(2131886166));
        runStartedService();
        waitFor(() -> contents().size() == 1);
        assertEquals(List.of("Nice, but the strings needed changing."), contents());

        // one's own review: delete only
        row(0).binding.icon2.performClick();
        // Row 0 is the signed-in user's own review, so the menu entry chosen deletes it.
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(2131886314));
        assertEquals("Delete this review?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.card)).getText().toString());
        SignedIn.tap(ShadowDialog.getLatestDialog(), page.getString(2131886314));
        runStartedService();
        waitFor(() -> contents().isEmpty());
        // User 10003 is the one signed in at setup, so none of that user's reviews remain on the
        // server.
        assertTrue(serverReviews().stream().noneMatch(r -> "10003".equals(r.getUserId())));
    }

    @Test
    public void aReportFromTheMenuReachesTheServer() {
        row(1).binding.icon2.performClick();
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(2131886858));
        // The report page is opened with the review's id, 951, as the review_id extra.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(951L, started.getLongExtra("review_id", 0));

        ReportReviewActivity report = Robolectric.buildActivity(ReportReviewActivity.class, started).setup().get();
        // The submit control stays disabled until a reason has been chosen.
        assertFalse(report.binding.titleText.isEnabled());
        // Takes the second reason from the adapter's string array.
        String reason = ((String[]) report.adapter.items)[1];
        ProductPages.tap(report.binding.listView, reason);
        ProductPages.tap(report.binding.titleText);
        waitFor(report::isFinishing);
        // The server holds exactly this one reason for review 951.
        assertEquals(List.of(reason), server.reportReasons("REVIEW", "951"));
    }

    @Test
    public void aReviewsPhotoOpensFullScreenWithoutSaving() {
        ImageView photo = (ImageView) row(1).binding.coverImage;
        photo.performClick();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(1, preview.images.size());
        assertTrue(preview.images.get(0).endsWith("/files/review-951.png"));
        // A preview opened from a review hides its save button.
        assertEquals(View.GONE, ((View) preview.binding.saveButton).getVisibility());
    }

    @Test
    public void theOldestFirstSortTurnsTheListAround() {
        page.binding.sortButton.performClick();
        page.binding.sortOldest.performClick();
        // Oldest first reverses the order set up at the start.
        waitFor(() -> contents().equals(List.of("Great sound for its size, I take it everywhere.", "Nice, but the strings needed changing.")));
    }

    @Test
    public void aSignedOutLikeAsksToSignInInstead() {
        // Clears the session, so the like tap finds no signed-in user.
        UserSession.clearUserSession();
        row(1).binding.icon1.performClick();
        // No service is started for the like, so the server is never asked.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(SignInRouterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
