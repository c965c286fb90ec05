/*
 * Keeps a UserRepository for its BaseViewModel subclass; the constructor throws at once when given
 * null, so the field is never null.
 */
package com.garlavio.help.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.remote.UserRepository;

import base.BaseViewModel;

public final class FeedbackViewModel extends BaseViewModel {
    public final UserRepository repository;

    public FeedbackViewModel(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
