package callbacks;

import com.garlavio.data.Topic;
import com.garlavio.topic.pages.TopicChooseActivity;

import topic.TopicActionListener;

/**
 * Row callbacks of the topic chooser's chosen list: a tap on a chosen topic, or on its remove icon,
 * takes it out of the choice.
 */
public final class ChosenTopicListener implements TopicActionListener {
    public final TopicChooseActivity activity;

    public ChosenTopicListener(TopicChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopicClicked(Topic topic) {
        this.activity.removeTopic(topic);
    }

    @Override
    public void onTopicRemoved(Topic topic) {
        this.activity.removeTopic(topic);
    }
}
