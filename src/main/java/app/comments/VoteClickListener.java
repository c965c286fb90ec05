/*
 * Click handler shared by three controls of a vote row and switched by mode. Modes 0 and 1 report
 * a vote of Boolean.TRUE or Boolean.FALSE through the adapter's onWantChanged, and any other mode
 * passes the adapter's current orderType to onOrderChanged. Every path ends by handing the view to
 * the analytics auto-track helper, so each click is tracked whether or not a callback ran.
 */
package app.comments;

import android.view.View;

import app.vote.comment.VoteDetailActions;

import com.garlavio.data.VoteDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VoteClickListener implements View.OnClickListener {
    // 0: vote "want", 1: vote "not want", 2: change the order type
    public final int mode;
    public final VoteViewHolder holder;
    public final VoteDetailAdapter adapter;

    public VoteClickListener(VoteViewHolder voteViewHolder, VoteDetailAdapter voteDetailAdapter, int mode) {
        this.mode = mode;
        holder = voteViewHolder;
        adapter = voteDetailAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                VoteViewHolder voteViewHolder = holder;
                VoteDetailAdapter voteDetailAdapter = adapter;
                Intrinsics.checkNotNullParameter(voteViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(voteDetailAdapter, "this$1");
                // A negative position means the holder is detached; the click is then tracked but
                // not acted on.
                int position = voteViewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    // A row whose VoteDetail already reports isVoted() ignores further vote
                    // clicks, so no second vote is sent until that flag changes.
                    if (((VoteDetail) voteDetailAdapter.items.get(position)).isVoted()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    ((VoteDetailActions) voteDetailAdapter.onWantChanged).invoke(Boolean.TRUE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                VoteViewHolder voteViewHolder = holder;
                VoteDetailAdapter voteDetailAdapter = adapter;
                Intrinsics.checkNotNullParameter(voteViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(voteDetailAdapter, "this$1");
                int position = voteViewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    if (((VoteDetail) voteDetailAdapter.items.get(position)).isVoted()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    ((VoteDetailActions) voteDetailAdapter.onWantChanged).invoke(Boolean.FALSE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                VoteViewHolder voteViewHolder = holder;
                VoteDetailAdapter voteDetailAdapter = adapter;
                Intrinsics.checkNotNullParameter(voteViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(voteDetailAdapter, "this$1");
                // The String cast holds only for an adapter built by the vote-detail constructor,
                // which seeds orderType with "POPULAR_DESC".
                if (voteViewHolder.getBindingAdapterPosition() >= 0) {
                    ((VoteDetailActions) voteDetailAdapter.onOrderChanged).invoke((String) voteDetailAdapter.orderType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
