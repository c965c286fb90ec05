/*
 * Drives the review editor end to end against a local server. Each test signs in as user 10004,
 * opens a product page, taps its star to get the editor's intent, and builds AddReviewActivity
 * from that intent. Media reach the editor by answering the picker's activity-for-result with a
 * Uri that the helpers prepare, so that the editor's content resolver and the media decoder find
 * bytes and metadata under it. The tests then wait on the view model's pending items for an upload
 * URL or a failed status. They check the posted review by asking the server directly for the first
 * page of the product's reviews.
 */
package com.garlavio.product;

import static com.garlavio.product.ProductPages.layOut;
import static com.garlavio.product.ProductPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.album.data.MediaItem;
import app.common2.AppUtils2;
import app.review.media.CoverUploadListener;
import app.review.ui.ConstraintViewHolder;
import app.review.ui.ReviewAdapter;
import app.review.ui.ReviewViewHolder;

import com.garlavio.data.Review;
import com.garlavio.data.ReviewListResult;
import com.garlavio.net.NetService;
import com.garlavio.product.review.pages.AddReviewActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.video.pages.VideoFullScreenActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

/**
 * A review written from the product page: stars, the spec it is about, text and a video or a photo that
 * goes up through the server's upload URL (a video's cover first); submit waits for the text and the
 * upload, and the posted review then shows on the product page (its video opens full screen there).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEditorTest {
    /**
     * Every test assigns this at its first line through signIn, and the shared stop below ends it,
     * so no server outlives its test.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mediaWhoseUploadGetsNoUploadUrlShowAsFailed() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        waitFor(() -> product.binding.reviewList.getAdapter() != null);
        ProductPages.tap(product.binding.starButton);
        // The star tap only records the editor's intent. The test builds the editor itself from
        // that intent and keeps it, so that a second editor can be opened later for the same
        // product.
        Intent review = shadowOf(product).getNextStartedActivity();
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, review).setup().get();
        ProductPages.tap((View) editor.binding.addMediaLayout);
        // The option is chosen by its string resource from the latest dialog, and the picker it
        // starts is answered below with the video Uri.
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131887172));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedVideo()));
        // The list must be non-empty before get(0). Waiting for netUrl as well lets the editor's
        // own upload finish completely, so the replay below does not overlap it.
        waitFor(() -> !editor.getViewModel().pendingItems.isEmpty() && editor.getViewModel().pendingItems.get(0).netUrl != null);
        MediaItem video = editor.getViewModel().pendingItems.get(0);

        // the server is out of reach when the video's upload is asked for once its cover is up: no upload URL comes back
        server.stop();
        // Replays the callback that a finished cover upload makes, with the item's own tag, cover
        // path and cover URL. The editor's next step, asking the server for the video's upload
        // URL, then meets the stopped server.
        new CoverUploadListener(video, editor.getViewModel()).onSuccess(video.tag, video.coverPath, video.coverUrl);
        // The state is looked up by the item's tag. Status 4 is the value this test waits for as
        // the failed outcome.
        waitFor(() -> editor.getViewModel().findOrCreateState(video.tag).status == 4);
        // netUrl was set before the replay, so null here shows that the failed request left the
        // item without an upload URL.
        assertEquals(null, video.netUrl);

        // a photo picked in another editor now fails as well
        AddReviewActivity second = Robolectric.buildActivity(AddReviewActivity.class, review).setup().get();
        // The photo's bytes are registered on the second editor's own resolver, because the
        // picker's answer is read through that editor.
        Uri picked = pickedPhoto(second);
        ProductPages.tap((View) second.binding.addMediaLayout);
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), second.getString(2131886494));
        // The server is still stopped at this point, so this photo's upload cannot get a URL
        // either.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> !second.getViewModel().pendingItems.isEmpty());
        MediaItem photo = second.getViewModel().pendingItems.get(0);
        // Only the status is awaited here, since the photo never receives a netUrl.
        waitFor(() -> second.getViewModel().findOrCreateState(photo.tag).status == 4);
    }

    /** A picture as the system photo picker hands it over: a content Uri of its own provider, read through the editor's resolver. */
    private static Uri pickedPhoto(AddReviewActivity editor) {
        // FileProvider keeps each authority's folders for the process; an earlier test's application had its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A content Uri in the form the system photo picker returns. In this test it is answered
        // only through the stream registered below.
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64 by 48 bitmap compressed as JPEG at quality 90 supplies real image bytes for the
        // upload. The last test reads those bytes back from the server.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        return picked;
    }

    /** A video file as the system picker hands it over, with what the device's decoder reads from it. */
    private static Uri pickedVideo() throws Exception {
        // The file has a fixed name in the application's cache folder, so each call writes over
        // the same file.
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "strum.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            // 2048 zero bytes. The content itself is never decoded, because the decoder's answers
            // come from the entries registered below.
            out.write(new byte[2048]);
        }
        // The decoder's answers are keyed by this absolute path, so it must be the same path the
        // editor opens from the file Uri returned below.
        String path = mp4.getAbsolutePath();
        // Four metadata entries and one frame are registered for this path. Reading the video then
        // yields these values and a 64 by 36 frame that can serve as its cover.
        ShadowMediaMetadataRetriever.addMetadata(path, 24, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, 19, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, 9, "4000");
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        // External storage is reported as mounted for the rest of the test, before the editor
        // handles the pick.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Uri.fromFile(mp4);
    }

    @Test
    public void aReviewWithStarsASpecAndAVideoShowsOnTheProductPage() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        // the star shows once the review list has answered that this user hasn't reviewed it (after the title)
        waitFor(() -> product.binding.reviewList.getAdapter() != null);
        ProductPages.tap(product.binding.starButton);
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();

        // Taps the cell at index 3 of this list. The posted review's rating is later checked as 4.
        ProductPages.tap(layOut((RecyclerView) editor.binding.specList).getChildAt(3));
        ProductPages.tap((View) editor.binding.specLayout);
        // The spec row opens a dialog, and its Black entry is chosen by label. The label below
        // then joins the spec's name and value.
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Black");
        // The expected text has two spaces after the colon and is matched exactly.
        assertEquals("Colour:  Black", ((TextView) editor.binding.specLabel).getText().toString());

        ProductPages.tap((View) editor.binding.addMediaLayout);
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131887172));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pickedVideo()));
        // submit waits for text as well as for the upload
        waitFor(() -> editor.getViewModel().pendingItems.get(0).netUrl != null);
        // The upload is finished by now, so the disabled button reflects the empty text alone.
        assertFalse(((View) editor.binding.submitButton).isEnabled());
        ((EditText) editor.binding.inputText).setText("Black looks great, and it holds its tuning.");
        assertTrue(((View) editor.binding.submitButton).isEnabled());

        // Text and upload are both in place, so this tap posts the review.
        ProductPages.tap((View) editor.binding.submitButton);
        // The editor finishing marks the post as done, and the server is queried only after that.
        waitFor(editor::isFinishing);
        // Asks for page 1 with 20 per page. Entry 0 is taken as the new review, so the check
        // relies on the server listing the newest review first.
        JSONObject request = new JSONObject().put("productId", 901L).put("currentPage", 1).put("pageSize", 20);
        Review posted = ((ReviewListResult) ProductPages.ask(NetService::getProductReviewList, request)).getData().getList().get(0);
        assertEquals("Black looks great, and it holds its tuning.", posted.getContent());
        // The rating comes back as the string 4, matching the cell at index 3 tapped earlier.
        assertEquals("4", posted.getRating());
        assertEquals("Black", posted.getSpecsList().get(0).getValue());
        // Exactly one extra is posted, and it holds the video, whose URL keeps its .mp4 ending.
        assertEquals(1, posted.getEvaluateExtraList().size());
        assertTrue(posted.getEvaluateExtraList().get(0).getVideoUrl().endsWith(".mp4"));

        // the product page hears of the new review and shows it first
        waitFor(() -> {
            // Reads the adapter's own review list, so the wait does not depend on which rows are
            // laid out.
            List<Review> shown = ((ReviewAdapter) product.binding.reviewList.getAdapter()).reviews;
            return shown.get(0).getContent().equals(posted.getContent());
        });
        // and its video opens full screen as a preview
        ((ReviewViewHolder) layOut(product.binding.reviewList).findViewHolderForAdapterPosition(0)).binding.coverImage.performClick();
        // The full-screen page receives the same video URL the server stored, under the path
        // extra.
        Intent preview = shadowOf(product).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(posted.getEvaluateExtraList().get(0).getVideoUrl(), preview.getStringExtra("path"));
    }

    @Test
    public void aReviewOfAProductWithoutSpecsIsPosted() throws Exception {
        server = ProductPages.signIn("10004");
        // the smart ukulele (903) has an empty spec list
        ProductDetailActivity product = ProductScreensTest.openProduct(903L, "Smart ukulele");
        ProductPages.tap(product.binding.starButton);
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        // With an empty spec list, the spec row is hidden instead of offering a choice.
        assertEquals(View.GONE, ((View) editor.binding.specLayout).getVisibility());
        ((EditText) editor.binding.inputText).setText("The lights help me find the chords.");
        // The submit goes through with text and no media, so nothing has to be uploaded first.
        ProductPages.tap((View) editor.binding.submitButton);
        waitFor(editor::isFinishing);

        // The same direct server query as the other tests, this time for product 903.
        JSONObject request = new JSONObject().put("productId", 903L).put("currentPage", 1).put("pageSize", 20);
        Review posted = ((ReviewListResult) ProductPages.ask(NetService::getProductReviewList, request)).getData().getList().get(0);
        assertEquals("The lights help me find the chords.", posted.getContent());
    }

    @Test
    public void storageRefusedForGoodBelowApi33OpensTheAppSettings() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(903L, "Smart ukulele");
        ProductPages.tap(product.binding.starButton);
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        // a device below API 33, where the pickers need the storage permission; it is refused for good
        // (no rationale left), so the system answers the request at once with a refusal
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field changed here by reflection. It stays changed for every later
        // test in the same JVM until it is put back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            ProductPages.tap((View) editor.binding.addMediaLayout);
            ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131887172));
            // The option tap made the editor ask for a permission. The request recorded by the
            // shadow gives its code and permission names.
            ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
            // The result is delivered straight to the editor with a single denial for that request
            // code.
            editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        } finally {
            // The original value is restored in finally, so a failing tap or click cannot leave
            // the lowered SDK level behind.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The settings page is looked up among the activities recorded on the application's
        // shadow.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This action string is the platform's settings action for one application's details page.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }

    /** The Files app's documents provider: a document's row has its name and size but no file path (_data). */
    public static final class FilesApp extends ContentProvider {
        /**
         * Reports the provider ready. It keeps no state.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row, whatever its Uri, projection, selection or
            // order.
            MatrixCursor cursor = new MatrixCursor(new String[] {"document_id", "_display_name", "_size", "mime_type"});
            cursor.addRow(new Object[] {"primary:Movies/practice.mp4", "practice.mp4", 2048L, "video/mp4"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as MP4 video.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, and delete and update both report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aVideoPickedFromTheFilesAppIsUploaded() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        waitFor(() -> product.binding.reviewList.getAdapter() != null);
        ProductPages.tap(product.binding.starButton);
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();

        // Registers FilesApp under the authority the picked Uri uses, so queries for that Uri are
        // answered by it.
        Robolectric.setupContentProvider(FilesApp.class, "com.android.externalstorage.documents");
        // The percent-encoded document id is primary:Movies/practice.mp4, which is the id of the
        // row FilesApp returns.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fpractice.mp4");
        // The document's bytes come from this registered stream, while its name and size come from
        // the provider's row.
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[2048]));
        // the editor copies the document into its cache folder; what the device's decoder reads from that copy
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The copy's expected name is the row's display name inside the editor's cache folder. The
        // decoder entries are registered under that path before the pick happens.
        String copy = new File(AppUtils2.getCacheFolder(editor), "practice.mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(copy, 24, "0");
        ShadowMediaMetadataRetriever.addMetadata(copy, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(copy, 19, "360");
        ShadowMediaMetadataRetriever.addMetadata(copy, 9, "4000");
        ShadowMediaMetadataRetriever.addFrame(copy, 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));

        ProductPages.tap((View) editor.binding.addMediaLayout);
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131887172));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The list must be non-empty before get(0), and netUrl is set only once the copied video
        // has gone up.
        waitFor(() -> !editor.getViewModel().pendingItems.isEmpty() && editor.getViewModel().pendingItems.get(0).netUrl != null);
        assertTrue(editor.getViewModel().pendingItems.get(0).netUrl.endsWith(".mp4"));
    }

    @Test
    public void aReviewWithAPickedPhotoIsShownUploadedAndPosted() throws Exception {
        server = ProductPages.signIn("10004");
        ProductDetailActivity product = ProductScreensTest.openProduct(901L, "Travel acoustic guitar");
        waitFor(() -> product.binding.reviewList.getAdapter() != null);
        ProductPages.tap(product.binding.starButton);
        AddReviewActivity editor = Robolectric.buildActivity(AddReviewActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();

        // The photo is registered before the pick, so its stream is in place when the picker's
        // answer arrives.
        Uri picked = pickedPhoto(editor);
        ProductPages.tap((View) editor.binding.addMediaLayout);
        // A different option string from the video case leads to the photo picker.
        ProductPages.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(2131886494));
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> !editor.getViewModel().pendingItems.isEmpty() && editor.getViewModel().pendingItems.get(0).netUrl != null);
        // The item is kept so its upload URL can be compared with the one the server stores.
        MediaItem photo = editor.getViewModel().pendingItems.get(0);
        // the picture shows in the editor's media list, ahead of the add cell
        RecyclerView mediaList = layOut((RecyclerView) editor.binding.mediaList);
        assertEquals(View.VISIBLE, mediaList.getVisibility());
        // The holder at position 0 is the media cell type. Its thumbnail is filled in
        // asynchronously, hence the wait that follows.
        ImageView thumbnail = (ImageView) ((ConstraintViewHolder) mediaList.findViewHolderForAdapterPosition(0)).binding.thumbnail;
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        ((EditText) editor.binding.inputText).setText("The photo shows the binding up close.");
        ProductPages.tap((View) editor.binding.submitButton);
        waitFor(editor::isFinishing);

        JSONObject request = new JSONObject().put("productId", 901L).put("currentPage", 1).put("pageSize", 20);
        Review posted = ((ReviewListResult) ProductPages.ask(NetService::getProductReviewList, request)).getData().getList().get(0);
        assertEquals("The photo shows the binding up close.", posted.getContent());
        assertEquals(1, posted.getEvaluateExtraList().size());
        String imageUrl = posted.getEvaluateExtraList().get(0).getImageUrl();
        // The posted review carries the exact URL the editor uploaded to.
        assertEquals(photo.netUrl, imageUrl);
        // the upload URL received the picture: the server hands it back as a JPEG
        try (InputStream in = new URL(imageUrl).openStream()) {
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the stored file is the
            // compressed picture from pickedPhoto.
            assertEquals((byte) 0xFF, head[0]);
            assertEquals((byte) 0xD8, head[1]);
        }
    }
}
