package com.garlavio.product;

import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.photo.ReviewWebFragment;
import app.review.ui.ReviewAdapter;

import com.garlavio.R;
import com.garlavio.data.Product;
import com.garlavio.data.ProductDetailResult;
import com.garlavio.data.Review;
import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.Ui;
import com.garlavio.product.pages.ReportVoteActivity;
import com.garlavio.product.pages.VoteDetailActivity;
import com.garlavio.product.pages.VoteEditActivity;
import com.garlavio.product.pages.VoteLessHelpReviewsActivity;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.product.review.pages.ReportReviewActivity;
import com.garlavio.product.review.pages.ReviewMainActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.ServerTest;
import com.garlavio.user.SignedIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The product detail page as the product tab opens it (AppConfig.openProductDetail: the "id" extra):
 * a product on sale with its highlights, description and review snippets, an unreleased one with its want / don't-want
 * summary and vote comments, and the links to the reviews, the review editor, the votes and the vote editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest extends ServerTest {
    @Override
    protected StubServer start() {
        return ProductPages.signIn("10003");
    }

    static ProductDetailActivity openProduct(long id, String title) {
        Intent intent = new Intent().putExtra("id", id);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> title.contentEquals(page.binding.titleView.getText()));
        return page;
    }

    @Test
    public void aProductOnSaleShowsItsHighlightsAndTheFirstReviews() {
        ProductDetailActivity page = openProduct(901L, "Travel acoustic guitar");
        assertEquals("Small body, full sound", ((TextView) page.binding.highlightsContainer.getChildAt(0).findViewById(R.id.v_text)).getText().toString());
        waitFor(() -> page.binding.reviewList.getAdapter() != null);
        List<String> reviews = new ArrayList<>();
        for (Review review : ((ReviewAdapter) page.binding.reviewList.getAdapter()).reviews) {
            reviews.add(review.getContent());
        }
        assertEquals(List.of("Nice, but the strings needed changing.", "Great sound for its size, I take it everywhere."), reviews);
        assertEquals("4.5", page.binding.ratingView.getText().toString());
        assertEquals(View.GONE, page.binding.votePanel.getVisibility());
        // the description is the product's H5 page, shown in the page's web view
        ReviewWebFragment description = (ReviewWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.f_product_detail);
        assertEquals("Spruce top, mahogany back and sides, built-in tuner.", shadowOf(description.getWebView()).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anUnreleasedProductShowsItsVoteSummaryAndComments() {
        ProductDetailActivity page = openProduct(903L, "Smart ukulele");
        waitFor(() -> page.binding.votePanel.getVisibility() == View.VISIBLE);
        // two of the three voters want it
        assertEquals(67f, page.binding.voteProgress.progress, 0.01f);
        assertEquals(View.GONE, page.binding.reviewSection.getVisibility());
        // the top comments, newest first (a reply stays under its comment)
        assertEquals(2, page.binding.commentsContainer.getChildCount());
        String first = ((TextView) page.binding.commentsContainer.getChildAt(0).findViewById(R.id.v_comment_content)).getText().toString();
        assertTrue(first, first.endsWith("I prefer a plain one."));
    }

    @Test
    public void theLinksOpenTheReviewsTheEditorAndTheVotes() {
        ProductDetailActivity page = openProduct(901L, "Travel acoustic guitar");
        waitFor(() -> page.binding.reviewList.getAdapter() != null);
        // laid out at 1080x1920, the All-reviews link lies below the first review, not over it
        Ui.phone(page);
        View link = page.binding.shareButton;
        assertTrue(link.getTop() >= page.binding.reviewList.getTop() + page.binding.reviewList.getChildAt(0).getBottom());
        // a person scrolls down to the link (the scroll stops at the page's end) and taps it
        page.binding.mainScroll.scrollTo(0, page.binding.reviewSection.getBottom());
        SignedIn.tap(link);
        Intent reviews = shadowOf(page).getNextStartedActivity();
        assertEquals(ReviewMainActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(901L, ((Product) reviews.getParcelableExtra("product")).getProductId());

        page.binding.starButton.performClick();
        assertEquals(AddReviewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.binding.voteButton.performClick();
        Intent votes = shadowOf(page).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), votes.getComponent().getClassName());
        assertEquals(901L, votes.getLongExtra("product_id", 0));

        page.binding.agreeButton.performClick();
        Intent vote = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(VoteEditActivity.class.getName(), vote.getComponent().getClassName());
        assertTrue(vote.getBooleanExtra("wanted", false));
    }

    /** The product's detail arriving again while the page is open: its video plays in one player, the earlier one let go. */
    @Test
    public void aRepeatedProductResultWithAVideoKeepsOnePlayer() {
        ProductDetailActivity page = openProduct(901L, "Travel acoustic guitar");
        // the server's answer for this product, with a video
        Gson gson = new Gson();
        JsonObject answer = gson.toJsonTree(page.getViewModel().productLiveData.getValue()).getAsJsonObject();
        String video = server.baseUrl() + "files/video-3011.mp4";
        answer.getAsJsonObject("data").addProperty("videoUrl", video);
        page.getViewModel().productLiveData.setValue(gson.fromJson(answer, ProductDetailResult.class));
        ElteZoStandardView first = page.playerView;
        assertEquals(video, first.getBinding().player.getCurrentUrl());

        page.getViewModel().productLiveData.setValue(gson.fromJson(answer, ProductDetailResult.class));
        assertEquals(1, page.binding.videoContainer.getChildCount());
        assertEquals(video, page.playerView.getBinding().player.getCurrentUrl());
        // the earlier player is released
        assertNull(first.getBinding().player.getCurrentUrl());
    }

    /** Each page of the area closes at once when its caller leaves out what it shows (create alone: a finished page goes no further). */
    @Test
    public void aPageOpenedWithoutItsProductOrCommentCloses() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Robolectric.buildActivity(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ReviewMainActivity.class, new Intent(app, ReviewMainActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(AddReviewActivity.class, new Intent(app, AddReviewActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ReportReviewActivity.class, new Intent(app, ReportReviewActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(VoteDetailActivity.class, new Intent(app, VoteDetailActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(VoteEditActivity.class, new Intent(app, VoteEditActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ReportVoteActivity.class, new Intent(app, ReportVoteActivity.class)).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(VoteLessHelpReviewsActivity.class, new Intent(app, VoteLessHelpReviewsActivity.class)).create().get().isFinishing());
    }
}
