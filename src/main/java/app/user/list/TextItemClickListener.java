/*
 * Maps a click on a text row to the LessonAdapter's callbacks, passing the item at the holder's
 * current position. Mode 0, from the holder-first constructor, calls secondary directly. Mode 1,
 * from the adapter-first constructor, calls source only for a signed-in user and otherwise starts
 * sign-in. Both callbacks are cast to VideoItemClickListener, so the adapter must hold that type
 * in whichever field the mode uses.
 */
package app.user.list;

import app.course.ui.LessonAdapter;
import app.logging.SignInNavigator;
import app.video.VideoItemClickListener;
import app.common2.UserSession;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class TextItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LessonAdapter owner;
    public final TextItemViewHolder holder;

    public TextItemClickListener(LessonAdapter lessonAdapter, TextItemViewHolder textItemViewHolder) {
        this.mode = 1;
        this.owner = lessonAdapter;
        this.holder = textItemViewHolder;
    }

    public TextItemClickListener(TextItemViewHolder textItemViewHolder, LessonAdapter lessonAdapter) {
        this.mode = 0;
        this.holder = textItemViewHolder;
        this.owner = lessonAdapter;
    }

    @Override
    public final void onClick(View view) {
        TextItemViewHolder textItemViewHolder = this.holder;
        LessonAdapter lessonAdapter = this.owner;
        switch (this.mode) {
            case 0: {
                // A position of -1 means the holder is not bound to a row. Together with the upper
                // bound check, such as position 5 among 5 items, this skips the callback rather
                // than throwing.
                int position = textItemViewHolder.getAdapterPosition();
                if (position >= 0) {
                    ArrayList items = (ArrayList) lessonAdapter.items;
                    if (position < items.size()) {
                        Object item = items.get(position);
                        ((VideoItemClickListener) lessonAdapter.secondary).invoke(item);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:
                // This action needs a signed-in user
                if (!UserSession.isLoggedIn()) {
                    // Signed-out users get the sign-in screen and no item callback, and the click
                    // is still tracked.
                    SignInNavigator.start(lessonAdapter.context, null, false, 6);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    int position = textItemViewHolder.getAdapterPosition();
                    if (position >= 0) {
                        ArrayList items = (ArrayList) lessonAdapter.items;
                        if (position < items.size()) {
                            Object item = items.get(position);
                            ((VideoItemClickListener) lessonAdapter.source).invoke(item);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
        }
    }
}
