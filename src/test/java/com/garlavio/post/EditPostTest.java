package com.garlavio.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import app.album.data.MediaItem;
import app.album.data.MediaType;
import app.binding.IconLabelBinding;
import app.viewmodel.factory.AppModule;

import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.base.page.SelectPhotoActivity;
import com.garlavio.data.Post;
import com.garlavio.data.PostListResult;
import com.garlavio.net.NetService;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.post.pages.PostActivity;
import com.garlavio.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Writing a post as the community's new-post button opens the editor: the album opens with its
 * limits, the picked photo is uploaded to the URL the server hands out, and the published post,
 * text and photo, is then in the community feed.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPostTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        Ui.signIn(server, "10003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
        Ui.cleanUp();
    }

    private static MediaItem photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "corner.jpg");
        writeJpeg(file);
        return new MediaItem(1L, MediaType.IMAGE, "corner.jpg", null, null, 64, 48, file.getPath(), null, null, 0L, null, null, null, true, file.length());
    }

    private static void writeJpeg(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static PostListResult community() throws InterruptedException {
        NetService net = new AppModule().netService.get();
        return (PostListResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> net.getCommunityHomeRecommend(new JSONObject(), c));
    }

    @Test
    public void aPostWithTextAndAPickedPhotoIsPublishedAndShowsInTheCommunity() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(9, album.getIntExtra("images_limited_count", 0));
        assertEquals(1, album.getIntExtra("videos_limited_count", 0));

        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(photo());
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", picked));
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        Ui.await(() -> item.netUrl != null);

        ((EditText) editor.binding.contentInput).setText("New strings on the ukulele.");
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        // the editor closes and opens the new post's page
        Ui.await(editor::isFinishing);
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());

        Post posted = null;
        for (Post post : community().getData().getList()) {
            if ("New strings on the ukulele.".equals(post.getContentOutline())) {
                posted = post;
            }
        }
        assertEquals(opened.getStringExtra("post_id"), posted.getPostId());
        assertEquals("10003", posted.getUserId());
        assertEquals(1, posted.getPostCoverImageUrls().size());
        assertTrue(posted.getPostCoverImageUrls().get(0).startsWith(item.netUrl));
    }

    @Test
    public void nothingIsPublishedWithoutTextOrMedia() throws Exception {
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        int before = community().getData().getList().size();
        ((IconLabelBinding) editor.binding.titleBar).label.performClick();
        Ui.idle(1000);
        assertEquals(before, community().getData().getList().size());
    }

    @Test
    public void aPhotoTakenFromTheAlbumsCameraTileIsAddedAndUploaded() throws Exception {
        // a phone with its shared storage mounted, where the camera's file goes
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditPostActivity editor = Ui.open(EditPostActivity.class, new Intent());
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("camera", true));
        Intent select = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SelectPhotoActivity.class.getName(), select.getComponent().getClassName());

        // the camera is asked for a photo at a file this app shares with it, and takes one there
        SelectPhotoActivity camera = Ui.open(SelectPhotoActivity.class, select);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.garlavio.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        writeJpeg(new File(camera.photoPath));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertTrue(camera.isFinishing());

        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        MediaItem item = editor.getViewModel().pendingItems.get(0);
        Ui.await(() -> item.netUrl != null);
    }
}
