package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import repositories.CommentRepository;

import base.BaseViewModel;

/**
 * Holds the comment repository for product search. isLoading starts false.
 */
public final class SearchProductsViewModel extends BaseViewModel {
    public final CommentRepository repository;
    public boolean isLoading;

    public SearchProductsViewModel(CommentRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
