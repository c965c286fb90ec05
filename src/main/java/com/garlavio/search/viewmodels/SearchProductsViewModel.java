package com.garlavio.search.viewmodels;

import Wa.i_2;

import repositories.CommentRepository;

import base.BaseViewModel;

/**
 * Holds the comment repository for product search. isLoading starts false.
 */
public final class SearchProductsViewModel extends BaseViewModel {
    public final CommentRepository repository;
    public boolean isLoading;

    public SearchProductsViewModel(CommentRepository repository) {
        i_2.f(repository, "repository");
        this.repository = repository;
    }
}
