/*
 * Keeps the user repository and the chosen report reason as a mutable string, which stays null
 * until a caller sets it.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class ReportUserViewModel extends BaseViewModel {

    public final UserRepository repository;
    public String reportReason;

    public ReportUserViewModel(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
