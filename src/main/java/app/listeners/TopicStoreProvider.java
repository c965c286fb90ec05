/*
 * A no-argument Kotlin function that returns, from the TopicActivity it holds, either the view
 * model store or the default view model creation extras, depending on mode. Two instances with
 * different modes can supply both values for one activity.
 */
package app.listeners;

import com.garlavio.topic.pages.TopicActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicStoreProvider extends Lambda implements Function0 {
    // 0 returns the view model store, anything else the creation extras
    public final int mode;
    public final TopicActivity activity;

    public TopicStoreProvider(TopicActivity topicActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = topicActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
            return this.activity.getViewModelStore();
            default:
            return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
