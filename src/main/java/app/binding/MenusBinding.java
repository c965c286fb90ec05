package app.binding;

import android.view.View;

import com.garlavio.video.view.VideoMenusLayout;

/**
 * A lesson's menu row (tuner, mark complete, more, report) and, under it, the bar that opens the
 * course's lesson list.
 */
public final class MenusBinding {
    public final VideoMenusLayout menus;
    public final SelectBar selectBar;

    public MenusBinding(VideoMenusLayout menus, View videoSelectList) {
        this.menus = menus;
        this.selectBar = new SelectBar(videoSelectList);
    }

    public static final class SelectBar {
        public final View videoSelectList;

        public SelectBar(View videoSelectList) {
            this.videoSelectList = videoSelectList;
        }
    }
}
