/*
 * Turns a click on a list row into a callback with that row's item from the LessonAdapter. The
 * constructor's argument order picks the mode. Holder first gives mode 0, which hands the item to
 * the adapter's secondary callback. Adapter first gives mode 1, which hands the item to source for
 * a signed-in user and otherwise opens sign-in instead.
 */
package app.user.list;

import app.course.ui.LessonAdapter;
import app.logging.SignInNavigator;
import dialog.DialogActionCallback;
import app.common2.UserSession;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class ActionItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LessonAdapter owner;
    public final ActionItemViewHolder holder;

    public ActionItemClickListener(LessonAdapter lessonAdapter, ActionItemViewHolder actionItemViewHolder) {
        this.mode = 1;
        this.owner = lessonAdapter;
        this.holder = actionItemViewHolder;
    }

    public ActionItemClickListener(ActionItemViewHolder actionItemViewHolder, LessonAdapter lessonAdapter) {
        this.mode = 0;
        this.holder = actionItemViewHolder;
        this.owner = lessonAdapter;
    }

    @Override
    public final void onClick(View view) {
        ActionItemViewHolder actionItemViewHolder = this.holder;
        LessonAdapter lessonAdapter = this.owner;
        switch (this.mode) {
            case 0: {
                // getAdapterPosition is -1 while the holder has no position, and the size check
                // drops a stale index, such as position 3 in a list of 3 items. In both cases
                // nothing is invoked.
                int position = actionItemViewHolder.getAdapterPosition();
                if (position >= 0) {
                    // items must really be an ArrayList, or this cast throws.
                    ArrayList items = (ArrayList) lessonAdapter.items;
                    if (position < items.size()) {
                        Object item = items.get(position);
                        ((DialogActionCallback) lessonAdapter.secondary).invoke(item);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:
                // This action needs a signed-in user
                if (!UserSession.isLoggedIn()) {
                    // No item callback runs here, but the click is still tracked.
                    SignInNavigator.start(lessonAdapter.context, null, false, 6);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    int position = actionItemViewHolder.getAdapterPosition();
                    if (position >= 0) {
                        ArrayList items = (ArrayList) lessonAdapter.items;
                        if (position < items.size()) {
                            Object item = items.get(position);
                            ((DialogActionCallback) lessonAdapter.source).invoke(item);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
        }
    }
}
