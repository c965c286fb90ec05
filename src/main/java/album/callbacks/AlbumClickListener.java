/*
 * Handles clicks on the album screen, with the action code passed at construction choosing the
 * behavior: 0 closes the screen, 1 returns the current selection as the activity result and
 * closes, and any other value requests the two media-read permissions. Every branch reports the
 * click to the analytics helper after its own work, even after finish() has been called.
 */
package album.callbacks;

import app.home.flow.ActionDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.album.adapter.AlbumAdapter;

import com.garlavio.album.pages.AlbumActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class AlbumClickListener implements View.OnClickListener{

    /**
     * Fixed for the listener's lifetime; every value other than 0 and 1 takes the permission
     * branch.
     */
    public final int clickAction;
    public final AlbumActivity activity;



    public AlbumClickListener(AlbumActivity album, int  clickAction) {
        this.clickAction = clickAction;
        this.activity = album;
    }

    @Override
    public final void onClick(View view) {
        AlbumActivity album = activity;
        switch(clickAction) {
            case 0: {

                album.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            case 1: {

                // Without an adapter no result is set and the screen stays open, but the click is
                // still tracked.
                AlbumAdapter adapter = album.adapter;
                if (adapter != null) {
                    // The selection is copied into a new ArrayList because this
                    // extra takes an ArrayList.
                    album.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_items", new ArrayList<>(adapter.selectedItems)));
                    album.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default:{

                String[] permissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                ActionDispatcher onGranted = new ActionDispatcher(10, album);
                album.keyHelper = null;
                album.coroutineJobAlt = onGranted;
                album.permissionLauncher.launch(permissions);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }



}
