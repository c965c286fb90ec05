package com.garlavio.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.garlavio.eltezo.ElteZoStandardView;
import com.garlavio.post.Ui;
import com.garlavio.user.ServerTest;
import com.garlavio.video.pages.VideoFullScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A video previewed full screen as the post editor opens it (path, preview): the player plays that
 * source, turned to landscape when the cover's size says the video is wide, upright otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenTest extends ServerTest {
    @After
    public void tearDown() {
        Ui.cleanUp();
    }

    private VideoFullScreenActivity open(String size) {
        return Ui.open(VideoFullScreenActivity.class, new Intent().putExtra("path", server.baseUrl() + "files/clip.mp4")
                .putExtra("cover_url", server.baseUrl() + "files/clip.jpg?" + size).putExtra("preview", true));
    }

    @Test
    public void theVideoPlaysItsSourceLandscapeWhenItsCoverIsWide() {
        VideoFullScreenActivity wide = open("w=1920&h=1080");
        ElteZoStandardView player = wide.getPlayerView();
        assertEquals(server.baseUrl() + "files/clip.mp4", player.getBinding().player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, wide.getRequestedOrientation());

        VideoFullScreenActivity tall = open("w=1080&h=1920");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tall.getRequestedOrientation());
    }
}
