/*
 * Starts the reset-password flow: resetPassword launches a SendVerifyCodeRequest coroutine in the
 * view model's scope, handing it the email and this model; two observable holders carry the reset
 * outcome and the send-code outcome.
 */
package com.garlavio.user.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.profile.SendVerifyCodeRequest;

import app.remote.UserRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetPasswordViewModel extends ViewModel {

    public final UserRepository repository;
    public final MutableLiveData resetResult;
    public final MutableLiveData sendCodeResult;

    public ResetPasswordViewModel(UserRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.resetResult = new MutableLiveData();
        this.sendCodeResult = new MutableLiveData();
    }

    public final void resetPassword(String email) {
        // The email is passed on without a null check; the job runs in viewModelScope, so it is
        // cancelled if the view model is cleared before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVerifyCodeRequest(email, this, null));
    }
}
