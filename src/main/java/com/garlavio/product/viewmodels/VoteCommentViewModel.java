/*
 * View model that only carries the QuizRepository it is constructed with.
 */
package com.garlavio.product.viewmodels;

import base.BaseViewModel;

import app.remote.QuizRepository;

public final class VoteCommentViewModel extends BaseViewModel {

    public final QuizRepository repository;

    public VoteCommentViewModel(QuizRepository repository) {
        this.repository = repository;
    }
}
