/*
 * Holds the feed and order repositories, both checked non-null in the constructor, and an
 * isLoading flag that starts false; no method here reads them.
 */
package com.garlavio.topic.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.OrderRepository;
import app.remote.FeedRepository;

import base.BaseViewModel;

public final class TopicPostViewModel extends BaseViewModel {

    public final FeedRepository repository;

    public final OrderRepository postRepository;

    public boolean isLoading;

    public TopicPostViewModel(FeedRepository repository, OrderRepository postRepository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.repository = repository;
        this.postRepository = postRepository;
    }
}
