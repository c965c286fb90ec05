/*
 * View model that holds a QuizRepository and a mutable reason string for reporting a vote.
 */
package com.garlavio.product.viewmodels;

import base.BaseViewModel;

import app.remote.QuizRepository;

public final class ReportVoteViewModel extends BaseViewModel {

    public final QuizRepository repository;
    public String reason;

    public ReportVoteViewModel(QuizRepository repository) {
        this.repository = repository;
    }
}
