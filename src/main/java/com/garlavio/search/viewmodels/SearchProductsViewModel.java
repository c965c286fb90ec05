package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.QuizRepository;

import base.BaseViewModel;

/**
 * Holds the quiz repository for product search. isLoading starts false.
 */
public final class SearchProductsViewModel extends BaseViewModel {
    public final QuizRepository repository;
    public boolean isLoading;

    public SearchProductsViewModel(QuizRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
