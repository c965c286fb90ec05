/*
 * View model for choosing a topic. It keeps a FeedRepository and a LiveData. topicChooseLoader
 * starts a TopicChooseLoader coroutine on the view-model scope with this instance and leaves the
 * loading to that job.
 */
package com.garlavio.topic.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.remote.FeedRepository;
import app.topic2.TopicChooseLoader;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import base.BaseViewModel;

public final class TopicChooseViewModel extends BaseViewModel {
    public final FeedRepository repository;
    public final MutableLiveData liveData;

    public TopicChooseViewModel(FeedRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.liveData = new MutableLiveData();
    }

    /** Loads every topic into liveData. */
    public final void topicChooseLoader() {
        // Each call launches a new job, and nothing here stops two loads from running together.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TopicChooseLoader(this, null));
    }
}
