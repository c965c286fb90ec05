package com.garlavio.search.viewmodels;

import Wa.i_2;

import app.remote.LessonRepository;

import base.BaseViewModel;

/**
 * Holds the lesson repository for course search. isLoading starts false.
 */
public final class SearchCoursesViewModel extends BaseViewModel {
    public final LessonRepository repository;
    public boolean isLoading;

    public SearchCoursesViewModel(LessonRepository repository) {
        i_2.f(repository, "repository");
        this.repository = repository;
    }
}
