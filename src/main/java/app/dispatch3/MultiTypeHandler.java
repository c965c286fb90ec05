package app.dispatch3;

import android.view.View;

import com.garlavio.video.pages.VideoActivity;

import app.video.VideoClickListener;

/**
 * A target handed to a callback site together with a kind that says what the target is (a screen,
 * a fragment, a view) and, for the menus, what a pick does.
 */
public final class MultiTypeHandler {
    public final int kind;
    public final Object target;

    public MultiTypeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A menu entry was picked. Kind 26, the lesson page's menus: 0 the tuner, 1 mark complete,
     * 2 the lesson's details, 3 report (the lesson page has nothing to report to).
     */
    public final void onMenuClick(View view, int index) {
        switch (this.kind) {
            case 26: {
                VideoActivity activity = (VideoActivity) this.target;
                switch (index) {
                    case 0:
                        new VideoClickListener(activity, 0).onClick(view);
                        return;
                    case 1:
                        activity.onActionClick();
                        return;
                    case 2:
                        activity.setDetailVisible(true);
                        return;
                    default:
                        return;
                }
            }
            default:
                return;
        }
    }
}
