/*
 * Serves a TopicChooseActivity in one of three ways chosen by mode. Mode 0 starts a topic reload:
 * it removes the error overlay, shows a progress view over the content area, and launches
 * TopicChooseLoader in the view model's scope. TopicChooseResultHandler uses this mode as the
 * retry action of the overlay it attaches on failure. The other modes hand back the activity's
 * view model store or its default creation extras.
 */
package app.listeners;

import androidx.lifecycle.ViewModelKt;

import app.core.AppUtils;
import app.topic2.TopicChooseLoader;

import com.garlavio.topic.pages.TopicChooseActivity;
import com.garlavio.topic.viewmodels.TopicChooseViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.ToastUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TopicChooseProvider extends Lambda implements Function0 {
    public final TopicChooseActivity activity;
    // 0 reloads the topics, 1 returns the view model store, anything else the creation extras
    public final int mode;

    public TopicChooseProvider(TopicChooseActivity topicChooseActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = topicChooseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TopicChooseActivity topicChooseActivity = this.activity;
        switch (mode) {
            case 0:
            AppUtils.detachOverlay(topicChooseActivity);
            ToastUtils.showProgress(topicChooseActivity, android.R.id.content);
            int stabilityFlags = TopicChooseActivity.STABILITY_FLAGS;
            // The first call to getValue on this Kotlin Lazy creates the view model; later calls
            // reuse the same instance.
            TopicChooseViewModel viewModel = topicChooseActivity.viewModelLazy.getValue();
            // Running in viewModelScope cancels the load when the view model is cleared. The
            // launch returns at once, and the result arrives later through the loader.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopicChooseLoader(viewModel, null));
            return Unit.INSTANCE;
            case 1:
            return topicChooseActivity.getViewModelStore();
            default:
            return topicChooseActivity.getDefaultViewModelCreationExtras();
        }
    }
}
