/*
 * View model for a single topic. load launches a TopicLoader coroutine on the view-model scope
 * with this instance and the given id. The scope cancels that job when the view model is cleared.
 */
package com.garlavio.topic.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.FeedRepository;
import app.topic2.TopicLoader;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import base.BaseViewModel;

public final class TopicViewModel extends BaseViewModel {

    public final FeedRepository repository;

    public final MutableLiveData liveData;

    /**
     * load does not write this public field; the id reaches the loader only as an argument.
     */
    public String topicId;

    public TopicViewModel(FeedRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.liveData = new MutableLiveData();
    }

    /** Loads the topic's detail into liveData. */
    public final void load(String topicId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TopicLoader(this, topicId, null));
    }
}
