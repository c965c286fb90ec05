/*
 * Click handler for favorite video rows, with its role chosen by constructor argument order. Kind
 * 0 opens the favorite as a course video when it converts to one. Kind 1 shows a two-button dialog
 * whose secondary button runs a RemoveFavoriteAction for the adapter and video. Both paths report
 * the click to the auto-track helper.
 */
package favorite.ui;

import app.launcher.IntentLauncher;
import app.logging.CodecAdapterFactory;
import app.privacy.dialog.PolicyDialog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.garlavio.data.CourseVideo;
import com.garlavio.data.FavoriteVideo;
import com.garlavio.video.pages.VideoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class VideoClickListener implements View.OnClickListener {
    /**
     * 0 comes from the (adapter, video) constructor and 1 from the (video, adapter) one; any
     * non-zero value shows the dialog.
     */
    public final int kind;
    public final FavoritesAdapter adapter;
    public final FavoriteVideo video;

    public VideoClickListener(FavoritesAdapter adapter, FavoriteVideo video) {
        this.kind = 0;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        FavoritesAdapter adapter = this.adapter;
        FavoriteVideo video = this.video;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // A non-course favorite gives null, so the tap opens nothing but is still tracked.
                CourseVideo courseVideo = FavoritesAdapter.toCourseVideo(video);
                if (courseVideo != null) {
                    IntentLauncher.startVideo(adapter.activity, courseVideo, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Unlike the instructor dialog, no message text is set here. The secondary action
                // uses tag 10 and carries the video.
                PolicyDialog dialog = new PolicyDialog(adapter.activity, 3);
                dialog.setSecondaryButton(2131886743, true);
                dialog.setPrimaryButton(2131886200, false);
                dialog.setSecondaryListener(new RemoveFavoriteAction(adapter, 10, video));
                dialog.setPrimaryListener(new CodecAdapterFactory(22));
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }

    public VideoClickListener(FavoriteVideo video, FavoritesAdapter adapter) {
        this.kind = 1;
        this.video = video;
        this.adapter = adapter;
    }
}
