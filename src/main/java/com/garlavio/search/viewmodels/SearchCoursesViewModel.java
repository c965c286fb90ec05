package com.garlavio.search.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.LessonRepository;

import base.BaseViewModel;

/**
 * Holds the lesson repository for course search. isLoading starts false.
 */
public final class SearchCoursesViewModel extends BaseViewModel {
    public final LessonRepository repository;
    public boolean isLoading;

    public SearchCoursesViewModel(LessonRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
