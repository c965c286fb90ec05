/*
 * The callback through which the topic list reports a row click and a remove-icon click.
 */
package topic;

import com.garlavio.data.Topic;

public interface TopicActionListener {
    void onTopicClicked(Topic topic);

    void onTopicRemoved(Topic topic);
}
