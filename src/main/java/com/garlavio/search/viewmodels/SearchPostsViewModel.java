package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.MessageRepository;

import base.BaseViewModel;

/**
 * Holds the message repository for post search. isLoading starts false.
 */
public final class SearchPostsViewModel extends BaseViewModel {
    public final MessageRepository repository;
    public boolean isLoading;

    public SearchPostsViewModel(MessageRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
