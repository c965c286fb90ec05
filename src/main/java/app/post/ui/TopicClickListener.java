/*
 * Opens the tapped topic's page through DensityUtils.openTopic unless the topic id equals the
 * adapter's source, in which case only the click is tracked. The source label depends on
 * isRecommended, and the post id falls back to an empty string when no post is given.
 */
package app.post.ui;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import com.garlavio.data.Post;
import com.garlavio.data.Topic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
    public final Topic topic;

    public final PostFeedAdapter owner;

    public final boolean isRecommended;

    public final Post post;

    public TopicClickListener(Topic topic, PostFeedAdapter owner, boolean isRecommended, Post post) {
        this.topic = topic;
        this.owner = owner;
        this.isRecommended = isRecommended;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Topic topic = this.topic;
        PostFeedAdapter receiver = this.owner;
        // areEqual is null-safe, so a null topic id matches a null source and no page opens.
        if (!Intrinsics.areEqual(topic.getTopicId(), receiver.source)) {
            FragmentActivity activity = receiver.activity;
            String topicId = topic.getTopicId();
            String str = isRecommended ? "community_recommended_topic" : "post_list";
            DensityUtils.openTopic(activity, topicId, str, post != null ? post.getPostId() : "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
