package com.garlavio.post.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import data.PostRepository;

import base.BaseViewModel;

public final class PostHistoryViewModel extends BaseViewModel {

    public final PostRepository repository;
    /**
     * Guards loadPosts against overlapping requests. The activity sets it before each launch.
     */
    public boolean isLoading;

    public PostHistoryViewModel(PostRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
