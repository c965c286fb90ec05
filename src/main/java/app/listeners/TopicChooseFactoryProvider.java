/*
 * A no-argument Kotlin function that, on each call, returns the default view model provider
 * factory of the TopicChooseActivity it was built with.
 */
package app.listeners;

import com.garlavio.topic.pages.TopicChooseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicChooseFactoryProvider extends Lambda implements Function0 {
    public final TopicChooseActivity activity;

    public TopicChooseFactoryProvider(TopicChooseActivity topicChooseActivity) {
        super(0);
        this.activity = topicChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
