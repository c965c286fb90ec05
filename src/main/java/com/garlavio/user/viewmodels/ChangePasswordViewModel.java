/*
 * Holds a user repository and one observable password-state holder; it extends the plain Jetpack
 * ViewModel rather than BaseViewModel, so it has no paging fields.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.remote.UserRepository;

public final class ChangePasswordViewModel extends ViewModel {

    public final UserRepository repository;
    public final MutableLiveData passwordState = new MutableLiveData();

    public ChangePasswordViewModel(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
