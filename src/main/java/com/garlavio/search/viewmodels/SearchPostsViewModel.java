package com.garlavio.search.viewmodels;

import Wa.i_2;

import app.remote.MessageRepository;

import base.BaseViewModel;

/**
 * Holds the message repository for post search. isLoading starts false.
 */
public final class SearchPostsViewModel extends BaseViewModel {
    public final MessageRepository repository;
    public boolean isLoading;

    public SearchPostsViewModel(MessageRepository repository) {
        i_2.f(repository, "repository");
        this.repository = repository;
    }
}
