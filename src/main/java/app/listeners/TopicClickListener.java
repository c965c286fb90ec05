/*
 * Handles the topic screen's header buttons, with action choosing the effect. Action 0 closes the
 * screen and 1 opens the topic introduction page. Any other value opens the post editor for this
 * topic, or sign-in when no user is logged in. Every path reports the click to
 * SensorsDataAutoTrackHelper before returning.
 */
package app.listeners;

import app.analytics.EventParamCollector;

import app.binding.ProfileTopBarHolder;

import app.common2.UserSession;

import app.logging.SignInNavigator;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garlavio.data.Topic;
import com.garlavio.post.pages.EditPostActivity;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.topic.pages.TopicIntroduceActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TopicClickListener implements View.OnClickListener {
    public final int action;
    public final TopicActivity activity;

    public TopicClickListener(TopicActivity topicActivity, int action) {
        this.action = action;
        this.activity = topicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TopicActivity topicActivity = this.activity;
        switch (action) {
            case 0:
                topicActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1: {
                ProfileTopBarHolder topBarHolder = topicActivity.binding;
                // binding is a lateinit view binding, so reading it before it is set throws
                // UninitializedPropertyAccessException.
                if (topBarHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE, so while the intro view is hidden or gone a click
                // does nothing beyond tracking.
                if (topBarHolder.introView.getVisibility() == 0) {
                    Topic topic = topicActivity.topic;
                    Intent intent = new Intent(topicActivity, TopicIntroduceActivity.class);
                    intent.putExtra("topic", topic);
                    topicActivity.startActivity(intent);
                    EventParamCollector.track(new Bundle(), "Topic_intro_click");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                // Logged-in users go straight to EditPostActivity with the topic as an extra.
                // Others are sent to sign-in, and no Writepost_click event is tracked for them.
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent(topicActivity, EditPostActivity.class);
                    intent.putExtra("topic", topicActivity.topic);
                    topicActivity.startActivity(intent);
                    Bundle bundle = new Bundle();
                    Topic topic = topicActivity.topic;
                    // A null topic, or one lacking an id or name, yields empty strings rather than
                    // null in the Writepost_click event.
                    String topicId = topic != null ? topic.getTopicId() : null;
                    bundle.putString("from_id", topicId == null ? "" : topicId);
                    bundle.putString("entrance_name", "topic_frontpage");
                    Topic currentTopic = topicActivity.topic;
                    String topicName = currentTopic != null ? currentTopic.getTopicName() : null;
                    bundle.putString("from_title", topicName != null ? topicName : "");
                    EventParamCollector.track(bundle, "Writepost_click");
                } else {
                    SignInNavigator.openSignIn(topicActivity, null, false, 6);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
