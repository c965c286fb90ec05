package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.GoodsRepository;

import base.BaseViewModel;

/**
 * Holds the goods repository for course search. isLoading starts false.
 */
public final class SearchCoursesViewModel extends BaseViewModel {
    public final GoodsRepository repository;
    public boolean isLoading;

    public SearchCoursesViewModel(GoodsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
