/*
 * Drives the post editor end to end against a local stub server and checks what the server holds
 * afterwards. Each test opens EditPostActivity and answers the album request it starts with a
 * hand-built result intent. It then waits through Ui.await until the view model's pending
 * MediaItems get their uploaded URLs, taps the title bar label to publish, and reads the post back
 * through NetService calls run synchronously with runBlocking. Test media is made on the fly: a
 * small blue JPEG, and a video whose metadata and frames come from ShadowMediaMetadataRetriever.
 * Several tests stop the server part way through so that the upload URL requests fail.
 */
package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.binding.IconLabelBinding;
import app.binding.CommentItemBinding;
import app.challenge.banner.ChallengeAdapter;
import app.listener.PostUploadListener;
import app.post.comment.UploadVideoCoverJob;
import app.post.ui.ConstraintItemHolder;
import app.viewmodel.factory.AppModule;
import app.widgets.AlbumItemBinding;

import com.garlavio.R;
import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.base.page.SelectPhotoActivity;
import com.garlavio.goods.pages.GoodsActivity;
import com.garlavio.image.pages.ImagePreviewActivity;
import com.garlavio.data.Challenge;
import com.garlavio.data.Goods;
import com.garlavio.data.GoodsListResult;
import com.garlavio.data.Post;
import com.garlavio.data.PostDetail;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.PostListResult;
import com.garlavio.net.NetService;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.stubserver.StubServer;
import com.garlavio.user.SignedIn;
import com.garlavio.video.pages.CoverSelectActivity;
import com.garlavio.video.pages.VideoFullScreenActivity;
import com.garlavio.views.CoverProgressView;
import com.garlavio.user.SignedIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a post as the community's new-post button opens the editor: the album opens with its
 * limits, the picked photo is uploaded to the URL the server hands out, and the published post,
 * text and photo, is then in the community feed. Also a video with the cover picked for it, a
 * challenge, linked goods, the media rows' preview, delete and retry, and an edit of one's own post.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPostTest {
    /**
     * The stub server is started fresh for each test and stopped after it, so posts published in
     * one test do not carry into the next.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0);
        // Posts from the editor are published as user 10003, and the publish tests check the posts
        // against that id.
        Ui.signIn(server, "10003");
        // The media and camera permissions are granted up front, so the album and camera screens
        // find them already held and no permission prompt gets in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs after the server stops, to undo what Ui set up for the test.
        Ui.cleanUp();
    }

    /**
     * Writes a real JPEG into app files and wraps it as an image MediaItem. Its 64 by 48 size
     * matches the bitmap, and its byte length is the file's real length, so the upload sends
     * actual bytes.
     */
    private static MediaItem photo(long id) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "corner-" + id + ".jpg");
        writeJpeg(file);
        // The id also names the file, so photo(1L) and photo(2L) write to corner-1.jpg and
        // corner-2.jpg and do not overwrite each other.
        return new MediaItem(id, MediaType.IMAGE, file.getName(), null, null, 64, 48, file.getPath(), null, null, 0L, null, null, null, true, file.length());
    }

    /**
     * A solid blue 64 by 48 bitmap compressed at JPEG quality 90. It gives a decodable image
     * without needing any asset.
     */
    private static void writeJpeg(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Reads the community recommend feed straight from the server, bypassing any screen.
     */
    private static PostListResult community() throws InterruptedException {
        NetService net = new AppModule().netService.get();
        // The suspend API is called from Java by passing the coroutine continuation c. runBlocking
        // holds the test thread until the result is back.
        return (PostListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getCommunityHomeRecommend(new JSONObject(), c));
    }

    @Test
    public void aPostWithTextAndAPickedPhotoIsPublishedAndShowsInTheCommunity() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        // The editor opens the album by itself as soon as it starts, so no tap is needed to get
        // this request.
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The editor allows up to 9 images and 1 video per post.
        assertEquals(9, album.getIntExtra("images_limited_count", 0));
        assertEquals(1, album.getIntExtra("videos_limited_count", 0));

        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(photo(1L));
        // Delivers the picked photo as if the album returned it. This adds the photo to
        // pendingItems and starts its upload.
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        // netUrl is set only once the upload has finished, so this waits for the file to reach the
        // URL the server handed out.
        Ui.await(() -> item.netUrl != null);
        // the add tile after the photo opens the album again
        Ui.phone(editor);
        RecyclerView media = (RecyclerView) editor.binding.mediaList;
        // The add tile sits after the media, so it is the RecyclerView's last child.
        Ui.tap(media.getChildAt(media.getChildCount() - 1));
        assertEquals(AlbumActivity.class.getName(), shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());

        ((EditText) editor.binding.contentInput).setText("New strings on the ukulele.");
        // The title bar's label is the publish action.
        Ui.tap(((IconLabelBinding) editor.binding.titleBar).label);
        // the editor closes and opens the new post's page
        Ui.await(editor::isFinishing);
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());

        Post posted = null;
        // Scans the whole feed and keeps the last post whose outline matches. If none matches,
        // posted stays null and the assertions below throw.
        for (Post post : community().getData().getList()) {
            if ("New strings on the ukulele.".equals(post.getContentOutline())) {
                posted = post;
            }
        }
        assertEquals(opened.getStringExtra("post_id"), posted.getPostId());
        assertEquals("10003", posted.getUserId());
        assertEquals(1, posted.getPostCoverImageUrls().size());
        // Checked with startsWith rather than equality, so the published cover URL only has to
        // begin with the uploaded URL.
        assertTrue(posted.getPostCoverImageUrls().get(0).startsWith(item.netUrl));
    }

    @Test
    public void nothingIsPublishedWithoutTextOrMedia() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        // The feed size before any attempt. Any change in it would mean a post got through.
        int before = community().getData().getList().size();
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        // A press with nothing entered gives nothing to wait for, so the test idles a fixed time
        // before counting again.
        Ui.idle(1000);
        assertEquals(before, community().getData().getList().size());

        // blank text passes the screen's check; the server refuses it and the editor says why
        ((EditText) editor.binding.contentInput).setText("   ");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        // Only a server refusal produces this toast. The await therefore also proves the request
        // was sent.
        Ui.await(() -> "a post needs text, images or a video".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        assertEquals(before, community().getData().getList().size());
    }

    @Test
    public void aPickedPhotoIsPreviewedOnATapAndOneDeletedIsNotPublished() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(photo(1L));
        picked.add(photo(2L));
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        // A copy of the two items. The delete below removes the first from pendingItems, but this
        // list keeps both for the later checks.
        List<MediaItem> items = new ArrayList<>(editor.getViewModel().pendingItems);
        Ui.await(() -> items.get(0).netUrl != null && items.get(1).netUrl != null);

        Ui.layout(editor);
        // the tile after the photos opens the album again
        SignedIn.tap(((RecyclerView) editor.binding.mediaList).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(AlbumActivity.class.getName(), shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
        CommentItemBinding first = ((ConstraintItemHolder) ((RecyclerView) editor.binding.mediaList).findViewHolderForAdapterPosition(0)).binding;
        SignedIn.tap((View) first.thumbnail);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // A tap on a photo previews only that photo's local path, not every picked image.
        assertEquals(List.of(items.get(0).getPath()), preview.getStringArrayListExtra("images"));

        SignedIn.tap((View) first.deleteButton);
        // After the first row is deleted, only the second photo is left to publish.
        assertEquals(List.of(items.get(1)), editor.getViewModel().pendingItems);
        ((EditText) editor.binding.contentInput).setText("One of two.");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.await(editor::isFinishing);
        String postId = shadowOf(editor).getNextStartedActivity().getStringExtra("post_id");
        NetService net = new AppModule().netService.get();
        JSONObject post = new JSONObject().put("postId", postId);
        PostDetail detail = ((PostDetailResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(post, c))).getData();
        assertEquals(1, detail.getImageUrls().size());
        // The post has exactly one image, and it is the second photo's upload.
        assertTrue(detail.getImageUrls().get(0).startsWith(items.get(1).netUrl));
    }

    @Test
    public void aPhotoWhoseUploadFailedIsSentAgainByItsRetryButton() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        // a compressed photo that is gone by the time it is to be sent
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compressor/corner.jpg");
        compressed.getParentFile().mkdirs();
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(1L, MediaType.IMAGE, "corner.jpg", null, null, 64, 48, compressed.getPath(), null, null, 0L, null, null, null, true, 0L));
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        // Waits for the row's state to reach status 4. netUrl stays null, so no upload succeeded.
        Ui.await(() -> editor.getViewModel().getOrCreateItemState(item.tag).status == 4);
        assertEquals(null, item.netUrl);

        // Now the file exists, so the retry tapped next has real bytes to send.
        writeJpeg(compressed);
        SignedIn.tap(mediaView(editor, row -> row.retryButton));
        // The same MediaItem gets its URL, so the retry reused the row rather than adding a new
        // one.
        Ui.await(() -> item.netUrl != null);
    }

    @Test
    public void aPhotoTakenFromTheAlbumsCameraTileIsAddedAndUploaded() throws Exception {
        // a phone with its shared storage mounted, where the camera's file goes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        // An album result with camera set and no media items makes the editor start the
        // photo-taking screen instead.
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("camera", true));
        Intent select = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SelectPhotoActivity.class.getName(), select.getComponent().getClassName());

        // the camera is asked for a photo at a file this app shares with it, and takes one there
        SelectPhotoActivity camera = Ui.open(SelectPhotoActivity.class, select);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture output is a content URI from the app's file provider, not a plain file path.
        assertEquals("com.garlavio.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // Stands in for the camera app by writing a photo to the path the screen chose.
        writeJpeg(new File(camera.photoPath));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());

        // The screen's result intent is handed back to the editor, which turns it into a pending
        // item and uploads it.
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        Ui.await(() -> item.netUrl != null);
    }

    @Test
    public void withNoSharedStorageTheCameraTakesThePhotoIntoTheAppsOwnCache() {
        // a phone whose shared storage is not mounted: the camera's file goes to the app's own cache, which the provider shares
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Opens the photo screen directly with type 0 and no cropping, without going through the
        // editor.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class).putExtra("type", 0).putExtra("is_crop", false);
        SelectPhotoActivity camera = Ui.open(SelectPhotoActivity.class, select);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals("com.garlavio.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // When storage is unmounted, the chosen path lies inside the app's cache directory, and
        // the provider still serves it.
        assertTrue(camera.photoPath.startsWith(camera.getCacheDir().getPath()));
    }

    @Test
    public void aCoverUploadWithNoUploadUrlTellsItsListenerItFailed() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        File cover = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.jpg");
        writeJpeg(cover);
        // the server is out of reach, so no upload URL comes back
        server.stop();
        List<String> heard = new ArrayList<>();
        // Records each callback as a string, so the single assertion below covers both the order
        // and the count of calls.
        PostUploadListener listener = new PostUploadListener() {
            @Override
            public void onUploaded(String remoteUrl) {
                heard.add("success " + remoteUrl);
            }

            @Override
            public void onSuccess(String fileTag, String filePath, String remoteUrl) {
                // Success routes through onUploaded, so either success path would show up in heard
                // as "success" followed by the URL.
                onUploaded(remoteUrl);
            }

            @Override
            public void onProgress(int progress, String fileTag, String filePath) {
            }

            @Override
            public void onFailure(String fileTag, String filePath, String error) {
                heard.add("failure " + error);
            }
        };
        // Calls the suspend upload directly with the continuation and waits for it to return.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> editor.getViewModel().uploadImage(cover.getPath(), listener, c));
        // Exactly one failure carrying the error text and no success, so the missing URL ends the
        // upload instead of sending the file.
        assertEquals(List.of("failure no upload url"), heard);
    }

    /** The first media row's view once the row shows it (the row takes its upload state on a later pass of the main looper). */
    private static View mediaView(EditPostActivity editor, Function<CommentItemBinding, Object> part) {
        // A one-element array lets the lambda keep the view it found for the return below.
        View[] view = new View[1];
        Ui.await(() -> {
            // The layout pass runs on every poll so that row 0 is bound again and shows the newest
            // upload state before it is checked.
            Ui.layout(editor);
            // Row 0 is cast to ConstraintItemHolder, so this helper is only for a media row at
            // position 0.
            view[0] = (View) part.apply(((ConstraintItemHolder) ((RecyclerView) editor.binding.mediaList).findViewHolderForAdapterPosition(0)).binding);
            return view[0].getVisibility() == View.VISIBLE;
        });
        return view[0];
    }

    /** A video on the phone: its length and size, and the frames its decoder gives at 0, 1, ... 7 s (and the first one). */
    private static MediaItem video() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chords.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "7000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.BLACK};
        for (int second = 0; second < 8; second++) {
            Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colours[second]);
            // Frame times are in microseconds, so second 3 is registered at 3000000 with the
            // colour at index 3. That makes eight distinct frames, at 0 through 7 s.
            ShadowMediaMetadataRetriever.addFrame(path, second * 1000000L, frame);
        }
        // the frame the decoder gives when no time is asked for
        ShadowMediaMetadataRetriever.addFrame(path, 1L, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        // The 7000L here matches the 7000 ms duration given to the retriever.
        return new MediaItem(7L, MediaType.VIDEO, "chords.mp4", null, null, 640, 360, path, null, null, 7000L, null, null, null, true, file.length());
    }

    @Test
    public void aVideosCoverChosenInThePickerIsPublishedWithIt() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(video());
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        // the first frame is the cover until one is chosen; both are uploaded
        Ui.await(() -> item.netUrl != null && item.coverUrl != null);
        // Kept so that a later cover can be shown to have replaced it.
        String firstCover = item.coverUrl;

        // the video's cover button opens the picker on the video
        SignedIn.tap(mediaView(editor, row -> row.coverLayout));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The picker gets the video's local path, from which it reads the frames.
        assertEquals(item.getPath(), pick.getStringExtra("path"));
        // a tap on the video plays it full screen
        SignedIn.tap((View) ((ConstraintItemHolder) ((RecyclerView) editor.binding.mediaList).findViewHolderForAdapterPosition(0)).binding.thumbnail);
        Intent play = shadowOf(editor).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(item.getPath(), play.getStringExtra("path"));
        CoverSelectActivity covers = Ui.open(CoverSelectActivity.class, pick);
        // The picker lists one frame per second, 0 to 7 s, so eight entries means all of them
        // loaded.
        Ui.await(() -> covers.imageList.size() == 8);

        // the handle dragged to the middle shows the frame under it, at 3 s
        CoverProgressView handle = (CoverProgressView) covers.binding.cvc;
        // The handle is drawn once onto an offscreen bitmap before any touch events are sent to
        // it.
        handle.draw(new Canvas(Bitmap.createBitmap(handle.getWidth(), handle.getHeight(), Bitmap.Config.ARGB_8888)));
        // The drag starts at a sixteenth of the width, then moves by half of seven eighths of it.
        // The eighth is taken with integer division first, so a width of 800 gives a start at x 50
        // and an end at 50 + 350 = 400.
        float x = handle.getWidth() / 16f;
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + handle.getWidth() / 8 * 7 / 2f, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + handle.getWidth() / 8 * 7 / 2f, 1, 0));
        // Each imageList entry is a pair, and its second part is compared with currentUrl. The
        // drag lands on entry 3, the frame at 3 s.
        assertEquals(covers.imageList.get(3).getSecond(), covers.currentUrl);

        // saved, it is uploaded and comes back to the editor
        SignedIn.tap((View) ((AlbumItemBinding) covers.binding.toolbar).actionView);
        Ui.await(covers::isFinishing);
        Intent chosen = shadowOf(covers).getResultIntent();
        // The picker returns the chosen frame's URL under the path key.
        assertEquals(covers.currentUrl, chosen.getStringExtra("path"));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, chosen);
        // Passing the picker's result to the editor replaces the cover URL the first frame had.
        assertTrue(!firstCover.equals(item.coverUrl));

        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.await(editor::isFinishing);
        String postId = shadowOf(editor).getNextStartedActivity().getStringExtra("post_id");
        Post posted = null;
        for (Post post : community().getData().getList()) {
            if (postId.equals(post.getPostId())) {
                posted = post;
            }
        }
        // The published post's first cover image begins with the chosen cover's URL.
        assertTrue(posted.getPostCoverImageUrls().get(0).startsWith(item.coverUrl));
    }

    @Test
    public void uploadsThatGetNoUploadUrlShowAsFailed() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(video());
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        // The first uploads finish while the server is up. Only the later steps run without it.
        Ui.await(() -> item.netUrl != null && item.coverUrl != null);
        // from here the server is out of reach, so no upload URL comes back
        server.stop();

        // a cover saved in the picker: the spinner goes and the picker stays open for another try
        SignedIn.tap(mediaView(editor, row -> row.coverLayout));
        CoverSelectActivity covers = Ui.open(CoverSelectActivity.class, shadowOf(editor).getNextStartedActivityForResult().intent);
        Ui.await(() -> covers.imageList.size() == 8);
        SignedIn.tap((View) ((AlbumItemBinding) covers.binding.toolbar).actionView);
        // Waits for the loading group to hide, which marks the end of the failed save.
        Ui.await(() -> ((View) covers.binding.loadingGroup).getVisibility() == View.GONE);
        // On failure the picker stays open instead of returning a result.
        assertFalse(covers.isFinishing());
        assertEquals("Cover upload failed", ShadowToast.getTextOfLatestToast());

        // the video's own upload, asked for once its cover is up, fails its row
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> UploadVideoCoverJob.Companion.requestVideoUpload(editor.getViewModel(), item.tag, item.getPath(), c));
        // netUrl is still null, so the video upload got nothing.
        assertEquals(null, item.netUrl);
        // tried again, its cover's upload fails the row again
        SignedIn.tap(mediaView(editor, row -> row.retryButton));
        Ui.await(() -> editor.getViewModel().getOrCreateItemState(item.tag).status == 4);
        // Waits until the retry button shows again after the failed retry.
        mediaView(editor, row -> row.retryButton);

        // a photo's row fails as well
        EditPostActivity second = Ui.open(EditPostActivity.class, new Intent());
        Intent secondAlbum = shadowOf(second).getNextStartedActivityForResult().intent;
        ArrayList<MediaItem> photos = new ArrayList<>();
        photos.add(photo(1L));
        shadowOf(second).receiveResult(secondAlbum, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", photos));
        // Waits for this editor's retry button, which shows once the photo's upload has failed.
        mediaView(second, row -> row.retryButton);
        assertEquals(null, second.getViewModel().pendingItems.get(0).netUrl);
    }

    /**
     * Returns the ids of the challenges marked selected, in the adapter's order.
     */
    private static List<String> selectedChallenges(RecyclerView list) {
        List<String> selected = new ArrayList<>();
        for (Challenge challenge : ((ChallengeAdapter) list.getAdapter()).getChallenges()) {
            if (challenge.isSelected()) {
                selected.add(challenge.getChallengeId());
            }
        }
        return selected;
    }

    @Test
    public void aPostWrittenFromAChallengePageJoinsTheChallenge() throws Exception {
        // as the challenge page's join button opens the editor
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent().putExtra("challenge_id", "701"));
        RecyclerView list = (RecyclerView) editor.binding.challengeList;
        // The challenge list gets its adapter only after the editor loads the challenges, so the
        // check waits for it.
        Ui.await(() -> list.getAdapter() != null);
        // The challenge_id extra preselects challenge 701, and only that one.
        assertEquals(List.of("701"), selectedChallenges(list));
        // in the editor's list a tap on the chosen challenge drops it, a second tap takes it again
        Ui.layout(editor);
        list.getChildAt(0).performClick();
        assertEquals(List.of(), selectedChallenges(list));
        Ui.layout(editor);
        list.getChildAt(0).performClick();
        assertEquals(List.of("701"), selectedChallenges(list));

        ((EditText) editor.binding.contentInput).setText("Day one: G to C.");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.await(editor::isFinishing);
        String postId = shadowOf(editor).getNextStartedActivity().getStringExtra("post_id");
        NetService net = new AppModule().netService.get();
        JSONObject challenge = new JSONObject().put("challengeId", "701");
        // The challenge's own post list from the server has to contain the new post.
        PostListResult challengePosts = (PostListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.challengePostList(challenge, c));
        List<String> ids = new ArrayList<>();
        for (Post post : challengePosts.getData().getList()) {
            ids.add(post.getPostId());
        }
        assertTrue(ids.contains(postId));
    }

    @Test
    public void goodsPickedForThePostComeBackOnceAndArePublishedWithIt() throws Exception {
        NetService net = new AppModule().netService.get();
        GoodsListResult all = (GoodsListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getGoodsList(new JSONObject(), c));
        // The fourth goods entry on the stub server is the one the assertions below name, "Hickory
        // sticks 7A".
        Goods sticks = all.getData().getList().get(3);
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        // the album opens first and stays open
        shadowOf(editor).getNextStartedActivityForResult();

        // the same goods picked twice are linked once
        Ui.phone(editor);
        // The same goods are picked twice. The linked list still holds one entry, so a repeat is
        // not added.
        for (int i = 0; i < 2; i++) {
            Ui.tap((View) editor.binding.actionText);
            Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(GoodsActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("goods", sticks));
        }
        RecyclerView linked = (RecyclerView) editor.binding.tagList;
        assertEquals(View.VISIBLE, linked.getVisibility());
        // Only one row, even though the goods came back twice.
        assertEquals(1, linked.getAdapter().getItemCount());

        ((EditText) editor.binding.contentInput).setText("My new sticks.");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.await(editor::isFinishing);
        String postId = shadowOf(editor).getNextStartedActivity().getStringExtra("post_id");
        JSONObject post = new JSONObject().put("postId", postId);
        PostDetailResult detail = (PostDetailResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(post, c));
        // The published post links the goods once.
        assertEquals(1, detail.getData().getRelatedGoodsList().size());
        assertEquals("Hickory sticks 7A", detail.getData().getRelatedGoodsList().get(0).getGoodsName());
    }

    @Test
    public void editingOwnPostShowsItsTextAndPhotosAndSavesTheChange() throws Exception {
        // Signs in as 10001, the user the edit flow here uses for post 801.
        Ui.signIn(server, "10001");
        // as the post page's menu opens the editor on the signed-in user's own post
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent().putExtra("post_id", "801").putExtra("edit_mode", true));
        // no album opens on an edit
        assertEquals(null, shadowOf(editor).getNextStartedActivityForResult());
        EditText text = (EditText) editor.binding.contentInput;
        // The post's text loads from the server asynchronously, so the test waits for it.
        Ui.await(() -> text.getText().toString().equals("New stand, new lamp, no excuses. #Practice log"));
        List<String> photos = new ArrayList<>();
        for (MediaItem item : editor.getViewModel().pendingItems) {
            // Keeps the existing photo URLs in order, to check that the edit keeps them unchanged.
            photos.add(item.netUrl);
        }
        assertEquals(2, photos.size());

        // the new text no longer names the post's topic, which the post keeps
        text.setText("New stand, new lamp, new strings.");
        Ui.phone(editor);
        Ui.tap(((IconLabelBinding) editor.binding.titleBar).label);
        Ui.await(editor::isFinishing);
        // an edit closes without opening the post again
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        NetService net = new AppModule().netService.get();
        JSONObject post = new JSONObject().put("postId", "801");
        PostDetail detail = ((PostDetailResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getPostDetail(post, c))).getData();
        assertEquals("New stand, new lamp, new strings.", detail.getContentText());
        // The edit keeps the same photo URLs in the same order.
        assertEquals(photos, detail.getImageUrls());
        assertEquals(1, detail.getTopicList().size());
        // The topic stays on the post even though the new text no longer names it.
        assertEquals("Practice log", detail.getTopicList().get(0).getTopicName());
    }

    @Test
    public void leavingAsksFirstAndOnlyQuitClosesTheEditor() {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        // the phone's back key
        editor.onBackPressed();
        // Pressing OK in the leave dialog keeps the editor open.
        SignedIn.tap(ShadowDialog.getLatestDialog(), "OK");
        assertFalse(editor.isFinishing());

        ((IconLabelBinding) editor.binding.titleBar).icon.performClick();
        // Only Quit in the dialog that the title bar icon opens finishes the editor.
        SignedIn.tap(ShadowDialog.getLatestDialog(), "Quit");
        assertTrue(editor.isFinishing());
    }
}
