/*
 * View model that holds a QuizRepository plus a mutable vote id and content for editing a vote.
 */
package com.garlavio.product.viewmodels;

import base.BaseViewModel;

import app.remote.QuizRepository;

public final class VoteEditViewModel extends BaseViewModel {

    public final QuizRepository repository;
    public long voteId;
    public String content;

    public VoteEditViewModel(QuizRepository repository) {
        this.repository = repository;
    }
}
