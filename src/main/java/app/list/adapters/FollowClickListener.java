/*
 * Handles clicks on a user card row: action 0 is for the follow text, and any other action is for
 * the whole row. Both read the holder's current position, check that it lies inside the adapter's
 * user list, and hand that user to one of the adapter's two handlers before reporting the click to
 * analytics. For a user who is already followed, action 0 clicks the row itself, so the tap ends
 * up in the row handler.
 */
package app.list.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.garlavio.data.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final UserFollowAdapter adapter;

    public FollowClickListener(RecyclerView.ViewHolder recyclerHolder, UserFollowAdapter userFollowAdapter, int i) {
        this.action = i;
        this.holder = recyclerHolder;
        this.adapter = userFollowAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.ViewHolder recyclerHolder = this.holder;
        UserFollowAdapter userFollowAdapter = this.adapter;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(userFollowAdapter, "this$0");
                // getPosition can be -1 while the holder is not bound, so both bounds are checked
                // before indexing the list.
                int position = ((UserCardViewHolder) recyclerHolder).getPosition();
                if (position >= 0) {
                    ArrayList arrayList = userFollowAdapter.users;
                    if (position < arrayList.size()) {
                        if (((User.UserInfo) arrayList.get(position)).getHasFollow()) {
                            // This goes through the row's own listener (action 1), so tapping the
                            // follow text of an already followed user acts like tapping the card.
                            recyclerHolder.itemView.performClick();
                        } else {
                            userFollowAdapter.listener.invoke(arrayList.get(position));
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(userFollowAdapter, "this$0");
                int position2 = ((UserCardViewHolder) recyclerHolder).getPosition();
                if (position2 >= 0) {
                    ArrayList arrayList2 = userFollowAdapter.users;
                    if (position2 < arrayList2.size()) {
                        userFollowAdapter.clickListener.invoke(arrayList2.get(position2));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
