package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.OrderRepository;

import base.BaseViewModel;

/**
 * Holds the order repository for post search. isLoading starts false.
 */
public final class SearchPostsViewModel extends BaseViewModel {
    public final OrderRepository repository;
    public boolean isLoading;

    public SearchPostsViewModel(OrderRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
