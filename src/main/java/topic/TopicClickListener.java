/*
 * Handles clicks on a topic row or on its remove icon. The topic is read from the holder's adapter
 * position at click time, not at bind time. Type 0 reports a removal and any other type reports a
 * click through the adapter's listener. An out-of-range position logs an error instead of
 * reporting anything. The click is tracked for analytics in every case.
 */
package topic;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.CodecAdapterFactory;

import logs.LogBuffer;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public final class TopicClickListener implements View.OnClickListener {
    public final int clickType;
    public final TopicViewHolder holder;
    public final TopicAdapter adapter;

    public TopicClickListener(TopicViewHolder topicViewHolder, TopicAdapter topicAdapter, int clickType) {
        this.clickType = clickType;
        this.holder = topicViewHolder;
        this.adapter = topicAdapter;
    }

    @Override
    public void onClick(View view) {
        // Type 0 is the remove icon; the other types are clicks on the whole item.
        switch (this.clickType) {
            case 0:
                TopicAdapter topicAdapter = this.adapter;
                RecyclerView.ViewHolder recyclerHolder = this.holder;
                Intrinsics.checkNotNullParameter(topicAdapter, "this$0");
                // The position is -1 while the holder has no position, and a stale index can
                // exceed the list size; both cases fall into the error branch. For example, index
                // 3 in a 3-topic list logs "remove error".
                if (recyclerHolder.getAdapterPosition() < 0 || recyclerHolder.getAdapterPosition() >= topicAdapter.topics.size()) {
                    ArrayList entries = LogBuffer.entries;
                    CodecAdapterFactory.log("remove error");
                } else {
                    // The topic is taken from the adapter's internal copy, so the listener
                    // receives the same object the row shows.
                    topicAdapter.listener.onTopicRemoved(topicAdapter.topics.get(recyclerHolder.getAdapterPosition()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Covers type 1 and any other value except 0.
            default:
                TopicAdapter topicAdapter2 = this.adapter;
                RecyclerView.ViewHolder recyclerHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(topicAdapter2, "this$0");
                if (recyclerHolder2.getAdapterPosition() < 0 || recyclerHolder2.getAdapterPosition() >= topicAdapter2.topics.size()) {
                    ArrayList entries2 = LogBuffer.entries;
                    CodecAdapterFactory.log("click error");
                } else {
                    topicAdapter2.listener.onTopicClicked(topicAdapter2.topics.get(recyclerHolder2.getAdapterPosition()));
                }
                // Like the remove branch, this tracks the click whether or not the listener was
                // called.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
