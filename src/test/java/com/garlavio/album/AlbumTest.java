/*
 * Runs AlbumActivity against the Media provider, registered under authority media, with both
 * read-media permissions granted, so the grid fills with two photos and a video. The test checks
 * that the grid is ordered by date_added, newest first. It then taps photos and the video under
 * limits of one each and confirms that only the first photo comes back in the result intent under
 * media_items. Ui.cleanUp runs after each test.
 */
package com.garlavio.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.album.data.AlbumItem;
import app.album.data.MediaItem;
import app.binding.IconLabelBinding;

import com.garlavio.album.pages.AlbumActivity;
import com.garlavio.post.Ui;
import com.garlavio.user.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The album as the post editor opens it (images_limited_count, videos_limited_count): the phone's
 * photos and videos in a grid, newest first; a pick within the limits comes back to the editor, a
 * pick past them or a video beside photos is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SignedIn.PHONE)
public class AlbumTest {
    /** The phone's media store: two photos and a video, each column as the album asks for it. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor is built from whatever projection the caller asks for, so every requested
            // column gets a value.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path containing "video" gets the single video row; any other path gets the two
            // photos.
            boolean video = uri.getPath().contains("video");
            // Each row is {id, date_added}: id 3 at 300 for the video, and ids 1 and 2 at 100 and
            // 200 for the photos.
            long[][] rows = video ? new long[][] {{3, 300}} : new long[][] {{1, 100}, {2, 200}};
            for (long[] row : rows) {
                List<Object> values = new ArrayList<>();
                for (String column : projection) {
                    // Known columns get the id, the date, the name media-<id> or a path under
                    // /sdcard/DCIM. duration gets 5000, and any other requested column gets 640.
                    values.add(column.equals("_id") ? row[0] : column.equals("date_added") ? row[1]
                            : column.equals("_display_name") ? "media-" + row[0] : column.equals("_data") ? "/sdcard/DCIM/media-" + row[0]
                            : column.equals("duration") ? 5000 : 640);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    @Before
    public void setUp() {
        // Registers Media for the authority media, so content URIs with that authority reach this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // Both permissions are granted before the screen opens, so its queries run with access
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        Ui.cleanUp();
    }

    /**
     * Finds the adapter position of the media with this id and taps that row. Entries with a null
     * item are skipped, but positions still count every adapter entry.
     */
    private static void tap(AlbumActivity album, long id) {
        for (int i = 0; i < album.adapter.items.size(); i++) {
            AlbumItem item = album.adapter.items.get(i);
            if (item.item != null && item.item.getId() == id) {
                SignedIn.tap(SignedIn.row((RecyclerView) album.binding.albumList, i).itemView);
            }
        }
    }

    @Test
    public void onePhotoWithinTheLimitComesBackAndNeitherASecondNorTheVideoJoinIt() {
        AlbumActivity album = Ui.open(AlbumActivity.class, new Intent().putExtra("images_limited_count", 1).putExtra("videos_limited_count", 1));
        // At least three entries must load. The media rows may be joined by entries with a null
        // item, which the loop below leaves out.
        Ui.await(() -> album.adapter != null && album.adapter.items.size() >= 3);
        List<Long> shown = new ArrayList<>();
        for (AlbumItem item : album.adapter.items) {
            if (item.item != null) {
                shown.add(item.item.getId());
            }
        }
        // Newest first by date_added: video 3 at 300, then photo 2 at 200, then photo 1 at 100.
        assertEquals(List.of(3L, 2L, 1L), shown);

        // Photo 2 fits the image limit of one. Photo 1 would exceed that limit, and the video
        // cannot join a photo, so both later taps must be refused.
        tap(album, 2);
        tap(album, 1);
        tap(album, 3);
        // The toolbar label confirms the pick and finishes the screen with RESULT_OK.
        SignedIn.tap(((IconLabelBinding) album.binding.toolBarNav).label);
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        ArrayList<MediaItem> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("media_items");
        assertEquals(1, picked.size());
        // Only the first tap survives, so the single result has id 2.
        assertEquals(Long.valueOf(2), picked.get(0).getId());
    }
}
