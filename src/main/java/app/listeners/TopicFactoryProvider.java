/*
 * A no-argument Kotlin function that, on each call, returns the default view model provider
 * factory of its TopicActivity.
 */
package app.listeners;

import com.garlavio.topic.pages.TopicActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicFactoryProvider extends Lambda implements Function0 {
    public final TopicActivity activity;

    public TopicFactoryProvider(TopicActivity topicActivity) {
        super(0);
        this.activity = topicActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
