package com.garlavio.product;

import static com.garlavio.product.ProductPages.layOut;
import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.review.ui.ReviewAdapter;

import com.garlavio.data.Review;
import com.garlavio.data.ReviewListResult;
import com.garlavio.net.NetService;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * A review written from the product page: stars, the spec it is about, text and a video that goes up
 * through the server's upload URL (its cover first); submit waits for the text and the upload, and the
 * posted review then shows on the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEditorTest {
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** A video file as the system picker hands it over, with what the device's decoder reads from it. */
    private static Uri pickedVideo() throws Exception {
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "strum.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write(new byte[2048]);
        }
        String path = mp4.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, 24, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, 19, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, 9, "4000");
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Uri.fromFile(mp4);
    }

    @Test
    public void aReviewWithStarsASpecAndAVideoShowsOnTheProductPage() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        product.binding.starButton.performClick();
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();

        layOut((RecyclerView) editor.binding.specList).getChildAt(3).performClick();
        ((View) editor.binding.specLayout).performClick();
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Black");
        assertEquals("Colour:  Black", ((TextView) editor.binding.specLabel).getText().toString());

        ((View) editor.binding.addMediaLayout).performClick();
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131887172));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedVideo()));
        // submit waits for text as well as for the upload
        waitFor(() -> editor.getViewModel().pendingItems.get(0).netUrl != null);
        assertFalse(((View) editor.binding.submitButton).isEnabled());
        ((EditText) editor.binding.inputText).setText("Black looks great, and it holds its tuning.");
        assertTrue(((View) editor.binding.submitButton).isEnabled());

        ((View) editor.binding.submitButton).performClick();
        waitFor(editor::isFinishing);
        JSONObject request = new JSONObject().put("productId", 901L).put("currentPage", 1).put("pageSize", 20);
        Review posted = ((ReviewListResult) ProductPages.ask(NetService::getProductReviewList, request)).getData().getList().get(0);
        assertEquals("Black looks great, and it holds its tuning.", posted.getContent());
        assertEquals("4", posted.getRating());
        assertEquals("Black", posted.getSpecsList().get(0).getValue());
        assertEquals(1, posted.getEvaluateExtraList().size());
        assertTrue(posted.getEvaluateExtraList().get(0).getVideoUrl().endsWith(".mp4"));

        // the product page hears of the new review and shows it first
        waitFor(() -> {
            List<Review> shown = ((ReviewAdapter) product.binding.reviewList.getAdapter()).reviews;
            return shown.get(0).getContent().equals(posted.getContent());
        });
    }
}
