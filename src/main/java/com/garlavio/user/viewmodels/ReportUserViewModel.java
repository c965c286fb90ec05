package com.garlavio.user.viewmodels;

import Wa.i_2;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class ReportUserViewModel extends BaseViewModel {

    public final UserRepository repository;
    /**
     * The chosen report reason. It stays null until a caller sets it.
     */
    public String reportReason;

    public ReportUserViewModel(UserRepository repository) {
        i_2.f(repository, "repository");
        super();
        this.repository = repository;
    }
}
